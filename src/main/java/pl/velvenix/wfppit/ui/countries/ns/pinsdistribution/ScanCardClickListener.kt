package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.view.View

/**
 * Cancel on the PIN step (0) leaves the flow; on the card step (1) it goes back to the household read.
 */
class ScanCardClickListener(private val screen: BaseFragment, private val variant: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (variant == 0) screen.flowViewModel.closeFlow() else screen.flowViewModel.navigator.navigateBack()
    }
}
