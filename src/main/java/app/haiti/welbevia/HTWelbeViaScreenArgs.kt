/*
 * Rebuilds the Haiti screen's arguments from the navigation Bundle, failing loudly instead of
 * returning a partial object.
 */
package app.haiti.welbevia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

data class HTWelbeViaScreenArgs(
    val haitiPridaTiaFlowData: HTPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HTWelbeViaScreenArgs {
            // Setting the class loader lets the Bundle unmarshal app classes such as the flow data
            // when it is read.
            bundle.setClassLoader(HTWelbeViaScreenArgs::class.java.classLoader)
            // Order of failures: a missing key throws IllegalArgumentException, a type that is
            // neither Parcelable nor Serializable throws UnsupportedOperationException, and a key
            // present with a null value throws IllegalArgumentException.
            if (bundle.containsKey("haitiPridaTiaFlowData")) {
                if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(
                        HTPridaTiaFlowData::class.java
                    )
                ) {
                    val haitiPridaTiaFlowData =
                        bundle.get("haitiPridaTiaFlowData") as HTPridaTiaFlowData?
                            ?: throw IllegalArgumentException("Argument \"haitiPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                    return HTWelbeViaScreenArgs(haitiPridaTiaFlowData)
                } else {
                    throw UnsupportedOperationException(
                        HTPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"haitiPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
