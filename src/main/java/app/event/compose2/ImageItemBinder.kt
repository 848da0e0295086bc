/*
 * Loads an attached file, a URI string or both into the carousel image, with 2-pixel rounded
 * corners, a centre crop, an error-icon placeholder and no disk cache. The delete button passes
 * the same values to their delete callbacks.
 */
package app.event.compose2

import android.net.Uri
import android.view.View
import app.ui.base.BaseBindingFragment
import app.ui.binding.ComposeCarouselBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.muehlemann.evveria.app.R
import com.evveria.app.data.event.model.File

abstract class ImageItemBinder : BaseBindingFragment<ComposeCarouselBinding>() {
    lateinit var actionDeleteAttach: (File) -> Unit
    var file: File? = null

    var uri: String? = null
    lateinit var actionDelete: (String) -> Unit
    private val imageTransform: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(2))


    /**
     * Each callback runs only when its value is non-null, so a row holding both a file and a URI
     * calls both.
     */
    private fun handleClick(view: View) {
        file?.let(actionDeleteAttach)
        uri?.let(actionDelete)
    }

    override fun bind(binding: ComposeCarouselBinding) = binding.bindViews()

    private fun ComposeCarouselBinding.bindViews() {
        file?.let {
            Glide.with(root.context).load(it.file)
                .apply(imageTransform.placeholder(R.drawable.ic_error_white_24dp).centerCrop())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(imageCarousel)
        }
        // When file and uri are both set, both loads target the same imageCarousel, the file first
        // and then the URI.
        uri?.let {
            Glide.with(root.context).load(Uri.parse(it))
                .apply(imageTransform.placeholder(R.drawable.ic_error_white_24dp).centerCrop())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(imageCarousel)
        }
        buttonCarouselDelete.setOnClickListener(::handleClick)
    }
}
