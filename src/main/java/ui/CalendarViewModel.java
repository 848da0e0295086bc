/*
 * Loads the signed-in user, their family's members and calendar events through RxJava use cases.
 * Work runs on the IO scheduler and results arrive on the main scheduler, and CalendarGridBuilder
 * turns event responses into FeedState grids. Results reach the view through LiveData and
 * single-shot events, and refresh, page-more and history loads all merge into gridData through
 * updateGridData. loadUser has to finish before the member loads, because it sets the familyId
 * that they and the Realm family query read. lastParams and lastMoreParams stop a request for the
 * same date range from being sent again, and RxBus agenda events arrive from construction until
 * onCleared.
 */
package ui;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.hwangjr.rxbus.RxBus;

import app.event.usecase.GetCalendarListUseCase;

import com.hwangjr.rxbus.thread.EventThread;
import com.evveria.app.data.document.model.DocumentStructured;
import com.evveria.app.data.event.parameter.GetCalendarListParameters;
import com.evveria.app.data.event.response.CalendarEventsResponse;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.User;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import errors.ErrorDetails;

import app.tour.SingleLiveEvent;

import family.FetchFamily;
import family.FetchFamilyMembers;
import family.GetFamilyMembers;

import app.feed.FeedState;
import app.feed.LoadMode;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import app.di3.ExecutorsModule;

import app.usecase.UserRequest;

import app.realm.livedata.GraphClient;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import app.util.AppPreferences;
import app.util.DateUtils;

public class CalendarViewModel extends ViewModel {

    /**
     * Package-private so CalendarViewModelMembersInjector can set it after construction; it is
     * null until then, and setQuery depends on it.
     */
    AppPreferences repository;
    /**
     * Every Rx subscription started in this class is added here.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<List<MemberFamily>> members = new MutableLiveData<>();
    /**
     * Receives member lists loaded with the index -2; members receives the others.
     */
    private final MutableLiveData<List<MemberFamily>> membersAll = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Also read by currentAdsConfig when deciding whether grids get ads.
     */
    private final SingleLiveEvent<User> user = new SingleLiveEvent<>();
    private final SingleLiveEvent<DocumentStructured> document = new SingleLiveEvent<>();
    /**
     * Merged grid state: the first result is stored as given, and later results merge by mode in
     * updateGridData.
     */
    private final MutableLiveData<FeedState> gridData = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> cellsLoading = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> moreLoading = new SingleLiveEvent<>();
    private final SingleLiveEvent<ErrorDetails> cellRefresh = new SingleLiveEvent<>();
    private final ExecutorsModule schedulers;
    private final FetchFamilyMembers familyUseCase;
    private final FetchUserUseCase cellsUseCase;
    private final GetUserUseCase memberUseCase;
    private final GetFamilyMembers familyMembersUseCase;
    private final GetCalendarListUseCase eventsUseCase;
    private final CalendarGridBuilder gridMapper;
    private final GraphClient realmFlow;
    private final LiveData<List<Family>> families;
    /**
     * Set from the user's first family in onUserLoaded; null before any user has loaded.
     */
    private String familyId;
    /**
     * Recorded when a range load through loadMoreEvents succeeds.
     */
    private ZonedDateTime endDate;
    /**
     * Last range sent by loadEvents, compared by start and end to drop repeats; loadMoreEvents
     * clears it for non-page requests.
     */
    private GetCalendarListParameters lastParams;
    /**
     * Last range sent by loadMoreEvents, used the same way for page-mode requests.
     */
    private GetCalendarListParameters lastMoreParams;
    /**
     * Today's date, built on the first successful range load; while it is null, currentAdsConfig
     * returns null even for users who get ads.
     */
    private ZonedDateTime adsConfig;

