package pl.velvenix.wfppit.mvvm

import androidx.navigation.NavDirections

/**
 * Navigation as a view model sees it, so it needs no NavController of its own.
 */
interface Navigator {
    fun navigate(directions: NavDirections)

    fun navigateBack()

    fun navigateUp()

    /**
     * True when there is a screen to go up to.
     */
    fun canNavigateUp(): Boolean

    fun popBackStack(destinationId: Int, inclusive: Boolean)
}
