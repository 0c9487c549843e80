// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener, which no
// reachable registry serves.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
