/*
 * Fragment that fills the force-update splash layout with the update-required title, description
 * and button label. Its button hands the current activity to DeepLinkNavigator.rateApp.
 */
package deeplink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.muehlemann.evveria.app.R;

import app.ui.binding.SplashForceAppBinding;
import app.ui2.DeepLinkNavigator;

/**
 * Shown by the start screen when the backend requires a newer app: it says so, and its button
 * opens the app's store page.
 */
public class DeepLinkFragment extends Fragment {

    /**
     * No arguments are set, so there is nothing to restore after recreation.
     */
    public static DeepLinkFragment newInstance() {
        return new DeepLinkFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SplashForceAppBinding binding = SplashForceAppBinding.inflate(inflater, container, false);
        binding.titleText.setText(R.string.update_required_title);
        binding.highlight1Text.setText(R.string.update_required_description);
        binding.updateNowButton.setText(R.string.update_required_button);
        // getActivity is read at tap time, so it is the host at that moment, or null if the
        // fragment has been detached.
        binding.updateNowButton.setOnClickListener(v -> new DeepLinkNavigator().rateApp(getActivity()));
        return binding.getRoot();
    }
}
