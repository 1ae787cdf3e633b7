package app.menu

import app.menu.model.Menu
import com.cynetor.vnorder.stands.service.MenuResponse

/**
 * This class is used to asynchronously get the menu items from API through service class
 *
 * @property repository The repository from which we need to get the items
 * @property menu The menu for which we need to get the items
 */
class FetchMenuItemsJob(private val repository: MenuRepository, private val menu: Menu) {
    /**
     * Returns null if the request or await throws; the exception's message is printed and not
     * rethrown.
     */
    suspend operator fun invoke(): MenuResponse? {
        var res: MenuResponse? = null
        try {

            // A null response skips the uuid step and is returned as null.
            res = repository.menuService.getMenuItems(menu).await() // get lists of all items
            res?.let {

                // Example: item "abc" with three variants gives "abc-0", "abc-1", "abc-2"; a null
                // item uuid gives "null-0".
                it.items?.forEach { item ->
                    // each variant gets an id made of its item's uuid and its position
                    item.variants?.forEachIndexed { i, variant ->
                        variant.uuid = java.lang.String.format("%s-%s", item.uuid, i)
                    }
                }
                return res
            }
            return res
        } catch (e: Exception) {
            println(e.message)
        }
        return res
    }
}
