/*
 * Loads the data a deep link needs and then navigates on. It reloads the menu named by the
 * fragment's arguments, loads the stands, and picks the stand, event and menu item that match the
 * arguments. An exception from either phase is kept instead of thrown, and is then passed to the
 * fragment's handleBaseException.
 */
package com.cynetor.vnorderui.experience.details

import app.menu.model.Menu

internal class LoadDataContinuation(val fragment: ExperienceDetailDeepLinkFragment) :
    suspend () -> Unit {

    override suspend fun invoke() {
        var exception: Exception? = null
        try {
            // Fake some data so we can fetch the stands
            val menu = Menu()
            menu.uuid = fragment.args.menuUuid
            fragment.standViewModel.menuUuid = fragment.args.menuUuid
            fragment.standViewModel.reloadMenu(menu = menu).await()
        } catch (ex: Exception) {
            exception = ex // we want to handle this exception flow gracefully to show appropriate error screen.
        }

        // The second phase runs only when the menu reload succeeded, because stands are matched
        // against the reloaded menu's standUuid.
        if (exception == null) {
            try {
                val menu =
                    fragment.standViewModel.menu ?: throw IllegalArgumentException("Current menu is null")
                fragment.standsViewModel.stands = fragment.standsViewModel.loadStands().await()
                // When the stand list is loaded but has no stand with the menu's standUuid, first
                // throws, and the catch below handles that like any other failure.
                fragment.standsViewModel.selectedStand = fragment.standsViewModel.stands?.first { it.id == menu.standUuid }
                fragment.standsViewModel.selectedMenu = menu
                val event = fragment.standViewModel.events?.firstOrNull { _event -> _event.id == fragment.args.eventId }
                fragment.standViewModel.event = event
                val menuItem = fragment.standViewModel.menuItems?.firstOrNull { _variant ->
                    _variant.variants?.any { it.uuid == fragment.args.variantId } == true
                }
                fragment.standViewModel.setMenuItem(menuItem)

                // A missing event or menu item does not stop navigation; only missing sections or
                // promotions do.
                if (fragment.standViewModel.sections == null || fragment.standViewModel.promotions == null) {
                    throw IllegalArgumentException("Invalid arguments for deep link")
                }
                LoadDataNavigationContinuation(this).invoke()
            } catch (ex: Exception) {
                exception = ex
            }
        }

        // Both non-null branches make the same handleBaseException call.
        when (exception) {
            null -> {
            } // continue

            is IllegalStateException -> {
                fragment.handleBaseException(exception)
            }

            is Exception -> {
                fragment.handleBaseException(exception)
            }
        }
    }
}
