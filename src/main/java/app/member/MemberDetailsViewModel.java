/*
 * Runs the member-details requests for MemberDetailsFragment and publishes their outcomes as
 * LiveData. Each action subscribes to a use case's stream on the IO scheduler, delivers on the
 * main scheduler, and keeps the subscription in a shared CompositeDisposable. A success goes to
 * that action's own output, and every failure goes through onError. memberLiveData holds the
 * latest member, while the other outputs are SingleLiveEvent signals that the fragment observes
 * with observeEvent.
 */
package app.member;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.parameter.AssociatePhoneParameter;
import com.evveria.app.data.user.parameter.MemberParameters;
import com.evveria.app.data.user.parameter.ParameterRemoveFromFamily;
import com.evveria.app.data.user.parameter.RevokeInvitationToFamilyParameter;
import com.evveria.app.data.user.response.RemoveMemberFromFamilyResponse;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;

import family.AssociateMemberFamilyPhone;
import family.FetchFamilyMember;
import family.GetFamilyMember;
import family.RemoveFromFamily;
import family.RevokeFamilyInvitation;

public class MemberDetailsViewModel extends ViewModel {

    /**
     * Collects every subscription made by the request methods below.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final ExecutorsModule schedulers;
    private final FetchFamilyMember memberApi;

    private final GetFamilyMember memberUseCase;

    private final RemoveFromFamily removeUseCase;

    private final AssociateMemberFamilyPhone associatePhoneUseCase;

    private final RevokeFamilyInvitation revokeUseCase;

    /**
     * Read by the fragment to enable or disable its buttons; onError sets it to false.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * Carries ApiError's message for each failed request.
     */
    private final SingleLiveEvent<String> errorLiveData = new SingleLiveEvent<>();

    /**
     * Holds the most recent member, so a newly created view receives it again when it observes.
     */
    private final MutableLiveData<MemberFamily> memberLiveData = new MutableLiveData<>();

    /**
     * Fired by postRefreshedMember before the reloaded member is published.
     */
    private final SingleLiveEvent<Void> revokeSignal = new SingleLiveEvent<>();

    private final SingleLiveEvent<Void> removeSignal = new SingleLiveEvent<>();

    private final SingleLiveEvent<MemberFamily> associatedMember = new SingleLiveEvent<>();

    private final SingleLiveEvent<MemberFamily> revokedMember = new SingleLiveEvent<>();

    void revokeInvitation(RevokeInvitationToFamilyParameter revokeInvitationToFamilyParameter) {
        // The consumers call setValue, which has to run on the main thread; observing on the main
        // scheduler ensures it does.
        disposables.add(revokeUseCase.execute(revokeInvitationToFamilyParameter)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(revokedMemberConsumer(), errorHandler()));
    }


    public MemberDetailsViewModel(ExecutorsModule schedulers, FetchFamilyMember memberApi, GetFamilyMember memberUseCase, RemoveFromFamily removeUseCase, AssociateMemberFamilyPhone associatePhoneUseCase, RevokeFamilyInvitation revokeFamilyInvitation) {
        this.schedulers = schedulers;
        this.memberApi = memberApi;
        this.memberUseCase = memberUseCase;
        this.removeUseCase = removeUseCase;
        this.associatePhoneUseCase = associatePhoneUseCase;
        this.revokeUseCase = revokeFamilyInvitation;
    }

    void associatePhone(AssociatePhoneParameter parameter) {
        disposables.add(associatePhoneUseCase.execute(parameter)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(updatedMemberConsumer(), errorHandler()));
    }

    MutableLiveData<Void> getRemoveSignal() {
        return removeSignal;
    }

    void removeMember(ParameterRemoveFromFamily parameterRemoveFromFamily) {
        disposables.add(removeUseCase.execute(parameterRemoveFromFamily)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(removeResponseConsumer(), errorHandler()));
    }

    /**
     * Used for ordinary loads; the result only updates memberLiveData.
     */
    void loadMember(MemberParameters parameters) {
        disposables.add(memberUseCase.execute(parameters)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(memberConsumer(), errorHandler()));
    }

    /**
     * Same request as loadMember, but postRefreshedMember also fires revokeSignal. The fragment
     * turns that signal into a "refresh_members" code -1 post.
     */
    void reloadMember(MemberParameters parameters) {
        disposables.add(memberUseCase.execute(parameters)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(refreshedMemberConsumer(), errorHandler()));
    }

    MutableLiveData<MemberFamily> getMemberLiveData() {
        return memberLiveData;
    }

    SingleLiveEvent<MemberFamily> getAssociatedMember() {
        return associatedMember;
    }

    SingleLiveEvent<String> getErrorLiveData() {
        return errorLiveData;
    }

    MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    SingleLiveEvent<MemberFamily> getRevokedMember() {
        return revokedMember;
    }

    SingleLiveEvent<Void> getRevokeSignal() {
        return revokeSignal;
    }

    private Consumer<Throwable> errorHandler() {
        return this::onError;
    }

    private Consumer<MemberFamily> updatedMemberConsumer() {
        return associatedMember::q;
    }
    private Consumer<MemberFamily> memberConsumer() {
        return this::postMember;
    }

    private Consumer<MemberFamily> refreshedMemberConsumer() {
        return this::postRefreshedMember;
    }

    private Consumer<MemberFamily> revokedMemberConsumer() {
        return revokedMember::q;
    }

    /**
     * Every request shares this handler, so any failure clears the loading state and sends one
     * error message.
     */
    private void onError(Throwable error) {
        loadingLiveData.setValue(Boolean.FALSE);
        ApiError apiError = ApiError.from(error);
        errorLiveData.setValue(apiError.getErrorMessage());
    }

    private void postMember(MemberFamily memberFamily) {
        memberLiveData.setValue(memberFamily);
    }

    private void postRefreshedMember(MemberFamily memberFamily) {
        // The signal fires first, so the fragment's bus post goes out before the member's screen
        // is redrawn.
        revokeSignal.call();
        memberLiveData.setValue(memberFamily);
    }

    private void onMemberRemoved(RemoveMemberFromFamilyResponse removeMemberFromFamilyResponse) {
        removeSignal.call();
    }

    private Consumer<RemoveMemberFromFamilyResponse> removeResponseConsumer() {
        return this::onMemberRemoved;
    }
}
