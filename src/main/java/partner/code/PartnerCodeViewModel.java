/*
 * Fetches the user to list their partner codes, and asks the partner code repository to remove a
 * code. Each request runs on the IO scheduler, with results handled on the main scheduler. Fetched
 * codes are joined into one comma-separated string on partnerCodes, and the removal's details text
 * goes to removalMessage. Failures from either request become an ApiError message on errorMessage.
 * PartnerCodeFragment calls generatePartnerCode on resume and removePartnerCode after
 * confirmation.
 */
package partner.code;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import com.evveria.app.data.user.model.Partner;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.response.RemovePartnerCodeResponse;

import app.di3.ExecutorsModule;
import app.partner.repository.PartnerCodeRepository;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.usecase.UserRequest;
import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PartnerCodeViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final ExecutorsModule schedulerProvider;
    private final GetUserUseCase userRepository;
    private final FetchUserUseCase partnerRepository;
    private final PartnerCodeRepository partnerCodeRepository;
    private final SingleLiveEvent<String> partnerCodes = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> removalMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    public PartnerCodeViewModel(final ExecutorsModule schedulerProvider,
                                final GetUserUseCase userRepository,
                                final FetchUserUseCase partnerRepository,
                                final PartnerCodeRepository partnerCodeRepository) {
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
        this.partnerRepository = partnerRepository;
        this.partnerCodeRepository = partnerCodeRepository;
    }

    private Consumer<RemovePartnerCodeResponse> removeSuccessHandler() {
        return this::onPartnerCodeRemoved;
    }

    private Consumer<Throwable> errorHandler() {
        return this::onErrorOccurred;
    }

    private Consumer<User> userHandler() {
        return this::onPartnersLoaded;
    }

    private void onPartnerCodeRemoved(RemovePartnerCodeResponse response) {
        // Passes the response's details text through unchanged for the fragment to show as a
        // toast.
        removalMessage.setValue(response.getDetails());
    }

    private void onErrorOccurred(Throwable throwable) {
        ApiError error = ApiError.from(throwable);
        errorMessage.setValue(error.getMessage());
    }

    private void onPartnersLoaded(User user) {
        // A null user or a null partner list leaves this list empty, so an empty string is posted
        // rather than nothing.
        List<String> partners = new ArrayList<>();
        if (user != null && user.getPartners() != null) {
            for (Partner partner : user.getPartners()) {
                partners.add(partner.getPartnerDetail().getCode());
            }
        }
        // Example: codes A1 and B2 become "A1, B2"; a single code gets no separator.
        String partnerString = TextUtils.join(", ", partners);
        partnerCodes.setValue(partnerString);
    }

    void removePartnerCode(UserRequest userRequest) {
        // Unlike the family view model, no loading state is tracked here; a failure goes only to
        // errorMessage.
        disposables.add(partnerCodeRepository.execute(userRequest)
                .subscribeOn(schedulerProvider.provideIoScheduler())
                .observeOn(schedulerProvider.provideMainScheduler())
                .subscribe(removeSuccessHandler(), errorHandler()));
    }

    /**
     * Fetches the user through partnerRepository; onPartnersLoaded then turns the partner codes
     * found on it into the displayed text.
     */
    void generatePartnerCode(UserRequest userRequest) {
        disposables.add(partnerRepository.execute(userRequest)
                .subscribeOn(schedulerProvider.provideIoScheduler())
                .observeOn(schedulerProvider.provideMainScheduler())
                .subscribe(userHandler(), errorHandler()));
    }

    SingleLiveEvent<String> getRemovalMessage() {
        return removalMessage;
    }

    SingleLiveEvent<String> getPartnerCodes() {
        return partnerCodes;
    }
}
