package pl.velvenix.wfppit.main

import android.view.MenuItem
import androidx.navigation.NavController
import app.teldatix.menu.MenuItemClickHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import navigation.FlowNavDirectionProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType

/**
 * Handles the bottom navigation. A screen that set a listener on the menu handler answers first;
 * otherwise the home item leads to the start of the current flow, the cards item to the cards screens.
 */
class BottomNavigationListener(
    private val navController: NavController,
    private val flowNavDirectionProvider: FlowNavDirectionProvider,
    private val menuItemClickHandler: MenuItemClickHandler,
) : BottomNavigationView.OnNavigationItemSelectedListener {

    var flowType: FlowType = FlowType.NOT_SELECTED

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        menuItemClickHandler.onMenuItemClick(item)?.let { return it }
        return when (item.itemId) {
            R.id.menu_home -> {
                navController.navigate(flowNavDirectionProvider.getDirection(flowType))
                true
            }
            // The cards tab: the cards waiting for distribution, distributed and returned.
            R.id.menu_cards -> {
                navController.navigate(R.id.distribution_cards_navigation)
                true
            }
            else -> false
        }
    }
}
