/*
 * Loads the user and creates or updates subscriptions for ManagePremiumActivity with RxJava. Each
 * request runs on the I/O scheduler, delivers on the main scheduler and is kept in one
 * CompositeDisposable. doOnSubscribe sets loading to true; success or failure sets it back and
 * publishes to userResult, subscriptionResult or errorMessage, which the activity observes through
 * the package-private getters. An update rejected with HTTP 404 is resent as a create with the
 * same parameters.
 */
package com.evveria.app.ui.main.preferences.premium.subscriptions.manage;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.di3.ExecutorsModule;
import app.usecase.UserRequest;
import app.user.usecase.GetUserUseCase;

import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.PostParameterSubscription;
import com.evveria.app.data.user.response.SubscriptionResponse;
import com.evveria.app.data.user.response.UpdateSubscriptionResponse;

import io.reactivex.functions.Consumer;

import java.net.HttpURLConnection;

import com.evveria.app.data.user.UserRepository;
import com.android.billingclient.api.BillingClient;

public class ManagePremiumViewModel extends ViewModel {
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private final ExecutorsModule schedulers;

    private final GetUserUseCase userRepository;
    private final UserRepository subscriptionRepository;

    private final BillingClient billingRepository;
    private final UserRepository updateRepository;

    /**
     * Written with setValue, which LiveData allows only on the main thread. This relies on
     * observeOn(provideMainScheduler()) and on requests being started from the main thread, since
     * doOnSubscribe runs on the calling thread.
     */
    private final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

    private final SingleLiveEvent<SubscriptionResponse> subscriptionResult = new SingleLiveEvent<>();
    private final SingleLiveEvent<UpdateSubscriptionResponse> updateResult = new SingleLiveEvent<>();
    /**
     * Read by the activity's error observer, which also resets its buttons.
     */
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<User> userResult = new SingleLiveEvent<>();

    public ManagePremiumViewModel(
            final ExecutorsModule schedulers,
            final UserRepository subscriptionRepository,
            final BillingClient billingRepository,
            final GetUserUseCase userRepository,
            final UserRepository updateRepository) {
        this.schedulers = schedulers;
        this.subscriptionRepository = subscriptionRepository;
        this.billingRepository = billingRepository;
        this.userRepository = userRepository;
        this.updateRepository = updateRepository;
    }

    private Consumer<User> userSuccessConsumer() {
        return this::onUserLoaded;
    }

    private Consumer<SubscriptionResponse> subscriptionSuccessConsumer() {
        return this::onSubscriptionLoaded;
    }

    private Consumer<Throwable> errorConsumer() {
        return this::onError;
    }

    /**
     * Keeps the parameters so the 404 fallback can resend them.
     */
    private Consumer<Throwable> updateErrorConsumer(final PostParameterSubscription subscription) {
        return (error) -> onUpdateError(subscription, error);
    }

    private void onUserLoaded(final User user) {
        loading.setValue(false);
        userResult.q(user);
    }

    private void onSubscriptionLoaded(final SubscriptionResponse response) {
        loading.setValue(false);
        subscriptionResult.q(response);
    }

    /**
     * ApiError.from turns the Throwable into a message; loading ends on every failure path.
     */
    private void onError(final Throwable error) {
        final ApiError event = ApiError.from(error);
        errorMessage.setValue(event.getMessage());
        loading.setValue(false);
    }

    // A missing subscription on update falls back to creating it.
    private void onUpdateError(final PostParameterSubscription subscription, final Throwable error) {
        final ApiError event = ApiError.from(error);

        // Loading stays true across the fallback: createSubscription sets it again and its
        // handlers clear it. The create uses errorConsumer, so it runs once and a second failure
        // goes to errorMessage.
        if (event.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            createSubscription(subscription);
        } else {
            errorMessage.setValue(event.getMessage());
            loading.setValue(false);
        }
    }

    /**
     * The Disposable is not used; only the start signal matters.
     */
    private void onSubscribeStart(final io.reactivex.disposables.Disposable disposable) {
        loading.setValue(true);
    }

    private Consumer<io.reactivex.disposables.Disposable> startConsumer() {
        return this::onSubscribeStart;
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    void fetchUser(final UserRequest request) {
        // Success flows to onUserLoaded and userResult; failures flow to errorMessage.
        disposables.add(userRepository.execute(request).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(startConsumer()).subscribe(userSuccessConsumer(), errorConsumer()));
    }

    SingleLiveEvent<User> getUserResult() {
        return userResult;
    }

    void createSubscription(final PostParameterSubscription parameters) {
        // Create and update both report success through subscriptionResult.
        disposables.add(subscriptionRepository.subscription(parameters).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(startConsumer()).subscribe(subscriptionSuccessConsumer(), errorConsumer()));
    }

    SingleLiveEvent<SubscriptionResponse> getSubscriptionResult() {
        return subscriptionResult;
    }

    void updateSubscription(final PostParameterSubscription updateParameters) {
        // Failures go to updateErrorConsumer with these same parameters, which enables the create
        // fallback on 404.
        disposables.add(updateRepository.upgradeSubscription(updateParameters).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(startConsumer()).subscribe(subscriptionSuccessConsumer(), updateErrorConsumer(updateParameters)));
    }
}
