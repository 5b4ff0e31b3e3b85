package pl.velvenix.wfppit.utils

import android.content.Context
import pl.velvenix.wfppit.session.FlowSession

class SessionInitializer(
    val sessionReader: FlowSession,
    context: Context
) {

    /**
     * The trusted clock; null until the time service has one (the stand-in has one at once).
     */
    var callback: TrustedClock? = null

    init {
        callback = TrustedClock()
    }
}
