package pl.velvenix.wfppit.main

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import pl.velvenix.wfppit.productiontest.R

/**
 * Shows the bottom navigation and the logout button on the flow screens only: the home screen has
 * its own drawer, and the lock and security screens must not be left through them.
 */
class BottomNavigationViewHolder(
    private val bottomNavigation: BottomNavigationView,
    private val logoutButton: View,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val visibility = when (destination.id) {
            R.id.homeScreen, R.id.lockedScreen, R.id.securityRequirementScreen -> View.GONE
            else -> View.VISIBLE
        }
        bottomNavigation.visibility = visibility
        logoutButton.visibility = visibility
    }
}
