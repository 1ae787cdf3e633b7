package push

import app.venue.PaymentCheckResult
import com.cynetor.vncore.CyneTor
import com.cynetor.vncore.service.UserDeviceService

/** The signed-in user's standing with the ordering server. */
object loginFlow {
    /** The user's record with its roles (a blocking call: run it off the main thread). */
    fun checkSubscriberStatus(): PaymentCheckResult =
        UserDeviceService(CyneTor.application).fetchUser(CyneTor.user!!.userUUID)
}
