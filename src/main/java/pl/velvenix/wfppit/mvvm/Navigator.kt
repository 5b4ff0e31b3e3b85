package pl.velvenix.wfppit.mvvm

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation as a view model sees it, so it needs no NavController of its own.
 */
interface Navigator {
    fun navigate(directions: NavDirections)

    /**
     * Takes the action with these arguments.
     */
    fun navigate(actionId: Int, arguments: Bundle) = navigate(object : NavDirections {
        override val actionId = actionId
        override val arguments = arguments
    })

    /**
     * Takes the direction's action with these arguments in place of its own.
     */
    fun navigateWithArgs(directions: NavDirections, arguments: Bundle) = navigate(directions.actionId, arguments)

    /**
     * Opens the destination; with popCurrent false, goes back to it where it is already below.
     */
    fun navigate(destinationId: Int, popCurrent: Boolean = true) =
        if (popCurrent) navigate(androidx.navigation.ActionOnlyNavDirections(destinationId)) else popBackStack(destinationId, false)

    fun navigateBack()

    fun popBack() = navigateBack()

    /**
     * True when the destination is the one showing.
     */
    fun isShowing(destinationId: Int): Boolean = false

    fun goBack() = navigateBack()

    /** navigateBack, as the R8 click hubs name it. */
    fun popBackStack() = navigateBack()

    fun navigateUp()

    /**
     * True when the screen showing is the security requirement screen, which MainActivity puts over
     * the user's screen and takes away once the device is locked; any other screen stays.
     */
    fun canNavigateUp(): Boolean

    fun popBackStack(destinationId: Int, inclusive: Boolean)

    /** navigate, as South Sudan's card success names it. */
    fun navigateTo(directions: NavDirections) = navigate(directions)

    /** navigate by destination, as the R8 click hubs name it. */
    fun navigateTo(destinationId: Int, popCurrent: Boolean = true) = navigate(destinationId, popCurrent)
}
