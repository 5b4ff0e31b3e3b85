/*
 * Forwards menu item clicks to a replaceable listener lambda and returns null while no listener is
 * set.
 */
package app.teldatix.menu

import android.view.MenuItem

class DelegatingMenuItemHandler : MenuItemClickHandler {
    private var listener: ((MenuItem) -> Boolean)? = null

    override fun onMenuItemClick(item: MenuItem): Boolean? {
        val res: Boolean? = listener?.invoke(item)
        return res
    }

    override fun setListener(listener: ((MenuItem) -> Boolean)?) {
        this.listener = listener
    }
}
