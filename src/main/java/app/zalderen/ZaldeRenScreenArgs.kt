/*
 * Rebuilds this screen's single required navigation argument from a Bundle. fromBundle checks in
 * turn that the key is present, that the argument's class is Parcelable or Serializable, and that
 * the stored value is non-null, and throws a different exception at the first check that fails.
 */
package app.zalderen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

data class ZaldeRenScreenArgs(
    val cgPridaTiaFlowData: CGPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZaldeRenScreenArgs {
            // Sets the class loader so the Bundle can unmarshal the app's own class when the value
            // is read.
            bundle.classLoader = ZaldeRenScreenArgs::class.java.classLoader
            if (bundle.containsKey("cgPridaTiaFlowData")) {
                // This tests the declared class, not the stored value, so its outcome is the same
                // for every call.
                if (Parcelable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                    // Returns null both for an explicit null and for an unreadable entry, and both
                    // reach the exception below.
                    val cgPridaTiaFlowData = bundle.get("cgPridaTiaFlowData")
                    if (cgPridaTiaFlowData != null) {
                        return ZaldeRenScreenArgs((cgPridaTiaFlowData as CGPridaTiaFlowData))
                    }
                    throw IllegalArgumentException("Argument \"cgPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                }
                throw UnsupportedOperationException(CGPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            throw IllegalArgumentException("Required argument \"cgPridaTiaFlowData\" is missing and does not have an android:defaultValue")
        }
    }
}
