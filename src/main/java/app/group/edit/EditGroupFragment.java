/*
 * Lets the user rename a group from one text field, with a save action in the options menu. The
 * group's id and name arrive as fragment arguments. onCreateView builds EditGroupViewModel through
 * the injected factory and observes its save, loading and error streams. Tapping save checks that
 * the field is not empty, swaps the menu item for a spinner and sends the update. When the view
 * model reports success, the navigator receives the current text. EditGroupFragmentInjector must
 * set navigator and viewModelFactory before onCreateView runs.
 */
package app.group.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.parameter.PostParametersUpdateGroup;

import app.tour.ShowcaseFragment;

import app.group.viewmodel.AppNavigator;

import app.ui.binding.EditNameBinding;

/**
 * purpose: lets the user rename a group
 */
public class EditGroupFragment extends ShowcaseFragment {

    //region Members
    private EditNameBinding binding;
    AppNavigator navigator;
    ViewModelProvider.Factory viewModelFactory;
    private EditGroupViewModel viewModel;
    private String groupId;
    private String groupName;
    //endregion

    //region Lifecycle
    @Override
    public int getTitleRes() {return 0;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments were set through newInstance. A missing key falls back to an empty
        // string.
        groupName = getArguments().getString("name_group", "");
        groupId = getArguments().getString("group_id", "");
        // Needed so that selecting the save item reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditNameBinding.inflate(inflater);
        // The view model is scoped to this fragment, so an update still running survives a
        // configuration change.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EditGroupViewModel.class);
        // The observers are bound to the view lifecycle. They stop when the view is destroyed and
        // are registered again on the next onCreateView.
        viewModel.getSavedEvent().observeEvent(getViewLifecycleOwner(), saveObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(),invalidateMenuObserver());
        viewModel.getError().observe(getViewLifecycleOwner(),messageObserver());
        navigator.setActionBarTitle(getActivity(), groupName);
        binding.editGroupTitle.setText(groupName);
        return binding.getRoot();
    }
    //endregion

    //region Observers and Callbacks
    public static EditGroupFragment newInstance(Fragment listener, String groupName, String groupId ) {
        Bundle arguments = new Bundle();
        EditGroupFragment fragment = new EditGroupFragment();
        arguments.putString("group_id", groupId);
        arguments.putString("name_group", groupName);
        fragment.setArguments(arguments);
        // Registers the caller as target fragment with a fixed request code.
        fragment.setTargetFragment(listener, 346);
        return fragment;
    }

    private void invalidateMenu(Boolean show) {
        // The flag is ignored. Any change of the loading state just asks the activity to rebuild
        // its options menu.
        getActivity().invalidateOptionsMenu();
    }

    private void onSaveRequested(Void ignored) {
        // Reads the field when success arrives, so the returned name includes any edits made while
        // the request was running.
        navigator.returnGroupName(this, getActivity(), binding.editGroupTitle.getText().toString());
    }

    private Observer<Void> saveObserver() {
        return new Observer<Void>() {
             @Override
             public void onChanged(Void ignored) {
                 onSaveRequested(ignored);
             }
         };
    }

    private Observer<Boolean> invalidateMenuObserver() {
        return new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                invalidateMenu(show);
            }
        };
    }

    private Observer<String> messageObserver() {
        return new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showToast(message);
            }
        };
    }
    //endregion

    //region Helper
    private void submitGroup() {
        final PostParametersUpdateGroup params = new PostParametersUpdateGroup.Builder().id(groupId).name(binding.editGroupTitle.getText().toString()).build();
        viewModel.updateGroup(params);
    }

    private boolean isTitleValid() {
        // Only an empty field fails. A name made only of spaces passes.
        if (TextUtils.isEmpty(binding.editGroupTitle.getText().toString())) {
            binding.inputGroupTitle.setError(getString(R.string.event_title_error));
            binding.inputGroupTitle.setErrorEnabled(true);
            return false;
        }
        return true;
    }
    //endregion

    //region options menu
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                if (isTitleValid()) {
                    try {
                        ProgressBar progressBar = new ProgressBar(getContext());
                        item.setActionView(progressBar);
                        // The spinner may have no layout params yet. Any exception here is caught,
                        // and the save still goes ahead without the spinner. The height is in
                        // pixels.
                        progressBar.getLayoutParams().height = 60;
                    } catch (Exception e) {
                    }
                    submitGroup();
                }
                // The save item is reported as handled even when validation fails, so the event
                // goes no further.
                return true;
        }
        // Other items return false, so other handlers may process them.
        return false;
    }
    //endregion
}
