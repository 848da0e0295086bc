/*
 * Shows one image from path with Glide, centre-cropped, and reports that path when tapped.
 */
package app.event.epoxy

import android.annotation.SuppressLint
import app.ui.base.BaseBindingFragment
import app.ui.binding.CarouselPhotoBinding
import com.bumptech.glide.Glide

/** One photo of the event's carousel (EventPhotosModel); aspectRatio holds the image's alpha. */
@SuppressLint("NonConstantResourceId")
abstract class CarouselFileItem : BaseBindingFragment<CarouselPhotoBinding>() {

    @JvmField
    var actionView: ((String) -> Unit)? = null

    @JvmField
    var path: String? = null

    @JvmField
    var aspectRatio: Float = 1f

    override fun bind(binding: CarouselPhotoBinding) {
        Glide.with(binding.imageCarousel).load(path).centerCrop().into(binding.imageCarousel)
        // The default of 1 keeps the image opaque; 0 would make it invisible.
        binding.imageCarousel.alpha = aspectRatio
        // A tap does nothing while path is null, since there is nothing to hand to actionView.
        binding.root.setOnClickListener { path?.let { actionView?.invoke(it) } }
    }
}
