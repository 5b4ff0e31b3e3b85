package pl.velvenix.wfppit.main

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * The back stack entry of the nested graph a flow's screens share their view model in; screens
 * take it lazily, once they are in that graph.
 */
class NavigationProvider(private val fragment: Fragment, private val graphId: Int) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(graphId)
}

/**
 * The dialogs' name for NavigationProvider.
 */
typealias NavControllerProvider = NavigationProvider
