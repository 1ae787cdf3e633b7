/*
 * The form's views are built and wired once in onCreateView. Edits and the submit tap are handed
 * to coroutine helpers, which call back into the fragment, directly or through the companion's
 * static entries. The form's state lives in the views themselves: the progress bar's visibility,
 * the field's text and error, and the button's label. updateSendButton decides from the progress
 * bar and the field, so a method that changes the progress bar calls it afterwards.
 */
package com.cynetor.vnorderui.ui.phonecollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.binding.PhoneCollectionBinding
import com.cynetor.vnorderui.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The order summary's form for the phone number that order status texts go to: the saved number
 * is shown, a number valid for the chosen dial code is sent through the submitter and saved, and
 * the form then gives way to a confirmation (Undo brings the form back).
 */
class PhoneNumberCollectionFragment(val submitter: PhoneNumberSubmitter) : Fragment() {
    /**
     * The view model is resolved through supplier objects over this fragment.
     */
    val viewModel: PhoneNumberViewModel by createViewModelLazy(
        PhoneNumberViewModel::class, ViewModelStoreSupplier(FragmentSupplier(this)))
    /**
     * Created on first access, which is the first line of onCreateView.
     */
    val binding: PhoneCollectionBinding by lazy(BindingSupplier(this))
    private val lifecycleScope by lazy(LifecycleScopeSupplier(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needed so the view model's observable values keep the bound views updated.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        val onChanged = PhoneNumberChangedHandler(this)
        binding.numberInputEditText.addTextChangedListener(TextChangedWatcher { onChanged.invoke(it) })
        binding.submitButton.setOnClickListener {
            // The submit work is launched on the main dispatcher, each tap starting its own run.
            lifecycleScope.launch(Dispatchers.Main) { SubmitClickedCoroutine(this@PhoneNumberCollectionFragment).run() }
        }
        ShowContextCoroutine(requireContext(), this).run()
        // Pending bindings are applied now, so the next line sees any number the view model has
        // already put in the field.
        binding.executePendingBindings()
        updateSendButton()
        return binding.root
    }

    /** The dial code chosen in the spinner ("+44" gives 44). */
    fun regionId(): Int = binding.countryCodeSpinner.selectedItem.toString().filter { it.isDigit() }.toInt()

    /**
     * Disables submit and clears any old error while a request is running.
     */
    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.submitButton.isEnabled = false
        binding.numberInputInputLayout.error = null
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        // The progress bar is hidden first, because updateSendButton keeps the button disabled
        // while the bar is visible.
        updateSendButton()
    }

    fun showSendingState() {
        // Only the label changes here, and showError or showForm sets it back to send.
        binding.submitButton.text = getString(R.string.phone_number_sending)
    }

    fun showError(message: String) {
        binding.submitButton.text = getString(R.string.phone_number_send)
        binding.numberInputInputLayout.error = message
    }

    fun showInvalidNumberError() {
        // hideLoading runs first so the button re-enables for the typed text, and only then is the
        // invalid-number error shown.
        hideLoading()
        binding.numberInputInputLayout.error = getString(R.string.phone_number_invalid)
    }

    fun updateSendButton() {
        // For example, "  " with no loading leaves the button disabled, and "7700" with the
        // progress bar visible also leaves it disabled.
        binding.submitButton.isEnabled = !binding.numberInputEditText.text.isNullOrBlank() &&
                binding.progressBar.visibility != View.VISIBLE
    }

    fun sendValidPhoneNumber(phoneNumber: String) {
        // Unlike the other launches, this one names no dispatcher.
        lifecycleScope.launch { SendValidPhoneNumberCoroutine(this@PhoneNumberCollectionFragment, phoneNumber).run() }
    }

    /** The form gives way to the confirmation of the number the texts go to. */
    fun navigateToNextScreen() {
        // The text is taken from the field at this moment. The same message fills the
        // confirmation, the snackbar and the undo listener.
        val message = getString(R.string.phone_number_confirmation, binding.numberInputEditText.text.toString())
        binding.confirmationTextView.text = message
        // Hides the form and shows the confirmation. It also sets the button label back to send.
        showForm(false)
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.phone_number_undo, SnackbarUndoListener(snackbar, this, message)).show()
    }

    private fun showForm(show: Boolean) {
        val form = if (show) View.VISIBLE else View.GONE
        binding.countryCodeSpinner.visibility = form
        binding.numberInputInputLayout.visibility = form
        binding.submitButton.visibility = form
        binding.confirmationTextView.visibility = if (show) View.GONE else View.VISIBLE
        // The label is reset in both directions, so after Undo the button never still reads
        // "sending".
        binding.submitButton.text = getString(R.string.phone_number_send)
    }

    /**
     * Only the views' visibility changes, so the field keeps the number typed before.
     */
    fun onUndo() = showForm(true)

    fun onPhoneNumberChanged(text: CharSequence) {
        // Any error is cleared on each edit, before the change is handled.
        binding.numberInputInputLayout.error = null
        PhoneNumberChangedCoroutine(this).run()
    }

    fun onNumberHandledSuccess(phoneNumber: String) {
        // The number is saved on the calling thread before the success work is launched on the
        // main dispatcher.
        viewModel.savePhoneNumber(requireContext(), phoneNumber)
        lifecycleScope.launch(Dispatchers.Main) { NumberHandledSuccessCoroutine(this@PhoneNumberCollectionFragment).run() }
    }

    fun onNumberHandledFailure(error: Throwable) {
        // A throwable with no message falls back to the generic failure text.
        val message = error.message ?: getString(R.string.phone_number_failed)
        lifecycleScope.launch(Dispatchers.Main) { NumberHandledFailureCoroutine(this@PhoneNumberCollectionFragment, message).run() }
    }

    /** The handlers and the snackbar's listener reach the fragment through these. */
    companion object {
        /**
         * Static entries that call the instance methods of the fragment they are given.
         */
        @JvmStatic fun onUndo(fragment: PhoneNumberCollectionFragment) = fragment.onUndo()
        @JvmStatic fun onPhoneNumberChanged(fragment: PhoneNumberCollectionFragment, text: CharSequence) = fragment.onPhoneNumberChanged(text)
        @JvmStatic fun onNumberHandledSuccess(fragment: PhoneNumberCollectionFragment, number: String) = fragment.onNumberHandledSuccess(number)
        @JvmStatic fun onNumberHandledFailure(fragment: PhoneNumberCollectionFragment, error: Throwable) = fragment.onNumberHandledFailure(error)
    }
}
