// Stand-in for com.android.billingclient.api.SkuDetails, which no reachable registry serves:
// a product id. No store gives a price here, so it is empty.
package com.android.billingclient.api;

public final class SkuDetails {

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return "";
    }
}
