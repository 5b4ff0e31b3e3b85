/*
 * Reacts to each navigation change inside the choose-location dialog by swapping which toolbar its
 * binding shows and, for the verification flow, relabelling the site list.
 */
package location.chooser

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.common.screens.chooselocation.ChooseLocationDialog

class ChooseLocationDestinationListener(private val chooseLocationDialog: ChooseLocationDialog) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The binding is force-unwrapped, so this throws if a destination change arrives while the
        // dialog has no binding.
        with(chooseLocationDialog.binding!!) {
            // The two toolbars are exclusive: the sites list screen shows only constraintToolbar,
            // and every other destination shows only toolbar.
            toolbar.visibility = if (destination.id == R.id.distributionSitesListScreen) View.GONE else View.VISIBLE
            constraintToolbar.visibility = if (destination.id == R.id.distributionSitesListScreen) View.VISIBLE else View.GONE

            // Other flow types leave both texts untouched.
            if (chooseLocationDialog.argsDelegate.flowType == FlowType.VERIFICATION) {
                constantSlots.text = chooseLocationDialog.getString(R.string.select_verification_site)
                sitesListTitle.text = chooseLocationDialog.getString(R.string.verification_sites_list)
            }
        }
    }
}
