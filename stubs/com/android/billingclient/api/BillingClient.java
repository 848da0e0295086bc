// Stand-in for Google Play Billing's BillingClient (Billing 4 API; com.android.billingclient is not
// served here, and billing is a store service that is not rebuilt). It answers unpaid: the store
// knows no products and the account owns no purchases, and a launched purchase flow ends as not
// purchased. Only a test's own call to setSkuDetailsForTesting / setPurchasesForTesting can add
// products or purchases; nothing in a run does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private static List<SkuDetails> testSkuDetails = Collections.emptyList();
    private static List<Purchase> testPurchases = Collections.emptyList();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is dropped in this stub; the library's builder needs it to bind to the Play
        // store service.
        return new Builder();
    }

    /** For tests only: the products the store offers from now on. */
    public static void setSkuDetailsForTesting(List<SkuDetails> skuDetails) {
        testSkuDetails = new ArrayList<>(skuDetails);
    }

    /** For tests only: the purchases the account owns from now on; a launched flow for one of their SKUs buys it. */
    public static void setPurchasesForTesting(List<Purchase> purchases) {
        testPurchases = new ArrayList<>(purchases);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        // Setup finishes at once, on the caller's thread, with OK, and
        // onBillingServiceDisconnected is never called here; the library binds to the store and
        // answers later.
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        // There is no readiness check in this stub, so a query before startConnection or after
        // endConnection still answers OK at once; the library answers SERVICE_DISCONNECTED.
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : testSkuDetails) {
            if (params.getSkusList().contains(details.getSku()) && params.getSkuType().equals(details.getType())) {
                found.add(details);
            }
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), found);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (skuType.equals(purchase.getSkuType())) {
                owned.add(purchase);
            }
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned);
    }

    /** The flow ends as not purchased (the user backed out), unless a test has set a purchase of this SKU. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSkuDetails().getSku();
        for (Purchase purchase : testPurchases) {
            if (purchase.getSkus().contains(sku)) {
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
                return result(BillingResponseCode.OK);
            }
        }
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(result(owns(params.getPurchaseToken())));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        int code = owns(token);
        if (code == BillingResponseCode.OK) {
            List<Purchase> left = new ArrayList<>(testPurchases);
            left.removeIf(purchase -> token.equals(purchase.getPurchaseToken()));
            testPurchases = left;
        }
        responseListener.onConsumeResponse(result(code), token);
    }

    private static int owns(String purchaseToken) {
        for (Purchase purchase : testPurchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return BillingResponseCode.OK;
            }
        }
        return BillingResponseCode.ITEM_NOT_OWNED;
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            // The call is not recorded here, so build succeeds without it; the library's build
            // throws when pending purchases were not enabled.
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }

        // The short names the app's code calls these by (money part).
        public BillingClient a() {
            return build();
        }

        public Builder b() {
            return enablePendingPurchases();
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }
}
