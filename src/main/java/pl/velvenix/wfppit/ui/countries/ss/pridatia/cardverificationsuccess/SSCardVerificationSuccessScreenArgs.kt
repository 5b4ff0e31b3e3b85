/*
 * Reads the success screen's required flow-data argument back out of a navigation Bundle.
 * fromBundle sets the bundle's class loader, checks that the key exists, and reads the value
 * through the Parcelable or Serializable path depending on the type. It throws on a missing key,
 * an unsupported type or a null value.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData

data class SSCardVerificationSuccessScreenArgs(
    val ssPridaTiaFlowData: SSPridaTiaFlowData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SSCardVerificationSuccessScreenArgs {
            // Without the app's class loader, the bundle may be unable to unmarshal the app's own
            // Parcelable or Serializable class.
            bundle.classLoader = SSCardVerificationSuccessScreenArgs::class.java.classLoader
            if (!bundle.containsKey("ssPridaTiaFlowData")) {
                throw IllegalArgumentException("Required argument \"ssPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            // Both branches read the same key with a plain cast. A key that is present but mapped
            // to null reaches the elvis and throws IllegalArgumentException.
            val ssPridaTiaFlowData =
                when {
                    Parcelable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java) ->
                        bundle.get(
                            "ssPridaTiaFlowData",
                        ) as SSPridaTiaFlowData?
                    Serializable::class.java.isAssignableFrom(
                        SSPridaTiaFlowData::class.java,
                    ) ->
                        bundle.get("ssPridaTiaFlowData") as SSPridaTiaFlowData?
                    else ->
                        throw UnsupportedOperationException(
                            SSPridaTiaFlowData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                } ?: throw IllegalArgumentException("Argument \"ssPridaTiaFlowData\" is marked as non-null but was passed a null value.")
            return SSCardVerificationSuccessScreenArgs(ssPridaTiaFlowData)
        }
    }
}
