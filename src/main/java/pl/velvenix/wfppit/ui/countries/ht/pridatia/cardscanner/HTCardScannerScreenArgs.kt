/*
 * Rebuilds the card scanner screen's arguments from a navigation Bundle, reading the flow data
 * under the same key that the directions class writes. It throws if the key is absent, if the
 * value is null, or if the type is neither Parcelable nor Serializable. Once construction
 * succeeds, the flow data is therefore non-null.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import java.io.Serializable

data class HTCardScannerScreenArgs(
    val haitiPridaTiaFlowData: HTPridaTiaFlowData,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HTCardScannerScreenArgs {
            // The class loader is set first so the Bundle can unparcel the app's own flow data
            // class.
            bundle.classLoader = HTCardScannerScreenArgs::class.java.classLoader
            val __haitiPridaTiaFlowData : HTPridaTiaFlowData?
            if (bundle.containsKey("haitiPridaTiaFlowData")) {
                if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java) ||
                        Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                    // bundle.get returns whichever form was stored, so this one cast covers both
                    // the Parcelable and the Serializable path.
                    __haitiPridaTiaFlowData = bundle.get("haitiPridaTiaFlowData") as HTPridaTiaFlowData?
                    if (__haitiPridaTiaFlowData == null) {
                        throw IllegalArgumentException("Argument \"haitiPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(HTPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"haitiPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            return HTCardScannerScreenArgs(__haitiPridaTiaFlowData)
        }
    }
}
