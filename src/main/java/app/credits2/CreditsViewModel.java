/*
 * Holds the selected credit pack for the fragment and fetches a pack by SKU from UserRepository.
 * loadPack subscribes on the IO scheduler, delivers on the main scheduler and pushes the result
 * into the packs LiveData. A failure posts an Optional wrapping null, so the fragment treats
 * errors like a missing pack.
 */
package app.credits2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.di3.ExecutorsModule;
import com.evveria.app.data.user.UserRepository;
import app.tour.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;

import com.evveria.app.data.base.Optional;
import com.evveria.app.ui.main.preferences.credits.model.CreditPack;

import io.reactivex.functions.Consumer;

public class CreditsViewModel extends ViewModel {
    private final CompositeDisposable disposables;

    private final MutableLiveData<Optional<CreditPack>> packs;

    private final ExecutorsModule schedulers;
    private final UserRepository repository;

    /**
     * Set by the fragment directly or from a loaded pack; null until then.
     */
    private CreditPack selectedPack;
    private final SingleLiveEvent<Boolean> loading;

    public CreditsViewModel(ExecutorsModule schedulers, UserRepository repository) {
        disposables = new CompositeDisposable();
        packs = new MutableLiveData<>();
        loading = new SingleLiveEvent<>();

        this.schedulers = schedulers;
        this.repository = repository;
    }

    private Consumer<Optional<CreditPack>> packsConsumer() {
        // setValue must run on the main thread, which the observeOn in loadPack provides.
        return packs::setValue;
    }

    private Consumer<Throwable> errorConsumer() {
        return throwable -> onError(throwable);
    }

    private void onError(Throwable throwable) {
        loading.setValue(false);
        // An Optional wrapping null makes the fragment's observer close the activity.
        packs.setValue(new Optional<>(null));
    }

    public CreditPack getSelectedPack() {
        return selectedPack;
    }

    /**
     * Each call starts a separate fetch; whichever result is posted last is the one the LiveData
     * holds.
     */
    void loadPack(String sku) {
        disposables.add(repository.fetchCreditPack(sku)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnError(errorConsumer())
                .subscribe(packsConsumer(), errorConsumer()));
    }

    MutableLiveData<Optional<CreditPack>> getPacks() {
        return packs;
    }

    public void setSelectedPack(CreditPack selectedPack) {
        this.selectedPack = selectedPack;
    }

}
