/*
 * Rebuilds the card verification's argument from a navigation Bundle, using the same
 * "chadSimcardsTeldaTixData" key that CardVerificationViewModel uses when it navigates onward; a
 * missing entry throws IllegalArgumentException.
 */
package verification

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData

/**
 * The card verification's argument: the flow data with the beneficiary found.
 */
data class CardVerificationArgs(val flowData: TDSimcardsTeldaTixData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardVerificationArgs {
            // The class loader is set before reading so the Bundle can resolve the parcelable flow
            // data class when it unparcels.
            bundle.classLoader = CardVerificationArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return CardVerificationArgs(requireNotNull(bundle.getParcelable("chadSimcardsTeldaTixData")) {
                "Required argument \"chadSimcardsTeldaTixData\" is missing"
            })
        }
    }
}
