/*
 * Contract for routing menu clicks through a listener that can be set or cleared.
 */
package app.teldatix.menu

import android.view.MenuItem

interface MenuItemClickHandler {
    fun setListener(listener: ((MenuItem) -> Boolean)?)

    fun onMenuItemClick(item: MenuItem): Boolean?
}