    /**
     * Parameter names differ from the fields they fill: interactor goes to memberUseCase and
     * userUseCase goes to familyMembersUseCase. The Realm-backed families stream is set up here
     * through familyQuery, and refreshCells receives RxBus events from the registration onward.
     */
    public CalendarViewModel(ExecutorsModule executorsModule, FetchFamilyMembers familyUseCase, FetchFamily memberUseCase, FetchUserUseCase cellsUseCase, GetUserUseCase interactor, GetFamilyMembers userUseCase, RealmConfiguration rlmCfg, GetCalendarListUseCase eventsUseCase, CalendarGridBuilder mapper) {
        schedulers = executorsModule;
        this.familyUseCase = familyUseCase;
        this.cellsUseCase = cellsUseCase;
        this.memberUseCase = interactor;
        familyMembersUseCase = userUseCase;
        this.eventsUseCase = eventsUseCase;
        gridMapper = mapper;
        realmFlow = new GraphClient.Builder().configuration(rlmCfg).build();
        families = realmFlow.observeQuery(this::familyQuery);
        RxBus.get().register(this);
    }

    /**
     * No-op subscribe hook, used by the member loads so they do not toggle the loading flag.
     */
    private static void ignoreResult(Disposable disposable) {
    }

    /**
     * Reads familyId each time the query runs, so it matches whatever id is set at that moment.
     */
    private RealmQuery familyQuery(Realm realm) {
        return realm.where(Family.class)
                .equalTo("id", familyId);
    }

    private void hideCellsLoading() {
        cellsLoading.setValue(false);
    }

    private void hideLoading() {
        loading.setValue(false);
    }

    /**
     * Only onEventsRangeLoaded calls this, so the date is created at most once.
     */
    private void ensureAdsConfig() {
        if (adsConfig == null) {
            var now = ZonedDateTime.now();
            adsConfig = DateUtils.createDate(now.getYear(), now.getMonthValue(), now.getDayOfMonth());
        }
    }

    // Ads are only configured for a known user without the "adfree" feature
    private ZonedDateTime currentAdsConfig() {
        User user = this.user.getValue();
        var showAds = user != null && !user.getFeatures().contains("adfree");
        return showAds ? adsConfig : null;
    }

    /**
     * Merges a new grid into the current one. REFRESH replaces it and PAGE_MORE appends sections
     * and headers. PAGE_HISTORY prepends them and sets the page to the number of prepended
     * headers, so 7 earlier days give page 7. Other modes leave the content unchanged. The very
     * first result is stored as given, with no merging and no total.
     */
    private void updateGridData(FeedState result) {
        var state = gridData.getValue();
        if (state != null) {
            switch (result.getMode()) {
                case REFRESH:
                    state = result;
                    break;
                case PAGE_MORE:
                    state.appendSections(result.getSections());
                    state.appendHeaders(result.getHeaders());
                    break;
                case PAGE_HISTORY:
                    state.prependSections(result.getSections());
                    state.prependHeaders(result.getHeaders());
                    state.setPage(result.getHeaders().size());
                    break;
                default:
                    break;
            }
            // The state carries the latest load's mode even when sections were merged into the
            // older object.
            state.setMode(result.getMode());

            // The total is the index of today's header: with headers for the three days ending
            // today it is 2, and it is -1 when today is absent.
            var today = LocalDate.now();
            var totalIdx = -1;
            for (int i = 0; i < state.getHeaders().size(); i++) {
                var key = state.getHeaders().get(i).getGroupId().toLocalDate();
                if (key.equals(today)) {
                    totalIdx = i;
                    break;
                }

            }
            state.setTotal(totalIdx);
            gridData.setValue(state);
        } else {
            gridData.setValue(result);
        }
        // Reads back whatever was published in either branch for debug logging.
        state = gridData.getValue();
        if (state != null) {
            Log.d("GridData", "cells " + state.getSections());
            Log.d("GridData", "rows " + state.getHeaders());
            Log.d("GridData", "columns " + state.getMembers());
        }
    }

