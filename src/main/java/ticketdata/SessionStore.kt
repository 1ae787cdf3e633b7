package ticketdata

import android.content.Context

/** The ticketing session of the device. */
class SessionStore(val context: Context)
