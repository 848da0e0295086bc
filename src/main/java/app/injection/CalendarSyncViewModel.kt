/*
 * Loads the current user through the use case on the IO scheduler, delivers the result on the main
 * scheduler, and works out from the user's feature list whether calendar sync is on. The loading
 * flag, error messages, the user and the sync flag are all exposed as live data for the fragment
 * to observe. The view model registers itself on RxBus when it is created and unregisters in
 * onCleared. Between those two points, a "refresh_user" bus event reloads the user. Each request
 * sets loading to true, and either outcome sets it back to false.
 */
package app.injection

import androidx.lifecycle.MutableLiveData

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.evveria.app.data.user.model.User

import app.di3.ExecutorsModule
import app.tour.BaseViewModel
import app.tour.SingleLiveEvent
import app.usecase.UserRequest
import app.user.usecase.GetUserUseCase

import errors.ErrorDetails

class CalendarSyncViewModel(
    private val schedulers: ExecutorsModule,
    private val userUseCase: GetUserUseCase) : BaseViewModel() {

    private val mutableMessage: SingleLiveEvent<String> = SingleLiveEvent()
    private val mutableUser: MutableLiveData<User> = MutableLiveData()
    val syncEnabled: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val message: SingleLiveEvent<String> = mutableMessage
    val user: MutableLiveData<User> = mutableUser


    init {
        RxBus.get().register(this)
    }

    /**
     * Loading is cleared before the user is published, and syncEnabled is set last. Example:
     * features ["a", "calendarsync"] stops the scan at the second entry and sets true. An empty
     * list sets false.
     */
    private fun onUserLoaded(user: User) {
        loading.value = false
        mutableUser.value = user
        // Calendar sync is enabled only when the user's features contain "calendarsync"
        user.features?.let {
            var syncEnabled = false
            for (feature in it) {
                if (feature == "calendarsync") {
                    syncEnabled = true
                    break
                }
            }
            this.syncEnabled.value = syncEnabled
        } ?: run {
            this.syncEnabled.value = false
        }

    }

    /**
     * The message falls back to toString() when localizedMessage is null, so observers always
     * receive a non-null string.
     */
    private fun handleError(throwable: Throwable) {
        loading.value = false
        mutableMessage.value = throwable.localizedMessage ?: throwable.toString()
    }

    /**
     * This undoes the registration made in init, so the bus stops delivering "refresh_user" events
     * to a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        RxBus.get().unregister(this)
    }

    /**
     * The ErrorDetails payload is ignored. Any post with this tag starts a fresh request with a
     * default UserRequest.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("refresh_user")])
    fun updateConnectStatus(details: ErrorDetails?) {
        loadUser(UserRequest())
    }

    /**
     * The subscription is handed to addDisposable. Success goes to onUserLoaded and failure goes
     * to handleError, both on the main scheduler.
     */
    fun loadUser(params: UserRequest) {
        loading.value = true
        addDisposable(userUseCase.execute(params)
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .subscribe(
                { user -> this.onUserLoaded(user) },
                { throwable -> this.handleError(throwable) }
            ))

    }

}
