package experience.store

import android.content.Context
import com.cynetor.vnorder.CyneTorDatabase
import experience.model.RedeemedExperience
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/** The redeemed experiences kept on the device (countdowns started on a held item). */
class ExperienceRepository(context: Context) {
    private val dao = CyneTorDatabase.getInstance(context).redeemedExperienceDao()

    /** Blocking: call off the main thread. */
    fun saveRedeemedExperience(redeemedExperience: RedeemedExperience) = dao.insert(redeemedExperience)

    /** The redeemed experience of that held item, or null. */
    fun fetchRedeemedExperienceAsync(userItemId: String): Deferred<RedeemedExperience?> =
        GlobalScope.async(Dispatchers.IO) { dao.findByExperienceUserItemId(userItemId) }

    /** The redeemed experience of that held item, or null (read on the IO dispatcher). */
    suspend fun getRedeemedExperiences(userItemId: String): RedeemedExperience? =
        withContext(Dispatchers.IO) { dao.findByExperienceUserItemId(userItemId) }

    suspend fun storeRedeemedExperience(redeemedExperience: RedeemedExperience) =
        withContext(Dispatchers.IO) { saveRedeemedExperience(redeemedExperience) }
}
