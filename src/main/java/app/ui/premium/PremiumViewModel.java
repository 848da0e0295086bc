/*
 * Loads the current user and turns it into a map from plan tier to display value for the premium
 * screen. loadUser and purchaseSubscription each run a use case on the IO scheduler, deliver on
 * the main scheduler and feed the same user and error handlers. Only purchaseSubscription raises
 * the loading flag when it subscribes. Results go out through three SingleLiveEvent objects, and
 * every subscription is kept in one CompositeDisposable.
 */
package app.ui.premium;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.user.model.Partner;
import com.evveria.app.data.user.model.PremiumProduct;
import com.evveria.app.data.user.model.User;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.plan.PlanTier;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;

import app.usecase.UserRequest;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

public class PremiumViewModel extends ViewModel {

    private final SingleLiveEvent<HashMap<PlanTier, String>> premiumSubscriptions = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

    private final ExecutorsModule userRepository;
    private final GetUserUseCase subscriptionRepository;
    private final FetchUserUseCase partnerRepository;
    /**
     * Holds the subscriptions made by loadUser and purchaseSubscription.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    public PremiumViewModel(ExecutorsModule userRepository, GetUserUseCase subscriptionRepository, FetchUserUseCase partnerRepository) {
        this.userRepository = userRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.partnerRepository = partnerRepository;
    }

    private Consumer<User> userConsumer() {
        return this::handleUser;
    }

    private Consumer<Throwable> errorConsumer(){
        return this::handleError;
    }

    private void handleUser(User user) {
        // Starts empty for every user, so a user with neither a subscription product nor partners
        // yields an empty map, which the fragment shows as the free plan.
        HashMap<PlanTier, String> newList = new HashMap<>();
        if(user.getSubscription() != null ){
            PremiumProduct premiumProduct = user.getSubscription().getProduct();
            Log.d("premiumProduct", "user Subscription " + premiumProduct);
            if (premiumProduct != null) {
                Log.d("getName", "user Subscription " + premiumProduct.getId());
                // The checks are independent ifs, so when an ID contains several of these strings
                // the last match wins; for example, an ID containing only
                // "evveria_subscription_ultra_month" maps Premium to that string.
                if (premiumProduct.getId().contains("evveria_subscription_annual_live")) {
                    newList.put(PlanTier.Premium, "evveria_subscription_annual_live");
                }
                if (premiumProduct.getId().contains("evveria_subscription_month_live")) {
                    newList.put(PlanTier.Premium, "evveria_subscription_month_live");
                }
                if (premiumProduct.getId().contains("evveria_subscription_ultra_annual")) {
                    newList.put(PlanTier.Premium, "evveria_subscription_ultra_annual");
                }
                if (premiumProduct.getId().contains("evveria_subscription_ultra_month")) {
                    newList.put(PlanTier.Premium, "evveria_subscription_ultra_month");
                }
            }
        }
        if(user.getPartners() != null){
            List<String> list = new ArrayList<>();
            // Partner names are joined with ", ", so partners named A and B give "A, B"; an empty
            // partner list adds no Partner entry.
            for (Partner p : user.getPartners()){
                list.add(p.getPartnerDetail().getName());
            }
            if (list.size() > 0) {
                newList.put(PlanTier.Partner,
                        TextUtils.join(", ", list));
            }
        }
        Log.d("premium", "user  Subscription " + newList);
        premiumSubscriptions.q(newList);
        // Both handleUser and handleError end with loading.setValue(false), the counterpart of
        // loading.setValue(true) in handlePurchase.
        loading.setValue(false);
    }

    private void handleError(Throwable throwable) {
        // Only the message from ApiError reaches the fragment, which shows it as a toast.
        ApiError error = ApiError.fromThrowable(throwable);
        errorMessage.setValue(error.getErrorMessage());
        loading.setValue(false);
    }

    private void handlePurchase(Disposable disposable){
        loading.setValue(true);
    }

    private Consumer<Disposable> purchaseConsumer() {
        return this::handlePurchase;
    }

    void loadUser(UserRequest request) {
        // No loading flag is raised here, so this load does not start the refresh spinner,
        // although its result still clears it.
        disposables.add(partnerRepository.execute(request)
                .subscribeOn(userRepository.provideIoScheduler())
                .observeOn(userRepository.provideMainScheduler())
                .subscribe(userConsumer(), errorConsumer()));
    }

    void purchaseSubscription(UserRequest request) {
        disposables.add(subscriptionRepository.execute(request)
                .subscribeOn(userRepository.provideIoScheduler())
                .observeOn(userRepository.provideMainScheduler())
                .doOnSubscribe(purchaseConsumer())
                .subscribe(userConsumer(), errorConsumer()));
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    SingleLiveEvent<HashMap<PlanTier, String>> getPremiumSubscriptions() {
        return premiumSubscriptions;
    }

    SingleLiveEvent<Boolean> getLoading() {
        return loading;
    }
}
