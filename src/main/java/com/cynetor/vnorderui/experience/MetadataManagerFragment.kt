package com.cynetor.vnorderui.experience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.menu.model.MenuItem
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.orders.AddToCartViewModel
import com.cynetor.vnorderui.stands.StandsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import metadata.DateStateHolder
import metadata.MetadataCollector
import java.util.Date

/**
 * The bottom sheet the experience detail opens for an item that asks for metadata: one page per
 * step of the collector (birth date, seat, free text), each page's answer kept in the collector's
 * metadata map under the step's label (or its type); past the last page the item goes to the cart
 * with its metadata and the detail goes on to checkout.
 */
class MetadataManagerFragment : BottomSheetDialogFragment(), MetadataManagerDelegate {
    var metadataCollector: MetadataCollector? = null
    var item: MenuItem? = null
    var experienceTypeString: String? = null
    var experienceDetailDelegate: ExperienceDetailDelegate? = null
    lateinit var addToCartViewModel: AddToCartViewModel
    lateinit var standsViewModel: StandsViewModel
    private var pager: ViewPager? = null
    private val values = mutableMapOf<Int, DateStateHolder.DateValue>()

    private val steps: List<MetadataCollector.CollectionStep>
        get() = metadataCollector?.steps ?: emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        addToCartViewModel = ViewModelProviders.of(requireActivity()).get(AddToCartViewModel::class.java)
        standsViewModel = ViewModelProviders.of(requireActivity()).get(StandsViewModel::class.java)
        return inflater.inflate(LayoutIds.fragment_metadata_manager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setOnShowListener(BottomSheetShowListener(this))
        view.findViewById<TextView>(ResourceIds.metadata_heading).text = experienceTypeString
        view.findViewById<View>(ResourceIds.metadata_close_button).setOnClickListener { dismiss() }
        pager = view.findViewById<ViewPager>(ResourceIds.metadata_capture_view_pager).also {
            it.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = steps.size
                override fun getItem(position: Int): Fragment = page(steps[position])
            }
        }
        showCount()
    }

    private fun page(step: MetadataCollector.CollectionStep): Fragment {
        val next = getString(R.string.metadata_continue)
        return when (step.type) {
            MetadataCollector.MetadataType.Date -> DateMetadataFragment.Builder().setDateFieldHint(step.label)
                .setStringInvalidBeforeDate(step.maxDate).setStringInvalidAfterDate(step.minDate)
                .setContinueButtonText(next).build().also { it.setDelegate(this) }
            MetadataCollector.MetadataType.Seat -> SeatMetadataFragment.Builder().setSectionFieldHint(step.section)
                .setRowFieldHint(step.row).setSeatFieldHint(step.seat).setContinueButtonText(next).build()
                .also { it.setDelegate(this) }
            else -> TextMetadataFragment.Builder().setTextFieldHint(step.placeholder).setContinueButtonText(next)
                .build().also { it.delegate = this }
        }
    }

    private val current: Int get() = pager?.currentItem ?: 0

    private fun showCount() {
        view?.findViewById<TextView>(ResourceIds.metadata_collection_count_text_view)?.text =
            getString(R.string.metadata_step_count, current + 1, steps.size)
    }

    /** The shown page's answer, kept for the page and, for each experience ordered, in the collector. */
    private fun keep(value: DateStateHolder.DateValue, answer: (MetadataCollector.CollectedData) -> Unit) {
        values[current] = value
        metadataCollector?.metadataMap?.forEach(answer)
    }

    override fun saveDate(date: Date?) = keep(DateStateHolder.DateValue(date = date)) { it.date = date }

    override fun saveSeatMetadata(section: String?, row: String?, seat: String?) =
        keep(DateStateHolder.DateValue(section = section, row = row, seat = seat)) { it.seatId = "$section/$row/$seat" }

    override fun saveSeatNote(note: String?) = keep(DateStateHolder.DateValue()) { it.stringValue = note }

    /** What the shown page collected before, or null (a page never filled shows empty). */
    override fun getMetadata(): DateStateHolder.DateValue? = values[current]

    /** The shown page is done: on to the next one, or, past the last, the item goes to the cart. */
    override fun clearMetadata() {
        if (current + 1 < steps.size) {
            pager?.currentItem = current + 1
            showCount()
        } else {
            GlobalScope.launch { moveToNextCoroutine(this@MetadataManagerFragment) }
        }
    }
}
