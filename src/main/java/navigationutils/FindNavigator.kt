package navigationutils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The navigation controller of the host the fragment sits in.
 */
fun findNavigator(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
