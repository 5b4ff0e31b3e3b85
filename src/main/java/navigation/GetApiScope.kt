package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The navigation the screen belongs to (Mali's SIM card screens' name for their NavController).
 */
fun Fragment.getApiScope(): NavController = scopeOf(this)
