/*
 * Rebuilds this screen's navigation arguments from a Bundle. fromBundle reads the one required
 * collector flow data entry and turns three cases into exceptions: a missing key, a type that is
 * neither Parcelable nor Serializable, or a stored null. The screen reaches it through navArgs.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.duplicateidselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaCollectorFlowData

data class LBDuplicateIdSelectionScreenArgs(
    val lbPridaTiaCollectorFlowData: LBPridaTiaCollectorFlowData,
) : NavArgs {

    companion object {
        @Suppress("unchecked_cast")
        @JvmStatic
        fun fromBundle(bundle: Bundle): LBDuplicateIdSelectionScreenArgs {
            // The bundle needs the app class loader to rebuild
            // LBPridaTiaCollectorFlowData. Without it, unmarshalling the Parcelable or
            // Serializable can fail.
            bundle.classLoader = LBDuplicateIdSelectionScreenArgs::class.java.classLoader
            return LBDuplicateIdSelectionScreenArgs(
                lbPridaTiaCollectorFlowData = when {
                    // A missing key fails here before anything is read, since the argument has no
                    // default value.
                    !bundle.containsKey("lbPridaTiaCollectorFlowData") -> throw IllegalArgumentException("Required argument \"lbPridaTiaCollectorFlowData\" is missing and does not have an android:defaultValue")
                    else -> {
                        when {
                            // This tests the declared class, not the stored value, so an
                            // unsupported type throws UnsupportedOperationException even when the
                            // key exists.
                            Parcelable::class.java.isAssignableFrom(LBPridaTiaCollectorFlowData::class.java)
                                    || Serializable::class.java.isAssignableFrom(LBPridaTiaCollectorFlowData::class.java) ->
                                bundle.get("lbPridaTiaCollectorFlowData") as LBPridaTiaCollectorFlowData?

                            else ->
                                throw UnsupportedOperationException(
                                    LBPridaTiaCollectorFlowData::class.java.name +
                                            " must implement Parcelable or Serializable or must be an Enum."
                                )
                        } ?: throw IllegalArgumentException("Argument \"lbPridaTiaCollectorFlowData\" is marked as non-null but was passed a null value.")
                    }
                }
            )
        }
    }
}
