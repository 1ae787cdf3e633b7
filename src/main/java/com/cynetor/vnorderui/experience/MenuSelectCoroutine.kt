/*
 * Reloads the view model for the menu held in the menu reference and settles the chosen event
 * against that menu's events. It then updates the UI on the main thread: the pick-up line, the
 * experience list, the bottom sheet and the stand header (name and image). Only the UI block is
 * guarded, so failures while loading reach the caller.
 */
package com.cynetor.vnorderui.experience

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import image.ImageTransformation
import app.menu.model.Menu
import app.menu.model.Stand
import resources.AppResources
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExperienceMenuFragment.MenuSelectCoroutine(
    menu: Ref.ObjectRef<Menu?>,
    view: View,
    stand: Ref.ObjectRef<Stand?>
) {
    // The menu reference must hold a menu here, because `!!` throws otherwise. Awaiting the
    // refresh first means the events read on the next line belong to this menu.
    viewModel.refreshMenu(menu.element!!).await()
    // An event picked on another menu gives way to this menu's (or none).
    viewModel.setEvent(getValidEvent(viewModel.getEvents() ?: emptyList(), defaultEventId ?: "", viewModel.getEvent()))
    try {
        withContext(Dispatchers.Main) {
            // This reads the fragment's own view, which may be absent, so the calls are null-safe.
            // The stand header below uses the view passed in instead.
            val pickUpTextView = this@MenuSelectCoroutine.view?.findViewById<TextView>(AppResources.ResourceIds.pickUpTextView)
            pickUpTextView?.text = standsViewModel.getSelectedMenu()?.subtitle
            updateExperienceListForSelectedEvent(viewModel.getEvent())
            handleUIForMenuLoading()
            handleBottomSheetUI()
            val standNameTextView = view.findViewById<TextView>(AppResources.ResourceIds.standNameTextView)
            standNameTextView?.text = stand.element?.name?.uppercase(Locale.getDefault())
            Glide.with(view)
                .load(stand.element?.image?.url)
                .transform(ImageTransformation())
                .placeholder(AppResources.DrawableResources.stand_placeholder)
                .fitCenter()
                .into(view.findViewById<ImageView>(AppResources.ResourceIds.standImageView))
        }
    } catch (e: Exception) {
        // Anything thrown while updating the UI is logged and swallowed, so the coroutine still
        // ends normally.
        Log.e("ExperienceMenuFragment", "Invalid state", e)
    }
}
