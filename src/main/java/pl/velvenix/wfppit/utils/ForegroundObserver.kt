package pl.velvenix.wfppit.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.mapping.DomainMapper

class ForegroundObserver: DefaultLifecycleObserver {

    /**
     * True between onStart and onStop of the observed owner, and false before the first onStart.
     */
    var isForeground: Boolean = false

    private val logger = DomainMapper.createLogger(ForegroundObserver::class.java)

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true
        logger.e("Moved to foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
        logger.e("Moved to background")
    }
}
