/*
 * Rebuilds the DravoDor screen's navigation argument from a Bundle. It throws when the flow data
 * key is missing, its value is null, or its type is neither Parcelable nor Serializable.
 */
package app.ui.witnessform

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

data class DravoDorScreenArgs(
    val flowData: CGPridaTiaFlowData
) : NavArgs {

    override fun toString(): String {
        return "CGDravoDorScreenArgs(cgPridaTiaFlowData=$flowData)"
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DravoDorScreenArgs {
            // The class loader is set before any read so the bundle can rebuild the stored flow
            // data object with this app's classes.
            bundle.classLoader = DravoDorScreenArgs::class.java.classLoader
            val flowData =
                if (bundle.containsKey("cgPridaTiaFlowData")) {
                    // This check tests the class, not the stored value, so it gives the same
                    // answer on every call. It only decides whether the read is attempted at all.
                    if (Parcelable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)
                    ) {
                        bundle.get("cgPridaTiaFlowData") as CGPridaTiaFlowData?
                    } else {
                        throw UnsupportedOperationException(CGPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"cgPridaTiaFlowData\" is missing and does not have an android:defaultValue")
                } ?: throw IllegalArgumentException("Argument \"cgPridaTiaFlowData\" is marked as non-null but was passed a null value.")
            return DravoDorScreenArgs( flowData)
        }
    }
}
