/*
 * Shows a paged, pull-to-refresh list of news items, optionally filtered by a group id taken from
 * the arguments, and routes taps on items, links and invitation buttons through NewsNavigator.
 * onViewCreated connects NewsViewModel LiveData to handler methods, builds the adapter and starts
 * the first load. loadNews sends an offset and a page size, and onNewsLoaded replaces or appends
 * items and creates the paginator once there is data. The loading and lastPage flags feed the
 * paginator callbacks. Bus events trigger reloads and start or stop a delayed timer that sends the
 * current time as the news view time.
 */
package app.news2;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hwangjr.rxbus.thread.EventThread;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.news.model.NewsModel;
import com.evveria.app.data.news.params.GetParamsNews;
import com.evveria.app.data.news.params.GetSendActionFamilyInvitation;
import com.evveria.app.data.news.response.ActionInvitationResponse;
import com.evveria.app.data.news.response.NewsResponse;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.PostParameterEditNewsTime;

import com.hwangjr.rxbus.RxBus;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import app.tour.Constants;
import app.tour.ShowcaseFragment;

import app.usecase.UserRequest;

import java.util.ArrayList;

import com.paginate.Paginate;

import app.util.AppPreferences;
import app.util.DateUtils;
import app.util.UrlUtils;

import org.threeten.bp.ZonedDateTime;

import app.adapters.LoadingAdapter;
import app.adapters.NewsAdapter;

import app.ui.binding.NewsFragmentBinding;

import app.ui.sheet.ConfirmSheet;

import errors.ErrorDetails;

