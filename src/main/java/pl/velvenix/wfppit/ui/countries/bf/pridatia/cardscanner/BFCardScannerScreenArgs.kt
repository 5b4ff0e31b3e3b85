/*
 * Rebuilds the card scanner screen's arguments from a navigation Bundle, reading the
 * BFPridaTiaFlowData stored under the key "bfPridaTiaFlowData". fromBundle runs its checks in
 * order: the key is present, the flow data class is Parcelable or Serializable, and the stored
 * value is non-null. It throws at the first check that fails, and builds the wrapper only after
 * all three pass.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs as NavigationArgs
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData
import java.io.Serializable

data class BFCardScannerScreenArgs(
    val bfPridaTiaFlowData: BFPridaTiaFlowData
) : NavigationArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BFCardScannerScreenArgs {
            // Set before any read so the bundle unmarshals the flow data with the class loader
            // that loaded this class, which can see the app's own types.
            bundle.classLoader = BFCardScannerScreenArgs::class.java.classLoader
            if (!bundle.containsKey("bfPridaTiaFlowData")) {
                throw java.lang.IllegalArgumentException("Required argument \"bfPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            } else {
                // The test is on the class, not the value, so it fails the same way for every
                // bundle if BFPridaTiaFlowData implements neither interface.
                if (!Parcelable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java) && !Serializable::class.java.isAssignableFrom(
                        BFPridaTiaFlowData::class.java)
                ) {
                    throw java.lang.UnsupportedOperationException(
                        BFPridaTiaFlowData::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A value of some other type under this key fails the cast with
                    // ClassCastException instead of reaching one of the messages below.
                    val bfPridaTiaFlowData = bundle["bfPridaTiaFlowData"] as BFPridaTiaFlowData?
                    return if (bfPridaTiaFlowData == null) {
                        throw java.lang.IllegalArgumentException("Argument \"bfPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                    } else {
                        BFCardScannerScreenArgs(bfPridaTiaFlowData)
                    }
                }
            }
        }
    }
}
