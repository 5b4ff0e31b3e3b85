/*
 * Implements StringResources by forwarding every lookup to the wrapped Activity and its resources.
 */
package pl.velvenix.wfppit.utils

import android.app.Activity

class ActivityStringResources(val activity: Activity) : StringResources {
    override fun getStringArray(id: Int): Array<String> {
        return activity.resources.getStringArray(id)
    }

    override fun getFormattedString(id: Int, vararg args: Any?): String {
        // The spread passes args as separate format arguments.
        return activity.getString(id, *args)
    }

    override fun getString(id: Int): String {
        return activity.getString(id)
    }
}
