/*
 * Rebuilds the screen's single required argument from a navigation Bundle, reading the key that
 * ZWDravoDorScreenDirections writes. fromBundle throws for a missing key, for a null value, or for
 * a flow data type that is neither Parcelable nor Serializable.
 */
package app.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData

data class ZWDravoDorScreenArgs(
    val zimbabwePridaTiaFlowData: ZWPridaTiaFlowData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWDravoDorScreenArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's own
            // classes stored in it.
            bundle.classLoader = ZWDravoDorScreenArgs::class.java.classLoader
            val __flowData: ZWPridaTiaFlowData?
            if (bundle.containsKey("zimbabwePridaTiaFlowData")) {
                // Checks the declared class, not the value passed, so this gives the same result
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(ZWPridaTiaFlowData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ZWPridaTiaFlowData::class.java)
                ) {
                    __flowData =
                        bundle.get("zimbabwePridaTiaFlowData") as ZWPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(ZWPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",)
                }
                // A key present with a null value is rejected just like a missing key, because the
                // argument is non-null.
                if (__flowData == null) {
                    throw IllegalArgumentException("Argument \"zimbabwePridaTiaFlowData\" is marked as non-null but was passed a null value.")
                }
            } else throw IllegalArgumentException("Required argument \"zimbabwePridaTiaFlowData\" is missing and does not have an android:defaultValue")
            return ZWDravoDorScreenArgs(__flowData)
        }
    }
}
