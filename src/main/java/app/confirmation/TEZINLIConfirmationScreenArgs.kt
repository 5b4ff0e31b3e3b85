/*
 * Rebuilds the confirmation screen's navigation argument from a Bundle. The flow-data entry must
 * be present, non-null and of a Parcelable or Serializable type, and each failure throws rather
 * than falling back to a default.
 */
package app.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

data class TEZINLIConfirmationScreenArgs(
    val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TEZINLIConfirmationScreenArgs {
            // Setting the class loader before any read lets the bundle unmarshal the app's own
            // flow-data class.
            bundle.classLoader = TEZINLIConfirmationScreenArgs::class.java.classLoader


            @Suppress("BundleDeprecation")
            return if (bundle.containsKey("tezinliPridaTiaFlowData")) {
                // This check looks only at the class, so it gives the same answer for every
                // bundle.
                if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(
                        TEZINLIPridaTiaFlowData::class.java
                    )
                ) {
                    // A key holding null fails here with IllegalArgumentException, and a value of
                    // another type fails the cast with ClassCastException.
                    val tezinliPridaTiaFlowData =
                        bundle.get("tezinliPridaTiaFlowData") as TEZINLIPridaTiaFlowData?
                            ?: throw IllegalArgumentException("Argument \"tezinliPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                    TEZINLIConfirmationScreenArgs(tezinliPridaTiaFlowData)
                } else {
                    throw UnsupportedOperationException(
                        TEZINLIPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"tezinliPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
