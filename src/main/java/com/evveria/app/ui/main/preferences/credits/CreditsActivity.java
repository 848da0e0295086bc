/*
 * Runs the credit purchase screen. It shows the balance with a counting animation, lists credit
 * packs to buy and connects a Play Billing client through BillingHelper. onCreate sets up the
 * view-model observers first, then the toolbar, back stack, pack list, balance load and billing,
 * in that order. Billing callbacks feed the view model: product details become packs and a
 * completed purchase is sent for validation. View-model results come back through the observers
 * into the balance text and into a CreditsFragment found by tag, whose loading state follows the
 * view model's loading flag. The billing connection is closed in onDestroy.
 */
package com.evveria.app.ui.main.preferences.credits;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.data.user.parameter.PostParameterValidatePurchase;
import com.evveria.app.ui.main.preferences.credits.model.CreditPack;

import billing.BillingHelper;

import app.credits.CreditPackAdapter;
import app.credits.CreditsNavigator;
import app.credits.CreditsViewModel;

import purchase.CreditPackType;

import app.credits2.CreditsFragment;

import app.usecase.UserRequest;

import app.tour.ItemListAdapter;

import app.ui.binding.ActivityCreditsBinding;

import java.util.ArrayList;
import java.util.List;

public class CreditsActivity extends BaseActivity implements BillingHelper.BillingListener, PurchasesUpdatedListener, ItemListAdapter.OnItemClickListener {

    /**
     * Package-private so CreditsActivityInjector can set them before onCreate uses them.
     */
    ViewModelProvider.Factory viewModelFactory;
    CreditsNavigator navigator;
    private CreditsViewModel viewModel;

    private ActivityCreditsBinding binding;

    private BillingHelper billingManager;
    private CreditPackAdapter packsAdapter;

    @Override
    protected void onDestroy() {
        // Any exception from disconnect is swallowed so super.onDestroy always runs, even if
        // billingManager was never assigned because onCreate stopped before setupBilling.
        try {
            billingManager.disconnect();
        } catch (Exception e) {
            // silent
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This must come before loadCredits and setupBilling, which call into viewModel. The packs
        // observer only fires once the activity starts, after setupPacks has created the adapter.
        setupViewModel();

        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);

        setupToolbar();

        binding.defaultToolbar.toolbar.setContentInsetStartWithNavigation(0);

        setupBackStack();
        setupPacks();
        loadCredits();
        setupBilling();
        binding.creditsContent.creditsRecentTransactions.setOnClickListener(this::openRecentTransactions);

    }

    private void animateBalance(Integer balance) {
        animateTextCount(binding.creditsContent.creditsLeft, balance);
    }

    private void updatePacks(List<CreditPack> creditPacks) {
        // A null or empty list is ignored, so the adapter keeps the rows it already shows.
        if (creditPacks != null && creditPacks.size() > 0) {
            packsAdapter.updateItems(creditPacks);
        }
    }

    private void updateProgress(Boolean isInProgress) {
        if (isInProgress) {
            showPurchaseDialog();
        } else {
            hidePurchaseDialog();
        }
    }

    /**
     * The purchase result is treated as the new balance: the fragment is told the purchase
     * succeeded, then the count animation runs to that number.
     */
    private void finishPurchase(Integer balance) {
        hidePurchaseDialog();
        animateTextCount(binding.creditsContent.creditsLeft, balance);
    }

    private void openRecentTransactions(View view) {
        navigator.showGroupEdit(this, getSupportFragmentManager());
        // The title is changed after the navigator call; updateTitle puts back the buy-credits
        // title only when the back stack empties again.
        getSupportActionBar().setTitle(R.string.recent_transactions);
    }

