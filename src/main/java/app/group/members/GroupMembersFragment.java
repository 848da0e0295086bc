/*
 * Shows a group's member list and routes its button clicks. onViewCreated reads the group id from
 * the arguments and gets the view model from the injected factory. It then observes the group
 * LiveData, attaches the epoxy controller to the recycler and starts a cached load. Each group the
 * view model emits updates the controller and the action bar title. Share, manage and invite
 * clicks go through GroupActions. An OK result for request 326 from the add-members screen
 * triggers a refresh that uses the other use case. groupActions and viewModelFactory are set by
 * GroupMembersFragmentInjector and must be present before onViewCreated.
 */
package app.group.members;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersGroup;
import com.evveria.app.ui.group.details.sections.pdf.model.SendPDFConfig;
import com.evveria.app.ui.group.members.epoxy.controllers.InviteGroupController;

import app.tour.ShowcaseFragment;

import app.util.AppPreferences;

import app.ui.binding.InviteGroupMembersBinding;

import app.ui.invitemembers.InviteGroupMembersListener;

public class GroupMembersFragment extends ShowcaseFragment implements InviteGroupMembersListener
{

    private InviteGroupMembersBinding binding;

    AppPreferences router;
    GroupActions groupActions;


    private GroupMembersViewModel viewModel;
    ViewModelProvider.Factory viewModelFactory;

    private InviteGroupController controller;
    private String groupId;
    /**
     * Null until the first emission reaches onGroupLoaded. Anything that reads group before then,
     * such as onInviteClicked, depends on a load having finished.
     */
    private Group group;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, and only request 326 (add members) is handled.
        // The share-link result under 325 goes to the activity instead.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 326:
                reloadMembers();
                break;
        }
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        binding = InviteGroupMembersBinding.inflate(inflater);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Expects the arguments bundle set by newInstance; the id is stored under the same
        // "group_id" key used there.
        groupId = getArguments().getString("group_id", null);

        // The provider is scoped to this fragment, so the same view model, and its last emitted
        // group, survives the view being recreated.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GroupMembersViewModel.class);
        // Tied to the view lifecycle so the observer is removed in onDestroyView. A new view then
        // receives the latest group again when it re-observes.
        viewModel.getGroupLiveData().observe(getViewLifecycleOwner(), groupObserver());

        binding.inviteGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        // On first creation group is still null; the controller receives real data later through
        // updateGroup in onGroupLoaded.
        controller = new InviteGroupController(group, getContext(), this);
        controller.setContext(getContext());
        binding.inviteGroup.setController(controller);
        binding.inviteGroup.requestModelBuild();

        // Called after the observer is registered, so the emitted group reaches onGroupLoaded.
        // This path uses the cached-details use case.
        loadGroup();
    }

    @Override public void onCodeLongClicked(String code)
    {
        groupActions.copyToClipboard(getActivity(), code);
    }


    private void loadGroup()
    {
        GetParametersGroup params = new GetParametersGroup.Builder().groupId(groupId).build();
        viewModel.loadMembers(params);
    }
    /**
     * Null groups are ignored. For a group with 3 members, the title becomes the members plural
     * for quantity 3, formatted with "3". A null or empty list falls back to the plain members
     * string.
     */
    private void onGroupLoaded(Group group) {
        if (group == null) {
            return;
        }
        this.group = group;

        controller.updateGroup(this.group);
        if (this.group.getMembers() != null && this.group.getMembers().size() > 0) {
            String membersText = getResources()
                .getQuantityString(R.plurals.members, this.group.getMembers().size(),
                    String.valueOf(this.group.getMembers().size()));
            groupActions.setActionBarTitle(getActivity(), membersText);
        }
        else {
            groupActions.setActionBarTitle(getActivity(), R.string.members);
        }
    }

    /**
     * Unlike loadGroup, this goes through refreshMembers and the load-details use case, so new
     * members added on the invite screen appear.
     */
    private void reloadMembers()
    {
        GetParametersGroup params = new GetParametersGroup.Builder().groupId(groupId).build();
        viewModel.refreshMembers(params);
    }
    public static GroupMembersFragment newInstance(String groupId)
    {
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        GroupMembersFragment ret = new GroupMembersFragment();
        ret.setArguments(args);

        return ret;
    }



    /**
     * Returns 0 instead of a resource id; the action bar title is set from onGroupLoaded.
     */
    @Override
    public int getTitleRes() {
        return 0;
    }

    private Observer<Group> groupObserver() {
        return group -> {
            onGroupLoaded(group);
        };
    }

    @Override public void onShareClicked()
    {
        groupActions.openShareLink(getActivity(), groupId);
    }

    @Override public void onManageClicked() {
        SendPDFConfig.Builder.newBuilder()
            .setCopies(SendPDFConfig.defaultCopies)
            .setFileName(groupId)
            .build();
        // Shows the send-PDF screen through the activity's fragment manager, which holds
        // R.id.container. The options menu is then invalidated so it is rebuilt for that screen.
        groupActions.openSendPdf(getActivity().getSupportFragmentManager(), getActivity(), groupId);
        getActivity().invalidateOptionsMenu();

    }

    /**
     * Needs a loaded group, since id, name and invitation code are read from it to build the
     * invite.
     */
    @Override public void onInviteClicked()
    {
        groupActions.shareInvite(getActivity(), this, group.getId(), group.getName(),
            group.getInvitation_code());
    }

}
