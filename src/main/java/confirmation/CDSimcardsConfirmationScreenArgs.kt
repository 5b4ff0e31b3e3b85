/*
 * Rebuilds the DR Congo SIM card confirmation's argument from the navigation bundle, where the
 * flow data is stored as a Serializable under "cdSimcardsTeldaTixData".
 */
package confirmation

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData

/**
 * DR Congo's SIM card confirmation's argument: the flow's data once the card is handed out.
 */
data class CDSimcardsConfirmationScreenArgs(val cdSimcardsTeldaTixData: CDSimcardsTeldaTixData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CDSimcardsConfirmationScreenArgs {
            // Set before reading so the bundle can find the flow data's class when it restores it.
            bundle.classLoader = CDSimcardsConfirmationScreenArgs::class.java.classLoader
            // A missing key gives null and so the exception below; a value of another type fails
            // the cast with ClassCastException instead.
            val flowData = bundle.getSerializable("cdSimcardsTeldaTixData") as CDSimcardsTeldaTixData?
                ?: throw IllegalArgumentException("Argument \"cdSimcardsTeldaTixData\" is missing")
            return CDSimcardsConfirmationScreenArgs(flowData)
        }
    }
}
