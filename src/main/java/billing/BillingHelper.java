/*
 * Nothing connects until setListener is called (connect is the same call). A successful setup runs
 * loadProducts, which queries product details for the configured kind, caches them by product id,
 * then queries the owned purchases and hands both lists to onSkuDetailsLoaded. Purchase flows are
 * built from that cache, so the loading must have finished first. The BillingClient's purchase
 * updates must be routed into onPurchasesUpdated, handlePurchasesUpdated or processPurchases,
 * which are one method under three names. Failures reach onComplain with the response code
 * appended.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import purchase.CreditPackType;

/**
 * The app's wrapper over Play Billing's BillingClient, for one kind of product: subscriptions
 * (the paywall and the subscription screen) or in-app credit packs (the credits screen). Once its
 * listener is set it connects, loads the products and the purchases the account owns, launches a
 * purchase flow for a loaded product, and hands each finished purchase to the listener (a credit
 * pack is then consumed, so that it can be bought again; a subscription is acknowledged).
 */
public class BillingHelper {

    /** The subscriptions the store sells (only the .new ones are offered; the others are restored). */
    private static final List<String> SUBSCRIPTIONS = Arrays.asList(
            "monthly.subscription", "annual.subscription", "monthly.subscription.new", "annual.subscription.new");

    public interface BillingListener {
        void onSkuDetailsLoaded(List<? extends SkuDetails> skuDetails, List<? extends Purchase> purchases);

        void onComplain(String message);

        void onPurchaseCompleted(BillingResult billingResult, Purchase purchase);
    }

    private final BillingClient billingClient;
    private final String skuType;
    /**
     * Filled only by loadProducts; a repeated load overwrites entries with the same id and keeps
     * the rest, and nothing removes them.
     */
    private final Map<String, SkuDetails> skuDetails = new HashMap<>();
    private BillingListener listener;

    /**
     * Subscriptions by default; pass BillingClient.SkuType.INAPP for credit packs, which
     * productIds and onPurchasesUpdated treat as the other case.
     */
    public BillingHelper(BillingClient billingClient) {
        this(billingClient, BillingClient.SkuType.SUBS);
    }

    public BillingHelper(BillingClient billingClient, String skuType) {
        this.billingClient = billingClient;
        this.skuType = skuType;
    }

    /** Sets the listener and connects; the products and owned purchases then reach the listener. */
    public void setListener(BillingListener listener) {
        this.listener = listener;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only OK loads products; any other code, say 3, becomes the complaint "Billing
                // setup failed (3)".
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadProducts();
                } else {
                    complain("Billing setup failed", billingResult);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void connect(BillingListener listener) {
        setListener(listener);
    }

    /**
     * Ends the client connection, and release is the same call; the cached details stay in
     * skuDetails.
     */
    public void disconnect() {
        billingClient.endConnection();
    }

    public void release() {
        disconnect();
    }

    private void loadProducts() {
        // productIds picks the ids from skuType, and the query uses that same type, so
        // subscription and credit-pack ids never share one query.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(productIds()).setType(skuType).build();
        billingClient.querySkuDetailsAsync(params, (result, details) -> {
            List<SkuDetails> loaded = details == null ? new ArrayList<>() : details;
            for (SkuDetails detail : loaded) {
                skuDetails.put(detail.getSku(), detail);
            }
            // Owned purchases are queried only after the details arrive, so one onSkuDetailsLoaded
            // call carries both lists; a null list from either query becomes empty.
            billingClient.queryPurchasesAsync(skuType, (purchasesResult, purchases) ->
                    listener.onSkuDetailsLoaded(loaded, purchases == null ? new ArrayList<>() : purchases));
        });
    }

    private List<String> productIds() {
        if (BillingClient.SkuType.SUBS.equals(skuType)) {
            return SUBSCRIPTIONS;
        }
        // Packs whose getSku is null are left out, so they are never queried and buildFlowParams
        // can never find them.
        List<String> ids = new ArrayList<>();
        for (CreditPackType pack : CreditPackType.values()) {
            if (pack.getSku() != null) {
                ids.add(pack.getSku());
            }
        }
        return ids;
    }

    /** The flow parameters for a loaded product, or null when the store did not offer it. */
    public BillingFlowParams buildFlowParams(String productId) {
        // Reads only the cache, so every id gives null until loadProducts has stored its details.
        SkuDetails details = skuDetails.get(productId);
        return details == null ? null : BillingFlowParams.newBuilder().setSkuDetails(details).build();
    }

    public void launchBillingFlow(BillingFlowParams params, Activity activity) {
        if (params == null) {
            listener.onComplain("The product is not available");
            return;
        }
        billingClient.launchBillingFlow(activity, params);
    }

    public void launchBillingFlow(SkuDetails details, Activity activity) {
        // Builds the params from the given details directly, bypassing the cache; null details end
        // in the same complaint as an unloaded product.
        launchBillingFlow(details == null ? null : BillingFlowParams.newBuilder().setSkuDetails(details).build(), activity);
    }

    public void launchPurchase(SkuDetails details, Activity activity) {
        launchBillingFlow(details, activity);
    }

    /** The end of a purchase flow, from the BillingClient's PurchasesUpdatedListener. */
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any non-OK code, such as a cancelled flow, and an OK result without a list both end in
        // one complaint, and no purchase is reported.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            complain("Purchase not completed", billingResult);
            return;
        }
        for (Purchase purchase : purchases) {
            // The listener hears of each purchase before the consume or acknowledge call is made;
            // those calls run asynchronously and their callbacks do nothing.
            listener.onPurchaseCompleted(billingResult, purchase);
            // Credit packs are consumed so the same product can be bought again; in Play Billing,
            // consuming also acknowledges the purchase.
            if (BillingClient.SkuType.INAPP.equals(skuType)) {
                billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        (result, token) -> { });
            } else if (!purchase.isAcknowledged()) {
                // Subscriptions are acknowledged only while not yet acknowledged, so an owned one
                // seen again is left alone.
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        result -> { });
            }
        }
    }

    public void handlePurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        onPurchasesUpdated(billingResult, purchases);
    }

    public void processPurchases(BillingResult billingResult, List<Purchase> purchases) {
        onPurchasesUpdated(billingResult, purchases);
    }

    /**
     * Silent while no listener is set; otherwise a result code of, say, 1 gives "Purchase not
     * completed (1)".
     */
    private void complain(String message, BillingResult billingResult) {
        if (listener != null) {
            listener.onComplain(message + " (" + billingResult.getResponseCode() + ")");
        }
    }
}
