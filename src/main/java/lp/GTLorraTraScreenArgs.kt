/*
 * Rebuilds the typed arguments of the GT lorra-tra screen from a navigation Bundle. fromBundle
 * reads the required keys gtPridaTiaFlowData and operationType in that order. It fails with
 * IllegalArgumentException when a key is absent or maps to null. The branch that reads each value
 * depends on whether its declared class implements Parcelable or Serializable; a class
 * implementing neither makes the call throw UnsupportedOperationException.
 */
package lp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

data class GTLorraTraScreenArgs(
    val gtPridaTiaFlowData: GTPridaTiaFlowData,
    val operationType: GTLorraTraOperationType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GTLorraTraScreenArgs {
            // The class loader is set before any read so the app's own classes can be resolved
            // when the stored values are unpacked.
            bundle.classLoader = GTLorraTraScreenArgs::class.java.classLoader
            // An absent key fails here; a key that is present but mapped to null passes this check
            // and fails in the branch below.
            if (!bundle.containsKey("gtPridaTiaFlowData")) {
                throw IllegalArgumentException("Required argument \"gtPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            val gtPridaTiaFlowData = when {
                // The test is on the declared class, not on the stored object; both branches cast
                // the same way, so a stored value of another type throws ClassCastException.
                Parcelable::class.java.isAssignableFrom(GTPridaTiaFlowData::class.java) ->
                    bundle.get("gtPridaTiaFlowData") as GTPridaTiaFlowData?
                        ?: throw IllegalArgumentException("Argument \"gtPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                Serializable::class.java.isAssignableFrom(GTPridaTiaFlowData::class.java) ->
                    bundle.get("gtPridaTiaFlowData") as GTPridaTiaFlowData?
                        ?: throw IllegalArgumentException("Argument \"gtPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                else -> throw UnsupportedOperationException(
                    GTPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Checked only after the flow data has been read, so a bundle lacking both keys
            // reports gtPridaTiaFlowData as missing.
            if (!bundle.containsKey("operationType")) {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            val operationType = when {
                Parcelable::class.java.isAssignableFrom(GTLorraTraOperationType::class.java) ->
                    bundle.get("operationType") as GTLorraTraOperationType?
                        ?: throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
                Serializable::class.java.isAssignableFrom(GTLorraTraOperationType::class.java) ->
                    bundle.get("operationType") as GTLorraTraOperationType?
                        ?: throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
                else -> throw UnsupportedOperationException(
                    GTLorraTraOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return GTLorraTraScreenArgs(gtPridaTiaFlowData, operationType)
        }
    }
}