    /**
     * In paging modes with an existing grid, lists the days already shown as dd.MM.yyyy strings
     * for the grid builder; REFRESH, or no grid yet, yields an empty list.
     */
    private List<String> buildDateList(LoadMode mode) {
        final FeedState data = gridData.getValue();
        List<String> result = new ArrayList<>();
        if (mode != LoadMode.REFRESH && data != null) {
            for (int i = 0; i < data.getHeaders().size(); i++) {
                String key = DateUtils.formatDate("dd.MM.yyyy", data.getHeaders().get(i).getGroupId());
                result.add(key);
            }
        }
        return result;
    }

    // A count of -2 delivers the list of all members
    private void onMembersLoaded(int count, List<MemberFamily> resp) {
        // The builder receives the members before observers see them, so grids built afterwards
        // use this list.
        gridMapper.setMembers(resp);
        (count == -2 ? membersAll : members).setValue(resp);
    }

    /**
     * Only clears the loading flag; the error itself is not passed on to observers.
     */
    private void onLoadError(Throwable error) {
        loading.setValue(false);
    }

    /**
     * Takes the family id from the user's first family, so the user must have at least one family.
     * With get true, the members load starts before the user is published.
     */
    private void onUserLoaded(boolean get, User resp) {
        familyId = resp.getFamilies().get(0).getId();
        if (get) {
            loadMembers();
        }
        user.setValue(resp);
    }

    private void onLoadingStarted(Disposable disposable) {
        loading.setValue(true);
    }

    /**
     * These factory methods bind their arguments into Rx callbacks, so each subscription keeps its
     * own request or flag.
     */
    private Consumer<User> userAction(boolean get) {
        return resp -> onUserLoaded(get, resp);
    }

    private Action completeAction() {
        return this::hideLoading;
    }

    private Consumer<Throwable> loadErrorAction() {
        return this::onLoadError;
    }

    private Consumer<Disposable> startLoadingAction() {
        return this::onLoadingStarted;
    }

    private Consumer<List<MemberFamily>> membersAction(int count) {
        return resp -> onMembersLoaded(count, resp);
    }

    private Consumer<CalendarEventsResponse> eventsAction(GetCalendarListParameters params) {
        return resp -> onEventsLoaded(params, resp);
    }

    private Consumer<CalendarEventsResponse> moreEventsAction(GetCalendarListParameters params) {
        return resp -> onEventsRangeLoaded(params, resp);
    }

    private Consumer<Disposable> ignoreResultAction() {
        return CalendarViewModel::ignoreResult;
    }


    private Consumer<Throwable> eventsErrorAction(GetCalendarListParameters params) {
        return err -> onEventsError(params, err);
    }

    /**
     * Error path of loadMoreEvents. It builds an event-free week grid for the requested range so
     * the days still appear, tags it with the request's mode, and clears both the loading and
     * moreLoading flags.
     */
    private void onEventsError(GetCalendarListParameters params, Throwable ignored) {
        GetCalendarListParameters request = params;
        List<String> datesList = buildDateList(request.getMode());
        FeedState result = gridMapper.buildWeekGrid(datesList, request.getStartDate(), request.getEndDate(), request.isNotPageMode(), currentAdsConfig());
        result.setMode(request.getMode());
        updateGridData(result);
        loading.setValue(false);
        moreLoading.setValue(false);
    }

    private Consumer<Throwable> moreEventsErrorAction(GetCalendarListParameters params) {
        return err -> onMoreEventsError(params, err);
    }

    /**
     * Error path of loadEvents. It builds the same empty week grid but leaves the result's mode as
     * the builder set it, and it clears cellsLoading instead of moreLoading.
     */
    private void onMoreEventsError(GetCalendarListParameters params, Throwable ignored) {
        GetCalendarListParameters request = params;
        List<String> datesList = buildDateList(request.getMode());
        FeedState result = gridMapper.buildWeekGrid(datesList, request.getStartDate(), request.getEndDate(), request.isNotPageMode(), currentAdsConfig());
        updateGridData(result);
        loading.setValue(false);
        cellsLoading.setValue(false);
    }

