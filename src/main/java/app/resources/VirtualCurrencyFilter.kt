/*
 * Keeps the allowed product order types and routes deep links to a fixed pair of handlers.
 * loadAllowedProductTypes registers this object with CyneTor, then rebuilds the list from the
 * config's section items, matching each one case-insensitively against the FOOD, MERCHANDISE and
 * EXPERIENCE values. Deep links go to the first handler, in insertion order, that accepts the URI.
 */
package app.resources

import deeplink.DeepLinkable
import order.OrderType
import android.net.Uri
import android.view.View
import handlers.FirstHandler
import handlers.SecondHandler
import com.cynetor.vncore.CyneTor
import java.util.Locale

object VirtualCurrencyFilter : DeepLinkable {

    /**
     * Default of all three types until loadAllowedProductTypes replaces it.
     */
    var allowedProductTypes = listOf(
        OrderType.EXPERIENCE,
        OrderType.FOOD,
        OrderType.MERCHANDISE
    )

    private val handlers = setOf<DeepLinkable>(
        FirstHandler(),
        SecondHandler()
    )

    fun loadAllowedProductTypes() {
        CyneTor.instance.registerDeepLinkable(this)
        val allowedProductTypes = mutableListOf<OrderType>()

        // With no config or no items, the list ends up empty.
        CyneTor.instance.config?.let { config ->
            config.section?.items?.forEach { item ->
                val filtered: OrderType? = item
                    .lowercase(Locale.getDefault())
                    .let { sectionItem ->
                        when {
                            sectionItem == OrderType.FOOD.value.lowercase(Locale.getDefault()) -> {
                                OrderType.FOOD
                            }
                            sectionItem == OrderType.MERCHANDISE.value.lowercase(Locale.getDefault()) -> {
                                OrderType.MERCHANDISE
                            }
                            sectionItem == OrderType.EXPERIENCE.value.lowercase(Locale.getDefault()) -> {
                                OrderType.EXPERIENCE
                            }
                            else -> null
                        }
                    }

                // Unmatched items are dropped, and repeated items are added again.
                filtered?.let { allowedProductTypes.add(it) }
            }
        }

        // Swapped in only after the loop, so readers never see a partly built list.
        this.allowedProductTypes = allowedProductTypes
    }

    override fun canHandle(uri: Uri): Boolean = handlers.any { it.canHandle(uri) }

    override fun handle(view: View, uri: Uri) {
        // A URI no handler accepts is ignored.
        handlers.find { it.canHandle(uri) }?.handle(view, uri)
    }
}
