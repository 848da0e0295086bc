/*
 * Gives the app one source for group data by pairing a remote store with a local cache. Most write
 * and load calls send the user's token header from AppPreferences to the remote store, pass the
 * server's reply into a local-store method that saves or updates the cached copy, and emit what
 * that local call emits. The three getCache methods read the cache first and take the
 * remote-then-save path only on a cache miss. Invite, search and join calls forward the remote
 * result untouched, while getUnreadGroups and saveGroup use only the local store. Most pipelines
 * run on the io scheduler from ExecutorsModule.
 */
package com.evveria.app.data.group;

import retrofit2.Response;

import com.evveria.app.data.base.Creator;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.group.local.GroupLocalStore;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersGroup;
import com.evveria.app.data.group.parameter.GetParametersListGroup;
import com.evveria.app.data.group.parameter.GetParametersParticipantList;
import com.evveria.app.data.group.parameter.GetParametersSearchGroup;
import com.evveria.app.data.group.parameter.GroupSendInviteAndUserEmail;
import com.evveria.app.data.group.parameter.PostParameterChangeNew;
import com.evveria.app.data.group.parameter.PostParameterCreateGroup;
import com.evveria.app.data.group.parameter.PostParameterRemoveGroupMember;
import com.evveria.app.data.group.parameter.PostParameterSubscribeGroup;
import com.evveria.app.data.group.parameter.PostParameterTagMemberGroup;
import com.evveria.app.data.group.parameter.PostParameterUserRole;
import com.evveria.app.data.group.parameter.PostParametersAddFamilyMembers;
import com.evveria.app.data.group.parameter.PostParametersGroupInvite;
import com.evveria.app.data.group.parameter.PostParametersJoinGroup;
import com.evveria.app.data.group.parameter.PostParametersLeaveGroup;
import com.evveria.app.data.group.parameter.PostParametersUpdateGroup;
import com.evveria.app.data.group.remote.GroupRemoteStore;
import com.evveria.app.data.group.response.GroupParticipantListResponse;
import com.evveria.app.data.group.response.GroupSendInviteAndUserEmailResponse;
import com.evveria.app.data.group.response.ResponseGroups;
import com.evveria.app.data.group.response.ResponseInviteGroup;
import com.evveria.app.data.group.response.ResponseUserRole;
import com.evveria.app.data.group.response.SubscriptionGroupResponse;
import com.evveria.app.data.user.model.MemberFamily;

import app.di3.ExecutorsModule;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import app.usecase.UserRequest;

import app.util.AnalyticsHelper;
import app.util.AppPreferences;

import io.reactivex.functions.Function;

import java.util.List;

public class GroupRepository implements GroupDataSource {

    /**
     * Server side of every call; each request gets the token header from preferenceHelper.
     */
    private final GroupRemoteStore remoteStore;

    /**
     * Cache that receives server replies and answers the cache-first reads.
     */
    private final GroupLocalStore localStore;

    /**
     * Supplies the io and main schedulers the pipelines run on.
     */
    private final ExecutorsModule schedulersFacade;

    /**
     * Source of the current user and of the token header sent with each remote call.
     */
    private final AppPreferences preferenceHelper;

    private final AnalyticsHelper analyticsHelper;

    public GroupRepository(GroupRemoteStore remoteStore,
                           GroupLocalStore localStore,
                           ExecutorsModule schedulersFacade,
                           AppPreferences preferenceHelper,
                           AnalyticsHelper analyticsHelper) {
        this.remoteStore = remoteStore;
        this.localStore = localStore;
        this.schedulersFacade = schedulersFacade;
        this.preferenceHelper = preferenceHelper;
        this.analyticsHelper = analyticsHelper;
    }

    /**
     * Reads the created-group count for the current user from the cache and hands each emitted
     * count, with the two ids, to sendGroupStatistic.
     */
    private void fetchGroupStatistic(String event_id, String group_id) {
        localStore.getCreatedGroups(preferenceHelper.getUser())
                .observeOn(schedulersFacade.provideIoScheduler())
                .subscribeOn(schedulersFacade.provideMainScheduler())
                .subscribe(integer -> {
                    sendGroupStatistic(event_id, group_id, integer);
                });
    }

