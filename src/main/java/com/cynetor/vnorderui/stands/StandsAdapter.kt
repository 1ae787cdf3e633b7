/*
 * Rows come from menus alone, and stands only supply names. The two are matched by the menu's
 * standUuid, so updating stands changes row text but never the row count. Each setter redraws the
 * whole list. A tap goes to a handler built with the parent that the adapter saw when it last
 * created a row.
 */
package com.cynetor.vnorderui.stands

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.model.Menu
import app.menu.model.Stand
import app.resources.LayoutIds
import app.resources.ResourceIds

/**
 * The stands list: one row a menu (a stand may serve several), with the menu's name over its
 * stand's name. A tap hands the row to [StandSelectionHandler].
 */
class StandsAdapter(
    private val context: Context,
    val standsViewModel: StandsViewModel
) : RecyclerView.Adapter<StandsAdapter.StandViewHolder>() {

    var menus: List<Menu>? = null
        private set
    var stands: List<Stand>? = null
        private set
    /**
     * Stays null until the first row is created, and until then onItemClick does nothing.
     */
    private var parent: ViewGroup? = null

    fun updateStands(stands: List<Stand>?) {
        this.stands = stands
        notifyDataSetChanged()
    }

    fun updateMenus(menus: List<Menu>?) {
        this.menus = menus
        notifyDataSetChanged()
    }

    fun onItemClick(position: Int) {
        // The handler is built anew on each tap and invoked with the row's position and 0.
        parent?.let { StandSelectionHandler(this, it)(position, 0) }
    }

    override fun getItemCount() = menus?.size ?: 0

    /**
     * Null menus or a null uuid give NO_ID.
     */
    override fun getItemId(position: Int) = menus?.get(position)?.uuid?.hashCode()?.toLong() ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandViewHolder {
        this.parent = parent
        return StandViewHolder(LayoutInflater.from(context).inflate(LayoutIds.item_stand, parent, false))
    }

    override fun onBindViewHolder(holder: StandViewHolder, position: Int) {
        // If menus is null, the holder keeps its old text and listener.
        val menu = menus?.get(position) ?: return
        val stand = stands?.firstOrNull { it.uuid == menu.standUuid }
        // A menu with no name takes its stand's name. If no stand matches, both texts are null.
        holder.name.text = menu.name ?: stand?.name
        holder.standName.text = stand?.name
        // The position is read when the tap happens, not when the row is bound, so it follows rows
        // that have moved since.
        holder.itemView.setOnClickListener { onItemClick(holder.adapterPosition) }
    }

    class StandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! means the item_stand layout must hold both ids, or creating the row throws.
         */
        val name: TextView = view.findViewById(ResourceIds.standNameTextView)!!
        val standName: TextView = view.findViewById(ResourceIds.sectionTextView)!!
    }
}
