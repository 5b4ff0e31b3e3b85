/*
 * Rebuilds the card verification screen's single navigation argument from a Bundle and checks it
 * on the way. The key "neVerificationFlowData" must match the one the direction classes write.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

data class NEScopecardVerificationScreenArgs(
        val neVerificationFlowData: NEVerificationFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NEScopecardVerificationScreenArgs {
            // This is set before any read so the stored Parcelable can be unmarshalled with this
            // app's classes.
            bundle.classLoader = NEScopecardVerificationScreenArgs::class.java.classLoader
            // A missing key or a null value throws IllegalArgumentException, and a flow data type
            // that is neither Parcelable nor Serializable throws UnsupportedOperationException
            // before the value is read.
            if (!bundle.containsKey("neVerificationFlowData")) {
                throw IllegalArgumentException("Required argument \"neVerificationFlowData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(NEVerificationFlowData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(NEVerificationFlowData::class.java)) {
                throw UnsupportedOperationException(NEVerificationFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A non-null value of another type fails this cast with ClassCastException.
            val neVerificationFlowData = bundle.get("neVerificationFlowData") as NEVerificationFlowData?
                    ?: throw IllegalArgumentException("Argument \"neVerificationFlowData\" is marked as non-null but was passed a null value.")
            return NEScopecardVerificationScreenArgs(neVerificationFlowData)
        }
    }
}
