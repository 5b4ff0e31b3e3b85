package app.navigation

import android.os.Bundle

/**
 * Directions that build their arguments in toBundle.
 */
interface NavDirections : androidx.navigation.NavDirections {
    fun toBundle(): Bundle

    override val arguments: Bundle get() = toBundle()
}

typealias NavArgs = androidx.navigation.NavArgs
