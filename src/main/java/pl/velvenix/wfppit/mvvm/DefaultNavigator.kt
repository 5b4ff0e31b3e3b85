/*
 * Passes each Navigator call straight to the wrapped NavController.
 */
package pl.velvenix.wfppit.mvvm

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

class DefaultNavigator(val navController: NavController) : Navigator {
    override fun navigate(directions: NavDirections) {
        navController.navigate(directions)
    }

    override fun navigateBack() {
        navController.popBackStack()
    }

    /**
     * With no current destination the comparison is against null, so the answer is false.
     */
    override fun isShowing(destinationId: Int) = navController.currentDestination?.id == destinationId

    override fun navigateUp() {
        navController.navigateUp()
    }

    /**
     * True only while the security requirement screen is the current destination; elsewhere, or
     * with none, false.
     */
    override fun canNavigateUp(): Boolean = navController.currentDestination?.id == R.id.securityRequirementScreen

    override fun popBackStack(destinationId: Int, inclusive: Boolean) {
        navController.popBackStack(destinationId, inclusive)
    }
}
