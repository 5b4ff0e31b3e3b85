/*
 * Reads the success screen's one required argument, the flow data, from a navigation Bundle.
 * fromBundle checks in turn that the key is present, that the type is Parcelable or Serializable
 * and that the stored value is non-null, and throws at the first check that fails.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

data class TEZINLICardVerificationSuccessScreenArgs(
    val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TEZINLICardVerificationSuccessScreenArgs {
            // Sets the class loader so that a Parcelable value can be unmarshalled with this app's
            // classes.
            bundle.setClassLoader(TEZINLICardVerificationSuccessScreenArgs::class.java.classLoader)
            // The argument has no default, so a missing key throws IllegalArgumentException.
            if (!bundle.containsKey("tezinliPridaTiaFlowData")) {
                throw IllegalArgumentException("Required argument \"tezinliPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            // This tests the class, not the value, so if the type implements neither interface
            // every call throws.
            if (!Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java) &&
                !Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)
            ) {
                throw UnsupportedOperationException(
                    TEZINLIPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key stored with null throws IllegalArgumentException; a value of another type
            // fails the cast with ClassCastException.
            val tezinliPridaTiaFlowData = bundle.get("tezinliPridaTiaFlowData") as TEZINLIPridaTiaFlowData?
                ?: throw IllegalArgumentException("Argument \"tezinliPridaTiaFlowData\" is marked as non-null but was passed a null value.")
            return TEZINLICardVerificationSuccessScreenArgs(tezinliPridaTiaFlowData)
        }
    }
}
