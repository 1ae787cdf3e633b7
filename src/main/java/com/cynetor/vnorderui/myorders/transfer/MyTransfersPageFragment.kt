package com.cynetor.vnorderui.myorders.transfer

import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentMyOrdersContentBinding
import app.cart.model.UserItem
import app.melvolia.transfer.MelvoliaRepository
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.orders.summary.isRedeemed
import experience.model.RedeemedExperience
import experience.store.ExperienceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/** The stored redeem's end (epoch ms as a string): the countdown runs until then, and it is when the item was redeemed. */
internal val RedeemedExperience.expiresAt: String? get() = endTimeMillis
internal val RedeemedExperience.redeemedAt: String? get() = endTimeMillis

/**
 * My Orders' Received tab: the Melvolia items transferred to or awarded to the user (status
 * transfer_accepted or awarded), under Open while unused and Previous once used. A row opens the
 * item's details, where Redeem marks it used on Melvolia and runs a countdown kept on the device.
 */
class MyTransfersPageFragment : Fragment() {
    private lateinit var bindings: FragmentMyOrdersContentBinding
    lateinit var dialogBinding: RedeemDialogViews
    lateinit var experienceRepository: ExperienceRepository
    private lateinit var melvoliaRepository: MelvoliaRepository
    private val adapter = ReceivedAdapter(ExperienceDetailsFunction(this))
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
        melvoliaRepository = MelvoliaRepository(requireContext().applicationContext)
        bindings.myOrderRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        bindings.myOrderRecyclerView.adapter = adapter
        refreshUserItems()
    }

    private fun refreshUserItems() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val items = try {
                melvoliaRepository.fetchUserItems()
            } catch (e: Exception) {
                Log.e("MyTransfersPage", "Problem getting User Items from Melvolia", e)
                null
            } ?: return@launch
            withContext(Dispatchers.Main) { adapter.items = buildListItems(items) }
        }
    }

    private fun buildListItems(userItems: List<UserItem>): List<MyTransfersListItems> {
        val (open, previous) = userItems.filter { it.state == "transfer_accepted" || it.state == "awarded" }
            .map { MyTransfersListItems.Item(it.name ?: "", it.state, it.eventDate, null, it.createdAt, null, it.usedAt == null,
                null, null, null, it.uuid, it.usedAt != null, it.orderUUID, 20, it.usedAt, null) }
            .partition { it.isCurrent }
        return listOf(MyTransfersListItems.Section(getString(R.string.openOrders))) +
            open.ifEmpty { listOf(MyTransfersListItems.Empty(getString(R.string.noOpenOrders))) } +
            MyTransfersListItems.Section(getString(R.string.previousOrders)) +
            previous.ifEmpty { listOf(MyTransfersListItems.Empty(getString(R.string.noPreviousOrders))) }
    }

    /** The item's details; a redeem already stored for it resumes its countdown or shows when it was redeemed. */
    internal fun showExperienceDetails(item: MyTransfersListItems.Item) {
        dialogBinding = RedeemDialogViews(layoutInflater.inflate(R.layout.dialog_transfer_redeem, null))
        dialogBinding.nameTextview.text = item.itemName
        dialogBinding.redeemButton.visibility = if (item.isCurrent) View.VISIBLE else View.GONE
        dialogBinding.redeemButton.setOnClickListener { redeem(item) }
        AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
        lifecycleScope.launch(Dispatchers.IO) {
            val experience = experienceRepository.fetchRedeemedExperienceAsync(item.uuid).await()
            withContext(Dispatchers.Main) { ReadyStartingStateInnerSuspend(item, experience) }
        }
    }

    /** Melvolia marks the item used, then the countdown's start and end (epoch ms) are stored and it runs. */
    private fun redeem(item: MyTransfersListItems.Item) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                melvoliaRepository.fetchItemOwner(item.uuid)
                val startTime = System.currentTimeMillis()
                val countdownMillis = item.countdownSeconds * 1000L
                val redeemedExp = RedeemedExperience().apply {
                    id = UUID.randomUUID().toString()
                    experienceOrderUUID = item.orderUUID
                    experienceUserItemId = item.uuid
                    countdownSeconds = item.countdownSeconds
                    startTimeMillis = startTime.toString()
                    endTimeMillis = (startTime + countdownMillis).toString()
                    isRedeemed = false
                }
                experienceRepository.saveRedeemedExperience(redeemedExp)
                withContext(Dispatchers.Main) {
                    RedeemCountdownStartSuspend(item, countdownMillis, redeemedExp, item.countdownSeconds)
                }
            } catch (e: Exception) {
                Log.e("MyTransfersPageFragment", "VNERROR: Error redeeming experience - ", e)
            }
        }
    }

    fun startCountdown(millis: Long, experience: RedeemedExperience, item: MyTransfersListItems.Item): CountDownTimer =
        RedeemCountdownTimer(this, item, experience, millis, millis, 1000L)

    fun formatSeconds(seconds: Int): String = String.format("%d:%02d", seconds / 60, seconds % 60)

    fun formatCountdown(seconds: Int): String = formatSeconds(seconds)

    /** The countdown has ended: the stored redeem is complete, the details show when, and the list is read again. */
    fun completeRedeem(item: MyTransfersListItems.Item, experience: RedeemedExperience) {
        isRedeemActive = false
        experience.isRedeemed = true
        lifecycleScope.launch(Dispatchers.IO) { experienceRepository.saveRedeemedExperience(experience) }
        dialogBinding.mainLayout.visibility = View.VISIBLE
        dialogBinding.redeemActiveLayout.visibility = View.INVISIBLE
        dialogBinding.redeemButton.visibility = View.GONE
        updateRedeemedText(this, experience)
        refreshUserItems()
    }

    fun setReadyState(item: MyTransfersListItems.Item) {
        dialogBinding.redeemButton.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.IO) { updateExperienceViewToRedeemed(this@MyTransfersPageFragment, item) }
    }

    companion object {
        @JvmStatic fun showExperienceDetails(f: MyTransfersPageFragment, item: MyTransfersListItems.Item) = f.showExperienceDetails(item)
        @JvmStatic fun getDialogBinding(f: MyTransfersPageFragment) = f.dialogBinding
        @JvmStatic fun onCountdownFinished(f: MyTransfersPageFragment, item: MyTransfersListItems.Item, experience: RedeemedExperience) =
            f.completeRedeem(item, experience)
    }

    private class ReceivedAdapter(val onClick: (MyTransfersListItems.Item) -> Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<MyTransfersListItems> = emptyList()
            set(value) { field = value; notifyDataSetChanged() }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            when (val row = items[position]) {
                is MyTransfersListItems.Section -> { view.text = row.sectionName; view.setOnClickListener(null) }
                is MyTransfersListItems.Empty -> { view.text = row.description; view.setOnClickListener(null) }
                is MyTransfersListItems.Item -> { view.text = row.itemName; view.setOnClickListener { onClick(row) } }
            }
        }
    }
}
