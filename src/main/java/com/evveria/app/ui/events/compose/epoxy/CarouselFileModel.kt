/*
 * Shows one carousel image loaded from the path string, plus a delete button that passes that same
 * path back through listenerDelete. Both fields are lateinit, so path must be set before bind and
 * the listener before the first delete tap.
 */
package com.evveria.app.ui.events.compose.epoxy

import android.net.Uri
import android.util.Log
import android.view.View
import app.ui.base.BaseBindingFragment
import app.ui.binding.ComposeCarouselBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.muehlemann.evveria.app.R

abstract class CarouselFileModel() : BaseBindingFragment<ComposeCarouselBinding>() {
    lateinit var listenerDelete: (String) -> Unit
    @set:JvmName("assignPath")
    lateinit var path: String

    /**
     * Built once per model instance; RoundedCorners(2) rounds the bitmap corners with a radius of
     * 2 pixels.
     */
    private val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(2))

    override fun bind(binding: ComposeCarouselBinding) {

        binding.buttonCarouselDelete.setOnClickListener{onDeleteClick(this@CarouselFileModel, it)}

        // set image and load
        Log.d("file", "CarouseFileModel $path")
        // The path is parsed as a Uri and the header drawable shows while the image loads. The
        // disk cache is switched off, so each bind reads the image from its source again.
        Glide.with(binding.root.context).load(Uri.parse(path))
                .apply(requestOptions.placeholder(R.drawable.header).centerCrop())
                .apply(RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                .into(binding.imageCarousel)
    }

    private fun onDeleteClick(model: CarouselFileModel, view: View) {
        model.listenerDelete(model.path)
    }
}
