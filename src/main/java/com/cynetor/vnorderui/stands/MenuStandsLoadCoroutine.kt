package com.cynetor.vnorderui.stands

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.menu.model.Menu
import app.menu.model.Stand

/**
 * Results are written back through the Ref holders, so the caller sees the resolved menu and stand
 * once invoke returns.
 */
internal class MenuStandsLoadCoroutine(
    private val fragment: MenuFragment,
    private val menu: Ref.ObjectRef<Menu?>,
    private val stand: Ref.ObjectRef<Stand?>,
    private val view: View?
) {
    constructor(fragment: MenuFragment, menu: Menu?, view: View?) :
        this(fragment, Ref.ObjectRef<Menu?>().also { it.element = menu }, Ref.ObjectRef(), view)

    suspend operator fun invoke() {

        val menuUUID = fragment.menuUUID
        // Stands are reloaded only when a menu UUID is set and differs from the held menu.
        // Otherwise the held menu is kept, or it is resolved from the launch source.
        if (menuUUID != null && menuUUID != menu.element?.uuid) {

            // Only reload if we actually have to
            val loadResult = fragment.standsViewModel.loadStands().await()
            Log.d("MenuFragment", "Reload stands result: $loadResult")

            // Find the menu matching the menu UUID
            val categories = fragment.standsViewModel.menus
            // If no category matches, the menu becomes null and every load step below is skipped.
            val categoryCheck = categories?.find { it.uuid == menuUUID }
            menu.element = categoryCheck

            // Set the selected category in the view model
            fragment.standsViewModel.selectedMenu = menu.element

            // Find a stand associated with this category
            stand.element = fragment.standsViewModel.stands?.find { it.uuid == menu.element?.standUuid }
            fragment.standsViewModel.selectedStand = stand.element

        } else {
            // If we have a launch source we must attempt to load the categories
            // regardless
            fragment.launchSource?.takeIf { it.isNotEmpty() }?.also {

                val categories = fragment.standsViewModel.loadMenus().await()
                menu.element = categories.find { c -> c.uuid == it }

                // Generate a dummy category if we cannot find it...
                if (menu.element == null) {
                    // When the launch source matches no category, a Menu carrying only that UUID
                    // is built so the menu view model can load it by id.
                    menu.element = Menu().also { m ->
                        m.uuid = it.toString()
                    }

                    // Load the dummy menu into the menu view model
                    fragment.menuViewModel.selectMenu(menu.element!!.uuid)
                    fragment.menuViewModel.loadMenu(menu.element!!).await()
                    // The menu loaded by the menu view model replaces the bare one built above.
                    menu.element = fragment.menuViewModel.menu
                }
            }
        }

        // Clear out the anchor menu items
        fragment.menuViewModel.menuItems = null
        // These are cleared before loading so items from a previously shown menu are not kept.
        fragment.menuViewModel.anchorItems = null

        menu.element?.also {
            // Load the menu items
            fragment.menuViewModel.loadMenuItems(it, null).await()

            // Reload the stands
            fragment.standsViewModel.loadStands().await()

            // Grab the stand for this category
            fragment.standsViewModel.selectedStand = fragment.standsViewModel.stands?.find { s ->
                s.uuid == it.standUuid.toString()
            }
            stand.element = fragment.standsViewModel.selectedStand

            // Update image view
            withContext(Dispatchers.Main) {
                // Only the view work runs on the main dispatcher; the rest stays on the caller's
                // context.
                StandImageLoader(view!!, stand, fragment)()
            }

            // Load the category to the menu view model
            fragment.menuViewModel.loadMenu(it).await()

            // Select this category
            fragment.standsViewModel.selectedMenu = it

            // Start refresh task
            try {
                // Only the refresh task start is guarded. If it fails, the error is logged and the
                // menu stays selected.
                withContext(Dispatchers.Main) {
                    MenuRefreshTask(fragment).run()
                }
            } catch (e: Exception) {
                // Don't crash the system if this fails
                Log.e("MenuFragment", "Invalid state", e)
            }
        }
    }
}
