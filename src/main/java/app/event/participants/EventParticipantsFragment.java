/*
 * Shows the participants of one event in a swipe-to-refresh list with sticky headers, and lets the
 * user add or delete them. The event id travels in the arguments built by newInstance and is read
 * back in onCreate. onCreateView builds EventParticipantsViewModel through the injected factory,
 * subscribes to its error, loading and member streams, and then starts the first load; each swipe
 * reloads with the same id. A delete opens a confirmation sheet whose result removes the row
 * locally and, for rows that have an id, asks the view model to delete it on the server. The
 * navigator and factory fields are read without null checks, so EventParticipantsInjector must set
 * them before the view is created.
 */
package app.event.participants;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterDeleteParticipant;

import app.adapters.EventMemberAdapter;
import app.functions.ValueCallback;
import app.participants2.EventParticipantsNavigator;
import app.tour.ItemAction;
import app.tour.ShowcaseFragment;
import app.ui.binding.EventParticipantsBinding;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import app.ui.sheet.ConfirmSheet;

import java.util.ArrayList;
import java.util.List;

public class EventParticipantsFragment extends ShowcaseFragment
        implements ValueCallback<ItemAction>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-private so EventParticipantsInjector can assign it; it is used once per onCreateView
     * to obtain the view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    EventParticipantsNavigator navigator;

    private EventParticipantsBinding binding;

    private EventMemberAdapter adapter;

    private EventParticipantsViewModel viewModel;

    private String eventId;

    /**
     * The id is stored under "event_id", the same key onCreate reads. A fragment built without
     * these arguments has a null getArguments() and fails in onCreate.
     */
    public static EventParticipantsFragment newInstance(String eventId) {
        Bundle arguments = new Bundle();
        arguments.putString("event_id", eventId);
        EventParticipantsFragment eventParticipantsFragment = new EventParticipantsFragment();
        eventParticipantsFragment.setArguments(arguments);
        return eventParticipantsFragment;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // A missing key yields "" rather than null, so later loads and delete parameters always
        // receive a non-null id.
        eventId = getArguments().getString("event_id", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = EventParticipantsBinding.inflate(inflater);
        // The view model is scoped to this fragment, so a view recreated while the fragment lives
        // gets the same view model back.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(EventParticipantsViewModel.class);

        viewModel.getErrorMessage().observeEvent(getViewLifecycleOwner(), this::showToast);

        viewModel.getLoading().observe(getViewLifecycleOwner(), refreshingObserver());

        // Members arrive through observeEvent, as errors do; the adapter only changes when a
        // non-null list arrives.
        viewModel.getMembers().observeEvent(getViewLifecycleOwner(), membersObserver());

        // The adapter starts empty, and the sticky-header decoration reads its headers from this
        // same adapter, so both must share the instance.
        adapter = new EventMemberAdapter(new ArrayList<>(), this);
        StickyRecyclerHeadersDecoration dividerDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerEventParticipants.addItemDecoration(dividerDecoration);

        binding.recyclerEventParticipants.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerEventParticipants.setAdapter(adapter);

        // This runs on every view creation, not only the first, so returning to this screen
        // fetches the list again.
        loadParticipants(eventId);

        binding.swipeEventParticipants.setOnRefreshListener(this);
        return binding.getRoot();

    }

    private void loadParticipants(String id) {
        viewModel.loadParticipants(id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Other menu items return false so the host can still handle them.
        if (id != R.id.action_add_event_participant) {
            return false;
        }
        navigator.showAddParticipantsFragment(getActivity(), getFragmentManager(), eventId);
        return true;
    }

    private Observer<String> openProfileObserver() {
        return this::openMemberProfile;
    }

    private Observer<List<EventMember>> membersObserver() {
        return this::showMembers;
    }

    private Observer<Boolean> refreshingObserver() {
        return this::setRefreshing;
    }

    /**
     * The position is captured when the sheet opens, not when the user confirms.
     */
    private Observer<Void> deleteObserver(int position) {
        return (result) -> onDeleteConfirmed(position, result);
    }

    /**
     * The size check skips the confirmation if the list shrank in the meantime; for example,
     * position 4 on a 3-row list does nothing. A row with an empty id is only removed from the
     * adapter and is never sent to the server.
     */
    private void onDeleteConfirmed(int position, Void result) {
        if (adapter.getItems().size() > position) {
            if (!TextUtils.isEmpty(adapter.getItem(position).getId())) {
                deleteParticipant(adapter.getItem(position).getId());
            }
            adapter.removeItem(position);
        }
    }

    @Override
    public void accept(final ItemAction action) {
        switch (action) {
            case DELETE:
                // Both actions are refused with the same toast until isTourCompleted returns true.
                if (!isTourCompleted()) {
                    showToastRes(R.string.internet_connection);
                    return;
                }
                // getItem supplies the adapter position that the confirmation later removes.
                showDeleteDialog(action.getItem());
                break;
            case ADD:
                if (!isTourCompleted()) {
                    showToastRes(R.string.internet_connection);
                    return;
                }
                navigator.showAddParticipantsFragment(getActivity(), getFragmentManager(),
                        eventId);
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadParticipants(eventId);
    }

    /**
     * Only false values reach the view, so the spinner is cleared when loading ends but is never
     * started here; it appears only through the user's own swipe.
     */
    private void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            binding.swipeEventParticipants.setRefreshing(refreshing);
        }
    }

    /**
     * A null list is ignored, and the rows already shown stay.
     */
    private void showMembers(List<EventMember> members) {
        if (members != null) {
            adapter.setItems(members);
        }
    }

    private void openMemberProfile(String name) {
        navigator.openMemberProfile(getContext(), name);
    }

    private void showDeleteDialog(int position) {
        ConfirmSheet sheet =
                ConfirmSheet.newInstanceWithTitle(getString(R.string.title_dialog_delete_participants));
        // The sheet's confirmation is observed with the view's lifecycle owner and handed to the
        // observer that holds the captured position.
        sheet.getShareResult().observeEvent(getViewLifecycleOwner(), deleteObserver(position));
        FragmentManager fm = getChildFragmentManager();
        sheet.show(fm, sheet.getClass().getSimpleName());
    }

    /**
     * The request always targets this fragment's event id together with the given user id.
     */
    private void deleteParticipant(String userId) {
        PostParameterDeleteParticipant params = new PostParameterDeleteParticipant.Builder()
                .eventId(eventId)
                .user(userId)
                .build();
        viewModel.deleteParticipant(params);
    }
}
