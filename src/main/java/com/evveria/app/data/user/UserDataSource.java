/*
 * Declares the user, family, contact, subscription and credit operations. Inputs are request or
 * parameter objects, and outputs are models or server response wrappers. Several operations share
 * identical inputs and outputs, such as fetchUser, getUser and refreshUser, so what separates them
 * lies only in the implementation. Family invitations reuse the news package types
 * GetSendActionFamilyInvitation and ActionInvitationResponse.
 */
package com.evveria.app.data.user;

import app.usecase.UserRequest;

import com.evveria.app.data.base.Optional;
import com.evveria.app.data.base.Participant;
import com.evveria.app.data.event.parameter.UpdateMemberOrderParameter;
import com.evveria.app.data.news.params.GetSendActionFamilyInvitation;
import com.evveria.app.data.news.response.ActionInvitationResponse;
import com.evveria.app.data.user.model.ContactParticipant;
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
import com.evveria.app.data.user.parameter.GetPartnersParameters;
import com.evveria.app.data.user.parameter.LeaveFamilyParameter;
import com.evveria.app.data.user.parameter.MemberParameters;
import com.evveria.app.data.user.parameter.ParameterAddToFamily;
import com.evveria.app.data.user.parameter.ParameterRemoveFromFamily;
import com.evveria.app.data.user.parameter.PathParameterSubscription;
import com.evveria.app.data.user.parameter.PostParamemterInviteUserToFamily;
import com.evveria.app.data.user.parameter.PostParameterAuthCode;
import com.evveria.app.data.user.parameter.PostParameterCreateFamily;
import com.evveria.app.data.user.parameter.PostParameterEditNewsTime;
import com.evveria.app.data.user.parameter.PostParameterEmailProfile;
import com.evveria.app.data.user.parameter.PostParameterSubscription;
import com.evveria.app.data.user.parameter.PostParameterValidatePurchase;
import com.evveria.app.data.user.parameter.PostParametersInvite;
import com.evveria.app.data.user.parameter.RegistrationParameters;
import com.evveria.app.data.user.parameter.RevokeInvitationToFamilyParameter;
import com.evveria.app.data.user.parameter.UserParameters;
import com.evveria.app.data.user.parameter.UserProfileParameters;
import com.evveria.app.data.user.parameter.ValidatePartnerProductCodeParameter;
import com.evveria.app.data.user.parameter.ValidatePhoneNumberParameters;
import com.evveria.app.data.user.parameter.cio.PostParameterCIO;
import com.evveria.app.data.user.parameter.cio.UpdateUserParametersCIO;
import com.evveria.app.data.user.response.AuthCodeResponse;
import com.evveria.app.data.user.response.ConfirmationResponse;
import com.evveria.app.data.user.response.CreditsTransactionsResponse;
import com.evveria.app.data.user.response.GetContactResponse;
import com.evveria.app.data.user.response.GetParameterCreditsTransactions;
import com.evveria.app.data.user.response.InviteUserToFamilyResponse;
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
import com.evveria.app.ui.main.preferences.credits.model.CreditPack;

import auth.ApiToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import io.reactivex.Observable;

/**
 * Contract for user, family, contact, subscription and credit operations. Every method returns an
 * Observable of its result type.
 */
public interface UserDataSource {

  /**
   * fetchUser, getUser(UserRequest) and refreshUser all take a UserRequest and emit a User.
   * Choosing one over another is a choice of implementation behaviour, not of signature.
   */
  Observable<User> fetchUser(UserRequest request);

  Observable<String> fetchEmail(String uId);

  Observable<List<Participant>> getParticipantsFromBook();

  Observable<List<Participant>> getParticipantsFromFamily();

  Observable<EvveriaUser> getEvveriaUser(UserRequest request);

  Observable<ArrayList<ContactParticipant>> getUserContacts();

  Observable<User> getUser(UserRequest request);

  /**
   * Overload keyed by a plain id string instead of a UserRequest.
   */
  Observable<User> getUser(String userId);

  Observable<RegistrationResponse> register(RegistrationParameters registrationParameters);

    Observable<ConfirmationResponse> confirm(
            ConfirmationParameters confirmationParamenters
    );

  Observable<StatusResponse> validatePhoneNumber(ValidatePhoneNumberParameters validatePhoneNumberParameters);

  /**
   * edit is overloaded on UserParameters and UserProfileParameters. Java picks the overload by the
   * argument's declared type at compile time, and both overloads emit a User.
   */
  Observable<User> edit(UserParameters userParameters);

  Observable<User> edit(UserProfileParameters userParameters);

  Observable<StatusResponse> changePhoneNumber(ChangePhoneNumberParameter changePhoneNumberParameter);

  Observable<MemberFamily> associateMemberFamilyPhone(AssociatePhoneParameter associatePhoneParameter);

  Observable<User> editEmail(PostParameterEmailProfile postParameterVerifyEmail);

  Observable<User> refreshUser(UserRequest userRequest);

  /**
   * fetchFamily and getFamily both take an id string and emit a Family. createFamily and
   * updateFamily share PostParameterCreateFamily, so one parameter type serves both.
   */
  Observable<Family> fetchFamily(String groupId);

  Observable<Family> createFamily(PostParameterCreateFamily parameterCreateFamily);

  Observable<Family> updateFamily(PostParameterCreateFamily parameterCreateFamily);

  Observable<MemberFamily> addToFamily(ParameterAddToFamily parameterAddToFamily);

