/*
 * Rebuilds the screen's single argument from a navigation Bundle. fromBundle checks that the key
 * is present and that the flow data type can travel in a Bundle, then reads the value and rejects
 * null. A caller either gets a complete HTDravoDorScreenArgs or an exception:
 * IllegalArgumentException when the value is missing or null, UnsupportedOperationException when
 * the type cannot be stored.
 */
package app.witness3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

data class HTDravoDorScreenArgs(
    val haitiPridaTiaFlowData: HTPridaTiaFlowData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HTDravoDorScreenArgs {
            // Set before reading so the Bundle can resolve the flow data class when it unmarshals
            // the stored value.
            bundle.classLoader = HTDravoDorScreenArgs::class.java.classLoader
            if (bundle.containsKey("haitiPridaTiaFlowData")) {
                // Either interface is accepted because the directions class may store the value
                // with putParcelable or with putSerializable.
                if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(
                        HTPridaTiaFlowData::class.java
                    )
                ) {
                    val haitiPridaTiaFlowData =
                        bundle.get("haitiPridaTiaFlowData") as HTPridaTiaFlowData? ?: throw IllegalArgumentException(
                            "Argument \"haitiPridaTiaFlowData\" is marked as non-null but was passed a null value."
                        )
                    return HTDravoDorScreenArgs(haitiPridaTiaFlowData)
                } else {
                    throw UnsupportedOperationException(
                        HTPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"haitiPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
