/*
 * Collects the view model's box stream while the screen is at least STARTED, restarting on each
 * start; collectLatest cancels handling of an older value when a newer one arrives.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun ForDistributionScreen.observeData() {
    viewLifecycleOwner.lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            vm.forDistributionBoxes.collectLatest {
                adapter?.submitData(it)
            }
        }
    }
}
