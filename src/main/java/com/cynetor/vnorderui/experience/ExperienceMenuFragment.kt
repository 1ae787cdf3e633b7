/*
 * Shows an experience menu as a list of items, which a picked event can narrow, plus a shimmer
 * placeholder while items are absent and a locked bottom sheet when the selected category is
 * closed, sold out or hidden. onCreateView chooses one of three loading paths from the launch
 * source and toMenuId arguments, each run in a coroutine tied to the fragment lifecycle. Tapping
 * the update button opens ExperienceEventDateFragment with the current filter flag and position.
 * The dialog calls back into onEventSelected, which stores the event in the shared MenuViewModel,
 * rewrites the event labels and rebuilds the list adapter.
 */
package com.cynetor.vnorderui.experience

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.protocol.AnalyticsInterface
import com.cynetor.vncoreui.LifecycleCoroutineScope
import com.cynetor.vncoreui.ui.LockedBottomSheetBehavior
import com.cynetor.vnorder.stands.model.Event
import com.cynetor.vnorder.stands.model.Item
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.experience.MenuViewModel
import com.cynetor.vnorderui.stands.StandsViewModel
import kotlinx.coroutines.launch
import app.menu.model.Menu
import app.menu.model.Stand
import kotlin.jvm.internal.Ref

class ExperienceMenuFragment : Fragment(), View.OnClickListener, ExperienceMenuDelegate, ExperienceEventDateDelegate {

    /**
     * Null when there are no arguments; an empty string when the key is absent.
     */
    internal val defaultEventId: String?
        get() = arguments?.getString("defaultEventId", "")

    private val launchSource: String?
        get() = arguments?.getString("LAUNCH_SOURCE", null)

    /**
     * False when there are no arguments or the key is absent.
     */
    private val shouldShowBackButton: Boolean
        get() = arguments?.getBoolean("showBackButton") ?: false

    internal val toMenuId: String?
        get() = arguments?.getString("toMenuId", "")

    /**
     * Lazy, so the lifecycle is read on first use, inside onCreateView.
     */
    private val lifecycleScope: LifecycleCoroutineScope by lazy { LifecycleCoroutineScope(lifecycle) }

    /**
     * Returned by isClickable; the shown code never changes it from true.
     */
    private var clickable: Boolean = true

    /**
     * Both view models are scoped to the activity, so other fragments of that activity share their
     * selections and menu data.
     */
    internal val standsViewModel: StandsViewModel by activityViewModels()
    internal val viewModel: MenuViewModel by activityViewModels()

    private var notAvailableSheetBehavior: LockedBottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Passed to the event dialog; true until a non-null event is applied in
     * setSelectedEventValues.
     */
    private var isFilteringAllEvents = true

    /**
     * Stays -1 until onEventSelected stores the position reported by the dialog.
     */
    private var selectedExperiencePosition = -1

    /**
     * These three are written only by setSelectedEventValues; the name and date change only when
     * the event has a non-empty time.
     */
    private var latestSelectedEventTime: String? = ""

    private var latestSelectedEventName: String? = ""

    private var latestSelectedEventDate: String? = ""

    /**
     * Read once when the fragment is constructed.
     */
    private var analytics: List<AnalyticsInterface>? = CyneTor.analytics

