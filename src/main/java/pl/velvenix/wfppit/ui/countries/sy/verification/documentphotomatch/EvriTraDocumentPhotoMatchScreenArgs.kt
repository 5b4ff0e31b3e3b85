/*
 * Rebuilds the photo-match screen's single navigation argument from a Bundle. fromBundle checks
 * three things in order: that the key is present, that EvriTraFlowData is Parcelable or
 * Serializable, and that the stored value is not null. Each failed check throws, so a successful
 * return always holds a non-null flow data.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs as NavigationArgs
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData
import java.io.Serializable

/**
 * Implements NavArgs so the fragment can read it through a NavArgsLazy delegate.
 */
data class EvriTraDocumentPhotoMatchScreenArgs(
    val evriTraCollectorFlowData: EvriTraFlowData,
) : NavigationArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvriTraDocumentPhotoMatchScreenArgs {
            // The class loader is set before reading so the bundle can rebuild
            // EvriTraFlowData from its stored form.
            bundle.classLoader = EvriTraDocumentPhotoMatchScreenArgs::class.java.classLoader
            val __flowData: EvriTraFlowData
            // A missing key throws IllegalArgumentException, because the argument has no default
            // value.
            if (bundle.containsKey("evriTraCollectorFlowData")) {
                // The check is made on the declared class, not on the stored object; if
                // EvriTraFlowData is neither Parcelable nor Serializable, every call throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(EvriTraFlowData::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        EvriTraFlowData::class.java,
                    )
                ) {
                    // A key that is present but holds null throws IllegalArgumentException.
                    __flowData = bundle.get("evriTraCollectorFlowData") as EvriTraFlowData?
                        ?: throw IllegalArgumentException("Argument \"evriTraCollectorFlowData\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(EvriTraFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"evriTraCollectorFlowData\" is missing and does not have an android:defaultValue")
            }

            return EvriTraDocumentPhotoMatchScreenArgs(__flowData)
        }
    }
}
