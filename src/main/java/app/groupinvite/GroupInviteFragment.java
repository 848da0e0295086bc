/*
 * Shows a group's name, image and invite link, with a horizontal row of share and copy actions for
 * that link. The group id travels in the argument bundle from newInstance, is read in onCreate,
 * and is sent to GroupViewModel from onViewCreated. The loaded group comes back through a LiveData
 * observer into showGroup, which stores it for later clicks. Clicks do nothing until a group has
 * arrived, and both injected fields must be set before the view is created.
 */
package app.groupinvite;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.LinkActionAdapter;
import app.tour.ItemListAdapter;
import app.tour.ShowcaseFragment;
import app.ui.binding.FragmentShareLinkBinding;

import com.bumptech.glide.Glide;
import com.evveria.app.data.base.LinkAction;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupInviteFragment extends ShowcaseFragment implements app.tour.SectionedAdapter.Listener {

    /**
     * Bundle key written by newInstance and read by onCreate; both must use this same constant.
     */
    private static final String GROUP_ID_KEY = "group_id";
    /**
     * Set by GroupInviteFragmentInjector and read in onViewCreated, so it must be injected before
     * the view is created.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Injected the same way; used only when an action is clicked.
     */
    GroupInviteNavigator navigator;
    private String groupId;
    private FragmentShareLinkBinding binding;
    private LinkActionAdapter adapter;
    private GroupViewModel viewModel;
    /**
     * Null until showGroup receives a group; onItemClick returns early while it is null.
     */
    private Group group;
    private String joinUrl;
    /**
     * Circle-crop options built once in onViewCreated and reused for each image load in showGroup.
     */
    private com.bumptech.glide.request.RequestOptions imageOptions;

    /**
     * The id goes into the arguments rather than a field, so the framework restores it when it
     * recreates the fragment.
     */
    public static GroupInviteFragment newInstance(String groupId) {
        final Bundle args = new Bundle();
        final GroupInviteFragment fragment = new GroupInviteFragment();
        args.putString(GROUP_ID_KEY, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key yields an empty string instead of null, so the fetch and the link template
        // receive "" as the id.
        groupId = getArguments().getString(GROUP_ID_KEY, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShareLinkBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The insertion order fixes adapter positions: 0 is SHARE and 1 is COPY, which onItemClick
        // maps back through adapter.getItem.
        final List<LinkAction> actions = new ArrayList<>();
        actions.add(LinkAction.SHARE);
        actions.add(LinkAction.COPY);
        adapter = new LinkActionAdapter(actions, this);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerShareActions.setLayoutManager(manager);
        binding.recyclerShareActions.setAdapter(adapter);
        imageOptions = com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        // Scoped to this fragment, so the same view model outlives configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GroupViewModel.class);
        // Observers are bound to the view lifecycle, so they stop receiving once the view is
        // destroyed.
        viewModel.getGroupLiveData().observe(getViewLifecycleOwner(), groupObserver());
        viewModel.getErrorEvents().observeEvent(getViewLifecycleOwner(), errorMessageObserver());
        // Runs on every view creation, so coming back from the back stack starts a new fetch.
        loadGroup();
    }

    private void onErrorMessage(String message) {
        showToast(message);
    }

    private void showGroup(Group group) {
        // A null value leaves both the screen and the stored group unchanged.
        if (group == null) {
            return;
        }
        this.group = group;
        binding.textShareGroupName.setText(group.getName());
        // An empty or null join URL falls back to the template with groupId and then the
        // invitation code in its two %s slots, e.g. id=42&invitation_code=abc.
        joinUrl = TextUtils.isEmpty(group.getJoinUrl()) ?
                String.format("https://groups.example/group/join?id=%s&invitation_code=%s", groupId, group.getInvitation_code()) : group.getJoinUrl();
        binding.textShareGroupLink.setText(joinUrl);
        if (!TextUtils.isEmpty(group.getImage())) {
            final Context context = getContext();
            // The image request starts only when the base class reports the context usable;
            // otherwise the image view keeps its current content.
            if (ShowcaseFragment.isContextAlive(context)) {
                // The placeholder shows until the load finishes, and DiskCacheStrategy.ALL caches
                // both the fetched data and the cropped result.
                Glide.with(context).load(group.getImage()).apply(imageOptions.placeholder(
                        2131231321)).apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(binding.imageShareGroup);
            }
        }
    }

    /**
     * Only the group id is set on the parameters.
     */
    private void loadGroup() {
        final GetParametersGroup parameters = new GetParametersGroup.Builder()
                .groupId(groupId)
                .build();
        viewModel.fetchGroup(parameters);
    }

    private Observer<String> errorMessageObserver() {
        return this::onErrorMessage;
    }

    private Observer<Group> groupObserver() {
        return this::showGroup;
    }

    @Override
    public void onItemClick(int position) {
        // The invite link needs a loaded group and a valid action position
        if (group == null || adapter.getItems().size() <= position) {
            return;
        }
        // With two actions, position 2 or higher has already returned above.
        final LinkAction action = adapter.getItem(position);
        // Recomputed with the same rule as showGroup, so COPY uses the link of the group currently
        // stored.
        joinUrl = group == null || TextUtils.isEmpty(group.getJoinUrl()) ?
                String.format("https://groups.example/group/join?id=%s&invitation_code=%s", groupId, group.getInvitation_code()) : group.getJoinUrl();
        switch (action) {
            case SHARE:
                // SHARE passes the id and invitation code rather than the composed joinUrl.
                navigator.shareInviteLink(getActivity(), groupId, group.getInvitation_code(), false);
                break;
            case COPY:
                navigator.copyToClipboard(getActivity(), joinUrl);
                break;
            default:
                // Returning here skips tracking, so only SHARE and COPY log the event, both under
                // the same event name.
                return;
        }
        tracker.trackEvent("group_invite_link_copied");
    }

}
