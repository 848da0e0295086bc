/*
 * Declares the Retrofit contract for the app backend's account, family (clan), subscription,
 * purchase, partner-code, credit and phone-number calls, plus two calls to an external tracking
 * host and a generic download. Retrofit builds each request from the method's annotations and
 * arguments: path values are substituted, query maps are appended, and bodies are written either
 * by the configured converter or as multipart parts in parameter order. The interface keeps no
 * state, so callers pass the token and ids on every call. Several overloads share one endpoint and
 * differ only in how the body is encoded, and Java picks among them by the static types of the
 * arguments.
 */
package com.evveria.app.data.user.remote;

import com.evveria.app.data.news.response.ActionInvitationResponse;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.FamilyInvitation;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.PartnerProduct;
import com.evveria.app.data.user.model.PremiumProduct;
import com.evveria.app.data.user.model.EvveriaUser;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.AssociatePhoneParameter;
import com.evveria.app.data.user.parameter.ChangePhoneNumberParameter;
import com.evveria.app.data.user.parameter.ConfirmationParameters;
import com.evveria.app.data.user.parameter.LeaveFamilyParameter;
import com.evveria.app.data.user.parameter.MemberParameters;
import com.evveria.app.data.user.parameter.PathParameterSubscription;
import com.evveria.app.data.user.parameter.PostParameterAuthCode;
import com.evveria.app.data.user.parameter.PostParameterCreateFamily;
import com.evveria.app.data.user.parameter.PostParameterEditNewsTime;
import com.evveria.app.data.user.parameter.PostParameterEmailProfile;
import com.evveria.app.data.user.parameter.PostParameterSubscription;
import com.evveria.app.data.user.parameter.PostParameterSyncPhoneBook;
import com.evveria.app.data.user.parameter.PostParameterValidatePurchase;
import com.evveria.app.data.user.parameter.PostParametersInvite;
import com.evveria.app.data.user.parameter.RegistrationParameters;
import com.evveria.app.data.user.parameter.UserParameters;
import com.evveria.app.data.user.parameter.UserProfileParameters;
import com.evveria.app.data.user.parameter.ValidatePartnerProductCodeParameter;
import com.evveria.app.data.user.parameter.ValidatePhoneNumberParameters;
import com.evveria.app.data.user.parameter.cio.PostParameterCIO;
import com.evveria.app.data.user.parameter.cio.UpdateUserParametersCIO;
import com.evveria.app.data.user.response.AuthCodeResponse;
import com.evveria.app.data.user.response.ConfirmationResponse;
import com.evveria.app.data.user.response.CreditsTransactionsResponse;
import com.evveria.app.data.user.response.RegistrationResponse;
import com.evveria.app.data.user.response.RemoveMemberFromFamilyResponse;
import com.evveria.app.data.user.response.RemovePartnerCodeResponse;
import com.evveria.app.data.user.response.ResponseCredits;
import com.evveria.app.data.user.response.ResponseInvite;
import com.evveria.app.data.user.response.SendInvitationResponse;
import com.evveria.app.data.user.response.StatusResponse;
import com.evveria.app.data.user.response.SubscriptionResponse;
import com.evveria.app.data.user.response.UnSubscriptionResponse;
import com.evveria.app.data.user.response.UpdateSubscriptionResponse;
import com.evveria.app.data.user.response.ValidatePartnerProductCodeResponse;
import com.evveria.app.data.user.response.ValidatePurchaseResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;

/**
 * Each method returns an Observable wrapper around the decoded response. Paths that start with "/"
 * resolve against the host root of the base URL, so any path segment on the base URL is dropped.
 * When the token passed to an Authorization header is null, Retrofit leaves that header out
 * instead of failing.
 */
public interface UserApi {

    /**
     * Takes no Authorization header, so it can run before a token exists; the converter registered
     * on the Retrofit instance writes the body.
     */
    @POST("/api/register/")
    Observable<RegistrationResponse> register(@Body RegistrationParameters parameters);

    /**
     * JSON partial update of a user; passing a UserProfileParameters selects the other JSON
     * overload instead. A null id makes Retrofit throw IllegalArgumentException while building the
     * call, because path values must not be null.
     */
    @PATCH("/api/users/{id}/")
    Observable<User> edit(@Header("Authorization") String token,
                          @Body UserParameters memberParameters,
                          @Path("id") String id);

