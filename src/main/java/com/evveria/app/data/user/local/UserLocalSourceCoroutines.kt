package com.evveria.app.data.user.local

/**
 * Contract for reading a single user from local storage in suspend style.
 */
interface UserLocalSourceCoroutines {

    /**
     * The User, or null when none is stored under this id.
     */
    suspend fun fetchUser(userId: String): com.evveria.app.data.user.model.User?
}
