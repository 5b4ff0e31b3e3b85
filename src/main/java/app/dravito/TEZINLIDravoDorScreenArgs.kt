/*
 * Reads the TEZINLIDravoDorScreen argument back out of a navigation Bundle: a required, non-null
 * TEZINLIPridaTiaFlowData under "tezinliPridaTiaFlowData". fromBundle throws
 * IllegalArgumentException when the key is absent or holds null. It throws
 * UnsupportedOperationException when the type is neither Parcelable nor Serializable.
 */
package app.dravito

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

data class TEZINLIDravoDorScreenArgs(
    val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TEZINLIDravoDorScreenArgs {
            // The class loader is set before reading so the Bundle can rebuild the app's own
            // Parcelable or Serializable class.
            bundle.classLoader = TEZINLIDravoDorScreenArgs::class.java.classLoader
            val __tezinliPridaTiaFlowData : TEZINLIPridaTiaFlowData?
            if (bundle.containsKey("tezinliPridaTiaFlowData")) {
                if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                    // A value of some other type under this key fails this cast with
                    // ClassCastException rather than with one of the messages below.
                    __tezinliPridaTiaFlowData = bundle.get("tezinliPridaTiaFlowData") as
                            TEZINLIPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tezinliPridaTiaFlowData == null) {
                    throw IllegalArgumentException("Argument \"tezinliPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tezinliPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            return TEZINLIDravoDorScreenArgs(__tezinliPridaTiaFlowData)
        }
    }
}