    /**
     * Like register, carries no Authorization header.
     */
    @POST("/api/activate/")
    Observable<ConfirmationResponse> confirm(@Body ConfirmationParameters parameters);

    /**
     * Multipart update with text parts only, where each map key becomes a part name; a null map,
     * key or value makes Retrofit throw IllegalArgumentException.
     */
    @Multipart
    @PATCH("/api/users/{id}/")
    Observable<User> edit(@Header("Authorization") String token,
        @PartMap Map<String, RequestBody> desc,
        @Path("id") String id);

    /**
     * Parts are written in parameter order, so the map's parts come before the file part here; the
     * file-first overload below reverses that.
     */
    @Multipart
    @PATCH("/api/users/{id}/")
    Observable<User> edit(@Header("Authorization") String token,
        @PartMap Map<String, RequestBody> desc,
        @Part MultipartBody.Part file,
        @Path("id") String id);

    /**
     * Same verb and path as the other JSON edit; only the serialized body type differs.
     */
    @PATCH("/api/users/{id}/")
    Observable<User> edit(@Header("Authorization") String token,
                          @Body UserProfileParameters memberParameters,
                          @Path("id") String id);

    /**
     * Annotations rather than position bind each argument, so putting the id before the body
     * changes only the call site.
     */
    @PATCH("/api/users/{id}/")
    Observable<User> editEmail(@Header("Authorization") String token,
                          @Path("id") String id,
                          @Body PostParameterEmailProfile postParameterEmailProfile);

    /**
     * Writes the file part first, then the map's parts; the reversed parameter types let this
     * overload coexist with the map-first one.
     */
    @Multipart
    @PATCH("/api/users/{id}/")
    Observable<User> edit(@Header("Authorization") String token,
        @Part MultipartBody.Part file,
        @PartMap Map<String, RequestBody> desc,
        @Path("id") String id);

    /**
     * Sends only the news-time body but decodes the reply as a full User.
     */
    @PATCH("/api/users/{id}/")
    Observable<User> editNewsTime(@Header("Authorization") String token,
        @Path("id") String id,
        @Body PostParameterEditNewsTime postParameterEditNewsTime);

    /**
     * The reply is decoded as a JSON array of users.
     */
    @POST("/api/phonebooksync/")
    Observable<List<User>> syncPhoneBook(@Header("Authorization") String token, @Body PostParameterSyncPhoneBook postParameterSyncPhoneBook);

    /**
     * The same parameter type serves both creation here and the PATCH update below.
     */
    @POST("/api/clan/")
    Observable<Family> createFamily(@Header("Authorization") String token, @Body PostParameterCreateFamily postParameterCreateFamily);

    @PATCH("/api/clan/{id}/")
    Observable<Family> updateFamily(@Header("Authorization") String token, @Path("id") String id,
                                    @Body PostParameterCreateFamily postParameterCreateFamily);

    /**
     * Unlike getFamilyInfo, adds no query to the request.
     */
    @GET("/api/clan/{id}/")
    Observable<Family> getFamily(@Header("Authorization") String token, @Path("id") String id);

    /**
     * The literal query in the relative URL is sent unchanged on every call, and Retrofit forbids
     * {} replacement blocks in the query part, so it cannot be parameterized.
     */
    @GET("/api/clan/{id}/?fields!=members")
    Observable<Family> getFamilyInfo(@Header("Authorization") String token, @Path("id") String id);

    /**
     * Text parts only; the next overload adds a file part ahead of the map's parts.
     */
    @Multipart
    @POST("/api/clan/{id}/add_member/")
    Observable<MemberFamily> addToFamily(@Header("Authorization") String token, @Path("id") String id, @PartMap Map<String, RequestBody> desc);

    @Multipart
    @POST("/api/clan/{id}/add_member/")
    Observable<MemberFamily> addToFamily(@Header("Authorization") String token, @Path("id") String id, @Part MultipartBody.Part file, @PartMap Map<String, RequestBody> desc);

    /**
     * Three overloads share this PATCH: multipart text only, a JSON MemberParameters body, and
     * multipart with the file part first.
     */
    @Multipart
    @PATCH("/api/clan/{familyId}/members/{memberId}")
    Observable<MemberFamily> editMemberFamily(@Header("Authorization") String token, @Path("familyId") String idFamily,
                                              @Path("memberId") String idMember, @PartMap Map<String, RequestBody> desc);

