/*
 * Rebuilds the success screen's navigation arguments from a Bundle. The screen reads them through
 * navArgs, and a missing, null or unsupported TeldaTix entry ends in an exception rather than a
 * partial object.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData

data class CDSimcardsCardVerificationSuccessScreenArgs(
    val cdSimcardsTeldaTixData: CDSimcardsTeldaTixData,
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CDSimcardsCardVerificationSuccessScreenArgs {
            // Without this loader the Bundle may be unable to unparcel the app-defined data class.
            bundle.setClassLoader(CDSimcardsCardVerificationSuccessScreenArgs::class.java.classLoader)
            if (!bundle.containsKey("cdSimcardsTeldaTixData")) {
                throw IllegalArgumentException("Required argument \"cdSimcardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            // A check on the declared class that does not depend on the Bundle's contents.
            if (!Parcelable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java) &&
                !Serializable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)
            ) {
                throw UnsupportedOperationException(
                    CDSimcardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast followed by the elvis operator turns a stored null into an
            // IllegalArgumentException; a value of another type fails the cast instead.
            val cdSimcardsTeldaTixData = bundle.get("cdSimcardsTeldaTixData") as CDSimcardsTeldaTixData?
                ?: throw IllegalArgumentException("Argument \"cdSimcardsTeldaTixData\" is marked as non-null but was passed a null value.")
            return CDSimcardsCardVerificationSuccessScreenArgs(cdSimcardsTeldaTixData)
        }
    }
}
