/*
 * A form screen that sends the items in Data to a recipient email with an optional message.
 * onCreateView must first bind the view models and read Data and the order id from the arguments,
 * because every listener reads them. A tap on transfer validates the email, copies the form into
 * Data and launches transferItems. The outcome comes back only through the view model's state
 * LiveData, which shows a success or failure dialog. Closing the success dialog calls navigateUp,
 * which marks the order as transferred and leaves the screen.
 */
package com.cynetor.vnorderui.experience.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.cynetor.vncore.CyneTor
import com.cynetor.vncoreui.LifecycleCoroutineScope
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.databinding.FragmentExperienceTransferBinding
import com.cynetor.vnorderui.myorders.MyOrdersViewModel
import com.cynetor.vnorderui.orders.summary.OrderSummaryViewModel
import com.cynetor.vnorderui.orders.summary.OrderSummaryViewModels
import formatting.DateFormatter
import keyboard.KeyboardHelper
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ExperienceTransferFragment : Fragment(), View.OnFocusChangeListener {

    private lateinit var viewModel: ExperienceTransferViewModel
    private lateinit var myOrdersViewModel: MyOrdersViewModel
    private lateinit var orderSummaryViewModel: OrderSummaryViewModel

    private lateinit var binding: FragmentExperienceTransferBinding

    /**
     * Created lazily with this fragment passed in, so the scope exists only once the first
     * transfer is launched.
     */
    private val coroutineScope: LifecycleCoroutineScope by lazy {
        LifecycleCoroutineScope(this)
    }

    private lateinit var data: Data
    private lateinit var orderId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this).get(ExperienceTransferViewModel::class.java)
        // Scoped to the activity rather than this fragment, so the summary-updated flag set in
        // navigateUp reaches other screens that share it.
        myOrdersViewModel = ViewModelProviders.of(requireActivity()).get(MyOrdersViewModel::class.java)
        orderSummaryViewModel = ViewModelProviders.of(
            this,
            OrderSummaryViewModels(requireContext())
        ).get(OrderSummaryViewModel::class.java)
        // Observed with the view's lifecycle owner, so state updates stop once the view is
        // destroyed.
        viewModel.getTransferStateLiveData.observe(viewLifecycleOwner, Observer { onTransferStateChanged(it) })

        // Both arguments are required and creation throws without them, so the fragment must
        // receive the bundle built by newInstance.
        data = requireNotNull(arguments?.get(DATA_KEY) as Data)
        orderId = arguments?.getString(ORDER_ID_KEY)
            ?: throw IllegalArgumentException("Required value was null.")

        binding = FragmentExperienceTransferBinding.inflate(inflater)

        binding.toolbar.setNavigationIcon(R.drawable.chevron_left)
        context?.let {
            binding.toolbar.navigationIcon?.setTint(
                ContextCompat.getColor(
                    it,
                    R.color.vnOrderColorOnPrimary
                )
            )
        }
        binding.toolbar.setNavigationOnClickListener { navigateUp() }

        // Data is written only after validation passes; an invalid email shows the error and
        // leaves Data and the button state unchanged.
        binding.transferButton.setOnClickListener {
            if (validateForm()) {
                data.recipientEmail = getEmail()
                data.message = getDescription()
                startTransfer()
            }
        }

        // Prefills the field from Data, which is null on first entry and holds the last submitted
        // address after that.
        binding.emailText.setText(data.recipientEmail)
        binding.emailText.onFocusChangeListener = this

        return binding.root
    }

    /**
     * Null text becomes an empty string, which then fails email validation rather than crashing.
     */
    private fun getEmail() = binding.emailText.text?.toString().orEmpty()

    private fun getDescription(): String {
        return binding.descriptionText.text?.toString().orEmpty()
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Hide the validation error once the email field regains focus.
            when (v.id) {
                binding.emailText.id -> {
                    binding.emailValidationError.visibility = View.GONE
                }
            }
        } else {
            // Losing focus re-runs validation, and only the email field registers this listener.
            validateForm()
        }


    }

    /**
     * Validates the email field and shows the validation error if it is invalid.
     * @return True if form is valid, false if not.
     */
    private fun validateForm(): Boolean {
        if (!DateFormatter.isValidEmail(getEmail())) {
            binding.emailValidationError.visibility = View.VISIBLE
            return false
        }

        return true
    }

    /**
     * Does nothing when the view is gone. Both the toolbar back button and the success dialog
     * reach this method, so both paths hide the keyboard, flag the summary as updated and mark
     * orderId as transferred before popping the back stack and notifying core navigation.
     */
    private fun navigateUp() {
        view?.let {
            KeyboardHelper.hideKeyboard(it.context, it)
            myOrdersViewModel.orderSummaryUpdated(true)
            orderSummaryViewModel.markOrderTransferred(orderId)
            findNavController().popBackStack()
            CyneTor.instance.coreNavigation?.onNavigateUp()
        }
    }

    private fun showTransferSuccess() {
        activity?.let {
            binding.progressBar.visibility = View.GONE
            // The count is the number of ids, so Data with three ids reports 3, alongside the
            // current email text and the title.
            val message = it.getString(
                R.string.transfer_experience_success_msg,
                data.ids.size,
                getEmail(),
                data.title
            )
            val dialog = AlertDialog.Builder(
                it,
                R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
            )
                .setTitle(R.string.transfer_succeeded)
                .setIcon(R.drawable.ic_check_circle_green_24dp)
                .setMessage(message)
                .setPositiveButton(
                    R.string.transfer_done
                ) { dialogInterface, _ -> dialogInterface.dismiss() }
                .setOnDismissListener { navigateUp() }
                .create()

            // Any dismissal runs navigateUp through the dismiss listener; blocking outside touches
            // keeps the user on the dialog until it is closed deliberately.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    private fun showTransferFailed(reason: String?) {
        activity?.let {
            binding.progressBar.visibility = View.GONE
            AlertDialog.Builder(
                it,
                R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
            ).apply {
                setTitle(R.string.transfer_failed)
                setPositiveButton(
                    R.string.ok
                ) { _, _ -> binding.transferButton.isEnabled = true }
                // The button was disabled in startTransfer, so it is re-enabled both on OK and on
                // any other dismissal, letting the user retry.
                setOnDismissListener { binding.transferButton.isEnabled = true }
                // A null reason leaves the dialog with a title only.
                reason?.let {
                    setMessage(reason)
                }
            }.show()
        }
    }

    private fun onTransferStateChanged(transferState: ExperienceTransferViewModel.TransferState) {
        when (transferState) {
            is ExperienceTransferViewModel.TransferState.Success -> showTransferSuccess()
            is ExperienceTransferViewModel.TransferState.TransferError -> showTransferFailed(transferState.error)
            is ExperienceTransferViewModel.TransferState.UnknownTransferError,
            is ExperienceTransferViewModel.TransferState.UnknownError -> {
                // Both unknown states share one generic message; with no activity that message is
                // null and no dialog is shown.
                showTransferFailed(
                    activity?.getString(R.string.transfer_unknown_error)
                )
            }
        }
    }

    /**
     * The progress bar and the disabled button block a second submit while the transfer runs; the
     * result arrives through the state observer, not as a return value.
     */
    private fun startTransfer(): Job = coroutineScope.launch(Dispatchers.Main) {
        binding.progressBar.visibility = View.VISIBLE
        binding.transferButton.isEnabled = false

        viewModel.transferItems(data)
    }

    /**
     * Serializable so it can travel in the argument Bundle; recipientEmail and message are filled
     * in from the form on each valid submit.
     */
    class Data(
        val title: String,
        val ids: List<String>,
        val senderEmail: String,
        var recipientEmail: String? = null,
        var message: String? = null
    ) : Serializable

    companion object {
        /**
         * These companion functions let code outside the class reach private members; some names
         * differ from their targets, for example finishTransfer calls navigateUp and getRequest
         * returns data.
         */
        @JvmStatic fun `access$finishTransfer`(f: ExperienceTransferFragment) = f.navigateUp()
        @JvmStatic fun `access$handleState`(f: ExperienceTransferFragment, state: ExperienceTransferViewModel.TransferState) = f.onTransferStateChanged(state)
        @JvmStatic fun `access$isValid`(f: ExperienceTransferFragment) = f.validateForm()
        @JvmStatic fun `access$getRequest$p`(f: ExperienceTransferFragment) = f.data
        @JvmStatic fun `access$getRecipientEmail`(f: ExperienceTransferFragment) = f.getEmail()
        @JvmStatic fun `access$getMessage`(f: ExperienceTransferFragment) = f.getDescription()
        @JvmStatic fun `access$submitTransfer`(f: ExperienceTransferFragment) = f.startTransfer()
        /**
         * Returns the arguments Bundle rather than a fragment, for use when navigating to this
         * screen.
         */
        fun newInstance(orderId: String, data: Data): Bundle {
            return bundleOf(
                Pair(ORDER_ID_KEY, orderId),
                Pair(DATA_KEY, data)
            )
        }

        const val DATA_KEY = "data"
        const val ORDER_ID_KEY = "order_id"
    }
}
