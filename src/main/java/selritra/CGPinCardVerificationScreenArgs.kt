/*
 * Reads the pin card verification screen's single required argument from a Bundle, under the key
 * CGPinCardVerificationDirections writes, rejecting an absent key, a null value or an unsupported
 * type.
 */
package selritra

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

data class CGPinCardVerificationScreenArgs(
    val cgPinsTeldaTixData: CGPinsTeldaTixData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CGPinCardVerificationScreenArgs {
            // The class loader lets the Bundle rebuild the parcelled or serialized pin data with
            // app classes.
            bundle.setClassLoader(CGPinCardVerificationScreenArgs::class.java.classLoader)
            val __cgPinsTeldaTixData : CGPinsTeldaTixData?
            if (bundle.containsKey("cgPinsTeldaTixData")) {
                // The type check uses the declared class, so it throws only when
                // CGPinsTeldaTixData is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java) ||
                    Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    __cgPinsTeldaTixData =
                            bundle.get("cgPinsTeldaTixData") as CGPinsTeldaTixData?
                } else {
                    throw UnsupportedOperationException(CGPinsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null still fails, because the property is non-null.
                if (__cgPinsTeldaTixData == null) {
                    throw IllegalArgumentException("Argument \"cgPinsTeldaTixData\" is marked as" +
                            " non-null but was passed a null value.")
                }
            } else {
                // There is no default value to fall back on.
                throw IllegalArgumentException("Required argument \"cgPinsTeldaTixData\" is" +
                        " missing and does not have an android:defaultValue")
            }
            return CGPinCardVerificationScreenArgs(__cgPinsTeldaTixData)
        }
    }
}
