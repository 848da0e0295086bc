/*
 * Holds the request code, call id and optional Intent of one outstanding call, and the companion
 * keeps a single process-wide current instance. Every accessor and clearIfCurrent first returns a
 * default (0, null or false) when CrashShieldHandler.d(this) is true. Any throwable is passed to
 * CrashShieldHandler.b, and the same default is returned. takePendingCall hands out the current
 * call only when both id and request code match, and clears the slot so the call can be taken
 * once.
 */
package app.call.pending

import android.content.Intent
import java.util.UUID

class PendingCall @JvmOverloads constructor(
    requestCode: Int,
    callId: UUID = UUID.randomUUID()
) {
    // Accessors are guarded: once this object is marked as crashing they return defaults.
    val requestCode: Int = requestCode
        get() {
            if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.d(this)) return 0
            return try {
                field
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.CrashShieldHandler.b(e, this)
                0
            }
        }

    /**
     * Nullable only because the guarded paths return null. The constructor always stores a
     * non-null id.
     */
    val callId: UUID? = callId
        get() {
            if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.d(this)) return null
            return try {
                field
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.CrashShieldHandler.b(e, this)
                null
            }
        }

    var intent: Intent? = null
        get() {
            if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.d(this)) return null
            return try {
                field
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.CrashShieldHandler.b(e, this)
                null
            }
        }
        set(value) {
            if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.d(this)) return
            try {
                field = value
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.CrashShieldHandler.b(e, this)
            }
        }

    // Makes this the current pending call; returns true if another one was already set.
    fun clearIfCurrent(): Boolean {
        if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.d(this)) return false
        return try {
            clearCurrent(this)
        } catch (e: Throwable) {
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.b(e, this)
            false
        }
    }

    companion object {
        /**
         * One slot for the whole process; storing a call replaces whatever was there.
         */
        private var current: PendingCall? = null

        // Replaces the current pending call and reports whether one was set before.
        @Synchronized
        private fun clearCurrent(pendingCall: PendingCall?): Boolean {
            val previous = getCurrent()
            current = pendingCall
            // With a call already stored, setting a new one returns true; with an empty slot it
            // returns false.
            return previous != null
        }

        @Synchronized
        fun takePendingCall(callId: UUID, requestCode: Int): PendingCall? {
            val pendingCall = getCurrent()
            // The id must match first. A guarded instance reports a null callId, so it never
            // matches.
            if (pendingCall != null && pendingCall.callId == callId && pendingCall.requestCode == requestCode) {
                // Emptying the slot means a second take with the same id and code returns null.
                clearCurrent(null)
                return pendingCall
            } else {
                return null
            }
        }

        fun getCurrent(): PendingCall? {
            return current
        }
    }
}