    private void sendGroupStatistic(String event_id, String group_id, int groups_count) {
    }

    @Override
    public Observable<Group> addFamilyMembersToGroup(PostParametersAddFamilyMembers parameters) {
        // Server reply is saved locally and the saved group is emitted; the inner
        // flatMap(Observable::just) re-emits it unchanged. With two subscribeOn calls in RxJava 2
        // only the upstream one decides the thread, so both here give io.
        return remoteStore.addFamilyMembersToGroup(preferenceHelper.getTokenHeader(), parameters)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(g -> localStore.saveGroup(g)
                        .flatMap(Observable::just))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Group> updateGroupNote(PostParametersUpdateGroup params) {
        return remoteStore.updateGroupNote(preferenceHelper.getTokenHeader(), params)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(g -> localStore.saveGroup(g).flatMap(Observable::just))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Boolean> untagMyselfFromGroup(String id) {
        // Only the HTTP status is checked: a 404 reply emits false rather than an error, and the
        // cache is not touched. The inner Observable emits exactly one value, then completes.
        return remoteStore.untagMyselfFromGroup(preferenceHelper.getTokenHeader(), id)
                .flatMap(new Function<Response<Void>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Response<Void> voidResponse) {
                        return Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) {
                                emitter.onNext(voidResponse.isSuccessful());
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<List<MemberFamily>> updateTaggedMembersGroup(PostParameterTagMemberGroup parameters) {
        // Stores the returned tag list under the group id from the request, not an id taken from
        // the reply.
        return remoteStore.updateTaggedMembersGroup(preferenceHelper.getTokenHeader(), parameters)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(g -> localStore.saveGroupTagUsers(parameters.getId(), g))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<ResponseInviteGroup> inviteGroup(PostParametersGroupInvite parameters) {
        // Forwarded as is: nothing is cached and no scheduler is set here.
        return remoteStore.inviteGroup(preferenceHelper.getTokenHeader(), parameters);
    }

    @Override
    public Observable<GroupSendInviteAndUserEmailResponse> sendPDFInvite(GroupSendInviteAndUserEmail parameters) {
        // Forwarded as is, like inviteGroup, with no caching.
        return remoteStore.sendPDFInvite(preferenceHelper.getTokenHeader(), parameters);
    }

    @Override
    public Observable<Group> createGroup(PostParameterCreateGroup parameters) {
        // Same create-then-save path as addFamilyMembersToGroup; the anonymous Function only wraps
        // the saved group in Observable.just.
        return remoteStore.createGroup(preferenceHelper.getTokenHeader(), parameters)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(g -> localStore.saveGroup(g)
                        .flatMap(new Function<Group, ObservableSource<Group>>() {
                            @Override
                            public ObservableSource<Group> apply(Group g) {
                                return Observable.just(g);
                            }
                        }))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Group> updateGroup(PostParametersUpdateGroup params) {
        return remoteStore.updateGroup(preferenceHelper.getTokenHeader(), params)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(g -> localStore.saveGroup(g).flatMap(Observable::just))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Group> deleteAvatar(String groupId) {
        // Server returns the group without its avatar, and that copy replaces the cached one.
        return remoteStore.deleteAvatar(preferenceHelper.getTokenHeader(), groupId)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(localStore::saveGroup)
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Boolean> deleteGroup(String id) {
        // Server reply is ignored; the cache entry is removed by the id passed in and the local
        // store's Boolean is emitted. If the remote call errors, the flatMap never runs and the
        // cache keeps the group.
        return remoteStore.deleteGroup(preferenceHelper.getTokenHeader(), id)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(g -> localStore.deleteGroup(id))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }


    @Override
    public Observable<ResponseGroups> loadList(GetParametersListGroup parameters) {
        // Refreshes the cached list with the server page, passing the add-events-available flag
        // from the request to the local store.
        return remoteStore.getList(preferenceHelper.getTokenHeader(), parameters)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(g -> localStore.refreshGroups(g, parameters.isAddEventsAvailableFilter()))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Group> loadGroupDetails(GetParametersGroup parameters) {
        // No subscribeOn here, so the request runs on whatever thread the caller subscribes on.
        return remoteStore.getGroupDetails(preferenceHelper.getTokenHeader(), parameters)
                .flatMap(new Function<Group, ObservableSource<Group>>() {
                    @Override
                    public ObservableSource<Group> apply(Group group) {
                        return localStore.saveGroup(group);
                    }
                });
    }

    @Override
    public Observable<List<Creator>> loadGroupMembers(GetParametersGroup parameters) {
        // Same remote details call as loadGroupDetails, but only the member list is saved and
        // emitted; loading details, members and tags makes three separate requests.
        return remoteStore.getGroupDetails(preferenceHelper.getTokenHeader(), parameters)
                .flatMap(new Function<Group, ObservableSource<List<Creator>>>() {
                    @Override
                    public ObservableSource<List<Creator>> apply(Group group) {
                        return localStore.saveGroupMembers(group);
                    }
                });
    }

    @Override
    public Observable<List<MemberFamily>> loadGroupTags(GetParametersGroup parameters) {
        // Same remote details call again, saving and emitting only the tagged members.
        return remoteStore.getGroupDetails(preferenceHelper.getTokenHeader(), parameters)
                .flatMap(new Function<Group, ObservableSource<List<MemberFamily>>>() {
                    @Override
                    public ObservableSource<List<MemberFamily>> apply(Group group) {
                        return localStore.saveGroupTags(group);
                    }
                });
    }

    @Override
    public Observable<ResponseGroups> searchGroups(GetParametersSearchGroup parameters) {
        // Search results go straight to the caller and are never cached.
        return remoteStore.searchGroups(preferenceHelper.getTokenHeader(), parameters);
    }

    @Override
    public Observable<Boolean> leaveGroup(PostParametersLeaveGroup parameters) {
        // Once the server accepts, the cached group with the request's id is deleted.
        return remoteStore.leaveGroup(preferenceHelper.getTokenHeader(), parameters)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(g -> localStore.deleteGroup(parameters.getId()))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Integer> getUnreadGroups(UserRequest userRequest) {
        // The UserRequest argument is not read; the count comes only from the cache.
        return localStore.getUnreadGroups();
    }

    @Override
    public Observable<ResponseUserRole> updateUserRole(PostParameterUserRole parameters) {
        // Cache update is keyed by the request's group id and fed the server's role reply.
        return remoteStore.updateUserRole(preferenceHelper.getTokenHeader(), parameters)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(g -> localStore.updateUserRole(parameters.getGroupId(), g))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<List<Group>> loadFullList(GetParametersListGroup parameters) {
        // Full-list variant of loadList, with the same local refresh and the same
        // add-events-available flag.
        return remoteStore.getFullList(preferenceHelper.getTokenHeader(), parameters)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(g -> localStore.refreshGroups(g, parameters.isAddEventsAvailableFilter()))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Group> getCacheGroupDetails(GetParametersGroup parameters) {
        // Cache-first read: the local store emits an Optional, and only when it is empty is the
        // group fetched and saved. A cached group is returned without checking the server, so
        // loadGroupDetails is the way to refresh it.
        return localStore.getGroup(parameters.getGroupId())
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(r -> {
                    if (r.isEmpty()) {
                        return remoteStore.getGroupDetails(preferenceHelper.getTokenHeader(), parameters)
                                .flatMap(localStore::saveGroup);
                    } else {
                        return Observable.just(r.get());
                    }
                });
    }

    @Override
    public Observable<Group> saveGroup(Group group) {
        // Local only; nothing is sent to the server.
        return localStore.saveGroup(group);
    }

    @Override
    public Observable<Group> joinGroup(PostParametersJoinGroup parameters) {
        // Server result is emitted without being saved locally.
        return remoteStore.joinGroup(preferenceHelper.getTokenHeader(), parameters);
    }

    @Override
    public Observable<Group> joinGroupAndGet(PostParametersJoinGroup parameters) {
        // Makes the same remote call as joinGroup, also without caching.
        return remoteStore.joinGroup(preferenceHelper.getTokenHeader(), parameters);
    }

    @Override
    public Observable<Optional<Group>> removeGroupMember(PostParameterRemoveGroupMember parameters) {
        // Local store receives the group id, the removed user and the server reply, and decides
        // the Optional<Group> emitted.
        return remoteStore.removeGroupMember(preferenceHelper.getTokenHeader(), parameters)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(g -> localStore.removeGroupMember(parameters.getGroupId(), parameters.getUser(), g))
                .subscribeOn(schedulersFacade.provideIoScheduler())
                ;
    }

    @Override
    public Observable<ResponseGroups> getCacheList(GetParametersListGroup parameters) {
        // Cache miss means a null wrapper, a null list or a list of size 0: three cached groups
        // are emitted with no request, an empty list triggers a fetch. The refill uses
        // getNoRuleEditableFilter, where loadList uses isAddEventsAvailableFilter.
        return localStore.getGroups(parameters.getNoRuleEditableFilter())
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(groups -> {
                    if (groups == null || groups.getList() == null || groups.getList().size() == 0) {
                        return remoteStore.getList(preferenceHelper.getTokenHeader(), parameters)
                                .flatMap(groups1 -> localStore.refreshGroups(groups1, parameters.getNoRuleEditableFilter()));
                    } else {
                        return Observable.just(groups);
                    }

                });
    }

    @Override
    public Observable<GroupParticipantListResponse> getGroupParticipantList(GetParametersParticipantList parameters) {
        // Group id is read from the params map under the key "group_id"; if that key is absent,
        // null is passed to the local store.
        return remoteStore.getGroupParticipantList(preferenceHelper.getTokenHeader(), parameters)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(g -> localStore.refreshGroupMembers(parameters.getParams().get("group_id"), g))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<GroupParticipantListResponse> getCacheGroupParticipantList(GetParametersParticipantList parameters) {
        // A cached response is emitted as is; when the cached value is null, the same
        // fetch-and-refresh path as getGroupParticipantList is used.
        return localStore.getGroupMembers(parameters.getParams().get("group_id"))
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(r -> {
                    if (r == null) {
                        return remoteStore.getGroupParticipantList(preferenceHelper.getTokenHeader(), parameters)
                                .subscribeOn(schedulersFacade.provideIoScheduler())
                                .flatMap(g -> localStore.refreshGroupMembers(parameters.getParams().get("group_id"), g))
                                .subscribeOn(schedulersFacade.provideIoScheduler());
                    } else {
                        return Observable.just(r);
                    }
                })
                .subscribeOn(schedulersFacade.provideIoScheduler())
                ;
    }

    @Override
    public Observable<Group> joinNewGroup(PostParametersJoinGroup parameters) {
        return remoteStore.getGroupDetails(preferenceHelper.getTokenHeader(), parameters.getId())
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(new Function<Group, ObservableSource<Group>>() {
                    @Override
                    public ObservableSource<Group> apply(Group group) {

                        return null;
                    }
                })
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Boolean> changeNewState(PostParameterChangeNew parameters) {
        // Server reply is ignored; the cache is set from the group id and the new flag in the
        // request.
        return remoteStore.changeNew(preferenceHelper.getTokenHeader(), parameters)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(r -> localStore.changeNewState(parameters.getGroupId(), parameters.getNew()))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<SubscriptionGroupResponse> subscriptionGroup(PostParameterSubscribeGroup parameters) {
        // Unlike changeNewState, the cache takes the subscribed flag from the server reply, not
        // from the request.
        return remoteStore.subscriptionGroup(preferenceHelper.getTokenHeader(), parameters)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(s -> localStore.subscribeGroup(parameters.getGroupIdId(), s.isSubscribed()))
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<Group> joinToPublicGroup(String id) {
        // Unlike joinGroup, the group the server returns is saved to the cache before it is
        // emitted.
        return remoteStore.joinToPublicGroup(preferenceHelper.getTokenHeader(), id)
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .flatMap(localStore::saveGroup)
                .subscribeOn(schedulersFacade.provideIoScheduler());
    }
}
