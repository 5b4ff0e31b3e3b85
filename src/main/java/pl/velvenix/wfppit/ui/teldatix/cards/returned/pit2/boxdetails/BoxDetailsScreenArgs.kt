/*
 * Holds the two required string arguments of the box details screen and reads them from a
 * navigation Bundle. For each key, fromBundle requires it to be present and non-null and throws
 * IllegalArgumentException otherwise. boxNumber is checked before toOfficeId, so when both are
 * missing the error names boxNumber.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class BoxDetailsScreenArgs(
    val boxNumber: String,
    val toOfficeId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoxDetailsScreenArgs {
            // The class loader is set first so the bundle can unparcel values using this app's
            // classes.
            bundle.classLoader = BoxDetailsScreenArgs::class.java.classLoader
            val __boxNumber : String?
            if (bundle.containsKey("boxNumber")) {
                __boxNumber = bundle.getString("boxNumber")
                if (__boxNumber == null) {
                    throw IllegalArgumentException("Argument \"boxNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxNumber\" is missing and does not have an android:defaultValue")
            }
            val __toOfficeId : String?
            if (bundle.containsKey("toOfficeId")) {
                __toOfficeId = bundle.getString("toOfficeId")
                if (__toOfficeId == null) {
                    throw IllegalArgumentException("Argument \"toOfficeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"toOfficeId\" is missing and does not have an android:defaultValue")
            }
            return BoxDetailsScreenArgs(__boxNumber, __toOfficeId)
        }
    }
}
