/*
 * Rebuilds this screen's single argument from a navigation Bundle, failing with an exception when
 * the key is absent, the value is null or the type cannot be stored in a Bundle.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

data class ZaldeRenSuccessScreenArgs(
    val cgPridaTiaFlowData: CGPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZaldeRenSuccessScreenArgs {
            // The Bundle needs the app's class loader to unmarshal CGPridaTiaFlowData, so it is
            // set before any read.
            bundle.classLoader = ZaldeRenSuccessScreenArgs::class.java.classLoader
            // A missing key raises IllegalArgumentException.
            if (!bundle.containsKey("cgPridaTiaFlowData")) {
                throw IllegalArgumentException("Required argument \"cgPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            // The check is on the class, not the value, so the else branch fires only if
            // CGPridaTiaFlowData implements neither interface.
            val cgPridaTiaFlowData: CGPridaTiaFlowData? = if (Parcelable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                // The cast throws ClassCastException if another type is stored under this key.
                bundle.get("cgPridaTiaFlowData") as CGPridaTiaFlowData?
            } else {
                throw UnsupportedOperationException(CGPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present with a null value still fails, because the argument is non-null.
            if (cgPridaTiaFlowData == null) {
                throw IllegalArgumentException("Argument \"cgPridaTiaFlowData\" is marked as non-null but was passed a null value.")
            }
            return ZaldeRenSuccessScreenArgs(cgPridaTiaFlowData)
        }
    }
}
