/*
 * Combines a remote event API with a local event store to implement EventDataSource. Most fetch
 * and write methods call the remote store with the saved token header, switch to the main
 * scheduler to copy the server's result into the local store, and then pass results downstream on
 * the IO scheduler. The cache methods read only the local store, and obtainEventDetails reads the
 * cache first and asks the server only when nothing is cached. In the paged, detail, create and
 * update paths, each server event gets its date field set from its parsed start date before it is
 * stored. On a first page or a full calendar load, the cached events are cleared before the new
 * ones are saved.
 */
package com.evveria.app.data.event;

import android.text.TextUtils;
import android.util.Log;

import retrofit2.Response;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.event.local.EventLocalStore;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.event.model.File;
import com.evveria.app.data.event.parameter.DeleteFileParam;
import com.evveria.app.data.event.parameter.DeleteParametersEvent;
import com.evveria.app.data.event.parameter.GetAgendaListParameters;
import com.evveria.app.data.event.parameter.GetCalendarListParameters;
import com.evveria.app.data.event.parameter.GetEventsListParameters;
import com.evveria.app.data.event.parameter.GetParamsEventDetails;
import com.evveria.app.data.event.parameter.PostParameterAddFamilyMember;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipant;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipantShort;
import com.evveria.app.data.event.parameter.PostParameterAddPhoneBookContact;
import com.evveria.app.data.event.parameter.PostParameterAddPhoneBookContactShort;
import com.evveria.app.data.event.parameter.PostParameterCreateEventMultipleShare;
import com.evveria.app.data.event.parameter.PostParameterCreateEventShare;
import com.evveria.app.data.event.parameter.PostParameterDeleteParticipant;
import com.evveria.app.data.event.parameter.PostParameterEditEvent;
import com.evveria.app.data.event.parameter.PostParameterTagMemberEvent;
import com.evveria.app.data.event.parameter.PostParameterUpdateReminder;
import com.evveria.app.data.event.parameter.PostParametersAllowEditEvent;
import com.evveria.app.data.event.parameter.PostParametersCreateEvent;
import com.evveria.app.data.event.parameter.PostParametersSubscriptionEvent;
import com.evveria.app.data.event.parameter.PostParametersUploadEventFiles;
import com.evveria.app.data.event.parameter.UpdateTagMemberParameter;
import com.evveria.app.data.event.remote.EventRemoteStore;
import com.evveria.app.data.event.response.CalendarEventsResponse;
import com.evveria.app.data.event.response.DeleteParticipantResponse;
import com.evveria.app.data.event.response.EventListResponse;
import com.evveria.app.data.event.response.SubscriptionEventResponse;
import com.evveria.app.data.event.response.UploadResponse;
import com.evveria.app.data.group.parameter.PostParameterTagMemberGroup;
import com.evveria.app.data.user.model.MemberFamily;

import app.di3.ExecutorsModule;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import app.util.AnalyticsHelper;
import app.util.AppPreferences;
import app.util.DateUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.DateTimeUtils;

public class EventRepository implements EventDataSource {

    /**
     * Source of every server call; each call in this class passes it the token header from
     * preferenceHelper.
     */
    private final EventRemoteStore remoteStore;
    /**
     * Local cache that the server results are written into and that the cache and detail reads
     * come from.
     */
    private final EventLocalStore localStore;
    /**
     * Supplies the main, IO and computation schedulers that the chains switch between around local
     * store writes.
     */
    private final ExecutorsModule schedulersFacade;
    /**
     * Read for the token header on each remote call, so the header is read fresh every time a
     * chain is built.
     */
    private final AppPreferences preferenceHelper;

    private final AnalyticsHelper analyticsHelper;

