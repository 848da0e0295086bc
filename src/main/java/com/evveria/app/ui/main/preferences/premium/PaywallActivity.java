/*
 * Sells monthly and annual subscriptions through Google Play Billing and mirrors each purchase to
 * the backend through PremiumViewModel. onCreate wires the binding, view model observers, a
 * BillingClient wrapped in BillingManager and the button listeners, then requests the user. The
 * activity is passed to BillingManager as its listener, so product details, owned purchases,
 * completed purchases and errors arrive through its callbacks. Play ids are mapped to backend
 * product names before posting, and the cached user decides between creating and updating a
 * subscription. Each user update resets which plan buttons are enabled, and a null user closes the
 * screen.
 */
package com.evveria.app.ui.main.preferences.premium;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.base.billing.BillingManager;
import app.util.DateUtils;
import com.evveria.app.base.util.TextViewUtils;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.PostParameterSubscription;
import com.evveria.app.data.user.response.SubscriptionResponse;
import com.evveria.app.databinding.ActivityPaywallBinding;
import com.evveria.app.event.SubscriptionEvent;

import java.util.List;
import java.util.Objects;

import p.d.a.u;

/**
 * Shows in-app billing options to user
 */
@Deprecated
public class PaywallActivity extends BaseActivity implements BillingManager.BillingListener {

    ViewModelProvider.Factory viewModelFactory;

    private PremiumViewModel viewModel;

    private BillingManager billingManager;

    /**
     * Cached by onDataLoaded and kept across later calls; null until matching details arrive, and
     * the purchase buttons pass these fields to launchPurchaseFlow as they are.
     */
    private SkuDetails monthlyDetails = null;
    private SkuDetails annualDetails = null;

    private User user;
    /**
     * Owned purchase chosen by updateSelectedPurchase, annual winning over monthly;
     * restoreSubscription works only from this.
     */
    private Purchase pendingPurchase;

    private ActivityPaywallBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before any setup step, and setupViewModel must run before
        // loadUser because loadUser calls into viewModel.
        super.onCreate(savedInstanceState);

        binding = ActivityPaywallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViewModel();
        setupToolbar();
        setupBillingClient();
        setupClickListeners();

