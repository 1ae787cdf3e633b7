/*
 * Shows a bottom-sheet dialog where the user sets a quantity and modifiers for the menu item held
 * in MenuViewModel.category, then adds it to the cart. onCreateView hands the activity-scoped
 * MenuViewModel to the fragment-scoped AddToCartViewModel before binding the layout to it.
 * onViewCreated registers the fragment as the menu delegate's AddToCartDelegate, fills the header
 * texts and attaches a ModifiersAdapter; the delegate registration is cleared again in onDismiss.
 * Button clicks route to the view model or to the add flow, which ends in updateAddToCart tracking
 * each unit and dismissing. The cart in AppState decides whether the menu delegate is asked to
 * refresh.
 */
package com.cynetor.vnorderui.orders

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.protocol.AnalyticsInterface
import com.cynetor.vncoreui.ui.BottomSheetListView
import com.cynetor.vncoreui.ui.ErrorDialogFragment
import com.cynetor.vnorder.AppState
import com.cynetor.vnorder.stands.model.Item
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.stands.MenuDelegate
import com.cynetor.vnorderui.stands.MenuItemDelegate
import com.cynetor.vnorderui.stands.MenuViewModel
import com.cynetor.vnorderui.stands.ModifiersAdapter
import com.cynetor.vnorderui.stands.StandsViewModel
import app.binding.AddToCartBottomSheetBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import snackbar.SnackbarHelper
import java.text.NumberFormat
import java.util.Locale

class AddToCartFragment: BottomSheetDialogFragment(), View.OnClickListener, AddToCartDelegate {

    public var delegate: MenuDelegate? = null
    public var menuItemDelegate: MenuItemDelegate? = null
    public var adapter: ModifiersAdapter? = null

    internal val viewModel: AddToCartViewModel by viewModels()
    internal val standsViewModel: StandsViewModel by activityViewModels()
    private val menuViewModel: MenuViewModel by activityViewModels()

    /**
     * Exposed through getIsPickerShowing and set only via updateIsPickerShowing.
     */
    private var isPickerShowing = false
    internal var errorSnackbar: Snackbar? = null

    private var analytics: List<AnalyticsInterface>? = CyneTor.analytics

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun getIsPickerShowing(): Boolean {
        return this.isPickerShowing
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // findViewById on the clicked button returns the button itself only when its id
            // matches, otherwise null, so only the branch for the tapped button can equal view.id.
            view?.findViewById<MaterialButton>(R.id.addToCartButton)?.id -> {
                addToCartTapped()
            }
            view?.findViewById<MaterialButton>(R.id.minusButton)?.id -> {
                viewModel.decrementQuantity()
            }
            view?.findViewById<MaterialButton>(R.id.plusButton)?.id -> {
                plusButtonTapped()
            }
            view?.findViewById<MaterialButton>(R.id.closeButton)?.id -> {
                closeTapped()
            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Forces the sheet to its expanded state once shown, so the whole form is visible instead
        // of only the peek height.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED

        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before binding, since the bound view model reads item data through the
        // MenuViewModel.
        viewModel.setMenuViewModel(menuViewModel)
        val binding: AddToCartBottomSheetBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_addtocart, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Fires on any dismissal, including the dismiss() calls in closeFragment and updateAddToCart,
     * so the delegate cleanup here runs on every close path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (AppState.cart != null) {
            if (AppState.cart?.items?.size!! > 0) {
                delegate?.refresh()
            }
        }

        menuItemDelegate?.onFinished()
        delegate?.onSeatChanged(null)

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Lets the menu delegate call back into this sheet until onDismiss replaces it with null.
        delegate?.onSeatChanged(this)

        view.findViewById<MaterialButton>(R.id.addToCartButton).setOnClickListener(this)
        view.findViewById<MaterialButton>(R.id.minusButton).setOnClickListener(this)
        view.findViewById<MaterialButton>(R.id.plusButton).setOnClickListener(this)
        view.findViewById<MaterialButton>(R.id.closeButton).setOnClickListener(this)

        val item = standsViewModel.selectedStand
        val category = standsViewModel.selectedMenu
        val menuCategory = menuViewModel.category

        viewModel.quantityLiveData.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(quantity: Int?) {
                val minusButton = view.findViewById<MaterialButton>(R.id.minusButton)

                // Hides the minus button at quantity 1, so the user cannot step below one unit.
                if (quantity == 1) {
                    minusButton?.visibility = View.GONE
                } else {
                    minusButton?.visibility = View.VISIBLE
                }
            }
        })


        // Requires selectedMenu and the menu category to be set. setEnabled(true) marks the stand
        // message as shown, so it is not shown again while this fragment-scoped view model lives.
        if (category?.isOpen!! && !viewModel.isEnabled) {
            if (menuCategory?.isModifierRequired!! && !item?.message.isNullOrEmpty()) {
                val dialog = ErrorDialogFragment()
                dialog.setTitle(context?.resources?.getString(R.string.app_name))
                dialog.setMessage(item?.message)
                fragmentManager?.let {
                    dialog.show(it, dialog.tag)
                }
                viewModel.setEnabled(true)
            }
        }

