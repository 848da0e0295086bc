/*
 * Fetches the partner product list through GetPartnerProductsUseCase and reports progress, results
 * and errors as three SingleLiveEvent streams read by PartnerFragment. loadPartners subscribes on
 * the IO scheduler and handles results on the main scheduler, so every setValue happens there.
 * Loading goes true when the subscription starts and false on either outcome, and each call adds
 * its subscription to disposables.
 */
package app.partner2;

import androidx.lifecycle.ViewModel;

import app.di3.ExecutorsModule;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.user.GetPartnerProductsUseCase;

import io.reactivex.disposables.CompositeDisposable;

import com.evveria.app.data.user.model.PartnerProduct;
import com.evveria.app.data.user.parameter.GetPartnersParameters;

import java.util.List;

public class PartnerViewModel extends ViewModel {

    private final ExecutorsModule schedulers;
    private final GetPartnerProductsUseCase partnerRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Carries each loaded list; the fragment feeds it to the adapter and the empty-state frame.
     */
    private final SingleLiveEvent<List<PartnerProduct>> partnersLiveData = new SingleLiveEvent<>();
    /**
     * Carries the message taken from ApiError; the fragment shows it as a toast.
     */
    private final SingleLiveEvent<String> errorEvents = new SingleLiveEvent<>();

    /**
     * Carries the spinner state: true on subscribe, false after success or error.
     */
    private final SingleLiveEvent<Boolean> loadingLiveData = new SingleLiveEvent<>();

    // Built-in partner definitions; not read by this view model.
    private String partnerConfigJson = "[\n" +
            "    {\n" +
            "        \"id\": \"coop_family\",\n" +
            "        \"name\": \"Sunny Kids Club\",\n" +
            "        \"title\": \"\",\n" +
            "        \"description\": \"Bitte gib hier deine Sunny Kids Club-Nummer (6-stellig) ein.\",\n" +
            "        \"placeholder\": \"Sunny Kids Club Code\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"ikea\",\n" +
            "        \"name\": \"HOME STORE\",\n" +
            "        \"title\": \"\",\n" +
            "        \"description\": \"Bitte gib hier deine HOME STORE CLUB-Nummer (19-stellig) ein.\",\n" +
            "        \"placeholder\": \"HOME STORE CLUB Code\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"swisscom\",\n" +
            "        \"name\": \"Telco One\",\n" +
            "        \"title\": \"\",\n" +
            "        \"description\": \"Bitte gib hier den Code ein, der dir mitgeteilt wurde.\",\n" +
            "        \"placeholder\": \"Telco One Code\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"other\",\n" +
            "        \"name\": \"Other\",\n" +
            "        \"title\": \"Example Partner Premium\",\n" +
            "        \"description\": \"Bitte gib hier den Code ein, der dir mitgeteilt wurde.\",\n" +
            "        \"placeholder\": \"Enter code\"\n" +
            "    }\n" +
            "]";

    public PartnerViewModel(ExecutorsModule schedulers, GetPartnerProductsUseCase partnerRepository) {
        this.schedulers = schedulers;
        this.partnerRepository = partnerRepository;
    }

    /**
     * Method references to private handlers, in the Consumer shape subscribe expects.
     */
    private io.reactivex.functions.Consumer<Throwable> errorHandler() {
        return this::onError;
    }

    private io.reactivex.functions.Consumer<List<PartnerProduct>> partnersHandler() {
        return this::onPartnersLoaded;
    }

    /**
     * ApiError.from turns the throwable into a message; the message is posted before loading is
     * cleared, so the toast comes before the spinner stops.
     */
    private void onError(Throwable throwable) {
        final ApiError error = ApiError.from(throwable);
        errorEvents.setValue(error.getMessage());
        loadingLiveData.setValue(false);
    }

    /**
     * Loading is cleared first, then the list is posted.
     */
    private void onPartnersLoaded(List<PartnerProduct> partners) {
        loadingLiveData.setValue(false);
        partnersLiveData.setValue(partners);
    }

    /**
     * The disposable is ignored; the parameter only matches what doOnSubscribe passes.
     */
    private void onLoading(io.reactivex.disposables.Disposable disposable) {
        loadingLiveData.setValue(true);
    }

    private io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> loadingHandler() {
        return this::onLoading;
    }

    /**
     * Each call starts a new subscription, so overlapping refreshes each deliver a result.
     * doOnSubscribe sits below subscribeOn, so loading is set on the thread calling loadPartners.
     */
    void loadPartners(GetPartnersParameters parameters) {
        disposables.add(partnerRepository.getPartners(parameters)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingHandler())
                .subscribe(partnersHandler(), errorHandler()));
    }

    /**
     * Package-private getters, visible to PartnerFragment in the same package.
     */
    SingleLiveEvent<String> getErrorEvents() {
        return errorEvents;
    }

    SingleLiveEvent<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    SingleLiveEvent<List<PartnerProduct>> getPartnersLiveData() {
        return partnersLiveData;
    }
}
