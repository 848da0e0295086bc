/*
 * Edits a group's text and saves it. onCreate reads the group id and current name from the
 * arguments that newInstance writes. onCreateView fills the field and subscribes to the view
 * model's loading, error and save-success streams. The save menu item shows a progress bar and
 * passes the id and field text to GroupEditViewModel.saveGroup. On success the field text goes
 * back through the navigator. GroupEditFragmentInjector writes the navigator and factory fields,
 * and they must be set before onCreateView.
 */
package groupedit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.parameter.PostParametersUpdateGroup;

import app.group.viewmodel.AppNavigator;
import app.tour.ShowcaseFragment;
import app.ui.binding.EditDescriptionBinding;

public class GroupEditFragment extends ShowcaseFragment {
    private GroupEditViewModel viewModel;
    private EditDescriptionBinding binding;
    private String groupName;
    private String groupId;

    /**
     * Set by GroupEditFragmentInjector and used only after a save succeeds.
     */
    AppNavigator navigator;

    /**
     * Set by GroupEditFragmentInjector; onCreateView builds the view model with it.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * The flag is not read: every change in loading state only asks the activity to rebuild its
     * options menu.
     */
    private void invalidateMenu(Boolean isLoading) {
        getActivity().invalidateOptionsMenu();
    }

    private void showError(String error) {
        this.showToast(error);
    }

    private void onSaved(Void event) {
        navigator.returnGroupName(this, getActivity(), binding.editGroupTitle.getText().toString());
    }

    /**
     * Clears the title error as soon as the field is touched, then passes the event to the field
     * itself so its normal touch handling still runs; the return value reports whether the event
     * was consumed.
     */
    private boolean onDescriptionTouch(View view, MotionEvent event) {
        binding.inputGroupTitle.setErrorEnabled(false);
        return binding.editGroupTitle.onTouchEvent(event);
    }

    /**
     * The keys written here are the same ones onCreate reads back, and the caller becomes the
     * target fragment with a fixed request code.
     */
    public static GroupEditFragment newInstance(Fragment targetFragment, String name, String groupId) {
        Bundle args = new Bundle();
        GroupEditFragment fragment = new GroupEditFragment();
        args.putString("group_id", groupId);
        args.putString("name_group", name);
        fragment.setArguments(args);
        fragment.setTargetFragment(targetFragment, 347);
        return fragment;
    }

    private Observer<Boolean> menuObserver() {
        return loading -> invalidateMenu(loading);
    }

    private Observer<String> errorObserver() {
        return error -> showError(error);
    }

    private Observer<Void> savedObserver() {
        return event -> onSaved(event);
    }


    /**
     * The id comes from the arguments and the description from the field text as it is at the
     * moment of saving.
     */
    private void saveGroup() {
        PostParametersUpdateGroup group = new PostParametersUpdateGroup.Builder()
                .id(groupId)
                .description(binding.editGroupTitle.getText().toString())
                .build();
        viewModel.saveGroup(group);
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get arguments
        Bundle args = this.getArguments();
        groupName = args.getString("name_group", "");
        groupId = args.getString("group_id", "");

        this.setHasOptionsMenu(true);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        binding = EditDescriptionBinding.inflate(inflater);

        // Observers are bound to the view lifecycle owner, so they stop when the view is destroyed
        // and are added again when the view is recreated.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GroupEditViewModel.class);
        viewModel.getErrorMessage().observeEvent(getViewLifecycleOwner(), errorObserver());
        viewModel.getSaveSuccess().observeEvent(getViewLifecycleOwner(), savedObserver());
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), menuObserver());
        super.onCreateView(inflater, container, savedInstanceState);

        binding.editGroupTitle.setText(groupName);
        binding.editGroupTitle.setOnTouchListener((view, event) -> onDescriptionTouch(view, event));
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the save item is handled here; returning false lets other handlers process any
        // other item.
        if (item.getItemId() == R.id.action_save) {
            hideKeyboardFor(binding.editGroupTitle);
            // Loading Indicator
            try {
                // Any exception while setting up the progress indicator is dropped so the save
                // still runs; the height of 60 is in pixels.
                ProgressBar b = new ProgressBar(getContext());
                item.setActionView(b);
                b.getLayoutParams().height = 60;
            } catch (Exception e) {
            }

            saveGroup();
            return true;
        }
        return false;
    }

}
