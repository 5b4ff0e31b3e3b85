/*
 * Carries the optional flow data handed to the document scanner screen and rebuilds it from a
 * navigation Bundle under the key mozambiquePridaTiaFlowData.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

data class MZDocumentScannerScreenArgs(
    val mozambiquePridaTiaFlowData: MZPridaTiaFlowData? = null,
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MZDocumentScannerScreenArgs {
            // Set before reading so the Bundle can rebuild the app's own Parcelable or
            // Serializable classes.
            bundle.classLoader = MZDocumentScannerScreenArgs::class.java.classLoader
            val __mozambiquePridaTiaFlowData : MZPridaTiaFlowData?
            if (bundle.containsKey("mozambiquePridaTiaFlowData")) {
                __mozambiquePridaTiaFlowData = if (Parcelable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java) || java.io.Serializable::class.java.isAssignableFrom(
                        MZPridaTiaFlowData::class.java)) {
                    // A value of some other type under this key fails the cast with
                    // ClassCastException; a stored null stays null.
                    bundle.get("mozambiquePridaTiaFlowData") as MZPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(MZPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            else{
                // A missing key gives null, the same as the default constructor argument.
                __mozambiquePridaTiaFlowData = null
            }
            return MZDocumentScannerScreenArgs(__mozambiquePridaTiaFlowData)
        }
    }

    override fun toString(): String {
        return "MZDocumentScannerScreenArgs(" + "mozambiquePridaTiaFlowData=" + mozambiquePridaTiaFlowData +
                ")"
    }
}
