/*
 * Declares the group endpoints of the REST API as a Retrofit interface. Retrofit builds an
 * implementation that turns each call into an HTTP request and returns an RxJava Observable.
 * Subscribing to that Observable performs the request and emits the parsed response. Every method
 * takes the Authorization header value from its caller. Most group-specific calls put the group id
 * into the {id} path segment, which Retrofit URL-encodes by default. Request bodies are the
 * parameter classes from the parameter package, or multipart parts when a file is uploaded.
 */
package com.evveria.app.data.group.remote;

import retrofit2.Response;

import com.evveria.app.data.group.model.Group;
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
import com.evveria.app.data.group.response.ChangeNewResponse;
import com.evveria.app.data.group.response.GroupParticipantListResponse;
import com.evveria.app.data.group.response.GroupSendInviteAndUserEmailResponse;
import com.evveria.app.data.group.response.ResponseGroups;
import com.evveria.app.data.group.response.ResponseInviteGroup;
import com.evveria.app.data.group.response.ResponseRemoveGroupMember;
import com.evveria.app.data.group.response.ResponseUserRole;
import com.evveria.app.data.group.response.SubscriptionGroupResponse;
import com.evveria.app.data.user.model.MemberFamily;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import io.reactivex.Observable;

public interface GroupApi
{

    /**
     * The paths start with "/", so Retrofit resolves them against the host of the base URL and
     * drops any path prefix the base URL carries. The fields list becomes repeated parameters, for
     * example ["id","name"] gives fields=id&fields=name. A null entry value in queryMap makes
     * Retrofit throw IllegalArgumentException.
     */
    @GET("/api/groups/")
    Observable<ResponseGroups> getList(@Header("Authorization") String
                                               authorization,
                                       @QueryMap Map<String, String> queryMap,
                                       @Query("fields") List<String> fields);


    /**
     * This overload sends the create request as a JSON body. The multipart overload below is used
     * when a file has to be uploaded.
     */
    @POST("/api/groups/")
    Observable<Group> createGroup(@Header("Authorization") String
                                          authorization,
                                  @Body PostParameterCreateGroup body);

    /**
     * Uses the same GET as getList, but parses the body as a bare JSON array of Group instead of
     * ResponseGroups. The call only succeeds if the server returns that array shape for the given
     * query.
     */
    @GET("/api/groups/")
    Observable<List<Group>> getFullList(@Header("Authorization") String
                                                authorization,
                                        @QueryMap Map<String, String> queryMap,
                                        @Query("fields") List<String> fields);


    /**
     * Sends a multipart request. The file goes as its own part, and each PartMap key becomes the
     * name of a form part with its RequestBody as the content.
     */
    @Multipart
    @POST("/api/groups/")
    Observable<Group> createGroup(@Header("Authorization") String authorization,
                                  @Part MultipartBody.Part file,
                                  @PartMap
                                          Map<String, RequestBody> fields);

    /**
     * Goes to the public sub-path and takes filters only through queryMap. Unlike getList, it has
     * no fields parameter.
     */
    @GET("/api/groups/public/")
    Observable<ResponseGroups> searchGroups(@Header("Authorization") String
                                                    authorization,
                                            @QueryMap Map<String, String> queryMap);


    /**
     * Sends a multipart PATCH without a file part, so only the PartMap fields reach the server.
     */
    @Multipart
    @PATCH("/api/groups/{id}/")
    Observable<Group> updateGroup(@Header("Authorization") String
                                          authorization,
                                  @Path(value = "id") String id,
                                  @PartMap
                                          Map<String, RequestBody> fields);

    /**
     * Makes the same PATCH with an added file part, for updates that include an upload.
     */
    @Multipart
    @PATCH("/api/groups/{id}/")
    Observable<Group> updateGroup(@Header("Authorization") String
                                          authorization,
                                  @Path(value = "id") String id,
                                  @Part MultipartBody.Part file,
                                  @PartMap
                                          Map<String, RequestBody> fields);



    /**
     * The subscription settings go in a JSON body, and the group is chosen by the path id.
     */
    @POST("/api/groups/{id}/subscription/")
    Observable<SubscriptionGroupResponse> subscriptionGroup(@Header("Authorization") String
                                                                    authorization,
                                                            @Path(value = "id") String id,
                                                            @Body PostParameterSubscribeGroup body);

    /**
     * A null fields list is skipped by Retrofit, so no fields parameter is sent.
     */
    @GET("/api/groups/{id}")
    Observable<Group> getGroupDetails(@Header("Authorization") String
                                              authorization,
                                      @Path(value = "id") String id,
                                      @Query("fields") List<String> fields);


