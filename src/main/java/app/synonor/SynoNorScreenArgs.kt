/*
 * Reads the single SynoNorScreenArgs argument out of a navigation Bundle: a required, non-null
 * TEPridaTiaFlowData under "templatePridaTiaFlowData". It fails with IllegalArgumentException when
 * the key is missing or holds null.
 */
package app.synonor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData

data class SynoNorScreenArgs(
    val templatePridaTiaFlowData: TEPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SynoNorScreenArgs {
            // The class loader is set first so the Bundle can restore the app's own flow data
            // class when it reads the value.
            bundle.classLoader = SynoNorScreenArgs::class.java.classLoader
            val __templatePridaTiaFlowData : TEPridaTiaFlowData?
            if (bundle.containsKey("templatePridaTiaFlowData")) {
                // This is checked on the class, so a TEPridaTiaFlowData that is neither Parcelable
                // nor Serializable fails on every call that finds the key, whatever value the
                // Bundle holds.
                if (Parcelable::class.java.isAssignableFrom(TEPridaTiaFlowData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TEPridaTiaFlowData::class.java)) {
                    __templatePridaTiaFlowData = bundle.get("templatePridaTiaFlowData") as
                            TEPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(TEPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__templatePridaTiaFlowData == null) {
                    throw IllegalArgumentException("Argument \"templatePridaTiaFlowData\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"templatePridaTiaFlowData\" is " +
                        "missing and does not have an android:defaultValue")
            }
            return SynoNorScreenArgs(__templatePridaTiaFlowData)
        }
    }
}
