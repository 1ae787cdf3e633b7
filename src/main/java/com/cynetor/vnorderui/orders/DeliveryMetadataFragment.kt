/*
 * Collects a delivery seat (section, row and seat) through three input fields whose clicks open
 * single-choice dialogs, then hands a Seat to the view model's delivery delegate and pops back.
 * The activity-scoped StandsViewModel supplies the stand, the delegate and an optional preselected
 * seat. Sections, rows and seats are stored through setters and companion accessors, and each list
 * stays null until loaded. The row picker waits for a section and the seat picker for a row; the
 * dialogs write picks into the fields and into userSection, userRow, userSeat and seatToSave,
 * which the continue button reads. onCreateView must run first, since it sets the binding, view
 * model and delegate used everywhere else.
 */
package com.cynetor.vnorderui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputEditText
import com.cynetor.vncore.CyneTor
import com.cynetor.vncoreui.LifecycleCoroutineScope
import com.cynetor.vncoreui.protocol.InputValidatable
import seats.model.Seat
import seats.model.Section
import com.cynetor.vnorderui.R
import app.binding.FragmentDeliverySeatMetadataBinding
import com.cynetor.vnorderui.stands.StandsViewModel
import helpers.SnackbarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * Acts as its own click listener for all five clickable views and tells them apart by view id in
 * onClick; validateInput() fulfils InputValidatable.
 */
class DeliveryMetadataFragment : Fragment(), InputValidatable, View.OnClickListener {
    /**
     * Assigned in onCreateView from the view model's deliveryDelegate before the connectivity
     * check, so it is set even when the screen opens offline; reading it before onCreateView
     * throws, since it is lateinit.
     */
    lateinit var delegate: TipSelectionListener
    /**
     * Inflated in onCreateView; onResume and every click path read it, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: FragmentDeliverySeatMetadataBinding

    /**
     * Last known section, row and seat: seeded from the view model's selected seat, overwritten
     * from the fields on continue, and writable from outside through the companion. The row picker
     * needs a non-empty userSection and the seat picker a non-empty userRow.
     */
    private var userSection: String? = null
    private var userRow: String? = null
    private var userSeat: String? = null

    /**
     * Null means not loaded yet, and the section picker treats an empty list the same way by
     * showing a loading message; setSections keeps it sorted by name.
     */
    private var sectionsList: ArrayList<Section>? = null
    /**
     * Rebuilt from sectionsList each time the section picker opens, so its indexes match
     * sectionsList.
     */
    private var sectionNameList: ArrayList<String>? = null
    /**
     * A null rowsList makes the row picker start a load; a null seatList does the same for the
     * seat picker.
     */
    private var rowsList: List<String>? = null
    private var seatList: List<Seat>? = null
    internal var standsViewModel: StandsViewModel? = null

    /**
     * Seat handed to the delegate when the user continues. It is taken from the selected seat of the
     * view model, or built from scratch when a suite is entered.
     */
    private var seatToSave: Seat? = null

    /**
     * Compares the selected stand's id with seatToSave's standId. With no stand selected and no
     * seat to save both sides are null, so the result is true. It decides whether onResume
     * prefills the fields and whether a suite seat is kept on continue.
     */
    private val standDoesDeliverToSeat: Boolean
        get() {
            val standsViewModel = this.standsViewModel

            val standCity = standsViewModel?.selectedStand
            return standCity?.id == seatToSave?.standId
        }

    private var coroutineScope = LifecycleCoroutineScope(this)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeliverySeatMetadataBinding.inflate(inflater)

        // Scoped to the activity, so this StandsViewModel instance is shared with other fragments
        // of that activity; activity!! throws if the fragment is not attached.
        standsViewModel = ViewModelProviders.of(activity!!).get(StandsViewModel::class.java)

        binding.deliveryMetadataSeatSectionTextInputLayout?.setHint(getString(R.string.delivery_hint_section))
        binding.deliveryMetadataSeatRowTextInputLayout?.setHint(getString(R.string.delivery_hint_row))
        binding.deliveryMetadataSeatSeatTextInputLayout?.setHint(getString(R.string.delivery_hint_seat))
        binding.deliveryMetadataSeatContinueButton?.setText(getString(R.string.delivery_save))
        binding.titleTextView?.setText(getString(R.string.delivery_seat_picker_title))

