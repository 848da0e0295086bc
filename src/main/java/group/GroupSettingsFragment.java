/*
 * Fragment that reads a group id from its arguments and loads that group's cached details once the
 * view exists. It then fills two text views with an admins-or-members label, one for event editing
 * and one for group-info editing. newInstance stores the id under "group_id"; onViewCreated reads
 * it back, runs getGroupDetails on the io scheduler and renders on the main thread.
 */
package group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.model.RoleMember;
import com.evveria.app.data.group.parameter.GetParametersGroup;
import com.muehlemann.evveria.app.R;

import app.group.GetCacheGroupDetailsUseCase;
import app.tour.ShowcaseFragment;
import app.ui.binding.GroupPermissionsBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A group's permissions: who may add and edit events, and who may edit the group's info.
 */
public class GroupSettingsFragment extends ShowcaseFragment {

    /** Set by the component. */
    public GetCacheGroupDetailsUseCase getGroupDetails;

    private GroupPermissionsBinding binding;

    public static GroupSettingsFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        GroupSettingsFragment fragment = new GroupSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleRes() {
        return R.string.permissions;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GroupPermissionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when there are no arguments; instances
        // made by newInstance always have them.
        GetParametersGroup params = new GetParametersGroup.Builder().groupId(requireArguments().getString("group_id")).build();
        // The subscription goes to addDisposable; an error shows the throwable's message, which is
        // null for an exception built without one.
        addDisposable(getGroupDetails.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPermissions, throwable -> showSnackbarSafe(throwable.getMessage())));
    }

    private void showPermissions(Group group) {
        binding.eventsPermissionsValue.setText(describe(group.getAclEditEvents()));
        binding.groupPermissionsValue.setText(describe(group.getAclEditGroupInfo()));
    }

    private static int describe(String acl) {
        // Only a value that RoleMember.enumOf maps to ADMIN gives the admins text; every other
        // value, unknown ones included, shows the members text.
        return RoleMember.enumOf(acl) == RoleMember.ADMIN ? R.string.permission_admins : R.string.permission_members;
    }
}
