/*
 * Rebuilds the add witness screen's single required argument from a navigation Bundle under the
 * key madagascarPridaTiaFlowData. fromBundle checks three things in order: the key exists, the
 * flow-data type can be stored in a Bundle, and the stored value is not null. Each failed check
 * throws, so callers get either a complete MGDravoDorScreenArgs or an exception.
 */
package app.madagascar.witness

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

/**
 * Arguments for Madagascar add witness screen
 */
data class MGDravoDorScreenArgs(
    val madagascarPridaTiaFlowData: MGPridaTiaFlowData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MGDravoDorScreenArgs {
            // The class loader is set first, so a Parcelable value is read back with this app's
            // classes.
            bundle.classLoader = MGDravoDorScreenArgs::class.java.classLoader
            val __flowData: MGPridaTiaFlowData?
            if (bundle.containsKey("madagascarPridaTiaFlowData")) {
                // Either interface is accepted, matching the two ways MGDravoDorDirections can
                // write a value.
                if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java) ||
                    Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)
                ) {
                    __flowData = bundle.get("madagascarPridaTiaFlowData") as MGPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(
                        MGPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"madagascarPridaTiaFlowData\" is missing and does not have an android:defaultValue"
                )
            }
            // A key written with a null value passes containsKey, so null is rejected separately
            // here.
            if (__flowData == null) {
                throw IllegalArgumentException(
                    "Argument \"madagascarPridaTiaFlowData\" is marked as non-null but was passed a null value."
                )
            }
            return MGDravoDorScreenArgs(__flowData)
        }
    }
}
