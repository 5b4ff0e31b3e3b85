/*
 * Carries the single required navigation argument of the scanner screen and rebuilds it from a
 * Bundle. fromBundle sets the class loader and then checks, in order, that the key is present,
 * that the type is Parcelable or Serializable, and that the value is non-null. A failed check
 * throws IllegalArgumentException or UnsupportedOperationException.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

data class CGPinScannerScreenArgs(
    val cgPinsTeldaTixData: CGPinsTeldaTixData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CGPinScannerScreenArgs {
            // Set before reading so the stored value is loaded with this class's loader.
            bundle.classLoader = CGPinScannerScreenArgs::class.java.classLoader
            if (!bundle.containsKey("cgPinsTeldaTixData")) {
                throw IllegalArgumentException("Required argument \"cgPinsTeldaTixData\" is missing and does not have an android:defaultValue")
            } else {
                // The check is on the declared class, not on the stored value, so it gives the
                // same outcome for every bundle.
                if (!Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)
                ) {
                    throw UnsupportedOperationException(CGPinsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    return CGPinScannerScreenArgs(
                        bundle.get("cgPinsTeldaTixData") as CGPinsTeldaTixData? ?: throw IllegalArgumentException("Argument \"cgPinsTeldaTixData\" is marked as non-null but was passed a null value."),
                    )
                }
            }
        }
    }
}
