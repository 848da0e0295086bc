/*
 * Screen where the user enters an invitation code to join a group. The code is sent from either
 * the join button or the save menu item; both build PostParametersJoinGroup and call
 * JoinGroupViewModel.joinGroup. The fragment observes the ViewModel: a returned Group opens group
 * details through the navigator, an error string is shown as a toast, and loading turning false
 * rebuilds the options menu. viewModelFactory and navigator are set by JoinGroupFragmentInjector;
 * the factory must be in place before onViewCreated runs.
 */
package app.joingroup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.PostParametersJoinGroup;

import app.tour.ShowcaseFragment;

import app.ui.binding.JoinGroupBinding;

public class JoinGroupFragment extends ShowcaseFragment {

    ViewModelProvider.Factory viewModelFactory;
    GroupNavigator navigator;
    private JoinGroupBinding binding;
    private JoinGroupViewModel viewModel;


    /**
     * Checks the join code field: an empty code puts the error text on inputJoinCode and returns
     * false.
     */
    private boolean isFirstNameValid() {
        if (TextUtils.isEmpty(binding.editJoinCode.getText().toString())) {
            binding.inputJoinCode.setError(getString(R.string.first_name_error));
            binding.inputJoinCode.setErrorEnabled(true);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Required for onOptionsItemSelected to receive the save item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = JoinGroupBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_save) {

            // While isTourCompleted is false the submit is refused with a toast, and the item
            // still counts as handled.
            if (!isTourCompleted()) {
                showToastRes(R.string.internet_connection);
                return true;
            }

            // The join button path in onJoinClick goes straight to submitJoinRequest, skipping
            // both this check and the isTourCompleted check.
            if (isFirstNameValid()) {
                // The spinner replaces the item's action view and stays until loading becomes
                // false and refreshOptionsMenu rebuilds the menu.
                final ProgressBar progressView = new ProgressBar(getContext());
                item.setActionView(progressView);
                final ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
                layoutParams.height = 60;

                // Submit form
                submitJoinRequest();
            }
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ViewModelProvider viewModelProvider = new ViewModelProvider(this, viewModelFactory);
        viewModel = viewModelProvider.get(JoinGroupViewModel.class);

        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and re-registered on the next onViewCreated.
        viewModel.getGroup().observeEvent(getViewLifecycleOwner(), groupObserver());
        viewModel.getErrorMessage().observeEvent(getViewLifecycleOwner(), messageObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(), loadingObserver());

        // Touching the field clears the error; returning v.onTouchEvent keeps the field's normal
        // touch handling.
        binding.editJoinCode.setOnTouchListener((view1, motionEvent) -> onInviteCodeTouch(view1, motionEvent));

        binding.buttonJoin.setOnClickListener(this::onJoinClick);

    }

    private boolean onInviteCodeTouch(final View v, final MotionEvent event) {
        binding.inputJoinCode.setErrorEnabled(false);
        return v.onTouchEvent(event);
    }

    private void onJoinClick(View view) {
        submitJoinRequest();
    }

    private void submitJoinRequest() {
        PostParametersJoinGroup params = new PostParametersJoinGroup.Builder().invitationCode(
                binding.editJoinCode.getText().toString()).build();
        // The text is sent exactly as typed, with no trimming.
        viewModel.joinGroup(params);
    }

    public static JoinGroupFragment newInstance() {
        final Bundle args = new Bundle();
        final JoinGroupFragment fragment = new JoinGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Observer<String> messageObserver() {
        return message -> showMessage(message);
    }

    private Observer<Group> groupObserver() {
        return homeGroup -> openGroup(homeGroup);
    }

    private void showMessage(String message) {
        navigator.showToastText(getContext(), message);
    }

    private void openGroup(Group group) {
        // The group id becomes the group_id extra, and openGroupDetails also finishes the hosting
        // activity.
        navigator.openGroupDetails(getActivity(), group.getId());
    }

    private Observer<Boolean> loadingObserver() {
        return aBoolean -> refreshOptionsMenu(aBoolean);
    }

    private void refreshOptionsMenu(Boolean loading) {
        // Only a false value acts; true leaves the spinner set in onOptionsItemSelected in place.
        if (!loading) {
            // rebuild the menu so the progress action view is dropped
            getActivity().invalidateOptionsMenu();
        }
    }
}
