/*
 * Loads the user's items from MelvoliaRepository on the IO dispatcher, keeps only accepted or
 * awarded ones, splits them into open and previous rows and posts the list as MyTransfersState
 * through uiState. Redeem records are handled apart from the list: fetchExperience and
 * redeemExperience read and write ExperienceRepository inside viewModelScope and return Deferred
 * values the caller must await. findTransferItem rebuilds the whole list to find one row, so it
 * follows the same filtering and sorting as buildListItems.
 */
package com.cynetor.vnorderui.myorders.transfer

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.model.UserItem
import experience.model.RedeemedExperience
import app.melvolia.transfer.MelvoliaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.cynetor.vnorderui.R
import experience.store.ExperienceRepository
import util.DateFormats
import dates.DateFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Builds the My Transfers list from Melvolia user items and stores redeem countdowns through
 * ExperienceRepository.
 */
class MyTransfersViewModel(application: Application): AndroidViewModel(application) {
    private val res: Resources = application.resources

    private val transferRepository = ExperienceRepository(application)
    private val melvoliaRepository = MelvoliaRepository(application)

    private val _uiState = MutableLiveData<MyTransfersState>()
    val uiState: LiveData<MyTransfersState>
        get() = _uiState

    /**
     * Posts a default state so observers get a value before the first refresh finishes.
     */
    init {
        val initialState = MyTransfersState()
        _uiState.postValue(initialState)
    }

    /**
     * Logs any exception and returns null, so callers can tell a failed fetch from an empty list.
     */
    fun fetchUserItems(): List<UserItem>? {
        return try {
            melvoliaRepository.fetchUserItems()
        } catch (e: Exception) {
            Log.e("MyXferPageViewModel", "Problem getting User Items from Melvolia", e)
            null
        }
    }

    fun refreshUserItems() {
        viewModelScope.launch(Dispatchers.IO) {
            // On a failed fetch the current state is kept and no new state is posted.
            val userItems = fetchUserItems() ?: return@launch
            _uiState.postValue(MyTransfersState(buildListItems(userItems), false, false))
        }
    }

    /**
     * Always returns at least four entries, even for an empty input: an open-orders Section, then
     * its items or an Empty row, then a previous-orders Section, then its items or an Empty row.
     * Items keep their input order within each section, and statuses other than the two accepted
     * ones are dropped.
     */
    fun buildListItems(userItems: List<UserItem>): List<MyTransfersListItems> {
        val newItems: MutableList<MyTransfersListItems> = mutableListOf()
        val transfers = mutableListOf<MyTransfersListItems.Item>()
        val previousTransfers = mutableListOf<MyTransfersListItems.Item>()

        userItems.forEach { userItem ->

            val status = userItem.status

            if (status == "transfer_accepted" || status == "awarded") {
                val experience = userItem.experience

                val instructionAttr =
                    experience?.attributes?.find { attribute -> attribute.type == "instruction" }
                // Uses the first attribute of type "instruction"; with none the description is
                // empty.
                val description = instructionAttr?.title ?: ""

                // If this is null, set it to today
                val expirationDate = experience?.date?.let {
                    // When the date is missing, this Date() is created before the Calendar below,
                    // so it is never after that later time and the item lands in the previous
                    // section.
                    DateFormats.getDateFormat()
                        .parse(it)
                } ?: Date()

                // Only "transfer_accepted" and "awarded" reach here, so the else branch turns
                // "awarded" into "AWARDED".
                val status = when(userItem.status) {
                    "transfer_accepted" -> res.getString(R.string.accepted)
                    else -> (userItem.status?.replace("_", " ") ?: "").uppercase(Locale.getDefault())
                }

                // The display dates come from the user item's expirationDate, shown here with the
                // full month name and by formatDate with the short month, while currency is judged
                // by the experience date.
                val shortDate = if (userItem.expirationDate != null) {
                    DateFormatter.reformat(
                        userItem.expirationDate!!,
                        "yyyy-MM-dd",
                        "MMMM d, yyyy"
                    )
                } else ""

                val today = Calendar.getInstance()
                val isCurrent = expirationDate.after(today.time)

                // An item counts as current only if its experience date is still in the future and
                // it has not been used.
                val isCurrent2 = userItem.usedAt == null

                // Arguments are positional, so their order must match the Item constructor; the
                // countdown falls back to 20 seconds when no redemption countdown is given.
                val transfer = MyTransfersListItems.Item(
                    userItem.itemName ?: "",
                    status ?: "",
                    shortDate,
                    expirationDate,
                    formatDate(userItem.expirationDate),
                    description,
                    isCurrent && isCurrent2,
                    userItem.redemptionType, null, experience?.date,
                    userItem.uuid,
                    userItem.usedAt != null,
                    userItem.orderUuid,
                    userItem.redemption?.countdownSeconds ?: 20,
                    userItem.usedAt,
                    null,
                )

                if (transfer.isCurrent) {
                    transfers.add(transfer)
                } else {
                    previousTransfers.add(transfer)
                }
            }
        }

        newItems.add(MyTransfersListItems.Section(res.getString(R.string.openOrders)))

        if (transfers.isNotEmpty()) {
            newItems.addAll(transfers)
        } else {
            newItems.add(MyTransfersListItems.Empty(res.getString(R.string.noOpenOrders)))
        }

        newItems.add(MyTransfersListItems.Section(res.getString(R.string.previousOrders)))

        if (previousTransfers.isNotEmpty()) {
            newItems.addAll(previousTransfers)
        } else {
            newItems.add(MyTransfersListItems.Empty(res.getString(R.string.noPreviousOrders)))
        }

        return newItems
    }

    /**
     * Runs in viewModelScope, so it is cancelled with the ViewModel; callers await the Deferred
     * for the stored redeem record.
     */
    fun fetchExperience(experienceUUID: String) = viewModelScope.async {
        transferRepository.getRedeemedExperiences(experienceUUID)
    }

    /**
     * Runs synchronously on the caller's thread, so it is called from a suspend path.
     */
    fun getExperienceStatus(uuid: String): String {
        return melvoliaRepository.fetchItemOwner(uuid)
    }

    /**
     * Returns an empty string for null input instead of failing.
     */
    private fun formatDate(inputDate: String?): String {
        var date = ""
        inputDate?.let {
            date = DateFormatter.reformat(
                stringDate = it,
                initialPattern = "yyyy-MM-dd",
                desiredPattern = "MMM d, yyyy"
            )
        }
        return date
    }

    /**
     * Returns a Deferred that callers await before starting a countdown, so the record is stored
     * first.
     */
    fun redeemExperience(redeemedExperience: RedeemedExperience) = viewModelScope.async {
        transferRepository.storeRedeemedExperience(redeemedExperience)
    }

    fun findTransferItem(items: List<UserItem>, userItemUUID: String): MyTransfersListItems.Item {
        val listItems = buildListItems(items)
        // Throws NoSuchElementException when the uuid belongs to no accepted or awarded item; the
        // cast always holds because the predicate checks the type.
        return listItems.first {
            it is MyTransfersListItems.Item && it.uuid == userItemUUID
        } as MyTransfersListItems.Item
    }
}
