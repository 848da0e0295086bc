/*
 * Runs the manage-subscriptions screen. It sets up the view model, toolbar, a billing client
 * wrapped in BillingHelper and the buy and recover buttons, then loads the user. BillingHelper
 * reports SkuDetails and owned purchases through onSkuDetailsLoaded, which fills button prices and
 * picks the active purchase. A completed purchase or a tap on recover becomes a create or update
 * request through ManagePremiumViewModel, whose user, subscription and error events re-enable
 * buttons and choose which plan can be bought. Recover is enabled by whichever of the user and the
 * active purchase arrives last.
 */
package com.evveria.app.ui.main.preferences.premium.subscriptions.manage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import billing.BillingHelper;
import app.ui.binding.ActivityPremiumBinding;
import app.usecase.UserRequest;
import presentation.ManagePremiumPresenter;
import app.util.AppPreferences;
import app.util.DateUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.PostParameterSubscription;
import com.evveria.app.data.user.response.SubscriptionResponse;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class ManagePremiumActivity extends BaseActivity implements BillingHelper.BillingListener, PurchasesUpdatedListener {

    /**
     * SKU strings compared with billing data. The NEW variants are accepted only when filling
     * prices; purchase matching, completion and recover compare against the original ids only.
     */
    private static final String MONTHLY_SUBSCRIPTION = "monthly.subscription";
    private static final String MONTHLY_SUBSCRIPTION_NEW = "monthly.subscription.new";
    private static final String ANNUAL_SUBSCRIPTION = "annual.subscription";
    private static final String ANNUAL_SUBSCRIPTION_NEW = "annual.subscription.new";

    private ActivityPremiumBinding binding;

    private String selectedProduct;
    private User user;
    private BillingHelper billingManager;
    private ManagePremiumViewModel viewModel;
    /**
     * Owned subscription chosen by selectActivePurchase; recoverSubscription and
     * getPurchaseDateTime read it.
     */
    private Purchase activePurchase;

    /**
     * Filled by onSkuDetailsLoaded and passed to launchPurchase by the buy buttons.
     */
    private SkuDetails monthlyDetails = null;
    private SkuDetails annualDetails = null;

    AppPreferences router;
    ViewModelProvider.Factory viewModelFactory;

    ManagePremiumPresenter presenter;


    /**
     * Returns the first element of p.f(); every comparison with the SKU constants goes through
     * this value.
     */
    private String getProductId(final Purchase p) {
        return p.f().get(0);
    }


    /**
     * Annual is checked second, so when both are owned the annual purchase wins. Recover is
     * enabled only once both a purchase and the user are known; onUserLoaded covers the case where
     * the user arrives later.
     */
    private void selectActivePurchase(Purchase monthly, Purchase annual) {
        if (monthly != null) {
            activePurchase = monthly;
            selectedProduct = MONTHLY_SUBSCRIPTION;
        }

        if (annual != null) {
            activePurchase = annual;
            selectedProduct = ANNUAL_SUBSCRIPTION;
        }

        if (activePurchase != null && user != null) {
            binding.fragmentPremium.buttonRecover.setEnabled(true);
            binding.fragmentPremium.buttonRecover.setAlpha(+1);
        }
    }

    /**
     * Bound to the view model's error messages in setupViewModel. It shows the message when there
     * is one and stops the recover and buy animations so the user can try again.
     */
    private void onConsumeSuccess(final String message) {
        timber.log.Timber.tag("Observer ").d("consumeSuccess %s", message);


        if (message != null) {
            showToast(message);
        }

        binding.fragmentPremium.buttonRecover.stopAnimation();
        binding.fragmentPremium.buttonRecover.revertAnimation();

        enableBuyButtons();
    }


    /**
     * A non-null response triggers a user reload, which resets the plan buttons through
     * onUserLoaded; the success toast and the recover reset happen in either case.
     */
    private void onSubscriptionSuccess(final SubscriptionResponse response) {
        if (response != null) {
            fetchSubscription();
        }

        showToastRes(R.string.successful);

        binding.fragmentPremium.buttonRecover.stopAnimation();
        binding.fragmentPremium.buttonRecover.revertAnimation();
    }


    /**
     * Annual users may only switch to monthly, monthly users may only buy annual, and ultra users
     * get both buttons. A user with none of these flags leaves the plan buttons unchanged, and a
     * null user closes the screen.
     */
    private void onUserLoaded(final User user) {
        this.user = user;
        enableBuyButtons();

        if (this.user != null) {
            if (activePurchase != null) {
                binding.fragmentPremium.buttonRecover.setEnabled(true);
                binding.fragmentPremium.buttonRecover.setAlpha(+1);
            }

            if (this.user.isAnnualSubscription()) {
                disableAnnualButton();
                enableMonthlyButton();
            } else if (this.user.isMonthlySubscription() || this.user.isUltraMonthlySubscription() || this.user.isUltraAnnualSubscription()) {
                if (this.user.isMonthlySubscription()) {
                    disableMonthlyButton();
                } else {
                    enableMonthlyButton();
                }

                enableAnnualButton();
            }
        } else {
            finish();
        }
    }

    private void onRecoverClicked(final View view) {
        recoverSubscription();
    }

    private Observer<String> createConsumeObserver() {
        return this::onConsumeSuccess;
    }


    private Observer<SubscriptionResponse> createSubscriptionObserver() {
        return this::onSubscriptionSuccess;
    }

    private Observer<User> createUserObserver() {
        return this::onUserLoaded;
    }


    /**
     * The expiry is the instant from p.c() plus one year, formatted as yyyy-MM-dd'T'HH:mmXXX. A
     * user with no subscription gets a create request and any other user gets an update. The
     * purchase's product id is sent as the transactionId. Nothing happens while the user is
     * unknown.
     */
    private void handleAnnualPurchase(final Purchase p) {
        User user = this.user;
        if (user == null) {
            return;
        }

        final ZonedDateTime dateTime = DateUtils.fromEpochMillis(p.c());
        final ZonedDateTime expiration = dateTime.plusYears(1L);
        selectedProduct = ANNUAL_SUBSCRIPTION;

        String purchaseTime = DateUtils.formatDate("yyyy-MM-dd'T'HH:mmXXX", expiration);

        timber.log.Timber.tag("Annual ").d("getPurchaseTime %s", purchaseTime);

        boolean annual = user.isNoSubscription();

        String productId = getProductId(p);

        if (annual) {
            createSubscription("evveria_subscription_annual_live", purchaseTime, productId);
        } else {
            updateSubscription("evveria_subscription_annual_live", purchaseTime, productId);
        }
    }

    /**
     * Same flow as handleAnnualPurchase, but with a one-month expiry and the monthly backend
     * product name.
     */
    private void handleMonthlyPurchase(final Purchase p) {
        User user = this.user;
        if (user == null) {
            return;
        }

        final ZonedDateTime dateTime = DateUtils.fromEpochMillis(p.c());
        final ZonedDateTime expiration = dateTime.plusMonths(1L);
        String purchaseTime = DateUtils.formatDate("yyyy-MM-dd'T'HH:mmXXX", expiration);

        timber.log.Timber.tag("Monthly ").d("getPurchaseTime %s", purchaseTime);

        selectedProduct = MONTHLY_SUBSCRIPTION;
        boolean annual = user.isNoSubscription();
        String productId = getProductId(p);

        if (annual) {
            createSubscription("evveria_subscription_month_live", purchaseTime, productId);
        } else {
            updateSubscription("evveria_subscription_month_live", purchaseTime, productId);
        }
    }

    /**
     * Needs both an active purchase and a user. The expiry comes from getPurchaseDateTime, and
     * only the two original SKUs map to a backend product; any other id stops here. With no stored
     * transaction id it creates, with a different one it updates, and with an equal one it only
     * shows a snackbar. The recover animation starts only when a request is actually sent.
     */
    private void recoverSubscription() {
        if (activePurchase == null || user == null) {
            return;
        }

        String purchaseTime = DateUtils.formatDate("yyyy-MM-dd'T'HH:mmXXX", getPurchaseDateTime());

        if (TextUtils.isEmpty(purchaseTime)) {
            return;
        }

        String subscription = null;

        if (getProductId(activePurchase).equals(MONTHLY_SUBSCRIPTION)) {
            subscription = "evveria_subscription_month_live";
        } else if (getProductId(activePurchase).equals(ANNUAL_SUBSCRIPTION)) {
            subscription = "evveria_subscription_annual_live";
        }

        if (TextUtils.isEmpty(subscription)) {
            return;
        }

        if (user.getSubscription() == null || TextUtils.isEmpty(user.getSubscription().getTransactionId())) {
            binding.fragmentPremium.buttonRecover.startAnimation();
            createSubscription(subscription, purchaseTime, getProductId(activePurchase));
        } else {
            if (!user.getSubscription().getTransactionId().equals(getProductId(activePurchase))) {
                binding.fragmentPremium.buttonRecover.startAnimation();
                updateSubscription(subscription, purchaseTime, getProductId(activePurchase));
            } else {
                showSnackbar("Subscription already was recover");
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.defaultToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.premium_subscriptions);
    }

    private void showAnnualPrice(final SkuDetails annualDetails) {
        if (annualDetails != null) {
            binding.fragmentPremium.buttonBuyAnnual.setText(getString(R.string.annually_rate, annualDetails.a()));
        }
    }

    /**
     * This activity is both the client's PurchasesUpdatedListener and BillingHelper's listener, so
     * purchase updates come back here and are forwarded to the helper.
     */
    private void setupBillingClient() {
        BillingClient billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingManager = new BillingHelper(billingClient);
        billingManager.setListener(this);
    }

    private void showMonthlyPrice(final SkuDetails monthlyDetails) {
        if (monthlyDetails != null) {
            binding.fragmentPremium.buttonBuyMonthly.setText(getString(R.string.monthly_rate, monthlyDetails.a()));
        }
    }

    /**
     * Also starts the first user load, so setupViewModel must already have run. The ultra buttons
     * share onBuyViewClicked, which acts only on the monthly and annual ids.
     */
    private void setupClickListeners() {
        binding.defaultToolbar.toolbar.setContentInsetStartWithNavigation(0);
        fetchSubscription();

        binding.fragmentPremium.buttonBuyMonthly.setOnClickListener(this::onBuyViewClicked);
        binding.fragmentPremium.buttonBuyAnnual.setOnClickListener(this::onBuyViewClicked);
        binding.fragmentPremium.buttonBuyUltraMonthly.setOnClickListener(this::onBuyViewClicked);
        binding.fragmentPremium.buttonBuyUltraAnnual.setOnClickListener(this::onBuyViewClicked);
        binding.fragmentPremium.buttonRecover.setOnClickListener(view -> ManagePremiumActivity.this.onRecoverClicked(view));
    }


    /**
     * Observers are tied to this activity's lifecycle. The factory comes from
     * ManagePremiumInjector and must be set before onCreate.
     */
    private void setupViewModel() {
        final ViewModelProvider provider = new ViewModelProvider(this, this.viewModelFactory);
        this.viewModel = provider.get(ManagePremiumViewModel.class);

        this.viewModel.getErrorMessage().observe(this, this.createConsumeObserver());
        this.viewModel.getSubscriptionResult().observe(this, this.createSubscriptionObserver());
        this.viewModel.getUserResult().observe(this, this.createUserObserver());
    }

    /**
     * Starts the buy-button animations and blocks recover while a backend request runs;
     * enableBuyButtons reverses this.
     */
    private void disableBuyButtons() {
        binding.fragmentPremium.buttonBuyMonthly.startAnimation();
        binding.fragmentPremium.buttonBuyAnnual.startAnimation();
        binding.fragmentPremium.buttonRecover.setEnabled(false);
    }

    private void enableBuyButtons() {
        binding.fragmentPremium.buttonBuyMonthly.stopAnimation();
        binding.fragmentPremium.buttonBuyMonthly.revertAnimation();
        binding.fragmentPremium.buttonBuyAnnual.stopAnimation();
        binding.fragmentPremium.buttonBuyAnnual.revertAnimation();
        binding.fragmentPremium.buttonRecover.setEnabled(true);
    }

    private void launchAnnualPurchase() {
        billingManager.launchPurchase(annualDetails, this);
    }


    private void launchMonthlyPurchase() {
        billingManager.launchPurchase(monthlyDetails, this);
    }

    private void enableAnnualButton() {
        binding.fragmentPremium.buttonBuyAnnual.setEnabled(true);
        binding.fragmentPremium.buttonBuyAnnual.setAlpha(+1);
    }

    private void enableMonthlyButton() {
        binding.fragmentPremium.buttonBuyMonthly.setEnabled(true);
        binding.fragmentPremium.buttonBuyMonthly.setAlpha(+1);
    }

    /**
     * Adds one year to the p.c() instant for both original SKUs; any other id returns that instant
     * unchanged.
     */
    public ZonedDateTime getPurchaseDateTime() {
        final ZonedDateTime dateTime = DateUtils.fromEpochMillis(activePurchase.c());
        String productId = getProductId(activePurchase);

        if (productId.equals(ANNUAL_SUBSCRIPTION) || productId.equals(MONTHLY_SUBSCRIPTION)) {
            return dateTime.plusYears(1);
        } else {
            return dateTime;
        }
    }

    /**
     * The result arrives in onUserLoaded through the user observer, or in onConsumeSuccess on
     * failure.
     */
    public void fetchSubscription() {
        UserRequest userRequest = new UserRequest();

        this.viewModel.fetchUser(userRequest);
    }


    @Override
    public void onSkuDetailsLoaded(List<? extends SkuDetails> skuDetailsList, List<? extends Purchase> purchaseList) {
        for (SkuDetails details : skuDetailsList) {
            if (details.d().equals(MONTHLY_SUBSCRIPTION) || details.d().equals(MONTHLY_SUBSCRIPTION_NEW)) {
                this.monthlyDetails = details;
            }

            if (details.d().equals(ANNUAL_SUBSCRIPTION) || details.d().equals(ANNUAL_SUBSCRIPTION_NEW)) {
                this.annualDetails = details;
            }
        }

        showMonthlyPrice(monthlyDetails);
        showAnnualPrice(annualDetails);

        Purchase monthly = null;
        Purchase annual = null;

        for (Purchase purchase : purchaseList) {
            if (getProductId(purchase).equals(MONTHLY_SUBSCRIPTION)) {
                monthly = purchase;
            }

            if (getProductId(purchase).equals(ANNUAL_SUBSCRIPTION)) {
                annual = purchase;
            }
        }

        this.selectActivePurchase(monthly, annual);
    }

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchaseList) {
        // Billing delivers updates here because this activity was registered as the client's
        // listener; they are passed straight to BillingHelper.
        this.billingManager.handlePurchasesUpdated(responseCode, purchaseList);
    }

    @Override
    public void onComplain(String code) {
        // Logs the code and records it in Crashlytics as a non-fatal RuntimeException.
        timber.log.Timber.tag("onComplain ").d("onComplain %s", code);

        FirebaseCrashlytics.getInstance().recordException(new RuntimeException(code));
    }

    @Override
    public void onPurchaseCompleted(BillingResult responseCode, Purchase purchase) {
        // The buttons are flipped before the backend call so the plan just bought cannot be bought
        // again; other product ids are ignored.
        if (getProductId(purchase).equals(MONTHLY_SUBSCRIPTION)) {
            enableAnnualButton();
            disableMonthlyButton();
            handleMonthlyPurchase(purchase);
        } else if (getProductId(purchase).equals(ANNUAL_SUBSCRIPTION)) {
            disableAnnualButton();
            enableMonthlyButton();
            handleAnnualPurchase(purchase);
        }
    }

    /**
     * Only the monthly and annual ids launch a purchase; taps on the ultra buttons do nothing.
     */
    public void onBuyViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.button_buy_monthly) {
            launchMonthlyPurchase();
        } else if (id == R.id.button_buy_annual) {
            launchAnnualPurchase();
        }
    }

    @Override
    protected void onCreate(final Bundle bundle) {

        // setupViewModel must precede setupClickListeners, which calls fetchSubscription on the
        // view model.
        super.onCreate(bundle);
        binding = ActivityPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.setupViewModel();

        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);

        setupToolbar();
        setupBillingClient();
        setupClickListeners();
    }

    @Override
    protected void onDestroy() {
        // release may throw; the exception is logged so that super.onDestroy still runs.
        try {
            this.billingManager.release();
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }

        super.onDestroy();
    }

    public void disableAnnualButton() {
        binding.fragmentPremium.buttonBuyAnnual.setEnabled(false);
        binding.fragmentPremium.buttonBuyAnnual.setAlpha(+0.5F);
    }

    public void disableMonthlyButton() {
        binding.fragmentPremium.buttonBuyMonthly.setEnabled(false);
        binding.fragmentPremium.buttonBuyMonthly.setAlpha(+0.5F);
    }

    /**
     * disableBuyButtons runs first so that no second purchase starts during the request. The
     * buttons return through onConsumeSuccess on error, or through the user reload after success.
     */
    public void updateSubscription(String productId, String expirationDate, String transactionId) {
        disableBuyButtons();
        final PostParameterSubscription subscriptionParameters = new PostParameterSubscription.Builder().expirationDate(expirationDate).transactionId(transactionId).product(productId).build();
        this.viewModel.updateSubscription(subscriptionParameters);
    }

    /**
     * Same as updateSubscription but sends a create request; productId becomes product and
     * transactionId stays transactionId in the parameters.
     */
    public void createSubscription(String productId, String expirationDate, String transactionId) {
        disableBuyButtons();
        final PostParameterSubscription subscriptionParameters = new PostParameterSubscription.Builder().expirationDate(expirationDate).transactionId(transactionId).product(productId).build();
        this.viewModel.createSubscription(subscriptionParameters);
    }
}
