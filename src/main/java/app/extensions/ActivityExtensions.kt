package app.extensions

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar

/**
 * Returns the pixel/dpi density and dimension information of the phone.
 */
fun Activity.getDisplayMetrics(): DisplayMetrics {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics
}

/**
 * Hides the soft keyboard showing on the screen
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view, the token comes from a new detached View, whose window token is null.
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}

fun Activity.showSnackbar(message: String?) {
    // A null message shows nothing.
    message?.let {
        // Anchored to the activity's content root.
        Snackbar.make(findViewById<View>(android.R.id.content)!!,
            it, Snackbar.LENGTH_SHORT).show()
    }
}