        binding.deliveryMetadataSeatSectionTextInputEditText?.setOnClickListener(this)
        binding.deliveryMetadataSeatRowTextInputEditText?.setOnClickListener(this)
        binding.deliveryMetadataSeatSeatTextInputEditText?.setOnClickListener(this)
        binding.deliveryMetadataSeatContinueButton?.setOnClickListener(this)
        binding.deliveryMetadataBackImageview?.setOnClickListener(this)

        standsViewModel?.let { viewModel ->
            delegate = viewModel.deliveryDelegate

            // Offline, the method returns early: no section load starts, and userSection, userRow,
            // userSeat and seatToSave stay null, so onResume has nothing to prefill.
            if (!CyneTor.instance.checkIsConnected(activity!!)) {
                SnackbarHelper.show(
                        binding.root,
                        getString(R.string.noNetworkConnectivityMessage),
                        getString(android.R.string.ok),
                        ContextCompat.getColor(
                                activity!!,
                                R.color.vnColorAccent
                        )
                )
                return binding.root
            }

            // Loads the sections of the selected stand
            coroutineScope.launch(Dispatchers.Main) {
                loadSections(viewModel)
            }

            // The launch above does not wait, so this runs before sections arrive; the preselected
            // seat becomes both the prefill values and the seat handed on unless continue replaces
            // it.
            viewModel.selectedSeat?.let { seat ->
                userSection = seat.section
                userRow = seat.row
                userSeat = seat.seatNumber

                seatToSave = seat
            }

        }


