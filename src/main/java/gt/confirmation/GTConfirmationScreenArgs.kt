/*
 * Reads the GT confirmation screen's single required argument, the flow data, from a navigation
 * Bundle, or throws when it is absent, null or of an unstorable type.
 */
package gt.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

data class GTConfirmationScreenArgs(
    val gtPridaTiaFlowData: GTPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GTConfirmationScreenArgs {
            // The class loader is set before any read so the Bundle can rebuild the app's own flow
            // data class.
            bundle.classLoader = GTConfirmationScreenArgs::class.java.classLoader
            if (!bundle.containsKey("gtPridaTiaFlowData")) {
                throw IllegalArgumentException("Required argument \"gtPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            // This check looks at the class, not the value. If the class implements neither
            // interface, it fails the same way on every call.
            if (!Parcelable::class.java.isAssignableFrom(GTPridaTiaFlowData::class.java)
                && !Serializable::class.java.isAssignableFrom(GTPridaTiaFlowData::class.java)
            ) {
                throw UnsupportedOperationException(GTPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but maps to null is rejected here, apart from the missing-key
            // case above.
            val gtPridaTiaFlowData = bundle.get("gtPridaTiaFlowData") as GTPridaTiaFlowData?
                ?: throw IllegalArgumentException("Argument \"gtPridaTiaFlowData\" is marked as non-null but was passed a null value.")
            return GTConfirmationScreenArgs(gtPridaTiaFlowData)
        }
    }
}
