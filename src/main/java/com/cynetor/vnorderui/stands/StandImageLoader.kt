package com.cynetor.vnorderui.stands

import android.view.View
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import app.menu.model.Stand
import app.resources.DrawableResources
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ImageTransformation

/**
 * Loads the active stand's detail image into the fragment's
 * stand-image view using Glide with the shared
 * [DrawableResources.stand_placeholder] placeholder drawable.
 */
internal class StandImageLoader(
    private val view: View,
    private val stand: Ref.ObjectRef<Stand?>,
    private val fragment: MenuFragment,
) {
    /** Loads the stand-detail image into the fragment's stand-image view and returns Glide's target. */
    operator fun invoke(): Any {
        // A missing stand or missing detail image gives a null URL, and Glide then shows the
        // placeholder.
        val imageUrl = stand.element?.image?.detail
        // The request is tied to the view's lifecycle.
        return Glide.with(view)
            .load(imageUrl)
            .transform(ImageTransformation())
            .placeholder(DrawableResources.stand_placeholder)
            .fitCenter()
            .into(fragment.binding.standImageView)
    }
}
