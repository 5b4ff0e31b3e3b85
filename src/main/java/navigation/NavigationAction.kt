package navigation

import androidx.navigation.NavDirections

/**
 * The flows' navigation actions (an action id and its arguments) are androidx's NavDirections.
 */
typealias NavigationAction = NavDirections
