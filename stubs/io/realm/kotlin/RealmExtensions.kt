/*
 * Stand-in for Realm (its native library cannot load on the JVM): the Kotlin query extension the
 * app calls.
 */
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)
