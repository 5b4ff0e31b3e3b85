/*
 * Tracks whether the observed lifecycle owner is started, setting isForeground on onStart,
 * clearing it on onStop and logging each change.
 */
package pl.velvenix.wfppit.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.slf4j.LoggerFactory

class ForegroundObserver: DefaultLifecycleObserver {

    /**
     * False until the first onStart arrives.
     */
    var isForeground: Boolean = false

    private val logger = LoggerFactory.getLogger(ForegroundObserver::class.java)

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true
        logger.error("Moved to foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
        logger.error("Moved to background")
    }
}
