/*
 * Turns group request parameter objects into calls on GroupApi and hands back the Observables that
 * interface returns, without subscribing to them. Most methods read an id from the parameter
 * object for the call's path argument and pass the same object as the body. createGroup and
 * updateGroup instead build multipart forms: each non-empty text field becomes a named part, and
 * an image path becomes a compressed JPEG part through ImageHelper. If the image cannot be loaded,
 * they fall back to the request form without an image. The only state is the three final
 * collaborators set in the constructor.
 */
package com.evveria.app.data.group.remote;

import android.text.TextUtils;
import android.util.Log;

import app.util.ImageHelper;

import retrofit2.Response;

import com.google.gson.Gson;
import com.evveria.app.data.base.MediaResource;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersGroup;
import com.evveria.app.data.group.parameter.GetParametersListGroup;
import com.evveria.app.data.group.parameter.GetParametersParticipantList;
import com.evveria.app.data.group.parameter.GetParametersSearchGroup;
import com.evveria.app.data.group.parameter.GroupSendInviteAndUserEmail;
import com.evveria.app.data.group.parameter.ParameterDeleteGroupAvatar;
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
import com.evveria.app.data.group.response.ChangeNewResponse;
import com.evveria.app.data.group.response.GroupParticipantListResponse;
import com.evveria.app.data.group.response.GroupSendInviteAndUserEmailResponse;
import com.evveria.app.data.group.response.ResponseGroups;
import com.evveria.app.data.group.response.ResponseInviteGroup;
import com.evveria.app.data.group.response.ResponseRemoveGroupMember;
import com.evveria.app.data.group.response.ResponseUserRole;
import com.evveria.app.data.group.response.SubscriptionGroupResponse;
import com.evveria.app.data.user.model.MemberFamily;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import io.reactivex.Observable;

public class GroupRemoteStore {
    /**
     * Every public method ends in exactly one call on this interface, so request shape and
     * threading are decided there.
     */
    private final GroupApi api;
    private final ImageHelper fileUtils;
    private final Gson gson;

    /**
     * api and gson go through Preconditions.checkNotNull with a message, but fileUtils is stored as given; fileUtils is
     * used only when an image path is present.
     */
    public GroupRemoteStore(GroupApi api, Gson gson, ImageHelper fileUtils) {
        this.api = Preconditions.checkNotNull(api, "api cannot be null");
        this.gson = Preconditions.checkNotNull(gson, "gson cannot be null");
        this.fileUtils = fileUtils;

    }


    /**
     * Loads the image at fileName through ImageHelper and returns null when nothing could be
     * loaded. Otherwise it passes the bitmap, its reported size and the limit 1024L to
     * compressBitmapToLimit, and wraps the result as an image/jpeg body.
     */
    private RequestBody getImageBody(String fileName) {
        MediaResource mediaResource = fileUtils.loadOrientedMediaResource(fileName);
        // This null travels up through getMultipartBody, which is how the callers find out that
        // the image failed and drop it.
        if (mediaResource == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse("image/jpeg"), fileUtils.compressBitmapToLimit(mediaResource.getBitmap(), mediaResource.getSize(), 1024L));

    }


    /**
     * Builds the form part named "image". With a path, the part carries the compressed JPEG, or
     * the method returns null if loading failed.
     */
    private MultipartBody.Part getMultipartBody(String imagePath) {
        String fileName = "";
        RequestBody requestFile = null;
        if (!TextUtils.isEmpty(imagePath)) {
            // The uploaded file name is always this fixed value, whatever the source file is
            // called.
            fileName = "picture.jpg";
            requestFile = getImageBody(imagePath);
            // Returning null rather than a placeholder part lets createGroup and updateGroup tell
            // a failed image apart from a good one.
            if (requestFile == null) {
                return null;
            }
        } else {
            // Without a path an empty form part is sent
            requestFile = RequestBody.create(MultipartBody.FORM, "");
        }
        return MultipartBody.Part.createFormData("image", fileName, requestFile);
    }


    /**
     * Same pattern as most methods below: the group id is taken from the parameter object for the
     * path argument, and the whole object goes along as the request body.
     */
    public Observable<Group> addFamilyMembersToGroup(String access_token, PostParametersAddFamilyMembers postParametersAddFamilyMembers) {
        return api.addFamilyMembersToGroup(access_token, postParametersAddFamilyMembers.getGroupId(), postParametersAddFamilyMembers);
    }

