/*
 * Navigation arguments for the WelbeVia screen, read from the same "cfPridaTiaFlowData" key that
 * the navigation actions write; equality and hashing go by the flow data alone.
 */
package app.cardverification

import android.os.Parcelable
import android.os.Bundle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

class CFWelbeViaScreenArgs(
    public val cfPridaTiaFlowData: CFPridaTiaFlowData
) : NavArgs {
    val flowData get() = cfPridaTiaFlowData

    override fun equals(other: Any?): Boolean = this === other || other is
        CFWelbeViaScreenArgs && cfPridaTiaFlowData ==
        other.cfPridaTiaFlowData

    override fun hashCode(): Int = cfPridaTiaFlowData.hashCode()

    override fun toString(): String =
        "CFWelbeViaScreenArgs(cfPridaTiaFlowData=$cfPridaTiaFlowData)"


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CFWelbeViaScreenArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
            // Serializable class.
            bundle.classLoader = CFWelbeViaScreenArgs::class.java.classLoader
            if (!bundle.containsKey("cfPridaTiaFlowData")) {
                throw IllegalArgumentException("Required argument \"cfPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            // The type check only guards; the value is read untyped and then cast, so a stored
            // value of another type throws ClassCastException.
            val flowData = if (Parcelable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java))
                bundle.get("cfPridaTiaFlowData") as CFPridaTiaFlowData?
            else throw UnsupportedOperationException(CFPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            // A key that is present but holds null is rejected here, separately from a missing
            // key.
            return CFWelbeViaScreenArgs(flowData ?: throw IllegalArgumentException("Argument \"cfPridaTiaFlowData\" is marked as non-null but was passed a null value."))
        }
    }
}
