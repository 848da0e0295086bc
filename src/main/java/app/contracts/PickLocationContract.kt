/*
 * Sends the typed text to the place search as the "place_query" extra and reads the chosen
 * PlaceResult back from the "place_data" parcelable extra.
 */
package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.evveria.app.ui.places.PlacesActivity
import com.evveria.app.ui.places.model.PlaceResult

/** Opens the place search with the current text; gives the picked place, or null. */
class PickLocationContract : ActivityResultContract<String, PlaceResult?>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, PlacesActivity::class.java).putExtra("place_query", input)

    /**
     * A cancel, or an OK result without that extra, yields null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PlaceResult? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra("place_data") else null
}

/**
 * The same class under a second name.
 */
typealias LocationPickContract = PickLocationContract
