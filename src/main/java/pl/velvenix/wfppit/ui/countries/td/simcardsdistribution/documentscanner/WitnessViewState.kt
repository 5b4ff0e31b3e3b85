package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData

/**
 * The document scanner's argument: the flow data so far, none when the flow starts with it.
 */
data class WitnessViewState(val flowData: TDSimcardsTeldaTixData?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WitnessViewState {
            bundle.classLoader = WitnessViewState::class.java.classLoader
            @Suppress("DEPRECATION")
            return WitnessViewState(bundle.getParcelable("chadSimcardsTeldaTixData"))
        }
    }
}
