/*
 * Contract for group data access in which every method returns an RxJava Observable. Several reads
 * come in pairs that share one parameter type, one named for loading and one for the cache: group
 * lists, group details and participant lists. Some calls take parameter objects from the group
 * parameter package, while others take a bare String id.
 */
package com.evveria.app.data.group;

import com.evveria.app.data.base.Creator;
import com.evveria.app.data.base.Optional;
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
import com.evveria.app.data.group.response.GroupParticipantListResponse;
import com.evveria.app.data.group.response.GroupSendInviteAndUserEmailResponse;
import com.evveria.app.data.group.response.ResponseGroups;
import com.evveria.app.data.group.response.ResponseInviteGroup;
import com.evveria.app.data.group.response.ResponseUserRole;
import com.evveria.app.data.group.response.SubscriptionGroupResponse;
import com.evveria.app.data.user.model.MemberFamily;

import java.util.List;

import app.usecase.UserRequest;

import io.reactivex.Observable;

public interface GroupDataSource {

    /**
     * Emits the ResponseGroups wrapper. loadFullList below takes the same parameter type but emits
     * a plain List of Group.
     */
    Observable<ResponseGroups> loadList(GetParametersListGroup getPG);

    Observable<List<Group>> loadFullList(GetParametersListGroup getPG);

    /**
     * Has the same parameter and result types as loadList, so a caller can use either through the
     * same code path.
     */
    Observable<ResponseGroups> getCacheList(GetParametersListGroup getParametersListGroup);

    Observable<Group> loadGroupDetails(GetParametersGroup groupId);

    /**
     * Cache counterpart of loadGroupDetails with an identical signature. The parameter is named
     * groupId but is a GetParametersGroup object, not a String.
     */
    Observable<Group> getCacheGroupDetails(GetParametersGroup groupId);

    Observable<Group> createGroup(PostParameterCreateGroup groupCreate);

    Observable<Group> updateGroup(PostParametersUpdateGroup postParameters);

    /**
     * Takes the same PostParametersUpdateGroup as updateGroup and emits a Group as well.
     */
    Observable<Group>  updateGroupNote(PostParametersUpdateGroup postParameters);

    Observable<List<Creator>> loadGroupMembers(GetParametersGroup groupId);

    /**
     * Returns MemberFamily items, while loadGroupMembers above, with the same parameter, returns
     * Creator items.
     */
    Observable<List<MemberFamily>> loadGroupTags(GetParametersGroup groupId);

    Observable<List<MemberFamily>> updateTaggedMembersGroup(PostParameterTagMemberGroup groupTagged);

    /**
     * Three methods take PostParametersJoinGroup and emit a Group: joinNewGroup, joinGroupAndGet
     * and joinGroup at the end of this interface.
     */
    Observable<Group> joinNewGroup(PostParametersJoinGroup joinGroup);

    Observable<Group> joinGroupAndGet(PostParametersJoinGroup joinGroup);

    Observable<Boolean> leaveGroup(PostParametersLeaveGroup post);

    /**
     * Cache counterpart of getGroupParticipantList, with matching parameter and result types.
     */
    Observable<GroupParticipantListResponse> getCacheGroupParticipantList(GetParametersParticipantList publicParticipantListPG);

    Observable<GroupParticipantListResponse> getGroupParticipantList(GetParametersParticipantList publicParticipantListPG);

    Observable<SubscriptionGroupResponse> subscriptionGroup(PostParameterSubscribeGroup postSGE);

    /**
     * Wraps the Group in Optional so an empty outcome can still be emitted as an item, because
     * RxJava 2 rejects null items.
     */
    Observable<Optional<Group>> removeGroupMember(PostParameterRemoveGroupMember postRMPG);

    Observable<ResponseGroups> searchGroups(GetParametersSearchGroup publicGroupSearchPG);

    /**
     * Takes a bare String id, as do deleteAvatar, joinToPublicGroup and deleteGroup below.
     */
    Observable<Boolean> untagMyselfFromGroup(String groupId);

    Observable<ResponseInviteGroup> inviteGroup(PostParametersGroupInvite groupInvite);


    Observable<Group> saveGroup(Group group);

    Observable<Boolean> changeNewState(PostParameterChangeNew param);

    Observable<GroupSendInviteAndUserEmailResponse> sendPDFInvite(GroupSendInviteAndUserEmail groupInvitePdfToEmail);

    Observable<ResponseUserRole> updateUserRole(PostParameterUserRole postParameterUserRole);

    Observable<Group> addFamilyMembersToGroup(PostParametersAddFamilyMembers postParameters);

    /**
     * Emits an Integer computed from a UserRequest. It is the only method here whose parameter
     * type comes from the usecase package.
     */
    Observable<Integer> getUnreadGroups(UserRequest userRequest);

    Observable<Group> deleteAvatar(String groupId);

    /**
     * Takes a single String, named eventId, and emits a Group.
     */
    Observable<Group> joinToPublicGroup(String eventId);

    Observable<Boolean> deleteGroup(String groupId);

    Observable<Group> joinGroup(PostParametersJoinGroup joinGroup);
}
