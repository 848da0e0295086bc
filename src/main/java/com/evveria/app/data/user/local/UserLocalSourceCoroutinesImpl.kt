/*
 * Reads a single User from a Realm database on the IO dispatcher and returns a detached copy,
 * recreating the Realm file if it cannot be opened.
 */
package com.evveria.app.data.user.local

import com.evveria.app.data.user.model.User
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmFileException
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserLocalSourceCoroutinesImpl(val configuration: RealmConfiguration) : UserLocalSourceCoroutines {

    /**
     * On RealmFileException the Realm file is deleted and opened again, so any stored data is
     * lost; a second failure propagates to the caller.
     */
    private fun getRealmInstance(realmConfiguration: RealmConfiguration): Realm? {
        return try {
            Realm.getInstance(realmConfiguration)
        } catch (e: RealmFileException) {
            Realm.deleteRealm(realmConfiguration)
            Realm.getInstance(realmConfiguration)
        }
    }

    override suspend fun fetchUser(userId: String): User? = withContext(Dispatchers.IO) {

        // use closes the Realm after the query, and copyFromRealm keeps the returned User readable
        // after closing; null when no id matches.
        getRealmInstance(configuration)?.use { realm ->
            val result = realm.where<User>().equalTo("id", userId).findFirst()
            result?.let { realm.copyFromRealm(it) }
        }
    }
}
