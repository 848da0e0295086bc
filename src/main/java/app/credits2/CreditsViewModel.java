package app.credits2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import app.di3.ExecutorsModule;
import app.repository.CreditRepository;
import app.tour.SingleLiveEvent;

import bl.b_2;

import com.evveria.app.data.base.Optional;
import com.evveria.app.ui.main.preferences.credits.model.CreditPack;

import dl.d_2;

/**
 * Loads a pack by SKU into packs. selectedPack is set only by callers, never by a load.
 */
public class CreditsViewModel extends ViewModel {
    private final b_2 disposables;

    private final v_2<Optional<CreditPack>> packs;

    private final ExecutorsModule schedulers;
    private final CreditRepository repository;

    private CreditPack selectedPack;
    private final SingleLiveEvent<Boolean> loading;

    public CreditsViewModel(ExecutorsModule schedulers, CreditRepository repository) {
        disposables = new b_2();
        packs = new v_2<>();
        loading = new SingleLiveEvent<>();

        this.schedulers = schedulers;
        this.repository = repository;
    }

    private d_2<Optional<CreditPack>> packsConsumer() {
        return packs::q;
    }

    private d_2<Throwable> errorConsumer() {
        return throwable -> onError(throwable);
    }

    /**
     * On failure an Optional holding null is posted, so the observer gets a result instead of
     * waiting.
     */
    private void onError(Throwable throwable) {
        loading.q(false);
        packs.q(new Optional<>(null));
    }

    public CreditPack getSelectedPack() {
        return selectedPack;
    }

    /**
     * Each call adds its subscription to disposables; both results and errors are delivered
     * through packs.
     */
    void loadPack(String sku) {
        disposables.a(repository.getPack(sku)
                .K(schedulers.provideMainScheduler())
                .B(schedulers.provideComputationScheduler())
                .n(errorConsumer())
                .H(packsConsumer(), errorConsumer()));
    }

    v_2<Optional<CreditPack>> getPacks() {
        return packs;
    }

    public void setSelectedPack(CreditPack selectedPack) {
        this.selectedPack = selectedPack;
    }

}
