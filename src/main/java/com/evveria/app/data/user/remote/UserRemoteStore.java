/*
 * Most methods hand their arguments straight to UserApi and return its Observable, taking path
 * values such as family, member or user ids out of the parameter objects. Four calls can carry a
 * picture: both edit overloads, addMemberToFamily and editMemberFamily. These build their text
 * parts with parts, ask picture for the image part, and then choose the UserApi overload with or
 * without it. picture reads and compresses the file through ImageHelper, which is optional. gson
 * turns parameter objects into text parts or JSON trees for the calls that need them.
 */
package com.evveria.app.data.user.remote;

import android.text.TextUtils;

import app.util.ImageHelper;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.evveria.app.data.base.MediaResource;
import com.evveria.app.data.event.parameter.UpdateMemberOrderParameter;
import com.evveria.app.data.news.params.GetSendActionFamilyInvitation;
import com.evveria.app.data.news.response.ActionInvitationResponse;
import com.evveria.app.data.user.model.EvveriaUser;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.FamilyInvitation;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.PartnerProduct;
import com.evveria.app.data.user.model.PremiumProduct;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.AssociatePhoneParameter;
import com.evveria.app.data.user.parameter.ChangePhoneNumberParameter;
import com.evveria.app.data.user.parameter.ConfirmationParameters;
import com.evveria.app.data.user.parameter.GetPartnersParameters;
import com.evveria.app.data.user.parameter.LeaveFamilyParameter;
import com.evveria.app.data.user.parameter.MemberParameters;
import com.evveria.app.data.user.parameter.ParameterAddToFamily;
import com.evveria.app.data.user.parameter.ParameterRemoveFromFamily;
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
import com.evveria.app.data.user.response.GetParameterCreditsTransactions;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Network-side store for the user, the family and the account, between UserApi and UserRepository.
 * The token header is passed in by the repository. Calls that carry a picture (a local file path in
 * the parameter's file) go out as multipart, with the picture as the part "avatar"; the others as
 * JSON.
 */
public class UserRemoteStore {
    private final UserApi api;
    private final Gson gson;
    /**
     * May be null; picture then always returns null, so every call goes out without a picture
     * part.
     */
    private final ImageHelper fileUtils;

    public UserRemoteStore(UserApi api, Gson gson, ImageHelper fileUtils) {
        // A null api or gson fails here with a NullPointerException carrying the message;
        // fileUtils is not checked, as picture copes with null.
        this.api = Preconditions.checkNotNull(api, "api cannot be null");
        this.gson = Preconditions.checkNotNull(gson, "gson cannot be null");
        this.fileUtils = fileUtils;
    }

    /**
     * RequestBody.create needs a non-null value; parts calls this only for non-empty values and
     * for the empty avatar text.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** The text parts of a multipart request: the non-empty values, and an empty avatar when removed. */
    private static Map<String, RequestBody> parts(boolean avatarRemoved, String... keysAndValues) {
        // keysAndValues alternates key and value: ("first_name", "x", "last_name", "") yields only
        // the part first_name, because the empty last name is dropped.
        Map<String, RequestBody> parts = new HashMap<>();
        // An odd number of arguments would read past the end at the last key, so every call passes
        // pairs.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Empty and null values are both left out, so these calls cannot send a field as empty
            // text.
            if (!TextUtils.isEmpty(keysAndValues[i + 1])) {
                parts.put(keysAndValues[i], text(keysAndValues[i + 1]));
            }
        }
        // The removal marker is an avatar text part with empty content; when the flag is false, no
        // avatar text part is added at all.
        if (avatarRemoved) {
            parts.put("avatar", text(""));
        }
        return parts;
    }

    /** The picture part for a local file path, or null when there is none or it can't be read. */
    private MultipartBody.Part picture(String path) {
        // Without a path or an ImageHelper there is nothing to read, and the caller then picks the
        // UserApi overload without a picture.
        if (TextUtils.isEmpty(path) || fileUtils == null) {
            return null;
        }
        // The image is loaded with its orientation applied; a null result also means the request
        // goes without a picture.
        MediaResource resource = fileUtils.loadOrientedMediaResource(path);
        if (resource == null) {
            return null;
        }
        // The bitmap is compressed against the resource's size with the limit 1024L; whatever the
        // source format, the part is named avatar, called picture.jpg and typed image/jpeg.
        byte[] bytes = fileUtils.compressBitmapToLimit(resource.getBitmap(), resource.getSize(), 1024L);
        return MultipartBody.Part.createFormData("avatar", "picture.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), bytes));
    }

    /**
     * register and confirm take no token, unlike every other call here except the two CIO calls.
     */
    public Observable<RegistrationResponse> register(RegistrationParameters parameters) {
        return api.register(parameters);
    }

    public Observable<ConfirmationResponse> confirm(ConfirmationParameters parameters) {
        return api.confirm(parameters);
    }

    public Observable<StatusResponse> validatePhoneNumber(String token, ValidatePhoneNumberParameters parameters) {
        return api.validatePhoneNumber(token, parameters);
    }

    public Observable<StatusResponse> changePhoneNumber(String token, ChangePhoneNumberParameter parameters) {
        return api.changePhoneNumber(token, parameters);
    }

    /**
     * Both fetch by user id but parse into different models: User here, and below EvveriaUser,
     * which holds id, names, display name, phone and avatar.
     */
    public Observable<User> getUser(String token, String userId) {
        return api.getUser(token, userId);
    }

    public Observable<EvveriaUser> getEvveriaUser(String token, String userId) {
        return api.getEvveriaUser(token, userId);
    }

    public Observable<User> edit(String token, UserParameters parameters) {
        // The device's default time-zone id, such as Europe/Zurich, goes with every edit, while
        // parts leaves out empty names.
        Map<String, RequestBody> parts = parts(parameters.isWasAvatarRemoved(), "first_name", parameters.getFirstName(),
                "last_name", parameters.getLastName(), "timezone", TimeZone.getDefault().getID());
        MultipartBody.Part picture = picture(parameters.getFile());
        // The user id comes from the parameters and is the last argument of both overloads; only
        // the picture part differs between them.
        return picture == null ? api.edit(token, parts, parameters.getId())
                : api.edit(token, parts, picture, parameters.getId());
    }

    public Observable<User> edit(String token, String userId, UserProfileParameters parameters) {
        MultipartBody.Part picture = picture(parameters.getFile());
        // Without a picture, this overload sends the whole parameters object as JSON rather than
        // as text parts, so the fields go exactly as Gson writes them.
        if (picture == null) {
            return api.edit(token, parameters, userId);
        }
        Map<String, RequestBody> parts = new HashMap<>();
        // With a picture, the parameters are flattened through Gson: each top-level entry becomes
        // a text part under its JSON key, e.g. a boolean true becomes the text true.
        for (Map.Entry<String, com.google.gson.JsonElement> entry : gson.toJsonTree(parameters).getAsJsonObject().entrySet()) {
            // Nested objects, arrays and JSON nulls are skipped, so only flat values reach the
            // multipart body; by default Gson leaves null fields out of the tree.
            if (entry.getValue().isJsonPrimitive()) {
                parts.put(entry.getKey(), text(entry.getValue().getAsString()));
            }
        }
        return api.edit(token, parts, picture, userId);
    }

    public Observable<User> editEmail(String token, String userId, PostParameterEmailProfile parameters) {
        return api.editEmail(token, userId, parameters);
    }

    public Observable<User> editNewsTim(String token, String userId, PostParameterEditNewsTime parameters) {
        return api.editNewsTime(token, userId, parameters);
    }

    /**
     * UserApi takes the body before the user id, the reverse of this method's order.
     */
    public Observable<AuthCodeResponse> sendAuthCode(String token, String userId, PostParameterAuthCode parameters) {
        return api.sendAuthCode(token, parameters, userId);
    }

    public Observable<List<User>> syncPhoneBook(String token, PostParameterSyncPhoneBook parameters) {
        return api.syncPhoneBook(token, parameters);
    }

    public Observable<ResponseInvite> inviteToApp(String token, PostParametersInvite parameters) {
        return api.inviteToApp(token, parameters);
    }

    public Observable<Family> createFamily(String token, PostParameterCreateFamily parameters) {
        return api.createFamily(token, parameters);
    }

    public Observable<Family> updateFamily(String token, PostParameterCreateFamily parameters) {
        // The family id comes from the same object whose name is the body, so the builder's id
        // must be set for a rename.
        return api.updateFamily(token, parameters.getId(), parameters);
    }

    public Observable<Family> getFamily(String token, String familyId) {
        return api.getFamily(token, familyId);
    }

    public Observable<List<MemberFamily>> getFamilyMembers(String token, String familyId) {
        return api.getFamilyMembers(token, familyId);
    }

    public Observable<MemberFamily> getMemberFamily(String token, MemberParameters parameters) {
        // Both ids come from the parameters, the family first and then the member.
        return api.getMemberFamily(token, parameters.getIdFamily(), parameters.getId());
    }

    public Observable<MemberFamily> addMemberToFamily(String token, ParameterAddToFamily parameters) {
        // Only non-empty fields become parts, so a member can be added with just a first name;
        // adding never sends the avatar removal marker.
        Map<String, RequestBody> parts = parts(false, "first_name", parameters.getFirstName(),
                "last_name", parameters.getLastName(), "email", parameters.getEmail(),
                "mobile_phone", parameters.getMobilePhone());
        MultipartBody.Part picture = picture(parameters.getFile());
        // In this UserApi overload the picture part comes before the text parts, the reverse of
        // the edit calls.
        return picture == null ? api.addToFamily(token, parameters.getFamilyId(), parts)
                : api.addToFamily(token, parameters.getFamilyId(), picture, parts);
    }

    public Observable<MemberFamily> editMemberFamily(String token, MemberParameters parameters) {
        // The removal flag and a new picture are independent: parts adds the empty avatar text
        // when the flag is set, and picture adds the image when a file is given.
        Map<String, RequestBody> parts = parts(parameters.isWasAvatarRemoved(), "first_name", parameters.getFirstName(),
                "last_name", parameters.getLastName());
        MultipartBody.Part picture = picture(parameters.getFile());
        return picture == null ? api.editMemberFamily(token, parameters.getIdFamily(), parameters.getId(), parts)
                : api.editMemberFamily(token, parameters.getIdFamily(), parameters.getId(), picture, parts);
    }

    public Observable<RemoveMemberFromFamilyResponse> removeMembersFromFamily(String token, ParameterRemoveFromFamily parameters) {
        return api.removeFromFamily(token, parameters.getFamilyId(), parameters.getMemberId());
    }

    public Observable<Family> leaveFamily(String token, LeaveFamilyParameter parameters) {
        return api.leaveFamily(token, parameters.getFamilyId(), parameters.getParams());
    }

    public Observable<SendInvitationResponse> acceptFamilyInvite(String token, String familyId) {
        return api.acceptFamilyInvite(token, familyId);
    }

    public Observable<SendInvitationResponse> declineFamilyInvite(String token, String familyId) {
        return api.declineFamilyInvite(token, familyId);
    }

    public Observable<List<FamilyInvitation>> getFamilyInvitation(String token) {
        return api.getFamilyInvitation(token);
    }

    public Observable<MemberFamily> revokeInvitationToFamily(String token, String familyId, String memberId) {
        return api.revokeInvitationToFamily(token, familyId, memberId);
    }

    public Observable<MemberFamily> associateMemberFamilyPhone(String token, AssociatePhoneParameter parameters) {
        // The parameter object serves twice: its ids go as separate arguments, and the whole
        // object is passed as well.
        return api.associateMemberFamilyPhone(token, parameters.getIdFamily(), parameters.getId(), parameters);
    }

    public Observable<List<String>> getFamilyMembersOrder(String token, String familyId) {
        return api.getMembersOrder(token, familyId);
    }

    public Observable<List<String>> sendMembersOrder(String token, UpdateMemberOrderParameter parameters) {
        // Only the orders list is sent, converted by Gson into a JsonElement tree; the family id
        // is a separate argument.
        return api.sendMembersOrder(token, parameters.getFamilyId(), gson.toJsonTree(parameters.getOrders()));
    }

    public Observable<List<Family>> getFamilyForEvent(String token) {
        return api.getFamilyForEvent(token);
    }

    public Observable<ActionInvitationResponse> sendActionFamilyInvitation(String token, String url, GetSendActionFamilyInvitation parameters) {
        // The caller's url is handed to UserApi unchanged, so this call has no fixed route of its
        // own here.
        return api.sendActionFamilyInvitation(token, url, parameters.getParams());
    }

    public Observable<SubscriptionResponse> subscription(String token, PostParameterSubscription parameters) {
        return api.subscription(token, parameters);
    }

    public Observable<UpdateSubscriptionResponse> updateSubscription(String token, PathParameterSubscription parameters) {
        return api.updateSubscription(token, parameters);
    }

    /**
     * Only the token is sent, with no subscription id; removePartnerCode below works the same way.
     */
    public Observable<UnSubscriptionResponse> unsubscription(String token) {
        return api.unsubscription(token);
    }

    public Observable<ValidatePurchaseResponse> validatePurchase(String token, PostParameterValidatePurchase parameters) {
        // The purchase details go to the server as given; the result is neither retried nor cached
        // here.
        return api.validatePurchase(token, parameters);
    }

    public Observable<ValidatePartnerProductCodeResponse> validatePartnerCode(String token, ValidatePartnerProductCodeParameter parameters) {
        return api.validatePartnerCode(token, parameters);
    }

    public Observable<RemovePartnerCodeResponse> removePartnerCode(String token) {
        return api.removePartnerCode(token);
    }

    public Observable<List<PartnerProduct>> getPartnes(String token, GetPartnersParameters parameters) {
        return api.getPartnes(token, parameters.getParams());
    }

    public Observable<List<PremiumProduct>> getProductList(String token) {
        return api.getProductList(token);
    }

    public Observable<ResponseCredits> getCredits(String token) {
        return api.getCredits(token);
    }

    public Observable<CreditsTransactionsResponse> getCreditsTransactions(String token, GetParameterCreditsTransactions parameters) {
        return api.getCreditTransactions(token, parameters.getParams());
    }

    public Observable<ResponseBody> trackEventToCIO(PostParameterCIO parameters) {
        // Sent without any token, like updateCustomerCIO below.
        return api.trackEventToCIO(parameters);
    }

    /** customer.io's own key is not the app's to hold: the call goes without an Authorization header. */
    public Observable<ResponseBody> updateCustomerCIO(UpdateUserParametersCIO parameters, String userId) {
        return api.updateCustomerCIO(null, parameters, userId);
    }
}