    @POST("/api/groups/{id}/invite/")
    Observable<ResponseInviteGroup> inviteGroup(@Header("Authorization") String authorization,
                                      @Path(value = "id") String id,
                                      @Body PostParametersGroupInvite body);

    /**
     * Posts PostParameterChangeNew to the user_data sub-resource of the group and parses the reply
     * as ChangeNewResponse.
     */
    @POST("/api/groups/{id}/user_data/")
    Observable<ChangeNewResponse> changeNew(@Header("Authorization") String authorization,
                                          @Path(value = "id") String id,
                                          @Body PostParameterChangeNew body);


    /**
     * Response<Void> gives access to the status code without parsing a body. Retrofit also
     * delivers non-2xx replies through this wrapper instead of failing the Observable with
     * HttpException.
     */
    @POST("/api/groups/{id}/leave/")
    Observable<Response<Void>> leaveGroup(@Header("Authorization") String authorization,
                                             @Path(value = "id") String id,
                                             @Body PostParametersLeaveGroup body);

    /**
     * No path id is used here: the invitation code in the body identifies the group, and the
     * server returns the joined Group.
     */
    @POST("/api/groups/join/")
    Observable<Group> joinGroup(@Header("Authorization") String authorization,
                                @Body PostParametersJoinGroup body);


    @POST("/api/groups/{id}/send_invite_and_save_email/")
    Observable<GroupSendInviteAndUserEmailResponse> sendPDFInvite(@Header("Authorization") String authorization,
                                                                  @Path(value = "id") String id,
                                                                  @Body GroupSendInviteAndUserEmail body);


    /**
     * Has no body parameter; the path id alone names the public group to join.
     */
    @POST("/api/groups/public/{id}/join/")
    Observable<Group> joinToPublicGroup(@Header("Authorization") String authorization,
                                        @Path(value = "id") String id);


    /**
     * The role change is in PostParameterUserRole, and the reply is parsed as ResponseUserRole.
     */
    @POST("/api/groups/{id}/role/")
    Observable<ResponseUserRole> updateUserRole(@Header("Authorization") String authorization,
                                                @Path(value = "id") String id,
                                                @Body PostParameterUserRole body);

    /**
     * The reply is parsed as a list of MemberFamily, not as a Group.
     */
    @POST("/api/groups/{id}/users/")
    Observable<List<MemberFamily>> updateTaggedMembersGroup(@Header("Authorization") String authorization,
                                                      @Path(value = "id") String id,
                                                      @Body PostParameterTagMemberGroup body);


    /**
     * Like leaveGroup, returns Response<Void>, so callers must check isSuccessful() themselves.
     */
    @DELETE("/api/groups/{id}/")
    Observable<Response<Void>> deleteGroup(@Header("Authorization") String authorization,
                                              @Path(value = "id") String id);

    /**
     * Not tied to a single group path; any filtering comes only from queryMap.
     */
    @GET("/api/groups/participants/")
    Observable<GroupParticipantListResponse> getGroupParticipantList(@Header("Authorization") String authorization,
                                                                     @QueryMap Map<String, String> queryMap);


    /**
     * Posts to the familymembers sub-resource and returns the resulting Group.
     */
    @POST("/api/groups/{id}/familymembers/")
    Observable<Group> addFamilyMembersToGroup(@Header("Authorization") String authorization,
                                              @Path(value = "id") String id,
                                              @Body PostParametersAddFamilyMembers body);

    /**
     * Uses the same PATCH endpoint as updateGroup, but sends a JSON body built from
     * ParameterDeleteGroupAvatar instead of multipart parts.
     */
    @PATCH("/api/groups/{id}/")
    Observable<Group> deleteAvatar(@Header("Authorization") String
                                           authorization,
                                   @Path(value = "id") String id,
                                   @Body ParameterDeleteGroupAvatar body);


    /**
     * The member to remove is described in the body; the path id picks the group.
     */
    @POST("/api/groups/{id}/remove_user/")
    Observable<ResponseRemoveGroupMember> removeGroupMember(@Header("Authorization") String
                                                                    authorization,
                                                            @Path(value = "id") String id,
                                                            @Body PostParameterRemoveGroupMember
                                                                    body);



    /**
     * Has no body; the request names only the group, and the Authorization header carries the
     * caller. A failed status comes back in the Response wrapper rather than as an error.
     */
    @POST("/api/groups/{id}/untag/")
    Observable<Response<Void>> untagMyselfFromGroup(@Header("Authorization") String
                                                               authorization,
                                        @Path(value = "id") String id);

}