    public EventRepository(
            EventRemoteStore remoteStore,
            EventLocalStore localStore,
            ExecutorsModule schedulersFacade,
            AppPreferences preferenceHelper,
            AnalyticsHelper analyticsHelper) {
        this.remoteStore = remoteStore;
        this.localStore = localStore;
        this.schedulersFacade = schedulersFacade;
        this.preferenceHelper = preferenceHelper;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public Observable<List<Event>> getList(GetEventsListParameters params) {
        // The local store is written on the main scheduler, and subscribers then receive results
        // on the IO scheduler.
        return remoteStore.getList(preferenceHelper.getTokenHeader(), params)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(events -> {
                    // Only a list with no user id refreshes the local cache; a list for another
                    // user id is passed through without being cached.
                    if (TextUtils.isEmpty(params.getUserId())) {
                        return localStore.refreshEvents(events).flatMap(Observable::just);
                    } else {
                        return Observable.just(events);
                    }
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<List<Event>> getAgendaList(GetEventsListParameters params) {
        // Unlike getList, this neither caches nor switches schedulers, so callers see the remote
        // store's own threading.
        return remoteStore.getList(preferenceHelper.getTokenHeader(), params);
    }

    @Override
    public Observable<List<Event>> getListCache(GetEventsListParameters params) {
        Log.d("group_id", "fetchEvents " + params.getParams().containsKey("group_id"));

        // The group check tests only that the key is present, so a group_id key with an empty
        // value still reads group events, whereas getAgendaPage treats an empty value as no group.
        if (params.getParams().containsKey("group_id")) {
            Log.d("group_id", "fetchEvents ");
            return localStore.getGroupEvents(params.getParams().get("group_id"));
        } else if (!TextUtils.isEmpty(params.getUserId())) {
            return localStore.getEvents(params.getUserId())
                    .subscribeOn(schedulersFacade.provideMainScheduler());
        } else {
            return localStore.getEvents()
                    .subscribeOn(schedulersFacade.provideMainScheduler());
        }

    }

    @Override
    public Observable<List<Event>> getAgendaCache(GetCalendarListParameters params) {
        // The calendar parameters are not used; this always returns the full cached event list.
        return localStore.getEvents()
                .subscribeOn(schedulersFacade.provideMainScheduler());
    }

    @Override
    public Observable<EventMember> addFamilyMember(PostParameterAddFamilyMember event) {
        // The member returned by the server is added to the event named in the request, and the
        // local store's result is what subscribers receive.
        return remoteStore.addFamilyMember(preferenceHelper.getTokenHeader(), event)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(member -> localStore.addParticipantToEvent(event.getEventId(), member))
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<EventListResponse> getAgendaPage(GetAgendaListParameters params) {
        return remoteStore.getAgendaPage(preferenceHelper.getTokenHeader(), params)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(eventList -> {
                    // Each event's date is derived from its start date string, so later local
                    // queries by date see server events correctly.
                    for (Event event : eventList.getResults()) {
                        event.setDate(DateTimeUtils.toDate(DateUtils.parseAnyDate(event.getStartDate()).toInstant()));
                    }
                    // On the first load the old cache is cleared first, so events deleted on the
                    // server do not linger. A group_id that is null or empty clears all events,
                    // and any other value clears only that group's events.
                    if (params.isInitionLoad()) {
                        if (TextUtils.isEmpty(params.getParams().get("group_id"))) {
                            localStore.deleteEvents();
                        } else {
                            localStore.deleteGroupEvents(params.getParams().get("group_id"));
                        }
                    }
                    // Later pages are added on top of the cache, and the refresh flag tells the
                    // caller whether to replace its list or append to it.
                    localStore.saveEventsList(eventList.getResults());
                    eventList.setRefresh(params.isInitionLoad());
                    return Observable.just(eventList);
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<CalendarEventsResponse> getCalendarEventPage(GetCalendarListParameters params) {
        return remoteStore.getCalendarEventPage(preferenceHelper.getTokenHeader(), params)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(events -> {
                    Log.d("events", "fetchEventCalendar " + events.size());
                    for (Event event : events) {
                        event.setDate(DateTimeUtils.toDate(DateUtils.parseAnyDate(event.getStartDate()).toInstant()));
                    }
                    // A non-paged request is taken as a full reload, so the cache is wiped and the
                    // response is marked as a refresh; paged requests only add to the cache.
                    if (params.isNotPageMode()) {
                        localStore.deleteEvents();
                    }
                    localStore.saveEventsList(events);
                    // The response is built here from the flat event list the remote store
                    // returns, with no fields from the server besides the events.
                    CalendarEventsResponse calendarEventsResponse = new CalendarEventsResponse();
                    calendarEventsResponse.setRefresh(params.isNotPageMode());
                    calendarEventsResponse.setEvent(events);
                    Log.d("response", "fetchEventCalendar " + calendarEventsResponse);
                    return Observable.just(calendarEventsResponse);
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<EventListResponse> getEventsPage(GetEventsListParameters params) {
        return remoteStore.getEventsList(preferenceHelper.getTokenHeader(), params)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(eventList -> {
                    for (Event event : eventList.getResults()) {
                        event.setDate(DateTimeUtils.toDate(DateUtils.parseAnyDate(event.getStartDate()).toInstant()));
                    }
                    // This works like getAgendaPage, except that an initial load always clears
                    // every cached event, with no group case.
                    if (params.isInitionLoad()) {
                        localStore.deleteEvents();
                    }
                    localStore.saveEventsList(eventList.getResults());
                    eventList.setRefresh(params.isInitionLoad());
                    return Observable.just(eventList);
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Boolean> deleteEvent(DeleteParametersEvent deleteParametersEvent) {
        return remoteStore.deleteEvent(preferenceHelper.getTokenHeader(), deleteParametersEvent)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(response -> {
                    // A future-delete removes the cached events of the series from the given date
                    // on, and otherwise only the one event with this id is removed.
                    if (deleteParametersEvent.isDeleteFuture()) {
                        localStore.deleteEventSeriaResult(deleteParametersEvent.getSeria(), deleteParametersEvent.getDate());
                    } else {
                        localStore.deleteEventResult(deleteParametersEvent.getId());
                    }
                    Log.d("response ", "deleteEvent " + response);
                    // The server response is only logged, so this emits true for any response the
                    // remote store emits; errors travel as Rx errors.
                    return Observable.just(true);
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<List<EventMember>> getParticipants(String eventId) {
        // Comes from the server only; the participants are not cached here.
        return remoteStore.getParticipants(preferenceHelper.getTokenHeader(), eventId);
    }

    @Override
    public Observable<EventMember> addPhoneBookContact(PostParameterAddPhoneBookContact event) {
        // Follows the same server-then-cache path as addFamilyMember, with a phone book contact as
        // the request body.
        return remoteStore.addPhoneBookContact(preferenceHelper.getTokenHeader(), event)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(member -> localStore.addParticipantToEvent(event.getEventId(), member))
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<List<EventShare>> getEventShareList(String eventId) {
        return remoteStore.getEventShareList(preferenceHelper.getTokenHeader(), eventId);
    }

    @Override
    public Observable<List<EventShare>> createEventShareList(String eventId, PostParameterCreateEventShare body) {
        // The flatMap passes each server response through unchanged, and nothing is cached.
        return remoteStore.createEventShare(preferenceHelper.getTokenHeader(), eventId, body).flatMap(response -> Observable.just(response));
    }

    @Override
    public Observable<Response<Void>> deleteEventShare(String eventId, PostParameterCreateEventShare body) {
        // The anonymous Function passes the Response through unchanged, so callers can check its
        // status themselves.
        return remoteStore.deleteEventShare(preferenceHelper.getTokenHeader(), eventId, body)
                .flatMap(new Function<Response<Void>, ObservableSource<Response<Void>>>() {
                    @Override
                    public ObservableSource<Response<Void>> apply(Response<Void> event) {
                        return Observable.just(event);
                    }
                });
    }

    @Override
    public Observable<List<EventShare>> createEventMultipleShareList(PostParameterCreateEventMultipleShare params) {
        // Shares with several targets in one request and passes the server's share list through
        // without caching it.
        return remoteStore.createEventMultipleShare(preferenceHelper.getTokenHeader(), params).flatMap(response -> Observable.just(response));
    }

    @Override
    public Observable<Event> createEvent(PostParametersCreateEvent event) {

        return remoteStore.createEvent(preferenceHelper.getTokenHeader(), event)
                .observeOn(schedulersFacade.provideMainScheduler())
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(event1 -> {
                    // The server's event gets its date before saving, like the paged paths do.
                    event1.setDate(DateTimeUtils.toDate(DateUtils.parseAnyDate(event1.getStartDate()).toInstant()));

                    // With no files in the request, the event is saved alone. Otherwise the file
                    // paths from the request become local file entries tied to the id the server
                    // gave the new event.
                    if (event.getFiles().isEmpty()) {
                        return localStore.saveEventWithSync(event1);
                    } else {
                        return localStore.saveEventWithSync(event1, buildFiles(event.getFiles(), event1.getId()));
                    }
                }).observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Event> updateTaggedMembersEvent(PostParameterTagMemberEvent event) {
        // The cache is updated first, and the server is called only after that emits. Subscribers
        // receive the server's Event, and the member list from the local step is dropped.
        return localStore.updateTaggedMembersEventObs(event.getId(),
                        new ArrayList<>(event.getMembers()))
                .flatMap(members -> remoteStore.updateTaggedMembersEvent(preferenceHelper.getTokenHeader(), event));
    }

    @Override
    public Observable<List<MemberFamily>> updateTaggedMembersEventLocal(PostParameterTagMemberEvent event) {

        // updateAll wins over updateFuture when both are set. The members are copied into a new
        // ArrayList before being passed to the local store.
        if (event.isUpdateAll()) {
            return localStore.updateTaggedMembersSeriaObs(
                    new ArrayList<>(event.getMembers()), event.getSeria());
        } else if (event.isUpdateFuture()) {
            return localStore.updateTaggedMembersEventFutureObs(event.getId(),
                    new ArrayList<>(event.getMembers()), event.getSeria());
        } else {
            return localStore.updateTaggedMembersEventObs(event.getId(),
                    new ArrayList<>(event.getMembers()));
        }
    }

    @Override
    public Observable<List<MemberFamily>> updateTaggedMembersGroupObs(PostParameterTagMemberGroup event) {
        // This works on the local store only; no server call is made for the group.
        return localStore.updateTaggedMembersGroupObs(event.getId(),
                event.getMember());
    }

    @Override
    public Observable<EventMember> addManualParticipant(PostParameterAddManualParticipant event) {
        // The manual participant from the server is added to the event in the request, and that
        // local result is emitted.
        return remoteStore.addManualParticipant(preferenceHelper.getTokenHeader(), event)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(member -> localStore.addParticipantToEvent(event.getEventId(), member))
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<EventMember> addManualParticipantShort(PostParameterAddManualParticipantShort event) {
        // Same path as addManualParticipant, using the short request form.
        return remoteStore.addManualParticipantShort(preferenceHelper.getTokenHeader(), event)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(member -> localStore.addParticipantToEvent(event.getEventId(), member))
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<EventMember> addPhoneBookContactShort(PostParameterAddPhoneBookContactShort event) {
        // Same path as addPhoneBookContact, using the short request form.
        return remoteStore.addPhoneBookContactShort(preferenceHelper.getTokenHeader(), event)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(member -> localStore.addParticipantToEvent(event.getEventId(), member))
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Event> updateEvent(PostParameterEditEvent event) {

        return remoteStore.updateEvent(preferenceHelper.getTokenHeader(), event)
                .observeOn(schedulersFacade.provideMainScheduler())
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(event1 -> {
                    // A server event with an empty id is returned as it is, without parsing its
                    // date or touching the cache.
                    if (!TextUtils.isEmpty(event1.getId())) {
                        event1.setDate(DateTimeUtils.toDate(DateUtils.parseAnyDate(event1.getStartDate()).toInstant()));
                        // With no files, only the event is updated. Otherwise new local file
                        // entries are built with the server id and stored along with it.
                        if (event.getFiles().isEmpty()) {
                            return localStore.updateEvent(event1);
                        } else {
                            return localStore.updateEventWithFiles(event1, buildFiles(event.getFiles(), event1.getId()));
                        }
                    } else {
                        return Observable.just(event1);
                    }
                }).observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Event> updateEvent(Event event) {
        // A local-only update; unlike the server paths, the date field is not recomputed here.
        return localStore.updateEvent(event).flatMap(Observable::just);
    }

    @Override
    public Observable<Optional<Event>> fetchEventDetails(GetParamsEventDetails params) {
        // Reads the cache only and emits an Optional, which is empty when the event is not stored
        // locally.
        return localStore.getEvent(params.getId());
    }

    @Override
    public Observable<Event> getEventDetails(GetParamsEventDetails params) {
        // Always asks the server, then stores the event with its date set, and emits the local
        // store's result.
        return remoteStore.getEventDetails(preferenceHelper.getTokenHeader(), params)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(event -> {
                    event.setDate(DateTimeUtils.toDate(DateUtils.parseAnyDate(event.getStartDate()).toInstant()));
                    return localStore.saveEvent(event);
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Event> obtainEventDetails(GetParamsEventDetails params) {
        // Cache-first lookup: a cached event is emitted directly, and only an empty Optional leads
        // to a server fetch.
        return localStore.getEvent(params.getId())
                .observeOn(schedulersFacade.provideIoScheduler())
                .flatMap(event -> {
                    if (event.isEmpty()) {
                        return remoteStore.getEventDetails(preferenceHelper.getTokenHeader(), params)
                                .flatMap(new Function<Event, ObservableSource<Event>>() {
                                    @Override
                                    public ObservableSource<Event> apply(Event event1) {
                                        // The fetched event gets its date and is saved, so the
                                        // next lookup is served from the cache.
                                        event1.setDate(DateTimeUtils.toDate(DateUtils.parseAnyDate(event1.getStartDate()).toInstant()));
                                        return localStore.saveEvent(event1);
                                    }
                                });
                    } else {
                        // Optional here is the app's own type, so the cast turns its value back
                        // into an Event.
                        return Observable.just((Event) event.get());
                    }
                });
    }

    @Override
    public Observable<String> saveLocalFiles(List<File> files) {
        // Local-only operations that manage the file entries waiting for upload, keyed by event id
        // and status.
        return localStore.saveFiles(files);
    }

    @Override
    public Observable<Boolean> removeLocalFiles(String event) {
        return localStore.removeLocalFiles(event);
    }

    @Override
    public Observable<List<File>> getLocalFiles(String event, int status) {
        return localStore.getLocalFiles(event, status);
    }

    @Override
    public Observable<UploadResponse> uploadFiles(PostParametersUploadEventFiles files) {

        // The upload result is only logged. The emitted response carries the file object from the
        // request, not data from the server.
        return remoteStore.uploadFiles(preferenceHelper.getTokenHeader(), files)
                .observeOn(schedulersFacade.provideComputationScheduler())
                .flatMap(actions -> {
                    Log.d(" flatMap ", "startUpload " + actions);
                    UploadResponse response = new UploadResponse();
                    response.setFile(files.getFile());
                    return Observable.just(response);

                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Boolean> deleteEventFile(DeleteFileParam files) {
        // Subscribers get false when the server delete fails, or otherwise the local store's
        // removal result.
        return remoteStore.deleteFile(preferenceHelper.getTokenHeader(), files)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(actions -> {
                    // The local file entry is removed only when the server delete succeeded.
                    if (!actions.isSuccessful()) {
                        return Observable.just(false);
                    }
                    return localStore.removeEventFile(files.getEvent(), files.getFile());
                }).observeOn(schedulersFacade.provideIoScheduler());
    }

    private void sendEventStatistic(String importType, String key, String eventId, int value) {


    }

    @Override
    public Observable<MemberFamily> updateFamilySharesEventLocal(UpdateTagMemberParameter params) {
        // Local only: the id, member, series, untag and future flags all go straight to the local
        // store.
        return localStore.updateEventShares(params.getId(), params.getMember(), params.getSeria(), params.isUnTag(),
                params.isUpdateFuture());
    }

    @Override
    public Observable<Event> updateAllowEditEvent(PostParametersAllowEditEvent event) {
        Log.d("params ", "updateAllowEditEvent " + event);
        // There is no scheduler switch here, so saving and emitting happen on whatever thread the
        // remote store emits on.
        return remoteStore.updateAllowEditEvent(preferenceHelper.getTokenHeader(), event)
                .flatMap(response -> {
                    Log.d("response ", "updateAllowEditEvent " + response);
                    // The date is set before saving with sync, as in createEvent.
                    response.setDate(DateTimeUtils.toDate(DateUtils.parseAnyDate(response.getStartDate()).toInstant()));
                    return localStore.saveEventWithSync(response).flatMap(Observable::just);
                });
    }

    @Override
    public Observable<SubscriptionEventResponse> subscribe(PostParametersSubscriptionEvent event) {
        return remoteStore.subscribeEvent(preferenceHelper.getTokenHeader(), event)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(subscriptionEventResponse -> {
                    // The local subscribed flag is taken from the server's answer, not from the
                    // request, so the cache matches the server.
                    return localStore.subscribeEvent(event.getEventId(), subscriptionEventResponse.isSubscribed());
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Boolean> updateReminder(String id, PostParameterUpdateReminder params) {
        // Nothing is written locally, and any server response maps to true.
        return remoteStore.updateReminder(preferenceHelper.getTokenHeader(), id, params)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(response -> {
                    Log.d("response ", "updateReminder " + response);
                    return Observable.just(true);
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<List<File>> uploadFilesAndRemoveLocal(PostParametersUploadEventFiles files) {

        // The server's upload result goes to the local store, keyed by the event id and file id of
        // the uploaded file. Subscribers receive the file list that the local store emits.
        return remoteStore.uploadFiles(preferenceHelper.getTokenHeader(), files)
                .observeOn(schedulersFacade.provideComputationScheduler())
                .flatMap(actions -> {
                    Log.d(" flatMap ", "startUpload " + actions);
                    return localStore.updateEventFiles(files.getFile().getEventId(), files.getFile().getId(), actions);
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<DeleteParticipantResponse> deleteParticipant(PostParameterDeleteParticipant params) {
        // The participant is removed from the cached event, and the server's response is emitted
        // unchanged.
        return remoteStore.deleteParticipant(preferenceHelper.getTokenHeader(), params)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(response -> {
                    localStore.removeParticipantToEvent(params.getEventId(), params.getUser());
                    return Observable.just(response);
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Event> cacheEvent(Event event) {
        // Saves the given event as it is; its date field is not derived here, unlike the server
        // paths.
        return localStore.saveEvent(event);
    }

    // Builds local file entries; each gets a unique negative id derived from the current time.
    private ArrayList<File> buildFiles(List<String> files, String eventId) {
        ArrayList<File> fileObjects = new ArrayList<>();
        // Ids count upward from the current time and are negated, so if the clock reads 1000 and
        // there are two paths, the ids are "-1001" and "-1002".
        long id = System.currentTimeMillis();
        for (int i = 0; i < files.size(); i++) {
            File file = new File();
            // Every built entry starts with status -1 and the path string from the list.
            file.setStatus(-1);
            file.setFile(files.get(i));
            file.setEventId(eventId);
            // The counter goes up before its first use, so no id ever equals the raw timestamp.
            id++;
            file.setId(String.valueOf(-id));
            fileObjects.add(file);
        }
        return fileObjects;
    }
}