        loadUser();
    }

    @Override
    protected void onDestroy() {
        // Any exception, including a null billingManager if onCreate stopped before
        // setupBillingClient, is swallowed so super.onDestroy always runs.
        try {
            billingManager.destroy();
        } catch (Exception e) {
            // Ignore failures during cleanup
        }
        super.onDestroy();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // requireNonNull makes a missing action bar fail here with a NullPointerException.
        Objects.requireNonNull(getSupportActionBar()).s(true);
        getSupportActionBar().u(false);
        getSupportActionBar().v(R.drawable.ic_close_blue);
    }

    private void setupClickListeners() {
        binding.content.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        TextViewUtils.setupLinks(binding.content.termsText);
        binding.content.monthlyButton.setOnClickListener(this::onMonthlyClicked);
        binding.content.annualButton.setOnClickListener(this::onAnnualClicked);
        binding.content.restoreButton.setOnClickListener(this::onRestoreClicked);
    }

    private void onMonthlyClicked(View view) {
        launchMonthlyPurchase();
    }

    private void onAnnualClicked(View view) {
        launchAnnualPurchase();
    }

    private void onRestoreClicked(View view) {
        restoreSubscription();
    }

    //============== Observer ===================//

    private void setupViewModel() {
        // Observers are tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PremiumViewModel.class);
        viewModel.getConsumeSuccess().observe(this, createConsumeObserver());
        viewModel.getSubscriptionResponse().observe(this, createSubscriptionObserver());
        viewModel.getUser().observe(this, createUserObserver());
    }

    private Observer<String> createConsumeObserver() {
        return this::handleConsumeSuccess;
    }

    private Observer<SubscriptionResponse> createSubscriptionObserver() {
        return this::handleSubscriptionResponse;
    }

    private Observer<User> createUserObserver() {
        return this::handleUserChanged;
    }

    /**
     * A null sku skips onConsumeSuccess, but the restore button is re-enabled either way.
     */
    private void handleConsumeSuccess(String sku) {
        Log.d("Observer ", "consumeSuccess " + sku);
        if (sku != null) {
            onConsumeSuccess(sku);
        }
        enableSubscribeButton();
    }

    private void handleSubscriptionResponse(SubscriptionResponse subscriptionResponse) {
        // A non-null response triggers a user reload, whose result reaches handleUserChanged and
        // refreshes the plan buttons.
        if (subscriptionResponse != null) {
            loadUser();
        }
        showMessage(R.string.successful);
    }

    private void handleUserChanged(User u) {
        this.user = u;
        // Re-enables the restore button after a post disabled it, whatever the user's state.
        enableSubscribeButton();

        if (user != null) {
            if (pendingPurchase != null) {
                binding.content.restoreButton.setEnabled(true);
                binding.content.restoreButton.setAlpha(1f);
            }
            // The plan already held is disabled and the other left selectable; ultra plans enable
            // both, and a user matching none of these branches leaves the buttons as they were.
            if (user.isAnnualSubscription()) {
                disableAnnualButton();
                enableMonthlyButton();
            } else if (user.isMonthlySubscription()) {
                disableMonthlyButton();
                enableAnnualButton();
            } else if (user.isUltraMonthlySubscription() || user.isUltraAnnualSubscription()) {
                enableMonthlyButton();
                enableAnnualButton();
            }
        } else {
            // A null user closes the paywall.
            finish();
        }
    }

    /**
     * Disables the restore button until a user update or consume result re-enables it, then posts
     * to the update path; subscribeNew differs only in calling createSubscription.
     */
    public void updateSubscription(String sku, String expirationDateString, String transactionId) {

        disableSubscribeButton();
        PostParameterSubscription postParameterSubscription = new PostParameterSubscription.Builder()
                .expirationDate(expirationDateString)
                .transactionId(transactionId)
                .product(sku)
                .build();
        viewModel.updateSubscription(postParameterSubscription);
    }

    public void subscribeNew(String sku, String expirationDateString, String transactionId) {
        disableSubscribeButton();
        PostParameterSubscription postParameterSubscription = new PostParameterSubscription.Builder()
                .expirationDate(expirationDateString)
                .transactionId(transactionId)
                .product(sku)
                .build();
        viewModel.createSubscription(postParameterSubscription);
    }

    public void loadUser() {
        SubscriptionEvent subscriptionEvent = new SubscriptionEvent();
        viewModel.loadUser(subscriptionEvent);
    }

    private void handleAnnualPurchase(Purchase purchase) {

        // Purchases that complete before the user has loaded are not posted.
        if (user == null) {
            return;
        }
        // The expiry is derived from the Play purchase time and formatted to minute precision with
        // an ISO-8601 offset such as +02:00.
        String annualExpirationDate = DateUtils.formatDate("yyyy-MM-dd'T'HH:mmXXX", DateUtils.toDateTime(purchase.getPurchaseTime()).n0(1L));
        t.a.a.b("Annual ", "getPurchaseTime " + annualExpirationDate);
        // A user with no subscription gets a new one created; any existing subscription is updated
        // to the annual backend product instead.
        if (user.isNoSubscription()) {
            subscribeNew("evveria_subscription_annual_live", annualExpirationDate, purchase.d());
        } else {
            updateSubscription("evveria_subscription_annual_live", annualExpirationDate, purchase.d());
        }
    }

    private void handleMonthlyPurchase(Purchase purchase) {

        if (user == null) {
            return;
        }

        // Same flow as handleAnnualPurchase, but with l0 applied to the purchase time and the
        // monthly backend product.
        String monthlyExpirationDate = DateUtils.formatDate("yyyy-MM-dd'T'HH:mmXXX", DateUtils.toDateTime(purchase.getPurchaseTime()).l0(1L));
        t.a.a.b("Monthly ", "getPurchaseTime " + monthlyExpirationDate);
        if (user.isNoSubscription()) {
            subscribeNew("evveria_subscription_month_live", monthlyExpirationDate, purchase.d());
        } else {
            updateSubscription("evveria_subscription_month_live", monthlyExpirationDate, purchase.d());
        }
    }

    /**
     * Assumes pendingPurchase is non-null, which restoreSubscription checks before calling; only
     * the two known Play ids get n0(1L) applied, and any other id returns the raw purchase time.
     */
    public u getPurchaseDateTime() {
        u purchaseDate = DateUtils.toDateTime(pendingPurchase.getPurchaseTime());

        if (pendingPurchase.getSkus().get(0).equals("annual.subscription") || pendingPurchase.getSkus().get(0).equals("monthly.subscription")) {
            purchaseDate = purchaseDate.n0(1L);
        }
        return purchaseDate;
    }

    private void restoreSubscription() {

        // Restore works only on a purchase found by onDataLoaded.
        if (pendingPurchase == null) {
            return;
        }
        String purchaseString = DateUtils.formatDate("yyyy-MM-dd'T'HH:mmXXX", getPurchaseDateTime());

        if (TextUtils.isEmpty(purchaseString)) {
            return;
        }
        String sku = null;

        // monthly.subscription maps to evveria_subscription_month_live and annual.subscription to
        // evveria_subscription_annual_live; any other id leaves sku null and ends the restore.
        if (pendingPurchase.getSkus().get(0).equals("monthly.subscription")) {
            sku = "evveria_subscription_month_live";
        } else if (pendingPurchase.getSkus().get(0).equals("annual.subscription")) {
            sku = "evveria_subscription_annual_live";
        }
        if (TextUtils.isEmpty(sku)) {
            return;
        }
        if (user == null) {
            return;
        }
        // With no stored transaction id the purchase is created, a different id updates it, and a
        // matching id means the backend already has this purchase, so nothing is posted.
        if (user.getSubscription() == null || TextUtils.isEmpty(user.getSubscription().getTransactionId())) {
            subscribeNew(sku, purchaseString, pendingPurchase.d());
        } else {
            if (!user.getSubscription().getTransactionId().equals(pendingPurchase.d())) {
                updateSubscription(sku, purchaseString, pendingPurchase.d());
            } else {
                showToast("Subscription already was recover");
            }
        }
    }

    //============== BillingClient ===================//

    private void setupBillingClient() {
        // Every Play purchase update is forwarded unchanged to billingManager.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            handlePurchasesUpdated(billingResult, purchases);
        };
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases();
        builder.setListener(purchasesUpdatedListener);
        BillingClient billingClient = builder.build();
        // The activity itself is passed to initialize as the BillingManager.BillingListener.
        billingManager = new BillingManager(billingClient);
        billingManager.initialize(this);
    }

    private void handlePurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        billingManager.onPurchasesUpdated(billingResult, purchases);
    }

    @Override
    public void onDataLoaded(List<? extends SkuDetails> skuDetailsList, List<? extends Purchase> purchases) {

        // Details whose e() matches a known Play id overwrite the cached fields; unmatched entries
        // and a null list leave earlier values in place.
        if (skuDetailsList != null) {
            for (SkuDetails skuDetails : skuDetailsList) {
                if (skuDetails.e().equals("monthly.subscription")) {
                    monthlyDetails = skuDetails;
                }
                if (skuDetails.e().equals("annual.subscription")) {
                    annualDetails = skuDetails;
                }
            }
        }

        // enable buttons if no purchase has been made
        if (purchases.isEmpty()) {
            enableMonthlyButton();
            enableAnnualButton();
        }
        // Prices come from the cached fields, so they show whatever this or an earlier call
        // loaded.
        showMonthlyPrice(monthlyDetails);
        showAnnualPrice(monthlyDetails, annualDetails);

        Purchase monthlyPurchase = null;
        Purchase annualPurchase = null;

        // If several purchases share an id, the last one in the list is kept.
        for (Purchase purchase : purchases) {
            if (getSku(purchase).equals("monthly.subscription")) {
                monthlyPurchase = purchase;
            }
            if (getSku(purchase).equals("annual.subscription")) {
                annualPurchase = purchase;
            }
        }
        updateSelectedPurchase(monthlyPurchase, annualPurchase);
    }

    @Override
    public void onPurchaseCompleted(BillingResult billingResult, Purchase purchase) {
        // Buttons flip before the backend call so the other plan stays selectable; ids other than
        // the two known ones are ignored.
        if (getSku(purchase).equals("monthly.subscription")) {
            enableAnnualButton();
            disableMonthlyButton();
            handleMonthlyPurchase(purchase);
        } else if (getSku(purchase).equals("annual.subscription")) {
            disableAnnualButton();
            enableMonthlyButton();
            handleAnnualPurchase(purchase);
        }
    }

    @Override
    public void onError(String message) {
        Log.d("onComplain ", "onComplain " + message);
        // Wrapping the message in a RuntimeException lets Crashlytics record it as a non-fatal
        // report.
        FirebaseCrashlytics.getInstance().recordException(new RuntimeException(message));
    }

    private void launchMonthlyPurchase() {
        // monthlyDetails is whatever onDataLoaded cached and is null before that.
        billingManager.launchPurchaseFlow(monthlyDetails, this);
    }

    private void launchAnnualPurchase() {
        billingManager.launchPurchaseFlow(annualDetails, this);
    }

    private String getSku(Purchase purchase) {
        // Only the first id is read; a purchase with an empty id list throws
        // IndexOutOfBoundsException.
        return purchase.getSkus().get(0);
    }

    private void updateSelectedPurchase(Purchase monthlyPurchase, Purchase annualPurchase) {

        // Annual is assigned last, so it wins when both exist; when neither does, the earlier
        // pendingPurchase is kept.
        if (monthlyPurchase != null) {
            pendingPurchase = monthlyPurchase;
        }
        if (annualPurchase != null) {
            pendingPurchase = annualPurchase;
        }
        // Restore is offered only once both a purchase and a user are known; handleUserChanged
        // covers the case where the user arrives second.
        if (pendingPurchase != null && user != null) {
            binding.content.restoreButton.setEnabled(true);
            binding.content.restoreButton.setAlpha(1f);
        }
    }

    /**
     * Toggles only the restore button and leaves its alpha unchanged.
     */
    private void enableSubscribeButton() {
        binding.content.restoreButton.setEnabled(true);
    }

    private void disableSubscribeButton() {
        binding.content.restoreButton.setEnabled(false);
    }

    private void enableMonthlyButton() {
        binding.content.monthlyButton.setEnabled(true);
        binding.content.monthlyButton.setAlpha(1f);
    }

    public void disableMonthlyButton() {
        binding.content.monthlyButton.setEnabled(false);
        binding.content.monthlyButton.setAlpha(0.5f);
    }

    private void enableAnnualButton() {
        binding.content.annualButton.setEnabled(true);
        binding.content.annualButton.setAlpha(1f);
    }

    public void disableAnnualButton() {
        binding.content.annualButton.setEnabled(false);
        binding.content.annualButton.setAlpha(0.5f);
    }

    private void showAnnualPrice(SkuDetails monthly, SkuDetails annual) {
        if (annual != null) {
            long annualPriceCents = annual.c();
            long monthlyPriceCents = monthly.c();
            long yearlyComparedToMonthlyPrice = monthlyPriceCents * 12L;
            // Integer division truncates the ratio before subtracting, so the saving rounds up:
            // monthly 500 and annual 5000 give 500 * 12 = 6000, 500000 / 6000 = 83, and 17
            // percent.
            int savedPercent = (int) (100L - annualPriceCents * 100L / yearlyComparedToMonthlyPrice);
            binding.content.annualButton.setText(getString(R.string.paywall_price_year, annual.b(), String.valueOf(savedPercent)));
        }
    }

    private void showMonthlyPrice(SkuDetails monthly) {
        // Missing monthly details leave the button's layout text untouched.
        if (monthly != null) {
            binding.content.monthlyButton.setText(getString(R.string.paywall_price_month, monthly.b()));
        }
    }
}
