/*
 * Manages user, family, contact, credit and subscription data for the app by combining a remote
 * store, a local store and app preferences behind RxJava Observables. Most methods either forward
 * a request to the remote store with the session token header, or send it and then pass the
 * server's reply through a local save so that subscribers receive what the save emits. Cache-first
 * reads look in the local store and call the server only on an empty result, while getFamily and
 * getFamilyMembers pick remote or local by connectivity at call time. Preferences are the shared
 * state: confirm writes the token, user id and first family id; later calls read the token header,
 * user id and current family from them; several family writes replace the current family id; and
 * singOut can clear the session. The phonebook sync methods turn the users returned by the server
 * into contact entries and also save them locally as a phonebook.
 */
package com.evveria.app.data.user;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.base.Participant;
import com.evveria.app.data.event.parameter.UpdateMemberOrderParameter;
import com.evveria.app.data.news.params.GetSendActionFamilyInvitation;
import com.evveria.app.data.news.response.ActionInvitationResponse;
import com.evveria.app.data.user.local.UserLocalStore;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.model.ContactType;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.FamilyInfo;
import com.evveria.app.data.user.model.FamilyInvitation;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.PartnerProduct;
import com.evveria.app.data.user.model.Phonebook;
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
import com.evveria.app.data.user.parameter.PostParameterSyncPhoneBook;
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
import com.evveria.app.data.user.remote.UserRemoteStore;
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

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import app.di3.ExecutorsModule;

import app.usecase.UserRequest;

import app.util.AppPreferences;
import app.util.ConnectivityLiveData;
import app.util.ImageHelper;

/**
 * Repository behind UserDataSource. Every authenticated remote call takes the token header from
 * preferences. Reads marked fetch check the local store first and fall back to the server when the
 * local result is empty, saving whatever arrives. Writes that return a family or member are saved
 * locally on the main scheduler and delivered on the io scheduler.
 */
public class UserRepository implements UserDataSource {

    /**
     * All server requests in this class go through this store; no method here builds an HTTP
     * request itself.
     */
    private final UserRemoteStore remoteStore;
    /**
     * Local persistence for users, families, members, member order, contacts, phonebook, credit
     * packs and the API token; many of its save methods return Observables whose items become the
     * result of the calling chain.
     */
    private final UserLocalStore localStore;
    /**
     * Supplies the main and io schedulers used with subscribeOn and observeOn around local store
     * access.
     */
    private final ExecutorsModule schedulersFacade;
    /**
     * Session state: token header, current user id, current family id and the logged-in flag, read
     * by most methods and written by confirm and the family writes.
     */
    private final AppPreferences preferenceHelper;
    /**
     * Read only in getFamily and getFamilyMembers, and only when those methods are called, so the
     * remote or local branch is fixed before subscription even if the connection changes
     * afterwards.
     */
    private final ConnectivityLiveData connectionHelper;

    /**
     * Collaborators are kept for the lifetime of the repository; construction makes no request and
     * reads no preference.
     */
    public UserRepository(UserRemoteStore remoteStore,
                          UserLocalStore localStore, ExecutorsModule schedulersFacade,
                          AppPreferences preferenceHelper,
                          ImageHelper imageHelper,
                          ConnectivityLiveData connectionHelper) {
        this.remoteStore = remoteStore;
        this.localStore = localStore;
        this.schedulersFacade = schedulersFacade;
        this.preferenceHelper = preferenceHelper;
        this.connectionHelper = connectionHelper;
    }

    /**
     * The invitation url is passed through as given with the token header; nothing is written to
     * the local store or preferences here.
     */
    @Override
    public Observable<SendInvitationResponse> acceptFamilyInvite(String url) {
        return remoteStore.acceptFamilyInvite(preferenceHelper.getTokenHeader(), url);
    }

