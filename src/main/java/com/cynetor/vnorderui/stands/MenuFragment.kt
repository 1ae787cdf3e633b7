/*
 * Shows one stand's menu as a row of category chips above a sectioned list of items, with a
 * shimmering placeholder while the menu is loading and two bottom sheets, one for viewing the cart
 * and one for when the menu cannot be ordered from. After the view is created it reads its
 * arguments, switches between the loading and loaded UI, and launches MenuStandsLoadCoroutine; the
 * chips and the adapter are then built through renderChipCategories and setupItemsAdapter. The
 * selected menu, stand and seat live in the activity-scoped StandsViewModel, categories and items
 * in MenuViewModel, and the cart in CyneTorOrder.cart. Helper coroutines and listeners receive the
 * fragment itself, which is why much of its state is internal. Adapter callbacks drive the seat
 * check, the view-cart sheet and the add-to-cart dialog.
 */
package com.cynetor.vnorderui.stands

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.Shimmer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.protocol.AnalyticsInterface
import com.cynetor.vncoreui.LifecycleCoroutineScope
import com.cynetor.vncoreui.ui.DividerItem
import com.cynetor.vncoreui.ui.ErrorDialogFragment
import com.cynetor.vncoreui.ui.LockedBottomSheetBehavior
import com.cynetor.vnorder.CyneTorOrder
import app.cart.model.Cart
import seats.model.Seat
import app.menu.model.Category
import com.cynetor.vnorder.stands.model.Item
import com.cynetor.vnorderui.R
import app.binding.StandMenuBinding as FragmentStandmenuBinding
import app.binding.menuPlaceholderLayout
import com.cynetor.vnorderui.orders.AddToCartDelegate
import com.cynetor.vnorderui.orders.AddToCartFragment
import com.cynetor.vnorderui.orders.CheckoutViewModel
import com.cynetor.vnorderui.orders.DeliveryMetadataDelegate
import com.cynetor.vnorderui.orders.MenuItemWrapper
import helpers.KeyboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment acts as its own click listener, its own adapter listener and menu delegate, and the
 * delivery delegate it registers with StandsViewModel.
 */
class MenuFragment : Fragment(), View.OnClickListener, MenuDelegate, MenuAdapterListener, DeliveryMetadataDelegate {

    /**
     * Set in onCreateView, so any lifecycle method that reads it must run after that, or it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentStandmenuBinding
    /**
     * Both sheet behaviors stay null until onViewCreated, so the ?. calls made before then change
     * nothing.
     */
    private var viewCartSheetBehavior: LockedBottomSheetBehavior<ConstraintLayout>? = null
    private var notAvailableSheetBehavior: LockedBottomSheetBehavior<ConstraintLayout>? = null

    /**
     * While false, checkSeat navigates to the seat-metadata screen instead of checking the seat,
     * and setupItemsAdapter hands the current value to the adapter.
     */
    internal var hasCheckedSeat: Boolean = false
    internal var menuAdapter: MenuAdapter? = null
    /**
     * Null until the adapter reports a tap through storeTappedMenuItemPosition.
     */
    internal var menuItemTappedPosition: Int? = null
    /**
     * Stored by hideViewCart and passed to the next AddToCartFragment;
     * updateAddToCartDelegate(null) clears it.
     */
    private var menuItemDelegate: MenuItemDelegate? = null

    internal var menuUUID: String? = null
    /**
     * Becomes the empty string when arguments exist without that key, and null when there are no
     * arguments.
     */
    private var toMenuId: String? = null
    var launchSource: String? = null
    private var isSmoothScrolling: Boolean = false
    internal var isUpdatingSection: Boolean = false

    /**
     * Built lazily on first use; every coroutine this fragment launches goes through this scope.
     */
    val lifecycleScope: LifecycleCoroutineScope by lazy(MenuViewLifecycleScopeProvider(this))
    /**
     * activityViewModels() shares this instance with the hosting activity and its other fragments,
     * so the data survives fragment recreation.
     */
    internal val viewModel: MenuViewModel by activityViewModels()

    internal val standsViewModel: StandsViewModel by activityViewModels()
    private val checkoutViewModel: CheckoutViewModel by activityViewModels()
    internal var addToCartDelegate: AddToCartDelegate? = null
    /**
     * Read once when the fragment is constructed; if it is null, no screen view is logged.
     */
    private var analytics: List<AnalyticsInterface>? = CyneTor.analytics

    private val genericErrorMessage: String
        get() = getString(R.string.vn_generic_error)

