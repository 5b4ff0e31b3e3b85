package app.teldatix.menu

import android.view.MenuItem
import app.dispatch3.MeshHubCallback

interface MenuItemClickHandler {
    fun setListener(listener: MeshHubCallback)

    /**
     * Nullable so that an implementation with no listener can report no answer instead of false.
     */
    fun onMenuItemClick(item: MenuItem): Boolean?
}
