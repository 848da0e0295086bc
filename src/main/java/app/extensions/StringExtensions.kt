/*
 * String helpers: HTML parsing that picks the flag-taking API on Android N and later, and a
 * fallback for null or empty strings.
 */
package app.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.fromHtmlCompat(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(this)
    }
}

fun String?.orDefault(default: String): String =
    if (this.isNullOrEmpty()) default else this
