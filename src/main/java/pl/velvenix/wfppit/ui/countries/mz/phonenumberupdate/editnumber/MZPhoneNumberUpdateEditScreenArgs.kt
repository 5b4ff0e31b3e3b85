/*
 * Rebuilds the edit screen's navigation arguments from a Bundle holding one required
 * MZPhoneNumberUpdateFlowData entry. The Bundle's class loader is set first. The key is then
 * checked for presence, the type is checked for Parcelable or Serializable, and the stored value
 * is read and null-checked, so every failure surfaces as an exception rather than a partial
 * object.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.MZPhoneNumberUpdateFlowData

data class MZPhoneNumberUpdateEditScreenArgs(
    val mzPhoneNumberUpdateFlowData: MZPhoneNumberUpdateFlowData
) : NavArgs {

    companion object {
        /**
         * Needed because the untyped Bundle.get(String) used below is deprecated on newer Android
         * API levels.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): MZPhoneNumberUpdateEditScreenArgs {
            // The value is unmarshalled with the Bundle's class loader, so pointing it at the
            // app's loader lets the stored flow data resolve to the app's own classes.
            bundle.classLoader = MZPhoneNumberUpdateEditScreenArgs::class.java.classLoader
            return MZPhoneNumberUpdateEditScreenArgs(
                mzPhoneNumberUpdateFlowData = when {
                    // There is no default value, so a Bundle without this key fails here with
                    // IllegalArgumentException.
                    bundle.containsKey("mzPhoneNumberUpdateFlowData") -> {
                        when {
                            // This tests the class and not the stored value, so for a given build
                            // it either always passes or always throws.
                            Parcelable::class.java.isAssignableFrom(MZPhoneNumberUpdateFlowData::class.java) ||
                                Serializable::class.java.isAssignableFrom(MZPhoneNumberUpdateFlowData::class.java) -> {
                                // The key may be present with a null value, which is rejected
                                // because the argument is non-nullable.
                                bundle.get("mzPhoneNumberUpdateFlowData") as MZPhoneNumberUpdateFlowData?
                                    ?: throw IllegalArgumentException("Argument \"mzPhoneNumberUpdateFlowData\" is marked as non-null but was passed a null value.")
                            }
                            else -> throw UnsupportedOperationException(
                                MZPhoneNumberUpdateFlowData::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    }
                    else -> throw IllegalArgumentException("Required argument \"mzPhoneNumberUpdateFlowData\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
