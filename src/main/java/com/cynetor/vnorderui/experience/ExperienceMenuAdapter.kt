package com.cynetor.vnorderui.experience

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.cynetor.vncore.CyneTor
import com.cynetor.vncoreui.ui.BaseViewHolder
import com.cynetor.vnorderui.experience.MenuViewModel
import hooks.AnalyticsInterface
import app.menu.model.MenuItem
import app.menu.model.Variant
import app.resources.LayoutIds
import app.resources.ResourceIds

class ExperienceMenuAdapter(
    private val viewModel: MenuViewModel,
    private var delegate: Clickable,
    private val compactLayout: Boolean,
    private val fullWidth: Boolean
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Entries that are not MenuItem get this type, and onCreateViewHolder throws for it, so the
     * list may hold only MenuItem.
     */
    private val nonItemViewType = -1
    private val lastItemViewType = 1
    private val itemType = 0

    private var items: List<Any>? = null

    /**
     * Set before navigating, so further taps are ignored.
     */
    private var navigating = false
    /**
     * Read once, when the adapter is constructed.
     */
    private var listeners: List<AnalyticsInterface>? = CyneTor.instance.analytics

    fun setItems(items: List<Any>?) {
        this.items = items
        // There is no diffing, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val list = items
        return if (list != null) {
            list.size
        } else 0
    }

    override fun getItemViewType(position: Int): Int {
        val list = items
        // A null list never reaches here, because getItemCount returns 0 for it.
        return if (list == null || list[position] !is MenuItem) {
            nonItemViewType
        } else {
            // The last row uses the layout without a separator.
            if (list.size - 1 == position) lastItemViewType else itemType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            itemType -> {
                listen(
                    ExperienceViewHolder(
                        LayoutInflater
                            .from(parent.context)
                            .inflate(
                                LayoutIds.item_experience_menu,
                                parent,
                                false
                            ),
                        this.compactLayout,
                        this.fullWidth
                    )
                ) { position, _ -> onItemClicked(parent, position) }
            }
            lastItemViewType -> {
                listen(
                    ExperienceViewHolder(
                        LayoutInflater
                            .from(parent.context)
                            .inflate(
                                LayoutIds.item_experience_menu_no_separator,
                                parent,
                                false
                            ),
                        this.compactLayout,
                        this.fullWidth
                    )
                ) { position, _ -> onItemClicked(parent, position) }
            }
            else -> throw NullPointerException()
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        // Nothing is bound while the list is null.
        val items = items ?: return
        when (holder.itemViewType) {
            itemType, lastItemViewType -> (holder as ExperienceViewHolder).bind(
                holder,
                position,
                items,
                viewModel,
                null,
                holder.itemView.context
            )
        }
    }

    /*
        Sets a click listener on the holder's item view that forwards clicks to the given event.
     */
    fun <T : RecyclerView.ViewHolder> listen(
        holder: T,
        event: (position: Int, type: Int) -> Unit
    ): T {
        holder.itemView.setOnClickListener(ViewHolderClickListener(holder, event))
        return holder
    }

    /*
        Opens the details of the clicked item if the adapter is clickable, no navigation is
        in progress and the menu is visible and either available or preorderable.
     */
    private fun onItemClicked(
        view: ViewGroup,
        index: Int
    ) {
        val menu = viewModel.getMenu()
        // The delegate is checked first; a tap during navigation is then dropped.
        if (!delegate.isClickable()) {
            return
        } else if (navigating) {
            return
        }

        // A null menu throws a NullPointerException instead of ignoring the click.
        if (menu?.isVisible() ?: throw NullPointerException()) {
            if ((menu?.isAvailable() ?: throw NullPointerException()) ||
                (menu?.isPreorderable() ?: throw NullPointerException())
            ) {
                navigating = true
                // Only item rows get this listener, so the entry casts as MenuItem while the list
                // is unchanged.
                val entry = items?.get(index) as MenuItem
                // The view model is updated before the navigate call.
                viewModel.setCategory(entry)
                dispatchItemEvent(entry)
                Navigation
                    .findNavController(view)
                    .navigate(
                        ResourceIds
                            .action_experiencemenu_to_experiencedetails,
                        bundleOf(
                            "showBackButton" to true
                        )
                    )
                CyneTor.instance.coreNavigation?.onExperienceOpened()
            }
        }
    }

    /**
     * Reports the selected item to every registered analytics listener.
     *
     * @param item     The selected item
     */
    private fun dispatchItemEvent(item: MenuItem) {
        // Find the option that matches the item
        val option: Variant? = viewModel.findMatchingOption(item)
        // An empty description is reported when no option matches.
        val description = option?.description ?: ""

        // check if any analytics callbacks available
        listeners?.run {
            forEach {
                // With at least one listener, a null name or a missing price throws a
                // NullPointerException before navigation; a missing option skips the report.
                it.trackItem(
                    item.uuid,
                    item.name ?: throw NullPointerException(),
                    "",
                    description,
                    (option ?: return).price ?: throw NullPointerException()
                )
            }
        }
    }
}