    /**
     * Success path of loadEvents. A non-empty response is laid out with buildGrid, which also gets
     * the request's scroll value; an empty one falls back to the plain week grid. cellsLoading is
     * cleared 200 ms later through a Handler on the calling main thread.
     */
    private void onEventsLoaded(GetCalendarListParameters params, CalendarEventsResponse resp) {
        loading.setValue(false);
        var request = params;
        FeedState result;
        var datesList = buildDateList(params.getMode());
        if (resp.getEvents().size() != 0) {
            result = gridMapper.buildGrid(datesList, resp.getEvents(), request.getStartDate(), request.getEndDate(), request.getScroll(), currentAdsConfig());
        } else {
            result = gridMapper.buildWeekGrid(datesList, request.getStartDate(), request.getEndDate(), request.isNotPageMode(), currentAdsConfig());
        }
        result.setMode(request.getMode());
        updateGridData(result);
        new Handler().postDelayed(this::hideCellsLoading, 200);
    }

    /**
     * Success path of loadMoreEvents, with the same layout choice as onEventsLoaded. It also
     * records endDate, creates the ad date on first use, and clears moreLoading after 200 ms.
     */
    private void onEventsRangeLoaded(GetCalendarListParameters params, CalendarEventsResponse resp) {
        loading.setValue(false);
        endDate = params.getEndDate();
        ensureAdsConfig();
        var request = params;
        FeedState result;
        List<String> datesList = buildDateList(request.getMode());
        if (resp.getEvents().size() != 0) {
            result = gridMapper.buildGrid(datesList, resp.getEvents(), request.getStartDate(), request.getEndDate(), request.getScroll(), currentAdsConfig());
        } else {
            result = gridMapper.buildWeekGrid(datesList, request.getStartDate(), request.getEndDate(), request.isNotPageMode(), currentAdsConfig());
        }
        result.setMode(request.getMode());
        updateGridData(result);
        new Handler().postDelayed(this::hideMoreLoading, 200);
    }

    /**
     * Publishes an empty week grid for the range straight into gridData, with no ads and no
     * earlier days, bypassing the merge in updateGridData.
     */
    void setDateRange(ZonedDateTime dateStart, ZonedDateTime dateEnd, boolean isPageMode) {
        FeedState result = gridMapper.buildWeekGrid(null, dateStart, dateEnd, isPageMode, null);
        gridData.setValue(result);
    }

    /**
     * Returns false without sending a request when both start and end match lastParams. Otherwise
     * it limits the response to seven event fields, records the range before any response arrives,
     * and shows the loading flag for the life of the request. The range stays recorded even if the
     * request fails, so an identical call is dropped until lastParams changes.
     */
    boolean loadEvents(GetCalendarListParameters params) {
        if (!(lastParams != null && lastParams.getEndDate().equals(params.getEndDate()) && lastParams.getStartDate().equals(params.getStartDate()))) {
            List<String> fields = new ArrayList<>();
            fields.add("id");
            fields.add("start_date");
            fields.add("end_date");
            fields.add("all_day");
            fields.add("name");
            fields.add("users");
            fields.add("emoji");
            var request = params;
            // Sets the fields on the caller's own params object as the joined string
            // id,start_date,end_date,all_day,name,users,emoji.
            request.setFields(TextUtils.join(",", fields));
            lastParams = request;
            var conn = eventsUseCase.execute(request)
                    .subscribeOn(schedulers.provideIoScheduler())
                    .observeOn(schedulers.provideMainScheduler())
                    .doOnSubscribe(startLoadingAction())
                    .doOnTerminate(completeAction())
                    .subscribe(eventsAction(request), moreEventsErrorAction(request));
            disposables.add(conn);
            return true;
        }
        return false;
    }

