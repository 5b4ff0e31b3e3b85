/*
 * Reads the LB confirmation screen's required flow data argument from a navigation Bundle. It
 * throws IllegalArgumentException when the key is missing or null, and
 * UnsupportedOperationException when the class cannot be stored in a Bundle.
 */
package lb.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

data class LBConfirmationScreenArgs(
    val lbPridaTiaFlowData: LBPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LBConfirmationScreenArgs {
            // The class loader is set first so that reading the app's own flow data class from the
            // Bundle can resolve it.
            bundle.classLoader = LBConfirmationScreenArgs::class.java.classLoader
            if (!bundle.containsKey("lbPridaTiaFlowData")) {
                throw IllegalArgumentException("Required argument \"lbPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            // This class-level check gives the same result on every call, whatever the Bundle
            // holds.
            if (!Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) &&
                !Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)
            ) {
                throw UnsupportedOperationException(
                    LBPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast accepts null, so a null value reaches the elvis and is reported as an
            // illegal null argument.
            val lbPridaTiaFlowData =
                bundle.get("lbPridaTiaFlowData") as LBPridaTiaFlowData?
                    ?: throw IllegalArgumentException("Argument \"lbPridaTiaFlowData\" is marked as non-null but was passed a null value.")
            return LBConfirmationScreenArgs(lbPridaTiaFlowData)
        }
    }
}
