/*
 * Contract that delegates to GetMultipleContents: the MIME type input goes through unchanged, and
 * the returned content Uris come back as strings.
 */
package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks one or more files of the given MIME type (the image picker asks for images) and gives their content URIs
 * as strings.
 */
class GetImageContents : ActivityResultContract<String, List<String>>() {

    private val contents = ActivityResultContracts.GetMultipleContents()

    override fun createIntent(context: Context, input: String): Intent = contents.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): List<String> =
        contents.parseResult(resultCode, intent).map { it.toString() }
}
