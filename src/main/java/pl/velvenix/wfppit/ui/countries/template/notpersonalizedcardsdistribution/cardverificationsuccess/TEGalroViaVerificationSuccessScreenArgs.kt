/*
 * Rebuilds this screen's argument from a navigation Bundle. fromBundle checks that the key exists,
 * that the data type can travel in a Bundle and that the stored value is not null, and it throws
 * if any check fails.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData
import java.io.Serializable

data class TEGalroViaVerificationSuccessScreenArgs(
    val templateSolteTiaCardTeldaTixData: TEGalroViaTeldaTixData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TEGalroViaVerificationSuccessScreenArgs {
            // Set before reading, so the Bundle can load the app's own classes when it unparcels
            // the value.
            bundle.classLoader = TEGalroViaVerificationSuccessScreenArgs::class.java.classLoader

            if (!bundle.containsKey("templateSolteTiaCardTeldaTixData")) {
                throw IllegalArgumentException("Required argument \"templateSolteTiaCardTeldaTixData\" is missing and does not have an android:defaultValue")
            }

            // Checked by reflection on the class: a type that is neither Parcelable nor
            // Serializable falls to the UnsupportedOperationException below.
            if (Parcelable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java) ||
                Serializable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java)
            ) {
                // A key that is present but holds null ends here with IllegalArgumentException.
                val flowData = bundle.get("templateSolteTiaCardTeldaTixData") as TEGalroViaTeldaTixData?
                    ?: throw IllegalArgumentException("Argument \"templateSolteTiaCardTeldaTixData\" is marked as non-null but was passed a null value.")

                return TEGalroViaVerificationSuccessScreenArgs(flowData)
            } else {
                throw UnsupportedOperationException(TEGalroViaTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