    private void updateTitle() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            getSupportActionBar().setTitle(R.string.buy_credits);
        }
    }

    private void updateBalanceText(AppCompatTextView balanceView, ValueAnimator animation) {
        // The animated value is the Integer produced by ValueAnimator.ofInt, turned into text for
        // the credits_left_param placeholder.
        balanceView.setText(getString(R.string.credits_left_param, String.valueOf(animation.getAnimatedValue())));
    }

    private void loadCredits() {
        viewModel.loadBalance(new UserRequest());
    }

    private Observer<Integer> balanceObserver() {
        return this::animateBalance;
    }

    private Observer<List<CreditPack>> packsObserver() {
        return this::updatePacks;
    }

    private Observer<Boolean> loadingObserver() {
        return this::updateProgress;
    }

    private Observer<String> errorObserver() {
        return this::showToast;
    }

    private Observer<Integer> purchaseObserver() {
        return this::finishPurchase;
    }

    private void setupToolbar() {
        setSupportActionBar(binding.defaultToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.buy_credits);
    }

    private void setupBilling() {
        // The activity is set as the client's purchases listener, so purchase updates arrive in
        // onPurchasesUpdated.
        BillingClient billingClient = BillingClient.newBuilder(this)
                .b()
                .setListener(this)
                .a();

        billingManager = new BillingHelper(billingClient, "inapp");
        // The helper's callbacks (onSkuDetailsLoaded, onPurchaseCompleted, onComplain) come back
        // to this activity.
        billingManager.setListener(this);
    }

    private void setupBackStack() {
        getSupportFragmentManager().addOnBackStackChangedListener(() -> updateTitle());
    }

    private void setupPacks() {
        ArrayList<CreditPack> packs = new ArrayList<>();
        // Every pack type except VOUCHER gets a starting row; updatePacks replaces these rows when
        // the view model publishes a non-empty list.
        for (CreditPackType p : CreditPackType.values()) {
            if (p != CreditPackType.VOUCHER) {
                packs.add(new CreditPack(p));
            }
        }

        packsAdapter = new CreditPackAdapter(packs, this);
        binding.creditsContent.creditsList.setLayoutManager(new LinearLayoutManager(this));
        binding.creditsContent.creditsList.setAdapter(packsAdapter);
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CreditsViewModel.class);
        viewModel.getBalance().observe(this, balanceObserver());
        viewModel.getPurchaseResult().u(this, purchaseObserver());
        viewModel.getLoading().observe(this, loadingObserver());
        viewModel.getPacks().observe(this, packsObserver());
        viewModel.getError().observe(this, errorObserver());
    }

    private void showPurchaseDialog() {
        // The fragment is looked up by its simple class name as a tag; if no such fragment is
        // shown, both the show and hide helpers do nothing.
        Fragment creditsFragment = getSupportFragmentManager().findFragmentByTag(CreditsFragment.class.getSimpleName());

        if (creditsFragment instanceof CreditsFragment) {
            ((CreditsFragment) creditsFragment).showLoading();
        }
    }

    private void hidePurchaseDialog() {
        Fragment creditsFragment = getSupportFragmentManager().findFragmentByTag(CreditsFragment.class.getSimpleName());

        // Hiding is done through onPurchaseSuccess, so that method runs for every false loading
        // value that reaches updateProgress.
        if (creditsFragment instanceof CreditsFragment) {
            ((CreditsFragment) creditsFragment).onPurchaseSuccess();
        }
    }

    /**
     * The built parameters go to the view model, and the validation result comes back through
     * purchaseObserver into finishPurchase.
     */
    private void validatePurchase(Purchase item) {
        PostParameterValidatePurchase params =
                new PostParameterValidatePurchase.Builder()
                        .transactionId(item.d())
                        .product(getProductId(item))
                        .build();
        viewModel.validate(params);
    }

    private String getProductId(Purchase item) {
        return item.f().get(0);
    }

    @Override
    public void onItemClick(int position) {
        // The adapter item at the clicked position decides the action. A voucher pack opens the
        // voucher-code screen, and any other pack opens the purchase screen only if its currency
        // is set. TextUtils.isEmpty treats null and "" alike, so a pack without a currency does
        // nothing when clicked.
        if (packsAdapter.getItem(position).getPack() == CreditPackType.VOUCHER) {
            getSupportActionBar().setTitle(R.string.voucher_code);
            navigator.showInfo(this, getSupportFragmentManager());
        } else if (!TextUtils.isEmpty(packsAdapter.getItem(position).getCurrency())) {
            navigator.showPurchase(this, getSupportFragmentManager(), packsAdapter.getItem(position));
        }
    }

    @Override
    public void onSkuDetailsLoaded(List<? extends SkuDetails> skuDetails, List<? extends Purchase> purchases) {
        // Only the product details are passed on for building packs; the purchases list is not
        // used here.
        viewModel.loadPacks(skuDetails);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Every update goes to BillingHelper, and the balance is then reloaded whatever the result
        // code was.
        billingManager.processPurchases(billingResult, purchases);
        loadCredits();
    }

    @Override
    public void onComplain(String message) {
        Log.d("onComplain", "onComplain" + message);
    }

    @Override
    public void onPurchaseCompleted(BillingResult billingResult, Purchase purchase) {
        if (purchase != null) {
            Log.d("Purchase ", "Purchase getToken " + purchase.d());
        }
        // The loading state is shown before validation starts; purchaseObserver hides it again
        // through finishPurchase.
        showPurchaseDialog();
        validatePurchase(purchase);
    }

    public void launchPurchase(String productId) {
        // Starts the billing flow for the given product id with this activity as host; the result
        // arrives in onPurchasesUpdated.
        billingManager.launchBillingFlow(billingManager.buildFlowParams(productId), this);
    }

    public void reloadCredits() {
        loadCredits();
    }

    /**
     * Counts from a third of the value up to the value, using integer division. Values under 100
     * take 100 ms per credit and larger values take 2000 ms. For example, 30 counts from 10 to 30
     * over 3000 ms, and 250 counts from 83 to 250 over 2000 ms. A value of 0 gives a zero
     * duration, and a negative value gives a negative duration, which setDuration rejects with an
     * exception. The view uses a hardware layer while the animation runs.
     */
    public void animateTextCount(AppCompatTextView target, int value) {
        target.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(value / 3, value);
        int duration;
        if (value < 100) {
            duration = value * 100;
        } else {
            duration = 2000;
        }
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> updateBalanceText(target, animation));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // ValueAnimator.cancel also calls onAnimationEnd after onAnimationCancel, so the
                // hardware layer is dropped whether the animation finishes or is cancelled.
                target.setLayerType(View.LAYER_TYPE_NONE, null);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();

    }
}
