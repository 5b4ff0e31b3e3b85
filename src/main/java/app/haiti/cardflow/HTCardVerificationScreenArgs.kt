/*
 * Rebuilds the screen's single required flow-data argument from a navigation Bundle and never
 * returns a partial object. fromBundle checks three things in order: the key is present, the
 * flow-data type can be stored in a Bundle, and the value is non-null. Any failed check throws
 * instead of falling back to a default.
 */
package app.haiti.cardflow

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import java.io.Serializable

/**
 * Arguments for Haiti card verification screen
 */
data class HTCardVerificationScreenArgs(
    val haitiPridaTiaFlowData: HTPridaTiaFlowData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HTCardVerificationScreenArgs {
            // The class loader is set before reading, so a Parcelable value can be unparcelled
            // with this app's classes.
            bundle.classLoader = HTCardVerificationScreenArgs::class.java.classLoader
            val __flowData: HTPridaTiaFlowData?
            if (bundle.containsKey("haitiPridaTiaFlowData")) {
                // The check is on the class, not the value, so it gives the same answer on every
                // call.
                if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java) ||
                    Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)
                ) {
                    __flowData = bundle.get("haitiPridaTiaFlowData") as HTPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(
                        HTPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"haitiPridaTiaFlowData\" is missing and does not have an android:defaultValue"
                )
            }
            // A key stored with a null value passes containsKey, so null has to be rejected
            // separately here.
            if (__flowData == null) {
                throw IllegalArgumentException(
                    "Argument \"haitiPridaTiaFlowData\" is marked as non-null but was passed a null value."
                )
            }
            return HTCardVerificationScreenArgs(__flowData)
        }
    }
}
