/*
 * Glide image loading into an ImageView, with a drawable resource used when no URL is given.
 */
package app.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadImageWithFallback(imageUrl: String?, @DrawableRes fallbackRes: Int, option: RequestOptions) {
    val result = imageUrl?.let {
        Glide.with(context).load(it).apply(option).into(this)
    }

    // result is null only when imageUrl was null, so the fallback drawable is loaded instead.
    result ?: Glide.with(context).load(fallbackRes).apply(option).into(this)

}

fun ImageView.loadImageUrl(url: String, option: RequestOptions) {
    Glide.with(context).load(url).apply(option).into(this)
}
