/*
 * Rebuilds the screen's one required argument from a navigation Bundle, checking the key, the type
 * and null before wrapping the value.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import java.io.Serializable

data class TEBankCardVerificationNoIdentityScreenArgs(val templateVerificationCollectorFlowData: TEVerificationFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TEBankCardVerificationNoIdentityScreenArgs {
            // Sets the class loader so the stored object can be unpacked with the app's own
            // classes.
            bundle.classLoader = TEBankCardVerificationNoIdentityScreenArgs::class.java.classLoader
            // A missing key and a key that holds null both raise IllegalArgumentException, but
            // with different messages.
            if (!bundle.containsKey("templateVerificationCollectorFlowData")) {
                throw IllegalArgumentException("Required argument \"templateVerificationCollectorFlowData\" is missing and does not have an android:defaultValue")
            }
            // Runs on every call. The argument type must be Parcelable or Serializable, otherwise
            // this throws before the value is read.
            if (!Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java) &&
                !Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)
            ) {
                throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast accepts null and the elvis operator then rejects it; a stored value of
            // another type fails the cast with ClassCastException.
            val templateVerificationCollectorFlowData =
                bundle["templateVerificationCollectorFlowData"] as TEVerificationFlowData?
                    ?: throw IllegalArgumentException("Argument \"templateVerificationCollectorFlowData\" is marked as non-null but was passed a null value.")
            return TEBankCardVerificationNoIdentityScreenArgs(templateVerificationCollectorFlowData)
        }
    }
}
