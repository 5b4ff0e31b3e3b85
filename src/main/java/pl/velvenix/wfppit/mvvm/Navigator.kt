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

    fun navigateBack()

    fun goBack() = navigateBack()

    fun navigateUp()

    /**
     * True when there is a screen to go up to.
     */
    fun canNavigateUp(): Boolean

    fun popBackStack(destinationId: Int, inclusive: Boolean)
}
