/*
 * Adds a person to the current user's family in two chained requests. It first loads the user,
 * takes the ID of their first family if there is one, then sends the add-to-family request. Both
 * requests run on the IO scheduler and report back on the main scheduler. Results feed the
 * loading, error, invitation-sent and members-refreshed streams that AddFamilyMemberFragment
 * observes. Each subscription is collected in one CompositeDisposable.
 */
package family.add;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.ParameterAddToFamily;

import app.di3.ExecutorsModule;
import family.AddToFamily;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.usecase.UserRequest;
import app.user.usecase.GetUserUseCase;
import io.reactivex.functions.Consumer;

public class AddFamilyMemberViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final ExecutorsModule schedulerProvider;
    private final GetUserUseCase userRepository;
    private final AddToFamily familyRepository;
    /**
     * Set to true at each subscription start and to false on success of the add request or on an
     * error from either request, so it stays true across the whole chain.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final SingleLiveEvent<Void> invitationSent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> membersRefreshed = new SingleLiveEvent<>();

    public AddFamilyMemberViewModel(final ExecutorsModule schedulerProvider,
                                    final GetUserUseCase userRepository,
                                    final AddToFamily familyRepository) {
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
        this.familyRepository = familyRepository;
    }

    private Consumer<MemberFamily> familyAddedConsumer() {
        return this::onFamilyAdded;
    }

    private Consumer<Throwable> errorConsumer() {
        return this::handleError;
    }

    private void onFamilyAdded(MemberFamily family) {
        // Refresh is signalled only when the returned member is active; invitationSent fires on
        // every success.
        if (family.getActive()) {
            membersRefreshed.call();
        }
        loading.setValue(false);
        invitationSent.call();
    }

    private void handleError(Throwable throwable) {
        loading.setValue(false);
        // Errors from either request end here and are turned into one user-facing message through
        // ApiError.
        ApiError error = ApiError.from(throwable);
        errorMessage.setValue(error.getMessage());
    }

    private Consumer<User> userConsumer(final ParameterAddToFamily parameters) {
        return user -> addFamilyForUser(parameters, user);
    }

    private void addFamilyForUser(final ParameterAddToFamily parameters,
                                  final User user) {
        // With a null or empty families list, no family ID is set and the request goes out without
        // one; with several families, only the first is used.
        if (user.getFamilies() != null && user.getFamilies().size() > 0) {
            parameters.setFamilyId(user.getFamilies().get(0).getId());
        }
        // Started from inside the user-load callback, so this second request is a nested
        // subscription, tracked in the same CompositeDisposable.
        disposables.add(familyRepository.execute(parameters)
                .subscribeOn(schedulerProvider.provideIoScheduler())
                .observeOn(schedulerProvider.provideMainScheduler())
                .doOnSubscribe(loadingConsumer())
                .subscribe(familyAddedConsumer(), errorConsumer()));
    }

    private void onLoadingStarted(Disposable disposable) {
        loading.setValue(true);
    }

    private Consumer<Disposable> loadingConsumer() {
        return this::onLoadingStarted;
    }

    /**
     * Entry point from the fragment: the user is loaded first, and only then does userConsumer
     * issue the add request with this same parameters object, which it may change.
     */
    void addFamilyMember(final ParameterAddToFamily parameters) {
        disposables.add(userRepository.execute(new UserRequest())
                .subscribeOn(schedulerProvider.provideIoScheduler())
                .observeOn(schedulerProvider.provideMainScheduler())
                .doOnSubscribe(loadingConsumer())
                .subscribe(userConsumer(parameters), errorConsumer()));
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    SingleLiveEvent<Void> getMembersRefreshed() {
        return membersRefreshed;
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    SingleLiveEvent<Void> getInvitationSent() {
        return invitationSent;
    }
}