    override fun onMenuItemTapped() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_experience_menu, container, false)
        // activity!! throws if the fragment is not attached when the view is inflated.
        view?.findViewById<RecyclerView>(R.id.menuRecyclerView)?.layoutManager =
            LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
        // The names are crossed: menu holds the selected stand and category holds the selected
        // menu.
        var menu = standsViewModel.selectedStand
        var category = standsViewModel.selectedMenu
        handleUIForMenuLoading()
        view.findViewById<MaterialButton>(R.id.experience_update_button).setOnClickListener(this)

        // The navigation-controller launch refreshes the menu itself; the other launches go by
        // toMenuId.
        if (launchSource != null && launchSource == "VN_NAVIGATION_CONTROLLER") {
            lifecycleScope.launch {
                handleBottomSheetUI()
                handleUIForMenuLoading()
                // The selected menu, its items and events loaded, the list shows the picked event's experiences
                viewModel.refreshMenu(category!!).await()
                // Prefers the default event id; otherwise keeps the current event only if the
                // refreshed menu still lists it.
                viewModel.event = getValidEvent(viewModel.events ?: emptyList(), defaultEventId.orEmpty(), viewModel.event)
                ExperienceMenuCreateViewCoroutine(this@ExperienceMenuFragment).invokeSuspend()
            }
        } else {
            val selectedMenuId = toMenuId
            if (!selectedMenuId.isNullOrEmpty()) {
                lifecycleScope.launch {
                    // A non-empty toMenuId starts from empty reference holders rather than the
                    // stand view model's selection.
                    OnCreateViewCoroutine(Ref.ObjectRef(), Ref.ObjectRef(), view)
                }
            } else {
                lifecycleScope.launch {
                    // Turns each literal backslash-n in the pick-up text into a real line break.
                    view?.findViewById<TextView>(R.id.pickUpTextView)
                        ?.text = category?.pickUpText?.replace("\\n", "\n")
                    view?.findViewById<TextView>(R.id.standNameTextView)?.text = category?.name
                    handleBottomSheetUI()
                    handleUIForMenuLoading()

                    // The selected menu and stand are passed in mutable reference holders, so the
                    // coroutine can swap them.
                    MenuSelectCoroutine(Ref.ObjectRef<Menu?>().also { it.element = category }, view,
                        Ref.ObjectRef<Stand?>().also { it.element = menu })
                }
            }
        }

        setUpToolbarNavigation(view)
        val noAvailableNotificationLayout =
            view.findViewById<ConstraintLayout>(R.id.outer_layout_not_available)
        // The sheet starts hidden; handleBottomSheetUI expands it later if the category is
        // unavailable.
        notAvailableSheetBehavior = LockedBottomSheetBehavior.from(noAvailableNotificationLayout)
        notAvailableSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        return view
    }

    override fun onResume() {
        super.onResume()
        // On each resume the category is cleared and the event labels are redrawn from the event
        // held in the view model.
        viewModel.category = null
        setSelectedEventValues(viewModel.event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics?.forEach { it.trackScreen(activity as Activity, "Experience Menu") }
    }

    internal fun handleUIForMenuLoading() {
        val category = standsViewModel.selectedMenu
        // The placeholder shows whenever getMenuItems is null or empty.
        if (viewModel.getMenuItems().isNullOrEmpty()) {
            // The same id is read as a FrameLayout and as a ShimmerFrameLayout, which extends
            // FrameLayout.
            view?.findViewById<FrameLayout>(R.id.experienceMenuPlaceholderLayout)?.visibility = View.VISIBLE
            view?.findViewById<ShimmerFrameLayout>(R.id.experienceMenuPlaceholderLayout)?.let {
                // Shimmer repeats after a 1000 ms delay, with no tilt and a highlight alpha of
                // 0.2.
                Shimmer.AlphaHighlightBuilder().setRepeatDelay(1000)
                    .setTilt(0f)
                    .setHighlightAlpha(0.2f)
                    .build()
                    .apply {
                        it.setShimmer(this)
                    }
            }
            view?.findViewById<ShimmerFrameLayout>(R.id.experienceMenuPlaceholderLayout)?.startShimmer()
            view?.findViewById<TextView>(R.id.pickUpTextView)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.menuRecyclerView)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.standNameTextView)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.standImageView)?.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id.experience_event_picker_button_layout)?.visibility =
                View.GONE
            // While loading, the update button is disabled, so the event dialog cannot open on an
            // empty list.
            view?.findViewById<MaterialButton>(R.id.experience_update_button)?.isEnabled = false
        } else {
            view?.findViewById<FrameLayout>(R.id.experienceMenuPlaceholderLayout)?.visibility = View.GONE
            view?.findViewById<ShimmerFrameLayout>(R.id.experienceMenuPlaceholderLayout)?.stopShimmer()
            view?.findViewById<MaterialButton>(R.id.experience_update_button)?.isEnabled = true
            // The pick-up line shows only when the category has pick-up text.
            if (category?.pickUpText != null) {
                view?.findViewById<TextView>(R.id.pickUpTextView)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<TextView>(R.id.pickUpTextView)?.visibility = View.GONE
            }
            view?.findViewById<RecyclerView>(R.id.menuRecyclerView)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.standNameTextView)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.standImageView)?.visibility = View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id.experience_event_picker_button_layout)?.visibility =
                View.VISIBLE
        }
    }

    // The sheet shows for a closed category and for one sold out or hidden
    internal fun handleBottomSheetUI() {
        // Throws if no menu is selected or if a checked flag is null.
        val category = standsViewModel.selectedMenu
        val isVisible = when {
            // isOpen is checked first, so a closed category never reads isSoldOut or isHidden; an
            // open one that is sold out never reads isHidden.
            !category!!.isOpen!! -> true
            category.isSoldOut!! || category.isHidden!! -> true
            else -> false
        }

        if (isVisible) {
            // Only expands the sheet; an available category does not hide a sheet that is already
            // showing.
            showNotAvailable()
        }
    }

    override fun showNotAvailable() {
        // Expands only when the sheet is not already expanded.
        if (notAvailableSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            notAvailableSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun hideNotAvailable() {
        // A collapsed sheet stays collapsed; from any other state the sheet is set to hidden.
        if (notAvailableSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
            notAvailableSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun isClickable(): Boolean = clickable
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.experience_update_button -> {
                // The fragment passes itself as the delegate, so the dialog's choice comes back
                // through onEventSelected.
                val dialog = ExperienceEventDateFragment.newInstance(
                    isFilteringAllEvents,
                    selectedExperiencePosition,
                    this
                )
                // Nothing is shown when the fragment has no fragment manager.
                fragmentManager?.let { dialog.show(it, dialog.tag) }
            }
        }
    }

    private fun setSelectedEventValues(event: Event?) {
        // Any non-null event turns off all-events filtering, even one without a time.
        if (event != null) {
            view?.findViewById<TextView>(R.id.experience_event_name_textview)?.text = event.name
            latestSelectedEventTime = event.time
            // Without a time, the date and time view keeps its earlier text and visibility.
            if (!event.time.isNullOrEmpty()) {
                view?.findViewById<TextView>(R.id.experience_event_date_time_textview)?.text = event.dateTime
                view?.findViewById<TextView>(R.id.experience_event_date_time_textview)?.visibility = View.VISIBLE
                latestSelectedEventName = event.name
                latestSelectedEventDate = event.date
            }
            isFilteringAllEvents = false
        } else {
            // Event not selected, so user assumes "All Events"
            view?.findViewById<TextView>(R.id.experience_event_name_textview)
                ?.text = requireContext().getString(R.string.experience_event_date)

            view?.findViewById<TextView>(R.id.experience_event_date_time_textview)
                ?.visibility = View.GONE
            isFilteringAllEvents = true
        }
    }

    private fun setUpToolbarNavigation(view: View) {
        // Without the showBackButton argument the toolbar gets no icon and no navigation listener.
        if (shouldShowBackButton) {
            view.findViewById<Toolbar>(R.id.toolbar)
                .setNavigationIcon(R.drawable.chevron_left)
            context?.apply {
                val backIcon = view.findViewById<Toolbar>(R.id.toolbar).navigationIcon
                // The icon is tinted only while a context is available.
                backIcon?.setTint(ContextCompat.getColor(this, R.color.vnOrderColorOnPrimary))
            }
            view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    /**
     * event might be null if the user selected "All Events"
     */
    override fun onEventSelected(event: Event?, position: Int) {
        // The view model is updated first, so onResume redraws the same event; the list rebuild
        // below also calls setSelectedEventValues again.
        viewModel.event = event
        setSelectedEventValues(event)
        updateExperienceListForSelectedEvent(event)
        selectedExperiencePosition = position
    }

    /**
     * Returns the event of [availableEvents] with eventToSelectId, else [currentEvent] when it is one of
     * them (an event picked on another menu is not); null when there are no available events.
     */
    internal fun getValidEvent(
        availableEvents: List<Event>,
        eventToSelectId: String,
        currentEvent: Event? = null
    ): Event? {
        // An empty list returns null even when currentEvent is set.
        if (availableEvents.isEmpty()) {
            return null
        }

        // The first event whose id matches wins. With no match, the current selection is kept while it
        // is among them. For example, with events A (id "1") and B (id "2"), id "2" gives B and id "9"
        // gives currentEvent if it is A or B, else null.
        return availableEvents.firstOrNull { it.eventId == eventToSelectId }
            ?: currentEvent?.takeIf { current -> availableEvents.any { it.eventId == current.eventId } }
    }

    private fun setupItemsAdapter(items: List<Item>?, menuRecyclerView: RecyclerView) {
        // Each call builds a new adapter with the current pending-changes and delivery flags from
        // the stand view model.
        val menuAdapter = ExperienceMenuAdapter(
            viewModel,
            this@ExperienceMenuFragment, standsViewModel.isPendingChanges, standsViewModel.isDeliveryEnabled
        )
        menuAdapter.setItems(items)
        menuRecyclerView.adapter = menuAdapter
        menuRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Shows the available menu items sold for [event], or all available items when no event
     * is selected, and the empty state when nothing matches.
     */
    internal fun updateExperienceListForSelectedEvent(event: Event?) {
        // Labels are redrawn here too, so calling this directly keeps them in step with the list.
        setSelectedEventValues(event)

        // With no event, all available items are shown and the empty state stays hidden, even when
        // the list is empty.
        if (event == null) {
            // If the viewModel or menuItems are null for WHATEVER reason, this cannot crash.
            val experienceItems = viewModel.filterAvailableItems(viewModel.getMenuItems() ?: arrayListOf())
            // requireView throws if the view has already been destroyed.
            val itemsRecyclerView = requireView().findViewById<RecyclerView>(R.id.menuRecyclerView)
            setupItemsAdapter(experienceItems, itemsRecyclerView)
            view?.findViewById<TextView>(R.id.experience_menu_title_empty_state)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.experience_menu_message_empty_state)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.menuRecyclerView)?.visibility = View.VISIBLE
        } else {
            // If the viewModel or menuItems are null for WHATEVER reason, this cannot crash.
            val experienceItems = viewModel.filterAvailableItems(
                viewModel.getMenuItems()?.filter { item ->
                    item.variants?.firstOrNull { variant -> variant.eventId == event.eventId } != null
                } ?: arrayListOf()
            )
            // A null result from filterAvailableItems takes the else branch, and the adapter
            // receives null.
            if (experienceItems != null && experienceItems.isEmpty()) {
                // The empty-state texts replace the list only when filtering by an event leaves
                // nothing.
                view?.findViewById<TextView>(R.id.experience_menu_title_empty_state)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.experience_menu_message_empty_state)?.visibility = View.VISIBLE
                view?.findViewById<RecyclerView>(R.id.menuRecyclerView)?.visibility = View.GONE
            } else {
                val itemsRecyclerView = requireView().findViewById<RecyclerView>(R.id.menuRecyclerView)
                setupItemsAdapter(experienceItems, itemsRecyclerView)
                view?.findViewById<TextView>(R.id.experience_menu_title_empty_state)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.experience_menu_message_empty_state)?.visibility = View.GONE
                view?.findViewById<RecyclerView>(R.id.menuRecyclerView)?.visibility = View.VISIBLE
            }
        }
    }
}
