/*
 * Rebuilds the receipt's single required argument from a navigation Bundle under the key
 * "chadSimcardsTeldaTixData", and fails at once when it is absent.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData

/**
 * The receipt's argument: the flow data of the beneficiary verified.
 */
data class CardVerificationSuccessArgs(val flowData: TDSimcardsTeldaTixData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardVerificationSuccessArgs {
            // Setting the class loader lets the bundle unmarshal the Parcelable flow data; when
            // the key is missing, requireNotNull throws IllegalArgumentException with the message
            // below.
            bundle.classLoader = CardVerificationSuccessArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return CardVerificationSuccessArgs(requireNotNull(bundle.getParcelable("chadSimcardsTeldaTixData")) {
                "Required argument \"chadSimcardsTeldaTixData\" is missing"
            })
        }
    }
}
