/*
 * Rebuilds the duplicate ID screen's arguments from a navigation Bundle. It checks that the key is
 * present, that the flow data type can travel in a Bundle, and that the stored value is non-null.
 */
package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaCollectorFlowData
import java.io.Serializable

data class MGDuplicateIdSelectionScreenArgs(
    val madagascarPridaTiaCollectorFlowData: MGPridaTiaCollectorFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MGDuplicateIdSelectionScreenArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own flow data
            // class when it is read below.
            bundle.setClassLoader(MGDuplicateIdSelectionScreenArgs::class.java.classLoader)
            if (!bundle.containsKey("madagascarPridaTiaCollectorFlowData")) {
                throw IllegalArgumentException("Required argument \"madagascarPridaTiaCollectorFlowData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(MGPridaTiaCollectorFlowData::class.java) &&
                !Serializable::class.java.isAssignableFrom(MGPridaTiaCollectorFlowData::class.java)) {
                throw UnsupportedOperationException(MGPridaTiaCollectorFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The value is read with the deprecated untyped get and cast to the nullable type. A
            // stored null reaches the elvis operator and throws, while a value of another type
            // fails the cast.
            @Suppress("DEPRECATION")
            val madagascarPridaTiaCollectorFlowData =
                bundle.get("madagascarPridaTiaCollectorFlowData") as MGPridaTiaCollectorFlowData?
                    ?: throw IllegalArgumentException("Argument \"madagascarPridaTiaCollectorFlowData\" is marked as non-null but was passed a null value.")
            return MGDuplicateIdSelectionScreenArgs(madagascarPridaTiaCollectorFlowData)
        }
    }
}
