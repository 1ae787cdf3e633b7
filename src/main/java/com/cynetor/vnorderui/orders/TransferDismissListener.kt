/*
 * Prepares the modifier sheet for an item. When the item has modifier groups, it registers a chip
 * holder and rebuilds each group's modifiers from its item group, with default items preselected.
 * It then binds the fragment's adapter to the list and stretches the bottom sheet to full height.
 * Without groups, it hides the modifier list instead. In both cases the menu view model then loads
 * the item.
 */
package com.cynetor.vnorderui.orders

import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.cynetor.vncoreui.ui.BottomSheetListView
import com.cynetor.vnorderui.stands.ModifierChipHolder
import com.cynetor.vnorderui.stands.StandsViewModel3
import app.menu.model.Modifier
import app.resources.ResourceIds

class TransferDismissListener(private val parent: DismissDialogListener) {

    fun run() {
        val item = parent.item
        // Throws when the item or its modifier groups are null.
        val modifierGroups = item?.modifierGroups!!

        if (modifierGroups.isNotEmpty()) {
            val fragment = parent.fragment
            val viewModel = fragment.viewModel
            val standsViewModel: StandsViewModel3 = fragment.stands
            // Both the fragment manager and the activity must be attached, or these lines throw.
            val fragmentManager = fragment.fragmentManager!!
            val activity = fragment.activity!!
            val chipHolder = ModifierChipHolder(
                fragment,
                modifierGroups,
                viewModel,
                standsViewModel,
                fragmentManager,
                activity
            )

            fragment.addModifierChipHolder(chipHolder)
            for ((_, group) in modifierGroups.withIndex()) {
                val itemGroup = group.itemGroup
                val items = itemGroup?.items

                // Replaces any earlier modifiers, so selections made before this call are lost.
                group.modifiers = arrayListOf()
                if (items != null) {
                    for ((_, modifier) in items.withIndex()) {
                        val newModifier = Modifier(modifier.id, group.id, 1, false)
                        if (itemGroup?.defaultIds != null) {
                            // Items listed as defaults of the group start out selected
                            val isDefault: Boolean =
                                itemGroup.defaultIds?.contains(modifier.id)!!
                            if (isDefault) {
                                newModifier.selected = true
                            }
                        }

                        group.modifiers?.add(newModifier)
                    }
                }
            }

            val modifierListView =
                parent.view.findViewById<BottomSheetListView>(ResourceIds.modifierListView)
            modifierListView.adapter = parent.fragment.getModifierAdapter()
            val dialog = parent.fragment.getDialog()
            var bottomSheetDialog: View? = null
            // The sheet container is looked up only when the fragment has a dialog. With no dialog
            // or no sheet, the height stays as it was.
            if (dialog != null) {
                bottomSheetDialog =
                    dialog.findViewById(R.id.design_bottom_sheet)
            }
            val bottomSheet = bottomSheetDialog
            if (bottomSheet != null) {
                val params = bottomSheet.layoutParams
                if (params != null) {
                    // Makes the bottom sheet as tall as its parent.
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        } else {
            val modifierListView =
                parent.view.findViewById<BottomSheetListView>(ResourceIds.modifierListView)
            // With no modifier groups, the list is hidden rather than shown empty.
            modifierListView.visibility = View.GONE
        }

        // Runs after either branch.
        parent.fragment.menuViewModel.load(parent.item)
    }
}
