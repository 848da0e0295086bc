/*
 * Sells monthly and annual subscriptions through Google Play Billing and mirrors each purchase to
 * the backend. onCreate wires the view model observers, connects a BillingHelper with this
 * activity as its listener, and fetches the user. Billing callbacks then fill the SkuDetails
 * fields, set the button prices and remember an owned Purchase. A completed or restored purchase
 * becomes a PostParameterSubscription, which is sent through create or update on the view model
 * depending on the user's current subscription. The user result decides which buy buttons are
 * enabled and closes the screen when it is null.
 */
package com.evveria.app.ui.main.preferences.premium

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import billing.BillingHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.muehlemann.evveria.app.R
import com.evveria.app.base.BaseActivity
import com.evveria.app.data.user.model.User
import com.evveria.app.data.user.parameter.PostParameterSubscription
import com.evveria.app.data.user.response.SubscriptionResponse
import app.ui.binding.PaywallActivityBinding
import timber.log.Timber
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import app.usecase.UserRequest
import app.util.AnalyticsHelper
import app.util.AppPreferences
import app.util.LinkUnderlineRemover
import app.util.DateUtils.formatDate
import app.util.DateUtils.fromEpochMillis as getDateOfMillis

class PaywallActivityV2 : BaseActivity(), BillingHelper.BillingListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userRepository: AppPreferences

    @Inject
    lateinit var appRepository: AnalyticsHelper

    /**
     * Created in setupViewModel, so it must exist before refreshUser or any purchase handler runs.
     */
    lateinit var viewModel: PremiumViewModel

    private lateinit var billingHelper: BillingHelper

    private lateinit var binding: PaywallActivityBinding
    private var user: User? = null
    /**
     * The two "new" entries are what the buy buttons purchase; they stay null until
     * onSkuDetailsLoaded sees those product ids.
     */
    private var annualSkuNew: SkuDetails? = null
    private var monthlySkuNew: SkuDetails? = null
    /**
     * Legacy entries are only used to show prices when the user already owns a legacy plan.
     */
    private var annualSku: SkuDetails? = null
    private var monthlySku: SkuDetails? = null

    /**
     * The owned purchase that restorePurchase sends; set in updatePurchaseState and never cleared
     * back to null.
     */
    private var purchase: Purchase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PaywallActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // The view model comes before refreshUser, which calls it, and binding is set first
        // because every later step touches views.
        setupViewModel()

        setupToolbar()

        setupBillingClient()

        setupViews()

        refreshUser()
    }

    override fun onDestroy() {
        // The catch also covers a lateinit billingHelper that was never assigned because onCreate
        // failed before setupBillingClient.
        try {
            billingHelper.disconnect()
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
        super.onDestroy()
    }

    private fun purchaseAnnual() {
        // Passes null if the annual details have not been loaded yet.
        billingHelper.launchBillingFlow(annualSkuNew, this)
    }

    private fun purchaseMonthly() {
        billingHelper.launchBillingFlow(monthlySkuNew, this)
    }

    private fun enableAnnualButton() {
        binding.paywallContent.buyYearButton.isEnabled = true
        binding.paywallContent.buyYearButton.alpha = 1f
    }

    private fun disableAnnualButton() {
        binding.paywallContent.buyYearButton.isEnabled = false
        binding.paywallContent.buyYearButton.alpha = 0.5f
    }

    private fun enableMonthlyButton() {
        binding.paywallContent.buyMonthButton.isEnabled = true
        binding.paywallContent.buyMonthButton.alpha = 1f
    }

    private fun disableMonthlyButton() {
        binding.paywallContent.buyMonthButton.isEnabled = false
        binding.paywallContent.buyMonthButton.alpha = 0.5f
    }

    private fun updateSubscription(
        product: String, expirationDate: String, transactionId: String
    ) {
        // The restore link stays disabled until the user or error observer re-enables it after the
        // request.
        disableContinueButton()
        val subscription =
            PostParameterSubscription
                .Builder()
                .expirationDate(expirationDate)
                .transactionId(transactionId)
                .product(product)
                .build()
        viewModel.updateSubscription(subscription)
    }


    private fun getPurchaseSku(purchase: Purchase?): String {
        // Returns an empty string for a null purchase or one without SKUs, which matches no
        // product id in the callers.
        return purchase?.skus?.firstOrNull() ?: ""
    }

    private fun getExpirationDate(): ZonedDateTime {
        // Without a remembered purchase the current time is used instead.
        return purchase?.let {
            val date = getDateOfMillis(it.purchaseTime)
            // Backend URLs containing "dev" use other expiration periods
            if (it.skus[0] == "annual.subscription.new") {
                if ("https://app.example/".contains("dev")) {
                    date.plusDays(30)
                } else {
                    date.plusYears(1)
                }
            } else if (it.skus[0] == "monthly.subscription.new") {
                if ("https://app.example/".contains("dev")) {
                    date.plusDays(5)
                } else {
                    date.plusMonths(1)
                }
            } else {
                // Legacy and unknown SKUs use the purchase time itself as the expiration.
                date
            }
        } ?: getDateOfMillis(System.currentTimeMillis())
    }

    private fun updatePurchaseState(
        monthlyPurchase: Purchase?, annualPurchase: Purchase?
    ) {
        // Annual is assigned second, so it replaces a monthly purchase when both are owned.
        monthlyPurchase?.let { purchase = it }
        annualPurchase?.let { purchase = it }
        // Both a purchase and a loaded user are needed; userObserver covers the case where the
        // user arrives after billing.
        if (purchase != null && user != null) {
            binding.paywallContent.restorePurchasesText.isEnabled = true
            binding.paywallContent.restorePurchasesText.alpha = 1f
        }
    }

    private fun showAnnualPrice(monthly: SkuDetails?, annual: SkuDetails?) {
        if (monthly == null || annual == null) return
        // Integer math with truncation: monthly 10 gives 120 per year, annual 90 gives 9000 / 120
        // = 75, so 25 is shown as the saving.
        val pricePerMonth = monthly.b() * 12L
        val priceReal = annual.b()
        val savedPrice = (100L - ((priceReal * 100L) / pricePerMonth)).toInt()
        binding.paywallContent.buyYearButton.text = getString(
            R.string.paywall_price_year, annual.a(), savedPrice.toString()
        )
    }

    private fun showMonthlyPrice(monthly: SkuDetails?) {
        monthly?.let {
            binding.paywallContent.buyMonthButton.text = getString(
                R.string.paywall_price_month, it.a()
            )
        }
    }

    /**
     * Shows the error text and unlocks the restore link that a create or update request had
     * disabled.
     */
    private fun consumeObserver() = Observer<String> { value ->
        Timber.tag("Observer ").d("consumeSuccess $value")
        showToast(value)
        enableContinueButton()
    }

    /**
     * Refetches the user so the button states follow the new subscription.
     */
    private fun subscriptionObserver() = Observer<SubscriptionResponse> {
        refreshUser()
        showToastRes(R.string.successful)
    }

    private fun userObserver() = Observer<User> {
        user = it
        enableContinueButton()

        // A null user closes the paywall.
        user?.let { user ->

            purchase?.let {
                binding.paywallContent.restorePurchasesText.isEnabled = true
                binding.paywallContent.restorePurchasesText.alpha = 1f
            }

            // The button for the current plan is disabled and the other stays available for
            // switching; users without a subscription keep the buttons as they are.
            if (user.isAnnualSubscription()) {
                disableAnnualButton()
                enableMonthlyButton()
            } else if (user.isMonthlySubscription()) {
                disableMonthlyButton()
                enableAnnualButton()
            } else if (user.isUltraMonthlySubscription() || user.isUltraAnnualSubscription()) {
                enableMonthlyButton()
                enableAnnualButton()
            }
        } ?: run {
            finish()
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[PremiumViewModel::class.java]
        viewModel.errorMessage.observe(this, consumeObserver())
        viewModel.subscriptionResult.observe(this, subscriptionObserver())
        viewModel.userResult.observe(this, userObserver())
    }

    override fun onSkuDetailsLoaded(
        skuDetailsList: List<SkuDetails?>?, purchaseList: List<Purchase>?
    ) {
        // Null entries and unknown ids match no branch and are ignored.
        skuDetailsList?.forEach { skuDetails ->
            when (skuDetails?.d()) {
                "monthly.subscription" -> monthlySku = skuDetails
                "annual.subscription" -> annualSku = skuDetails
                "monthly.subscription.new" -> monthlySkuNew = skuDetails
                "annual.subscription.new" -> annualSkuNew = skuDetails
            }
        }

        // Prices of the new products are shown first so that an owned legacy plan below can
        // overwrite them with legacy prices.
        showMonthlyPrice(monthlySkuNew)
        showAnnualPrice(monthlySkuNew, annualSkuNew)

        purchaseList?.let { purchases ->
            var monthlyPurchase: Purchase? = null
            var annualPurchase: Purchase? = null
            // When several purchases share a kind, the last one in the list wins.
            purchases.forEach { purchase ->
                when (getPurchaseSku(purchase)) {
                    "monthly.subscription" -> {
                        monthlyPurchase = purchase
                        showMonthlyPrice(monthlySku)
                    }

                    "annual.subscription" -> {
                        annualPurchase = purchase
                        showAnnualPrice(monthlySku, annualSku)
                    }

                    "monthly.subscription.new" -> {
                        monthlyPurchase = purchase
                    }

                    "annual.subscription.new" -> {
                        annualPurchase = purchase
                    }
                }
            }

            updatePurchaseState(monthlyPurchase, annualPurchase)
        }
    }

    override fun onComplain(message: String) {
        Timber.tag("onComplain ").d("onComplain $message")
        // Complaints are logged and recorded as non-fatal exceptions.
        FirebaseCrashlytics.getInstance().recordException(RuntimeException(message))
    }

    override fun onPurchaseCompleted(billingResult: BillingResult, purchase: Purchase?) {
        // Purchases of legacy or unknown SKUs, and a null purchase, trigger nothing.
        if (getPurchaseSku(purchase) == "monthly.subscription.new") {
            enableAnnualButton()
            disableMonthlyButton()
            sendMonthlyPurchase(purchase)
        } else if (getPurchaseSku(purchase) == "annual.subscription.new") {
            disableAnnualButton()
            enableMonthlyButton()
            sendAnnualPurchase(purchase)
        }
    }

    private fun sendAnnualPurchase(purchase: Purchase?) {
        // Returns silently if the user has not loaded yet, so the purchase is not reported to the
        // backend.
        val u = user ?: return
        purchase ?: return

        var date = getDateOfMillis(purchase.purchaseTime)

        if ("https://app.example/".contains("dev")) {
            date = date.plusDays(30)
        } else {
            date = date.plusYears(1)
        }
        // Minute precision with a zone offset such as +01:00.
        val expirationDate = formatDate("yyyy-MM-dd'T'HH:mmXXX", date)
        Timber.d(
            "Annual ", "getPurchaseTime $expirationDate"
        )

        // Users without a subscription get a new record; others have theirs updated.
        if (u.isNoSubscription()) {
            createSubscription("evveria_subscription_annual_live", expirationDate, purchase.d())
        } else {
            updateSubscription("evveria_subscription_annual_live", expirationDate, purchase.d())
        }
    }

    private fun sendMonthlyPurchase(purchase: Purchase?) {
        val u = user ?: return
        purchase ?: return
        var date = getDateOfMillis(purchase.purchaseTime)
        if ("https://app.example/".contains("dev")) {
            date = date.plusDays(5)
        } else {
            date = date.plusMonths(1)
        }
        val expirationDate = formatDate("yyyy-MM-dd'T'HH:mmXXX", date)
        Timber.d(
            "Monthly ", "getPurchaseTime $expirationDate"
        )


        if (u.isNoSubscription()) {
            createSubscription("evveria_subscription_month_live", expirationDate, purchase.d())
        } else {
            updateSubscription("evveria_subscription_month_live", expirationDate, purchase.d())
        }
    }

    private fun restorePurchase() {
        val purchase = this.purchase ?: return
        val expirationDate =
            formatDate("yyyy-MM-dd'T'HH:mmXXX", getExpirationDate())
        // Stops if formatting yields an empty string.
        if (TextUtils.isEmpty(expirationDate)) return

        // Legacy and new SKUs map to the same backend product name.
        val product = when (purchase.skus.first()) {
            "monthly.subscription" -> "evveria_subscription_month_live"
            "annual.subscription" -> "evveria_subscription_annual_live"
            "monthly.subscription.new" -> "evveria_subscription_month_live"
            "annual.subscription.new" -> "evveria_subscription_annual_live"
            else -> null
        }

        if (product.isNullOrEmpty()) return

        user?.let { u ->
            if (u.subscription?.transactionId.isNullOrEmpty()) {
                createSubscription(product, expirationDate, purchase.d())
            } else if (u.subscription.transactionId != purchase.d()) {
                updateSubscription(product, expirationDate, purchase.d())
            } else {
                showSnackbar("Subscription already was recover")
            }
        }
    }

    private fun createSubscription(product: String, expirationDate: String, transactionId: String) {
        disableContinueButton()
        val subscription =
            PostParameterSubscription
                .Builder()
                .expirationDate(expirationDate)
                .transactionId(transactionId)
                .product(product)
                .build()
        viewModel.createSubscription(subscription)
    }

    private fun disableContinueButton() {
        // Only isEnabled changes here, while updatePurchaseState and userObserver also set the
        // alpha.
        binding.paywallContent.restorePurchasesText.isEnabled = false
    }

    private fun enableContinueButton() {
        binding.paywallContent.restorePurchasesText.isEnabled = true
    }

    private fun setupViews() {

        val c = binding.paywallContent

        // Required for links inside the text to respond to taps.
        c.privacyPolicyAndTermsText.movementMethod = LinkMovementMethod.getInstance()
        LinkUnderlineRemover.removeUnderlines(c.privacyPolicyAndTermsText)

        c.buyMonthButton.setOnClickListener {
            purchaseMonthly()
        }

        c.buyYearButton.setOnClickListener {
            purchaseAnnual()
        }
        c.restorePurchasesText.setOnClickListener {
            restorePurchase()
        }
    }

    private fun setupBillingClient() {
        // billingHelper is read only when a callback arrives, by which time it is assigned below.
        val listener = PurchasesUpdatedListener { billingResult, purchase ->
            billingHelper.onPurchasesUpdated(billingResult, purchase)
        }

        val billingClient = BillingClient
            .newBuilder(this)
            .enablePendingPurchases()
            .setListener(listener)
            .build()
        billingHelper = BillingHelper(billingClient)
        // Registers this activity as the BillingListener that receives SKU details, purchases and
        // completions.
        billingHelper.connect(this)
    }

    fun refreshUser() {
        // The result arrives through userObserver.
        viewModel.fetchUser(UserRequest())
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            // The close icon replaces the default up arrow and no title is shown.
            it.setHomeAsUpIndicator(R.drawable.ic_close_blue)
        }
    }
}
