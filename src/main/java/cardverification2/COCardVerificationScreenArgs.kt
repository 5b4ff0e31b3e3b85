/*
 * Rebuilds the card verification screen's arguments from a Bundle, reading the same key that
 * CardVerificationDirections.ShowCardScannerScreen writes. fromBundle checks that the key is
 * present, that the type can be stored, and that the value is non-null, in that order. It throws
 * at the first check that fails.
 */
package cardverification2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData

data class COCardVerificationScreenArgs(val coPridaTiaFlowData: COPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): COCardVerificationScreenArgs {
            // The class loader is set first so the Bundle can unparcel COPridaTiaFlowData, a class
            // from the app's own loader.
            bundle.classLoader = COCardVerificationScreenArgs::class.java.classLoader
            if (!bundle.containsKey("coPridaTiaFlowData")) {
                throw IllegalArgumentException(
                    "Required argument \"coPridaTiaFlowData\" is missing and does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(COPridaTiaFlowData::class.java) &&
                !Serializable::class.java.isAssignableFrom(COPridaTiaFlowData::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${COPridaTiaFlowData::class.java.name}" + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null gets past the containsKey check and is rejected
            // here instead.
            val flowData = bundle.get("coPridaTiaFlowData") as COPridaTiaFlowData?
                ?: throw IllegalArgumentException(
                    "Argument \"coPridaTiaFlowData\" is marked as non-null but was passed a null value."
                )
            return COCardVerificationScreenArgs(flowData)
        }
    }
}