    @PATCH("/api/clan/{familyId}/members/{memberId}")
    Observable<MemberFamily> editMemberFamily(@Header("Authorization") String token, @Path("familyId") String idFamily,
                                              @Path("memberId") String idMember, @Body MemberParameters memberParameters);

    @Multipart
    @PATCH("/api/clan/{familyId}/members/{memberId}")
    Observable<MemberFamily> editMemberFamily(@Header("Authorization") String token, @Path("familyId") String idFamily,
                                              @Path("memberId") String idMember, @Part MultipartBody.Part file,
                                              @PartMap Map<String, RequestBody> desc);

    /**
     * DELETE with no body; both ids must be non-null.
     */
    @DELETE("/api/clan/{familyId}/members/{memberId}/")
    Observable<RemoveMemberFromFamilyResponse> removeFromFamily(@Header("Authorization") String token, @Path("familyId") String idFamily,
                                                                @Path("memberId") String idMember);

    /**
     * POST variant of leaving that sends LeaveFamilyParameter as a JSON body.
     */
    @POST("/api/clan/{id}/leave")
    Observable<Family> leaveFamily(@Header("Authorization") String token, @Path("id") String idFamily,
                                   @Body LeaveFamilyParameter emails);

    /**
     * GET variant of leaving: map entries become URL-encoded query parameters instead of a body,
     * and a null map or value throws.
     */
    @GET("/api/clan/{id}/leave")
    Observable<Family> leaveFamily(@Header("Authorization") String token, @Path("id") String idFamily,
                                   @QueryMap Map<String, String> emails);

    /**
     * Accept and decline are body-less GETs that differ only in the last path segment.
     */
    @GET("/api/clan/{familyId}/accept_invite")
    Observable<SendInvitationResponse> acceptFamilyInvite(@Header("Authorization") String token, @Path("familyId") String idFamilyInvite);

    @GET("/api/clan/{familyId}/decline_invite")
    Observable<SendInvitationResponse> declineFamilyInvite(@Header("Authorization") String token, @Path("familyId") String idFamilyInvite);

    @GET("/api/clan/{familyId}/members/")
    Observable<List<MemberFamily>> getFamilyMembers(@Header("Authorization") String token, @Path("familyId") String idFamily);

    /**
     * Takes only the token, with no path or query values.
     */
    @GET("/api/family-invitation/")
    Observable<List<FamilyInvitation>> getFamilyInvitation(@Header("Authorization") String token);

    @GET("/api/clan/{familyId}/members/{memberId}/")
    Observable<MemberFamily> getMemberFamily(@Header("Authorization") String token, @Path("familyId") String idFamily,
                                             @Path("memberId") String idMember);

    /**
     * Revocation is a body-less GET, and the reply is decoded as the member.
     */
    @GET("/api/clan/{familyId}/members/{memberId}/revoke/")
    Observable<MemberFamily> revokeInvitationToFamily(@Header("Authorization") String token, @Path("familyId") String idFamily,
                                                      @Path("memberId") String idMember);

    /**
     * Unlike the GET calls around it, this sends an AssociatePhoneParameter body.
     */
    @POST("/api/clan/{familyId}/members/{memberId}/associate_invite")
    Observable<MemberFamily> associateMemberFamilyPhone(@Header("Authorization") String token, @Path("familyId") String idFamily,
                                             @Path("memberId") String idMember, @Body AssociatePhoneParameter phoneParameter);

    /**
     * Decodes into EvveriaUser rather than User.
     */
    @GET("/api/shubiduusers/{id}/")
    Observable<EvveriaUser> getEvveriaUser(@Header("Authorization") String token, @Path("id") String id);

    /**
     * GET on the same resource that the edit overloads PATCH.
     */
    @GET("/api/users/{id}/")
    Observable<User> getUser(@Header("Authorization") String token, @Path("id") String id);

    @POST("/api/app-invite/")
    Observable<ResponseInvite> inviteToApp(@Header("Authorization") String token, @Body PostParametersInvite response);

    /**
     * Multipart with a single file part and no text parts, on the user path.
     */
    @Multipart
    @PATCH("/api/users/{id}/")
    Observable<User> upload(@Header("Authorization") String token,
        @Part MultipartBody.Part file, @Path("id") String id);

