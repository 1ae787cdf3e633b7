package com.cynetor.vnorderui.myorders.transfer

import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentMyOrdersContentBinding
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.orders.summary.isRedeemed
import experience.model.RedeemedExperience
import experience.store.ExperienceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * My Orders' Received tab: the Melvolia items transferred to or awarded to the user (status
 * transfer_accepted or awarded), listed by MyTransfersViewModel under Open while unused and Previous once used. A row opens the
 * item's details, where Redeem marks it used on Melvolia and runs a countdown kept on the device.
 */
open class MyTransfersPageFragment : Fragment() {
    private lateinit var bindings: FragmentMyOrdersContentBinding
    lateinit var dialogBinding: RedeemDialogViews
    lateinit var experienceRepository: ExperienceRepository
    val viewModel: MyTransfersViewModel by lazy(TransfersViewModelProvider(this))
    @Suppress("UNCHECKED_CAST")
    private val adapter = MyTransfersAdapter(ExperienceDetailsFunction(this) as (MyTransfersListItems.Item) -> Unit)
    var isRedeemActive = false

    /** The views of the item details dialog the redeem code reads. */
    class RedeemDialogViews(@JvmField val root: View) {
        @JvmField val mainLayout: ViewGroup = root.findViewById(R.id.main_layout)
        @JvmField val redeemActiveLayout: ViewGroup = root.findViewById(R.id.redeem_active_layout)
        @JvmField val redeemActiveCountdownTextview: TextView = root.findViewById(R.id.redeem_active_countdown_textview)
        @JvmField val redemptionInstructionsTextview: TextView = root.findViewById(R.id.redemption_instructions_textview)
        @JvmField val nameTextview: TextView = root.findViewById(R.id.transfer_redeem_name_textview)
        @JvmField val redeemButton: View = root.findViewById(R.id.transfer_redeem_button)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindings = FragmentMyOrdersContentBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        experienceRepository = ExperienceRepository(requireContext().applicationContext)
        bindings.myOrderRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        bindings.myOrderRecyclerView.adapter = adapter
        viewModel.uiState.observe(viewLifecycleOwner, StateObserver<MyTransfersState>(this, adapter))
        viewModel.refreshUserItems()
    }

    /** The item's details; a redeem already stored for it resumes its countdown or shows when it was redeemed. */
    internal fun showExperienceDetails(item: MyTransfersListItems.Item): AlertDialog {
        dialogBinding = RedeemDialogViews(layoutInflater.inflate(R.layout.dialog_transfer_redeem, null))
        dialogBinding.nameTextview.text = item.itemName
        dialogBinding.redeemButton.visibility = if (item.isCurrent) View.VISIBLE else View.GONE
        dialogBinding.redeemButton.setOnClickListener { lifecycleScope.launch(Dispatchers.IO) { RedeemCountdownExperienceSuspend(item) } }
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
        lifecycleScope.launch(Dispatchers.IO) { ReadyStartingStateSuspend(item) }
        return dialog
    }

    /** The countdown's time shows in place of the main part until the timer's end shows it again. */
    fun startCountdown(millis: Long, experience: RedeemedExperience, item: MyTransfersListItems.Item): CountDownTimer {
        dialogBinding.mainLayout.visibility = View.INVISIBLE
        dialogBinding.redeemActiveLayout.visibility = View.VISIBLE
        return RedeemCountdownTimer(this, item, experience, millis, millis, 1000L)
    }

    fun formatSeconds(seconds: Int): String = String.format("%d:%02d", seconds / 60, seconds % 60)

    fun formatCountdown(seconds: Int): String = formatSeconds(seconds)

    /** The countdown has ended: the stored redeem is complete, the details show when, and the list is read again. */
    fun completeRedeem(item: MyTransfersListItems.Item, experience: RedeemedExperience) {
        isRedeemActive = false
        experience.isRedeemed = true
        viewModel.redeemExperience(experience)
        dialogBinding.mainLayout.visibility = View.VISIBLE
        dialogBinding.redeemActiveLayout.visibility = View.INVISIBLE
        dialogBinding.redeemButton.visibility = View.GONE
        updateRedeemedText(this, experience)
        viewModel.refreshUserItems()
    }

    fun setReadyState(item: MyTransfersListItems.Item) {
        dialogBinding.redeemButton.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.IO) { updateExperienceViewToRedeemed(this@MyTransfersPageFragment, item) }
    }

    /** A redeem that could not start: the list is read again, so the item shows as the server has it. */
    fun refreshRedeemState() = viewModel.refreshUserItems()

    companion object {
        @JvmStatic fun showExperienceDetails(f: MyTransfersPageFragment, item: MyTransfersListItems.Item) { f.showExperienceDetails(item) }
        @JvmStatic fun getDialogBinding(f: MyTransfersPageFragment) = f.dialogBinding
        @JvmStatic fun getBindings(f: MyTransfersPageFragment) = f.bindings
        @JvmStatic fun onCountdownFinished(f: MyTransfersPageFragment, item: MyTransfersListItems.Item, experience: RedeemedExperience) =
            f.completeRedeem(item, experience)
    }
}
