/*
 * Shows the comments for one event in a reversed RecyclerView and lets the user post, copy, edit
 * and delete them. User actions call into CommentsViewModel, and its LiveData results come back
 * through the observer factories below, which update the CommentAdapter on the main thread. Edits
 * are tracked through pendingPositions: choosing edit queues an adapter position, sendComment
 * sends the text for the head of that queue, and replaceComment consumes the head when the edited
 * comment arrives. The four injected fields must be set before onViewCreated, which builds the
 * view model, adapter and subscriptions; onDestroyView and onDestroy release them.
 */
package app.comments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hwangjr.rxbus.thread.EventThread;
import com.muehlemann.evveria.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.evveria.app.data.base.Comment;
import com.evveria.app.data.comments.params.PathParameterComment;
import com.evveria.app.data.comments.params.PostParameterComment;

import errors.ErrorDetails;

import app.adapters.CommentAdapter;
import app.di3.ExecutorsModule;
import app.tour.SectionedAdapter;
import app.tour.ShowcaseFragment;
import app.ui.binding.EventCommentsBinding;
import app.ui.sheet.ConfirmSheet;
import app.ui.sheet.OptionSelectorSheet;
import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentsFragment extends ShowcaseFragment implements SectionedAdapter.MenuClickListener, SwipyRefreshLayout.OnRefreshListener {

    /**
     * Package-private so CommentsFragmentInjector can assign them. viewModelFactory and schedulers
     * are read in onViewCreated, userSession in showCommentMenu, and navigator when a comment is
     * copied.
     */
    CommentsNavigator navigator;
    ViewModelProvider.Factory viewModelFactory;
    AppPreferences userSession;
    ExecutorsModule schedulers;

    /**
     * Holds the text-change subscription. It is cleared in onDestroyView so it can be refilled
     * when the view is recreated, and disposed for good in onDestroy.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private CommentAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String eventId;
    private EventCommentsBinding binding;
    /**
     * FIFO of adapter positions being edited; index 0 is the edit whose result replaceComment will
     * apply next. deleteComment shifts these entries when an earlier row is removed.
     */
    private ArrayList<Integer> pendingPositions = new ArrayList<>();
    private CommentsViewModel viewModel;

    /**
     * Handles a value from getAddedComment; null is ignored. With items present it adds the one
     * comment and scrolls to position 0, which the reversed layout manager draws at the bottom. On
     * an empty adapter it goes through addItems with a one-element list instead, and does not
     * scroll.
     */
    private void addComment(Comment comment) {
        if (comment != null) {
            if (adapter.getItemCount() > 0) {
                adapter.addItem(comment);
                binding.recyclerComments.smoothScrollToPosition(0);
            } else {
                List<Comment> comments = new ArrayList<>();
                comments.add(comment);
                adapter.addItems(comments);
            }
        }
    }

    private static void onCommentPosted(Boolean posted) {
    }

    /**
     * Receives the list from either load path (fetchComments or loadComments); null is ignored,
     * otherwise the whole list goes to addItems.
     */
    private void showComments(List<Comment> comments) {
        Log.d("Observer ", "consumeSuccess " + comments);
        if (comments != null) {
            adapter.addItems(comments);
            binding.recyclerComments.scrollToPosition(adapter.getItemCount());
        }
    }

    private void setLoading(Boolean loading) {
        binding.refreshComments.setRefreshing(loading);
    }

    /**
     * menuId is the index picked in the option sheet: 0 copies the comment text, 1 starts an edit,
     * 2 asks for delete confirmation, and any other index does nothing. The size check drops a
     * position that went stale while the sheet was open. Edit and delete go ahead only when
     * isTourCompleted returns true; otherwise the internet_connection toast is shown.
     */
    private void onCommentMenuAction(int position, Integer menuId) {
        if (adapter.getItems().size() > position) {
            switch (menuId) {
                case 0:
                    navigator.copyToClipboard(getActivity(), adapter.getItem(position).getText());
                    break;
                case 1:
                    if (isTourCompleted()) {
                        // Queues the row and preloads its text, so the next send goes through
                        // editComment rather than postComment.
                        pendingPositions.add(position);
                        binding.editComment.setText(adapter.getItem(position).getText());
                    } else {
                        showToastRes(R.string.internet_connection);
                    }
                    break;
                case 2:
                    if (isTourCompleted()) {
                        showDeleteDialog(position);
                    } else {
                        showToastRes(R.string.internet_connection);
                    }
                    break;
            }
        }
    }

    private void confirmDelete(int position, Void aVoid) {
        deleteComment(position);
    }

    /**
     * Consumes the head of pendingPositions when the view model reports an edited comment, so
     * results are matched to rows in the order the edits were sent. Expects a queued position,
     * since ArrayList.get(0) throws on an empty list. A null comment leaves the queue unchanged.
     */
    private void replaceComment(Comment comment) {
        if (comment != null) {
            int position = pendingPositions.get(0);
            adapter.updateItem(position, comment);
            pendingPositions.remove(0);
            binding.recyclerComments.smoothScrollToPosition(position);
        }
    }

    /**
     * Non-empty text enables and untints the send button. Empty text disables and tints it only if
     * it is still enabled, so repeated empty values change nothing. RxBinding's textChanges emits
     * the current text on subscribe, so the empty field disables the button right after
     * onViewCreated.
     */
    private void updateSendButton(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            binding.buttonSend.setEnabled(true);
            binding.buttonSend.clearColorFilter();
        } else if (binding.buttonSend.isEnabled()) {
            binding.buttonSend.setEnabled(false);
            binding.buttonSend.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorGoldenYellowAlpha), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    private void onSendClicked(View v) {
        sendComment();
    }

    /**
     * The event id travels in the arguments under event_id, which onCreate reads back, so it
     * survives fragment recreation.
     */
    public static CommentsFragment newInstance(String eventId) {
        Bundle bundle = new Bundle();
        bundle.putString("event_id", eventId);
        CommentsFragment fragment = new CommentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Observer<Comment> addCommentObserver() {
        CommentsFragment fragment = this;
        return fragment::addComment;
    }

    private Observer<Boolean> loadingObserver() {
        return CommentsFragment::onCommentPosted;
    }

    private Observer<List<Comment>> commentsObserver() {
        CommentsFragment fragment = this;
        return fragment::showComments;
    }

    private Observer<Boolean> loadingStateObserver() {
        CommentsFragment fragment = this;
        return fragment::setLoading;
    }

    /**
     * The row position is captured when the menu opens; onCommentMenuAction rechecks it against
     * the adapter size before acting.
     */
    private Observer<Integer> menuObserver(int itemPosition) {
        CommentsFragment fragment = this;
        return menuId -> fragment.onCommentMenuAction(itemPosition, menuId);
    }

    /**
     * Any emission from the confirm sheet deletes the captured row; the emitted value itself is
     * not used.
     */
    private Observer<Void> deleteObserver(int itemPosition) {
        CommentsFragment fragment = this;
        return aVoid -> fragment.confirmDelete(itemPosition, aVoid);
    }

    private Observer<Comment> replaceObserver() {
        CommentsFragment fragment = this;
        return fragment::replaceComment;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    private void sendComment() {
        if (isTourCompleted()) {
            // No pending edit: the text is a new comment
            if (pendingPositions.isEmpty()) {
                postComment(binding.editComment.getText().toString());
            } else {
                editComment(binding.editComment.getText().toString());
            }
            // The input is cleared right after dispatch, without waiting for the reply; the
            // resulting empty text disables the send button through updateSendButton.
            binding.editComment.setText("");
        } else {
            showToastRes(R.string.internet_connection);
        }
    }

    private void showDeleteDialog(int position) {
        ConfirmSheet dialogFragment = ConfirmSheet.newInstanceWithTitle(getString(R.string.title_dialog_delete_comment));
        // The observer is tied to the view lifecycle, so a confirmation arriving after the view is
        // destroyed is not delivered.
        dialogFragment.getShareResult().observe(this.getViewLifecycleOwner(), deleteObserver(position));
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getClass().getSimpleName());
    }

    private void showCommentMenu(int position) {
        List<String> options = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menu_comments_items)));
        List<Integer> states = new ArrayList<>(com.google.common.primitives.Ints.asList(getResources().getIntArray(R.array.menu_comments_states)));
        if (adapter.getItems().size() > position) {
            // Only the author may edit or delete a comment
            if (!adapter.getItem(position).getAuthor().getId().equals(userSession.getUser())) {
                // Indices 1 and 2 are the entries onCommentMenuAction handles as edit and delete;
                // they are set to -1 when the comment's author id differs from
                // userSession.getUser().
                states.set(1, -1);
                states.set(2, -1);
            }
            OptionSelectorSheet dialogFragment = OptionSelectorSheet.Factory.create(new ArrayList<>(options), new ArrayList<>(states));
            dialogFragment.getSelectedIndex().observe(this.getViewLifecycleOwner(), menuObserver(position));
            dialogFragment.show(getChildFragmentManager(), OptionSelectorSheet.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was built without newInstance; that null is then passed into
        // every request.
        eventId = getArguments().getString("event_id", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EventCommentsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register(this) call at the end of onViewCreated.
        com.hwangjr.rxbus.RxBus.get().unregister(this);
        // clear rather than dispose, so the same container accepts the subscription added when the
        // view is created again.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final release; once disposed, the container disposes anything added to it later straight
        // away.
        disposables.dispose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the view model outlives view recreation while its observers
        // are re-added here on each new view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CommentsViewModel.class);
        viewModel.getAddedComment().observe(getViewLifecycleOwner(), addCommentObserver());
        viewModel.getComments().observe(getViewLifecycleOwner(), commentsObserver());
        viewModel.getUpdatedComment().observe(getViewLifecycleOwner(), replaceObserver());
        viewModel.getCommentPosted().observe(getViewLifecycleOwner(), loadingObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(), loadingStateObserver());

        // reverseLayout true puts position 0 at the bottom, which addComment relies on when it
        // scrolls to 0.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        binding.recyclerComments.setLayoutManager(layoutManager);

        adapter = new CommentAdapter(new ArrayList<>(), R.layout.item_comment_layout_padding, this);
        binding.recyclerComments.setAdapter(adapter);

        // Initial tint before any text event; updateSendButton later replaces it with the
        // golden-yellow tint or clears it.
        binding.buttonSend.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorWarmGrey), android.graphics.PorterDuff.Mode.SRC_IN);
        // Each value from the input stream goes to updateSendButton. The subscription is held in
        // disposables.
        disposables.add(com.jakewharton.rxbinding3.widget.RxTextView.textChanges(binding.editComment).subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler()).subscribe(text -> updateSendButton(text)));

        // A completed tour loads through viewModel.loadComments (GetCommentsUseCase), otherwise
        // through fetchComments (FetchCommentsUseCase); both deliver to getComments.
        if (isTourCompleted() == true) {
            refreshComments();
        } else {
            loadComments();
        }
        binding.buttonSend.setOnClickListener(this::onSendClicked);
        binding.refreshComments.setOnRefreshListener(this);

        com.hwangjr.rxbus.RxBus.get().register(this);
    }

    /**
     * Called by RxBus on the main thread for events posted with the added_comment_event tag while
     * the fragment is registered; the payload is ignored and the list is reloaded.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(tags = @com.hwangjr.rxbus.annotation.Tag("added_comment_event"), thread = EventThread.MAIN_THREAD)
    public void onNewComment(ErrorDetails response) {
        refreshComments();
    }

    @Override
    public void onRefresh(com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection direction) {
        refreshComments();
    }

    @Override
    public void onMenuClicked(int position) {
        showCommentMenu(position);
    }

    /**
     * The created comment comes back through getAddedComment to addComment.
     */
    public void postComment(String text) {
        PostParameterComment newComment = new PostParameterComment.Builder()
                .event(eventId)
                .text(text)
                .build();
        viewModel.addComment(newComment);
    }

    /**
     * The row is removed locally right away, without waiting for the server reply. Queued edit
     * positions are then kept in step: an entry for the deleted row is dropped and later rows move
     * up by one, so a queue of [3, 5] becomes [4] after deleting row 3. The loop runs backwards so
     * remove(int), which removes by index, skips no entries.
     */
    public void deleteComment(int position) {
        if (adapter.getItems().size() > position) {
            viewModel.deleteComment(adapter.getItem(position).getId());
            adapter.removeItem(position);
            for (int i = pendingPositions.size() - 1; i >= 0; i--) {
                if (pendingPositions.get(i) == position) {
                    pendingPositions.remove(i);
                } else if (pendingPositions.get(i) > position) {
                    pendingPositions.set(i, pendingPositions.get(i) - 1);
                }
            }
        }
    }

    public void loadComments() {
        viewModel.fetchComments(eventId);
    }

    public void refreshComments() {
        viewModel.loadComments(eventId);
    }

    public void editComment(String text) {
        // Callers must ensure the queue is non-empty; sendComment checks this. If the position is
        // out of range, nothing is sent and the entry is dropped from the queue.
        int position = pendingPositions.get(0);
        if (adapter.getItems().size() > position) {
            Comment updatedComment = adapter.getItem(position);
            PathParameterComment comment = new PathParameterComment.Builder()
                    .event(eventId)
                    .id(updatedComment.getId())
                    .text(text)
                    .build();
            // The queue entry stays in place until replaceComment consumes it when the edited
            // comment arrives.
            viewModel.editComment(comment);
        } else {
            pendingPositions.remove(0);
        }
    }
}
