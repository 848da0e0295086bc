/*
 * Reads and writes Group records in a Realm database, wrapping each operation in an RxJava
 * Observable whose work runs only when something subscribes. Every operation opens its own Realm
 * through getRealmInstance from the one shared RealmConfiguration. It does its query or write
 * inside a begin/commit transaction, emits a result and then closes that Realm, so each instance
 * is used only on the subscribing thread. Reads hand out copyFromRealm copies, which stay usable
 * after the Realm closes, while several writes emit the caller's input rather than re-reading
 * storage. The refreshGroups overloads replace stored groups with a supplied list, optionally
 * filtered by the caller's role in each group.
 */
package com.evveria.app.data.group.local;

import android.text.TextUtils;
import android.util.Log;

import com.evveria.app.data.base.Creator;
import com.evveria.app.data.base.Event;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.model.RoleMember;
import com.evveria.app.data.group.response.GroupParticipantListResponse;
import com.evveria.app.data.group.response.ResponseGroups;
import com.evveria.app.data.group.response.ResponseRemoveGroupMember;
import com.evveria.app.data.group.response.ResponseUserRole;
import com.evveria.app.data.group.response.SubscriptionGroupResponse;
import com.evveria.app.data.user.model.MemberFamily;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class GroupLocalStore {

    /**
     * The only shared state; each subscription opens and closes its own Realm from it.
     */
    private final RealmConfiguration configuration;

    public GroupLocalStore(RealmConfiguration realm) {
        // Fails fast with a NullPointerException carrying this message when no configuration is
        // given, so later operations can rely on a non-null configuration.
        this.configuration = Preconditions.checkNotNull(realm, "realm cannot be null");
    }

    //region public methods

    public Observable<Boolean> changeNewState(final String groupId, final Boolean aBoolean){
        // Sets the stored group's new flag, which getUnreadGroups counts; an unknown id changes
        // nothing, but the flag passed in is still emitted.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override public void subscribe(ObservableEmitter<Boolean> e) {
                final Realm realm = getRealmInstance(configuration);
                Group group = realm.where(Group.class)
                        .equalTo("id", groupId).findFirst();
                if (group!=null){
                    realm.beginTransaction();
                    group.setNew(aBoolean);
                    realm.commitTransaction();
                }
                e.onNext(aBoolean);
                e.onComplete();
                realm.close();
            }
        });
    }

    public Observable<Boolean> deleteGroup(final String id) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override public void subscribe(ObservableEmitter<Boolean> e) {
                // The lookup runs outside any transaction; a write transaction opens only when
                // there is something to delete.
                final Realm realm = getRealmInstance(configuration);
                Group group = realm.where(Group.class)
                        .equalTo("id", id)
                        .findFirst();
                // Emits true only when a group with this id existed and was deleted, false
                // otherwise.
                Boolean result = false;
                if (group != null){
                    // Events whose group_id matches are removed in the same transaction as the
                    // group, so no stored event is left pointing at a deleted group.
                    final RealmResults<Event> allEvents = realm.where(Event.class)
                            .equalTo("group_id", group.getId()).findAll();
                    realm.beginTransaction();
                    if (allEvents!=null)allEvents.deleteAllFromRealm();
                    group.deleteFromRealm();
                    realm.commitTransaction();
                    result= true;
                }
                e.onNext(result);
                e.onComplete();
                realm.close();
            }
        });
    }

    public Observable<Boolean> deleteGroups() {
        return Observable.fromCallable(() -> {
            final Realm realm = getRealmInstance(configuration);
            final RealmResults<Group> groupModels = realm.where(Group.class).findAll();
            if (groupModels == null) {
                return null;
            }
            realm.beginTransaction();
            // Deletes every stored group but leaves Event rows untouched, unlike deleteGroup.
            groupModels.deleteAllFromRealm();
            realm.commitTransaction();
            realm.close();
            return true;
        });
    }

    public Observable<Integer> getCreatedGroups(final String ownerId) {
        return Observable.fromCallable(() -> {
            final Realm realm = getRealmInstance(configuration);
            // Realm's count() returns a long, which is narrowed to int here.
            final int count = (int)realm.where(Group.class).equalTo("owner", ownerId).count();
            realm.close();
            return count;
        });
    }

    public Observable<Optional<Group>> getGroup(final String id) {
        return Observable.create(new ObservableOnSubscribe<Optional<Group>>() {
            @Override public void subscribe(ObservableEmitter<Optional<Group>> e) {
                final Realm realm = getRealmInstance(configuration);
                final Group model = realm.where(Group.class).equalTo("id", id).findFirst();
                if (model!=null){
                    // The copy is detached, so subscribers can read it after the Realm is closed
                    // below; an unknown id yields an empty Optional rather than an error.
                    e.onNext(new Optional<>(realm.copyFromRealm(model)));
                }else{
                    e.onNext(new Optional<>(null));
                }
                e.onComplete();
                realm.close();
            }
        });
    }

    public Observable<GroupParticipantListResponse> getGroupMembers(final String groupId) {
        return Observable.fromCallable(() -> {
            final Realm realm = getRealmInstance(configuration);
            final Group model = realm.where(Group.class).equalTo("id", groupId).findFirst();
            if (model == null) {
                realm.close();
                return null;
            }

            final RealmList<Creator> models = model.getMembers();
            if (models == null) {
                realm.close();
                return null;
            }
            realm.beginTransaction();
            // copyFromRealm produces a plain list independent of the Realm, which is closed before
            // the response is returned.
            final List<Creator> list = realm.copyFromRealm(models);
            realm.commitTransaction();
            realm.close();
            return new GroupParticipantListResponse(list);
        });
    }

    public Observable<ResponseGroups> getGroups(final String userId) {
        return Observable.fromCallable(() -> {
            final Realm realm = getRealmInstance(configuration);
            RealmQuery<Group> realmQuery;
            // userId only selects the filter and is never matched against the data: null or empty
            // lists every group whose usersRole isn't guest, anything else lists only groups whose
            // usersRole is admin.
            if (TextUtils.isEmpty(userId)) {
                realmQuery = realm.where(Group.class)
                        .notEqualTo("usersRole", "guest");
            }else{
                realmQuery = realm.where(Group.class)
                        .equalTo("usersRole", "admin");
            }
            final RealmResults<Group> groupModels = realmQuery.findAll();
            if (groupModels == null) return null;
            realm.beginTransaction();
            // Copying detaches the groups so the ResponseGroups stays readable after the Realm
            // closes.
            final List<Group> list = realm.copyFromRealm(groupModels);
            realm.commitTransaction();
            realm.close();
            return new ResponseGroups(list);
        });
    }

    public Observable<Integer> getUnreadGroups() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override public void subscribe(ObservableEmitter<Integer> emitter) {
                final Realm realm = getRealmInstance(configuration);
                // Counts groups flagged new by changeNewState; the count is emitted once and the
                // Observable completes, so it does not follow later flag changes.
                int groups = (int)realm.where(Group.class).equalTo("isNew",true).count();
                emitter.onNext(groups);
                emitter.onComplete();
                realm.close();
            }
        });
    }

    public Observable<GroupParticipantListResponse> refreshGroupMembers(final String groupId, final GroupParticipantListResponse items) {
        return Observable.fromCallable(() -> {
            final Realm realm = getRealmInstance(configuration);
            final Group RealmObject = realm.where(Group.class).equalTo("id", groupId).findFirst();
            if (RealmObject != null) {
                realm.beginTransaction();
                // When items.getPrevious() is empty the stored members are deleted first, so the
                // response replaces them; otherwise the results are added to the existing members
                // through addMembers.
                if (RealmObject.getMembers() != null && TextUtils.isEmpty(items.getPrevious())) {
                    RealmObject.getMembers().deleteAllFromRealm();
                }
                RealmObject.addMembers(items.getResults());
                // Writes the changed group back within the same transaction before committing.
                realm.copyToRealmOrUpdate(RealmObject);
                realm.commitTransaction();
            }
            realm.close();
            return items;
        });
    }

    @Deprecated
    public Observable<ResponseGroups> refreshGroups(final ResponseGroups items, final String eventTAG) {
        // Behaves like the boolean overload without its role filter and without catching write
        // errors.
        return Observable.fromCallable(() -> {
            Log.d("refreshGroups ", "refreshGroups " + eventTAG);
            final Realm realm = getRealmInstance(configuration);
            final RealmResults<Group> all = realm.where(Group.class).findAll();
            realm.beginTransaction();
            // With an empty previous value every stored group is removed before the new list is
            // written; otherwise the list is merged into storage by primary key.
            if (all != null && TextUtils.isEmpty(items.getPrevious())) {
                all.deleteAllFromRealm();
            }
            realm.copyToRealmOrUpdate(items.getList());
            realm.commitTransaction();
            realm.close();
            return items;
        });
    }

    public Observable<ResponseGroups> refreshGroups(final ResponseGroups items, final boolean myCalendar) {
        return Observable.fromCallable(() -> {
            Log.d("refreshGroups ", "refreshGroups: isAddEventsAvailableFilter " + myCalendar);
            // Keeps groups whose role is ADMIN, and MEMBER groups whose aclEditEvents does not map
            // to RoleMember.ADMIN; any other role type is dropped. For example ADMIN, MEMBER with
            // admin-only editing, and MEMBER with member editing leave the first and third.
            if (myCalendar) {
                List<Group> filterGroups = new ArrayList<>();
                for (final Group model : items.getList()) {
                    switch(model.getRoleType()){
                        case ADMIN:
                            filterGroups.add(model);
                            break;
                        case MEMBER:
                            if (RoleMember.enumOf(model.getAclEditEvents()) != RoleMember.ADMIN) {
                                filterGroups.add(model);
                            }
                            break;
                    }
                }
                // Filters in place, so the caller's ResponseGroups, which is also the emitted
                // value, loses the dropped groups.
                items.getList().clear();
                items.getList().addAll(filterGroups);
            }
            final Realm realm = getRealmInstance(configuration);
            try {
                final RealmResults<Group> all = realm.where(Group.class).findAll();
                realm.beginTransaction();
                // Same rule as the deprecated overload: no previous value means a full
                // replacement, otherwise a merge.
                if (all != null && TextUtils.isEmpty(items.getPrevious())) {
                    all.deleteAllFromRealm();
                }
                realm.copyToRealmOrUpdate(items.getList());
                realm.commitTransaction();
            }catch (Exception e){
                Log.d("Exception", "refreshGroups " + e.getLocalizedMessage());
            }
            realm.close();
            return items;
        });
    }

    public Observable<List<Group>> refreshGroups(final List<Group> items, final boolean myCalendar) {
        return Observable.fromCallable(() -> {
            Log.d("refreshGroups ", "refreshGroups: isAddEventsAvailableFilter " + myCalendar);
            if (myCalendar) {
                List<Group> filterGroups = new ArrayList<>();
                for (final Group model : items) {
                    switch(model.getRoleType()){
                        case ADMIN:
                            filterGroups.add(model);
                            break;
                        case MEMBER:
                            if (RoleMember.enumOf(model.getAclEditEvents()) != RoleMember.ADMIN) {
                                filterGroups.add(model);
                            }
                            break;
                    }
                }
                // The caller's list is filtered in place and is the value emitted.
                items.clear();
                items.addAll(filterGroups);
            }
            final Realm realm = getRealmInstance(configuration);
            try {
                final RealmResults<Group> all = realm.where(Group.class).findAll();
                realm.beginTransaction();
                // Unlike the ResponseGroups overload, this one always clears every stored group
                // before writing, because a plain list carries no previous value.
                all.deleteAllFromRealm();
                realm.copyToRealmOrUpdate(items);
                realm.commitTransaction();
            }catch (Exception e){
                Log.d("Exception", "refreshGroups " + e.getLocalizedMessage());
            }
            realm.close();
            return items;
        });
    }

    public Observable<Optional<Group>> removeGroupMember(final String groupId, final String user_id,
            ResponseRemoveGroupMember member) {
        return Observable.create(new ObservableOnSubscribe<Optional<Group>>() {
            @Override public void subscribe(ObservableEmitter<Optional<Group>> e) {
                final Realm realm = getRealmInstance(configuration);
                final Group group = realm.where(Group.class).equalTo("id", groupId).findFirst();
                Creator removed = null;
                Optional<Group> o = null;
                if (group != null && group.getMembers() != null && group.getMembers().size() > 0) {
                    // The loop has no break, so if several members share the id, the last one
                    // found is removed.
                    for (Creator creator : group.getMembers()) {
                        if (creator.getId().equals(user_id)) {
                            removed = creator;
                        }
                    }
                    if (removed != null) {
                        realm.beginTransaction();
                        group.getMembers().remove(removed);
                        realm.commitTransaction();
                    }
                    // The group is emitted as a detached copy even when no member matched; an
                    // empty Optional means the group is missing or had no members.
                    o = new Optional<>(realm.copyFromRealm(group));
                } else {
                    o = new Optional<>(null);
                }
                e.onNext(o);
                e.onComplete();
                realm.close();
            }
        });
    }

    public Observable<Group> saveGroup(final Group group) {
        return Observable.create(new ObservableOnSubscribe<Group>() {
            @Override public void subscribe(ObservableEmitter<Group> e) {
                final Realm realm = getRealmInstance(configuration);
                // copyToRealmOrUpdate inserts the group, or overwrites the stored one with the
                // same primary key, together with the objects it references.
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(group);
                realm.commitTransaction();
                e.onNext(group);
                e.onComplete();
                realm.close();
            }
        });
    }

    public Observable<List<Creator>> saveGroupMembers(final Group group) {
        return Observable.create(new ObservableOnSubscribe<List<Creator>>() {
            @Override public void subscribe(ObservableEmitter<List<Creator>> e) {
                final Realm realm = getRealmInstance(configuration);
                // The transaction opens before the lookup, so the read and the member replacement
                // happen in one write.
                realm.beginTransaction();
                Group responseGroup = realm.where(Group.class)
                        .equalTo("id", group.getId())
                        .findFirst();
                // An existing group keeps its other stored fields and only takes the new members;
                // an unknown group is stored whole from the argument.
                if (responseGroup != null) {
                    responseGroup.setMembers(group.getMembers());
                    realm.copyToRealmOrUpdate(responseGroup);
                } else {
                    realm.copyToRealmOrUpdate(group);
                }
                realm.commitTransaction();
                // Emits the argument's members, not a re-read of storage.
                e.onNext(group.getMembers());
                e.onComplete();
                realm.close();
            }
        });
    }

    public Observable<List<MemberFamily>> saveGroupTagUsers(final String groupId, final List<MemberFamily> users) {
        return Observable.create(emitter -> {
            final Realm realm = getRealmInstance(configuration);
            realm.beginTransaction();
            Group responseGroup = realm.where(Group.class)
                    .equalTo("id", groupId)
                    .findFirst();
            // If the group isn't stored, the tagged users are not saved anywhere, yet they are
            // still emitted.
            if (responseGroup != null) {
                responseGroup.updateTaggedMember(users);
                realm.copyToRealmOrUpdate(responseGroup);
            }
            realm.commitTransaction();
            emitter.onNext(users);
            emitter.onComplete();
            realm.close();
        });
    }

    public Observable<List<MemberFamily>> saveGroupTags(final Group group) {
        return Observable.create(new ObservableOnSubscribe<List<MemberFamily>>() {
            @Override public void subscribe(ObservableEmitter<List<MemberFamily>> e) {
                final Realm realm = getRealmInstance(configuration);
                realm.beginTransaction();
                Group responseGroup = realm.where(Group.class)
                        .equalTo("id", group.getId())
                        .findFirst();
                // Follows the same pattern as saveGroupMembers, replacing only the tagged members
                // of an existing group and storing an unknown group whole.
                if (responseGroup != null) {
                    responseGroup.setTaggedMembers(group.getTaggedMembers());
                    realm.copyToRealmOrUpdate(responseGroup);
                } else {
                    realm.copyToRealmOrUpdate(group);
                }
                realm.commitTransaction();
                e.onNext(group.getTaggedMembers());
                e.onComplete();
                realm.close();
            }
        });
    }

    public Observable<List<Group>> saveGroupsList(final List<Group> items) {
        return Observable.create(new ObservableOnSubscribe<List<Group>>() {
            @Override public void subscribe(ObservableEmitter<List<Group>> e) {
                final Realm realm = getRealmInstance(configuration);
                realm.beginTransaction();
                // Merged by primary key, so groups already stored but absent from items are kept.
                realm.copyToRealmOrUpdate(items);
                realm.commitTransaction();
                e.onNext(items);
                e.onComplete();
                realm.close();
            }
        });
    }

    public Observable<SubscriptionGroupResponse> subscribeGroup(final String groupId, final boolean subscribe) {
        return Observable.create(new ObservableOnSubscribe<SubscriptionGroupResponse>() {
            @Override public void subscribe(ObservableEmitter<SubscriptionGroupResponse> e) {
                final Realm realm = getRealmInstance(configuration);
                Group group = realm.where(Group.class)
                        .equalTo("id", groupId)
                        .findFirst();
                // The response is built from the argument alone, so it reports the requested state
                // whether or not a group was found and updated.
                SubscriptionGroupResponse value = new SubscriptionGroupResponse();
                value.setSubscribed(subscribe);
                if (group != null){
                    realm.beginTransaction();
                    group.setIsUserSubscribed(subscribe);
                    realm.commitTransaction();
                }
                e.onNext(value);
                e.onComplete();
                realm.close();
            }
        });
    }

    public Observable<ResponseUserRole> updateUserRole(final String groupId, ResponseUserRole member) {
        return Observable.create(new ObservableOnSubscribe<ResponseUserRole>() {
            @Override public void subscribe(ObservableEmitter<ResponseUserRole> e) {

                final Realm realm = getRealmInstance(configuration);
                final Group group = realm.where(Group.class).equalTo("id", groupId).findFirst();
                if (group != null && group.getMembers() != null && group.getMembers().size() > 0) {
                    // Every member with the matching user id gets the new role, each in its own
                    // transaction; the input is emitted unchanged either way.
                    for (Creator creator : group.getMembers()) {
                        if (creator.getId().equals(member.getUserId())) {
                            realm.beginTransaction();
                            creator.setRole(member.getRole());
                            realm.commitTransaction();
                        }
                    }
                }
                e.onNext(member);
                e.onComplete();
                realm.close();
            }
        });
    }

    //endregion

    //region private methods

    private Realm getRealmInstance(RealmConfiguration configuration) {
        Realm realm;
        try {
            // If opening fails with RealmFileException, the whole database file for this
            // configuration is deleted and opened afresh, losing all data stored in it; a second
            // failure propagates to the subscriber as an error.
            realm = Realm.getInstance(configuration);
        } catch (RealmFileException e) {
            Realm.deleteRealm(configuration);
            realm = Realm.getInstance(configuration);
        }
        return realm;
    }
    //endregion
}
