/*
 * Shows a subscribe button that opens the paywall through the injected navigator, which then
 * finishes the host activity. It takes no arguments and returns 0 as its title resource.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tour.ShowcaseFragment;

import app.ui.binding.WelcomeFreeBinding;

public class PremiumFragment extends ShowcaseFragment {

    FragmentNavigator navigator;

    private WelcomeFreeBinding binding;

    private void onUpgradeClick(@NonNull View view) {
        navigator.openPaywall(getActivity());
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
           @Nullable Bundle savedInstanceState) {
        binding = WelcomeFreeBinding.inflate(inflater);
        binding.buttonSubscribe.setOnClickListener(this::onUpgradeClick);
        return binding.getRoot();
    }
}
