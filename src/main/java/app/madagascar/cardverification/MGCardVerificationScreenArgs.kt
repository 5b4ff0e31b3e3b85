/*
 * Rebuilds the card verification screen's arguments from the navigation Bundle and exposes the
 * flow data under a shorter name.
 */
package app.madagascar.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

data class MGCardVerificationScreenArgs(
    val madagascarPridaTiaFlowData: MGPridaTiaFlowData
) : NavArgs {
    /**
     * Alias only; it returns the same object as madagascarPridaTiaFlowData.
     */
    val flowData: MGPridaTiaFlowData get() = madagascarPridaTiaFlowData

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MGCardVerificationScreenArgs {
            // Needed so the Bundle can unmarshal the app's flow data class with the right class
            // loader.
            bundle.setClassLoader(MGCardVerificationScreenArgs::class.java.classLoader)
            // Checks run in order: a missing key throws IllegalArgumentException, an unsupported
            // type UnsupportedOperationException, and a stored null IllegalArgumentException, so a
            // returned object always holds non-null flow data.
            if (bundle.containsKey("madagascarPridaTiaFlowData")) {
                if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(
                        MGPridaTiaFlowData::class.java
                    )
                ) {
                    val madagascarPridaTiaFlowData =
                        bundle.get("madagascarPridaTiaFlowData") as MGPridaTiaFlowData?
                            ?: throw IllegalArgumentException("Argument \"madagascarPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                    return MGCardVerificationScreenArgs(madagascarPridaTiaFlowData)
                } else {
                    throw UnsupportedOperationException(
                        MGPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"madagascarPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
