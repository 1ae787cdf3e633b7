package com.cynetor.vnorderui.stands

/**
 * Rebuilds the menu adapter, chip categories, and back-button /
 * add-to-cart visibility from the shared view model.
 */
internal class MenuRefreshTask(
    private val fragment: MenuFragment,
) {
    /** Runs the refresh. */
    fun run() {
        val viewModel = fragment.viewModel
        // Adapter and chips read the same view-model lists, so chip categories match the rendered
        // items.
        fragment.setupItemsAdapter(
            viewModel.categoriesForStand,
            viewModel.itemsForStand,
            fragment.binding.menuRecyclerView
        )
        fragment.renderChipCategories(
            viewModel.categoriesForStand,
            viewModel.itemsForStand,
            fragment.binding.menuRecyclerView
        )
        fragment.handleUIForMenuLoading()
        fragment.handleBottomSheetUI()
        // The delegate refresh runs only when a delegate is attached.
        if (fragment.addToCartDelegate != null) {
            fragment.addToCartDelegate?.notifyDataSetChanged()
        }
    }
}