    /**
     * Clears the builder's caches unless the mode is PAGE_MORE or PAGE_HISTORY. Page-mode requests
     * are dropped when they repeat lastMoreParams' range. Non-page requests always go out and
     * clear lastParams, so the next loadEvents fetches again. Returns whether a request was sent.
     */
    boolean loadMoreEvents(GetCalendarListParameters params) {
        Log.d("", "loadEventsMore " + params.getMode());
        if (params.getMode() != LoadMode.PAGE_MORE) {
            if (params.getMode() != LoadMode.PAGE_HISTORY) {
                gridMapper.clearCaches();
            }
        }
        List<String> fields = new ArrayList<>();
        fields.add("id");
        fields.add("start_date");
        fields.add("end_date");
        fields.add("all_day");
        fields.add("name");
        fields.add("users");
        fields.add("emoji");
        var request = params;
        request.setFields(TextUtils.join(",", fields));
        if (!request.isNotPageMode()) {
            if (lastMoreParams != null && lastMoreParams.getEndDate().equals(request.getEndDate()) && lastMoreParams.getStartDate().equals(request.getStartDate())) {
                return false;
            }
        } else {
            lastParams = null;
        }
        lastMoreParams = request;
        // The loading flag is cleared by doOnError on failure and by onEventsRangeLoaded on
        // success; this chain has no terminate hook.
        var conn = eventsUseCase.execute(request)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(startLoadingAction())
                .doOnError(loadErrorAction())
                .subscribe(moreEventsAction(request), eventsErrorAction(request));
        disposables.add(conn);
        return true;
    }

    /**
     * Loads members for familyId through FetchFamilyMembers. The index goes on to onMembersLoaded,
     * where -2 routes the list to membersAll and any other value routes it to members.
     */
    void loadMembersAt(int idx) {
        var conn = familyUseCase.execute(familyId)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(ignoreResultAction())
                .subscribe(membersAction(idx), loadErrorAction());
        disposables.add(conn);
    }

    /**
     * Works like loadMembersAt but goes through GetFamilyMembers and uses index 0, so the result
     * lands in members.
     */
    void loadMembers() {
        var conn = familyMembersUseCase.execute(familyId)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(ignoreResultAction())
                .subscribe(membersAction(0), loadErrorAction());
        disposables.add(conn);
    }

    /**
     * With get true, the user comes from GetUserUseCase and members load once it arrives. With get
     * false, FetchUserUseCase is used and no member load follows. The loading flag covers the
     * whole request.
     */
    void loadUser(boolean get) {
        var cell = get ? memberUseCase.execute(new UserRequest()) : cellsUseCase.execute(new UserRequest());
        var conn = cell
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(startLoadingAction())
                .doOnTerminate(completeAction())
                .subscribe(userAction(get), loadErrorAction());
        disposables.add(conn);
    }

    /**
     * These getters return the live objects themselves for the view to observe.
     */
    MutableLiveData<FeedState> getGridData() {
        return gridData;
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    SingleLiveEvent<Boolean> getCellsLoading() {
        return cellsLoading;
    }

    SingleLiveEvent<Boolean> getMoreLoading() {
        return moreLoading;
    }

    SingleLiveEvent<ErrorDetails> getCellRefresh() {
        return cellRefresh;
    }

    MutableLiveData<List<MemberFamily>> getMembers() {
        return members;
    }

    MutableLiveData<List<MemberFamily>> getMembersAll() {
        return membersAll;
    }

    SingleLiveEvent<User> getUser() {
        return user;
    }

    LiveData<List<Family>> getFamilies() {
        return families;
    }

    /**
     * Stores a timestamp under the query through the injected preferences; a null query is
     * ignored.
     */
    public void setQuery(String query) {
        if (query != null) {
            repository.saveTimestamp(query);
        }
    }

    private void hideMoreLoading() {
        moreLoading.setValue(false);
    }

    /**
     * RxBus calls this on the main thread for events tagged update_agenda, and it passes each
     * event on once through cellRefresh.
     */
    @Subscribe(tags = {@Tag("update_agenda")}, thread = EventThread.MAIN_THREAD)
    public void refreshCells(ErrorDetails event) {
        Timber.d("refreshCells " + event);
        cellRefresh.setValue(event);
    }

    public String getFamilyId() {
        return familyId;
    }

    /**
     * Ends the RxBus registration made in the constructor.
     */
    @Override
    protected void onCleared() {
        RxBus.get().unregister(this);
        super.onCleared();
    }
}