    @Override
    public Observable<MemberFamily> addToFamily(ParameterAddToFamily parameterAddToFamily) {
        // The member is stored under the family id taken from the request, not one read from the
        // server response.
        return remoteStore
                .addMemberToFamily(preferenceHelper.getTokenHeader(), parameterAddToFamily)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(memberFamily -> {
                    // Only a member the server reports as not active is saved locally and the
                    // save's emission is returned; an active member is emitted exactly as received
                    // without touching the local store.
                    if (!memberFamily.getActive()) {
                        return localStore.saveMemberToFamily(parameterAddToFamily.getFamilyId(), memberFamily);
                    }
                    return Observable.just(memberFamily);
                }).observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<MemberFamily> associateMemberFamilyPhone(AssociatePhoneParameter parameter) {
        // Unlike addToFamily there is no active check: every returned member is saved under the
        // request's family id with saveMemberToFamily, and the saved result is what subscribers
        // receive.
        return remoteStore.associateMemberFamilyPhone(preferenceHelper.getTokenHeader(), parameter)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(memberFamily -> localStore.saveMemberToFamily(parameter.getIdFamily(), memberFamily))
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * Plain forward to the server; the stored user and preferences are left as they were.
     */
    @Override
    public Observable<StatusResponse> changePhoneNumber(ChangePhoneNumberParameter parameter) {
        return remoteStore.changePhoneNumber(preferenceHelper.getTokenHeader(), parameter);
    }

    /**
     * Unauthenticated call that turns a confirmation into a session: token and user id go to
     * preferences and, as an ApiToken, to the local store, then the response's user is saved, and
     * the original response is emitted at the end. The saves run in sequence, so if saving the
     * token fails the user save never starts and the stream ends with that error.
     */
    @Override
    public Observable<ConfirmationResponse> confirm(ConfirmationParameters parameter) {
        //save user to db and preferences
        return remoteStore.confirm(parameter)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(confirmationResponse -> {
                    // The same token value is stored twice: as an ApiToken record in the local
                    // store and as a plain string in preferences.
                    ApiToken token = new ApiToken();
                    token.setToken(confirmationResponse.getToken());
                    token.setUserId(confirmationResponse.getUserId());
                    preferenceHelper.saveToken(confirmationResponse.getToken());
                    // String.valueOf turns a numeric id such as 42 into "42", the form the rest of
                    // this class passes around as the user id.
                    preferenceHelper.saveUserId(String.valueOf(confirmationResponse.getUserId()));
                    // Only the first family of the confirmed user becomes the current family; when
                    // families is null or empty the stored family id is left as it was, not
                    // cleared.
                    if (confirmationResponse.getUser().getFamilies() != null && confirmationResponse.getUser().getFamilies().size() > 0) {
                        preferenceHelper.saveFamily(String.valueOf(confirmationResponse.getUser().getFamilies().get(0).getId()));
                    }
                    return localStore.saveApiToken(token)
                            .flatMap(aBoolean -> Observable.just(confirmationResponse));
                })
                .flatMap(confirmationResponse -> localStore.saveUserObs(confirmationResponse.getUser())
                        .flatMap(user -> Observable.just(confirmationResponse)))
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * The new family replaces the current family id in preferences before the local save runs, so
     * the switch has already happened even if that save then fails.
     */
    @Override
    public Observable<Family> createFamily(PostParameterCreateFamily parameterCreateFamily) {
        //save family
        return remoteStore
                .createFamily(preferenceHelper.getTokenHeader(), parameterCreateFamily)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(family -> {
                    //save to local store
                    preferenceHelper.saveFamily(family.getId());
                    return localStore.saveFamily(family);
                }).observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * Same url handling as acceptFamilyInvite; no local state changes.
     */
    @Override
    public Observable<SendInvitationResponse> declineFamilyInvite(String url) {
        return remoteStore.declineFamilyInvite(preferenceHelper.getTokenHeader(), url);
    }

    /**
     * The server's copy of the user, not the parameters, is what gets saved and emitted; the inner
     * flatMap re-emits each saved user unchanged.
     */
    @Override
    public Observable<User> edit(UserParameters userParameters) {
        return remoteStore
                .edit(preferenceHelper.getTokenHeader(), userParameters)
                .observeOn(schedulersFacade.provideMainScheduler())
                //save user to db
                .flatMap(user -> localStore.saveUserObs(user)
                        .flatMap(user1 -> Observable.just(user1))
                )
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * Same save-and-emit flow as the other edit overload, but the current user id from preferences
     * is also passed to the remote call.
     */
    @Override
    public Observable<User> edit(UserProfileParameters userProfileParameters) {
        return remoteStore
                .edit(preferenceHelper.getTokenHeader(), preferenceHelper.getUser(),
                        userProfileParameters)
                .observeOn(schedulersFacade.provideMainScheduler())
                //save user to db
                .flatMap(user -> localStore.saveUserObs(user)
                        .flatMap(user1 -> Observable.just(user1))
                )
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * Saves the returned user through a method reference, which has the same effect as the lambdas
     * in the edit overloads.
     */
    @Override
    public Observable<User> editEmail(PostParameterEmailProfile postParameterEmailProfile) {
        return remoteStore
                .editEmail(preferenceHelper.getTokenHeader(), preferenceHelper.getUser(), postParameterEmailProfile)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(localStore::saveUserObs)
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * Uses updateMemberToFamily rather than saveMemberToFamily, keyed by the family id from the
     * parameters, and emits what that update returns.
     */
    @Override
    public Observable<MemberFamily> editMember(MemberParameters memberParameter) {
        return remoteStore.editMemberFamily(preferenceHelper.getTokenHeader(), memberParameter)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(memberFamily -> localStore.updateMemberToFamily(memberParameter.getIdFamily(), memberFamily))
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * The returned user is not saved locally and no scheduler is set, so the result arrives on
     * whatever thread the remote store emits on.
     */
    @Override
    public Observable<User> editNewsTim(PostParameterEditNewsTime time) {
        return remoteStore
                .editNewsTim(preferenceHelper.getTokenHeader(), preferenceHelper.getUser(), time);
    }

    /**
     * Local only, with no server fallback; the Optional from the local store is passed through as
     * is.
     */
    @Override
    public Observable<Optional<CreditPack>> fetchCreditPack(String packId) {
        return localStore.getCreditPack(packId);
    }

    /**
     * Local only; the argument goes straight to loadEmail.
     */
    @Override
    public Observable<String> fetchEmail(String email) {
        return localStore.loadEmail(email);
    }

    /**
     * Cache-first family read where the separator argument is both the local lookup key and the
     * family id sent to the server.
     */
    @Override
    public Observable<Family> fetchFamily(String separator) {
        return localStore.getFamily(separator)
                .subscribeOn(schedulersFacade.provideMainScheduler())
                .observeOn(schedulersFacade.provideIoScheduler())
                .flatMap(family -> {
                    //load family from remote
                    if (family.isEmpty()) {
                        // The fallback runs inside a flatMap placed after observeOn(io), so the
                        // remote request is subscribed from the io scheduler. The fetched family
                        // also becomes the current family in preferences.
                        return remoteStore.getFamily(preferenceHelper.getTokenHeader(), separator)
                                .flatMap(family1 -> {
                                    //save to local store
                                    preferenceHelper.saveFamily(family1.getId());
                                    return localStore.saveFamily(family1);
                                });
                    }
                    // A cached family is emitted directly and preferences are not touched; only
                    // the remote path changes the current family id.
                    return Observable.just(family.get());
                });
    }

    /**
     * Local only; no server request is made even when the Optional is empty.
     */
    @Override
    public Observable<Optional<MemberFamily>> fetchFamilyMember(String memberId) {
        return localStore.getFamilyMember(memberId);
    }

    /**
     * Cache-first member list with the same scheduler setup as fetchFamily.
     */
    @Override
    public Observable<List<MemberFamily>> fetchFamilyMembers(String familyId) {
        return localStore.getFamilyMembers(familyId)
                .subscribeOn(schedulersFacade.provideMainScheduler())
                .observeOn(schedulersFacade.provideIoScheduler())
                .flatMap(list -> {
                    // An empty local list, meaning zero members, is treated the same as no cached
                    // data and triggers the download.
                    if (list.size() == 0) {
                        // Server members are stored with saveOrderedMembersToFamily, and that
                        // save's emission, not the raw server list, is the result.
                        return remoteStore.getFamilyMembers(preferenceHelper.getTokenHeader(), familyId)
                                .flatMap(list1 -> localStore.saveOrderedMembersToFamily(familyId, list1));
                    }
                    return Observable.just(list);
                });
    }

    /**
     * Cache-first read of the current user, keyed by the user id from preferences.
     */
    @Override
    public Observable<User> fetchUser(UserRequest userRequest) {
        return localStore.getUser(preferenceHelper.getUser())
                .subscribeOn(schedulersFacade.provideMainScheduler())
                .observeOn(schedulersFacade.provideIoScheduler())
                .flatMap(user -> {
                    //load user from remote
                    if (user.isEmpty()) {
                        // On a cache miss the server's user goes through saveUserObs and its
                        // emission is the result.
                        return remoteStore.getUser(preferenceHelper.getTokenHeader(), preferenceHelper.getUser())
                                .flatMap(localStore::saveUserObs);
                    }
                    return Observable.just(user.get());
                });
    }

    @Override
    public Observable<ApiToken> getApiToken() {
        // Read on the main scheduler and delivered on io. There is no remote fallback.
        return localStore.getApiToken()
                .subscribeOn(schedulersFacade.provideMainScheduler())
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * Credit balance comes straight from the server each time; nothing is cached.
     */
    @Override
    public Observable<ResponseCredits> getCredits() {
        return remoteStore.getCredits(preferenceHelper.getTokenHeader());
    }

    /**
     * Forwarded with the token header; transactions are not stored locally.
     */
    @Override
    public Observable<CreditsTransactionsResponse> getCreditsTransactions(GetParameterCreditsTransactions getParameterCreditsTransactions) {
        return remoteStore.getCreditsTransactions(preferenceHelper.getTokenHeader(), getParameterCreditsTransactions);
    }

    /**
     * Chooses the source by connectivity at call time instead of trying the cache first as
     * fetchFamily does.
     */
    @Override
    public Observable<Family> getFamily(String familyId) {
        if (connectionHelper.isConnected()) {
            // Online: the server's family becomes the current family in preferences and is saved
            // locally before being emitted.
            return remoteStore.getFamily(preferenceHelper.getTokenHeader(), familyId)
                    .observeOn(schedulersFacade.provideMainScheduler())
                    .flatMap(family -> {
                        //save to local store
                        preferenceHelper.saveFamily(family.getId());
                        return localStore.saveFamily(family);
                    })
                    .observeOn(schedulersFacade.provideIoScheduler());
        } else {
            // Offline: a missing cached family yields a new empty Family instead of an empty
            // stream or an error, and preferences are not changed.
            return localStore.getFamily(familyId)
                    .observeOn(schedulersFacade.provideMainScheduler())
                    .flatMap(family -> Observable.just(family.isEmpty() ? new Family() : family.get()))
                    .observeOn(schedulersFacade.provideIoScheduler());
        }
    }

    /**
     * Pending invitations are read from the server each time and not stored.
     */
    @Override
    public Observable<List<FamilyInvitation>> getFamilyInvitation() {
        return remoteStore.getFamilyInvitation(preferenceHelper.getTokenHeader());
    }

    /**
     * Refreshes one member from the server and writes it through updateMemberToFamily under the
     * request's family id, emitting what that update returns.
     */
    @Override
    public Observable<MemberFamily> getFamilyMember(MemberParameters familyParameter) {
        return remoteStore.getMemberFamily(preferenceHelper.getTokenHeader(), familyParameter)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(memberFamily -> localStore.updateMemberToFamily(familyParameter.getIdFamily(), memberFamily))
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * Connectivity-switched like getFamily but with no scheduler changes, so items arrive on the
     * thread of whichever store produced them.
     */
    @Override
    public Observable<List<MemberFamily>> getFamilyMembers(String familyId) {
        if (connectionHelper.isConnected()) {
            // Online results are stored via saveOrderedMembersToFamily, whose emission is
            // returned.
            return remoteStore.getFamilyMembers(preferenceHelper.getTokenHeader(), familyId)
                    .flatMap(list -> localStore.saveOrderedMembersToFamily(familyId, list));
        } else {
            // Offline returns whatever the local store holds, including an empty list, with no
            // server attempt.
            return localStore.getFamilyMembers(familyId);
        }
    }

    @Override
    public Observable<LoggedState> getLoggedInState() {
        // Without the logged-in flag the answer is NONE at once and the local store is not
        // queried; otherwise the state comes from isUserDetailsFilled on the local store.
        if (!preferenceHelper.isLoggedIn()) {
            return Observable.just(LoggedState.NONE);
        } else {
            return localStore
                    .isUserDetailsFilled();
        }
    }

    /**
     * Member order is cached apart from the members themselves and is read cache-first.
     */
    @Override
    public Observable<List<String>> getMembersOrder(String familyId) {
        return localStore.getFamilyOrder(familyId)
                .subscribeOn(schedulersFacade.provideMainScheduler())
                .observeOn(schedulersFacade.provideIoScheduler())
                .flatMap(familyOrderOptional -> {
                    // With no stored order the server order is fetched and saved with
                    // saveFamilyOrder, whose emission is the result.
                    if (familyOrderOptional.isEmpty()) {
                        return remoteStore.getFamilyMembersOrder(preferenceHelper.getTokenHeader(), familyId)
                                .flatMap(list -> localStore.saveFamilyOrder(familyId, list));
                    }

                    // A stored order is unwrapped to its string list.
                    return Observable.just(familyOrderOptional.get().getOrderList());
                });
    }

    /**
     * Both steps are local: contacts are loaded, then passed with the current user id to
     * getUsersContacts, which produces the final response.
     */
    @Override
    public Observable<GetContactResponse> getParticipantContacts() {
        return localStore.loadContacts()
                .flatMap(getContactResponse -> localStore.getUsersContacts(preferenceHelper.getUser(),
                        getContactResponse));
    }

    /**
     * Same two-step local flow, with the current family id and user id from preferences passed to
     * the filter.
     */
    @Override
    public Observable<GetContactResponse> getParticipantContactsExceptFamily() {
        return localStore.loadContacts()
                .flatMap(getContactResponse -> localStore.getContactsExeptFamily(getContactResponse,
                        preferenceHelper.getFamily(),
                        preferenceHelper.getUser()));
    }

    /**
     * Same flow; the filter receives only the loaded contacts, with no family or user id.
     */
    @Override
    public Observable<GetContactResponse> getParticipantContactsExceptEvveria() {
        return localStore.loadContacts()
                .flatMap(localStore::getContactsExeptEvveria);
    }

    /**
     * Local only; participants are read from the stored phone book.
     */
    @Override
    public Observable<List<Participant>> getParticipantsFromBook() {
        return localStore.loadParticipantsFromBook();
    }

    @Override
    public Observable<List<Participant>> getParticipantsFromFamily() {
        return remoteStore.getFamilyForEvent(preferenceHelper.getTokenHeader())
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(family -> {
                    List<Participant> participants = new ArrayList<>();
                    // Only the first family in the server's list is used; a null or empty list
                    // yields an empty participant list rather than an error.
                    if (family != null && family.size() > 0) {
                        // Each member is copied field by field into a new Participant; only first
                        // name, last name, phone, avatar and id are carried over.
                        for (MemberFamily memberFamily : family.get(0).getMembers()) {
                            Participant participant = new Participant();
                            participant.setFirstName(memberFamily.getFirstName());
                            participant.setLastName(memberFamily.getLastName());
                            participant.setMobilePhone(memberFamily.getMobilePhone());
                            participant.setAvatar(memberFamily.getAvatar());
                            participant.setId(memberFamily.getId());
                            participants.add(participant);
                        }
                    }
                    return Observable.just(participants);
                })
                .observeOn(schedulersFacade.provideIoScheduler());

    }

    /**
     * Forwarded with the token header; results are not cached.
     */
    @Override
    public Observable<List<PartnerProduct>> getPartnes(GetPartnersParameters getPartnersParameters) {
        return remoteStore.getPartnes(preferenceHelper.getTokenHeader(), getPartnersParameters);
    }

    /**
     * Forwarded with the token header; the product list is not cached.
     */
    @Override
    public Observable<List<PremiumProduct>> getProductList() {
        return remoteStore.getProductList(preferenceHelper.getTokenHeader());
    }

    @Override
    public Observable<EvveriaUser> getEvveriaUser(UserRequest userRequest) {
        // Cache-first, like fetchUser, but for the EvveriaUser record and its own local save.
        return localStore.getEvveriaUser(preferenceHelper.getUser())
                .subscribeOn(schedulersFacade.provideMainScheduler())
                .observeOn(schedulersFacade.provideIoScheduler())
                .flatMap(user -> {
                    //load user from remote
                    if (user.isEmpty()) {
                        // On a miss the remote record is passed to saveEvveriaUser, and that
                        // save's emission is what subscribers receive.
                        return remoteStore.getEvveriaUser(preferenceHelper.getTokenHeader(),
                                preferenceHelper.getUser())
                                .flatMap(localStore::saveEvveriaUser);
                    }
                    return Observable.just(user.get());
                });
    }

    @Override
    public Observable<User> getUser(UserRequest userRequest) {
        // Unlike fetchUser, this always asks the server and stores the result. Because observeOn
        // comes last, the saved user is delivered on the main scheduler, not on io.
        return remoteStore.getUser(preferenceHelper.getTokenHeader(), preferenceHelper.getUser())
                .subscribeOn(schedulersFacade.provideIoScheduler())
                .observeOn(schedulersFacade.provideMainScheduler())
                //save user to db
                .flatMap(localStore::saveUserObs);
    }

    /**
     * Cache-first read for any user id passed in, not only the current user; the token header for
     * the remote fallback still comes from preferences.
     */
    @Override
    public Observable<User> getUser(String userId) {
        return localStore.getUser(userId)
                .subscribeOn(schedulersFacade.provideMainScheduler())
                .observeOn(schedulersFacade.provideIoScheduler())
                .flatMap(user -> {
                    //load user from remote
                    if (user.isEmpty()) {
                        return remoteStore.getUser(preferenceHelper.getTokenHeader(), userId)
                                .flatMap(localStore::saveUserObs);
                    }
                    return Observable.just(user.get());
                });
    }

    /**
     * Local only, filtered by the current user id from preferences.
     */
    @Override
    public Observable<ArrayList<ContactParticipant>> getUserContacts() {
        return localStore.getUsersContacts(preferenceHelper.getUser());
    }

    /**
     * Forwarded with the token header; nothing is stored.
     */
    @Override
    public Observable<ResponseInvite> inviteToApp(PostParametersInvite postParametersInvite) {
        return remoteStore.inviteToApp(preferenceHelper.getTokenHeader(), postParametersInvite);
    }

    @Override
    public Observable<InviteUserToFamilyResponse> inviteUserToFamily(PostParamemterInviteUserToFamily postParamemterInviteUserToFamily) {
        return null;
    }

    /**
     * The family returned by the server becomes the current family in preferences and is saved
     * locally, so after leaving, the app's current family is whichever family the server reply
     * holds.
     */
    @Override
    public Observable<Family> leaveFamily(LeaveFamilyParameter familyParameter) {
        return remoteStore.leaveFamily(preferenceHelper.getTokenHeader(), familyParameter)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(family -> {
                    //save to local store
                    preferenceHelper.saveFamily(family.getId());
                    return localStore.saveFamily(family);
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * Server read with no local save and no scheduler change; getUser(UserRequest) makes the same
     * request but stores the result.
     */
    @Override
    public Observable<User> refreshUser(UserRequest userRequest) {
        return remoteStore.getUser(preferenceHelper.getTokenHeader(), preferenceHelper.getUser());
    }

    /**
     * Unauthenticated: no token header is sent and the response is not stored here; session data
     * is written later by confirm.
     */
    @Override
    public Observable<RegistrationResponse> register(RegistrationParameters registrationParameters) {
        return remoteStore.register(registrationParameters);
    }

    @Override
    public Observable<RemoveMemberFromFamilyResponse> removeFromFamily(ParameterRemoveFromFamily parameterRemoveFromFamily) {
        return remoteStore
                .removeMembersFromFamily(preferenceHelper.getTokenHeader(), parameterRemoveFromFamily)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(removeMemberFromFamilyResponse -> {
                    // The member is removed locally using the family id and member id from the
                    // request, then the server response is passed on unchanged.
                    localStore.removeMemberFamily(parameterRemoveFromFamily.getFamilyId(),
                            parameterRemoveFromFamily.getMemberId());
                    return Observable.just(removeMemberFromFamilyResponse);
                }).observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * After the server removes the code, the current user is reloaded from the server and stored,
     * and the removal response, not the user, is emitted.
     */
    @Override
    public Observable<RemovePartnerCodeResponse> removePartnerCode(UserRequest userRequest) {
        return remoteStore.removePartnerCode(preferenceHelper.getTokenHeader())
                .observeOn(schedulersFacade.provideIoScheduler())
                .flatMap(removePartnerCodeResponse ->
                        remoteStore.getUser(preferenceHelper.getTokenHeader(), preferenceHelper.getUser())
                                .observeOn(schedulersFacade.provideIoScheduler()).flatMap(user -> {
                                    localStore.saveUser(user);
                                    return Observable.just(removePartnerCodeResponse);
                                }).observeOn(schedulersFacade.provideIoScheduler()))
                .observeOn(schedulersFacade.provideIoScheduler());

    }

    @Override
    public Observable<MemberFamily> revokeInvitationToFamily(RevokeInvitationToFamilyParameter parameter) {
        // The family and member ids are taken out of the parameter object for the remote call, and
        // the returned member is written with updateMemberToFamily.
        return remoteStore.revokeInvitationToFamily(preferenceHelper.getTokenHeader(), parameter.getFamilyId(), parameter.getMemberId())
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(memberFamily -> localStore.updateMemberToFamily(parameter.getFamilyId(), memberFamily))
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * Local only; the packs are not sent to the server.
     */
    @Override
    public Observable<List<CreditPack>> saveCreditPacks(List<CreditPack> creditPacks) {
        return localStore.saveCreditPacks(creditPacks);
    }

    @Override
    public Observable<ActionInvitationResponse> sendActionFamilyInvitation(GetSendActionFamilyInvitation params) {
        return remoteStore.sendActionFamilyInvitation(preferenceHelper.getTokenHeader(), params.getUrl(), params)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(actionInvitationResponse -> {
                    // The request's id and accept flag are copied onto the response, so the
                    // emitted item carries which invitation it answers and whether it was
                    // accepted.
                    actionInvitationResponse.setId(params.getId());
                    actionInvitationResponse.setAccept(params.isAccept());
                    return Observable.just(actionInvitationResponse);
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<AuthCodeResponse> sendAuthCode(PostParameterAuthCode postParameterAuthCode) {
        // Sends the token header and current user id; the response is not stored.
        return remoteStore
                .sendAuthCode(preferenceHelper.getTokenHeader(), preferenceHelper.getUser(), postParameterAuthCode);
    }

    @Override
    public Observable<List<String>> sendMembersOrder(UpdateMemberOrderParameter updateMemberOrderParameter) {
        // Server only; the local member order is not changed here, while updateMembersOrder
        // handles the local side.
        return remoteStore.sendMembersOrder(preferenceHelper.getTokenHeader(), updateMemberOrderParameter);
    }

    @Override
    public Observable<Boolean> singOut() {
        // The database is cleared first; its Boolean result then decides in dropPreferences
        // whether the session is cleared, and that same Boolean is emitted.
        return localStore.clearDatabase()
                .flatMap(dropPreferences())
                .subscribeOn(schedulersFacade.provideMainScheduler())
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    /**
     * Forwarded with the token header; the subscription state is not stored locally.
     */
    @Override
    public Observable<SubscriptionResponse> subscription(PostParameterSubscription postParameterSubscription) {
        return remoteStore.subscription(preferenceHelper.getTokenHeader(), postParameterSubscription);
    }

    @Override
    public Observable<GetContactResponse> syncPhoneBook(Boolean withEvveriaContacts) {
        // The request parameters come from the local store, and the server sync runs with them
        // only after they load.
        return localStore.loadParameterSyncPhones()
                .flatMap(postParameterSyncPhoneBook ->
                        remoteStore.syncPhoneBook(preferenceHelper.getTokenHeader(), postParameterSyncPhoneBook)
                                .flatMap(getSyncResponse -> {
                                    GetContactResponse getContactResponse = new GetContactResponse();
                                    Phonebook phonebook = new Phonebook();
                                    // ImmutableList rejects null elements, so a null entry in the
                                    // sync response fails the whole stream here, before the
                                    // per-user try block can catch it. The full phonebook is saved
                                    // locally whatever withEvveriaContacts says.
                                    List<User> users = FluentIterable.from(getSyncResponse).toList();
                                    phonebook.addUsers(users);
                                    localStore.savePhonebook(phonebook);
                                    // When withEvveriaContacts is false, only the phonebook is
                                    // saved and an empty GetContactResponse is emitted.
                                    if (users != null && withEvveriaContacts) {
                                        List<ContactParticipant> contactParticipants = new ArrayList<>();
                                        // Each user is converted inside its own try block, so an
                                        // entry with, for example, a null id or null families is
                                        // reported to Crashlytics and skipped while the rest are
                                        // kept.
                                        for (int index = 0; index < users.size(); index++) {
                                            try {
                                                User participant = users.get(index);
                                                // The signed-in user, matched by the id in
                                                // preferences, is left out of the contacts.
                                                if (!participant.getId().equals(preferenceHelper.getUser())) {
                                                    ContactParticipant contactParticipant = new ContactParticipant();
                                                    contactParticipant.setAvatarUrl(participant.getAvatar());
                                                    contactParticipant.setFirstName(participant.getFirstName());
                                                    contactParticipant.setLastName(participant.getLastName());
                                                    contactParticipant.addPhone(participant.getMobilePhone());
                                                    contactParticipant.setContactId(participant.getId());
                                                    contactParticipant.setContactType(ContactType.EVVERIA);
                                                    // Only the first family sets the contact's family
                                                    // id; a null first entry leaves it unset.
                                                    if (participant.getFamilies().size() > 0) {
                                                        FamilyInfo familyInfo = participant.getFamilies().get(0);
                                                        if (familyInfo != null) {
                                                            contactParticipant.setFamilyId(familyInfo.getId());
                                                        }
                                                    }
                                                    contactParticipants.add(contactParticipant);
                                                }
                                            } catch (Exception e) {
                                                FirebaseCrashlytics.getInstance().recordException(e);
                                            }
                                        }
                                        // Collected contacts are added in one call after the loop,
                                        // so the response holds only entries that converted
                                        // without an exception.
                                        getContactResponse.addEvveriaContacts(contactParticipants);
                                    }
                                    return Observable.just(getContactResponse);
                                }));
    }

    @Override
    public Observable<GetContactResponse> syncPhoneBookExceptFamily(String familyId) {
        // The sync parameters are loaded first, then the local family members, then the remote
        // sync. After that, conversion matches syncPhoneBook with withEvveriaContacts set to true,
        // except that users among the loaded family members are left out.
        return localStore.loadParameterSyncPhones()
                .flatMap(postParameterSyncPhoneBook ->
                        localStore.getFamilyMembers(familyId)
                                .flatMap(familyMembers ->
                                        remoteStore.syncPhoneBook(preferenceHelper.getTokenHeader(), postParameterSyncPhoneBook)
                                                .flatMap(getSyncResponse -> {
                                                    // The family members used for exclusion come from
                                                    // the local store only, so members not stored
                                                    // locally are not filtered out.
                                                    GetContactResponse getContactResponse = new GetContactResponse();
                                                    Phonebook phonebook = new Phonebook();
                                                    List<User> users = FluentIterable.from(getSyncResponse).toList();
                                                    phonebook.addUsers(users);
                                                    localStore.savePhonebook(phonebook);
                                                    if (users != null) {
                                                        List<ContactParticipant> contactParticipants = new ArrayList<>();
                                                        for (int index = 0; index < users.size(); index++) {
                                                            try {
                                                                User participant = users.get(index);

                                                                if (!participant.getId().equals(preferenceHelper.getUser())
                                                                        && !isFamilyMember(familyMembers, participant)) {
                                                                    ContactParticipant contactParticipant = new ContactParticipant();
                                                                    contactParticipant.setAvatarUrl(participant.getAvatar());
                                                                    contactParticipant.setFirstName(participant.getFirstName());
                                                                    contactParticipant.setLastName(participant.getLastName());
                                                                    contactParticipant.addPhone(participant.getMobilePhone());
                                                                    contactParticipant.setContactId(participant.getId());
                                                                    contactParticipant.setContactType(ContactType.EVVERIA);
                                                                    if (participant.getFamilies().size() > 0) {
                                                                        FamilyInfo familyInfo = participant.getFamilies().get(0);
                                                                        if (familyInfo != null) {
                                                                            contactParticipant.setFamilyId(familyInfo.getId());
                                                                        }
                                                                    }
                                                                    contactParticipants.add(contactParticipant);
                                                                }

                                                            } catch (Exception e) {
                                                                // A failing entry is reported and skipped, and the
                                                                // loop goes on with the next user.
                                                                FirebaseCrashlytics.getInstance().recordException(e);
                                                            }
                                                        }
                                                        getContactResponse.addEvveriaContacts(contactParticipants);
                                                    }
                                                    return Observable.just(getContactResponse);
                                                })));
    }

    @Override
    public Observable<GetContactResponse> syncPhoneBookExceptEvveria() {
        return localStore.loadContacts()
                .flatMap(getContactResponse -> {
                    // The request carries the phone hashes of the locally loaded contacts. The
                    // answer is used only to filter that same local list, so only plain contacts
                    // are filled and no Evveria contacts are added.
                    PostParameterSyncPhoneBook parameterSyncPhoneBook = new PostParameterSyncPhoneBook.Builder().mobilePhoneHashes(getContactResponse.getHashPhones()).build();
                    return remoteStore.syncPhoneBook(preferenceHelper.getTokenHeader(),
                            parameterSyncPhoneBook)
                            .flatMap(getSyncResponse -> {
                                GetContactResponse newGetContactResponse = new GetContactResponse();
                                Phonebook phonebook = new Phonebook();
                                ImmutableList<User> users = FluentIterable.from(getSyncResponse).toList();
                                phonebook.addUsers(users);
                                localStore.savePhonebook(phonebook);
                                // filterPhoneBook receives the original local contacts and the
                                // server users; its output is the only content of the emitted
                                // response.
                                List<ContactParticipant> contactParticipants =
                                        localStore.filterPhoneBook(getContactResponse.getContacts(), users);
                                newGetContactResponse.addContacts(contactParticipants);
                                return Observable.just(newGetContactResponse);
                            });
                });
    }

    /**
     * Sent without the token header, and nothing is stored.
     */
    @Override
    public Observable<ResponseBody> trackEventToCIO(PostParameterCIO postParameterCIO) {
        return remoteStore.trackEventToCIO(postParameterCIO);
    }

    /**
     * Forwarded with the token header; local state is not updated.
     */
    @Override
    public Observable<UnSubscriptionResponse> unsubscription() {
        return remoteStore.unsubscription(preferenceHelper.getTokenHeader());
    }

    /**
     * Carries the current user id but no token header.
     */
    @Override
    public Observable<ResponseBody> updateCustomerCIO(UpdateUserParametersCIO updateUserParametersCIO) {
        return remoteStore.updateCustomerCIO(updateUserParametersCIO, preferenceHelper.getUser());
    }

    /**
     * Same save path as createFamily: the current family id is switched in preferences first, then
     * the family is saved locally.
     */
    @Override
    public Observable<Family> updateFamily(PostParameterCreateFamily postParameterEditFamily) {
        //update family
        return remoteStore
                .updateFamily(preferenceHelper.getTokenHeader(), postParameterEditFamily)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(family -> {
                    //save to local store
                    preferenceHelper.saveFamily(family.getId());
                    return localStore.saveFamily(family);
                }).observeOn(schedulersFacade.provideIoScheduler());

    }

    @Override
    public Observable<List<String>> updateMembersOrder(UpdateMemberOrderParameter updateMemberOrderParameter) {
        // Local only: the reordered members are saved and an empty string list is emitted instead
        // of an order; sendMembersOrder is the separate server call.
        return localStore.saveOrderedMembersToFamily(updateMemberOrderParameter.getFamilyId(),
                updateMemberOrderParameter.getMemberFamilies())
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(memberFamilies -> Observable.<List<String>>just(new ArrayList<>()))
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<UpdateSubscriptionResponse> updateSubscription(PathParameterSubscription patchParameterSubscription) {
        // Forwarded with the token header; nothing is stored.
        return remoteStore.updateSubscription(preferenceHelper.getTokenHeader(), patchParameterSubscription);
    }

    @Override
    public Observable<SubscriptionResponse> upgradeSubscription(PostParameterSubscription postParameterSubscription) {
        // Two server calls in order: the current subscription is cancelled, then the new one is
        // created; if the cancel fails the subscribe call is never made, and the unsubscription
        // response is dropped.
        return remoteStore
                .unsubscription(preferenceHelper.getTokenHeader())
                .observeOn(schedulersFacade.provideIoScheduler())
                .flatMap(unSubscriptionResponse ->
                        remoteStore.subscription(preferenceHelper.getTokenHeader(), postParameterSubscription)
                )
                .observeOn(schedulersFacade.provideIoScheduler());
    }

    @Override
    public Observable<ValidatePartnerProductCodeResponse> validatePartnerCode(ValidatePartnerProductCodeParameter validatePartnerProductCodeParameter) {
        // Forwarded with the token header; the stored user is not refreshed here.
        return remoteStore.validatePartnerCode(preferenceHelper.getTokenHeader(), validatePartnerProductCodeParameter);
    }

    @Override
    public Observable<StatusResponse> validatePhoneNumber(ValidatePhoneNumberParameters parameter) {
        // Forwarded with the token header; nothing is stored.
        return remoteStore.validatePhoneNumber(preferenceHelper.getTokenHeader(), parameter);
    }

    @Override
    public Observable<ValidatePurchaseResponse> validatePurchase(PostParameterValidatePurchase params) {
        // Forwarded with the token header; the result is not stored.
        return remoteStore.validatePurchase(preferenceHelper.getTokenHeader(), params);
    }

    /**
     * Linear scan comparing the user's id with each member id via equals; an empty list returns
     * false, and a null user id throws NullPointerException, which the caller's try block catches.
     */
    private boolean isFamilyMember(List<MemberFamily> familyMembers, User user) {
        for (MemberFamily member : familyMembers) {
            if (user.getId().equals(member.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the flatMap step used by singOut: the session is cleared only when the incoming value
     * is true; false leaves it in place and is still passed on.
     */
    private Function<Boolean, ObservableSource<Boolean>> dropPreferences() {
        return isShowCase -> {
            if (isShowCase) {
                preferenceHelper.clearSession();
            }
            return Observable.just(isShowCase);
        };

    }

}
