// Stand-in for com.android.billingclient.api.BillingClientStateListener, which no reachable
// registry serves.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
