/*
 * Rebuilds this screen's navigation arguments from a Bundle. fromBundle requires the
 * lbPridaTiaFlowData key. A missing key throws IllegalArgumentException, and a null value fails
 * requireNotNull. A flow data class that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData
import java.io.Serializable

data class LBCardVerificationSuccessScreenArgs(
    val lbPridaTiaFlowData: LBPridaTiaFlowData
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LBCardVerificationSuccessScreenArgs {
            // Sets the class loader before reading, so the bundle can rebuild the app's own flow
            // data class.
            bundle.classLoader = LBCardVerificationSuccessScreenArgs::class.java.classLoader
            val __lbPridaTiaFlowData : LBPridaTiaFlowData?
            if (bundle.containsKey("lbPridaTiaFlowData")) {
                // Tests the declared class, not the stored value, so which branch runs depends
                // only on how LBPridaTiaFlowData is declared.
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) ||
                    Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    __lbPridaTiaFlowData = bundle.get("lbPridaTiaFlowData") as LBPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                requireNotNull(__lbPridaTiaFlowData) {
                    "Argument \"lbPridaTiaFlowData\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"lbPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            return LBCardVerificationSuccessScreenArgs(__lbPridaTiaFlowData)
        }
    }
}
