/*
 * Shows a credit count taken from its arguments and a continue button that opens scanning for the
 * chosen group. newInstance stores the credits under credits_count and the AddEventsTo value under
 * chose_group. onCreateView reads the credits, defaulting to 0, and the click passes the stored
 * choice to the navigator, which also finishes the host activity.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tour.ShowcaseFragment;

import app.ui.binding.WelcomePremiumBinding;

import com.evveria.app.ui.events.models.AddEventsTo;

public class AddEventsFragment extends ShowcaseFragment {

    /**
     * Assigned by AddEventsFragmentInjector; it must be set before the button can be clicked.
     */
    FragmentNavigator navigator;

    private WelcomePremiumBinding binding;

    private void onAddClick(@NonNull View view) {
        navigator.openScanning(getActivity(), this, getArguments().getParcelable("chose_group"));
    }

    public static AddEventsFragment newInstance(final int credits, final AddEventsTo chosenId) {

        Bundle args = new Bundle();
        args.putInt("credits_count", credits);
        args.putParcelable("chose_group", chosenId);

        AddEventsFragment fragment = new AddEventsFragment();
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
        binding = WelcomePremiumBinding.inflate(inflater);
        binding.textWelcomeCreditsCount.setText(String.valueOf(getArguments().getInt("credits_count", 0)));
        binding.buttonContinue.setOnClickListener(this::onAddClick);
        return binding.getRoot();
    }
}