    /**
     * POST creates, PATCH updates and DELETE removes on one subscription path, and each has its
     * own response type.
     */
    @POST("/api/subscription/")
    Observable<SubscriptionResponse> subscription(@Header("Authorization") String token,
         @Body PostParameterSubscription postParameterSubscription);

    @PATCH("/api/subscription/")
    Observable<UpdateSubscriptionResponse> updateSubscription(@Header("Authorization") String token,
         @Body PathParameterSubscription parameters);

    /**
     * Both phone-number calls decode a StatusResponse.
     */
    @POST("/api/mobile_phone/validate/")
    Observable<StatusResponse> validatePhoneNumber(@Header("Authorization") String token,
        @Body ValidatePhoneNumberParameters parameters);

    @POST("/api/mobile_phone/change/")
    Observable<StatusResponse> changePhoneNumber(@Header("Authorization") String token,
        @Body ChangePhoneNumberParameter parameters);

    @DELETE("/api/subscription/")
    Observable<UnSubscriptionResponse> unsubscription(@Header("Authorization") String token);

    /**
     * Posts the purchase data for server-side validation.
     */
    @POST("/api/validatepurchase/android")
    Observable<ValidatePurchaseResponse> validatePurchase(@Header("Authorization") String token,
          @Body PostParameterValidatePurchase postParameterValidatePurchase);

    /**
     * Redeems a partner code sent in the body.
     */
    @POST("/api/redeem-partnercode")
    Observable<ValidatePartnerProductCodeResponse> validatePartnerCode(@Header("Authorization") String token,
             @Body ValidatePartnerProductCodeParameter parameter);

    /**
     * The order comes back as a JSON array of strings.
     */
    @GET("/api/clan/{familyId}/members_order/")
    Observable<List<String>> getMembersOrder(@Header("Authorization") String token, @Path("familyId") String id);

    /**
     * The caller builds the JsonElement, and the converter writes it as given; the reply is again
     * a list of strings.
     */
    @POST("/api/clan/{familyId}/members_order/")
    Observable<List<String>> sendMembersOrder(@Header("Authorization") String token, @Path("familyId") String id, @Body com.google.gson.JsonElement jsonArray);

    /**
     * Uses the user PATCH endpoint but decodes the reply as AuthCodeResponse instead of User.
     */
    @PATCH("/api/users/{id}/")
    Observable<AuthCodeResponse> sendAuthCode(@Header("Authorization") String token, @Body PostParameterAuthCode parameterAuthCode, @Path("id") String id);

    /**
     * An empty options map adds no query parameters.
     */
    @GET("/api/partners/")
    Observable<List<PartnerProduct>> getPartnes(@Header("Authorization") String token, @QueryMap Map<String, String> options);

    /**
     * POST with no body parameter, so Retrofit sends an empty body.
     */
    @POST("/api/remove-partnercode")
    Observable<RemovePartnerCodeResponse> removePartnerCode(@Header("Authorization") String token);

    @GET("/api/family/")
    Observable<List<Family>> getFamilyForEvent(@Header("Authorization") String token);

    @GET("/api/products/")
    Observable<List<PremiumProduct>> getProductList(@Header("Authorization") String token);

    @GET("/api/credits/")
    Observable<ResponseCredits> getCredits(@Header("Authorization") String token);

    /**
     * Options such as paging travel as query parameters from the map.
     */
    @GET("/api/credit-transactions/")
    Observable<CreditsTransactionsResponse> getCreditTransactions(@Header("Authorization") String token, @QueryMap Map<String, String> options);

    @GET
    Observable<ActionInvitationResponse> sendActionFamilyInvitation(@Header("Authorization") String token, @Url String path, @QueryMap Map<String, String> options);

    /**
     * The absolute URL bypasses the base URL, and the header takes the authAkf value rather than
     * the user token; the reply stays a raw ResponseBody.
     */
    @PUT("https://track.customer.io/api/v1/customers/{userId}")
    Observable<ResponseBody> updateCustomerCIO(@Header("Authorization") String authAkf,
                                                     @Body UpdateUserParametersCIO parameter, @Path("userId") String userId);

    /**
     * Has no header parameter and targets an absolute URL.
     */
    @POST("https://track.customer.io/push/events")
    Observable<ResponseBody> trackEventToCIO(@Body PostParameterCIO parameter);

    @GET
    Observable<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

}
