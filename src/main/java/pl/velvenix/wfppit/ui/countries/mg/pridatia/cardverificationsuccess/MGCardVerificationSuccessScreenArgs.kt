/*
 * Turns a navigation bundle into this screen's single required argument, the flow data. A missing
 * key, an unsupported type or a null value each throws an exception.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

data class MGCardVerificationSuccessScreenArgs(
    val madagascarPridaTiaFlowData: MGPridaTiaFlowData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MGCardVerificationSuccessScreenArgs {
            // The class loader is set before any read, so a parcelled flow data can be rebuilt as
            // its own class.
            bundle.setClassLoader(MGCardVerificationSuccessScreenArgs::class.java.classLoader)
            if (!bundle.containsKey("madagascarPridaTiaFlowData")) {
                throw IllegalArgumentException(
                    "Required argument \"madagascarPridaTiaFlowData\" is missing and does not have an android:defaultValue",
                )
            }
            // This is checked before the read, because a bundle can hold the flow data only if it
            // is Parcelable or Serializable.
            if (!Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java) &&
                !Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)
            ) {
                throw UnsupportedOperationException(
                    MGPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // A key that is present but holds null gets past the cast and throws here.
            val madagascarPridaTiaFlowData =
                bundle.get("madagascarPridaTiaFlowData") as MGPridaTiaFlowData? ?: throw IllegalArgumentException(
                    "Argument \"madagascarPridaTiaFlowData\" is marked as non-null but was passed a null value.",
                )
            return MGCardVerificationSuccessScreenArgs(madagascarPridaTiaFlowData)
        }
    }
}
