/*
 * Builds the coroutine user layer by hand. Each call makes a new instance and nothing is cached,
 * so to share one local source the caller must pass the instance from createUserLocalSource into
 * createUserRepository.
 */
package app.di2

import app.di3.NetworkResultWrapper
import app.util.AppPreferences
import com.evveria.app.data.user.UserRepositoryCoroutines
import com.evveria.app.data.user.UserRepositoryCoroutinesImpl
import com.evveria.app.data.user.local.UserLocalSourceCoroutines
import com.evveria.app.data.user.local.UserLocalSourceCoroutinesImpl
import io.realm.RealmConfiguration

/**
 * Provides the coroutine user sources: the Realm-backed local source and the repository over it.
 */
object UserModule {

    fun createUserLocalSource(configuration: RealmConfiguration): UserLocalSourceCoroutines =
        UserLocalSourceCoroutinesImpl(configuration)

    /**
     * The implementation takes the local source before the wrapper, the reverse of this function's
     * parameter order.
     */
    fun createUserRepository(wrapper: NetworkResultWrapper, localSource: UserLocalSourceCoroutines,
                             preferences: AppPreferences): UserRepositoryCoroutines =
        UserRepositoryCoroutinesImpl(localSource, wrapper, preferences)
}
