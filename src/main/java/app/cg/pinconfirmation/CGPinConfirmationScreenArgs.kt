/*
 * Reads the PIN confirmation screen's navigation argument from a Bundle: fromBundle checks the
 * key, the payload type and null before wrapping the value, and flowData is a read-only alias for
 * that value.
 */
package app.cg.pinconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

data class CGPinConfirmationScreenArgs(
    val cgPinsTeldaTixData: CGPinsTeldaTixData
) : NavArgs {
    val flowData get() = cgPinsTeldaTixData

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CGPinConfirmationScreenArgs {
            // Set before reading so the Bundle can unmarshal the payload class with this class's
            // loader.
            bundle.classLoader = CGPinConfirmationScreenArgs::class.java.classLoader
            // A missing key, a stored null, or a data class that is neither Parcelable nor
            // Serializable each throws instead of returning.
            val flowData = when {
                bundle.containsKey("cgPinsTeldaTixData") -> {
                    when {
                        Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java) || Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java) -> {
                            bundle["cgPinsTeldaTixData"] as CGPinsTeldaTixData?
                                ?: throw IllegalArgumentException("Argument \"cgPinsTeldaTixData\" is marked as non-null but was passed a null value.")
                        }
                        else -> throw UnsupportedOperationException(CGPinsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"cgPinsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            return CGPinConfirmationScreenArgs(flowData)
        }
    }
}
