package ticketing

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ticketmodel.LoyaltyUser

/** The fan's loyalty account (its balance) for the checkout: saved once known, observed while the app runs. */
class TicketingRepository(context: Context) {
    fun getLoyaltyLiveData(): LiveData<LoyaltyUser>? = loyalty

    fun saveLoyaltyUser(user: LoyaltyUser) = loyalty.postValue(user)

    private companion object {
        val loyalty = MutableLiveData<LoyaltyUser>()
    }
}
