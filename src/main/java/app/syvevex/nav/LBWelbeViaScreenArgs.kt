/*
 * Holds the LB flow data handed to the WelbeVia screen and rebuilds it from a navigation Bundle.
 * It rejects a missing, null or unsupported value with an exception instead of returning partial
 * arguments.
 */
package app.syvevex.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData
import java.io.Serializable

public data class LBWelbeViaScreenArgs(
    public val lbPridaTiaFlowData: LBPridaTiaFlowData
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LBWelbeViaScreenArgs {
            // The Bundle needs this class loader to recreate the parcelled or serialized
            // LBPridaTiaFlowData.
            bundle.setClassLoader(LBWelbeViaScreenArgs::class.java.classLoader)
            val __lbPridaTiaFlowData : LBPridaTiaFlowData?
            if (bundle.containsKey("lbPridaTiaFlowData")) {
                // The type check runs at run time; a flow-data class that is neither Parcelable
                // nor Serializable throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) ||
                        Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    // A key that is present but holds null throws IllegalArgumentException, and a
                    // value of another type fails the cast.
                    __lbPridaTiaFlowData =
                            bundle.get("lbPridaTiaFlowData") as LBPridaTiaFlowData?
                    if (__lbPridaTiaFlowData == null) {
                        throw IllegalArgumentException("Argument \"lbPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lbPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            // Every path that reaches here has a non-null value.
            return LBWelbeViaScreenArgs(__lbPridaTiaFlowData)
        }
    }
}