  Observable<MemberFamily> editMember(MemberParameters memberParameters);

  Observable<RemoveMemberFromFamilyResponse> removeFromFamily(ParameterRemoveFromFamily parameterAddToFamily);

  /**
   * fetchFamilyMembers and getFamilyMembers have identical signatures, so callers choose between
   * them by how the implementation behaves.
   */
  Observable<List<MemberFamily>> fetchFamilyMembers(String familyId);

  Observable<List<MemberFamily>> getFamilyMembers(String familyId);

  Observable<Family> leaveFamily(LeaveFamilyParameter leaveFamilyParameter);

  Observable<ValidatePartnerProductCodeResponse> validatePartnerCode(ValidatePartnerProductCodeParameter parameter);

  /**
   * The CIO calls emit a raw OkHttp ResponseBody instead of a model. A body that is read should be
   * closed to release its connection.
   */
  Observable<ResponseBody> trackEventToCIO(PostParameterCIO parameterCIO);

  Observable<ResponseBody> updateCustomerCIO(UpdateUserParametersCIO parameterCIO);

  Observable<List<PartnerProduct>> getPartnes(GetPartnersParameters parameter);

  Observable<MemberFamily> getFamilyMember(MemberParameters memberParameters);

  Observable<ResponseInvite> inviteToApp(PostParametersInvite parameters);

  Observable<List<PremiumProduct>> getProductList();

  Observable<Boolean> singOut();

  /**
   * subscription and upgradeSubscription take the same PostParameterSubscription and emit
   * SubscriptionResponse. unsubscription takes no input at all.
   */
  Observable<SubscriptionResponse> subscription(PostParameterSubscription postParameterSubscription);

  Observable<SubscriptionResponse> upgradeSubscription(PostParameterSubscription postParameterSubscription);

  Observable<UnSubscriptionResponse> unsubscription();

  Observable<UpdateSubscriptionResponse> updateSubscription(PathParameterSubscription pathParameterSubscription);

  Observable<ValidatePurchaseResponse> validatePurchase(PostParameterValidatePurchase postParameterValidatePurchase);

  Observable<User> editNewsTim(PostParameterEditNewsTime postParameterEditNewsTime);

  /**
   * Emits LoggedState values, drawn from NONE, CONFIRMED, FILLED, FORCE and NO_FAMILY.
   */
  Observable<LoggedState> getLoggedInState();

  Observable<Family> getFamily(String familyId);

  /**
   * Member order travels as a list of strings. sendMembersOrder and updateMembersOrder take the
   * same UpdateMemberOrderParameter and emit that same list type.
   */
  Observable<List<String>> getMembersOrder(String familyId);

  Observable<List<String>> sendMembersOrder(UpdateMemberOrderParameter updateMemberOrderParameter);

  Observable<List<String>> updateMembersOrder(UpdateMemberOrderParameter updateMemberOrderParameter);

  Observable<ApiToken> getApiToken();

  Observable<ResponseCredits> getCredits();

  Observable<List<FamilyInvitation>> getFamilyInvitation();

  /**
   * The request's params map always holds copy_events once it is built. The reply's id and
   * isAccept have setters, so they can be filled from this request. acceptFamilyInvite and
   * declineFamilyInvite offer a second route that takes only an invitation id.
   */
  Observable<ActionInvitationResponse> sendActionFamilyInvitation(GetSendActionFamilyInvitation getSendActionFamilyInvitation);

  /**
   * Six methods emit GetContactResponse: three getParticipantContacts forms and three
   * syncPhoneBook forms. syncPhoneBook takes a boxed Boolean, so null is a possible argument, and
   * only syncPhoneBookExceptFamily takes a partner id string.
   */
  Observable<GetContactResponse> getParticipantContacts();

  Observable<GetContactResponse> getParticipantContactsExceptEvveria();

  Observable<GetContactResponse> getParticipantContactsExceptFamily();

  Observable<GetContactResponse> syncPhoneBook(Boolean boolean1);

  Observable<GetContactResponse> syncPhoneBookExceptEvveria();

  Observable<GetContactResponse> syncPhoneBookExceptFamily(String partner_id);

  Observable<SendInvitationResponse> acceptFamilyInvite(String invitationId);

  Observable<SendInvitationResponse> declineFamilyInvite(String invitationId);

  Observable<InviteUserToFamilyResponse> inviteUserToFamily(PostParamemterInviteUserToFamily parameter);

  Observable<MemberFamily> revokeInvitationToFamily(RevokeInvitationToFamilyParameter revokeInvitationToFamilyParameter);

    /**
     * The result is wrapped in the project's Optional because RxJava 2 Observables cannot emit
     * null. This lets a missing member, or a missing pack in fetchCreditPack, still arrive as an
     * item.
     */
    Observable<Optional<MemberFamily>> fetchFamilyMember(String familyId);

    Observable<Optional<CreditPack>> fetchCreditPack(String packId);
    
    /**
     * Emits a list with the same element type it receives.
     */
    Observable<List<CreditPack>> saveCreditPacks(List<CreditPack> creditPacks);

  /**
   * Takes the same UserRequest as the user fetches rather than a parameter object of its own.
   */
  Observable<RemovePartnerCodeResponse> removePartnerCode(UserRequest request);
    
    Observable<CreditsTransactionsResponse> getCreditsTransactions(GetParameterCreditsTransactions parameterCreditsTransactions);

    Observable<AuthCodeResponse> sendAuthCode(PostParameterAuthCode parameterAuthCode);
}
