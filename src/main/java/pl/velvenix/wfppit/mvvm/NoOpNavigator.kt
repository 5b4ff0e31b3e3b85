package pl.velvenix.wfppit.mvvm

import androidx.navigation.NavDirections

/**
 * Used when a view model is created without a NavController: every call is ignored.
 */
class NoOpNavigator : Navigator {
    override fun navigate(directions: NavDirections) {}

    override fun navigateBack() {}

    override fun navigateUp() {}

    override fun canNavigateUp(): Boolean = false

    override fun popBackStack(destinationId: Int, inclusive: Boolean) {}
}
