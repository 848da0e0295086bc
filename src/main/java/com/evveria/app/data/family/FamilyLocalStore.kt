/*
 * Stores family records, their members and member order lists in Realm, and most operations are
 * wrapped in an Observable so the work runs on subscription. Each operation except clear opens a
 * Realm through getRealmInstance, queries or writes inside one transaction, and closes that
 * instance before it returns. Records that are read are copied out with copyFromRealm, so callers
 * get detached objects. Only clear uses configurationGlobal, and only removeMemberFamily runs
 * directly on the calling thread.
 */
package com.evveria.app.data.family

import io.reactivex.Observable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evveria.app.data.base.Optional
import com.evveria.app.data.user.model.Family
import com.evveria.app.data.user.model.FamilyOrder
import com.evveria.app.data.user.model.MemberFamily
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmFileException

class FamilyLocalStore(
    private val configuration: RealmConfiguration,
    private val configurationGlobal: RealmConfiguration
) {

    /**
     * Wipes both Realms, each in its own transaction. Any exception is recorded to Crashlytics and
     * swallowed, so the Observable still emits true. A failure in the first wipe skips the global
     * one.
     */
    fun clear() = Observable.fromCallable {
        var realm: Realm? = null
        var realmGlobal: Realm? = null
        try {
            realm = Realm.getInstance(configuration)
            realm.beginTransaction()
            realm.deleteAll()
            realm.commitTransaction()

            realmGlobal = Realm.getInstance(configurationGlobal)
            realmGlobal.beginTransaction()
            realmGlobal.deleteAll()
            realmGlobal.commitTransaction()

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            // The finally block closes whatever was opened, whether or not an exception was
            // thrown, and the ?. calls cover a failure before an instance existed.
            realm?.close()
            realmGlobal?.close()
        }

        true
    }!!

    /**
     * Emits Optional(null) when no member has this id.
     */
    fun getFamilyMember(id: String): Observable<Optional<MemberFamily?>> {
        return Observable.fromCallable {
            val user = getRealmInstance(configuration)
            var family: MemberFamily? = null
            if (user != null) {
                val results =
                    user.where(MemberFamily::class.java).equalTo("id", id).findFirst()
                if (results != null) {
                    // The managed object becomes unusable once the Realm closes, so it is copied
                    // out first.
                    family =
                        user.copyFromRealm(results)
                }
                user.close()
            }
            Optional(family)
        }
    }

    /**
     * The argument is matched against familyId. The result is an empty Optional when nothing
     * matches.
     */
    fun getFamilyOrder(createdTaskId: String?): Observable<Optional<FamilyOrder?>?> {
        return Observable.fromCallable{
            val user = getRealmInstance(configuration)
            var result: FamilyOrder? = null
            if (user != null) {
                val results =
                    user.where(FamilyOrder::class.java).equalTo("familyId", createdTaskId).findFirst()
                if (results != null) {
                    result =
                        user.copyFromRealm(results)
                }
                user.close()
            }
            Optional(result)
        }
    }

    // If the Realm file cannot be opened, it is removed and opened again.
    private fun getRealmInstance(config: RealmConfiguration): Realm? {
        var user: Realm?
        try {
            user = Realm.getInstance(config)
        } catch (e: RealmFileException) {
            // Deleting the file discards everything stored under this configuration before an
            // empty one is opened. A second RealmFileException from the retry is not caught.
            Realm.deleteRealm(config)
            user = Realm.getInstance(config)
        }
        return user
    }

    /**
     * Deletes the first member of the family whose id equals memberId, inside a single
     * transaction.
     */
    fun removeMemberFamily(familyId: String?, memberId: String) {
        val user = getRealmInstance(configuration)
        if (user != null) {
            val result =
                user.where(Family::class.java).equalTo("id", familyId).findFirst()
                        as? Family
            user.beginTransaction()
            if (result?.members != null)
                for (i in 0 until result.members.size) {
                    val member = result.members[i] as? MemberFamily
                    if (member?.id == memberId) {
                        member.deleteFromRealm()
                        // Deleting shrinks the managed list, so continuing the index loop would
                        // read past its new end.
                        break
                    }
                }
            // When no family matches, the empty transaction is still committed and the instance
            // closed before returning.
            if (result == null) {
                user.commitTransaction()
                user.close()
                return
            }
            user.copyToRealmOrUpdate(result)
            user.commitTransaction()
            user.close()
        }
    }

    /**
     * Replaces the first stored family, whatever its id, together with its members, by the given
     * family in one transaction. The store keeps a single family as long as it held at most one
     * before.
     */
    fun saveFamily(family: Family): Observable<Family?> {
        return Observable.fromCallable{
            val user = getRealmInstance(configuration)
            if (user != null) {
                val old =
                    user.where(Family::class.java).findFirst()
                            as? Family
                user.beginTransaction()
                if (old != null) {
                        old.members.deleteAllFromRealm()
                    old.deleteFromRealm()
                }
                user.copyToRealmOrUpdate(family)
                user.commitTransaction()
                user.close()
            }
            family
        }
    }

    /**
     * Hands value to addOrderList on the existing order for familyId, or on a new one, then saves
     * it. If no Realm is obtained, nothing is emitted and the stream never completes.
     */
    fun saveFamilyOrder(familyId: String, value: List<String>): Observable<List<String>> {
        return Observable.create<List<String>> { e ->
            val user = getRealmInstance(configuration)
            if (user != null) {
                var oldOrder = user.where(FamilyOrder::class.java).equalTo("familyId", familyId).findFirst()
                        as? FamilyOrder
                if (oldOrder == null) {
                    oldOrder = FamilyOrder().apply {
                       this.familyId = familyId
                    }
                }
                user.beginTransaction()
                oldOrder.addOrderList(value)
                user.copyToRealmOrUpdate(oldOrder)
                user.commitTransaction()
                e.onNext(value)
                e.onComplete()
                user.close()
            }
        }
    }

    fun saveMemberToFamily(familyId: String, member: MemberFamily): Observable<MemberFamily?> {
        return Observable.fromCallable{
            val user = getRealmInstance(configuration)
            if (user != null) {
                // The query runs after beginTransaction so that addMember works on a managed
                // object. If no family matches, the member is still emitted unchanged.
                user.beginTransaction()
                val result =
                    user.where(Family::class.java).equalTo("id", familyId).findFirst() as? Family
                result?.addMember(member)
                user.commitTransaction()
                user.close()
            }
            member
        }
    }

    /**
     * Keeps only the input members whose ids occur in the first stored family, which may differ
     * from the family looked up by familyId. It then replaces that family's member list with them.
     * If no family is stored at all, the input is returned unchanged.
     */
    fun saveOrderedMembersToFamily(
        familyId: String?,
        members: List<MemberFamily>
    ): Observable<List<MemberFamily>?> {
        return Observable.fromCallable{
            val result = mutableListOf<MemberFamily>()
            val user = getRealmInstance(configuration)
            if (user != null) {
                val family =
                user.where(Family::class.java).equalTo("id", familyId).findFirst() as? Family
                val allMembers = user.where(Family::class.java).findFirst() as? Family
                user.beginTransaction()
                if (allMembers == null) {
                    user.commitTransaction()
                    user.close()
                    return@fromCallable members
                }
                // The order follows the stored list, not the input. For example, stored [A, B, C]
                // with input [C, A] gives [A, C]. An input id that appears twice is added twice.
                allMembers.members.forEach {
                    members.forEach { m->
                        if(it.id == m.id){
                            result.add(m)
                        }
                    }
                }
                family?.let {
                    it.members.deleteAllFromRealm()
                    it.addMembers(result)
                }
                user.commitTransaction()
                user.close()
            }
            result
        }
    }

    /**
     * Inserts or overwrites the member by its primary key. This does not change which family lists
     * it.
     */
    fun updateMemberToFamily(member: MemberFamily): Observable<MemberFamily?> {
        return Observable.fromCallable{
            val user = getRealmInstance(configuration)
            if (user != null) {
                user.beginTransaction()
                user.copyToRealmOrUpdate(member)
                user.commitTransaction()
                user.close()
            }
            member
        }
    }

}
