/*
 * Shows one order's receipt and handles the actions started from it: close or back, order again,
 * reorder checkout, and transferring or cancelling purchased experiences. onViewCreated reads the
 * arguments and then observes two things on the view model. The order list picks one order and
 * hands it to the view model, and the state rebinds the whole view on every emission. Many actions
 * read or write fields of the shared AppState object, such as the selected, current and next
 * order, the cart, the locale and the auth token, so the order in which they are set matters to
 * the screens opened next. Navigation follows one of two paths chosen by the LAUNCH_SOURCE
 * argument: fragment transactions or finishing the activity, or the Navigation Component
 * controller.
 */
package com.cynetor.vnorderui.orders.summary

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.protocol.AnalyticsInterface
import com.cynetor.vncoreui.LifecycleCoroutineScope
import com.cynetor.vncoreui.ui.NumberPickerBottomSheetDialogFragment
import com.cynetor.vnorder.AppState
import app.cart.model.LineItem
import app.cart.model.LineItemError
import app.cart.model.LineItemModifier
import com.cynetor.vnorder.orders.model.Order
import com.cynetor.vnorder.orders.model.PurchaseAnalyticsOrderChangedListener
import app.resources.FragmentHolder
import com.cynetor.vnorderui.R
import app.binding.FragmentOrderSummaryBinding
import app.cart.model.PostPurchaseAnalytics
import com.cynetor.vnorderui.experience.transfer.ExperienceTransferFragment
import com.cynetor.vnorderui.orders.CheckoutFragment
import com.cynetor.vnorderui.ui.ErrorListAdapter
import com.cynetor.vnorderui.ui.phonecollection.PhoneNumberCollectionFragment
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import types.OrderType

/**
 * Acts as the PurchasedExperienceDelegate for the bound experience items, passing their taps to
 * the view model or to the transfer-cancel confirmation.
 */
class OrderSummaryFragment : Fragment(), View.OnClickListener, PurchasedExperienceDelegate {
    /**
     * Set from the LAUNCH_SOURCE argument in onViewCreated. Only the exact value
     * VN_NAVIGATION_CONTROLLER selects the fragment-transaction paths; any other value, including
     * the empty default from createArguments, selects the Navigation Component paths. Reading it
     * before onViewCreated throws.
     */
    private lateinit var launchSource: String
    /**
     * Holds the child phone-collection fragment once it is added, so later state emissions do not
     * add it again.
     */
    private var phoneFragment: PhoneNumberCollectionFragment? = null
    /**
     * Read from the previousFlow argument; it decides which AppState fields close clears and where
     * back navigation goes. The argument must be present, because a missing value fails the
     * non-null cast in onViewCreated.
     */
    private lateinit var previousFlow: PreviousFlow
    /**
     * Captured once when the fragment is constructed; screen tracking in onViewCreated iterates
     * this list.
     */
    private var analytics: MutableList<AnalyticsInterface>? = CyneTor.analytics

    /**
     * Coroutine scope tied to this fragment, used for transfer cancellation and handed to other
     * code through getLifecycleScope in the companion.
     */
    private val lifecycleScope: LifecycleCoroutineScope by lazy {
        LifecycleCoroutineScope(this)
    }
    /**
     * Wraps postPurchaseAnalytics and is subscribed to deep-linkable events only between onResume
     * and onPause.
     */
    private val purchaseAnalyticsOrderChangedListener: PurchaseAnalyticsOrderChangedListener by lazy {
        PurchaseAnalyticsOrderChangedListener(postPurchaseAnalytics)
    }

    /**
     * The factory object itself is passed as lazy's initializer, so it is invoked once on first
     * access. The resulting handler is given to the phone collection fragment.
     */
    private val phoneNumberHandler: MyOrdersPhoneNumberHandler by lazy(OrderSummaryViewModelFactory(this))
    internal val postPurchaseAnalytics: PostPurchaseAnalytics by lazy(OrderSummaryPresenterFactory(this))

