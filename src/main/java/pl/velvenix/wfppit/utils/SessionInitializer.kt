package pl.velvenix.wfppit.utils

import android.content.Context
import com.google.android.gms.internal.time.g4
import app.dispatch2.TaggedHolder
import pl.velvenix.wfppit.session.FlowSession
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.ScreenCallbackDispatcher

class SessionInitializer(
    val sessionReader: FlowSession,
    context: Context
) {

    /**
     * Initialised before init runs, so it is already null when this escapes below.
     */
    var callback: b8.b_2? = null

    init {
        val timeClient = com.google.android.gms.internal.time.k_2(context)
        // The application context is handed on rather than the context passed in.
        val applicationContext = context.applicationContext
        timeClient.h().e(
            g4.a(),
            TaggedHolder(6, applicationContext)
        ).b(
            ScreenCallbackDispatcher(10, this)
        )
    }
}
