/*
 * Rebuilds the choose-location dialog's two required arguments from a Bundle, failing fast when
 * either is absent or, for flowType, null.
 */
package location.chooser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.session.FlowType

@Suppress("DEPRECATION")
data class ChooseLocationDialogArgs(
    val showCurrentLocation: Boolean
,
    val flowType: FlowType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseLocationDialogArgs {
            // Setting the class loader lets the Bundle unparcel or deserialize FlowType with this
            // app's classes.
            bundle.setClassLoader(ChooseLocationDialogArgs::class.java.classLoader)
            val __showCurrentLocation : Boolean
            // No default exists, so a Bundle without this key throws IllegalArgumentException.
            if (bundle.containsKey("showCurrentLocation")) {
                __showCurrentLocation = bundle.getBoolean("showCurrentLocation")
            } else {
                throw IllegalArgumentException("Required argument \"showCurrentLocation\" is missing and does not have an android:defaultValue")
            }
            val __flowType : FlowType?
            if (bundle.containsKey("flowType")) {
                // FlowType must be Parcelable or Serializable, and enums count as Serializable;
                // otherwise reading throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FlowType::class.java) ||
                    Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
                    __flowType = bundle.get("flowType") as FlowType?
                } else {
                    throw UnsupportedOperationException(FlowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected, since flowType is non-null.
                if (__flowType == null) {
                    throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values passed the checks above.
            return ChooseLocationDialogArgs(__showCurrentLocation, __flowType)
        }
    }
}
