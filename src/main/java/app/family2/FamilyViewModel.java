/*
 * Holds the family screen's state and runs each family request as an RxJava stream. Each stream
 * subscribes a use case on the io scheduler, delivers on the main scheduler, sends success to a
 * handler that updates LiveData and sends errors to showError. Most requests set loading true when
 * subscribed, and it is cleared by the family and member-order success handlers or by showError.
 * Leaving a family chains a user refresh before the final state is published.
 */
package app.family2;

import androidx.lifecycle.ViewModel;

import app.di3.ExecutorsModule;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.usecase.UserRequest;
import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;
import app.util.AppPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.event.parameter.UpdateMemberOrderParameter;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.LeaveFamilyParameter;
import com.evveria.app.data.user.parameter.PostParameterCreateFamily;

import io.reactivex.functions.Consumer;

import document.DocumentJobHolder;

import family.CreateFamily;
import family.GetFamily;
import family.LeaveFamily;
import family.SendMembersOrder;
import family.UpdateFamily;
import family.UpdateMembersOrder;

import java.util.List;

public class FamilyViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final androidx.lifecycle.MutableLiveData<Family> family = new androidx.lifecycle.MutableLiveData<>();
    /**
     * True while a request started through loadingStartHandler is pending; onFamilyLoaded,
     * onMemberOrderUpdated, onFamilyUpdated and showError set it back to false.
     */
    private final androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

    /**
     * One-shot events for the view: a loaded user, the name captured when leaving a family, an
     * error message and a newly applied member order.
     */
    private final SingleLiveEvent<User> userResult = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> familyName = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<String>> orderedMembers = new SingleLiveEvent<>();

    DocumentJobHolder repository;

    /**
     * Becomes true after the first successful member order update and is not reset anywhere in
     * this class.
     */
    boolean orderUpdated = false;

    private final ExecutorsModule schedulers;

    /**
     * Assigned after construction by FamilyViewModel_MembersInjector, like repository, so both are
     * null while the constructor runs.
     */
    AppPreferences tracker;
    private final CreateFamily createFamilyService;
    private final FetchUserUseCase loadFamilyService;
    private final GetFamily familyService;
    private final GetUserUseCase refreshFamilyService;
    private final UpdateFamily joinFamilyService;
    private final LeaveFamily leaveFamilyService;
    private final UpdateMembersOrder updateMemberOrderService;
    private final SendMembersOrder reorderService;

    /**
     * The parameter named familyService is the GetFamily used by createFamily, while
     * createFamilyService is the CreateFamily used by registerFamily.
     */
    public FamilyViewModel(final ExecutorsModule schedulers, final CreateFamily createFamilyService,
                           final FetchUserUseCase loadFamilyService,
                           final GetFamily familyService, final GetUserUseCase refreshFamilyService,
                           final UpdateFamily joinFamilyService,
                           final LeaveFamily leaveFamilyService,
                           final UpdateMembersOrder updateMemberOrderService,
                           final SendMembersOrder reorderService) {

        this.schedulers = schedulers;
        this.familyService = familyService;
        this.createFamilyService = createFamilyService;
        this.loadFamilyService = loadFamilyService;
        this.refreshFamilyService = refreshFamilyService;
        this.joinFamilyService = joinFamilyService;
        this.leaveFamilyService = leaveFamilyService;
        this.updateMemberOrderService = updateMemberOrderService;
        this.reorderService = reorderService;
    }

    private Consumer<Family> familySuccessHandler() {
        return v -> onFamilyLoaded(v);
    }

    private Consumer<Throwable> errorHandler() {
        return e -> showError(e);
    }

    private Consumer<Family> familyRefreshHandler() {
        return v -> refreshFamily(v);
    }

    private Consumer<List<String>> memberOrderHandler() {
        return v -> onMemberOrderUpdated(v);
    }

    private Consumer<User> userHandler() {
        return v -> onUserLoaded(v);
    }

    private Consumer<User> familyUpdateHandler(final Family family, final String name) {
        return v -> onFamilyUpdated(family, name, v);
    }

    /**
     * Clears loading first so a failed request does not leave the flag set, then turns the
     * throwable into a user-facing message with ApiError.from.
     */
    private void showError(final Throwable e) {
        loading.setValue(false);
        final ApiError apiError = ApiError.from(e);
        errorMessage.setValue(apiError.getErrorMessage());
    }

    /**
     * Reads the current family's name before overwriting family, so the name passed on is the old
     * one. If family holds one named Home and leaving returns family F, family becomes F at once
     * and, after the user refresh, familyName emits Home. With no current family the name is the
     * empty string.
     */
    private void refreshFamily(final Family family) {
        fetchFamilyUser(family, this.family.getValue() != null ? this.family.getValue().getName() : "");
        this.family.setValue(family);
    }

    private void onMemberOrderUpdated(final List<String> memberOrder) {
        loading.setValue(false);
        orderUpdated = true;
        orderedMembers.setValue(memberOrder);
    }

    /**
     * Emits only when the user's features are non-null; a user without features produces no event
     * at all.
     */
    private void onUserLoaded(final User v) {
        if (v.getFeatures() != null) {
            userResult.setValue(v);
        }
    }

    /**
     * The refreshed user v is ignored; its arrival only marks the end of the leave flow, which is
     * when loading is cleared.
     */
    private void onFamilyUpdated(final Family family, final String name, final User v) {
        loading.setValue(false);
        this.family.setValue(family);
        familyName.setValue(name);
    }

    private void showLoading(final Disposable v) {
        loading.setValue(true);
    }

    private Consumer<Disposable> loadingStartHandler() {
        return v -> showLoading(v);
    }

    private void onFamilyLoaded(final Family family) {
        loading.setValue(false);
        this.family.setValue(family);
    }

    /**
     * The result of SendMembersOrder is dropped here; only its errors reach the view, through
     * showError.
     */
    private static void discardMemberOrder(final List<String> memberOrder) {
        // NO OP
    }

    /**
     * Has no doOnSubscribe, so loading stays as the leave request set it until onFamilyUpdated or
     * showError clears it.
     */
    private void fetchFamilyUser(Family family, String familyName) {
        disposables.add(refreshFamilyService.execute(new UserRequest()).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).subscribe(familyUpdateHandler(family, familyName), errorHandler()));
    }

    androidx.lifecycle.MutableLiveData<Family> getFamily() {
        return family;
    }

    SingleLiveEvent<User> getUserResult() {
        return userResult;
    }

    SingleLiveEvent<String> getFamilyName() {
        return familyName;
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    SingleLiveEvent<List<String>> getOrderedMembers() {
        return orderedMembers;
    }

    /**
     * Runs GetFamily with the given name and publishes its result as the current family.
     */
    void createFamily(final String name) {
        disposables.add(familyService.execute(name).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(loadingStartHandler()).subscribe(familySuccessHandler(), errorHandler()));
    }

    /**
     * With refresh true this runs GetUserUseCase, otherwise FetchUserUseCase. Neither sets loading
     * on start, and the result passes through onUserLoaded.
     */
    public void loadFamilies(boolean refresh) {
        disposables.add((refresh ? refreshFamilyService : loadFamilyService).execute(new UserRequest()).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).subscribe(userHandler(), errorHandler()));
    }

    void joinFamily(PostParameterCreateFamily post) {
        disposables.add(joinFamilyService.execute(post).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(loadingStartHandler()).subscribe(familySuccessHandler(), errorHandler()));
    }

    /**
     * Starts two independent requests with the same parameter. Only UpdateMembersOrder's result
     * reaches orderedMembers and clears loading, SendMembersOrder's result is discarded, and an
     * error from either goes to showError.
     */
    void updateMemberOrder(final UpdateMemberOrderParameter parameter) {
        disposables.add(updateMemberOrderService.execute(parameter).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(loadingStartHandler()).subscribe(memberOrderHandler(), errorHandler()));
        disposables.add(reorderService.execute(parameter).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(loadingStartHandler()).subscribe(FamilyViewModel::discardMemberOrder, errorHandler()));
    }

    void registerFamily(PostParameterCreateFamily post) {
        disposables.add(createFamilyService.execute(post).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(loadingStartHandler()).subscribe(familySuccessHandler(), errorHandler()));
    }

    void leaveFamily(LeaveFamilyParameter post) {
        // On success the returned family goes to refreshFamily, which chains a user refresh before
        // loading is cleared.
        disposables.add(leaveFamilyService.execute(post).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(loadingStartHandler()).subscribe(familyRefreshHandler(), errorHandler()));
    }

    androidx.lifecycle.MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
