/*
 * Backs the credits screen with LiveData fed by Rx chains. loadBalance and validate read the
 * balance through PurchaseRepository, loadPacks builds and stores the pack list, and every failure
 * becomes a message on error. Every chain runs on the I/O scheduler and reports on the main
 * scheduler, which LiveData.setValue needs. All subscriptions join one CompositeDisposable, which
 * onCleared empties.
 */
package app.credits;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.SkuDetails;
import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.parameter.PostParameterValidatePurchase;
import com.evveria.app.data.user.response.ResponseCredits;
import com.evveria.app.ui.main.preferences.credits.model.CreditPack;

import java.util.ArrayList;
import java.util.List;

import app.di3.ExecutorsModule;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.usecase.UserRequest;
import io.reactivex.disposables.CompositeDisposable;
import purchase.CreditPackType;
import purchase.PurchaseRepository;

/**
 * The view model of CreditsActivity: the credit balance, the credit packs with the store's prices,
 * and the validation of a bought pack with the server, which then hands back the new balance.
 */
public class CreditsViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ExecutorsModule schedulers;
    private final PurchaseRepository purchaseRepository;
    private final UserRepository userRepository;

    private final MutableLiveData<Integer> balance = new MutableLiveData<>();
    /**
     * Receives the same credit count as balance, but only after a purchase has been validated.
     */
    private final SingleLiveEvent<Integer> purchaseResult = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final SingleLiveEvent<List<CreditPack>> packs = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> error = new SingleLiveEvent<>();

    public CreditsViewModel(ExecutorsModule schedulers, PurchaseRepository purchaseRepository, UserRepository userRepository) {
        this.schedulers = schedulers;
        this.purchaseRepository = purchaseRepository;
        this.userRepository = userRepository;
    }

    public void loadBalance(UserRequest request) {
        disposables.add(purchaseRepository.execute(request)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(credits -> balance.setValue(credits.getCredits()), this::onError));
    }

    /**
     * One pack per purchasable pack type, priced from the store's product where the store offers
     * it, then the voucher entry. A pack's discount is what its credits would cost at the smallest
     * pack's unit price, less its own price. The packs are kept in Realm for the screens that load a
     * pack by its product id.
     */
    public void loadPacks(List<? extends SkuDetails> skuDetails) {
        List<CreditPack> list = new ArrayList<>();
        // Stays zero until the first pack in CreditPackType order with a positive amount sets it,
        // so any pack before that one gets a discount of zero.
        float unitPrice = 0;
        for (CreditPackType type : CreditPackType.values()) {
            if (type == CreditPackType.VOUCHER) {
                continue;
            }
            CreditPack pack = new CreditPack(type);
            // If several store products share the pack's id, the last one wins. Without a match
            // the pack keeps the values built from its type.
            for (SkuDetails details : skuDetails) {
                if (details.getSku().equals(type.getSku())) {
                    pack = new CreditPack(details);
                }
            }
            if (unitPrice == 0 && pack.getAmount() > 0) {
                // Example: a pack priced 10 with size 5 gives a unit price of 2, so a pack of size
                // 20 has 40 passed to setDiscount.
                unitPrice = pack.getAmount() / type.getSize();
            }
            pack.setDiscount(unitPrice * type.getSize());
            list.add(pack);
        }
        // The voucher goes only into the emitted copy and is never saved. The list is emitted only
        // after the save succeeds, so a failed save shows an error and no packs.
        disposables.add(userRepository.saveCreditPacks(list)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(saved -> {
                    List<CreditPack> shown = new ArrayList<>(list);
                    shown.add(new CreditPack(CreditPackType.VOUCHER));
                    packs.setValue(shown);
                }, this::onError));
    }

    /** Sends a bought pack to the server, which adds its credits; the new balance follows. */
    public void validate(PostParameterValidatePurchase params) {
        // flatMap asks for the balance only after the server answers the validation, and a failure
        // in either step reaches the error handler below. loading turns true when the chain is
        // subscribed, which happens on the calling thread.
        disposables.add(userRepository.validatePurchase(params)
                .flatMap(response -> purchaseRepository.execute(new UserRequest()))
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(disposable -> loading.setValue(true))
                .subscribe(this::onValidated, throwable -> {
                    // Resets the spinner on failure; on success onValidated resets it.
                    onError(throwable);
                    loading.setValue(false);
                }));
    }

    private void onValidated(ResponseCredits credits) {
        balance.setValue(credits.getCredits());
        purchaseResult.setValue(credits.getCredits());
        loading.setValue(false);
    }

    private void onError(Throwable throwable) {
        // ApiError.from turns any throwable into the displayed message. loading is left unchanged
        // here, so only validate's handlers reset it.
        error.setValue(ApiError.from(throwable).getMessage());
    }

    public MutableLiveData<Integer> getBalance() {
        return balance;
    }

    public SingleLiveEvent<Integer> getPurchaseResult() {
        return purchaseResult;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public SingleLiveEvent<List<CreditPack>> getPacks() {
        return packs;
    }

    public SingleLiveEvent<String> getError() {
        return error;
    }

    @Override
    protected void onCleared() {
        // clear disposes every running chain so that none sets a value after the view model is
        // gone.
        disposables.clear();
    }
}
