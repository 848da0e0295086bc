/*
 * Finds the AppCompat SearchView's search plate by id and paints its background white; nothing
 * happens if it is absent.
 */
package app.extensions

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.SearchView

fun SearchView.setSearchPlateWhite(color: Int) {
    val searchPlate = findViewById<View>(androidx.appcompat.R.id.search_plate)
    searchPlate?.setBackgroundColor(Color.WHITE)
}
