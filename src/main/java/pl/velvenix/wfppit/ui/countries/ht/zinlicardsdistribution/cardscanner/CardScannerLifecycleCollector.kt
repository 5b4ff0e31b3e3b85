/*
 * Whenever the fragment's lifecycle reaches STARTED, waits until the scan session is ready, then
 * starts the card scanner.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardscanner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun HTZINLICardScannerScreen.collectScanStateWhileStarted() {
   lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        scanSession?.awaitReady()
        cardScanner?.start()
    }
}
