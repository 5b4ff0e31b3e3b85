/*
 * Rebuilds the box details screen's argument from a navigation bundle by reading the serializable
 * stored under "box".
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.Box

/**
 * The box details screen's argument: the box, under "box".
 */
data class ForDistributionBoxDetailsArgs(val box: Box) : NavArgs {
    companion object {
        /**
         * A missing or non-Box value under "box" makes the cast throw, so every bundle must carry
         * one.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForDistributionBoxDetailsArgs =
            ForDistributionBoxDetailsArgs(bundle.getSerializable("box") as Box)
    }
}
