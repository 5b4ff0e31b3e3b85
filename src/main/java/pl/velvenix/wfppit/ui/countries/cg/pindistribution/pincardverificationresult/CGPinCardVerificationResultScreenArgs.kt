/*
 * Rebuilds the screen's single required argument, the PIN distribution flow data, from a
 * navigation Bundle. Three cases fail with an exception: the key is missing, the value is null, or
 * the data type is neither Parcelable nor Serializable.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import java.io.Serializable

public data class CGPinCardVerificationResultScreenArgs(
  public val cgPinsTeldaTixData: CGPinsTeldaTixData,
) : NavArgs {
  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): CGPinCardVerificationResultScreenArgs {
      // The class loader is set first so that app-defined Parcelable classes can be read back from
      // the bundle.
      bundle.classLoader = CGPinCardVerificationResultScreenArgs::class.java.classLoader
      val __cgPinsTeldaTixData : CGPinsTeldaTixData?
      if (bundle.containsKey("cgPinsTeldaTixData")) {
        // This test looks only at the declared class, so it gives the same result for every
        // bundle.
        if (Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java) ||
            Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
          __cgPinsTeldaTixData =
              bundle.get("cgPinsTeldaTixData") as CGPinsTeldaTixData?
        } else {
          throw UnsupportedOperationException(CGPinsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is refused, because the argument is non-null.
        if (__cgPinsTeldaTixData == null) {
          throw IllegalArgumentException(
              "Argument \"cgPinsTeldaTixData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"cgPinsTeldaTixData\" is missing and does not have an android:defaultValue")
      }
      return CGPinCardVerificationResultScreenArgs(__cgPinsTeldaTixData)
    }
  }
}
