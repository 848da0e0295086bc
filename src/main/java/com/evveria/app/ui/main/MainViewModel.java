package com.evveria.app.ui.main;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.evveria.app.data.base.Creator;
import com.evveria.app.data.devices.parameter.PostParameterDevice;
import com.evveria.app.data.devices.response.SaveDeviceResponse;
import com.evveria.app.data.document.model.DocumentStructured;
import com.evveria.app.data.document.parameters.PostParameterUpdateFirtsDocumentStatus;
import com.evveria.app.data.document.response.ResponseStatusDocument;
import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.event.model.ShareType;
import com.evveria.app.data.event.parameter.PostParameterCreateEventMultipleShare;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.user.model.User;

import app.di3.ExecutorsModule;

import document.DocumentStructuredUseCase;
import document.UpdateDocumentStatusUseCase;

import app.tour.BaseViewModel;
import app.tour.RxSchedulers;
import app.tour.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.event.usecase.CreateEventMultipleShareUseCase;

import app.group.UnreadGroupsCountUseCase;

import com.evveria.app.data.user.UserRepository;

import app.util.AppPreferences;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import app.usecase.UserRequest;

import app.devices.usecase.SendFirebaseTokenUseCase;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

/**
 * Main screen state: user, features, structured document, unread group count and the device token
 * upload. Each result is exposed as LiveData. Subscriptions go into disposables, except the share
 * creation, which goes through addDisposable.
 */
public class MainViewModel extends BaseViewModel {

    private final SendFirebaseTokenUseCase deviceUseCase;
    private final UnreadGroupsCountUseCase unreadGroupCountUseCase;
    private final CreateEventMultipleShareUseCase createEventShareUseCase;
    private final UpdateDocumentStatusUseCase updateDocumentStatusUseCase;
    private final DocumentStructuredUseCase documentStructuredUseCase;
    private final FetchUserUseCase userUseCase;
    private final AppPreferences session;
    private final UserRepository documentRepository;

    private final GetUserUseCase getUserUseCase;

    private final ExecutorsModule schedulers;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final SingleLiveEvent<User> userLiveData = new SingleLiveEvent<>();
    private SingleLiveEvent<Integer> unreadCount = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> shareCompleted = new SingleLiveEvent<>();

    private final SingleLiveEvent<DocumentStructured> documentLiveData = new SingleLiveEvent<>();
    /**
     * Plain MutableLiveData keeps its last value, which hasDocScannerFeature reads synchronously.
     */
    private final MutableLiveData<ArrayList<String>> featuresLiveData = new MutableLiveData<>();


    public MainViewModel(ExecutorsModule schedulers, SendFirebaseTokenUseCase deviceUseCase, UserRepository documentRepository, GetUserUseCase getUserUseCase, UnreadGroupsCountUseCase unreadGroupCountUseCase, AppPreferences session, FetchUserUseCase userUseCase, CreateEventMultipleShareUseCase createEventShareUseCase, DocumentStructuredUseCase documentStructuredUseCase, UpdateDocumentStatusUseCase updateDocumentStatusUseCase) {
        this.schedulers = schedulers;
        this.deviceUseCase = deviceUseCase;
        this.session = session;
        this.documentRepository = documentRepository;
        this.getUserUseCase = getUserUseCase;
        this.unreadGroupCountUseCase = unreadGroupCountUseCase;
        this.userUseCase = userUseCase;
        this.createEventShareUseCase = createEventShareUseCase;
        this.documentStructuredUseCase = documentStructuredUseCase;
        this.updateDocumentStatusUseCase = updateDocumentStatusUseCase;
    }

