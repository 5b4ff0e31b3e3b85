/*
 * Reruns the start step each time the fragment's lifecycle reaches STARTED, and suspends until the
 * lifecycle is destroyed or the caller is cancelled.
 */
package pl.velvenix.wfppit.ui.countries.bi.canceldistribution.scanner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun BICancelDistributionScannerScreen.CardScannerLifecycleCollector() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CardScannerStartCollector()
    }
}