        return binding.root
    }

    /**
     * All three checks are stored before combining so every empty field gets its error, not only
     * the first; phoneIsValid, nameIsValid and emailIsValid check the section, row and seat
     * fields.
     */
    override fun validateInput(): Boolean {
        val phoneIsValid = validateInput(binding.deliveryMetadataSeatSectionTextInputEditText)
        val nameIsValid = validateInput(binding.deliveryMetadataSeatRowTextInputEditText)
        val emailIsValid = validateInput(binding.deliveryMetadataSeatSeatTextInputEditText)

        return phoneIsValid && nameIsValid && emailIsValid
    }

    override fun onClick(v: View?) {
        val phoneEditText = binding.deliveryMetadataSeatSectionTextInputEditText
        val nameEditText = binding.deliveryMetadataSeatRowTextInputEditText
        val emailEditText = binding.deliveryMetadataSeatSeatTextInputEditText

        when (v?.id) {
            R.id.delivery_metadata_seat_seat_text_input_edit_text, R.id.delivery_metadata_seat_row_text_input_edit_text, R.id.delivery_metadata_seat_section_text_input_edit_text -> createAlertDialogForSelectionInputField(
                    v.id
            )
            R.id.delivery_metadata_seat_continue_button -> {
                // On failure the screen stays open with the field errors that validateInput set.
                if (validateInput()) {
                    userSection = phoneEditText.getText().toString();
                    userRow = nameEditText.getText().toString();
                    userSeat = emailEditText.getText().toString();

                    //Without a seat to save, a seat is generated from scratch when a suite was entered.
                    val keepSavedSeat = userRow?.contentEquals(getString(R.string.delivery_suite_fill)) != true ||
                            (seatToSave?.isSuite == true && seatToSave?.section == userSection && standDoesDeliverToSeat)
                    // keepSavedSeat is true when the row is not the suite fill text, or when the
                    // saved seat is a suite in the entered section at the selected stand. Example:
                    // a saved seat in row 12 with the row field still 12 is handed on as is; the
                    // field values are not copied into it.
                    if (seatToSave != null && keepSavedSeat) {
                        delegate.onTipSelected(seatToSave!!)
                    } else {
                        // Reached when there is no saved seat or the suite check failed. A
                        // non-suite row with no saved seat matches neither branch, so the delegate
                        // is not called, but the fields are still cleared and the screen closes.
                        if (userRow?.contentEquals(getString(R.string.delivery_suite_fill)) == true) { // CONDITION TO SAVE SUITES
                            seatToSave = Seat().apply {
                                section = userSection
                                isSuite = true
                                standId = standsViewModel?.selectedStand?.id
                                // first throws NoSuchElementException when sectionsList is
                                // non-null and no section name equals the entered section; a null
                                // sectionsList gives a null sectionId.
                                val seatToFetch =
                                        sectionsList?.first { section -> section.name.contentEquals(this.section.toString()) }
                                sectionId = seatToFetch?.id

                                // Called inside apply after sectionId is set, so the delegate
                                // receives the same object now held in seatToSave.
                                delegate.onTipSelected(this)
                            }
                        }
                    }
                    phoneEditText.text?.clear()
                    nameEditText.text?.clear()
                    emailEditText.text?.clear()

                    // Navigation happens only while the fragment still has a view; coreNavigation
                    // is told after the pop.
                    view?.let {
                        Navigation.findNavController(it).popBackStack()

                        CyneTor.instance.coreNavigation?.onNavigatedBack()
                    }
                }
            }

            // Leaves without calling the delegate or clearing the fields.
            R.id.delivery_metadata_back_imageview -> {
                view?.let {
                    Navigation.findNavController(it).popBackStack()

                    CyneTor.instance.coreNavigation?.onNavigatedBack()
                }
            }
            else -> return
        }
    }

    override fun onResume() {
        super.onResume()

        val phoneEditText = binding.deliveryMetadataSeatSectionTextInputEditText
        val nameEditText = binding.deliveryMetadataSeatRowTextInputEditText
        val emailEditText = binding.deliveryMetadataSeatSeatTextInputEditText

        if (standDoesDeliverToSeat) { //The fields are only prefilled when the seat belongs to the selected stand.
            // Clears any mismatch message that showPrepopulateErrorMessage set on an earlier
            // resume.
            binding.setSeatMetadata(null)

            userSection?.let {
                phoneEditText?.setText(it)
            }

            // Reads the view model's selected seat, not seatToSave. A suite fills row and seat
            // with the suite fill text, which continue later treats as a suite entry.
            val shouldFillSuite = standsViewModel?.selectedSeat?.isSuite ?: false


            if (shouldFillSuite) {
                nameEditText?.setText(getString(R.string.delivery_suite_fill))
                emailEditText?.setText(getString(R.string.delivery_suite_fill))
            }
            else {
                // Only known values are written; a null one leaves its field unchanged.
                userRow?.let {
                    nameEditText?.setText(it)
                }

                userSeat?.let {
                    emailEditText?.setText(it)
                }
            }

        } else {
            showPrepopulateErrorMessage()
        }
    }

    /**
     * Empties all three fields so a seat from another stand is not submitted. The message naming
     * the old section, row and seat is set only when all three are known; the stored values
     * themselves stay.
     */
    private fun showPrepopulateErrorMessage() {
        binding.deliveryMetadataSeatSectionTextInputEditText?.text?.clear()
        binding.deliveryMetadataSeatRowTextInputEditText?.text?.clear()
        binding.deliveryMetadataSeatSeatTextInputEditText?.text?.clear()

        if (userSection != null && userRow != null && userSeat != null) {
            binding.setSeatMetadata(
                    String.format(
                            getString(R.string.prePopulateErrorText),
                            userSection,
                            userRow,
                            userSeat
                    )
            )
        }
    }

    /**
     * Builds one dialog per call; each branch either fills the builder or returns early without
     * showing anything.
     */
    private fun createAlertDialogForSelectionInputField(id: Int) {
        val phoneEditText = binding.deliveryMetadataSeatSectionTextInputEditText
        val nameEditText = binding.deliveryMetadataSeatRowTextInputEditText
        val emailEditText = binding.deliveryMetadataSeatSeatTextInputEditText

        val phoneInputLayout = binding.deliveryMetadataSeatSectionTextInputLayout
        val nameInputLayout = binding.deliveryMetadataSeatRowTextInputLayout
        val emailInputLayout = binding.deliveryMetadataSeatSeatTextInputLayout

        val builder = AlertDialog.Builder(
                requireContext(),
                R.style.VNDialogFragment
        )

        when (id) {
            R.id.delivery_metadata_seat_section_text_input_edit_text -> {
                // IntRef starts at 0, matching the item preselected by setSingleChoiceItems(…, 0),
                // so OK without a tap picks the first section.
                val selection = Ref.IntRef()
                if (sectionsList == null) {
                    // Only an informational dialog; its OK button just dismisses.
                    displayLoadingSectionsMessage(builder)
                } else {
                    if (sectionsList?.isEmpty() == true) {
                        // The loading message is set and a reload may start, then the title and
                        // positive button below replace those it set, leaving the message with an
                        // empty choice list.
                        displayLoadingSectionsMessage(builder)
                    }

                    builder.setTitle(getString(R.string.delivery_alert_section_title))

                    // Names follow sectionsList order, which setSections sorted, so a dialog index
                    // is also a sectionsList index. Example: loaded ["C","A"] is stored as
                    // ["A","C"], and index 1 means "C".
                    sectionNameList = arrayListOf()

                    sectionsList?.forEach { section ->
                        sectionNameList?.add(section.name)
                    }
                    builder.setSingleChoiceItems(sectionNameList?.toTypedArray(), 0) { _, index ->
                        selection.element = index
                    }

                    // Applies the section: a suite fills row and seat, another section loads its rows
                    builder.setPositiveButton(
                            getString(android.R.string.ok),
                            ConfirmClickListener(this, selection, phoneEditText, phoneInputLayout, nameEditText, emailEditText, nameInputLayout, emailInputLayout)
                    )

                    builder.setNegativeButton(
                            getString(
                                    android.R.string.cancel
                            ).toUpperCase(Locale.getDefault())
                    ) { dialog, _ -> dialog.cancel() }
                }
            }

            R.id.delivery_metadata_seat_row_text_input_edit_text -> {
                val selection = Ref.IntRef()
                // With no section yet, an info dialog replaces the list.
                if (userSection.isNullOrEmpty()) {
                    builder.setTitle(getString(R.string.delivery_empty_section_title))
                    builder.setMessage(getString(R.string.delivery_empty_section))
                    builder.setPositiveButton(getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
                } else {
                    if (rowsList == null) {
                        // A row field holding the suite fill text has no row list to pick from, so
                        // no dialog opens.
                        if (nameEditText?.text.toString()
                                        .contentEquals(getString(R.string.delivery_suite_fill))
                        ) return

                        // Loads the rows of the entered section. The rows arrive later, so the user
                        // must open the picker again.
                        coroutineScope.launch(Dispatchers.Main) {
                            loadRows(this)
                        }

                        // This dialog only informs; its OK button dismisses it.
                        builder.setTitle(getString(R.string.delivery_load_row_title))
                        builder.setMessage(getString(R.string.delivery_load_row))
                        builder.setPositiveButton(
                                getString(android.R.string.ok)
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                    } else {
                        // As with sections, index 0 is preselected and selection starts at 0.
                        builder.setTitle(getString(R.string.delivery_alert_row_title))

                        rowsList?.let { rows ->
                            builder.setSingleChoiceItems(rows.toTypedArray(), 0) { _, index ->
                                selection.element = index
                            }

                            // Applies the row and loads its seats
                            builder.setPositiveButton(
                                    getString(android.R.string.ok),
                                    ListSelectionClickListener(rows, this, builder, selection, nameEditText, nameInputLayout)
                            )
                        }
                        // Cancel empties the row field, so validation fails until a row is picked
                        // again; userRow is left as it was.
                        builder.setNegativeButton(
                                getString(
                                        android.R.string.cancel
                                ).toUpperCase(Locale.getDefault())
                        ) { dialog, _ ->
                            nameEditText?.text?.clear()
                            dialog.cancel()
                        }
                    }
                }
            }
            R.id.delivery_metadata_seat_seat_text_input_edit_text -> {
                // A plain var captured by the click lambdas, starting at 0 like the preselected
                // item.
                var selection = 0

                if (userRow.isNullOrEmpty()) {
                    // No dialog when the seat field already holds the suite fill text.
                    if (emailEditText?.text.toString().contentEquals(getString(R.string.delivery_suite_fill))) return

                    builder.setTitle(getString(R.string.delivery_empty_section_row_title))
                    builder.setMessage(getString(R.string.delivery_empty_section_row))
                    builder.setPositiveButton(getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
                } else {
                    if (seatList == null) {
                        // Loads the seats of the entered section and row
                        coroutineScope.launch(Dispatchers.Main) {
                            AlertDialogSeatLoader(this@DeliveryMetadataFragment).loadSeats()
                        }

                        // Informational only, like the row loading dialog.
                        builder.setTitle(getString(R.string.delivery_load_seat_title))
                        builder.setMessage(getString(R.string.delivery_load_seat))
                        builder.setPositiveButton(
                                getString(android.R.string.ok)
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                    } else {
                        // userRow is non-null in this branch because of the isNullOrEmpty check
                        // above; a suite row has no seats to pick, so no dialog opens.
                        if (userRow!!.contentEquals(getString(R.string.delivery_suite_fill))) return

                        builder.setTitle(getString(R.string.delivery_alert_seat_title))

                        val seatNameList: MutableList<String> = mutableListOf()
                        // Seats without a seatNumber are skipped, so dialog indexes refer to
                        // seatNameList, not seatList, and the seat is found again by number below.
                        // Example: numbers [null, "5", "6"] give ["5", "6"], and index 0 means
                        // "5".
                        seatList?.forEach { seat -> seat.seatNumber?.let { seatNameList.add(it) } }

                        builder.setSingleChoiceItems(seatNameList?.toTypedArray(), 0) { _, index ->
                            selection = index
                        }

                        builder.setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
                            val selectedItem = seatNameList.getOrNull(selection)
                            if (selectedItem == null) {
                                dialog.cancel()
                                return@setPositiveButton
                            }

                            // The picked seat is the one handed on when continuing.
                            seatToSave = seatList?.first { it.seatNumber == selectedItem }
                            emailEditText?.setText(selectedItem)

                            // Clears the error validateInput may have left on the seat field.
                            emailInputLayout.error = null
                            dialog.cancel()
                        }

                        // Cancel empties the seat field but leaves seatToSave unchanged.
                        builder.setNegativeButton(
                                getString(
                                        android.R.string.cancel
                                ).toUpperCase(Locale.getDefault())
                        ) { dialog, _ ->
                            emailEditText?.text?.clear()
                            dialog.cancel()
                        }
                    }
                }
            }
            else -> {
            }
        }

        // Shown for every branch that did not return early.
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Offline only a snackbar appears; online the section load starts.
     */
    private fun checkConnection(view: View) {
        if (!CyneTor.instance.checkIsConnected(this.requireContext())) {
            SnackbarHelper.show(
                    view,
                    getString(R.string.noNetworkConnectivityMessage),
                    getString(android.R.string.ok),
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.vnColorAccent
                    )
            )
        } else {
            // Loads the sections of the selected stand
            coroutineScope.launch(Dispatchers.Main) {
                ConnectionSectionsCoroutine(this@DeliveryMetadataFragment).run()
            }
        }
    }

    /**
     * Valid means the field exists and its text is not blank, so "  " fails.
     */
    private fun validateInput(forField: TextInputEditText?): Boolean {
        val isValid = if (forField != null && forField.text != null) {
            !forField.text!!.isNullOrBlank()
        } else false

        val phoneEditText = binding.deliveryMetadataSeatSectionTextInputEditText
        val nameEditText = binding.deliveryMetadataSeatRowTextInputEditText
        val emailEditText = binding.deliveryMetadataSeatSeatTextInputEditText

        val phoneInputLayout = binding.deliveryMetadataSeatSectionTextInputLayout
        val nameInputLayout = binding.deliveryMetadataSeatRowTextInputLayout
        val emailInputLayout = binding.deliveryMetadataSeatSeatTextInputLayout

        // The matching layout's error is set or cleared by comparing ids; a null field returns
        // false and touches no layout.
        when (forField?.id) {
            phoneEditText.id -> {
                phoneInputLayout?.error = if (!isValid) "Please Enter a Section" else null
            }
            nameEditText.id -> {
                nameInputLayout?.error = if (!isValid) "Please Enter a Row" else null
            }
            emailEditText.id -> {
                emailInputLayout?.error = if (!isValid) "Please Enter a Seat" else null
            }
        }

        return isValid
    }

    /**
     * Also calls checkConnection, so opening the section picker before sections arrive retries the
     * load when online, or shows the offline snackbar; without a view neither happens.
     */
    private fun displayLoadingSectionsMessage(builder: AlertDialog.Builder) {
        view?.let { checkConnection(it) }
        builder.setTitle(getString(R.string.delivery_load_section_title))
        builder.setMessage(getString(R.string.delivery_load_section))
        builder.setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
    }

    /** The sections loaded for the stand, sorted by name (dialog indexes point into this order). */
    fun setSections(sections: ArrayList<Section>?) {
        // sortedBy returns a new, stable-sorted list, so the caller's list is not reordered and
        // equal names keep their order; null input clears the stored sections.
        sectionsList = sections?.sortedBy { section -> section.name }?.let { ArrayList(it) }
    }

    /**
     * Same as setSections.
     */
    fun onSectionsLoaded(sections: ArrayList<Section>?) = setSections(sections)

    internal val sections: ArrayList<Section>?
        get() = sectionsList

    fun getSections(): ArrayList<Section>? = sectionsList

    internal val selectedSection: String?
        get() = userSection

    /** The key a section's rows are fetched under: the section picked. */
    fun getEventId(): String? = userSection

    /**
     * Stored as given; null makes the next opening of the row picker start a load again.
     */
    fun setRows(rows: List<String>?) {
        rowsList = rows
    }

    fun applyRows(rows: List<String>?) = setRows(rows)

    /**
     * Static accessors that let code outside the class read and write the private picker state.
     * The setters only store values and do not update the fields on screen; showSeats does the
     * same as setSeats.
     */
    companion object {
        @JvmStatic fun getSections(fragment: DeliveryMetadataFragment): ArrayList<Section>? = fragment.sectionsList
        @JvmStatic fun getSectionNames(fragment: DeliveryMetadataFragment): ArrayList<String>? = fragment.sectionNameList
        @JvmStatic fun getSectionName(fragment: DeliveryMetadataFragment): String? = fragment.userSection
        @JvmStatic fun setSectionName(fragment: DeliveryMetadataFragment, name: String?) { fragment.userSection = name }
        @JvmStatic fun getRowName(fragment: DeliveryMetadataFragment): String? = fragment.userRow
        @JvmStatic fun setRowName(fragment: DeliveryMetadataFragment, name: String?) { fragment.userRow = name }
        @JvmStatic fun setSeatName(fragment: DeliveryMetadataFragment, name: String?) { fragment.userSeat = name }
        @JvmStatic fun setSeats(fragment: DeliveryMetadataFragment, seats: List<Seat>?) { fragment.seatList = seats }
        @JvmStatic fun showSeats(fragment: DeliveryMetadataFragment, seats: List<Seat>?) = setSeats(fragment, seats)
        @JvmStatic fun getSelectedSection(fragment: DeliveryMetadataFragment): String? = fragment.userSection
        @JvmStatic fun getSelectedRow(fragment: DeliveryMetadataFragment): String? = fragment.userRow
        @JvmStatic fun getStandsViewModel(fragment: DeliveryMetadataFragment): StandsViewModel? = fragment.standsViewModel
        @JvmStatic fun getCoroutineScope(fragment: DeliveryMetadataFragment): LifecycleCoroutineScope = fragment.coroutineScope
    }
}
