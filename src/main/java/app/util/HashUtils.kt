/*
 * Hashes a string's bytes with MD5 into 32 lowercase hex characters, returning an empty string on
 * any exception.
 */
package app.util

import java.security.MessageDigest
import java.util.Locale

class HashUtils {
    companion object {
        fun md5Hex(hashPhone: String): String {
            return try {
                val md = MessageDigest.getInstance("md5")
                val digest = md.digest(hashPhone.toByteArray())
                val sb = StringBuilder()
                for (b in digest) {
                    // Each signed byte becomes two hex digits; for example, -1 gives FF.
                    sb.append(String.format("%02X", b))
                }
                sb.toString().lowercase(Locale.getDefault())
            } catch (e: Exception) {
                ""
            }
        }
    }
}
