/*
 * Keeps events, calendar events and their files in a local Realm database, and exposes reads and
 * writes either as RxJava Observables or as plain blocking calls. Methods that touch storage open
 * a Realm through getRealmInstance with the shared configuration. They run their query and any
 * change inside a beginTransaction/commitTransaction pair, copy results out with copyFromRealm
 * when those results leave the method, and close the Realm before returning. The Observable
 * variants do this work only when subscribed, on the subscriber's thread, and emit one value
 * before completing. Several paths re-query File rows with status -1 for an event and attach them
 * with addFiles, so the emitted Event carries those files; member changes target one event, a
 * whole series, the later part of a series, or a group.
 */
package com.evveria.app.data.event.local;

import android.text.TextUtils;
import android.util.Log;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.event.model.CalendarEvent;
import com.evveria.app.data.event.model.File;
import com.evveria.app.data.event.response.SubscriptionEventResponse;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.user.model.MemberFamily;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.common.base.Preconditions;

import org.threeten.bp.ZonedDateTime;

import org.threeten.bp.DateTimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Holds only the Realm configuration and keeps no Realm open between calls, so each operation runs
 * against its own short-lived instance.
 */
public class EventLocalStore {
    /**
     * Validated as non-null in the constructor and passed unchanged to every getRealmInstance
     * call.
     */
    private final RealmConfiguration configuration;

    /**
     * Realm link-query paths into the event's shares list, used by deleteGroupEvents and
     * getGroupEvents together with a share type of "group".
     */
    public static final String PROPERTY_SHARE_REF_ID = "shares.refId";
    public static final String PROPERTY_SHARE_TYPE = "shares.type";


    /**
     * Preconditions.checkNotNull throws NullPointerException with the given message on null, so a
     * store can never exist without a configuration.
     */
    public EventLocalStore(RealmConfiguration configuration) {
        this.configuration = Preconditions.checkNotNull(configuration, "realm cannot be null");
    }

    // Deletes the realm file and opens it again when it cannot be opened
    private Realm getRealmInstance(RealmConfiguration configuration) {
        try {
            return Realm.getInstance(configuration);
        } catch (RealmFileException ex) {
            // Deleting the file throws away every object stored under this configuration,
            // including events, files and groups, and the retry then opens an empty database; if
            // the retry fails too, its exception propagates to the caller.
            Realm.deleteRealm(configuration);
            return Realm.getInstance(configuration);
        }
    }

    /**
     * Lazy version of addFamilyMemberToEvent: nothing happens until subscription, and the emitted
     * list is a detached copy of the event's tagged members taken after the add.
     */
    public Observable<List<MemberFamily>> addFamilyMemberToEventObs(String eventId, MemberFamily memberFamily) {
        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);
            Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();

                // Starts empty, so an unknown event id yields an empty list rather than null,
                // which fromCallable could not emit.
                ArrayList<MemberFamily> list = new ArrayList<>();

                if (event != null) {
                    realm.beginTransaction();
                    event.addUser(memberFamily);
                    realm.commitTransaction();

                    // copyFromRealm detaches the members, so the returned list stays readable
                    // after the Realm is closed below.
                    list.addAll(realm.copyFromRealm(event.getTaggedMembers()));


                }
                realm.close();

            Log.d("add", "updateTaggedMembersEventObs " + list);

