/*
 * Shows the user's partner code, first from the arguments and then from what PartnerCodeViewModel
 * fetches each time the fragment resumes. Deleting goes through a ConfirmSheet: its result
 * triggers the view model's removal request. The removal message is then shown as a toast and the
 * activity is closed. Other taps go back or open the enter-code screen through the injected
 * navigator, which must be set, along with viewModelFactory, before onViewCreated runs.
 */
package partner.code;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.muehlemann.evveria.app.R;

import com.github.florent37.viewanimator.ViewAnimator;
import app.partner.PartnerCodeNavigator;
import app.tour.ShowcaseFragment;
import app.ui.binding.PartnerStep2Binding;
import app.ui.sheet.ConfirmSheet;
import app.usecase.UserRequest;

public class PartnerCodeFragment extends ShowcaseFragment {

    /**
     * Set from outside by PartnerCodeFragmentInjector; handles going back, the enter-code screen
     * and closing the activity.
     */
    PartnerCodeNavigator navigator;
    ViewModelProvider.Factory viewModelFactory;

    private PartnerStep2Binding binding;
    private PartnerCodeViewModel viewModel;

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PartnerStep2Binding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the codes on every resume, not only once, so returning from another screen
        // refreshes the text.
        loadPartnerCode();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(PartnerCodeViewModel.class);
        // Fetched codes overwrite the argument text set just below once they arrive.
        viewModel.getPartnerCodes().observeEvent(getViewLifecycleOwner(), partnerCodesObserver());
        viewModel.getRemovalMessage().observeEvent(getViewLifecycleOwner(), removalObserver());

        // Falls back to an empty string when the argument is missing; this text shows until the
        // first fetch arrives.
        final String partnerCode = getArguments().getString("partner_code", "");
        binding.textCode.setText(partnerCode);

        // Half-second fade-in of the logo each time the view is created.
        ViewAnimator.animate(binding.imagePartnerLogo).fadeIn().duration(500L).start();

        binding.frameDescPremium.setOnClickListener(this::onBackClicked);
        binding.frameDescPremium.setOnClickListener(this::onDoneClicked);
        binding.framePremium.setOnClickListener(this::onCloseClicked);
        binding.textEnterOtherCode.setOnClickListener(this::onEnterCodeClicked);
        binding.textDeleteCode.setOnClickListener(this::onDeleteClicked);
    }

    private void onBackClicked(final View view) {
        navigator.goBack(getActivity());
    }

    private void onDoneClicked(final View view) {
        navigator.goBack(getActivity());
    }

    private void onCloseClicked(final View view) {
        navigator.goBack(getActivity());
    }

    private void onEnterCodeClicked(final View view) {
        navigator.showEnterCode(getFragmentManager());
    }

    @Override
    public boolean isTourEnabled() {
        // Finishes the host activity whenever this is called, then reports true.
        getActivity().finish();
        return true;
    }

    private void onDeleteClicked(final View view) {
        showDeleteDialog();
    }

    private void loadPartnerCode() {
        viewModel.generatePartnerCode(new UserRequest());
    }

    private Observer<Void> refreshObserver() {
        return this::onRefreshClicked;
    }

    private Observer<String> removalObserver() {
        return this::onPartnerCodeRemoved;
    }

    private Observer<String> partnerCodesObserver() {
        return new Observer<String>() {
            @Override
            public void onChanged(String s) {

                // The string is already joined by the view model, for example "A1, B2", so it is
                // shown as is.
                binding.textCode.setText(s);
            }
        };
    }

    private void onRefreshClicked(Void aVoid) {
        // Runs when the confirm sheet reports a result; if isTourCompleted returns false, only a
        // toast is shown and no removal is sent.
        if (!isTourCompleted()) {
            showToastRes(R.string.internet_connection);
            return;
        }

        requestPartnerCode();
    }

    private void onPartnerCodeRemoved(String message) {
        showToast(message);
        // The activity closes after each successful removal, right after the toast.
        navigator.closeActivity(getActivity());
    }

    private void showDeleteDialog() {
        ConfirmSheet confirmSheet = ConfirmSheet.newInstanceWithTitle(getString(R.string.title_dialog_delete_code));
        // The sheet's result is observed with the view lifecycle owner, so this observer goes away
        // with this fragment's view.
        confirmSheet.getShareResult().observeEvent(getViewLifecycleOwner(), refreshObserver());
        confirmSheet.show(getChildFragmentManager(), confirmSheet.getClass().getSimpleName());
    }

    public void requestPartnerCode() {
        // Success comes back through getRemovalMessage and onPartnerCodeRemoved.
        viewModel.removePartnerCode(new UserRequest());
    }

    /**
     * Stores the code under partner_code, which onViewCreated reads, and isNew under partner_new.
     */
    public static PartnerCodeFragment newInstance(final String code, final boolean isNew) {
        Bundle args = new Bundle();
        PartnerCodeFragment fragment = new PartnerCodeFragment();
        args.putString("partner_code", code);
        args.putBoolean("partner_new", isNew);
        fragment.setArguments(args);
        return fragment;
    }

}
