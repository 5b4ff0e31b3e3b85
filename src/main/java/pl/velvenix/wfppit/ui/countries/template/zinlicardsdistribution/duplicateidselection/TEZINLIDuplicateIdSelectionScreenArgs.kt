/*
 * Rebuilds this screen's single navigation argument from a `Bundle`. `fromBundle` first requires
 * the key to be present, then checks that the flow data class is `Parcelable` or `Serializable`,
 * and finally rejects a null value. Each failure throws, so the screen cannot open without valid
 * flow data.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaCollectorFlowData

data class TEZINLIDuplicateIdSelectionScreenArgs(
    val tezinliPridaTiaCollectorFlowData: TEZINLIPridaTiaCollectorFlowData
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): TEZINLIDuplicateIdSelectionScreenArgs {
            // Setting the class loader lets the bundle unmarshal a parcelled instance of the app's
            // own flow data class.
            bundle.setClassLoader(TEZINLIDuplicateIdSelectionScreenArgs::class.java.classLoader)
            if (!bundle.containsKey("tezinliPridaTiaCollectorFlowData")) {
                throw IllegalArgumentException("Required argument \"tezinliPridaTiaCollectorFlowData\" is missing and does not have an android:defaultValue")
            }
            // This check runs on the class, not on the value, so it fails the same way for every
            // call if the type supports neither form.
            if (!Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaCollectorFlowData::class.java) &&
                !Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaCollectorFlowData::class.java)
            ) {
                throw UnsupportedOperationException(
                    TEZINLIPridaTiaCollectorFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A null value throws `IllegalArgumentException`, while a value of some other type
            // would fail the cast instead.
            val tezinliPridaTiaCollectorFlowData =
                bundle.get("tezinliPridaTiaCollectorFlowData") as TEZINLIPridaTiaCollectorFlowData?
                    ?: throw IllegalArgumentException("Argument \"tezinliPridaTiaCollectorFlowData\" is marked as non-null but was passed a null value.")
            return TEZINLIDuplicateIdSelectionScreenArgs(tezinliPridaTiaCollectorFlowData)
        }
    }
}
