/*
 * Returns the NavController of the host the given fragment sits in, via findNavController.
 */
package navhost

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

object FragmentNavigation {
    fun navController(fragment: Fragment): NavController = fragment.findNavController()
}
