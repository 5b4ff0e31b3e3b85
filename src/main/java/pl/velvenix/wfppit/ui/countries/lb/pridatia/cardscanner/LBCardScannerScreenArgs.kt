/*
 * Rebuilds the card scanner screen's arguments from a navigation Bundle. fromBundle checks, in
 * order, that the flow data key is present, that its type can be stored in a Bundle, and that the
 * stored value is non-null. It throws on the first check that fails.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

data class LBCardScannerScreenArgs(
    val lbPridaTiaFlowData: LBPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LBCardScannerScreenArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
            // Serializable class.
            bundle.classLoader = LBCardScannerScreenArgs::class.java.classLoader
            if (!bundle.containsKey("lbPridaTiaFlowData")) {
                throw IllegalArgumentException("Required argument \"lbPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) &&
                !Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)
            ) {
                throw UnsupportedOperationException(
                    LBPridaTiaFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The value is cast to a nullable type so that a stored null reaches the explicit
            // check below instead of failing in the cast.
            val lbPridaTiaFlowData = bundle.get("lbPridaTiaFlowData") as LBPridaTiaFlowData?
            if (lbPridaTiaFlowData == null) {
                throw IllegalArgumentException("Argument \"lbPridaTiaFlowData\" is marked as non-null but was passed a null value.")
            }
            return LBCardScannerScreenArgs(lbPridaTiaFlowData)
        }
    }
}
