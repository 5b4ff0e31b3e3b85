package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The navigation a screen belongs to (its NavController).
 */
fun scopeOf(fragment: Fragment): NavController = fragment.findNavController()