    public Observable<ChangeNewResponse> changeNew(String access_token, PostParameterChangeNew postParameterChangeNew) {
        return api.changeNew(access_token, postParameterChangeNew.getGroupId(), postParameterChangeNew);
    }


    /**
     * Picks one of two API overloads. The multipart one is used only when a file path is set and
     * the image loads. Otherwise the parameter object is sent as it is. Example: getFile() returns
     * "" so body stays null and the last line runs. If getFile() is set but
     * loadOrientedMediaResource returns null, getMultipartBody returns null and the same fallback
     * runs, so the group is created without a picture.
     */
    public Observable<Group> createGroup(String access_token, PostParameterCreateGroup postParameterCreateGroup) {
        MultipartBody.Part body = null;
        if (!TextUtils.isEmpty(postParameterCreateGroup.getFile())) {
            body = getMultipartBody(postParameterCreateGroup.getFile());
        }
        // In the multipart branch only non-empty fields become parts, so a blank field is left out
        // rather than sent as an empty value. The map keys are the form field names.
        if (body != null) {
            Map<String, RequestBody> partMap = new HashMap<>();
            if (!TextUtils.isEmpty(postParameterCreateGroup.getName())) {
                RequestBody nameBody = RequestBody.create(MediaType.parse("name"), String.valueOf(postParameterCreateGroup.getName()));
                partMap.put("name", nameBody);

            }
            if (!TextUtils.isEmpty(postParameterCreateGroup.getCity())) {
                RequestBody cityBody = RequestBody.create(MediaType.parse("city"), String.valueOf(postParameterCreateGroup.getCity()));
                partMap.put("city", cityBody);
            }
            if (!TextUtils.isEmpty(postParameterCreateGroup.getLocationLat())) {
                RequestBody locationLatBody = RequestBody.create(MediaType.parse("location_lat"), String.valueOf(postParameterCreateGroup.getLocationLat()));
                partMap.put("location_lat", locationLatBody);
            }
            if (!TextUtils.isEmpty(postParameterCreateGroup.getLocationLng())) {
                RequestBody locationLngBody = RequestBody.create(MediaType.parse("location_lng"), String.valueOf(postParameterCreateGroup.getLocationLng()));
                partMap.put("location_lng", locationLngBody);
            }
            if (!TextUtils.isEmpty(postParameterCreateGroup.getLocationPlaceId())) {
                RequestBody locationPlaceBody = RequestBody.create(MediaType.parse("location_place_id"), String.valueOf(postParameterCreateGroup.getLocationPlaceId()));
                partMap.put("location_place_id", locationPlaceBody);
            }
            if (!TextUtils.isEmpty(postParameterCreateGroup.getNote())) {
                RequestBody description = RequestBody.create(MediaType.parse("note"), String.valueOf(postParameterCreateGroup.getNote()));

                partMap.put("note", description);
            }
            // getIsPublic() is passed straight through as a string, without String.valueOf.
            if (!TextUtils.isEmpty(postParameterCreateGroup.getIsPublic())) {
                RequestBody isPublic = RequestBody.create(MediaType.parse("is_public"), postParameterCreateGroup.getIsPublic());
                partMap.put("is_public", isPublic);
            }
            // getUsers() is dereferenced without a null check, so it must return a list. An empty
            // list adds no "users" part.
            if (postParameterCreateGroup.getUsers().size() > 0) {

                Gson gson = new Gson();
                // The whole users list is sent as one JSON array string in a single form part, not
                // as one part per user.
                String jsonUsers = gson.toJson(postParameterCreateGroup.getUsers());
                Log.d("jsonUsers", "createGroup" + " " + jsonUsers);
                RequestBody isPublic = RequestBody.create(MediaType.parse("users"), jsonUsers);
                partMap.put("users", isPublic);
            }
            return api.createGroup(access_token, body, partMap);
        }
        // Reached when there is no image path or the image could not be loaded.
        return api.createGroup(access_token, postParameterCreateGroup);
    }

    public Observable<Group> deleteAvatar(String access_token, String groupId) {
        // The body is a new, default ParameterDeleteGroupAvatar, and the group comes only from the
        // path argument.
        return api.deleteAvatar(access_token, groupId, new ParameterDeleteGroupAvatar());

    }

    /**
     * Response<Void> lets the caller check the HTTP status even though there is no body to parse.
     */
    public Observable<Response<Void>> deleteGroup(String access_token, String groupId) {
        return api.deleteGroup(access_token, groupId);
    }

