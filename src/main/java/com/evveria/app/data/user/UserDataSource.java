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

import token.ApiToken;

import java.util.ArrayList;
import java.util.List;

import wn.e0_2;

import app.observers.l_2;

/**
 * Contract for user, family, contact, subscription and credit operations. Every method returns an
 * l_2 of its result type.
 */
public interface UserDataSource {

  l_2<User> fetchUser(UserRequest request);

  l_2<String> fetchEmail(String uId);

  l_2<List<Participant>> getParticipantsFromBook();

  l_2<List<Participant>> getParticipantsFromFamily();

  l_2<EvveriaUser> getEvveriaUser(UserRequest request);

  l_2<ArrayList<ContactParticipant>> getUserContacts();

  /**
   * Overloaded with getUser(String). Passing a bare null is ambiguous and will not compile without
   * a cast.
   */
  l_2<User> getUser(UserRequest request);

  l_2<User> getUser(String userId);

  l_2<RegistrationResponse> register(RegistrationParameters registrationParameters);

    l_2<ConfirmationResponse> confirm(
            ConfirmationParameters confirmationParamenters
    );

  l_2<StatusResponse> validatePhoneNumber(ValidatePhoneNumberParameters validatePhoneNumberParameters);

  /**
   * Overloaded with the UserProfileParameters version. The compiler picks one by the argument's
   * static type, so a bare null needs a cast.
   */
  l_2<User> edit(UserParameters userParameters);

  l_2<User> edit(UserProfileParameters userParameters);

  l_2<StatusResponse> changePhoneNumber(ChangePhoneNumberParameter changePhoneNumberParameter);

  l_2<MemberFamily> associateMemberFamilyPhone(AssociatePhoneParameter associatePhoneParameter);

  l_2<User> editEmail(PostParameterEmailProfile postParameterVerifyEmail);

  /**
   * fetchUser, getUser and refreshUser all take a UserRequest and return a User. Only the
   * implementation distinguishes them.
   */
  l_2<User> refreshUser(UserRequest userRequest);

  l_2<Family> fetchFamily(String groupId);

  l_2<Family> createFamily(PostParameterCreateFamily parameterCreateFamily);

  l_2<Family> updateFamily(PostParameterCreateFamily parameterCreateFamily);

  l_2<MemberFamily> addToFamily(ParameterAddToFamily parameterAddToFamily);

  l_2<MemberFamily> editMember(MemberParameters memberParameters);

  l_2<RemoveMemberFromFamilyResponse> removeFromFamily(ParameterRemoveFromFamily parameterAddToFamily);

  l_2<List<MemberFamily>> fetchFamilyMembers(String familyId);

  l_2<List<MemberFamily>> getFamilyMembers(String familyId);

  l_2<Family> leaveFamily(LeaveFamilyParameter leaveFamilyParameter);

  l_2<ValidatePartnerProductCodeResponse> validatePartnerCode(ValidatePartnerProductCodeParameter parameter);

  l_2<e0_2> trackEventToCIO(PostParameterCIO parameterCIO);

  l_2<e0_2> updateCustomerCIO(UpdateUserParametersCIO parameterCIO);

  l_2<List<PartnerProduct>> getPartnes(GetPartnersParameters parameter);

  l_2<MemberFamily> getFamilyMember(MemberParameters memberParameters);

  l_2<ResponseInvite> inviteToApp(PostParametersInvite parameters);

  l_2<List<PremiumProduct>> getProductList();

  l_2<Boolean> singOut();

  l_2<SubscriptionResponse> subscription(PostParameterSubscription postParameterSubscription);

  /**
   * Takes the same parameter and response types as subscription. Only the method chosen tells a
   * new subscription from an upgrade.
   */
  l_2<SubscriptionResponse> upgradeSubscription(PostParameterSubscription postParameterSubscription);

  l_2<UnSubscriptionResponse> unsubscription();

  l_2<UpdateSubscriptionResponse> updateSubscription(PathParameterSubscription pathParameterSubscription);

  l_2<ValidatePurchaseResponse> validatePurchase(PostParameterValidatePurchase postParameterValidatePurchase);

  l_2<User> editNewsTim(PostParameterEditNewsTime postParameterEditNewsTime);

  l_2<LoggedState> getLoggedInState();

  l_2<Family> getFamily(String familyId);

  l_2<List<String>> getMembersOrder(String familyId);

  /**
   * sendMembersOrder and updateMembersOrder share parameter and return types, so a wrong choice
   * still compiles.
   */
  l_2<List<String>> sendMembersOrder(UpdateMemberOrderParameter updateMemberOrderParameter);

  l_2<List<String>> updateMembersOrder(UpdateMemberOrderParameter updateMemberOrderParameter);

  l_2<ApiToken> getApiToken();

  l_2<ResponseCredits> getCredits();

  l_2<List<FamilyInvitation>> getFamilyInvitation();

  l_2<ActionInvitationResponse> sendActionFamilyInvitation(GetSendActionFamilyInvitation getSendActionFamilyInvitation);

  l_2<GetContactResponse> getParticipantContacts();

  l_2<GetContactResponse> getParticipantContactsExceptEvveria();

  l_2<GetContactResponse> getParticipantContactsExceptFamily();

  /**
   * The parameter is a boxed Boolean, so it may be null. Unboxing it directly throws
   * NullPointerException.
   */
  l_2<GetContactResponse> syncPhoneBook(Boolean boolean1);

  l_2<GetContactResponse> syncPhoneBookExceptEvveria();

  /**
   * This is the only sync variant that takes an argument. It takes the partner id as given.
   */
  l_2<GetContactResponse> syncPhoneBookExceptFamily(String partner_id);

  /**
   * Accept and decline take only the invitation id. sendActionFamilyInvitation carries the choice
   * in its isAccept field instead.
   */
  l_2<SendInvitationResponse> acceptFamilyInvite(String invitationId);

  l_2<SendInvitationResponse> declineFamilyInvite(String invitationId);

  l_2<InviteUserToFamilyResponse> inviteUserToFamily(PostParamemterInviteUserToFamily parameter);

  l_2<MemberFamily> revokeInvitationToFamily(RevokeInvitationToFamilyParameter revokeInvitationToFamilyParameter);

    l_2<Optional<MemberFamily>> fetchFamilyMember(String familyId);

    l_2<Optional<CreditPack>> fetchCreditPack(String packId);
    
    l_2<List<CreditPack>> saveCreditPacks(List<CreditPack> creditPacks);

  l_2<RemovePartnerCodeResponse> removePartnerCode(UserRequest request);
    
    l_2<CreditsTransactionsResponse> getCreditsTransactions(GetParameterCreditsTransactions parameterCreditsTransactions);

    l_2<AuthCodeResponse> sendAuthCode(PostParameterAuthCode parameterAuthCode);
}