    private Consumer<Throwable> tokenErrorHandler() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Log.d("errorRegister ", "sendFirebaseToken " + throwable.getMessage());
            }
        };
    }

    private Consumer<Throwable> unreadCountErrorHandler() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Log.d("error ", "UnreadGroupCount " + throwable.getMessage());
            }
        };
    }

    private Consumer<DocumentStructured> documentSuccessHandler() {
        return document -> storeDocument(document);
    }

    /**
     * Errors from loading the user, the document, the document status and the event shares are
     * dropped without logging, so observers get no value on failure.
     */
    private Consumer<Throwable> errorHandler() {
        return throwable -> ignoreError(throwable);
    }

    private Consumer<ResponseStatusDocument> documentStatusHandler() {
        return responseStatusDocument -> ignoreDocumentStatus(responseStatusDocument);
    }

    private Consumer<User> userHandler() {
        return user -> storeUserFeatures(user);
    }

    private void storeDocument(DocumentStructured documentStructured) {
        documentLiveData.setValue(documentStructured);
    }

    private static void ignoreError(Throwable throwable) {
    }

    private static void ignoreDocumentStatus(ResponseStatusDocument responseStatusDocument) {
    }

    /**
     * A user with no features list leaves the earlier features in place. The list is copied, so
     * later changes to the user's list do not reach observers.
     */
    private void storeUserFeatures(User user) {
        if (user.getFeatures() != null) {
            featuresLiveData.setValue(new ArrayList<>(user.getFeatures()));
        }
    }

    /**
     * The created shares are not passed on. Observers only learn that the call succeeded.
     */
    private void onSharesCreated(List eventShares) {
        shareCompleted.call();
    }

    /**
     * Runs only on success. Marking the token synced makes sendFirebaseToken skip later uploads.
     * After an error the flag stays unset and the next call tries again.
     */
    private void onDeviceSaved(SaveDeviceResponse saveDeviceResponse) {
        session.markFirebaseSynced();

    }

    private void createEventShares(PostParameterCreateEventMultipleShare parameterCreateEventMultipleShare, String[] eventIds) {
        addDisposable(
            RxSchedulers.applySchedulers(
                createEventShareUseCase.execute(parameterCreateEventMultipleShare))
                .subscribe(eventShares -> onSharesCreated(eventShares), errorHandler()));
    }

    private Consumer<SaveDeviceResponse> deviceSavedHandler() {
        return saveDeviceResponse -> onDeviceSaved(saveDeviceResponse);
    }

    private Consumer<Integer> unreadCountHandler() {
        return new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                Log.d("success  ", "UnreadGroupCount " + integer);
                unreadCount.setValue(integer);
            }
        };
    }

    /**
     * Besides publishing the user, this also stores the user's news view time in preferences.
     */
    private Consumer<User> userLoadedHandler() {
        return new Consumer<User>() {
            @Override
            public void accept(User userResponse) {

                userLiveData.setValue(userResponse);
                session.saveLastReadNews(userResponse.getNewsViewTime());
            }
        };
    }

    public void loadUser() {
        disposables.add(userUseCase.execute(new UserRequest())
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .subscribe(userHandler(), errorHandler()));
    }

    void loadDocumentStructured() {
        disposables.add(documentStructuredUseCase.execute(new UserRequest())
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .subscribe(documentSuccessHandler(), errorHandler()));
    }

    void loadUnreadGroupCount() {

        UserRequest userRequest = new UserRequest();
        disposables.add(unreadGroupCountUseCase.execute(userRequest)
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .subscribe(unreadCountHandler(), unreadCountErrorHandler()));
    }

    void fetchUser(UserRequest userRequest) {

        // The error is logged here first and still reaches errorHandler, which drops it.
        disposables.add(getUserUseCase.execute(userRequest)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d("throwable main", "getUserUseCase " + throwable);
                    }
                })
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .subscribe(userLoadedHandler(), errorHandler()));
    }

    SingleLiveEvent<User> getUserLiveData() {
        return userLiveData;
    }

    /**
     * Builds one GROUP share per group, each with the current user as creator and the group's id,
     * name and image. An empty groups list still sends a request with no shares.
     */
    void shareGroupsToEvents(ArrayList<Group> groups, Boolean isUpdateFuture, Boolean isUpdateAll, String[] eventIds) {
        List<EventShare> shares = new ArrayList<>();
        EventShare eventShare;
        Group group;

        Creator creatorId = new Creator();
        creatorId.setId(session.getUser());

        for (int i = 0, size = groups.size(); i < size; i++) {
            group = groups.get(i);
            eventShare = new EventShare(ShareType.GROUP.getValue());
            eventShare.setRefId(group.getId());
            eventShare.setCreator(creatorId);
            eventShare.setFirstName(group.getName());
            eventShare.setImage(group.getImage());

            shares.add(eventShare);
        }

        createEventShares(new PostParameterCreateEventMultipleShare.Builder()
            .data(shares)
            .eventsIds(eventIds)
            .isUpdateFuture(isUpdateFuture)
            .isUpdateAll(isUpdateAll)
            .build(), eventIds);
    }

    /**
     * False until a user with a non-null features list has been loaded. Either the exact string
     * "docscanner" or "docscannerbeta" enables it.
     */
    boolean hasDocScannerFeature() {
        ArrayList<String> features = featuresLiveData.getValue();
        return features != null && (features.contains("docscanner") || features.contains("docscannerbeta"));
    }

    SingleLiveEvent<DocumentStructured> getDocumentLiveData() {
        return documentLiveData;
    }

    public SingleLiveEvent<Void> getShareCompleted() {
        return shareCompleted;
    }

    MutableLiveData<ArrayList<String>> getFeaturesLiveData() {
        return featuresLiveData;
    }

    /**
     * Uploads only when a token is stored and it is not yet marked synced. Otherwise nothing is
     * sent.
     */
    void sendFirebaseToken(String deviceId) {

        Log.d("isFireBaseSynck", "sendFirebaseToken " + session.isFirebaseSynced());
        Log.d("getFireBaseToken", "sendFirebaseToken " + session.getFirebaseToken());
        if (!session.isFirebaseSynced() && !TextUtils.isEmpty(session.getFirebaseToken())) {
            PostParameterDevice postParameterDevice = new PostParameterDevice.Builder()
                .firebaseToken(session.getFirebaseToken())
                .deviceId(deviceId)
                .build();

            disposables.add(deviceUseCase.execute(postParameterDevice)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(deviceSavedHandler(), tokenErrorHandler()));
        }
    }

    void updateDocumentStatus(PostParameterUpdateFirtsDocumentStatus postParameterUpdateFirtsDocumentStatus) {
        disposables.add(updateDocumentStatusUseCase.execute(postParameterUpdateFirtsDocumentStatus)
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .subscribe(documentStatusHandler(), errorHandler()));
    }
}
