// Stand-in for Google Play Billing's Purchase (see BillingClient): read from the purchase's JSON,
// as the Play store hands it over.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        // The signature is dropped in this stub; the library keeps it for getSignature.
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            skus.add(json.optString("productId"));
        }
        return skus;
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", json.optString("token"));
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    // The short names the app's code calls these by (money part).
    public long c() {
        return getPurchaseTime();
    }

    public String d() {
        return getPurchaseToken();
    }

    public ArrayList<String> f() {
        return getSkus();
    }

    /**
     * The library's Purchase has no such member; JSON without a type counts as inapp.
     */
    String getSkuType() {
        return json.optString("type", BillingClient.SkuType.INAPP);
    }
}