    /**
     * Uses the same parameters as getList but asks the API for a plain list of groups instead of
     * the ResponseGroups wrapper.
     */
    public Observable<List<Group>> getFullList(String access_token, GetParametersListGroup params) {
        return api.getFullList(access_token, params.getParams(), params.getFields());
    }

    public Observable<Group> getGroupDetails(String access_token, GetParametersGroup params) {
        return api.getGroupDetails(access_token, params.getGroupId(), params.getFields());
    }

    /**
     * Passes a new empty field list, so no field selection is sent with the request.
     */
    public Observable<Group> getGroupDetails(String access_token, String groupId) {
        return api.getGroupDetails(access_token, groupId, new ArrayList<>());
    }

    /**
     * Only the query parameters are passed. Unlike the group list calls, there is no field list.
     */
    public Observable<GroupParticipantListResponse> getGroupParticipantList(String access_token, GetParametersParticipantList params) {
        return api.getGroupParticipantList(access_token, params.getParams());
    }

    public Observable<ResponseGroups> getList(String access_token, GetParametersListGroup params) {
        return api.getList(access_token, params.getParams(), params.getFields());
    }


    public Observable<ResponseInviteGroup> inviteGroup(String access_token, PostParametersGroupInvite postParametersGroupInvite) {
        return api.inviteGroup(access_token, postParametersGroupInvite.getId(), postParametersGroupInvite);

    }

    public Observable<Group> joinGroup(String access_token, PostParametersJoinGroup postParametersJoinGroup) {
        // No id is passed separately here; the API gets only the parameter object.
        return api.joinGroup(access_token, postParametersJoinGroup);

    }

    public Observable<Group> joinToPublicGroup(String access_token, String groupId) {
        // Only the group id is sent; there is no body object.
        return api.joinToPublicGroup(access_token, groupId);

    }

    public Observable<Response<Void>> leaveGroup(String access_token, PostParametersLeaveGroup postParametersLeaveGroup) {
        return api.leaveGroup(access_token, postParametersLeaveGroup.getId(), postParametersLeaveGroup);

    }

    public Observable<ResponseRemoveGroupMember> removeGroupMember(String access_token, PostParameterRemoveGroupMember postParameterRemoveGroupMember) {
        return api.removeGroupMember(access_token, postParameterRemoveGroupMember.getGroupId(), postParameterRemoveGroupMember);

    }

    public Observable<ResponseGroups> searchGroups(String access_token, GetParametersSearchGroup getParametersSearchGroup) {
        return api.searchGroups(access_token, getParametersSearchGroup.getParams());
    }

    public Observable<GroupSendInviteAndUserEmailResponse> sendPDFInvite(String access_token, GroupSendInviteAndUserEmail groupSendInviteAndUserEmail) {
        // The path value comes from isId() on the parameter object.
        return api.sendPDFInvite(access_token, groupSendInviteAndUserEmail.isId(), groupSendInviteAndUserEmail);
    }

    public Observable<SubscriptionGroupResponse> subscriptionGroup(String access_token, PostParameterSubscribeGroup postParameterSubscribeGroup) {
        // The path value comes from getGroupIdId().
        return api.subscriptionGroup(access_token, postParameterSubscribeGroup.getGroupIdId(), postParameterSubscribeGroup);
    }

    public Observable<Response<Void>> untagMyselfFromGroup(String access_token, String groupId) {
        return api.untagMyselfFromGroup(access_token, groupId);
    }

