/*
 * Shows order history as a sectioned list and starts the receipt and reorder flows from its rows.
 * Once the view exists, a coroutine loads orders from the local database and then from the
 * network. Each result is split into an open-orders section and a previous-orders section and
 * handed to OrdersAdapter, while a shimmer placeholder covers the list until data arrives. Row
 * taps come back through OrderActionListener: a receipt opens the order summary, and a reorder
 * merges modifier lines into their parents and opens checkout. Both navigations go through
 * AppState fields, using fragment transactions for the "VN_NAVIGATION_CONTROLLER" launch source
 * and navigation-graph actions otherwise.
 */
package com.cynetor.vnorderui.myorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.facebook.shimmer.Shimmer
import com.google.android.material.button.MaterialButton
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.protocol.AnalyticsInterface
import com.cynetor.vncore.protocol.VNNavigationHook
import com.cynetor.vncoreui.LifecycleCoroutineScope
import com.cynetor.vnorder.AppState
import app.cart.model.LineItem
import app.cart.model.LineItemError
import app.cart.model.LineItemModifier
import com.cynetor.vnorder.orders.model.Order
import app.resources.FragmentHolder
import com.cynetor.vnorderui.R
import app.binding.FragmentMyOrdersContentBinding
import com.cynetor.vnorderui.orders.CheckoutFragment
import com.cynetor.vnorderui.orders.summary.OrderSummaryEntryPoint
import com.cynetor.vnorderui.orders.summary.OrderSummaryFragment
import com.cynetor.vnorderui.stands.StandsViewModel
import com.cynetor.vnorderui.ui.ErrorListAdapter
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyOrdersPageFragment : Fragment(), OrderActionListener {
    private lateinit var viewModel: MyOrdersViewModel
    private lateinit var standsViewModel: StandsViewModel
    private lateinit var bindings: FragmentMyOrdersContentBinding
    /**
     * Read once when the fragment is constructed. When it is null, no screen is tracked; otherwise
     * each service receives the "My Orders" screen event in onViewCreated.
     */
    private var analytics: List<AnalyticsInterface>? = CyneTor.instance.analytics
    /**
     * Becomes true only after the first database-plus-network load finishes. Later onViewCreated
     * calls then skip the database step, and onResume starts refreshing from the network.
     */
    private var hasLoadedInitial = false
    /**
     * Built on first use from this fragment's lifecycle, and shared by the loading coroutines, the
     * adapter updates and the reorder flow.
     */
    private val lifecycleScope: LifecycleCoroutineScope by lazy { LifecycleCoroutineScope(lifecycle) }
    /**
     * Taken from the "LAUNCH_SOURCE" argument that newInstance stores. The value
     * "VN_NAVIGATION_CONTROLLER" switches receipt and checkout navigation to manual fragment
     * transactions.
     */
    private var launchSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on every creation, so a new instance always starts with the database load.
        hasLoadedInitial = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a field because the shimmer and list visibility are switched through these
        // bindings long after inflation.
        bindings = FragmentMyOrdersContentBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with the subscribe in onResume, so the view model receives order-change callbacks
        // only between onResume and onPause.
        CyneTor.instance.unsubscribeOrderChanged(viewModel)
    }

    override fun onResume() {
        super.onResume()
        CyneTor.instance.subscribeOrderChanged(viewModel)

        // The first resume skips this because the initial load from onViewCreated is still
        // running; later resumes refresh from the network. The returned result is not awaited
        // here.
        if (hasLoadedInitial) {
            viewModel.loadOrdersFromNetwork()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchSource = this.arguments?.getString("LAUNCH_SOURCE")

        // The shimmer starts only when AppState says the tutorial has not been seen. Otherwise the
        // views keep their layout visibility until data arrives.
        if (!AppState.INSTANCE.isTutorialSeen) {
            handleUIForMenuLoading(true)
        }

        // Both view models are scoped to the activity, so they are shared with the activity's
        // other fragments and outlive this fragment's view.
        activity?.let { activity ->
            viewModel = ViewModelProviders.of(activity).get(MyOrdersViewModel::class.java)
            standsViewModel = ViewModelProviders.of(activity).get(StandsViewModel::class.java)
            val adapter = OrdersAdapter(activity, viewModel, this)
            // The database result is shown first, then the network result goes through the same
            // filtering path. The flag is set only after both steps have run.
            lifecycleScope.launch(Dispatchers.IO) {
                if (!hasLoadedInitial) {
                    getAndFilterOrdersFromDatabase(adapter)
                }
                getAndFilterOrdersFromNetwork(adapter)
                hasLoadedInitial = true
            }
            bindings.myOrderRecyclerView.setHasFixedSize(true)
            bindings.myOrderRecyclerView.adapter = adapter
            analytics?.forEach { service -> service.trackScreen(activity, "My Orders") }
        }
    }

    /**
     * Builds the flat list of section headers and OrderItem rows for the adapter. The list
     * returned by viewModel.filterPastOrders goes under the open-orders heading, and the list from
     * filterCurrentOrders goes under the previous-orders heading. When exactly one group has
     * orders, the empty group still gets its header followed by one placeholder Order() row. When
     * both groups are empty, the list stays empty. Example: two open orders and no previous ones
     * give five entries: the open header, two rows, the previous header and one placeholder.
     */
    private fun filterOrderType(myOrders: List<Order>, myOrdersAdapter: OrdersAdapter) {
        val orderItems: MutableList<Any> = mutableListOf()
        // Set only when there are neither open nor previous orders
        var currentOrderVisible = false
        val currentOrdersList = viewModel.filterPastOrders(myOrders)
        val previousOrdersList = viewModel.filterCurrentOrders(myOrders)
        if (!currentOrdersList.isNullOrEmpty()) {
            val currentOrdersName = getString(R.string.openOrders)
            orderItems.add(
                MyOrdersSection(
                    currentOrdersName
                )
            )
            for ((_, uiOrder) in currentOrdersList.withIndex()) {
                val item = OrderItem(uiOrder, currentOrdersName)
                orderItems.add(item)
            }
        } else if (previousOrdersList.isEmpty()) {
            currentOrderVisible = true
        } else {
            // Only previous orders exist, so the open section gets a single default-constructed
            // Order as its row.
            val currentOrdersName = getString(R.string.openOrders)
            //Create a Placeholder "Order"
            val placeholderOrder = Order()
            val currentOrdersList = mutableListOf<Order>()
            currentOrdersList.add(placeholderOrder)

            orderItems.add(
                MyOrdersSection(
                    currentOrdersName
                )
            )

            for ((_, uiOrder) in currentOrdersList.withIndex()) {
                val item = OrderItem(uiOrder, currentOrdersName)
                orderItems.add(item)
            }


        }

        if (!previousOrdersList.isNullOrEmpty()) {
            val previousOrdersName = getString(R.string.previousOrders)
            orderItems.add(
                MyOrdersSection(
                    previousOrdersName
                )
            )

            for ((_, uiOrder) in previousOrdersList.withIndex()) {
                val item = OrderItem(uiOrder, previousOrdersName)
                orderItems.add(item)
            }
        } else if (currentOrderVisible == false) {
            val previousOrdersName = getString(R.string.previousOrders)
            //Create a Placeholder "Order"
            val placeholderOrder = Order()
            val previousOrdersList = mutableListOf<Order>()
            previousOrdersList.add(placeholderOrder)

            orderItems.add(
                MyOrdersSection(
                    previousOrdersName
                )
            )

            for ((_, uiOrder) in previousOrdersList.withIndex()) {
                val item = OrderItem(uiOrder, previousOrdersName)
                orderItems.add(item)
            }

        }


        // The adapter receives the finished list in its own IO coroutine, so this method returns
        // before the adapter has applied it.
        lifecycleScope.launch(Dispatchers.IO) {
            myOrdersAdapter.filterOrderType(orderItems)
        }
    }

    /**
     * Opens the order summary for a tapped receipt. Before navigating, the order UUID is stored in
     * AppState.authToken and offline mode is switched on. The summary also receives the view
     * model's isLoaded flag and the MY_ORDERS entry point.
     */
    override fun onReceiptClick(orderUUID: String, productType: String) {
        AppState.authToken = orderUUID
        AppState.INSTANCE.setOfflineMode(true)

        if (launchSource == "VN_NAVIGATION_CONTROLLER") {
            val fragment = OrderSummaryFragment().apply {
                arguments = OrderSummaryFragment.createArguments(
                        this@MyOrdersPageFragment.viewModel.isLoaded,
                        orderUUID,
                        OrderSummaryEntryPoint.MY_ORDERS,
                        "VN_NAVIGATION_CONTROLLER"
                )
            }

            // When FragmentHolder holds a fragment, the summary replaces it by that fragment's id
            // in its fragment manager. Otherwise it replaces the activity's fragment_vnorderui_nav
            // container. Both paths add to the back stack, and executePendingTransactions runs the
            // commit at once instead of later.
            if (FragmentHolder.fragment != null) {
                FragmentHolder.fragment?.fragmentManager?.beginTransaction()?.replace(
                    FragmentHolder.fragment!!.id,
                    fragment
                )?.addToBackStack("CyneTor.OrderSummaryFragment")?.commit()
                FragmentHolder.fragment?.fragmentManager?.executePendingTransactions()
            } else {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_vnorderui_nav, fragment)
                    ?.addToBackStack("VNOrderUIActivity.OrderSummaryFragment")?.commit()
                activity?.supportFragmentManager?.executePendingTransactions()
            }

        } else {
            // On the navigation-graph path the launch-source argument is omitted. The core
            // navigation hook, if one is set, is told after the navigate call.
            val args =  OrderSummaryFragment.createArguments(
                viewModel.isLoaded,
                orderUUID,
                OrderSummaryEntryPoint.MY_ORDERS
            )
            Navigation.findNavController(requireView()).navigate(R.id.action_nav_to_order_summary, args)
            val navigationHook: VNNavigationHook? = CyneTor.instance.coreNavigation
            navigationHook?.onNavigated()
        }
    }

    /**
     * Waits on the view model's network load. A null result leaves the list and the shimmer
     * untouched. Any non-null result, empty or not, hides the shimmer on the main thread and is
     * then sectioned, so an empty result clears the list.
     */
    private suspend fun getAndFilterOrdersFromNetwork(adapter: OrdersAdapter) {
        viewModel.loadOrdersFromNetwork().await()?.let {
            if (it.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    handleUIForMenuLoading(false)
                }
            } else {
                withContext(Dispatchers.Main) {
                    handleUIForMenuLoading(false)
                }
            }
            filterOrderType(it, adapter)
        }
    }

    /**
     * Finds the tapped order among the view model's loaded orders and stores it in
     * AppState.nextOrder before the order-again flow starts. The stored value is null when no
     * loaded order has that UUID. As with receipts, the UUID also goes into AppState.authToken.
     */
    override fun onOrderAgainClick(
        orderUUID: String,
        productType: String
    ) {
        AppState.authToken = orderUUID
        val filteredOrder = viewModel.orders?.firstOrNull { it.orderUuid == orderUUID }
        AppState.nextOrder = filteredOrder
        startOrderAgainFlow(productType)
    }

    /**
     * Passing true shows the shimmer and hides the list, with a 1000 ms highlight cycle over a
     * fully transparent base at 0.2 intensity. Passing false reverses the visibility and stops the
     * animation. Because it touches views, the callers on IO threads switch to Dispatchers.Main
     * first.
     */
    private fun handleUIForMenuLoading(showShimmer: Boolean) {
        if (showShimmer) {
            bindings.shimmerLayout?.visibility = View.VISIBLE
            bindings.myOrderRecyclerView?.visibility = View.GONE
            val shimmer = Shimmer.AlphaHighlightBuilder()
                .setDuration(1000)
                .setBaseAlpha(0f)
                .setIntensity(0.2f)
                .build()
            bindings.shimmerLayout?.setShimmer(shimmer)
            bindings.shimmerLayout?.startShimmer()
        } else {
            bindings.shimmerLayout?.visibility = View.GONE
            bindings.myOrderRecyclerView?.visibility = View.VISIBLE
            bindings.shimmerLayout?.stopShimmer()
        }
    }

    /**
     * Merges modifier lines into their parents, except for a null order. It then marks AppState
     * online and sets AppState.currentOrder, even to null. Checkout is reached by the same two
     * navigation paths as the summary, and both pass "fromFragment" = "MyOrdersFragment".
     */
    private fun performCheckoutForReorder(uiOrder: Order?) {
        if (uiOrder != null) {
            uiOrder.lineItems = combineSimilarLineItemsBeforeCheckout(uiOrder)
        }
        AppState.online = true
        AppState.currentOrder = uiOrder

        if (launchSource == "VN_NAVIGATION_CONTROLLER") {
            val fragment = CheckoutFragment().apply {
                arguments = bundleOf ("LAUNCH_SOURCE" to "VN_NAVIGATION_CONTROLLER",
                    "fromFragment" to "MyOrdersFragment"
                )
            }

            if (FragmentHolder.fragment != null) {
                FragmentHolder.fragment?.fragmentManager?.beginTransaction()?.replace(
                    FragmentHolder.fragment!!.id,
                    fragment
                )?.addToBackStack("CyneTor.CheckoutFragment")?.commit()
                FragmentHolder.fragment?.fragmentManager?.executePendingTransactions()
            } else {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_vnorderui_nav, fragment)
                    ?.addToBackStack("VNOrderUIActivity.CheckoutFragment")?.commit()
                activity?.supportFragmentManager?.executePendingTransactions()
            }


        } else {
            findNavController().navigate(
                R.id.action_my_orders_to_checkout,
                bundleOf("fromFragment" to "MyOrdersFragment")
            )
            val navigationHook: VNNavigationHook? = CyneTor.instance.coreNavigation
            navigationHook?.onNavigated()
        }
    }

    // Folds modifier line items (those with a parent id) into the modifier groups of their parent line item
    private fun combineSimilarLineItemsBeforeCheckout(uiOrder: Order?): List<LineItem> {
        // Holds the order's own top-level LineItem objects, not copies, so the modifier groups
        // changed below are changed on the order's parent items too.
        val copiedLineItems:MutableList<LineItem> = java.util.ArrayList()
        val modifierItems:MutableList<LineItem> = java.util.ArrayList()

        // A null or empty parentId marks a top-level line; every other line counts as a modifier
        // of some parent.
        uiOrder?.lineItems?.forEach { lineItem ->
            if(lineItem.parentId.isNullOrEmpty()){
                copiedLineItems.add(lineItem)
            } else {
                modifierItems.add(lineItem)
            }
        }

        // A modifier whose parent id matches no top-level line is dropped, since only
        // copiedLineItems is returned.
        modifierItems.forEach { modifierItem ->
            copiedLineItems.firstOrNull { it.id == modifierItem.parentId }?.let {

                if (!it.modifierGroups.isNullOrEmpty()) {
                    //check for all matches on modifiers
                    for (i in it.modifierGroups!!.indices) {
                        val modifierGroup = it.modifierGroups!![i]
                        // Line items are priced in cents while group modifiers hold a Double
                        // price, so 150 cents compares as 1.5. priceCents must be non-null here.
                        val price = modifierItem.priceCents?.toDouble()!! / 100
                        val matchedModifier = modifierGroup.firstOrNull { modifier ->
                            modifier.itemId == modifierItem.itemId && modifier.price == price
                        }

                        // A match only updates selected, which becomes true exactly when its
                        // quantity is 1, and ends the search without adding a group.
                        if (matchedModifier != null) {
                            matchedModifier.selected = matchedModifier.quantity == 1
                            break
                        }

                        //no group matched: add the modifier as a new group
                        if (i == it.modifierGroups!!.size - 1) {
                            // This runs only after the last existing group has failed to match.
                            // The new single-modifier group is appended only when modifierGroups
                            // is an ArrayList; otherwise nothing is added.
                            val modifierGroupItemNewTemp = LineItemModifier(
                                UUID.randomUUID().toString(),
                                modifierItem.quantity,
                                modifierItem.name,
                                modifierItem.description,
                                modifierItem.sKU,
                                modifierItem.itemId,
                                modifierItem.itemName,
                                modifierItem.priceCents!! / 100.0,
                                modifierItem.sortOrder?.toString(),
                                modifierItem.amount,
                                modifierItem.options
                            )
                            (it.modifierGroups as? ArrayList<List<LineItemModifier>>)?.add(listOf(modifierGroupItemNewTemp))
                            break
                        }
                    }//End:ModifierGroup(Loop)
                }else {
                    // A parent with no groups gets a fresh list holding this modifier as its only
                    // group. Later modifiers of the same parent then go through the matching
                    // branch above.
                    val modifierGroupItemNewTemp = LineItemModifier(
                        UUID.randomUUID().toString(),
                        modifierItem.quantity,
                        modifierItem.name,
                        modifierItem.description,
                        modifierItem.sKU,
                        modifierItem.itemId,
                        modifierItem.itemName,
                        modifierItem.priceCents!! / 100.0,
                        modifierItem.sortOrder?.toString(),
                        modifierItem.amount,
                        modifierItem.options
                    )
                    val modifierGroups = ArrayList<List<LineItemModifier>>()
                    modifierGroups.add(listOf(modifierGroupItemNewTemp))
                    it.modifierGroups = modifierGroups
                }
            }// End:firstOrNull{}
        }//End:ModifierItem(Loop)

        return copiedLineItems
    }

    private fun startOrderAgainFlow(productType: String) {
        // Reordering needs connectivity. Without it, a dialog explains the problem and the flow
        // stops here.
        if (!CyneTor.instance.checkIsConnected(requireContext()))
        {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.reorderHeadsUp)
                .setMessage(R.string.noNetworkConnectivityMessage)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
            return
        }

        // The rest of the reorder runs in StartOrderAgainCoroutine on an IO thread, which receives
        // this fragment and the product type.
        lifecycleScope.launch(Dispatchers.IO) { StartOrderAgainCoroutine(this@MyOrdersPageFragment, productType).execute() }
    }

    /** The reordered order (StartOrderAgainCoroutine), all of its lines available: on to its checkout. */
    internal fun startOrderAgainFlow(order: Order) = performCheckoutForReorder(order)

    /**
     * Reads the stored orders. The shimmer is hidden only when some exist, so with an empty
     * database it keeps running until the network result arrives. Even an empty result is
     * sectioned and pushed to the adapter.
     */
    private suspend fun getAndFilterOrdersFromDatabase(adapter: OrdersAdapter) {
        val orders = viewModel.loadOrdersFromDatabase().await()
        withContext(Dispatchers.Main) {
            if (orders.isNotEmpty()) {
                handleUIForMenuLoading(false)
            }
        }
        filterOrderType(orders, adapter)

    }
    companion object {
        /**
         * Stores the launch source in the arguments under the same "LAUNCH_SOURCE" key that
         * onViewCreated reads back.
         */
        fun newInstance(launchSource: String): MyOrdersPageFragment {
            val fragment = MyOrdersPageFragment()
            val args = Bundle()
            args.putString("LAUNCH_SOURCE", launchSource)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Lists the order's line-item errors in a custom dialog; a null order or a null error list
     * shows an empty list. Close and cancel only dismiss the dialog. Proceed dismisses it and
     * continues to checkout with the same order.
     */
    internal fun showLineItemErrorDialog(uiOrder: Order?) {
        val dialogView = layoutInflater.inflate(R.layout.list_item_error_dialog, null)

        val itemErrorListView = dialogView.findViewById<ListView>(R.id.dialogListItemErrorListView)
        val closeButton = dialogView.findViewById<MaterialButton>(R.id.dialogCloseButton)
        val cancelReorderButton = dialogView.findViewById<MaterialButton>(R.id.dialogCancelReorderButton)
        val proceedReorderButton = dialogView.findViewById<MaterialButton>(R.id.dialogProceedReorderButton)

        val lineItemErrors: MutableList<LineItemError> = mutableListOf()
        uiOrder?.lineItemErrors?.forEach { item ->
            lineItemErrors.add(item)
        }

        val adapter = ErrorListAdapter(requireContext(),lineItemErrors)
        itemErrorListView.adapter = adapter

        val dialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        closeButton.setOnClickListener { dialog.dismiss() }
        cancelReorderButton.setOnClickListener { dialog.dismiss() }
        proceedReorderButton.setOnClickListener {
            dialog.dismiss()
            performCheckoutForReorder(uiOrder)
        }


        dialog.show()
    }
}
