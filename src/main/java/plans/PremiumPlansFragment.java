/*
 * Fragment that inflates the subscription-details layout and wires its two buttons. Manage hands
 * this fragment and its activity to the navigator, and upgrade starts PaywallActivityV2 on top of
 * the current screen.
 */
package plans;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evveria.app.ui.main.preferences.premium.PaywallActivityV2;

import app.tour.ShowcaseFragment;
import app.ui.binding.PremiumSubscriptionDetailsBinding;
import app.ui.premium.PremiumNavigator;

/**
 * The plan of a user who already has Premium (opened from PremiumFragment): manage the
 * subscription, or change the plan on the paywall.
 */
public class PremiumPlansFragment extends ShowcaseFragment {

    /**
     * Not set in this class; it must be assigned before the manage button is tapped.
     */
    public PremiumNavigator navigator;

    public static PremiumPlansFragment newInstance() {
        PremiumPlansFragment fragment = new PremiumPlansFragment();
        // An empty bundle, so getArguments returns a bundle for instances made here.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getTitleRes() {
        // 0 is not a valid resource id, so no title string is named.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PremiumSubscriptionDetailsBinding binding = PremiumSubscriptionDetailsBinding.inflate(inflater, container, false);
        binding.buttonManageSubscriptions.setOnClickListener(v -> navigator.openManagePremium(this, getActivity()));
        binding.buttonUpgradeSubscriptions.setOnClickListener(v -> startActivity(new Intent(getActivity(), PaywallActivityV2.class)));
        return binding.getRoot();
    }
}
