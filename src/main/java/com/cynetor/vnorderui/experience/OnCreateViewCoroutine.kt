/*
 * Resolves the menu named by toMenuId, selects that menu's stand and fills the stand header. It
 * then loads the menu's content and event and refreshes the experience list. Results go back
 * through the two Ref holders, which the function writes so its caller can read the chosen menu
 * and stand afterwards. Loads are awaited in order on the calling dispatcher, and only view
 * updates switch to the main thread.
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

suspend fun ExperienceMenuFragment.OnCreateViewCoroutine(
    menu: Ref.ObjectRef<Menu?>,
    stand: Ref.ObjectRef<Stand?>,
    view: View
) {
    val categories = standsViewModel.loadMenus().await()
    menu.element = categories.find { it.menuId.equals(toMenuId) }
    if (menu.element == null) {
        // No menu matches the requested id: create one for it and load it
        Menu().also {
            // The cast throws if toMenuId is null or not a String.
            it.menuId = toMenuId as String
            viewModel.setMenuUuid(it.menuId)
            viewModel.refreshMenu(it).await()
        }
        // The fallback menu is whatever the view model holds after the refresh. If that is null,
        // the next line returns without touching the UI.
        menu.element = viewModel.getMenu()
    }
    val validMenu = menu.element ?: return
    standsViewModel.loadOrderStatus().await()
    val stands = standsViewModel.getStands()
    // `first` throws when no stand id equals the menu's standId in string form. If getStands
    // returns null, null is selected instead.
    standsViewModel.setSelectedStand(stands?.first { it.id == validMenu.standId.toString() })
    stand.element = standsViewModel.getSelectedStand()
    withContext(Dispatchers.Main) {
        val standNameTextView = view.findViewById<TextView>(AppResources.ResourceIds.standNameTextView)
        standNameTextView.text = stand.element?.name?.uppercase(Locale.getDefault())
        val pickUpTextView = requireView().findViewById<TextView>(AppResources.ResourceIds.pickUpTextView)
        pickUpTextView.text = validMenu.title
        Glide.with(view)
            .load(stand.element?.image?.url)
            .transform(ImageTransformation())
            .placeholder(AppResources.DrawableResources.stand_placeholder)
            .fitCenter()
            .into(view.findViewById<ImageView>(AppResources.ResourceIds.standImageView))
    }
    // The content refresh and the event choice happen after the header is shown, so the stand name
    // and image appear before the menu content has loaded.
    viewModel.refreshMenu(validMenu).await()
    standsViewModel.setSelectedMenu(validMenu)
    // Null events become an empty list and a null defaultEventId becomes an empty id before the
    // choice is made.
    viewModel.setEvent(getValidEvent(viewModel.getEvents() ?: emptyList(), defaultEventId ?: "", viewModel.getEvent()))
    try {
        withContext(Dispatchers.Main) {
            updateExperienceListForSelectedEvent(viewModel.getEvent())
            handleUIForMenuLoading()
            handleBottomSheetUI()
        }
    } catch (e: Exception) {
        // Only failures in this last UI block are logged; earlier ones reach the caller.
        Log.e("ExperienceMenuFragment", "Invalid state", e)
    }
}