    /**
     * True only once the placeholder is GONE, meaning the menu has loaded, and no dialog tagged
     * "AddToCartFragment" is already showing. Because showAddToCartFragment uses that same tag, a
     * second dialog cannot be stacked on the first.
     */
    private val shouldShowAddToCart: Boolean
        get() {
            return binding.menuPlaceholderLayout?.visibility == View.GONE
                    && fragmentManager?.findFragmentByTag("AddToCartFragment") == null
        }

    /**
     * A missing argument or missing arguments both count as false.
     */
    private val shouldShowBackButton: Boolean
        get() = arguments?.getBoolean("showBackButton") ?: false

    /**
     * Cleared by viewCartTapped and set again by showError; the adapter can read it through
     * isClickable.
     */
    private var clickable = true

    override fun isClickable() = clickable

    override fun onClick(view: View?) {
        if (view?.id == binding.viewCartBottomSheet.viewCartButton?.id) {
            viewCartTapped()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered disabled (false) with this fragment as lifecycle owner, so the callback has
        // no effect until something enables it, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, false, MenuBackPressedLambda(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the root view to the container
        // itself.
        binding = FragmentStandmenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Pausing and resuming both re-check whether the data has arrived, so the placeholder and the
     * shimmer follow the current data.
     */
    override fun onPause() {
        super.onPause()
        handleUIForMenuLoading()
    }

    override fun onResume() {
        super.onResume()
        handleUIForMenuLoading()

        // onResume runs after onViewCreated has hidden the cart sheet, so a cart that already has
        // items expands the sheet again; a null cart or a null or empty item list leaves it
        // hidden.
        if (!CyneTorOrder.cart?.items.isNullOrEmpty()) {
            showViewCart()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, all three values stay null.
        launchSource = arguments?.getString("LAUNCH_SOURCE")
        menuUUID = arguments?.getString("MENU_UUID")
        toMenuId = arguments?.getString("toMenuId", "")

        binding.viewCartBottomSheet.viewCartButton?.setOnClickListener(this)

        // Captured before the load coroutine starts, so the coroutine works with the menu that was
        // selected when the view was created.
        val selectedMenu = standsViewModel.selectedMenu
        standsViewModel.setDeliveryDelegate(this)
        handleUIForMenuLoading()

        // Targets position 0, the top of the list. The layout manager has to be assigned first:
        // before that, layoutManager is null and the ?. call would start no scroll.
        with(TopSnapScroller(this, context)) {
            targetPosition = 0
            binding.menuRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            binding.menuRecyclerView.layoutManager?.startSmoothScroll(this)
        }
        lifecycleScope.launch { MenuStandsLoadCoroutine(this@MenuFragment, selectedMenu, view)() }
        setUpToolbarNavigation()

        // Both sheets start hidden; showViewCart and showNotAvailable expand them later.
        viewCartSheetBehavior = LockedBottomSheetBehavior.from(binding.viewCartBottomSheet.outerLayoutViewCart)
        viewCartSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        notAvailableSheetBehavior = LockedBottomSheetBehavior.from(binding.notAvailableBottomSheet.outerLayoutNotAvailable)
        notAvailableSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        analytics?.forEach { it.logScreen(activity as Activity, "Menu") }
    }

    /**
     * Example: an available menu with pickup enabled and a cart of 2 items gets the sheet callback
     * plus the coroutine. If the cart is empty, it gets only the callback. If isAvailable is null,
     * the not-available sheet appears.
     */
    internal fun handleBottomSheetUI() {
        val selectedMenu = standsViewModel.selectedMenu
        val cart = CyneTorOrder.cart

        // Requires cart.items non-null when a cart exists; a null availability or pickup/delivery
        // flag counts as false, as in MenuAdapter. The not-available sheet shows when the menu is
        // unavailable or offers neither pickup nor delivery.
        if (selectedMenu?.isAvailable == true) {
            if (selectedMenu.isPickupEnabled == true || selectedMenu.isDeliveryEnabled == true) {
                // Each call wraps the current cart in its own ObjectRef, so the callback and the
                // coroutine hold separate references; reassigning one does not change the other.
                viewCartSheetBehavior?.setBottomSheetCallback(MenuBottomSheetCallback(this, kotlin.jvm.internal.Ref.ObjectRef<Cart?>().also { it.element = cart }, selectedMenu))
                if (cart != null && cart.items?.size!! > 0) {
                    lifecycleScope.launch { handleMenuCoroutine(selectedMenu, kotlin.jvm.internal.Ref.ObjectRef<Cart?>().also { it.element = cart }) }
                }
                return
            }
            showNotAvailable()
            return
        }
        showNotAvailable()
    }

    /**
     * The menu counts as loaded only when both categories and items are non-empty. With 3
     * categories and no items yet, the placeholder stays up and the toolbar stays fixed.
     */
    internal fun handleUIForMenuLoading() {
        val selectedMenu = standsViewModel.selectedMenu

        if (!viewModel.getCategories().isNullOrEmpty() && !viewModel.getItems().isNullOrEmpty()) {
            binding.menuPlaceholderLayout.visibility = View.GONE
            binding.menuPlaceholderLayout.stopShimmer()
            updateToolbarScrolling(true)

            // The pickup label is shown only when the menu carries pickupInfo.
            if (selectedMenu?.pickupInfo != null) {
                binding.pickUpTextView.visibility = View.VISIBLE
            } else {
                binding.pickUpTextView.visibility = View.GONE
            }
            binding.separatorView.visibility = View.VISIBLE
            binding.chipScrollView.visibility = View.VISIBLE
            binding.chipGroup.visibility = View.VISIBLE
            binding.itemSeparatorView.visibility = View.VISIBLE
            binding.menuRecyclerView.visibility = View.VISIBLE
            return
        }

        // Menu is still loading: show the shimmering placeholder instead of the menu
        binding.menuPlaceholderLayout.visibility = View.VISIBLE
        updateToolbarScrolling(false)
        // Each call builds a new shimmer and restarts it: no tilt, a 0.2 highlight alpha, and 1000
        // ms between repeats.
        val shimmer = Shimmer.AlphaHighlightBuilder()
            .setRepeatDelay(1000L)
            .setTilt(0.0f)
            .setHighlightAlpha(0.2f)
            .build()
        binding.menuPlaceholderLayout.setShimmer(shimmer)
        binding.menuPlaceholderLayout.startShimmer()

        binding.pickUpTextView.visibility = View.GONE
        binding.separatorView.visibility = View.GONE
        binding.chipScrollView.visibility = View.GONE
        binding.chipGroup.visibility = View.GONE
        binding.itemSeparatorView.visibility = View.GONE
        binding.menuRecyclerView.visibility = View.GONE
    }

    /**
     * Clicks are re-enabled so the user can tap View Cart again after the failure; the dialog
     * appears only while a fragmentManager exists.
     */
    internal fun showError(message: String) {
        this.clickable = true
        val fragment = ErrorDialogFragment()
        fragment.setErrorMessage(message)
        fragmentManager?.let { fragment.show(it, fragment.tag) }
    }

    private fun setUpToolbarNavigation() {
        // The navigation icon is set only when the showBackButton argument asks for it, and it is
        // tinted only while a context exists.
        if (shouldShowBackButton) {
            binding.toolbar.setNavigationIcon(R.drawable.chevron_left)
            context?.let {
                binding.toolbar.navigationIcon?.setTint(ContextCompat.getColor(it, R.color.vnOrderColorOnPrimary))
            }
            binding.toolbar.setNavigationOnClickListener(MenuNavigationClickListener(this))
        }
    }

    /**
     * showAddToCartFragment must run after menuItemDelegate is stored, because the dialog takes it
     * at creation time.
     */
    private fun showAddToCartFragment() {
        if (!shouldShowAddToCart) {
            return
        }

        val fragment = AddToCartFragment()
        fragment.setDelegate(this)
        fragment.setMenuItemDelegate(menuItemDelegate)
        fragmentManager?.let {
            fragment.show(it, "AddToCartFragment")
        }
    }

    private fun viewCartTapped() {
        // Clicks are disabled before the coroutine starts, so repeated taps on View Cart are
        // refused through isClickable until showError or other code turns clicks back on.
        this.clickable = false
        lifecycleScope.launch(Dispatchers.Main) { ViewCartTappedCoroutine2(this@MenuFragment).invoke() }
    }

    override fun shouldCheckSeat(seat: Seat?) {
        checkSeat(seat)
    }

    override fun storeCapturedSeatMetadata(seat: Seat) {
        lifecycleScope.launch { StoreSeatMetadataCoroutine(this@MenuFragment, seat).run() }
    }

    override fun updateCurrentSection(sectionIndex: Int) {

    }

    override fun storeTappedMenuItemPosition(pos: Int) {
        menuItemTappedPosition = pos
    }

    /**
     * This works in two steps. If the sheet is not expanded, the call only expands it and returns
     * without rendering; a later call, made while the sheet is expanded, renders it. Rendering
     * needs a cart. A menu that already has menuItems renders directly; otherwise
     * ShowViewCartCoroutine runs.
     */
    override fun showViewCart() {
        if (viewCartSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            viewCartSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            return
        }

        val cart = CyneTorOrder.cart ?: return
        val selectedMenu = standsViewModel.selectedMenu
        val items = selectedMenu?.menuItems
        if (!items.isNullOrEmpty()) {
            renderViewCart(cart)
            return
        }
        lifecycleScope.launch { ShowViewCartCoroutine(this@MenuFragment, cart).run() }
    }

    /**
     * The sheet is only ever expanded here; nothing in this class collapses it.
     */
    override fun showNotAvailable() {
        if (notAvailableSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            notAvailableSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The first check navigates to the seat-metadata screen, notifies coreNavigation, and returns,
     * unless the view is gone, in which case it falls through. A non-null seat is stored in the
     * view model. The seat in effect is the argument or the stored one. The method needs a
     * selected stand with a uuid; otherwise it returns. With no seat it loads the stand; with
     * stand "A" and a seat whose standId is "B" it runs checkCurrentSeatCoroutine with an empty
     * ref; a matching seat does nothing.
     */
    private fun checkSeat(seat: Seat?) {
        if (!hasCheckedSeat) {
            view?.let {
                Navigation.findNavController(it)
                    .navigate(R.id.action_standmenu_to_delivery_seat_metadata)
                val seatMetadataListener = CyneTor.coreNavigation
                seatMetadataListener?.onNavigated()
                return
            }
        }

        if (seat != null) {
            standsViewModel.selectedSeat = seat
        }

        var updatedSeat = seat ?: standsViewModel.selectedSeat
        val selectedStand = standsViewModel.selectedStand ?: return

        val standID = selectedStand.uuid ?: return
        val currentSeat = updatedSeat
        if (currentSeat == null) {
            lifecycleScope.launch { loadStandCoroutine(this@MenuFragment, standID) }
        } else if (currentSeat.standId != standID) {
            updatedSeat = null
            lifecycleScope.launch { checkCurrentSeatCoroutine(this@MenuFragment, standID, kotlin.jvm.internal.Ref.ObjectRef<Seat?>()) }
        }
    }

    /**
     * Clearing the delegate also clears menuItemDelegate, so a later showAddToCartFragment passes
     * null rather than the previous item delegate.
     */
    override fun updateAddToCartDelegate(delegate: AddToCartDelegate?) {
        this.addToCartDelegate = delegate
        if (delegate == null) {
            this.menuItemDelegate = null
        }
    }

    /**
     * An expanded cart sheet is collapsed, not hidden, before the dialog opens; any other state is
     * left as it is.
     */
    override fun hideViewCart(menuItemDelegate: MenuItemDelegate) {
        if (viewCartSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            viewCartSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        this.menuItemDelegate = menuItemDelegate
        showAddToCartFragment()
    }

    /**
     * Rendering happens asynchronously in the lifecycle scope, so the sheet updates after this
     * method returns.
     */
    fun renderViewCart(cart: Cart) {
        lifecycleScope.launch { RenderViewCartCoroutine(this@MenuFragment, cart).run() }
    }

    /**
     * A checked chip gets the accent background with onAccent text; an enabled, unchecked chip
     * gets the surface background with onSurface text.
     */
    internal fun renderChipCategories(categories: List<Category>?, items: List<Item>?, recyclerView: RecyclerView) {
        binding.chipGroup.removeAllViews()
        val colorStates = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled)
            ), intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.vnOrderColorAccent
                ),
                ContextCompat.getColor(requireContext(), R.color.vnOrderColorSurface)
            )
        )
        val textColorStates = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled)
            ), intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.vnOrderColorOnAccent
                ),
                ContextCompat.getColor(
                    requireContext(),
                    R.color.vnOrderColorOnSurface
                )
            )
        )

        // Chip height depends on the screen density bucket
        val height: Int = when (KeyboardHelper.getDensityName(requireContext())) {
            "HDPI" -> (40 + 60)
            "MDPI" -> (40 + 60)
            "LDPI" -> (40 + 60)
            "XHDPI" -> (40 + 60)
            else -> (45 + 90)
        }
        // LayoutParams take pixels, so the chip is 100 px tall in the four listed buckets and 135
        // px in all others.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            height
        )

        // Categories are de-duplicated by name, keeping the first of each. A chip's tag is its
        // index in this de-duplicated list, so skipped categories leave gaps. Example: [Drinks,
        // Food, Drinks, Snacks] where Snacks has no items gives chips tagged 0 and 1.
        val distinctCategories = categories?.distinctBy { it.name }

        // One BooleanRef is shared by all chip listeners, while each chip gets its own
        // pre-selected flag, true only for the first chip that has items.
        val isInitialCheck = kotlin.jvm.internal.Ref.BooleanRef().also { it.element = true }
        var isPreSelected = true
        distinctCategories?.forEachIndexed { index, category ->
            val updatedItems = items?.filter { it.category == category.uuid }
            // Requires items to be non-null whenever there is a category; only categories with at
            // least one item get a chip.
            if (updatedItems?.isNotEmpty()!!) {
                val chip = Chip(context)
                chip.text = category.name
                chip.textSize = 16f
                chip.tag = index
                chip.isClickable = true
                chip.isCheckable = true
                chip.isCheckedIconVisible = false
                chip.chipCornerRadius = 30f
                chip.chipBackgroundColor = colorStates
                chip.layoutParams = layoutParams
                chip.setTextAppearance(R.style.ChipTextAppearanceBold)
                chip.setTextColor(textColorStates)
                // The listener is attached before check(), so checking the first chip already
                // reaches it.
                chip.setOnCheckedChangeListener(StandCheckListener(chip, this, items, colorStates, layoutParams, textColorStates, isInitialCheck, recyclerView, kotlin.jvm.internal.Ref.BooleanRef().also { it.element = isPreSelected }))
                binding.chipGroup.addView(chip)
                if (isPreSelected) {
                    binding.chipGroup.check(chip.id)
                    isPreSelected = false
                }
            }
        }

        // Set after the chips are added and the first one is checked, so on the first call this
        // group listener does not see that initial check.
        binding.chipGroup.setOnCheckedChangeListener(ChipGroupCheckListener)
    }

    /**
     * Reuses the app bar's existing Behavior or installs a new one, then gives it a drag callback
     * built from shouldScroll; loading passes false and a loaded menu passes true. The cast
     * requires the app bar to sit in a CoordinatorLayout.
     */
    internal fun updateToolbarScrolling(shouldScroll: Boolean) {
        run {
            val layoutParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            var behavior = layoutParams.behavior as? AppBarLayout.Behavior
            if (behavior == null) {
                behavior = AppBarLayout.Behavior()
            }
            behavior.setDragCallback(AppBarDragCallback(shouldScroll))
            layoutParams.behavior = behavior
        }
    }

    /**
     * Builds one flat list. Each non-modifier category that has items adds a header, its items
     * with the last one flagged, and then a divider. Example: Food with items x and y gives
     * [header, x(false), y(true), divider], so the next header lands at index 4. A null modifier
     * is excluded, a null name throws, and if two categories share a name, the later header's
     * index is the one kept.
     */
    internal fun setupItemsAdapter(categories: List<Category>?, items: List<Item>?, recyclerView: RecyclerView) {
        val updatedItems = mutableListOf<Any>()
        categories?.filter { it.modifier == false }?.forEach { category ->
            val categoryItems = items?.filter { it.category == category.uuid }
            if (categoryItems?.isNotEmpty()!!) {
                updatedItems.add(ItemCategory(category.name!!))
                val lastItem = categoryItems.last()
                for (item in categoryItems) {
                    if (item == lastItem) {
                        updatedItems.add(MenuItemWrapper(item, true))
                        continue
                    }
                    updatedItems.add(MenuItemWrapper(item, false))
                }
                updatedItems.add(DividerItem())
            }
        }

        // Position of each category header in the adapter list
        val categorySections = mutableMapOf<String, Int>()
        updatedItems.forEachIndexed { index: Int, item: Any ->
            if (item is ItemCategory) {
                categorySections[item.name] = index
            }
        }
        // The cast needs the LinearLayoutManager that onViewCreated set. Items are loaded before
        // the adapter is attached; sections and the seat flag are set after.
        menuAdapter = MenuAdapter(
            requireActivity(), viewModel, standsViewModel, this, recyclerView.layoutManager as LinearLayoutManager, this)
        menuAdapter?.updateItems(updatedItems)
        recyclerView.adapter = menuAdapter
        menuAdapter?.updateCategorySections(categorySections)
        menuAdapter?.updateHasCheckedSeat(hasCheckedSeat)

    }
}
