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

import app.observers.l_2;

public interface GroupDataSource {

    l_2<ResponseGroups> loadList(GetParametersListGroup getPG);

    /**
     * Takes the same parameter as loadList but returns the groups as a bare List rather than
     * ResponseGroups.
     */
    l_2<List<Group>> loadFullList(GetParametersListGroup getPG);

    /**
     * loadList, loadGroupDetails and getGroupParticipantList each have a getCache counterpart
     * taking the same parameter type.
     */
    l_2<ResponseGroups> getCacheList(GetParametersListGroup getParametersListGroup);

    l_2<Group> loadGroupDetails(GetParametersGroup groupId);

    l_2<Group> getCacheGroupDetails(GetParametersGroup groupId);

    l_2<Group> createGroup(PostParameterCreateGroup groupCreate);

    l_2<Group> updateGroup(PostParametersUpdateGroup postParameters);

    l_2<Group>  updateGroupNote(PostParametersUpdateGroup postParameters);

    l_2<List<Creator>> loadGroupMembers(GetParametersGroup groupId);

    l_2<List<MemberFamily>> loadGroupTags(GetParametersGroup groupId);

    l_2<List<MemberFamily>> updateTaggedMembersGroup(PostParameterTagMemberGroup groupTagged);

    l_2<Group> joinNewGroup(PostParametersJoinGroup joinGroup);

    l_2<Group> joinGroupAndGet(PostParametersJoinGroup joinGroup);

    l_2<Boolean> leaveGroup(PostParametersLeaveGroup post);

    l_2<GroupParticipantListResponse> getCacheGroupParticipantList(GetParametersParticipantList publicParticipantListPG);

    l_2<GroupParticipantListResponse> getGroupParticipantList(GetParametersParticipantList publicParticipantListPG);

    l_2<SubscriptionGroupResponse> subscriptionGroup(PostParameterSubscribeGroup postSGE);

    /**
     * The result is wrapped in Optional, so it may hold no group; callers must check before use.
     */
    l_2<Optional<Group>> removeGroupMember(PostParameterRemoveGroupMember postRMPG);

    l_2<ResponseGroups> searchGroups(GetParametersSearchGroup publicGroupSearchPG);

    l_2<Boolean> untagMyselfFromGroup(String groupId);

    l_2<ResponseInviteGroup> inviteGroup(PostParametersGroupInvite groupInvite);


    l_2<Group> saveGroup(Group group);

    l_2<Boolean> changeNewState(PostParameterChangeNew param);

    l_2<GroupSendInviteAndUserEmailResponse> sendPDFInvite(GroupSendInviteAndUserEmail groupInvitePdfToEmail);

    l_2<ResponseUserRole> updateUserRole(PostParameterUserRole postParameterUserRole);

    l_2<Group> addFamilyMembersToGroup(PostParametersAddFamilyMembers postParameters);

    l_2<Integer> getUnreadGroups(UserRequest userRequest);

    l_2<Group> deleteAvatar(String groupId);

    /**
     * Takes a string named eventId, while the other single-string methods here take a groupId.
     */
    l_2<Group> joinToPublicGroup(String eventId);

    l_2<Boolean> deleteGroup(String groupId);

    /**
     * joinNewGroup, joinGroupAndGet and joinGroup all take PostParametersJoinGroup and return a
     * Group, so their signatures alone do not tell them apart.
     */
    l_2<Group> joinGroup(PostParametersJoinGroup joinGroup);
}
