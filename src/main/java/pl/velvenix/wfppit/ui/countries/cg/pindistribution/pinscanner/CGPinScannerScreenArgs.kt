/*
 * Rebuilds the pin scanner screen's arguments from a navigation Bundle by reading one required
 * CGPinsTeldaTixData under the key "cgPinsTeldaTixData". fromBundle throws in three cases: the key
 * is missing, the type is neither Parcelable nor Serializable, or the stored value is null. So a
 * returned instance always holds a non-null value.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner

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
            // The class loader is set before the value is read, so the stored object's class can
            // be resolved when the bundle unmarshals it.
            bundle.setClassLoader(CGPinScannerScreenArgs::class.java.getClassLoader())
            if (!bundle.containsKey("cgPinsTeldaTixData")) {
                throw IllegalArgumentException("Required argument \"cgPinsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            val cgPinsTeldaTixData: CGPinsTeldaTixData?
              if (Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java) || Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                  cgPinsTeldaTixData = bundle.get("cgPinsTeldaTixData") as CGPinsTeldaTixData?

              } else {
                  throw UnsupportedOperationException(CGPinsTeldaTixData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
              }
             if(cgPinsTeldaTixData == null){
                 throw IllegalArgumentException("Argument \"cgPinsTeldaTixData\" is marked as non-null but was passed a null value.")
             }
            return CGPinScannerScreenArgs(cgPinsTeldaTixData)
        }
    }
}