            return list;
        });
    }

    /**
     * Blocking counterpart of addFamilyMemberToEventObs that runs on the caller's thread; the
     * collected list is only logged. updateTaggedMembersEvent uses this method for the add case.
     */
    public void addFamilyMemberToEvent(String eventId, MemberFamily memberFamily) {
        Realm realm = getRealmInstance(configuration);

        Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();


        ArrayList<MemberFamily> list = new ArrayList<>();


        if (event != null) {
            realm.beginTransaction();
            event.addUser(memberFamily);
            realm.commitTransaction();
            list.addAll(realm.copyFromRealm(event.getTaggedMembers()));
        }
        realm.close();

        Log.d("add", "updateTaggedMembersEventObs " + list);
    }


    /**
     * Emits the eventMember argument itself, whether or not an event with that id existed and
     * received the participant.
     */
    public Observable<EventMember> addParticipantToEvent(String eventId, EventMember eventMember) {
        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);
            Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();
            if (event != null) {
                realm.beginTransaction();
                event.addParticipant(eventMember);
                realm.commitTransaction();
            }
            realm.close();
            return eventMember;
        });
    }

    /**
     * Removes every CalendarEvent row in one transaction; Event rows are untouched.
     */
    public void deleteCalendarEvents() {
        final Realm realm = getRealmInstance(configuration);
        final RealmResults<CalendarEvent> result = realm.where(CalendarEvent.class).findAll();
        if (result == null) return;
        realm.beginTransaction();
        result.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Emits true only when an event with this id was found and deleted, otherwise false. The value
     * is emitted before the Realm is closed.
     */
    public Observable<Boolean> deleteEvent(String eventId) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                Realm realm = getRealmInstance(configuration);

                Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();

                Boolean result = false;

                if (event != null) {
                    realm.beginTransaction();
                    event.deleteFromRealm();
                    realm.commitTransaction();
                    result = true;
                }

                emitter.onNext(result);
                emitter.onComplete();

                realm.close();

            }
        });
    }

    /**
     * Blocking form of deleteEvent that returns the same true/false outcome directly.
     */
    public boolean deleteEventResult(String eventId) {
        Realm realm = getRealmInstance(configuration);

        Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();

        boolean result;

        if (event != null) {
            realm.beginTransaction();
            event.deleteFromRealm();
            realm.commitTransaction();
            result = true;
        } else
            result = false;


        realm.close();

        return result;
    }

    /**
     * Deletes the events of one series whose date is on or after the given date. For example, with
     * series events dated day 1, day 8 and day 15 and a cutoff of day 8, the last two are deleted.
     * The result is true whenever the query returns a results object, which includes an empty
     * match.
     */
    public boolean deleteEventSeriaResult(String seriaId, Date date) {
        Realm realm = getRealmInstance(configuration);

        RealmResults<Event> event = realm.where(Event.class).equalTo("eventSerie", seriaId).greaterThanOrEqualTo("date", date).findAll();

        boolean result;

        if (event != null) {
            realm.beginTransaction();
            event.deleteAllFromRealm();
            realm.commitTransaction();
            result = true;
        } else
            result = false;


        realm.close();

        return result;
    }

    /**
     * Deletes every event of the series with no date filter, unlike deleteEventSeriaResult; the
     * emitted flag follows the same rule as that method.
     */
    public Observable<Boolean> deleteEventSerie(String seriaId) {
        return Observable.create(emitter -> {
            Realm realm = getRealmInstance(configuration);

            Log.d("id", "deleteEventSerie " + seriaId);


            RealmResults<Event> event = realm.where(Event.class).equalTo("eventSerie", seriaId).findAll();

            Log.d("serie", "deleteEventSerie " + event);

            Boolean result = false;

            if (event != null) {
                realm.beginTransaction();
                event.deleteAllFromRealm();
                realm.commitTransaction();
                result = true;
            }

            emitter.onNext(result);
            emitter.onComplete();

            realm.close();

        });
    }

    /**
     * Clears the whole Event table in one transaction.
     */
    public void deleteEvents() {
        final Realm realm = getRealmInstance(configuration);
        final RealmResults<Event> result = realm.where(Event.class).findAll();
        if (result == null) return;
        realm.beginTransaction();
        result.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Each condition on the shares list is met when any element of that list matches it, so an
     * event qualifies when it has a share whose refId is groupId and a share whose type is
     * "group".
     */
    public void deleteGroupEvents(String groupId) {
        final Realm realm = getRealmInstance(configuration);
        final RealmResults<Event> result = realm.where(Event.class).isNotEmpty("shares").equalTo(PROPERTY_SHARE_REF_ID, groupId).and().equalTo(PROPERTY_SHARE_TYPE, "group").findAll();
        if (result == null) return;
        realm.beginTransaction();
        result.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Emits an Optional that wraps a detached copy of the event with its status -1 files attached,
     * or an Optional holding null when the id is unknown. This means the stream always has a value
     * to emit.
     */
    public Observable<Optional<Event>> getEvent(final String id) {


        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);
            Event event = realm.where(Event.class).equalTo("id", id).findFirst();
            Optional<Event> result = null;

            if (event != null) {

                // The copy is made before addFiles, so attaching files changes only this detached
                // object and not the stored row, and no write transaction is needed.
                event = realm.copyFromRealm(event);

                // Files are found by their own eventId field rather than through the event's files
                // list.
                RealmResults<File> files = realm.where(File.class).equalTo("eventId", event.getId()).equalTo("status", -1).findAll();

                if (files != null) {
                    event.addFiles(realm.copyFromRealm(files));
                }

                result = new Optional<>(event);


            } else
                result = new Optional<>(null);


             realm.close();

            return result;
        });
    }

    /**
     * Emits every event sorted ascending by date, as detached copies that the caller can keep
     * after the Realm closes.
     */
    public Observable<List<Event>> getEvents() {
        return Observable.fromCallable(
                () -> {
                    List<Event> result = null;
                    Realm realm = getRealmInstance(configuration);
                    RealmResults<Event> realmResult = realm.where(Event.class).sort("date").findAll();
                    if (realmResult == null) return result;
                    realm.beginTransaction();
                    result = realm.copyFromRealm(realmResult);
                    realm.commitTransaction();
                    realm.close();
                    return result;
                }
        );
    }

    /**
     * Keeps only events whose users list contains a user with this id, sorted by date and
     * detached.
     */
    public Observable<List<Event>> getEvents(String userId) {

        return Observable.fromCallable(
                () -> {
                    List<Event> result = null;
                    Realm realm = getRealmInstance(configuration);
                    RealmResults<Event> realmResult = realm.where(Event.class).equalTo("users.id", userId).sort("date").findAll();

                    if (realmResult == null) return null;
                    realm.beginTransaction();
                    result = realm.copyFromRealm(realmResult);
                    realm.commitTransaction();
                    realm.close();
                    return result;
                }
        );
    }

    /**
     * Counts events whose group_id field equals groupId. count() returns a long, which is narrowed
     * to int here.
     */
    public Observable<Integer> getEventsInGroup(String groupId) {
        return Observable.fromCallable(
                () -> {
                    Integer result = 0;
                    Realm realm = getRealmInstance(configuration);
                    result = (int) realm.where(Event.class).equalTo("group_id", groupId).count();
                    realm.close();
                    return result;
                }
        );
    }

    /**
     * Uses the same share match as deleteGroupEvents, sorted by date; the live results are logged
     * before they are copied out.
     */
    public Observable<List<Event>> getGroupEvents(String groupId) {

        return Observable.fromCallable(
                () -> {
                    List<Event> result = null;
                    Realm realm = getRealmInstance(configuration);
                    RealmResults<Event> realmResult = realm.where(Event.class).isNotEmpty("shares").equalTo(PROPERTY_SHARE_REF_ID, groupId).and().equalTo(PROPERTY_SHARE_TYPE, "group").sort("date").findAll();

                    Log.d("result", "fetchEvents " + realmResult);

                    if (realmResult == null) return null;
                    realm.beginTransaction();
                    result = realm.copyFromRealm(realmResult);
                    realm.commitTransaction();
                    realm.close();
                    return result;
                }
        );
    }

    /**
     * Emits detached copies of the File rows whose eventId matches and whose status field is -1.
     */
    public Observable<List<File>> getLocalFiles(String eventId, int status) {
        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);

            RealmResults<File> resultData = realm.where(File.class).equalTo("eventId", eventId).equalTo("status", -1).findAll();

            if (resultData == null) return null;

            List<File> files = realm.copyFromRealm(resultData);

            realm.close();

            return files;
        });
    }

    /**
     * Loads and detaches every event, then filters in memory when memberId is non-empty: an event
     * is kept for each tagged member whose id equals memberId. A null or empty memberId returns
     * all events.
     */
    public Observable<List<Event>> getTagEvents(String memberId) {
        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);
            RealmResults<Event> resultData = realm.where(Event.class).findAll();
            List<Event> result = null;

            if (resultData != null) {
                result = realm.copyFromRealm(resultData);


                if (!TextUtils.isEmpty(memberId)) {
                    ArrayList<Event> filteredList = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        Event event = result.get(i);

                        // The inner loop does not stop at the first match, so an event that lists
                        // the same member twice is added twice.
                        if (event.getTaggedMembers() != null && event.getTaggedMembers().size() > 0) {
                            for (int j = 0; j < event.getTaggedMembers().size(); j++) {
                                MemberFamily member = event.getTaggedMembers().get(j);
                                if (member != null && member.getId().equals(memberId))
                                    filteredList.add(event);
                            }
                        }
                    }
                    // The list returned by copyFromRealm is cleared and refilled in place, so the
                    // emitted object is that same list, now holding only the matches.
                    result.clear();
                    result.addAll(filteredList);
                }
            }

            realm.close();

            return result;
        });

    }

    /**
     * Replaces the entire Event table with the given list. The delete and the insert commit in the
     * same transaction, so other readers see either the old set or the new one. Emits the argument
     * list itself, not stored copies.
     */
    public Observable<List<Event>> refreshEvents(List<Event> events) {

        return Observable.fromCallable(
                () -> {
                    Realm realm = getRealmInstance(configuration);
                    RealmResults<Event> realmResults = realm.where(Event.class).findAll();
                    realm.beginTransaction();

                    if (realmResults != null) {
                        realmResults.deleteAllFromRealm();
                    }

                    realm.insertOrUpdate(events);
                    realm.commitTransaction();
                    realm.close();

                    return events;
                }
        );
    }

    /**
     * Deletes the first File in the event's files list whose id equals fileId, which removes it
     * from the database and from that list. Emits true in every case that completes, including
     * when no event or file matched.
     */
    public Observable<Boolean> removeEventFile(String eventId, String fileId) {
        return Observable.create(emitter -> {
            Realm realm = getRealmInstance(configuration);

            // The transaction opens before the lookup because a deletion may follow inside the
            // loop.
            realm.beginTransaction();

            Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();
            if (event != null && event.getFiles() != null) {
                for (File file : event.getFiles()) {
                    if (file.getId().equals(fileId)) {
                        file.deleteFromRealm();
                        // Stops right after the deletion, so iteration does not continue over the
                        // list that was just changed.
                        break;
                    }
                }
            }

            realm.commitTransaction();


            emitter.onNext(true);
            emitter.onComplete();

            realm.close();
        });

    }

    /**
     * Removes the first tagged member with this id from the event's list. This unlinks the member
     * from the event without deleting the MemberFamily row. The remaining members are copied out
     * only for logging.
     */
    public void removeFamilyMemberFromEvent(String eventId, String memberId) {
        Realm realm = getRealmInstance(configuration);


        Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();


        ArrayList<MemberFamily> list = new ArrayList<>();
        if (event != null && event.getTaggedMembers().size() > 0) {
            for (MemberFamily memberFamily : event.getTaggedMembers()) {
                if (memberFamily.getId().equals(memberId)) {
                    realm.beginTransaction();

                    event.getTaggedMembers().remove(memberFamily);

                    realm.commitTransaction();
                    // Leaving the loop right after the removal keeps the iterator from moving over
                    // the modified list.
                    break;
                }
            }
            list.addAll(realm.copyFromRealm(event.getTaggedMembers()));
        }

        Log.d("remove", "updateTaggedMembersEventObs " + list);

        realm.close();
    }

    /**
     * Lazy counterpart of removeFamilyMemberFromEvent that emits the detached remaining members.
     * The list is empty when the event is missing or had no tagged members.
     */
    public Observable<List<MemberFamily>> removeFamilyMemberFromEventObs(String eventId, String memberId) {
        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);


            Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();


            ArrayList<MemberFamily> list = new ArrayList<>();
            if (event != null && event.getTaggedMembers().size() > 0) {
                for (MemberFamily memberFamily : event.getTaggedMembers()) {
                    if (memberFamily.getId().equals(memberId)) {
                        realm.beginTransaction();

                        event.getTaggedMembers().remove(memberFamily);

                        realm.commitTransaction();
                        break;
                    }
                }
                list.addAll(realm.copyFromRealm(event.getTaggedMembers()));
            }

            Log.d("remove", "updateTaggedMembersEventObs " + list);

            realm.close();

            return list;
        });
    }

    /**
     * Deletes a single File by id, with no event involved. Emits true whether or not a file was
     * found.
     */
    public Observable<Boolean> removeLocalFiles(String fileId) {

        return Observable.create(
                emitter -> {
                    Realm realm = getRealmInstance(configuration);

                    realm.beginTransaction();

                    File file = realm.where(File.class).equalTo("id", fileId).findFirst();

                    if (file != null) {
                        file.deleteFromRealm();
                    }

                    realm.commitTransaction();


                    emitter.onNext(true);
                    emitter.onComplete();

                    realm.close();
                }
        );
    }

    /**
     * Unlinks the first participant whose id equals userId from the event's participants list;
     * nothing is emitted or returned.
     */
    public void removeParticipantToEvent(String eventId, String userId) {
        Realm realm = getRealmInstance(configuration);

        Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();

        if (event != null && event.getParticipants().size() > 0) {

            for (EventMember member : event.getParticipants()) {
                if (member.getId().equals(userId)) {

                    realm.beginTransaction();

                    event.getParticipants().remove(member);

                    realm.commitTransaction();


                    break;
                }
            }
        }
        realm.close();
    }

    /**
     * insertOrUpdate overwrites matching rows and adds new ones, and keeps stored events that are
     * absent from the list, unlike refreshEvents. Emits the argument list once the commit is done.
     */
    public Observable<List<Event>> saveAndObserveEventsList(final List<Event> events) {

        return Observable.create(new ObservableOnSubscribe<List<Event>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Event>> emitter) {
                Realm realm = getRealmInstance(configuration);

                realm.beginTransaction();
                realm.insertOrUpdate(events);
                realm.commitTransaction();

                emitter.onNext(events);
                emitter.onComplete();

                realm.close();
            }
        });
    }

    /**
     * Blocking upsert of calendar events in a single transaction.
     */
    public void saveCalendarEventsList(final List<CalendarEvent> events) {

        Realm realm = getRealmInstance(configuration);

        realm.beginTransaction();
        realm.insertOrUpdate(events);
        realm.commitTransaction();

        realm.close();

    }

    /**
     * Stores the event first and then changes the unmanaged argument: it attaches the status -1
     * files and calls buildUserIds. insertOrUpdate does not make the argument managed, so these
     * later changes are only on the emitted object and are not written.
     */
    public Observable<Event> saveEvent(final Event event) {

        return Observable.create(
                emitter -> {
                    Realm realm = getRealmInstance(configuration);

                    realm.beginTransaction();
                    realm.insertOrUpdate(event);
                    realm.commitTransaction();

                    RealmResults<File> resultData = realm.where(File.class).equalTo("eventId", event.getId()).equalTo("status", -1).findAll();

                    if (resultData != null) {
                        event.addFiles(realm.copyFromRealm(resultData));
                    }

                    event.buildUserIds();
                    emitter.onNext(event);
                    emitter.onComplete();

                    realm.close();
                }
        );
    }

    /**
     * Copies the stored group's subscription flag onto the event and calls buildUserIds before the
     * insert, so both are saved with the event, unlike saveEvent. If no group has this id, the
     * event's own flag is kept.
     */
    public Observable<Event> saveEventWithSync(final Event event) {

        return Observable.create(
                emitter -> {
                    Realm realm = getRealmInstance(configuration);

                    realm.beginTransaction();

                    // The group is read inside the same transaction as the write, so the flag and
                    // the stored event come from one consistent state.
                    Group group = realm.where(Group.class).equalTo("id", event.getGroup_id()).findFirst();

                    if (group != null)
                        event.setUserSubscribed(group.getIsUserSubscribed());

                    event.buildUserIds();
                    realm.insertOrUpdate(event);
                    realm.commitTransaction();

                    RealmResults<File> resultData = realm.where(File.class).equalTo("eventId", event.getId()).equalTo("status", -1).findAll();

                    if (resultData != null) {
                        event.addFiles(realm.copyFromRealm(resultData));
                    }
                    // The Realm is closed before emitting; the emitted event is the unmanaged
                    // argument, so it stays readable afterwards.
                    realm.close();
                    emitter.onNext(event);
                    emitter.onComplete();

                }
        );
    }

    /**
     * Same as the single-argument saveEventWithSync, but it also stores the given files in the
     * same transaction. Any of them with this eventId and status -1 are therefore picked up by the
     * re-query and attached.
     */
    public Observable<Event> saveEventWithSync(final Event event, final List<File> files) {

        return Observable.create(
                emitter -> {
                    Realm realm = getRealmInstance(configuration);

                    realm.beginTransaction();

                    Group group = realm.where(Group.class).equalTo("id", event.getGroup_id()).findFirst();

                    if (group != null)
                        event.setUserSubscribed(group.getIsUserSubscribed());

                    event.buildUserIds();

                    realm.insertOrUpdate(event);
                    realm.insertOrUpdate(files);
                    realm.commitTransaction();

                    RealmResults<File> resultData = realm.where(File.class).equalTo("eventId", event.getId()).equalTo("status", -1).findAll();

                    if (resultData != null) {
                        Log.d("result", "currentItem " + resultData.size());
                        event.addFiles(realm.copyFromRealm(resultData));
                    }

                    emitter.onNext(event);
                    emitter.onComplete();

                    realm.close();

                }
        );
    }

    /**
     * Blocking upsert of events in a single transaction; stored events not in the list are kept.
     */
    public void saveEventsList(final List<Event> events) {

        Realm realm = getRealmInstance(configuration);

        realm.beginTransaction();
        realm.insertOrUpdate(events);
        realm.commitTransaction();

        realm.close();


    }

    /**
     * Unlinks the first tagged member whose id equals userId from the event, the same steps as
     * removeFamilyMemberFromEvent; no member is added or stored.
     */
    public void saveFamilyMembersFromEvent(String eventId, String userId) {
        Realm realm = getRealmInstance(configuration);

        Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();


        ArrayList<MemberFamily> list = new ArrayList<>();
        if (event != null && event.getTaggedMembers().size() > 0) {
            for (MemberFamily memberFamily : event.getTaggedMembers()) {
                if (memberFamily.getId().equals(userId)) {
                    realm.beginTransaction();

                    event.getTaggedMembers().remove(memberFamily);

                    realm.commitTransaction();
                    break;
                }
            }
            list.addAll(realm.copyFromRealm(event.getTaggedMembers()));
        }

        Log.d("remove", "updateTaggedMembersEventObs " + list);

        realm.close();
    }


    /**
     * Upserts the files in one transaction, then emits one fixed string and completes, so
     * subscribers learn only that the write finished.
     */
    public Observable<String> saveFiles(List<File> files) {

        return Observable.create(
                emitter -> {
                    Realm realm = getRealmInstance(configuration);

                    realm.beginTransaction();
                    realm.insertOrUpdate(files);
                    realm.commitTransaction();


                    emitter.onNext("");
                    emitter.onComplete();
                    realm.close();

                }
        );
    }

    /**
     * The response carries the requested flag even when no event with this id exists. The stored
     * flag changes only for an existing event.
     */
    public Observable<SubscriptionEventResponse> subscribeEvent(String eventId, final boolean subscribe) {
        return Observable.create(new ObservableOnSubscribe<SubscriptionEventResponse>() {
            @Override
            public void subscribe(ObservableEmitter<SubscriptionEventResponse> emitter) {
                Realm realm = getRealmInstance(configuration);

                Event dbEvent = realm.where(Event.class).equalTo("id", eventId).findFirst();


                SubscriptionEventResponse response = new SubscriptionEventResponse();
                response.setSubscribed(subscribe);

                if (dbEvent != null) {
                    realm.beginTransaction();
                    dbEvent.setUserSubscribed(subscribe);
                    realm.commitTransaction();
                }
                emitter.onNext(response);
                emitter.onComplete();

                realm.close();
            }
        });
    }


    /**
     * If the incoming event has no group, it takes the group of the stored event with the same id,
     * so an update without a group does not erase the stored one. The lookup has to happen before
     * insertOrUpdate overwrites that row.
     */
    public Observable<Event> updateEvent(final Event event) {
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(ObservableEmitter<Event> emitter) {
                Realm realm = getRealmInstance(configuration);

                // The transaction is opened before the lookup, so the read and the write see the
                // same database state.
                realm.beginTransaction();

                if (event.getGroup() == null) {
                    Event item = realm.where(Event.class).equalTo("id", event.getId()).findFirst();
                    if (item != null) {
                        event.setGroup(item.getGroup());
                    }
                }

                realm.insertOrUpdate(event);
                realm.commitTransaction();

                // Files are attached after the commit and only to the unmanaged argument, so they
                // appear in the emission without being written again.
                RealmResults<File> resultData = realm.where(File.class).equalTo("eventId", event.getId()).equalTo("status", -1).findAll();

                if (resultData != null) {

                    List<File> files = realm.copyFromRealm(resultData);
                    event.addFiles(files);
                }

                emitter.onNext(event);
                emitter.onComplete();

                realm.close();
            }
        });
    }


    /**
     * Appends newFiles to the stored event's files list and deletes the File with fileId, in one
     * transaction, then emits newFiles.
     */
    public Observable<List<File>> updateEventFiles(String eventId, String fileId, List<File> newFiles) {
        return Observable.create(emitter -> {
            Realm realm = getRealmInstance(configuration);

            realm.beginTransaction();

            Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();

            if(event!=null) {
                event.addFiles(newFiles);
                realm.insertOrUpdate(event);
            }

            File file = realm.where(File.class).equalTo("id", fileId).findFirst();

            if (file != null) {
                file.deleteFromRealm();
            }

            realm.commitTransaction();

            emitter.onNext(newFiles);
            emitter.onComplete();

            realm.close();
        });
    }

    /**
     * The cutoff is the event's dateTimeStart, or dateStart when that is empty, parsed as a zoned
     * ISO date-time. A parse failure is thrown inside create and reaches the subscriber as
     * onError.
     */
    public Observable<Event> updateEventSerie(final String seriaId, final Event event) {

        return Observable.create(
                emitter -> {
                    Realm realm = getRealmInstance(configuration);

                    final String time = TextUtils.isEmpty(event.getDateTimeStart()) ? event.getDateStart() : event.getDateTimeStart();
                    final Date date = DateTimeUtils.toDate(ZonedDateTime.parse(time).toInstant());

                    RealmResults<Event> serie = realm.where(Event.class).equalTo("eventSerie", seriaId).greaterThanOrEqualTo("date", date).findAll();

                    if (serie != null) {
                        realm.beginTransaction();

                        // Series events are detached before each one is overwritten with
                        // item.copy(event), so the changes reach the database only through the
                        // insertOrUpdate below.
                        List<Event> series = realm.copyFromRealm(serie);

                        for (Event item : series) {
                            item.copy(event);
                        }

                        realm.insertOrUpdate(series);

                        realm.commitTransaction();
                    }
                    emitter.onNext(event);
                    emitter.onComplete();

                    realm.close();

                }
        );
    }

    /**
     * With a serieId, the change applies to every event of the series, or, when future is set,
     * only to those dated on or after the event looked up by eventId. Without a serieId, it
     * applies to that single event. When removed is set, a user with sharedFamily's id is dropped;
     * otherwise sharedFamily is added. Emits sharedFamily.
     */
    public Observable<MemberFamily> updateEventShares(String eventId, MemberFamily sharedFamily, String serieId, boolean removed, boolean future) {
        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);

            Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();

            Log.d("results ", "updateEventShares " + removed);

            if (!TextUtils.isEmpty(serieId)) {
                RealmQuery<Event> eventRealmResults = future ? realm.where(Event.class).equalTo("eventSerie", serieId).greaterThanOrEqualTo("date", event.getDate()) : realm.where(Event.class).equalTo("eventSerie", serieId);

                RealmResults<Event> results = eventRealmResults.findAll();

                if (results != null) {

                    realm.beginTransaction();

                    for (int i = 0; i < results.size(); i++) {
                        Event item = results.get(i);
                        if (item != null) {
                            if (removed) {


                                // The users are copied to a plain list, so removing from it does
                                // not touch the stored list until updateUsers writes the result
                                // back.
                                List<MemberFamily> items = realm.copyFromRealm(item.getUsers());
                                // Only the first user with a matching id is removed before the
                                // loop breaks; a second removal by object equality follows after
                                // the loop.
                                for (MemberFamily familyMember : items) {
                                    if (familyMember.getId().equals(sharedFamily.getId())) {
                                        items.remove(familyMember);
                                        break;
                                    }

                                }
                                items.remove(sharedFamily);
                                item.updateUsers(items);

                            } else {
                                item.addUser(sharedFamily);
                            }

                            Log.d("results ", "updateEventShares " + item.getUsers());
                        }
                    }
                    realm.commitTransaction();
                }
            } else {
                // The single-event path uses the same add-or-remove steps as the series loop,
                // inside one transaction.
                realm.beginTransaction();
                if (removed) {
                    List<MemberFamily> items = realm.copyFromRealm(event.getUsers());
                    for (MemberFamily familyMember : items) {
                        if (familyMember.getId().equals(sharedFamily.getId())) {
                            items.remove(familyMember);
                            break;
                        }

                    }
                    items.remove(sharedFamily);
                    event.updateUsers(items);
                } else {
                    event.addUser(sharedFamily);
                }
                Log.d("results ", "updateEventShares " + event.getUsers());

                realm.commitTransaction();
            }

            realm.close();

            return sharedFamily;
        });
    }

    /**
     * Replaces the stored event's users with the given list via updateUsers, and emits that list
     * whether or not the event existed.
     */
    public Observable<List<MemberFamily>> updateEventUsers(String eventId, List<MemberFamily> users) {
        return Observable.create(
                emitter -> {
                    Realm realm = getRealmInstance(configuration);

                    realm.beginTransaction();

                    Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();

                    if (event != null) {
                        event.updateUsers(users);
                        realm.insertOrUpdate(event);
                    }
                    realm.commitTransaction();

                    emitter.onNext(users);
                    emitter.onComplete();

                    realm.close();

                }
        );
    }

    /**
     * Same group-inheriting update as updateEvent, and it also stores newFiles in the same
     * transaction before the status -1 files are re-queried and attached.
     */
    public Observable<Event> updateEventWithFiles(final Event event, final ArrayList<File> newFiles) {
        return Observable.create(new ObservableOnSubscribe<Event>() {
            @Override
            public void subscribe(ObservableEmitter<Event> emitter) {
                Realm realm = getRealmInstance(configuration);

                realm.beginTransaction();

                if (event.getGroup() == null) {
                    Event item = realm.where(Event.class).equalTo("id", event.getId()).findFirst();
                    if (item != null) {
                        event.setGroup(item.getGroup());
                    }
                }

                realm.insertOrUpdate(event);
                realm.insertOrUpdate(newFiles);
                realm.commitTransaction();

                RealmResults<File> resultData = realm.where(File.class).equalTo("eventId", event.getId()).equalTo("status", -1).findAll();

                if (resultData != null) {

                    List<File> files = realm.copyFromRealm(resultData);
                    event.addFiles(files);
                }

                emitter.onNext(event);
                emitter.onComplete();

                realm.close();
            }
        });
    }

    /**
     * Replaces the users of one stored event via updateUsers and emits the argument list in every
     * case that completes.
     */
    public Observable<List<MemberFamily>> updateFamilySharesEvent(String eventId, List<MemberFamily> sharedFamilies) {
        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);

            Event dbEvent = realm.where(Event.class).equalTo("id", eventId).findFirst();

            if (dbEvent != null) {
                realm.beginTransaction();
                dbEvent.updateUsers(sharedFamilies);
                realm.commitTransaction();
            }

            realm.close();

            return sharedFamilies;
        });
    }

    /**
     * Runs blocking on the caller's thread and chooses by whether the member's id is in members.
     * For example, with members ["a", "b"], a member with id "b" is added and a member with id "c"
     * is removed.
     */
    public void updateTaggedMembersEvent(String eventID, MemberFamily member, List<String> members) {
        if (members.contains(member.getId())) {
            addFamilyMemberToEvent(eventID, member);
        } else {
            removeFamilyMemberFromEvent(eventID, member.getId());
        }
    }

    /**
     * Sets the same users on each event of the series dated on or after the start of the event
     * with eventId. For example, with series events on days 1, 8 and 15 and an event that starts
     * on day 8, the day 8 and day 15 events are updated.
     */
    public Observable<List<MemberFamily>> updateTaggedMembersEventFutureObs(String eventId, List<MemberFamily> users, String serieId) {

        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);

            Event event = realm.where(Event.class).equalTo("id", eventId).findFirst();

            // Follows the same dateTimeStart-then-dateStart fallback and parsing as
            // updateEventSerie.
            final String time = TextUtils.isEmpty(event.getDateTimeStart()) ? event.getDateStart() : event.getDateTimeStart();
            final Date date = DateTimeUtils.toDate(ZonedDateTime.parse(time).toInstant());

            RealmResults<Event> results = realm.where(Event.class).equalTo("eventSerie", serieId).greaterThanOrEqualTo("date", date).findAll();


            if (results != null) {
                realm.beginTransaction();

                for (int i = 0; i < results.size(); i++) {
                    Event item = results.get(i);
                    item.updateUsers(users);
                }


                realm.commitTransaction();
            }

            realm.close();

            return users;
        });
    }

    /**
     * Replaces the users of a single event; the argument list is emitted even when the event id is
     * unknown.
     */
    public Observable<List<MemberFamily>> updateTaggedMembersEventObs(String eventId, List<MemberFamily> users) {

        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);

            Event dbEvent = realm.where(Event.class).equalTo("id", eventId).findFirst();

            if (dbEvent != null) {
                realm.beginTransaction();
                dbEvent.updateUsers(users);
                realm.commitTransaction();
            }

            realm.close();

            return users;
        });
    }

    /**
     * Applies the same users to every event whose group_id equals groupId. The size check avoids
     * opening a transaction when nothing matches.
     */
    public Observable<List<MemberFamily>> updateTaggedMembersGroupObs(String groupId, List<MemberFamily> users) {
        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);

            RealmResults<Event> resultData = realm.where(Event.class).equalTo("group_id", groupId).findAll();

            if (resultData != null && resultData.size() > 0) {
                realm.beginTransaction();

                for (Event event : resultData) {
                    event.updateUsers(users);
                }

                realm.commitTransaction();
            }

            realm.close();

            return users;
        });
    }

    /**
     * Applies the users to every event of the series with no date filter, unlike
     * updateTaggedMembersEventFutureObs.
     */
    public Observable<List<MemberFamily>> updateTaggedMembersSeriaObs(List<MemberFamily> users, String serieId) {
        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);


            RealmResults<Event> results = realm.where(Event.class).equalTo("eventSerie", serieId).findAll();


            if (results != null) {
                realm.beginTransaction();

                for (int i = 0; i < results.size(); i++) {
                    Event item = results.get(i);
                    item.updateUsers(users);
                }


                realm.commitTransaction();
            }

            realm.close();

            return users;
        });
    }

    /**
     * Shrinks the provided list to {@code maxSize}.
     *
     * @param list to shrink
     * @param maxSize maximum items allowed in the list
     * @return original list or a view of the list with a subset of items
     */
    public static <T> List<T> shrinkTo(List<T> list, int maxSize) {
        // For example, with 10 items and maxSize 3 it returns subList(0, 3), a view backed by the
        // original list, so later changes through either one show in both; with 2 items it returns
        // the list itself. A negative maxSize on any list makes subList throw.
        return
            list.size() > maxSize
                ? list.subList(0, maxSize)
                : list;
    }

}
