/*
 * Reports whether the locally saved current user has the "adfree" feature. The user id comes from
 * preferences and the user from the local source, and a missing id or user raises
 * IllegalStateException inside wrapper.wrap.
 */
package com.evveria.app.data.user

import app.di3.NetworkResultWrapper
import app.di3.Result
import app.util.AppPreferences
import com.evveria.app.data.user.local.UserLocalSourceCoroutines

class UserRepositoryCoroutinesImpl(
    private val localSource: UserLocalSourceCoroutines,
    private val wrapper: NetworkResultWrapper,
    private val preferenceHelper: AppPreferences
) : UserRepositoryCoroutines {

    override suspend fun isPremiumUser()
            : Result<Boolean, Throwable> = wrapper.wrap {
        val user = localSource.fetchUser(preferenceHelper.user ?: error("User id not saved"))
            ?: error("User not saved")
        user.features.contains("adfree")
    }
}