    /**
     * Unlike createGroup, the text fields always go as multipart parts, and the image only decides
     * which updateGroup overload is used. Example: the name is "A", all other fields are empty and
     * there is no file. partMap then holds only "name", and the overload without an image part
     * runs. A file that fails to load takes the same route, so the text changes are still sent.
     */
    public Observable<Group> updateGroup(String access_token, PostParametersUpdateGroup postParametersUpdateGroup) {

        MultipartBody.Part body = null;
        Map<String, RequestBody> partMap = new HashMap<>();
        // Debug logs of the name and the built part map.
        Log.d("nameBody ", "nameBody" + " " + postParametersUpdateGroup.getName());
        if (!TextUtils.isEmpty(postParametersUpdateGroup.getName())) {
            RequestBody nameBody = RequestBody.create(MediaType.parse("name"), String.valueOf(postParametersUpdateGroup.getName()));
            partMap.put("name", nameBody);
        }
        if (!TextUtils.isEmpty(postParametersUpdateGroup.getCity())) {
            RequestBody cityBody = RequestBody.create(MediaType.parse("city"), String.valueOf(postParametersUpdateGroup.getCity()));
            partMap.put("city", cityBody);
        }
        if (!TextUtils.isEmpty(postParametersUpdateGroup.getLocationLat())) {
            RequestBody locationLatBody = RequestBody.create(MediaType.parse("location_lat"), String.valueOf(postParametersUpdateGroup.getLocationLat()));
            partMap.put("location_lat", locationLatBody);
        }
        if (!TextUtils.isEmpty(postParametersUpdateGroup.getLocationLng())) {
            RequestBody locationLngBody = RequestBody.create(MediaType.parse("location_lng"), String.valueOf(postParametersUpdateGroup.getLocationLng()));
            partMap.put("location_lng", locationLngBody);
        }
        if (!TextUtils.isEmpty(postParametersUpdateGroup.getLocationPlaceId())) {
            RequestBody locationPlaceBody = RequestBody.create(MediaType.parse("location_place_id"), String.valueOf(postParametersUpdateGroup.getLocationPlaceId()));
            partMap.put("location_place_id", locationPlaceBody);
        }
        Log.d("partMap ", "nameBody" + " " + partMap);

        // The description is sent under the key "note", the same key createGroup uses for
        // getNote().
        if (!TextUtils.isEmpty(postParametersUpdateGroup.getDescription())) {
            RequestBody description = RequestBody.create(MediaType.parse("note"), postParametersUpdateGroup.getDescription());
            partMap.put("note", description);
        }
        if (!TextUtils.isEmpty(postParametersUpdateGroup.getAclEditEvents())) {
            RequestBody aclEditEvents = RequestBody.create(MediaType.parse("acl_edit_events"), postParametersUpdateGroup.getAclEditEvents());
            partMap.put("acl_edit_events", aclEditEvents);
        }
        if (!TextUtils.isEmpty(postParametersUpdateGroup.getAclEditGroupInfo())) {
            RequestBody aclEditGroupInfo = RequestBody.create(MediaType.parse("acl_edit_group_info"), postParametersUpdateGroup.getAclEditGroupInfo());
            partMap.put("acl_edit_group_info", aclEditGroupInfo);
        }
        if (!TextUtils.isEmpty(postParametersUpdateGroup.getIsPublic())) {
            RequestBody isPublic = RequestBody.create(MediaType.parse("is_public"), postParametersUpdateGroup.getIsPublic());

            partMap.put("is_public", isPublic);
        }
        // The image is only prepared after every text part is in the map; this order does not
        // affect which parts are sent.
        if (!TextUtils.isEmpty(postParametersUpdateGroup.getFile())) {
            body = getMultipartBody(postParametersUpdateGroup.getFile());
        }
        // A null body covers both cases, no path and a failed image load.
        if (body == null) {
            return api.updateGroup(access_token, postParametersUpdateGroup.getId(), partMap);
        }

        return api.updateGroup(access_token, postParametersUpdateGroup.getId(), body, partMap);

    }

    /**
     * Sends only a "note" part through the overload without an image, so no other group field is
     * included. getDescription() is not checked for emptiness: an empty string still produces a
     * "note" part, unlike in updateGroup where it would be skipped.
     */
    public Observable<Group> updateGroupNote(String access_token, PostParametersUpdateGroup postParametersUpdateGroup) {
        Map<String, RequestBody> partMap = new HashMap<>();
        RequestBody description = RequestBody.create(MediaType.parse("note"), postParametersUpdateGroup.getDescription());
        partMap.put("note", description);
        return api.updateGroup(access_token, postParametersUpdateGroup.getId(), partMap);

    }

    public Observable<List<MemberFamily>> updateTaggedMembersGroup(String access_token, PostParameterTagMemberGroup postParameterTagMemberGroup) {
        // Returns the list of tagged members that the API produces for this group.
        return api.updateTaggedMembersGroup(access_token, postParameterTagMemberGroup.getId(), postParameterTagMemberGroup);
    }

    public Observable<ResponseUserRole> updateUserRole(String access_token, PostParameterUserRole postParameterUserRole) {
        // The group id for the path comes from getGroupId() on the role parameters.
        return api.updateUserRole(access_token, postParameterUserRole.getGroupId(), postParameterUserRole);

    }

}