    /**
     * Inflated on first access and kept for the fragment's lifetime, so onCreateView returns the
     * same root every time it runs.
     */
    private val binding: FragmentOrderSummaryBinding by lazy {
        FragmentOrderSummaryBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this fragment through ViewModelProvider with a context-based factory;
     * orderSummaryViewModel below returns this same instance.
     */
    val viewModel: OrderSummaryViewModel by lazy {
        ViewModelProvider(this, OrderSummaryViewModels(requireContext())).get(OrderSummaryViewModel::class.java)
    }
    val orderSummaryViewModel: OrderSummaryViewModel get() = viewModel

    /**
     * Only the close and order-again buttons route here; other views are ignored. Order again
     * prefers the selected order's product type and falls back to the current state's. It marks
     * the selected order as the next order only when that order carries a non-blank auth token.
     */
    override fun onClick(view: View?) = when (view?.id) {
        binding.closeButton.id -> closeClicked()
        binding.orderAgainButton.id -> {
            val venueType = AppState.selectedOrder?.productType ?: viewModel.state.value?.productType

            if (AppState.selectedOrder != null && !AppState.selectedOrder?.authToken.isNullOrBlank()) {
                AppState.nextOrder = AppState.selectedOrder
            }
            startOrderAgainFlow(venueType)
        }
        else -> {
        }
    }

    /**
     * Clears the cart and locale before leaving: always when a next order is set, otherwise only
     * when the summary was reached from checkout or rich checkout. For example, with no next order
     * and previousFlow MY_ORDERS, the cart is kept. It then navigates back according to the launch
     * source.
     */
    private fun closeClicked() {
        if (AppState.nextOrder == null) {
            when (previousFlow) {
                PreviousFlow.RICH_CHECKOUT,
                PreviousFlow.CHECKOUT -> {
                    AppState.locale = null
                    AppState.cart = null
                }
                else -> {
                }
            }
        } else {
            AppState.locale = null
            AppState.cart = null
        }

        if (launchSource == "VN_NAVIGATION_CONTROLLER") {
            handleNavigation()
        } else {
            handleLegacyNavigation()
        }
    }

    /**
     * Used for the VN_NAVIGATION_CONTROLLER launch source. From My Orders it pops the holder
     * fragment's back stack when a holder exists. Otherwise, and for every other flow, it finishes
     * the hosting activity.
     */
    private fun handleNavigation() {
        if (previousFlow == PreviousFlow.MY_ORDERS) {
            if (FragmentHolder.fragment != null) {
                FragmentHolder.fragment?.fragmentManager?.popBackStackImmediate()
            } else {
                activity?.finish()
            }
        } else {
            activity?.finish()
        }
    }

    private fun handleLegacyNavigation() {
        Log.d("OrderSummaryFragment", "Handling back navigation - previous flow = $previousFlow")
        val navController = findNavController()
        // Each branch pops or navigates with the nav controller and then reports the matching
        // event to the core navigation tracker, if one is set.
        when (previousFlow) {
            PreviousFlow.MY_ORDERS -> {
                navController.popBackStack()
                CyneTor.coreNavigation?.trackPopBack()
            }
            PreviousFlow.CHECKOUT -> {
                val isExperience = viewModel.state.value?.productType == OrderType.EXPERIENCE.value
                val destinationId = if (isExperience) {
                    R.id.experienceMenuFragment
                } else {
                    R.id.menuFragment
                }

                // Tries the menu screen that matches the order's product type first, then My
                // Orders. popBackStack returns false when that destination is not on the back
                // stack, so the second pop runs only if the first fails. If neither destination
                // exists, it navigates up instead.
                if (!navController.popBackStack(destinationId, false) &&
                    !navController.popBackStack(R.id.myOrdersFragment, false)
                ) {
                    navController.navigateUp()
                    CyneTor.coreNavigation?.trackNavigateUp()
                } else {
                    CyneTor.coreNavigation?.trackBack()
                }
            }
            PreviousFlow.RICH_CHECKOUT -> {
                navController.popBackStack()
                CyneTor.coreNavigation?.trackBack()
            }
            PreviousFlow.UNKNOWN -> {
                navController.popBackStack()
                CyneTor.coreNavigation?.trackPopBack()
            }
            else -> { }
        }
    }

    /**
     * Shown by the state observer whenever an emitted state has experienceRedeemError set, so it
     * can appear again on a later emission.
     */
    private fun showExperienceRedeemError() {
        val context = requireContext()
        AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.unable_to_redeem))
                .setMessage(context.getString(R.string.redeem_error_text))
                .setPositiveButton(context.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }.show()
    }

    /**
     * Called from a coroutine that may finish after the fragment detaches, and the activity check
     * skips the dialog in that case. A null exception message falls back to a generic error
     * string.
     */
    private fun showTransferCancelFailure(message: String?) {
        activity?.let {
            AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.transfer_cancel_failed)
                    .setMessage(message ?: getString(R.string.transfer_unknown_error))
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
        }
    }

    private fun showTransferCancelSuccess() {
        activity?.let {
            AlertDialog.Builder(requireActivity())
                    .setIcon(R.drawable.ic_check_circle_green_24dp)
                    .setTitle(R.string.transfer_cancel_success)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
        }
    }

    /**
     * Branches on the number of transferable experiences. A count of 0 hides the transfer action
     * and shows a snackbar, 1 skips the picker and transfers a single item, and larger counts open
     * a picker ranging from 1 to that count.
     */
    private fun showTransferDialog() {
        val numAvailableItems = viewModel.state.value?.countTransferableExperiences()

        if (numAvailableItems == 0) {
            binding.transferAction.visibility = View.GONE
            Snackbar.make(binding.root, R.string.no_transfer_items_available, Snackbar.LENGTH_SHORT).show()
            return
        }

        if (numAvailableItems == 1) {
            showTransferFlow(1)
            return
        }

        val options = NumberPickerBottomSheetDialogFragment.Options(
            getString(R.string.transfer_experiences_dialog_title),
            getString(R.string.transfer_experiences_dialog_msg),
            getString(R.string.transfer_experiences_dialog_action),
            1,
            viewModel.state.value?.countTransferableExperiences() ?: 0
        )

        // The chosen quantity goes to showTransferFlow; the sheet is shown only while the fragment
        // has a fragment manager.
        val bottomSheet = NumberPickerBottomSheetDialogFragment.newInstance(options)
        bottomSheet.setListener { quantity: Int ->
            showTransferFlow(quantity)
        }
        fragmentManager?.let { bottomSheet.showNow(it, "OrderSummaryFragment") }
    }

    /**
     * Passes the name of the first transferable item and the uuids of the first numItems
     * transferable items in list order. With 3 transferable items and numItems 2, the first two
     * uuids are sent. A missing order id, name or email becomes an empty string.
     */
    private fun showTransferFlow(numItems: Int) {
        val args = ExperienceTransferFragment.newInstance(viewModel.state.value?.orderId ?: "",
            ExperienceTransferFragment.Data(
            viewModel.state.value?.purchasedExperienceItems?.firstOrNull { it.transferable }?.itemName ?: "",
            viewModel.state.value?.purchasedExperienceItems?.filter { it.transferable }?.map { it.uuid }?.take(numItems) ?: listOf(),
            viewModel.state.value?.emailAddress ?: ""))

        findNavController().navigate(
            R.id.action_ordersummary_to_experiencetransfer,
            args
        )
    }

    /**
     * Delegate callbacks from the experience list. Redeem and cancel dialogs are left to the view
     * model, while cancelTransfer asks for confirmation here first.
     */
    override fun redeemBackgroundClicked(purchasedExperienceItem: PurchasedExperienceItem) {
        viewModel.showCancelDialog(purchasedExperienceItem)
    }

    override fun redeemClicked(purchasedExperienceItem: PurchasedExperienceItem) {
        viewModel.showRedeemDialog(purchasedExperienceItem)
    }

    override fun cancelTransfer(transferId: String) {
        showCancellationConfirmationDialog(transferId)
    }

    /**
     * Forwards the reported list position to the view model's message handling.
     */
    override fun currentPosition(position: Int) {
        viewModel.showMessage(position)
    }

    private fun showCancellationConfirmationDialog(transferId: String) {
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.transfer_cancel_confirm)
            .setPositiveButton(R.string.transfer_cancel_yes) { _, _ ->
                lifecycleScope.launch {
                    try {
                        viewModel.cancelTransfer(transferId)
                        showTransferCancelSuccess()
                    } catch (e: Exception) {
                        showTransferCancelFailure(e.message)
                    }
                }
            }
            .setNegativeButton(R.string.transfer_cancel_no) { dialog, _ -> dialog.dismiss() }.show()
    }

    /**
     * Refuses to start without network connectivity and shows a notice instead. Otherwise the
     * order-again work runs in StartOrderAgainFlowCoroutine on GlobalScope, which is not cancelled
     * with the fragment. A null product type is passed as an empty string.
     */
    private fun startOrderAgainFlow(productType: String?) {
        val isConnected = CyneTor.checkIsConnected(requireContext())
        if (!isConnected) {
            AlertDialog.Builder(requireContext(), R.style.VNDialogFragment)
                    .setTitle(R.string.reorderHeadsUp)
                    .setMessage(R.string.noNetworkConnectivityMessage)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
            return
        }

        GlobalScope.launch { StartOrderAgainFlowCoroutine(this@OrderSummaryFragment, productType.orEmpty()).run() }
    }

    /**
     * Rebinds every section from the full state on each emission. The phone collection step runs
     * last, after the bind calls, so its visibility check sees the container as those calls left
     * it.
     */
    private fun setupView(state: State) {
        binding.bindOrderInfo(state)
        binding.bindLineItems(state)
        binding.bindTotals(state)
        binding.bindPaymentInfo(state)
        binding.bindOrderStatus(state)
        binding.bindPurchasedExperiences(state, this)
        setupPhoneNumberCollection(state)
    }

    /**
     * True only when the container is visible, no phone fragment has been added yet, and the state
     * has a non-blank order id.
     */
    private fun shouldSetPhoneCollectionFragment(state: State) = with(binding) {
        phoneCollectionContainer.visibility == View.VISIBLE && phoneFragment == null && !state.orderId.isBlank()
    }

    /**
     * Lists the order's line item errors and lets the user cancel or continue the reorder; a null
     * order or null error list gives an empty list. Close and cancel only dismiss. Proceed
     * dismisses and then calls performCheckoutForReorder.
     */
    private fun showLineItemErrorDialog(order: Order?) {
        val dialogView: View = layoutInflater.inflate(R.layout.list_item_error_dialog, null)
        val errorList: ListView = dialogView.findViewById(R.id.dialogListItemErrorListView)
        val closeErrorDialog: MaterialButton = dialogView.findViewById(R.id.dialogCloseButton)
        val cancelReorderButton: MaterialButton =
            dialogView.findViewById(R.id.dialogCancelReorderButton)
        val proceedReorderButton: MaterialButton =
            dialogView.findViewById(R.id.dialogProceedReorderButton)

        val errorListAdapter = ArrayList<LineItemError>().apply {
            order?.lineItemErrors?.let { addAll(it) }
        }.let { ErrorListAdapter(requireContext(), it) }

        errorList.adapter = errorListAdapter
        val alertDialog: AlertDialog =
            AlertDialog.Builder(requireContext()).setView(dialogView).create()
        closeErrorDialog.setOnClickListener { alertDialog.dismiss() }
        cancelReorderButton.setOnClickListener { alertDialog.dismiss() }
        proceedReorderButton.setOnClickListener {
            alertDialog.dismiss()
            performCheckoutForReorder(order)
        }

        alertDialog.show()
    }

    private fun setupPhoneNumberCollection(state: State) {
        if (shouldSetPhoneCollectionFragment(state)) {
            // commitNow attaches the child fragment synchronously, during this same binding pass.
            phoneFragment = PhoneNumberCollectionFragment(phoneNumberHandler)
            childFragmentManager.beginTransaction()
                .replace(R.id.phoneNumberCollectionFragment, phoneFragment!!).commitNow()
        }
    }

    /**
     * Folds modifier line items into their parents, then publishes the order to AppState as both
     * the current and next order, tagged with the stand name from the current state, before
     * navigating to checkout. A null order sets both fields to null but still navigates.
     */
    private fun performCheckoutForReorder(order: Order?) {
        if (order != null) {
            val updateLineItems = combineSimilarLineItemsBeforeCheckout(order)
            order.lineItems = updateLineItems
        }
        AppState.online = true
        AppState.currentOrder = order?.also {
            it.standName = viewModel.state.value?.standName
        }
        AppState.nextOrder = AppState.currentOrder

        if (launchSource == "VN_NAVIGATION_CONTROLLER") {
            // Launch CheckoutFragment programmatically via FragmentManager (not Navigation Component)
            val checkoutFragment = CheckoutFragment()
            checkoutFragment.arguments = Bundle().apply {
                putString("LAUNCH_SOURCE", "VN_NAVIGATION_CONTROLLER")
                putString("fromFragment", "OrderSummaryFragment")
            }

            // With a holder fragment, the checkout fragment replaces the holder in the holder's
            // own container. executePendingTransactions runs the transaction at once instead of
            // waiting for the main loop.
            if (FragmentHolder.fragment != null) {
                val fragmentManager = FragmentHolder.fragment?.fragmentManager
                fragmentManager?.beginTransaction()
                    ?.replace(FragmentHolder.fragment!!.id, checkoutFragment)
                    ?.addToBackStack("CyneTor.Reorder.OrderSummaryFragment")
                    ?.commit()

                FragmentHolder.fragment?.fragmentManager?.executePendingTransactions()
            } else {
                // Without a holder, this fragment's fragment manager replaces the content of
                // fragment_vnorderui_nav, again committed and executed immediately. Both paths add
                // a back stack entry, so back returns to this summary.
                fragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_vnorderui_nav, checkoutFragment)
                    ?.addToBackStack("VNOrderUIActivity.Reorder.OrderSummaryFragment")
                    ?.commit()
                fragmentManager?.executePendingTransactions()
            }
        } else {
            // Use Navigation Component for legacy flows
            findNavController().navigate(
                R.id.action_ordersummary_to_reorder,
                bundleOf("fromFragment" to "OrderSummaryFragment")
            )
            CyneTor.coreNavigation?.trackReorder()
        }
    }

    /**
     * Line items with a non-empty parentId are modifiers of another item, and the rest are
     * top-level items. Each modifier is merged into its parent's modifierGroups unless a matching
     * one is already there. Only the top-level items are returned, so a modifier whose parent is
     * not found is dropped.
     */
    private fun combineSimilarLineItemsBeforeCheckout(order: Order?): List<LineItem> {
        val lineItems: MutableList<LineItem> = mutableListOf()
        val modifiers: MutableList<LineItem> = mutableListOf()
        order?.lineItems?.forEach {
            // bifurcate modifiers and items in separate lists for easy manipulation
            if (it.parentId?.isNotEmpty() == true) {
                modifiers.add(it)
            } else {
                lineItems.add(it)
            }
        }
        for (modifier in modifiers) {
            val parentItem =
                lineItems.find { item -> item.id == modifier.parentId } // get the parent item for current modifier from existing line items
            if (null != parentItem) {
                // Existing parent item found
                if (!parentItem.modifierGroups.isNullOrEmpty()) {
                    // look for the modifier in the parent's groups; if none has it, add it as a new group
                    for (index in 0 until parentItem.modifierGroups!!.size) {
                        val mutableList = parentItem.modifierGroups!![index]
                        // priceCents must be non-null here, since the non-null assertion throws
                        // otherwise. A grouped modifier matches when its sku is equal and its
                        // price equals priceCents divided by 100; priceCents 150 compares against
                        // price 1.5. A match only refreshes isSingle from its quantity and stops
                        // the search.
                        val price = modifier.priceCents?.toDouble()!! / 100
                        // find if this modifier exists with same sku and price
                        val groupedPriceCents = mutableList.find {
                            it.sku == modifier.sku && it.price == price
                        }
                        if (null != groupedPriceCents) {
                            // Existing modifier with same sku and price found.
                            groupedPriceCents.isSingle = groupedPriceCents.quantity == 1
                            // no mutation or updation of modifiers required
                            break
                        }
                        // Reached on the last group with no match, so the modifier is appended as
                        // a new group of one with a fresh random id. With two groups and no match,
                        // index 0 continues and index 1 appends. The append happens only when
                        // modifierGroups is an ArrayList; otherwise the safe cast gives null and
                        // nothing is added.
                        if (index == parentItem.modifierGroups!!.size - 1) {
                            // no such modifier found in any group, add it to the parent item
                            val updatedModifier = LineItemModifier(
                                id = UUID.randomUUID().toString(),
                                quantity = modifier.quantity,
                                name = modifier.name,
                                description = modifier.description,
                                imageUrl = modifier.imageUrl,
                                sku = modifier.sku,
                                category = modifier.category,
                                price = modifier.priceCents!! / 100.0,
                                maxQuantity = modifier.maxQuantity?.toString(),
                                discount = modifier.discount,
                                tags = modifier.tags
                            )

                            (parentItem.modifierGroups as? ArrayList<List<LineItemModifier>>)?.add(listOf(updatedModifier))
                            break
                        }
                    }
                } else {
                    // parent item found but no modifiers
                    val updatedModifier = LineItemModifier(
                        id = UUID.randomUUID().toString(),
                        quantity = modifier.quantity,
                        name = modifier.name,
                        description = modifier.description,
                        imageUrl = modifier.imageUrl,
                        sku = modifier.sku,
                        category = modifier.category,
                        price = modifier.priceCents!! / 100.0,
                        maxQuantity = modifier.maxQuantity?.toString(),
                        discount = modifier.discount,
                        tags = modifier.tags
                    )
                    // create new modifier groups for parentItem holding this modifier
                    val modifierGroups = ArrayList<List<LineItemModifier>>()
                    modifierGroups.add(listOf(updatedModifier))
                    // A parent with null or empty groups gets a fresh list holding a single group
                    // with this modifier, replacing the previous value.
                    parentItem.modifierGroups = modifierGroups
                }
            }
        }
        return lineItems
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transfer action listener is set here on the reused binding; the close and
        // order-again listeners are set in onViewCreated.
        binding.transferAction.setOnClickListener { showTransferDialog() }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared order total once the fragment is destroyed.
        AppState.orderTotal = null
    }

    override fun onPause() {
        super.onPause()
        CyneTor.unsubscribeDeepLinkable(purchaseAnalyticsOrderChangedListener)
        CyneTor.unsubscribeDeepLinkable(viewModel)
        // Stops deep-link delivery while the fragment is out of the foreground. It also copies the
        // selected order's auth token into AppState, which becomes null when no order is selected.
        AppState.authToken = AppState.selectedOrder?.authToken
    }

    override fun onResume() {
        super.onResume()
        CyneTor.subscribeDeepLinkable(purchaseAnalyticsOrderChangedListener)
        CyneTor.subscribeDeepLinkable(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses take the same path as the close button, and the callback is tied to this
        // fragment's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(this) { closeClicked() }

        launchSource = arguments?.getString("LAUNCH_SOURCE").orEmpty()

        val orderId = arguments?.getString("order_uuid")
        // A missing flag defaults to false. A missing order_uuid leaves orderId null, which makes
        // the orders observer take the first order.
        val isExperience = arguments?.getBoolean("didRequestExperienceReceipt") ?: false
        previousFlow = arguments?.getSerializable("previousFlow") as PreviousFlow

        binding.closeButton.setOnClickListener(this)
        binding.orderAgainButton.setOnClickListener(this)
        // The orders observer picks the order and hands it to the view model, whose state
        // emissions then drive setupView through the state observer.
        viewModel.orders.observe(
            viewLifecycleOwner,
            OrdersChangedObserver(orderId, isExperience)
        )
        viewModel.state.observe(viewLifecycleOwner, OrderSummaryStateObserver())
        // Reports the screen to each tracker in the captured list. activity is cast to a non-null
        // Activity, so the fragment must be attached at this point.
        analytics?.let {
            for (analytic in it) {
                analytic.trackScreen(activity as Activity, "Order Summary")
            }
        }
    }

    private inner class OrdersChangedObserver(
        private val orderId: String?,
        private val isExperience: Boolean
    ) : Observer<List<Order>?> {
        /**
         * A null or empty list does nothing. With an order id, only an order whose uuid equals it
         * and is non-blank is chosen, and no match does nothing. Without an id, the first order is
         * used.
         */
        override fun onChanged(orders: List<Order>?) {
            var order: Order? = null
            if (orders.isNullOrEmpty().not()) {
                order = if (!orderId.isNullOrBlank()) {
                    orders!!.find { it.uuid == orderId && it.uuid.isNullOrBlank().not() }
                } else {
                    // Without a specific order_uuid, pick the first order
                    orders!![0]
                }
            }

            order?.apply {
                viewModel.setOrder(this, isExperience)
            }
        }
    }

    private inner class OrderSummaryStateObserver : Observer<State?> {
        override fun onChanged(value: State?) {
            // Null states are skipped, so the view keeps its last binding.
            value?.apply {
                setupView(this)

                if (experienceRedeemError) {
                    showExperienceRedeemError()
                }
            }
        }
    }

    companion object {
        /** The fragment's members under the names its reorder pieces (ReorderResultCoroutine, the factories) call. */
        @JvmStatic fun getLifecycleScope(fragment: OrderSummaryFragment) = fragment.lifecycleScope
        fun performCheckoutForReorder(fragment: OrderSummaryFragment, order: Order?) = fragment.performCheckoutForReorder(order)
        fun combineSimilarLineItemsBeforeCheckout(fragment: OrderSummaryFragment, order: Order?) = fragment.combineSimilarLineItemsBeforeCheckout(order)
        fun showLineItemErrorDialog(fragment: OrderSummaryFragment, order: Order?) = fragment.showLineItemErrorDialog(order)

        /**
         * Builds the bundle that onViewCreated reads back under the same keys. previousFlow is
         * stored as a Serializable, and the empty default launch source selects the Navigation
         * Component paths.
         */
        fun createArguments(
            didRequestExperienceReceipt: Boolean,
            orderUUID: String,
            previousFlow: PreviousFlow,
            launchSource: String = "",
            popNavId: Int = -1
        ) = bundleOf(
            "order_uuid" to orderUUID,
            "didRequestExperienceReceipt" to didRequestExperienceReceipt,
            "LAUNCH_SOURCE" to launchSource,
            "previousFlow" to previousFlow,
            "POP_NAV_ID" to popNavId
        )
    }
}
