/*
 * Rebuilds the typed arguments of the LB lorra-tra screen from a navigation Bundle. fromBundle
 * reads the required keys lbPridaTiaFlowData and operationType in that order. It fails with
 * IllegalArgumentException when a key is absent or maps to null. The branch that reads each value
 * depends on whether its declared class implements Parcelable or Serializable; a class
 * implementing neither makes the call throw UnsupportedOperationException.
 */
package lq

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

data class LBLorraTraScreenArgs(
    val lbPridaTiaFlowData: LBPridaTiaFlowData,
    val operationType: LBLorraTraOperationType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LBLorraTraScreenArgs {
            // The class loader is set before any read so the app's own classes can be resolved
            // when the stored values are unpacked.
            bundle.classLoader = LBLorraTraScreenArgs::class.java.classLoader
            // An absent key fails here; a key that is present but mapped to null passes this check
            // and fails in the branch below.
            if (!bundle.containsKey("lbPridaTiaFlowData")) {
                throw IllegalArgumentException("Required argument \"lbPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            val lbPridaTiaFlowData = when {
                // The test is on the declared class, not on the stored object; both branches cast
                // the same way, so a stored value of another type throws ClassCastException.
                Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) ->
                    bundle.get("lbPridaTiaFlowData") as LBPridaTiaFlowData?
                        ?: throw IllegalArgumentException("Argument \"lbPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) ->
                    bundle.get("lbPridaTiaFlowData") as LBPridaTiaFlowData?
                        ?: throw IllegalArgumentException("Argument \"lbPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                else -> throw UnsupportedOperationException(
                    LBPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Checked only after the flow data has been read, so a bundle lacking both keys
            // reports lbPridaTiaFlowData as missing.
            if (!bundle.containsKey("operationType")) {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            val operationType = when {
                Parcelable::class.java.isAssignableFrom(LBLorraTraOperationType::class.java) ->
                    bundle.get("operationType") as LBLorraTraOperationType?
                        ?: throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
                Serializable::class.java.isAssignableFrom(LBLorraTraOperationType::class.java) ->
                    bundle.get("operationType") as LBLorraTraOperationType?
                        ?: throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
                else -> throw UnsupportedOperationException(
                    LBLorraTraOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return LBLorraTraScreenArgs(lbPridaTiaFlowData, operationType)
        }
    }
}
