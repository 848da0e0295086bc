/*
 * Shows the user's current plan and assigned partner, and routes taps to the plans, manage or
 * partner screens. onViewCreated obtains a PremiumViewModel from the injected factory and observes
 * its subscription map, error text and loading flag. onResume asks it to load the user and, when
 * isTourCompleted() holds, to refresh purchases; onRefresh does the same refresh. Each map
 * received redraws the two texts, records whether a Premium entry was seen, and keeps the partner
 * value that the partner taps pass on.
 */
package app.ui.premium;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.SubscriptionsBinding;

import com.muehlemann.evveria.app.R;

import java.util.HashMap;

import com.github.florent37.viewanimator.ViewAnimator;

import app.plan.PlanTier;

import app.tour.ShowcaseFragment;

import app.usecase.UserRequest;

public class PremiumFragment extends ShowcaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SubscriptionsBinding binding;
    PremiumNavigator navigator;
    ViewModelProvider.Factory viewModelFactory;
    private PremiumViewModel viewModel;

    /**
     * False from each onResume until the first map is rendered; for example, resume, then the user
     * map (no animation), then a purchase-refresh result that fades doneImage in over 1000 ms.
     */
    private boolean hasLoadedSubscription = false;
    /**
     * Set true once a map with a Premium entry is rendered, and decides whether the subscribe taps
     * open the plans list or the manage screen.
     */
    private boolean premiumActive;
    /**
     * Holds the Partner entry as rendered (the view model's comma-joined partner names), "" when a
     * rendered map lacks one, and null before any map arrives; partner taps pass it as the partner
     * code.
     */
    private String selectedPartnerCode;

    private void renderSubscriptionState(HashMap<PlanTier, String> premiumSubscriptions) {
        if (premiumSubscriptions == null)
            return;
        if (!premiumSubscriptions.isEmpty()) {
            // A non-empty map with only a Partner entry skips this block, so the subscription text
            // keeps its previous content.
            if (premiumSubscriptions.containsKey(PlanTier.Premium)) {
                String value;
                // Only the annual and monthly live IDs get a label; any other ID, including the
                // ultra ones the view model can produce, renders with an empty plan name but still
                // sets premiumActive.
                switch (premiumSubscriptions.get(PlanTier.Premium)) {
                    case "evveria_subscription_annual_live":
                        value = getString(R.string.premium) + " (" + getString(R.string.annually) + ")";
                        break;
                    case "evveria_subscription_month_live":
                        value = getString(R.string.premium) + " (" + getString(R.string.monthly) + ")";
                        break;
                    default:
                        value = "";
                }
                binding.subscriptionText.setText(Html.fromHtml(getString(R.string.current_subscription, value)));
                premiumActive = true;
            }
        } else {
            binding.subscriptionText.setText(Html.fromHtml(getString(R.string.current_subscription, getString(R.string.free))));
        }

        String partner = "-";
        selectedPartnerCode = "";
        // Example: {Partner="A, B"} shows "A, B" and stores it as the code; without the key the
        // text shows "-".
        if (premiumSubscriptions.containsKey(PlanTier.Partner)) {
            partner = premiumSubscriptions.get(PlanTier.Partner);
            selectedPartnerCode = premiumSubscriptions.get(PlanTier.Partner);
        }
        binding.partnerText.setText(Html.fromHtml(getString(R.string.partner_assigned, partner)));

        // Animate only on reloads after the first result since resume
        if (hasLoadedSubscription)
            ViewAnimator.animate(binding.doneImage)
                    .fadeIn()
                    .duration(1000)
                    .start();
        hasLoadedSubscription = true;
    }

    private void onSubscriptionChanged(HashMap<PlanTier, String> premiumSubscriptions) {
        renderSubscriptionState(premiumSubscriptions);
    }

    private void setLoading(Boolean loading) {
        binding.refreshLayout.setRefreshing(loading);
    }

    private void onSubscribeClicked(View view) {
        showPlansOrManage();
    }

    private void onSubscribeAnnualClicked(View view) {
        showPlansOrManage();
    }

    private void onSubscribeMonthlyClicked(View view) {
        showPlansOrManage();
    }

    private void onPartnerLogoClicked(View view) {
        navigator.openPartnerSubscription(getActivity(), selectedPartnerCode, null);
    }

    private void onPartnerCodeClicked(View view) {
        navigator.openPartnerSubscription(getActivity(), selectedPartnerCode, null);
    }

    private void onPartnerButtonClicked(View view) {
        navigator.openPartnerSubscription(getActivity(), selectedPartnerCode, null);
    }

    public static PremiumFragment newInstance() {
        Bundle args = new Bundle();
        PremiumFragment fragment = new PremiumFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * All three subscribe taps end here: with premium active the plans list is pushed onto the
     * back stack, otherwise the manage screen is started.
     */
    private void showPlansOrManage() {
        if (premiumActive) {
            navigator.showPlansFragment(getFragmentManager());
        } else {
            navigator.openManagePremium(this, getActivity());
        }
    }

    public void fetchUser() {
        viewModel.loadUser(new UserRequest());
    }

    public void refreshPurchases() {
        viewModel.purchaseSubscription(new UserRequest());
    }

    public Observer<String> createErrorObserver() {
        return new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showToast(message);
            }
        };
    }

    public Observer<HashMap<PlanTier, String>> createSubscriptionObserver() {
        return this::onSubscriptionChanged;
    }

    public Observer<Boolean> createLoadingObserver() {
        return this::setLoading;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 333 opens the plans list; resultCode and data are not
        // inspected.
        if (requestCode == 333) {
            navigator.showPlansFragment(getFragmentManager());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SubscriptionsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        hasLoadedSubscription = false;
        fetchUser();
        // fetchUser runs on every resume, but purchases are refreshed only when the tour check
        // passes.
        if (isTourCompleted()) {
            refreshPurchases();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the same view model outlives view recreation;
        // viewModelFactory must be injected before this point.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PremiumViewModel.class);

        // Observers follow the view's lifecycle, so they stop when the view is destroyed and are
        // added again on the next onViewCreated.
        viewModel.getPremiumSubscriptions().observe(getViewLifecycleOwner(), createSubscriptionObserver());
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), createErrorObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(), createLoadingObserver());

        binding.partnerText.setText(Html.fromHtml(getString(R.string.partner_assigned, "-")));
        binding.subscriptionText.setText(Html.fromHtml(getString(R.string.current_subscription, getString(R.string.free))));

        binding.framePremium.setOnClickListener(this::onSubscribeClicked);
        binding.premiumTitle.setOnClickListener(this::onSubscribeAnnualClicked);
        binding.descPremium.setOnClickListener(this::onSubscribeMonthlyClicked);
        binding.framePartner.setOnClickListener(this::onPartnerLogoClicked);
        binding.descPartner.setOnClickListener(this::onPartnerCodeClicked);
        binding.partnerTitle.setOnClickListener(this::onPartnerButtonClicked);
    }

    @Override
    public void onRefresh() {
        refreshPurchases();
    }
}
