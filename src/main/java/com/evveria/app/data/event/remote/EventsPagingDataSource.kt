/*
 * Supplies a paged agenda of events from GetAgendaListUseCase, keyed by start-date strings, with
 * an initial page followed by pages before and after it. loadInitial picks the first window from
 * the min and max date lambdas and records the ids of the page's first and last events in maxId
 * and minId. loadBefore and loadAfter send those ids with their requests and update them from each
 * result. Every request is added to the shared CompositeDisposable and reports LOADING, DONE or
 * INIT_DONE, or ERROR through the state LiveData. After a failure the failed call is stored, so
 * retry can run it again.
 */
package com.evveria.app.data.event.remote

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.evveria.app.data.base.Event
import com.evveria.app.data.base.State
import com.evveria.app.data.event.parameter.GetAgendaListParameters

import app.tour.Constants

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import app.event.usecase.GetAgendaListUseCase

import app.util.DateUtils

class EventsPagingDataSource(
    private val useCase: GetAgendaListUseCase,
    private val compositeDisposable: CompositeDisposable,
    private val group: String? = null,
    private val invitationCode: String? = null,
    private val getMinDate: () -> String?,
    private val getMaxDate: () -> String?,
    private val loadBeforeEnable: () -> Boolean,
    private val isFutureEmpty: () -> Boolean,
) : PageKeyedDataSource<String, Event>() {
    /**
     * Running total of events delivered by loadBefore, counting the items placed ahead of the
     * initial page; for example, backward pages of 20 and 15 events leave it at 35.
     */
    var today = 0
    var previousDateKey: String? = null
    /**
     * Load status for observers, written only through updateState with postValue, so it may be set
     * from any thread; values posted in quick succession can collapse into the last one.
     */
    var state: MutableLiveData<State> = MutableLiveData()
    /**
     * Re-runs the last failed load; it is set in every error path and subscribed to by retry.
     */
    private var retryCompletable: Completable? = null
    var eventCount: Int = 0
    /**
     * False until the first loadBefore succeeds or fails, and reset by loadInitial; while it is
     * false, a backward load ends with INIT_DONE instead of DONE.
     */
    private var isWasBefore = false


    /**
     * Set by loadInitial; it decides whether a previous-page key is given and also lets loadBefore
     * run.
     */
    private var isFuturePageFull = false


    /**
     * Id of the first event of the latest backward page, or of the initial page. It is sent with
     * the next loadBefore request and cleared by loadInitial.
     */
    private var maxId: String? = null

    /**
     * Id of the last event of the latest forward page, or of the initial page. It is sent with the
     * next loadAfter request.
     */
    private var minId: String? = null

    /**
     * Field names sent with every request from loadInitial, loadBefore and loadAfter.
     */
    private val eventFields: ArrayList<String> = arrayListOf(
        "id",
        "start_date",
        "end_date",
        "all_day",
        "name",
        "allow_edit",
        "creator",
        "group_user_role",
        "location",
        "has_rsvp",
        "users",
        "event_serie",
        "shares",
        "group_id",
        "is_user_and_creator_in_one_family"
    )



    /**
     * Parses each start with DateUtils.parseAnyDate and compares it by day with the start of
     * today, returning the index of the first match, or 0 when none matches; a result of 0
     * therefore cannot tell a match at the head from no match.
     */
    private fun findTodayPosition(list: List<Event>): Int {
        Log.d("find", "getToday ${list.size}")
        Log.d("today", "getToday ${DateUtils.getStartOfToday()}")
        list.forEachIndexed { i, event ->
            val date = DateUtils.parseAnyDate(event.startDate)
            Log.d("date", "getToday $date")
            if (DateUtils.isSameDate(date, DateUtils.getStartOfToday())) {
                Log.d("i", "scrollToToday $i")
                return i
            }
        }
        return 0
    }

    /**
     * Hooked to doOnSubscribe, so LOADING is posted as soon as a request is subscribed.
     */
    private fun loadingState() = Consumer<Disposable> {
        updateState(State.LOADING)
    }

    /**
     * A null action clears the retry; otherwise the action is wrapped in a Completable that runs
     * it each time retry subscribes.
     */
    private fun setRetry(action: Action?) {
        retryCompletable = if (action == null) null else Completable.fromAction(action)
    }

    /**
     * Used in doOnTerminate, which runs on success or error before the subscriber's callbacks, so
     * on failure the DONE posted here is followed by ERROR.
     */
    private fun terminateAction(isInit: Boolean = false) = Action {
        updateState(if (isInit) State.INIT_DONE else State.DONE)
    }

    private fun updateState(state: State) {
        this.state.postValue(state)
    }

    /**
     * Requests events that start before params.key, newest first, limited to PAGE_LIMIT.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Event>) {
        // Runs only when backward loading is enabled or the initial page was full; otherwise no
        // request is made and callback is not called.
        if (loadBeforeEnable() || isFuturePageFull)
            group?.let {
                val param = GetAgendaListParameters.Builder()
                    .groupId(it).fields(eventFields)
                    .ordering("-start_date").limit(Constants.PAGE_LIMIT)
                    .maxStartDatetime(params.key)
                // maxId holds the first event of the previous backward page or of the initial
                // page, so the request continues from that event.
                maxId?.let {
                    param.maxId(it)
                }
                // isWasBefore is read when this chain is built, so the first backward load after
                // loadInitial reports INIT_DONE when it ends.
                compositeDisposable.add(
                    useCase.execute(param.build())
                        .doOnTerminate(terminateAction(!isWasBefore))
                        .doOnSubscribe(loadingState())
                        .subscribe({ response ->
                            response.results.sortWith(Comparator { lhs, rhs ->
                                lhs.startDate.compareTo(rhs.startDate)
                            })
                            // After the ascending sort the first event is the oldest, and its
                            // start, formatted to the minute, becomes the key for the next earlier
                            // page; a null next link or an empty page gives a null key, which ends
                            // backward paging.
                            val key =
                                response.next?.let {
                                    val date =
                                        if (response.results.isNotEmpty()) DateUtils.parseAnyDate(
                                            response.results.first().startDate
                                        )
                                        else null
                                    date?.let {
                                        DateUtils.formatDate(
                                            "yyyy-MM-dd'T'HH:mmXXXX",
                                            it
                                        )
                                    }
                                }
                            maxId =
                                if (response.results.isNotEmpty()) response.results.first().id
                                else null
                            today += response.results.size
                            // The key passed here is the previous-page key for the next loadBefore
                            // call.
                            callback.onResult(
                                response.results,
                                key
                            )
                            isWasBefore = true
                        }, {
                            // Set on failure too, so a retried or later backward load ends with
                            // DONE rather than INIT_DONE.
                            isWasBefore = true
                            updateState(State.ERROR)
                            setRetry { loadBefore(params, callback) }
                        })
                )
            } ?: run {
                // Without a group no request can be built, so the load fails at once and the same
                // call is stored for retry.
                updateState(State.ERROR)
                setRetry { loadBefore(params, callback) }
            }
    }

    /**
     * Loads up to INITIAL_PAGE_LIMIT events and sets maxId, minId and isFuturePageFull for the
     * loads that follow.
     */
    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, Event>
    ) {
        Log.d("loadInitial", "loadEvent $group")
        // Reset so that the first loadBefore after a new initial load reports INIT_DONE.
        isWasBefore = false
        group?.let {
            val filter = GetAgendaListParameters.Builder().fields(eventFields)
            // A non-empty invitation code replaces the group id as the filter, although a group is
            // still needed to reach this point.
            if (invitationCode.isNullOrEmpty()) filter.groupId(it)
            else filter.invitationCode(invitationCode)
            // With no future events and backward loading allowed, the first page is the events
            // just before the max date, asked newest first. Otherwise it starts at the min date,
            // ascending.
            if (isFutureEmpty() && loadBeforeEnable() && getMaxDate() != null) {
                filter.maxStartDatetime(getMaxDate())
                filter.limit(Constants.INITIAL_PAGE_LIMIT)
                filter.ordering("-start_date") ?: run {
                    filter.minStartDatetime(getMinDate()).ordering("start_date")
                    filter.limit(Constants.INITIAL_PAGE_LIMIT)
                }
            } else {
                filter.minStartDatetime(getMinDate()).ordering("start_date")
                filter.limit(Constants.INITIAL_PAGE_LIMIT)
            }
            val param = filter.build()
            // Cleared before the request, so a failed initial load does not leave maxId set from
            // an earlier list.
            maxId = null
            compositeDisposable.add(
                useCase.execute(param)
                    .doOnTerminate(terminateAction())
                    .doOnSubscribe(loadingState())
                    .subscribe({ response ->
                        if (response.results.isEmpty()) {
                            loadBeforeEnable()
                        }
                        // A page asked newest first reaches the list ascending, as in loadBefore.
                        response.results.sortWith(Comparator { lhs, rhs ->
                            lhs.startDate.compareTo(rhs.startDate)
                        })
                        // Passed as the next-page key, which feeds loadAfter with minId: the
                        // last event's start, so loadAfter goes on after that event.
                        val previousKey =
                            response.next?.let {
                                val date =
                                    if (response.results.isNotEmpty()) DateUtils.parseAnyDate(
                                        response.results.last().startDate
                                    ) else null
                                date?.let {
                                    DateUtils.formatDate(
                                        "yyyy-MM-dd'T'HH:mmXXXX",
                                        it
                                    )
                                }
                            }
                        // At least five events, or enabled backward loading, marks the page full;
                        // for example, with 3 events and backward loading off it is false, so no
                        // previous key is given and loadBefore stays closed.
                        isFuturePageFull =
                            (response.results.size >= 5) || loadBeforeEnable()
                        // Previous-page key: in the newest-first case it is the first event's
                        // start formatted to the minute, otherwise the min date lambda's value; it
                        // is null when the page is not full or is empty.
                        val key =
                            if (isFuturePageFull) {
                                val date =
                                    if (response.results.isNotEmpty()) DateUtils.parseAnyDate(
                                        response.results.first().startDate
                                    ) else null
                                date?.let {
                                    if (isFutureEmpty() && loadBeforeEnable())
                                        DateUtils.formatDate(
                                            "yyyy-MM-dd'T'HH:mmXXXX",
                                            it
                                        )
                                    else getMinDate()
                                }
                            } else null
                        // The two ends of this page: the oldest event, used by the next
                        // loadBefore, and the newest, used by the next loadAfter.
                        maxId = if (response.results.isNotEmpty()) response.results.first().id else null
                        minId = if (response.results.isNotEmpty()) response.results.last().id else null
                        Log.d("maxId", "loadBefore $maxId")
                        Log.d("previousKey", "loadBefore $key")
                        // LoadInitialCallback takes the previous-page key before the next-page
                        // key, so key feeds loadBefore and previousKey feeds loadAfter.
                        callback.onResult(
                            response.results,
                            key,
                            previousKey
                        )
                    }, {
                        // The same params and callback are kept for retry, so the retried load
                        // answers the original paging request.
                        updateState(State.ERROR)
                        setRetry { loadInitial(params, callback) }
                    })
            )
        } ?: run {
            updateState(State.ERROR)
            setRetry { loadInitial(params, callback) }
        }
    }

    /**
     * Forward pages are bounded below by params.key and minId, and do not use maxId.
     */
    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Event>) {
        group?.let {
            // Always ascending from params.key, which loadInitial or the previous loadAfter set to
            // the start of its last event.
            val param = GetAgendaListParameters.Builder().groupId(it)
                .fields(eventFields).ordering("start_date").limit(Constants.PAGE_LIMIT)
                .minStartDatetime(params.key)
            minId?.let {
                param.minID(it)
            }
            compositeDisposable.add(
                useCase.execute(param.build())
                    .doOnTerminate(terminateAction())
                    .doOnSubscribe(loadingState())
                    .subscribe({ response ->
                        val key =
                            response.next?.let {
                                val date =
                                    if (response.results.isNotEmpty()) DateUtils.parseAnyDate(
                                        response.results.last().startDate
                                    )
                                    else null
                                date?.let {
                                    DateUtils.formatDate(
                                        "yyyy-MM-dd'T'HH:mmXXXX",
                                        it
                                    )
                                }
                            }
                        // Moved to the last event of each page so the next forward request
                        // continues after it; an empty page clears it.
                        minId = if (response.results.isNotEmpty()) response.results.last().id else null
                        // A null key, from a missing next link or an empty page, ends forward
                        // paging.
                        callback.onResult(
                            response.results,
                            key
                        )
                    }, {
                        updateState(State.ERROR)
                        setRetry { loadAfter(params, callback) }
                    })
            )
        } ?: run {
            updateState(State.ERROR)
            setRetry { loadAfter(params, callback) }
        }
    }

    /**
     * Re-runs the stored load on the io scheduler and does nothing until some load has failed; if
     * the rerun fails, its error path stores a new retry.
     */
    fun retry() {
        retryCompletable?.let {
            compositeDisposable.add(
                retryCompletable!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            )
        }
    }

}
