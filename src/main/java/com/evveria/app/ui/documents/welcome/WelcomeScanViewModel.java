/*
 * Fetches the user or a purchase result for the welcome scan screen and republishes it as one-shot
 * events. loadUser and purchaseCredits each run a use case on the IO scheduler and switch to the
 * main scheduler. They then feed the result to a consumer that updates the user or credits event,
 * while failures only reset the loading event. Every subscription is added to one
 * CompositeDisposable.
 */
package com.evveria.app.ui.documents.welcome;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.response.ResponseCredits;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import app.tour.SingleLiveEvent;

import purchase.PurchaseRepository;

import app.usecase.UserRequest;

import app.user.usecase.FetchUserUseCase;

public class WelcomeScanViewModel extends ViewModel {
    /**
     * Only supplies the IO and main schedulers used by both requests.
     */
    private final ExecutorsModule userRepository;
    private final PurchaseRepository purchaseRepository;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final FetchUserUseCase creditsRepository;
    private final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    private final SingleLiveEvent<User> user = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> credits = new SingleLiveEvent<>();

    public WelcomeScanViewModel(ExecutorsModule userRepository, FetchUserUseCase creditsRepository, PurchaseRepository purchaseRepository) {
        this.userRepository = userRepository;
        this.creditsRepository = creditsRepository;
        this.purchaseRepository = purchaseRepository;
    }

    private Consumer<Throwable> errorConsumer() {
        return e -> onError(e);
    }

    private Consumer<User> userConsumer() {
        return user -> onUserLoaded(user);
    }

    private void onError(Throwable e) {
        loading.setValue(false);
    }

    private void onUserLoaded(User user) {
        // A user whose getFeatures() is null is ignored, so the activity is not notified for it.
        if (user.getFeatures() != null) {
            this.user.q(user);
        }
    }

    private void onCreditsLoaded(ResponseCredits credits) {
        // Publishes the credit count from the response, then clears loading.
        this.credits.q(credits.getCredits());
        loading.setValue(false);
    }

    private Consumer<ResponseCredits> creditsConsumer() {
        return credits -> onCreditsLoaded(credits);
    }

    public void loadUser() {
        disposables.add(
                creditsRepository.execute(new UserRequest())
                        .subscribeOn(userRepository.provideIoScheduler())
                        .observeOn(userRepository.provideMainScheduler())
                        .subscribe(userConsumer(), errorConsumer())
        );
    }

    /**
     * Package-private; WelcomeScanActivity.onResume calls it while the tour runs.
     */
    void purchaseCredits(UserRequest request) {
        disposables.add(
                purchaseRepository
                        .execute(request)
                .subscribeOn(userRepository.provideIoScheduler())
                .observeOn(userRepository.provideMainScheduler())
                .doOnError(errorConsumer())
                .subscribe(creditsConsumer(), errorConsumer())
        );
    }

    public SingleLiveEvent<Integer> getCredits() {
        return credits;
    }

    SingleLiveEvent<User> getUser() {
        return user;
    }
}
