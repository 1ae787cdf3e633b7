/*
 * Shows the list of stands for an order flow. It builds the screen title from fragment arguments,
 * sets up the toolbar and a RecyclerView fed by StandsAdapter, and starts reloadStandsCoroutine2
 * in a scope created from this fragment. The view model comes from the activity's store, so it
 * outlives this fragment. onCreateView inflates the binding and sets the title. onViewCreated then
 * reads the binding's views, sets the selected order type, attaches the adapter and logs the
 * screen.
 */
package com.cynetor.vnorderui.stands

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.order.model.OrderType
import app.resources.ColorIds
import app.resources.DrawableResources
import app.resources.ResourceIds
import app.resources.StringResources
import app.ui.setUpToolbar
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.protocol.AnalyticsInterface
import com.cynetor.vncoreui.LifecycleCoroutineScope
import app.binding.StandsBinding as FragmentStandsBinding
import kotlinx.coroutines.launch
import java.util.Locale

class StandsFragment : Fragment() {

    private lateinit var standsViewBinding: FragmentStandsBinding
    /**
     * Scoped to the activity, not this fragment, so any fragment of the same activity that asks
     * for StandsViewModel this way gets the same instance and the same selection state.
     */
    private val viewModel by createViewModelLazy(
        StandsViewModel::class,
        {
            requireActivity().viewModelStore
        }, {
            requireActivity().defaultViewModelProviderFactory
        }
    )

    private val lifecycleScope: LifecycleCoroutineScope by lazy {
        LifecycleCoroutineScope(this) }
    /**
     * Read once, when the fragment is constructed. A null list means no screen view is logged.
     */
    private var analytics: List<AnalyticsInterface>? = CyneTor.analytics
    internal val standManager: StandsViewModel get() = viewModel
    internal val standsLoaded = java.util.concurrent.atomic.AtomicBoolean(false)

    private fun getIntegratorActionBarTitle(): String? {
        return arguments?.getString("vnActionBarTitle")
    }

    private fun getProductTypeString(): String? {
        return arguments?.getString("productType")
    }

    /**
     * A missing arguments bundle and a missing key both give false, so the up button is hidden
     * unless a caller asks for it.
     */
    private fun getShouldShowBackButton(): Boolean {
        return arguments?.getBoolean("showBackButton") ?: false
    }

    private fun setUpStandsViewBinding() {
        // Clears the loading state as soon as the view is inflated, before any reload is started.
        standsViewBinding.setLoading(false)
        // A title supplied by the integrator always wins. The product type is mapped to a built-in
        // title only when no title was passed.
        val title = getIntegratorActionBarTitle() ?: run {
            when (getProductTypeString()) {
                OrderType.FOOD.value -> getString(StringResources.foodAndBeverageTitle)
                OrderType.EXPERIENCE.value -> getString(StringResources.marketplaceTitle)
                OrderType.MERCHANDISE.value -> getString(StringResources.merchandiseTitle)
                else -> {
                    // A non-null product type that matches none of the three order type values is
                    // a caller error and throws; "tickets", for example, would throw. Only a null
                    // type falls through to the generic menus title.
                    getProductTypeString()?.also {
                        throw IllegalArgumentException("You must pass in a valid ProductType when to display filtered menus, or null if you want to display all menus. You passed in: ${getProductTypeString()}")
                    }
                    getString(StringResources.menus)
                }
            }
        }
        standsViewBinding.setTitle(title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        standsViewBinding = FragmentStandsBinding.inflate(inflater, container, false)
        setUpStandsViewBinding()
        return standsViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(ResourceIds.toolbar)
        setUpToolbar(
            toolbar,
            CyneTor.showToolbar,
            shouldShowUpButton = getShouldShowBackButton(),
            upButtonDrawableRes = DrawableResources.chevron_left,
            iconTintColorRes = ColorIds.vnOrderColorOnPrimary,
            onClick = StandsBackClickListener(this)
        )
        // Without an attached activity nothing below runs, so the list, the selected order type
        // and analytics all stay unset.
        activity?.let {
            viewModel.refreshStand(it)
            getProductTypeString()?.let {
                // The argument is upper-cased and looked up by enum constant name, so "food"
                // becomes "FOOD" and gives OrderType.FOOD. A string with no matching constant name
                // makes valueOf throw IllegalArgumentException.
                viewModel.selectedOrder = OrderType.valueOf(getProductTypeString()!!.toUpperCase(Locale.getDefault()))
            }
            // Opened with no product type, the list shows every stand, whatever type a stand's selection left.
            if (getProductTypeString() == null) viewModel.selectedOrder = null
            val adapter = StandsAdapter(it, viewModel)
            // Stable ids let RecyclerView keep item views across data changes. This holds only if
            // the adapter returns a distinct id for each item.
            adapter.setHasStableIds(true)
            val standsRecyclerView = view.findViewById<RecyclerView>(ResourceIds.standsRecyclerView)!!
            with(standsRecyclerView) {
                // The 30 is in pixels, as item offsets are.
                addItemDecoration(MarginItemDecoration(30))
                // Tells RecyclerView that its own size does not change when the adapter's contents
                // change, so item updates don't relayout the list itself.
                setHasFixedSize(true)
                this.adapter = adapter
            }

            // Starts the stand reload only after the adapter is attached to the list, in the
            // lazily created scope built from this fragment.
            lifecycleScope.launch() {
                reloadStandsCoroutine2(adapter, this@StandsFragment, view)
            }

            for (analytic in analytics.orEmpty()) {
                analytic.logScreen(it, "Revenue Center")
            }
        }
    }

    companion object {
        /**
         * These extensions let code elsewhere in the module that is handed this fragment reach its
         * private binding and view model.
         */
        internal fun StandsFragment.getStandsViewBinding() = this.standsViewBinding
        internal fun StandsFragment.getViewModelOf() = this.viewModel
    }

    /**
     * Spaces list items vertically. The first item gets spaceHeight above it and every item gets
     * spaceHeight below it. With 30, the list starts 30 px down, adjacent items sit 30 px apart,
     * and there is no horizontal inset.
     */
    class MarginItemDecoration(private val spaceHeight: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            with(outRect) {
                // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being
                // removed, so such a view gets no top space.
                if (parent.getChildAdapterPosition(view) == 0) {
                    top = spaceHeight
                }
                left = 0
                right = 0
                bottom = spaceHeight
            }
        }
    }
}
