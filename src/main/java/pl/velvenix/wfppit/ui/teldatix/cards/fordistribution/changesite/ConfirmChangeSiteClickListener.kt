/*
 * Handles the confirm tap on the change-site screen by reading the chosen site's id from the view
 * model state and either asking the user to pick a site or starting the change.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import android.view.View
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R

class ConfirmChangeSiteClickListener(val screen: ChangeSiteScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        val vm = screen.vm
        val distributionSiteId = vm.value.selectedDistributionSite?.distributionSiteId
        when {
            // No site chosen yet, so only a message is shown.
            distributionSiteId == null -> {
                vm.messageDisplayer.showMessage(R.string.select_distribution_site)
            }
            else -> {
                // Runs the change through the view model's loading launcher, passing the id read
                // before launch.
                vm.launchLoadingSingular {
                    vm.confirmChangeSite(distributionSiteId)
                }
            }
        }
    }
}
