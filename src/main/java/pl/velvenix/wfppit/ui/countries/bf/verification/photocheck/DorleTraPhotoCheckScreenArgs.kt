/*
 * Rebuilds the photo check screen's one required argument from a navigation Bundle, reading the
 * flow data stored under the key "dorleTraFlowData". A missing key, a null value, or a type that
 * is neither Parcelable nor Serializable each ends in an exception, because there is no default.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.photocheck

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

data class DorleTraPhotoCheckScreenArgs(
    val dorleTraFlowData: DorleTraFlowData
 ) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DorleTraPhotoCheckScreenArgs {
            // The class loader is set first so that a Parcelable stored in the bundle can be
            // rebuilt as the app's own class when it is read.
            bundle.classLoader = DorleTraPhotoCheckScreenArgs::class.java.classLoader
            val __dorleTraFlowData : DorleTraFlowData?
            if (bundle.containsKey("dorleTraFlowData")) {
                // This check looks at the class, not the value, so it gives the same answer on
                // every call.
                if (Parcelable::class.java.isAssignableFrom(DorleTraFlowData::class.java)
                    || Serializable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                    __dorleTraFlowData = bundle.get("dorleTraFlowData") as DorleTraFlowData?
                    if (__dorleTraFlowData == null) {
                        throw IllegalArgumentException("Argument \"dorleTraFlowData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DorleTraFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dorleTraFlowData\" is missing and does not have an android:defaultValue")
            }
            return DorleTraPhotoCheckScreenArgs(__dorleTraFlowData)
        }
    }
}
