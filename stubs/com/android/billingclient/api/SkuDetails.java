// Stand-in for Google Play Billing's SkuDetails (see BillingClient): read from the product's JSON,
// as the Play store hands it over.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }

    public String getTitle() {
        return json.optString("title");
    }

    // The short names the app's code calls these by (money part).
    public String a() {
        return getPrice();
    }

    public long b() {
        return getPriceAmountMicros();
    }

    public String d() {
        return getSku();
    }
}
