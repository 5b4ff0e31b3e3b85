/*
 * Rebuilds the screen's single required argument, the flow data, from a navigation Bundle.
 * fromBundle reads the value stored under "cmPridaTiaFlowData". It throws instead of returning an
 * args object when the key is absent, when the stored value is null, or when the type is neither
 * Parcelable nor Serializable.
 */
package ui.cmaddwitness

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

public data class CMDravoDorScreenArgs(
    public val cmPridaTiaFlowData: CMPridaTiaFlowData
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CMDravoDorScreenArgs {
            // The class loader is set before any read so that Parcelable values of this module's
            // classes can be restored from the Bundle.
            bundle.classLoader = CMDravoDorScreenArgs::class.java.classLoader
            val __cmPridaTiaFlowData: CMPridaTiaFlowData?
            if (bundle.containsKey("cmPridaTiaFlowData")) {
                if (Parcelable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java)) {
                    __cmPridaTiaFlowData =
                            bundle.get("cmPridaTiaFlowData") as CMPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(CMPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well, because the property
                // is non-null.
                if (__cmPridaTiaFlowData == null) {
                    throw IllegalArgumentException("Argument \"cmPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cmPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            return CMDravoDorScreenArgs(__cmPridaTiaFlowData)
        }
    }
}