        view.findViewById<TextView>(R.id.menuItemNameTextView).text = menuCategory?.name?.uppercase(Locale.getDefault())
        if (!menuCategory?.description.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.descriptionTextView).text = menuCategory?.description
        } else {
            view.findViewById<TextView>(R.id.descriptionTextView).visibility = View.GONE
        }

        // Prices are cents in US currency format, e.g. priceCents 1250 gives 12.5 and "$12.50"; a
        // missing price shows as "$0.00".
        val formatter = NumberFormat.getCurrencyInstance(Locale.US)
        val price = menuCategory?.priceCents ?: 0
        val displayPrice = formatter.format((price / 100.0))
        view.findViewById<TextView>(R.id.priceTextView).text = (String.format(getString(R.string.price_each), displayPrice))

        val maxAllowed = menuCategory?.maxAllowed
        // A null or zero maxAllowed means no limit, so the label is hidden.
        if (maxAllowed != null && maxAllowed > 0) {
            view.findViewById<TextView>(R.id.maxAllowedTextView).let {
                it.text = (String.format(getString(R.string.max_allowed), maxAllowed))
                it.visibility = View.VISIBLE
            }
        } else {
            view.findViewById<TextView>(R.id.maxAllowedTextView).visibility = View.GONE
        }

        GlobalScope.launch {

            // The header and adapter are set on the main thread; the headerViewsCount check keeps
            // a second header from being added to the same list.
            withContext(Dispatchers.Main) {
                val modifierHeaderView = layoutInflater.inflate(R.layout.list_view_modifier_header, null)
                view.findViewById<BottomSheetListView>(R.id.modifierListView).apply {
                    if (headerViewsCount == 0) {
                        addHeaderView(modifierHeaderView)
                    }
                    // The adapter is also stored in the field so notifyDataSetChanged can refresh
                    // the modifier rows later.
                    adapter = ModifiersAdapter(menuViewModel).also { this@AddToCartFragment.adapter = it }
                }
            }
        }

        // A null analytics list is treated as empty; each registered tracker gets the screen view.
        for (analytics in analytics ?: emptyList()) {
            analytics.trackScreenView(activity as Activity, "Add To Cart")
        }

    }

    override fun notifyDataSetChanged() {
        this.adapter?.notifyDataSetChanged()
    }

    override fun closeFragment() {
        // Resets the view model's quantity and ready count before dismissing, because the next
        // item opened in the sheet could otherwise start from these values.
        viewModel.quantityLiveData.value = 1
        viewModel.setReadyCount(0)
        dismiss()
    }

    override fun updateIsPickerShowing(to: Boolean) {
        this.isPickerShowing = to
    }
    override fun onErrorAtPosition(position: Int) {
        view?.findViewById<BottomSheetListView>(R.id.modifierListView)!!.setSelection(position)
    }

    private fun trackAddToCart(menuItem: Item, quantity: Long) {
        // The section is found by matching uuid against the item's categoryUuid; the category name
        // is then asserted non-null for the tracking call.
        val category = menuViewModel.sections?.firstOrNull { it.uuid == menuItem.categoryUuid }

        // A missing first variant tracks as "", a variant without a name fails
        val variantName = menuItem.variants?.firstOrNull()?.let { it.name!! } ?: ""

        for (analytics in analytics ?: emptyList()) {
            // Price is sent in currency units, e.g. priceCents 499 is sent as 4.99.
            analytics.trackAddToCart(
                menuItem.id,
                menuItem.name!!,
                category?.name!!,
                variantName,
                menuItem.priceCents!! / 100.0,
                quantity
            )
        }
    }

    private fun addToCartTapped() {
        // The add work runs in a coroutine outside the fragment's lifecycle.
        GlobalScope.launch {
            addToCartTappedCoroutine()
        }
    }

    /** The item is in the cart (on the main thread): the add is tracked and the sheet closes. */
    internal fun updateAddToCart() {
        val item = menuViewModel.category
        // A missing quantity counts as one unit, e.g. quantity 3 yields three trackAddToCart calls
        // of quantity 1.
        val count = viewModel.quantityLiveData.value ?: 1
        if (item != null) {
            // trackAddToCart runs once per unit, and each call reports a single unit.
            for (i in 0 until count) {
                trackAddToCart(item, 1L)
            }
            dismiss()
            // The elvis binds before ==, so a missing cart counts as 0; refresh runs only when the
            // cart holds exactly one item.
            if (AppState.cart?.items?.size ?: 0 == 1) {
                delegate?.refresh()
            }
        }
    }

    private fun closeTapped() {
        val cart = AppState.cart
        if (cart != null) {
            // A cart with items asks the menu to refresh before closing.
            if (cart.items?.size!! > 0) {
                delegate?.refresh()
            }
        }

        menuItemDelegate?.onFinished()
        closeFragment()
    }

    private fun plusButtonTapped() {
        // At the view model's limit the quantity stays unchanged and the limit dialog is shown
        // instead.
        if (viewModel.isLimitReached) {
            showMaxItemCountError()
        } else {
            viewModel.incrementQuantity()
        }
    }

    private fun showErrorSnackbar() {
        // The snackbar is kept in errorSnackbar so pushErrorSnackbar can tell whether one is still
        // on screen.
        errorSnackbar = SnackbarHelper.show(
            view?.findViewById<CoordinatorLayout>(R.id.addToCartCoordinatorLayout)!!,
            getString(R.string.missing_modifier_error),
            resources.getString(R.string.ok),
            ContextCompat.getColor(activity!!, R.color.vnColorAccent))
    }

    internal fun pushErrorSnackbar() {
        // Shows a new snackbar only if none exists or the last one is no longer shown, so repeated
        // errors do not stack snackbars.
        if (errorSnackbar == null) {
            showErrorSnackbar()
        } else if (errorSnackbar?.isShown == false) {
            showErrorSnackbar()
        }
    }

    internal fun showMaxItemCountError() {
        val dialog = ErrorDialogFragment().apply {
            setMessage("You have reached your maximum order limit on this menu item.")
        }
        // Without an attached fragment manager the dialog is silently not shown.
        fragmentManager?.let {
            dialog.show(it, dialog.tag)
        }
    }
}
