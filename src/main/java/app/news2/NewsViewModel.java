/*
 * Runs the news screen's background requests and publishes their results as LiveData for a view to
 * observe. Each entry method (loadNews, loadUserStatus, editNewsTime, fetchUser, sendInvitation)
 * subscribes a use case on the IO scheduler, delivers on the main scheduler, and adds the
 * subscription to one CompositeDisposable. loadingLiveData is shared: the news and invitation
 * requests set it true on subscribe, and the success and error handlers set it false. Requests
 * chain together: a news result starts a user status request, and a sent invitation starts a user
 * lookup before the invitation event is published.
 */
package app.news2;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.news.params.GetParamsNews;
import com.evveria.app.data.news.params.GetSendActionFamilyInvitation;
import com.evveria.app.data.news.response.ActionInvitationResponse;
import com.evveria.app.data.news.response.NewsResponse;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.PostParameterEditNewsTime;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import app.tour.SingleLiveEvent;

import news.usecase.NewsUseCase;
import news.usecase.UserUseCase;

import family.SendActionFamilyInvitation;

import newstime.usecase.EditNewsTimeUseCase;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import app.usecase.NoParameters;

public class NewsViewModel extends ViewModel {
    private final NewsUseCase newsUseCase;
    private final UserUseCase userUseCase;
    private final EditNewsTimeUseCase editNewsTimeUseCase;
    private final FetchUserUseCase familyUseCase;
    private final GetUserUseCase actionInvitationUseCase;
    private final SendActionFamilyInvitation sendInvitationUseCase;
    private final ExecutorsModule schedulers;
    /**
     * Holds every subscription started in this class so they can be disposed together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SingleLiveEvent<NewsResponse> newsEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> statusEvent = new SingleLiveEvent<>();
    /**
     * True while a news load or invitation send is in flight; set false by handlePage, handleNews,
     * handleRefreshError, onInvitationAccepted and handleInvitationError.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Receives the id of the invitation request that failed, not an error text.
     */
    private final MutableLiveData<String> invitationErrorLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<User> editTimeUserEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<User> fetchedUserEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ActionInvitationResponse> invitationEvent = new SingleLiveEvent<>();
    /**
     * Package-private, so instances come from NewsViewModelFactory.newInstance in the same
     * package.
     */
    NewsViewModel(ExecutorsModule schedulers, NewsUseCase newsUseCase, UserUseCase userUseCase,
                  EditNewsTimeUseCase editNewsTimeUseCase, FetchUserUseCase familyUseCase,
                  GetUserUseCase actionInvitationUseCase,  SendActionFamilyInvitation sendInvitationUseCase) {
        this.schedulers = schedulers;
        this.newsUseCase = newsUseCase;
        this.userUseCase = userUseCase;
        this.editNewsTimeUseCase = editNewsTimeUseCase;
        this.familyUseCase = familyUseCase;
        this.actionInvitationUseCase = actionInvitationUseCase;
        this.sendInvitationUseCase = sendInvitationUseCase;
    }
    SingleLiveEvent<NewsResponse> getNewsEvent() {
        return newsEvent;
    }
    /**
     * Fetches a status integer through userUseCase and publishes it on statusEvent via handlePage;
     * handleNews calls this after every news result. Errors are first logged under the "throwable
     * main" tag, then passed to handleRefreshError.
     */
    void loadUserStatus() {
        disposables.add(userUseCase.execute(new NoParameters())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d("throwable main", "getUserUseCase " + throwable);
                    }
                })
                .subscribe(statusAction(), errorAction()));
    }

    /**
     * Sets loading on subscribe and hands a success to handleNews, which starts loadUserStatus. A
     * successful load moves loadingLiveData true, false, false: at subscribe, in handleNews, then
     * in handlePage when the status arrives. On failure handleRefreshError runs from both the
     * doOnError hook and the subscriber, so loading is set false and the message logged twice.
     */
    void loadNews(final GetParamsNews getParamsNews) {
        disposables.add(newsUseCase.execute(getParamsNews)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(startAction())
                .doOnError(errorAction())
                .subscribe(newsAction(), errorAction()));
    }

    /**
     * Wraps showLoading as a doOnSubscribe hook so the loading flag turns on before the request
     * runs.
     */
    private Consumer<Disposable> startAction() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                showLoading(disposable);
            }
        };
    }

    private Consumer<Integer> statusAction() {
        return new Consumer<Integer>() {
            @Override
            public void accept(Integer status) {
                handlePage(status);
            }
        };
    }

    private Consumer<NewsResponse> newsAction() {
        return new Consumer<NewsResponse>() {
            @Override
            public void accept(NewsResponse userResponse) {
                handleNews(userResponse);
            }
        };
    }

    /**
     * Error handler for every request except the final error path of sendInvitation; it only sets
     * loading false and logs, so observers get no error event.
     */
    private Consumer<Throwable> errorAction() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleRefreshError(throwable);
            }
        };
    }

    /**
     * Success step of sendInvitation; the response is held until the follow-up user request in
     * handleInvitation completes.
     */
    private Consumer<ActionInvitationResponse> invitationAction() {
        return new Consumer<ActionInvitationResponse>() {
            @Override
            public void accept(ActionInvitationResponse response) {
                handleInvitation(response);
            }
        };
    }

    /**
     * Sends the edited news time and publishes the returned User on editTimeUserEvent. Loading is
     * not set on subscribe, but an error still sets it false through errorAction.
     */
    void editNewsTime(PostParameterEditNewsTime postParameterEditNewsTime) {
        disposables.add(editNewsTimeUseCase.execute(postParameterEditNewsTime)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnError(errorAction())
                .subscribe(editTimeUserAction(), errorAction()));
    }

    private Consumer<User> editTimeUserAction() {
        return new Consumer<User>() {
            @Override
            public void accept(User user) {
                editTimeUserEvent.setValue(user);
            }
        };
    }

    private Consumer<User> fetchedUserAction() {
        return new Consumer<User>() {
            @Override
            public void accept(User user) {
                fetchedUserEvent.setValue(user);
            }
        };
    }
    /**
     * Fetches a user through familyUseCase and publishes it on fetchedUserEvent, with the same
     * loading behaviour as editNewsTime.
     */
    void fetchUser(NoParameters userRequest) {
        disposables.add(familyUseCase.execute(userRequest)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnError(errorAction())
                .subscribe(fetchedUserAction(), errorAction()));
    }
    //accept invitation
    private void onInvitationAccepted(ActionInvitationResponse info, User user){
        // Ends the sendInvitation chain: sets loading false and publishes the response captured by
        // handleInvitation.
        loadingLiveData.setValue(false);
        invitationEvent.setValue(info);
    }

    private void showLoading(Disposable disposable) {
        loadingLiveData.setValue(true);
    }
    SingleLiveEvent<User> getEditTimeUserEvent() {
        return editTimeUserEvent;
    }
    SingleLiveEvent<Integer> getStatusEvent() {
        return statusEvent;
    }
    private void handleRefreshError(Throwable throwable) {
        // For most requests this is the only place a failure surfaces: loading goes false and the
        // throwable's message is logged under the "getList" tag.
        loadingLiveData.setValue(false);
        Log.d("getList", "refresh newa " + throwable.getMessage());
    }
    private void handleNews(NewsResponse newsResponse) {
        // Loading is set false before publishing, so an observer reacting to newsEvent already
        // sees loading false.
        loadingLiveData.setValue(false);
        Log.d("getList", "refresh newa " + newsResponse.getList());
        newsEvent.setValue(newsResponse);
        // Chains the status request after every successful news load; its result arrives later on
        // statusEvent.
        loadUserStatus();
    }
    /**
     * Runs actionInvitationUseCase with NoParameters and only then publishes the invitation, so
     * invitationEvent waits on a second request. If that request fails, errorAction sets loading
     * false and invitationEvent is not set.
     */
    private void handleInvitation(final ActionInvitationResponse actionInvitationResponse) {
        disposables.add(actionInvitationUseCase.execute(new NoParameters())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnError(errorAction())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) {
                        onInvitationAccepted(actionInvitationResponse, user);
                    }
                }, errorAction()));
    }
    private void handlePage(Integer status) {
        loadingLiveData.setValue(false);
        statusEvent.setValue(status);
    }
    SingleLiveEvent<ActionInvitationResponse> getInvitationEvent() {
        return invitationEvent;
    }

    SingleLiveEvent<User> getFetchedUserEvent() {
        return fetchedUserEvent;
    }

    MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }
    MutableLiveData<String> getInvitationErrorLiveData() {
        return invitationErrorLiveData;
    }

    /**
     * Sets loading on subscribe; success goes through handleInvitation, and failure goes to
     * handleInvitationError carrying the original request.
     */
    void sendInvitation(GetSendActionFamilyInvitation getSendActionFamilyInvitation) {
        disposables.add(sendInvitationUseCase.execute(getSendActionFamilyInvitation)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(startAction())
                .doOnError(errorAction())
                .subscribe(invitationAction(), invitationErrorAction(getSendActionFamilyInvitation)));
    }
    /**
     * Captures the request so the error handler can report its id.
     */
    private Consumer<Throwable> invitationErrorAction(final GetSendActionFamilyInvitation getSendActionFamilyInvitation) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleInvitationError(getSendActionFamilyInvitation, throwable);
            }
        };
    }
    private void handleInvitationError(GetSendActionFamilyInvitation getSendActionFamilyInvitation, Throwable throwable) {
        loadingLiveData.setValue(false);
        // Publishes the id from the failed request so the view can tell which invitation failed;
        // before this runs, the doOnError hook in sendInvitation has already called
        // handleRefreshError.
        invitationErrorLiveData.setValue(getSendActionFamilyInvitation.getId());
    }

}
