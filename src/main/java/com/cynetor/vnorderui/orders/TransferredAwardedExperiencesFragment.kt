package com.cynetor.vnorderui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.TransferredAwardedExperiencesBinding
import app.cart.model.UserItem
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.myorders.transfer.MyTransfersListItems
import com.cynetor.vnorderui.myorders.transfer.MyTransfersPageFragment
import com.cynetor.vnorderui.myorders.transfer.MyTransfersViewModel
import experience.store.ExperienceRepository
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The host's action_to_awarded_transferred_experience_flow: one item transferred or awarded to the
 * user (argument "experience_uuid", the Melvolia item's uuid), loaded from Melvolia and opened as the
 * Received tab's details, where it is redeemed the same way; cancelling the details leaves.
 */
class TransferredAwardedExperiencesFragment : MyTransfersPageFragment() {
    private lateinit var binding: TransferredAwardedExperiencesBinding
    var experienceUuid: String? = null
    var selectedItem: UserItem? = null
    val transfersViewModel: MyTransfersViewModel get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TransferredAwardedExperiencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        experienceRepository = ExperienceRepository(requireContext().applicationContext)
        experienceUuid = arguments?.getString("experience_uuid")
        viewLifecycleOwner.lifecycleScope.launch { loadTransferredExperience(Ref.ObjectRef()) }
    }

    suspend fun setUpStateUserItems() = loadUserItems()

    /** Melvolia could not list the user's items. */
    fun resetUserItems() = showError(getString(R.string.transferred_awarded_experience_load_error_message))

    fun showError(message: String) {
        binding.progressBar.visibility = View.GONE
        binding.messageTextView.text = message
        binding.emptyGroup.visibility = View.VISIBLE
    }

    fun showTransferItem(item: MyTransfersListItems.Item) {
        binding.progressBar.visibility = View.GONE
        binding.experiencesTextView.text = item.itemName
        binding.awardedGroup.visibility = View.VISIBLE
        showExperienceDetails(item).setOnCancelListener(TransferredCancelListener(this))
    }

    companion object {
        @JvmStatic fun getViewModel(fragment: TransferredAwardedExperiencesFragment) = fragment.viewModel
    }
}

/** The user's Melvolia items; throws when they could not be read. */
internal val MyTransfersViewModel.userItems get() = fetchUserItems() ?: throw IllegalStateException("No user items from Melvolia")
