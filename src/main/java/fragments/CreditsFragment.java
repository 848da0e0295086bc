/*
 * Shows a credit count from its arguments and a button that opens the credits screen through the
 * injected navigator. The count must come through newInstance, because onCreateView reads it from
 * the arguments and falls back to 0.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tour.ShowcaseFragment;

import app.ui.binding.WelcomeLimitBinding;

public class CreditsFragment extends ShowcaseFragment {

    FragmentNavigator navigator;

    private WelcomeLimitBinding binding;

    private void onBuyClick(@NonNull View view) {
        // Unlike openScanning and openPaywall, this leaves the current activity running.
        navigator.openCredits(getActivity());
    }

    public static CreditsFragment newInstance(final int credits) {

        Bundle args = new Bundle();
        args.putInt("credits_count", credits);

        CreditsFragment fragment = new CreditsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
           @Nullable Bundle savedInstanceState) {
        binding = WelcomeLimitBinding.inflate(inflater);
        binding.textCreditsCount.setText(String.valueOf(getArguments().getInt("credits_count", 0)));
        binding.buttonContactUs.setOnClickListener(this::onBuyClick);
        return binding.getRoot();
    }
}
