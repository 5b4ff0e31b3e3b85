@file:JvmName("Navigators")

package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The navigation a screen's view model drives: the screen's own NavController.
 */
fun navigatorOf(fragment: Fragment): NavController = fragment.findNavController()

fun findScopeHolder(fragment: Fragment): NavController = fragment.findNavController()

fun findNavigationController(fragment: Fragment): NavController = fragment.findNavController()

/**
 * A direction that is only its action, as the scope card screens name it.
 */
typealias ActionDirections = androidx.navigation.ActionOnlyNavDirections
