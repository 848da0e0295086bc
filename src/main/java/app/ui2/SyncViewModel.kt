/*
 * Loads the current user from cache or the network and publishes it through a one-shot event.
 * Failures go to an error-message event; a missing token or an HTTP 401 or 403 publishes null. It
 * also syncs the phone book and sends tracking events. Each Rx chain works on the io scheduler and
 * delivers on the main scheduler, so event values are set on the main thread. preferenceHelper is
 * field-injected, so injection must finish before refreshSession; otherwise the lateinit access
 * throws UninitializedPropertyAccessException.
 */
package app.ui2

import android.os.Handler
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import com.evveria.app.data.user.model.User
import com.evveria.app.data.user.parameter.cio.PostParameterCIO
import com.evveria.app.data.user.response.GetContactResponse
import app.tour.ApiError
import app.tour.SingleLiveEvent
import app.contacts2.SyncPhoneBook
import io.reactivex.functions.Consumer
import app.util.AnalyticsHelper
import app.util.AppPreferences
import java.net.HttpURLConnection
import javax.inject.Inject
import app.usecase.UserRequest
import app.di3.ExecutorsModule
import usecases.TrackEventUseCase
import app.user.usecase.FetchUserUseCase
import app.user.usecase.GetUserUseCase

class SyncViewModel(private val schedulers: ExecutorsModule,
    private val getUserUseCase: GetUserUseCase,
    private val syncPhoneBookUseCase: SyncPhoneBook,
    private val fetchUserUseCase: FetchUserUseCase,
    private val trackEventUseCase: TrackEventUseCase): ViewModel() {

    @Inject
    lateinit var preferenceHelper: AppPreferences

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private val disposables: CompositeDisposable
    // state
    private val userMutable = SingleLiveEvent<User>()
    /**
     * These are aliases of the same objects, so the getters hand out the mutable events
     * themselves.
     */
    private val userState = userMutable
    private val errorMessage = SingleLiveEvent<String>()
    private val errorState = errorMessage

    /**
     * Kept apart from disposables so each finished contact sync can clear its own subscriptions
     * without touching user loads or tracking.
     */
    private var contactsDisposable: CompositeDisposable

    init {
        disposables = CompositeDisposable()
        contactsDisposable = CompositeDisposable()
    }

    fun getErrorMessage(): SingleLiveEvent<String> {
        return this.errorState
    }

    fun getUserState(): SingleLiveEvent<User> {
        return this.userState
    }


    /*SYNC user and phone book*/
    private fun fetchUserRemote() {
        disposables.add(fetchUserUseCase.execute(UserRequest())
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .subscribe(createUserConsumer(), createErrorHandler()))
    }

    private fun createUserConsumer(): Consumer<User> = Consumer { user -> onUserLoaded(user) }

    private fun createErrorHandler(): Consumer<Throwable> = Consumer { throwable ->
        handleError(throwable)
    }

    /**
     * Only HttpException errors are parsed as ApiError. A 401 or 403 also emits a null user, the same value
     * refreshSession emits when no token exists.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is HttpException) {
            val apiError = ApiError.fromThrowable(throwable)
            errorMessage.value = apiError.message
            if (apiError.code == HttpURLConnection.HTTP_FORBIDDEN || apiError.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                userMutable.value = null
            }
        } else {
            errorMessage.value = throwable.message
        }
    }

    /**
     * fromCache true reads through getUserUseCase and false through fetchUserUseCase. Both routes
     * end in onUserLoaded or handleError.
     */
    fun refreshSession(fromCache: Boolean) {

        if (preferenceHelper.isTokenExist) {
            if (fromCache) {
                loadUser()
            } else {
                fetchUserRemote()
            }
        } else {
            // The no-argument Handler binds to the calling thread's Looper, so this branch needs a
            // Looper thread. The null is emitted 1000 ms later.
            val handler = Handler()
            handler.postDelayed({ userMutable.value = null }, 1_000)

        }
    }

    private fun loadUser() {
        disposables.add(getUserUseCase.execute(UserRequest())
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .subscribe(createUserConsumer(), createErrorHandler()))
    }

    /**
     * A null user is ignored, so a null value reaches observers only through handleError or the
     * no-token branch.
     */
    private fun onUserLoaded(user:User?) {
        user?.let {
            userMutable.value = it
        }
    }

    /**
     * A failed sync reports through handleError, so its message appears on the same error event as
     * user-load failures.
     */
    fun loadContacts() {
        contactsDisposable.add(syncPhoneBookUseCase.execute(false)
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .subscribe(createContactsConsumer(), createErrorHandler()))

    }

    private fun createContactsConsumer(): Consumer<GetContactResponse> = Consumer { bigData ->
        onContactsSynced(bigData)
    }

    private fun onContactsSynced(bigData:GetContactResponse) {
        // clear() disposes every subscription in the container but, unlike dispose(), keeps it
        // usable for the next loadContacts.
        contactsDisposable.clear()
    }

    fun trackEvent(post: PostParameterCIO) {
        // Both outcomes go only to the debug loggers, so tracking never changes user or error
        // state.
        this.disposables.add(this.trackEventUseCase.execute(post).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).subscribe(
                Consumer(TrackEventSuccessLogger::invoke),
                Consumer(TrackEventErrorLogger::invoke)
            )
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
