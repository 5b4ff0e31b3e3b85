/*
 * Rebuilds the photo match screen's one required argument from a navigation Bundle, failing with
 * an exception rather than returning a partial object. It handles a missing key and a null value
 * as separate errors.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

data class TESimCardVerificationDocumentPhotoMatchScreenArgs(
    val templateVerificationCollectorFlowData: TEVerificationFlowData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TESimCardVerificationDocumentPhotoMatchScreenArgs {
            // The bundle must use this class's class loader, otherwise it cannot unmarshal the
            // app's own Parcelable or Serializable types.
            bundle.classLoader = TESimCardVerificationDocumentPhotoMatchScreenArgs::class.java.classLoader
            // This catches an absent key. A key that is present but holds null passes here and is
            // rejected further down.
            if (!bundle.containsKey("templateVerificationCollectorFlowData")) {
                throw IllegalArgumentException("Required argument \"templateVerificationCollectorFlowData\" is missing and does not have an android:defaultValue")
            }

            val templateVerificationFlowData : TEVerificationFlowData?
            if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java) || Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                // Whichever form was stored is read back with the same call; a value of some other
                // type would throw ClassCastException here.
                templateVerificationFlowData = bundle.get("templateVerificationCollectorFlowData") as TEVerificationFlowData?
            } else {
                throw UnsupportedOperationException(TEVerificationFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Reaching this point means the key existed but its value was null.
            if (templateVerificationFlowData == null) {
                throw IllegalArgumentException("Argument \"templateVerificationCollectorFlowData\" is marked as non-null but was passed a null value.")
            }

            return TESimCardVerificationDocumentPhotoMatchScreenArgs(templateVerificationFlowData)
        }
    }
}