public class NewsFragment extends ShowcaseFragment
    implements NewsAdapter.NewsActionListener,
    SwipeRefreshLayout.OnRefreshListener, Paginate.Callbacks, BetterLinkMovementMethod.OnLinkClickListener {
  private NewsFragmentBinding binding;
  /**
   * The non-private fields are filled by NewsFragmentInjector and must be set before
   * onViewCreated, which uses viewModelFactory and preferences.
   */
  ViewModelProvider.Factory viewModelFactory;
  ContentResolver contentResolver;
  NewsNavigator navigator;
  AppPreferences preferences;
  private Handler unreadHandler;
  private Runnable unreadTimerRunnable;
  /**
   * The hide_news event clears this flag, and open_news and a pull-to-refresh set it again;
   * startUnreadTimer schedules nothing while it is false.
   */
  private boolean unreadTimerEnabled = true;
  /**
   * Set when a request starts and cleared by the loading LiveData or by a loaded response; the
   * paginator reads it through isLoading, so page requests do not overlap.
   */
  private boolean loading = false;
  /**
   * Becomes true once a response has an empty next link, and is reported through
   * hasLoadedAllItems.
   */
  private boolean lastPage = false;
  private Paginate paginator;
  private NewsAdapter adapter;
  NewsViewModel viewModel;

  private Observer<User> createUserObserver() {
    return user -> onUserUpdated(user);
  }

  private Observer<NewsResponse> createNewsObserver() {
    return news -> onNewsLoaded(news);
  }

  private Observer<Boolean> createLoadingObserver() {
    return loading -> onLoadingChanged(loading);
  }

  private Observer<Integer> createUnreadCountObserver() {
    return count -> onUnreadCountChanged(count);
  }

  /**
   * Each confirm sheet gets its own observer that captures the row position which opened it.
   */
  private Observer<Void> createAcceptObserver(int position) {
    return value -> onAcceptConfirmed(position, value);
  }

  private Observer<Void> createDeclineObserver(int position) {
    return value -> onDeclineConfirmed(position, value);
  }

  private Observer<ActionInvitationResponse> createInvitationObserver() {
    return response -> onInvitationResponse(response);
  }

  private Observer<String> createItemFailedObserver() {
    return groupId -> onItemFailed(groupId);
  }

  private void onItemFailed(String groupId) {
    // After a failed invitation action, the matching row gets progress -1 and, if its view holder
    // is attached, shows its buttons again; the list is then reloaded from offset 0 in every case.
    binding.refreshNews.setEnabled(true);
    int index = adapter.indexOfId(groupId);
    if (index > 0 && adapter.getItems().size() > index) {
      adapter.getItem(index).setProgress(-1);
      RecyclerView.ViewHolder holder = binding.recyclerNews.findViewHolderForAdapterPosition(index);
      if (holder instanceof NewsAdapter.NewsViewHolder) {
        NewsAdapter.NewsViewHolder viewHolder = (NewsAdapter.NewsViewHolder) holder;
        viewHolder.showButtons();
      }
    }
    loadNews(true);
  }

  private Observer<User> createIgnoredUserObserverList() {
    return user -> ignoreUser(user);
  }

  private void onUserUpdated(User user) {
    // The server's news view time is saved and becomes the adapter's cutoff for marking new items;
    // this is skipped while the list is empty, but the unread status is reloaded in every case.
    if (user != null && adapter.getItemCount() > 0) {
      preferences.saveLastReadNews(user.getNewsViewTime());
      adapter.setCutoff(preferences.getLastReadNews());
      adapter.notifyDataSetChanged();
    }
    viewModel.loadUserStatus();
  }

  private void onInvitationResponse(ActionInvitationResponse response) {
    // The list scrolls to the answered item and then reloads; an accepted invitation also posts
    // redirect_to on the bus.
    adapter.scrollToId(response.getId());
    loadNews(true);
    if (response.isAccept()) {
      RxBus.get().post("redirect_to", new ErrorDetails(0));
    }
  }

  private static void ignoreUser(User user) {
  }

  private void onNewsLoaded(NewsResponse response) {
    // Cleared first, so the paginator can ask again even when the response is null.
    loading = false;
    if (response != null) {
      lastPage = (TextUtils.isEmpty(response.getNext()));
      if (response.getList() != null) {
        adapter.setCutoff(preferences.getLastReadNews());
        // A response without a previous link replaces every item, while one with a previous link
        // appends after the items already held.
        if (TextUtils.isEmpty(response.getPrevious())) {
          adapter.replaceItems(response.getList());
        } else {
          adapter.appendItems(response.getList());
        }
        if (adapter.getDataCount() > 0) {
          binding.emptyFrame.emptyContainer.setVisibility(View.GONE);
          // initPaginator returns early once the paginator exists, so the paginator is built only
          // after the first non-empty page.
          initPaginator();
        } else {
          binding.emptyFrame.emptyContainer.setVisibility(View.VISIBLE);
        }
        if (paginator != null) {
          // Keeps the paginator's loading row in step with whether a next page exists.
          paginator.setHasMoreDataToLoad(!TextUtils.isEmpty(response.getNext()));
        }
      }
    }
    // Pull-to-refresh comes back on here after onLoadMore turned it off for the page request.
    binding.refreshNews.setEnabled(true);
  }

  private void loadNews(boolean clear) {
    // Without a completed tour, no request is sent: the spinner stops and a toast is shown.
    if (!isTourCompleted()) {
      binding.refreshNews.setRefreshing(false);
      showToastRes(R.string.internet_connection);
      return;
    }
    // A refresh starts at offset 0, and a next page starts after the items already held; for
    // example, 20 loaded items give offset 20.
    String offset = clear ? "0" : String.valueOf(adapter.getDataCount());
    GetParamsNews params = new GetParamsNews.Builder()
        .offset(offset)
        .limit(String.valueOf(Constants.PAGE_LIMIT))
        .groupId(getArguments().getString("group_id", null))
        .build();
    loading = true;
    viewModel.loadNews(params);
  }

  private void onLoadingChanged(Boolean show) {
    binding.refreshNews.setRefreshing(show);
    loading = show;
  }

  private void onUnreadCountChanged(Integer count) {
    Log.d("observeCount", "observeCount " + count);
    // The count is posted on the news_unred tag before the timer is tried, and the timer only
    // schedules if the first item is new.
    RxBus.get().post("news_unred",
        new ErrorDetails(count.intValue()));
    startUnreadTimer();
  }

  private void showDeclineDialog(int index) {
    // The confirm sheet is a child fragment, and its result is observed with the view lifecycle,
    // so a confirmation after the view is gone is not delivered.
    ConfirmSheet sheetConfirm = ConfirmSheet.newInstanceWithTitle(
        getString(R.string.dialog_cancel_join_new_family));
    sheetConfirm.getShareResult()
        .observe(getViewLifecycleOwner(), createDeclineObserver(index));
    sheetConfirm.show(getChildFragmentManager(),
        sheetConfirm.getClass().getSimpleName());
  }

  private void showAcceptDialog(int index) {
    ConfirmSheet sheetConfirm = ConfirmSheet.newInstanceWithTitle(
        getString(R.string.dialog_join_new_family));
    sheetConfirm.getShareResult()
        .observe(getViewLifecycleOwner(), createAcceptObserver(index));
    sheetConfirm.show(getChildFragmentManager(),
        sheetConfirm.getClass().getSimpleName());
  }

  private void onDeclineConfirmed(int index, Void value) {
    declineInvitation(index);
  }

  private void onAcceptConfirmed(int index, Void value) {
    acceptInvitation(index, true);
  }

  private void declineInvitation(int position) {
    // Positions past the end of the current list are ignored, for example after a reload shortened
    // the list while the sheet was open.
    if (adapter.getItems().size() > position) {
      NewsModel model = adapter.getItem(position);
      String url = model.getParamByKey(
          NewsModel.ParamsKeys.DECLINE_URL);
      // Declining marks the row with progress 1 and shows its progress state before the server
      // answers; a failure is handled in onItemFailed.
      model.setProgress(1);
      GetSendActionFamilyInvitation params =
          new GetSendActionFamilyInvitation.Builder()
              .id(model.getId())
              .url(url)
              .build();
      viewModel.sendInvitation(params);
      binding.refreshNews.setEnabled(true);
      RecyclerView.ViewHolder holder = binding.recyclerNews.findViewHolderForAdapterPosition(position);
      if (holder instanceof NewsAdapter.NewsViewHolder) {
        NewsAdapter.NewsViewHolder viewHolder =
            (NewsAdapter.NewsViewHolder) holder;
        viewHolder.showInProgress();
      }
    }
  }

  private void acceptInvitation(int position, boolean isNeedCopyEvents) {
    if (adapter.getItems().size() > position) {
      NewsModel model = adapter.getItem(position);
      String url = model.getParamByKey(
          NewsModel.ParamsKeys.ACCEPT_URL);
      // Accepting marks the row with progress 0 and shows the completed state right away, copying
      // events as the caller asks.
      model.setProgress(0);
      GetSendActionFamilyInvitation params =
          new GetSendActionFamilyInvitation.Builder()
              .id(model.getId())
              .isNeedCopyEvents(isNeedCopyEvents)
              .isAccept(true)
              .url(url)
              .build();
      viewModel.sendInvitation(params);
      binding.refreshNews.setEnabled(true);
      RecyclerView.ViewHolder holder = binding.recyclerNews.findViewHolderForAdapterPosition(position);
      if (holder instanceof NewsAdapter.NewsViewHolder) {
        NewsAdapter.NewsViewHolder viewHolder =
            (NewsAdapter.NewsViewHolder) holder;
        viewHolder.showCompleted();
      }
    }
  }

  /**
   * Without a group_id argument, loadNews sends no group filter.
   */
  public static NewsFragment newInstance() {
    Bundle args = new Bundle();
    NewsFragment fragment = new NewsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static NewsFragment newInstance(String groupId) {
    Bundle args = new Bundle();
    NewsFragment fragment = new NewsFragment();
    args.putString("group_id", groupId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getTitleRes() {
    return R.string.news;
  }

  @Override
  public boolean isLoading() {
    Log.d("isLoading", "onLoadMore " + loading);
    return loading;
  }

  @Override
  public boolean hasLoadedAllItems() {
    return lastPage;
  }

  @Override
  public boolean onClick(TextView textView, String link) {
    // A group link opens that group and returns true so the link is consumed; a group link with an
    // empty last segment is consumed without navigating. Any other link is logged and returns
    // false.
    if (UrlUtils.containsGroups(link)) {
      String groupId = UrlUtils.lastSegmentOrNull(link);
      if (!TextUtils.isEmpty(groupId)) {
        navigator.openGroup(getActivity(), groupId);
      }
      return true;
    }
    tracker.logEvent("news_clicked");
    return false;
  }

  @Override
  public void onJoinGroup(String groupId, String code) {
    navigator.openGroupWithCode(getActivity(), groupId, code);
  }

  @Override
  public void onRsvp(boolean rsvp, int position) {
    // A confirm sheet opens only when the item has params containing both an accept URL and a
    // decline URL; otherwise the tap does nothing.
    if (adapter.getItems().size() > position) {
      NewsModel model = adapter.getItem(position);
      if (model.getParams() == null) {
        return;
      }
      if (TextUtils.isEmpty(model.getParamByKey(NewsModel.ParamsKeys.ACCEPT_URL))) {
        return;
      }
      if (TextUtils.isEmpty(model.getParamByKey(NewsModel.ParamsKeys.DECLINE_URL))) {
        return;
      }
      if (rsvp) {
        showAcceptDialog(position);
      } else {
        showDeclineDialog(position);
      }
    }
  }

  @Override
  public boolean shouldShowEmptyState() {
    return false;
  }

  @Override
  public void onEmptyCallback() {
  }

  @Override
  public void onItemClick(int position) {
    if (adapter.getItems().size() > position) {
      NewsModel model = adapter.getItem(position);
      String groupId = model.getParamByKey("group_id");
      String eventId = model.getParamByKey("event_id");
      switch (model.getTypeEnum()) {
        case NEW_EVENT:
        case NEW_EVENT_IN_MY_GROUP:
        case RSVP_ENABLED:
        case RSVP_PARTICIPANT_ADDED:
        case EVENT_REMINDER:
        case TAGGED_EVENT_UPDATED:
        case PERSON_EVENT_SHARED:
        case EVENT_REMINDER_WITHOUT:
        case FAMILY_EVENT_CREATED:
        case FAMILY_EVENT_UPDATED:
        case GROUP_EVENT_UPDATED:
        case GROUP_EVENT_CREATED:
        case NEXT_DAY_EVENT_REMINDER:
          // The embedded event's id is preferred; the event_id param is the fallback, and a
          // missing one means no navigation.
          if (model.getEvent() != null) {
            navigator.openEventCompose(getActivity(),
                model.getEvent().getId());
            break;
          } else {
            eventId = model.getParamByKey("event_id");
            if (eventId == null) {
              break;
            }
            navigator.openEventCompose(getActivity(), eventId);
            break;
          }
        case USER_JOINED:
        case EVENT_CANCELED:
        case ADDED_YOU_TO_GROUP:
          Log.d("group_id", "getParamByKey " + model.getParamByKey("group_id"));
          String group_id = model.getParamByKey("group_id");
          // Falls back to the embedded group's id when the param is missing; if both are missing,
          // openGroup still runs with a null id.
          if (group_id == null && model.getGroup() != null && model.getGroup()
              .getId() != null) {
            group_id = model.getGroup().getId();
          }
          navigator.openGroup(getActivity(), group_id);
          break;
        case USER_JOIN_TO_FAMILY:
          navigator.openFamily(getActivity());
          break;
        case GENERIC:
          if (model.getParams() == null) {
            // With no params, the first link whose last segment is non-empty opens its group; the
            // inner break leaves only the loop.
            for (String link : UrlUtils.extractUrls(model.getText())) {
              if (!UrlUtils.containsGroups(link)) {
                continue;
              }
              String group_id_1 = UrlUtils.lastSegmentOrNull(link);
              if (!TextUtils.isEmpty(group_id_1)) {
                navigator.openGroup(getActivity(), group_id_1);
                tracker.logEvent("news_clicked");
                break;
              }
            }
            break;
          } else {
            // A family id opens the family screen, and a group or event param then opens a second
            // screen as well.
            if (model.getParams().containsKey(NewsModel.ParamsKeys.FAMILY_ID)) {
              navigator.openFamily(getActivity());
            }
            if (groupId != null) {
              navigator.openGroup(getActivity(), groupId);
              break;
            } else if (eventId != null) {
              navigator.openEventCompose(getActivity(), eventId);
              break;
            }
          }
          break;
        case DOCUMENT_PARSED:
          String url = model.getText();
          // The document id is the text before the first colon; for example, "abc:report" gives
          // "abc", and text with no colon is used whole.
          String[] split = url.split(":");
          if (split.length > 0) {
            String id = split[0];
            navigator.openDocumentPreview(getActivity(), id);
          }
          break;
        case CONTEST:
          navigator.openContest(getActivity());
          break;
        case NEW_COMMENT_ADD:
          navigator.openEventCompose(getActivity(), eventId);
          break;
        default:
          if (groupId != null) {
            navigator.openGroup(getActivity(), groupId);
            break;
          } else if (eventId != null) {
            navigator.openEventCompose(getActivity(), eventId);
          }
      }
    }
  }

  @Override
  public void onLoadMore() {
    Log.d("onLoadMore", "onLoadMore");
    // Pull-to-refresh is turned off while the next page loads, so a refresh cannot reset the
    // offset in the middle of a page.
    binding.refreshNews.setEnabled(false);
    loadNews(false);
  }

  @Override
  public void onButtonAction(int action, String groupId) {
    // Action 1 posts the new-group tutorial event on the bus. Actions 2 and 3 become the tooltip
    // type with step 0 before the group opens. Other values are ignored.
    switch (action) {
      case 1:
        RxBus.get().post("start_new_group_tutorial", new ErrorDetails(0));
        break;
      case 2:
      case 3:
        getTourState().setTooltipType(action);
        getTourState().setStep(0);
        navigator.openGroup(getActivity(), groupId);
        break;
    }
  }

  @Subscribe(tags = {
      @Tag("hide_news")
  }, thread = EventThread.MAIN_THREAD)
  public void hideUnreadTimer(ErrorDetails errorDetails) {
    unreadTimerEnabled = false;
    stopUnreadTimer();
  }

  public boolean isToolbarVisible() {
    return false;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 105 matches the request code that NewsNavigator.openEventCompose uses, so a result from the
    // event editor reloads the list.
    if (requestCode == 105) {
      loadNews(true);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    binding = NewsFragmentBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Undoes the bus registration made in onViewCreated and drops the paginator, so the next view
    // builds a new one through initPaginator.
    RxBus.get().unregister(this);
    if (paginator != null) {
      paginator.unbind();
      paginator = null;
    }
  }

  @Subscribe(tags = {
      @Tag("added_event_to_group'")
  }, thread = EventThread.MAIN_THREAD)
  public void onPushGroupReceived(ErrorDetails details) {
    loadNews(true);
  }

  @Subscribe(tags = {
      @Tag("push_news")
  }, thread = EventThread.MAIN_THREAD)
  public void onPushReceived(ErrorDetails errorDetails) {
    Log.d("EventBus", "onPushReceived ");
    loadNews(true);
  }

  @Override
  public void onRefresh() {
    unreadTimerEnabled = true;
    loadNews(true);
  }

  private void initPaginator() {
    if (paginator != null) {
      return;
    }
    // The next page is requested when the list comes within 5 items of its end, with a
    // LoadingAdapter row shown meanwhile.
    paginator = Paginate.with(binding.recyclerNews, this)
        .setLoadingTriggerThreshold(5)
        .addLoadingListItem(true)
        .setLoadingListItemCreator(new LoadingAdapter())
        .build();
  }

  @Override
  public void onViewCreated(View view,
      Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The observers follow the view lifecycle, so each new view attaches a fresh set.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(
        NewsViewModel.class);
    viewModel.getNewsEvent()
        .observe(getViewLifecycleOwner(), createNewsObserver());
    viewModel.getStatusEvent()
        .observe(getViewLifecycleOwner(), createUnreadCountObserver());
    viewModel.getLoadingLiveData()
        .observe(getViewLifecycleOwner(), createLoadingObserver());
    viewModel.getEditTimeUserEvent()
        .observe(getViewLifecycleOwner(), createUserObserver());
    viewModel.getFetchedUserEvent()
        .observe(getViewLifecycleOwner(), createIgnoredUserObserverList());
    viewModel.getInvitationEvent()
        .observe(getViewLifecycleOwner(), createInvitationObserver());
    viewModel.getInvitationErrorLiveData()
        .observe(getViewLifecycleOwner(), createItemFailedObserver());
    // The adapter starts empty with the saved cutoff, and the first load fills it.
    adapter = new NewsAdapter(preferences.getLastReadNews(),
        new ArrayList<>(), this);
    adapter.setLinkListener(this);
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(getContext());
    binding.recyclerNews.setLayoutManager(linearLayoutManager);
    binding.recyclerNews.setAdapter(adapter);
    binding.refreshNews.setOnRefreshListener(this);
    loadNews(true);
    viewModel.fetchUser(new app.usecase.NoParameters());
    // The bus is registered last, after the adapter exists, because the event handlers call
    // loadNews and startUnreadTimer, which use it.
    RxBus.get().register(this);
  }

  @Subscribe(tags = {
      @Tag("open_news")
  }, thread = EventThread.MAIN_THREAD)
  public void showNews(ErrorDetails errorDetails) {
    unreadTimerEnabled = true;
    startUnreadTimer();
  }

  // Sends the current news view time after a short delay while unread news are shown.
  public void startUnreadTimer() {
    // Nothing is scheduled unless the top item is new and the timer is enabled. The same runnable
    // is kept so that stopUnreadTimer can remove it. Each call posts one run after 4000 ms, with
    // no repeat.
    if (adapter.isFirstItemNew() && unreadTimerEnabled) {
      if (unreadHandler == null) {
        unreadHandler = new Handler();
      }
      if (unreadTimerRunnable == null) {
        unreadTimerRunnable = this::onUnreadTimerTick;
      }
      unreadHandler.postDelayed(unreadTimerRunnable, 4000);
    }
  }

  private void onUnreadTimerTick() {
    updateViewTime();
    Log.d("startUnreadTimer", "startUnreadTimer ");
  }

  private void updateViewTime() {
    // The X pattern letter adds the zone offset to the local time.
    String datetime = DateUtils.formatDate(
        "yyyy-MM-dd'T'HH:mm:ssX", ZonedDateTime.now());
    PostParameterEditNewsTime params = new PostParameterEditNewsTime.Builder()
        .newsViewTime(datetime)
        .build();
    viewModel.editNewsTime(params);
  }

  public void stopUnreadTimer() {
    // Nothing is removed if the timer has never been started.
    if (unreadHandler != null && unreadTimerRunnable != null) {
      unreadHandler.removeCallbacks(unreadTimerRunnable);
    }
  }
}
