/*
 * Rebuilds the card verification screen's arguments from a navigation Bundle. Every way the flow
 * data can be absent or unusable is rejected before it is wrapped.
 */
package cardverification3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

data class TEZINLICardVerificationScreenArgs(
        val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TEZINLICardVerificationScreenArgs {
            // The bundle gets this class's class loader so it can unmarshal the flow data class.
            bundle.classLoader = TEZINLICardVerificationScreenArgs::class.java.classLoader
            // The key matches the one CardVerificationDirections writes. A missing key throws
            // IllegalArgumentException because there is no default.
            if (!bundle.containsKey("tezinliPridaTiaFlowData")) {
                throw IllegalArgumentException("Required argument \"tezinliPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected too, so the returned args never
            // wrap null.
            val tezinliPridaTiaFlowData = bundle.get("tezinliPridaTiaFlowData") as TEZINLIPridaTiaFlowData?
            if (tezinliPridaTiaFlowData == null) {
                throw IllegalArgumentException("Argument \"tezinliPridaTiaFlowData\" is marked as non-null but was passed a null value.")
            }
            return TEZINLICardVerificationScreenArgs(tezinliPridaTiaFlowData)
        }
    }
}
