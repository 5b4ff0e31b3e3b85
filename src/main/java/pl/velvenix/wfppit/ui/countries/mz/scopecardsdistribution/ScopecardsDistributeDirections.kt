package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * The directions of Mozambique's scope card flow as its view model names them.
 */
object ScopecardsDistributeDirections {
    /**
     * Back to the flow's start for the next beneficiary; a position and a message the start may show.
     */
    data class Restart(val position: Int, val message: String?) : NavDirections {
        override val actionId: Int = R.id.restartMZScopecardsDistribution
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("position", position)
                putString("message", message)
            }
    }
}
