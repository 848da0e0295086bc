/*
 * Its Result carries either the premium flag or the Throwable that ended the lookup.
 */
package com.evveria.app.data.user

import app.di3.Result

interface UserRepositoryCoroutines {

    /**
     * A suspend function: it returns the Result once the lookup is done.
     */
    suspend fun isPremiumUser(): Result<Boolean, Throwable>
}
