/*
 * Rebuilds the screen's navigation arguments from a Bundle holding a single required entry under
 * the key cgPridaTiaFlowData. A missing key, a class that is neither Parcelable nor Serializable,
 * or a null value each throw before any arguments object is made.
 */
package veldatra

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

/**
 * Arguments for CG Confirmation Screen
 */
data class VeldaTraScreenArgs(
    val cgPridaTiaFlowData: CGPridaTiaFlowData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VeldaTraScreenArgs {
            // The class loader is set before reading so the bundle can restore the app's own
            // CGPridaTiaFlowData class.
            bundle.classLoader = VeldaTraScreenArgs::class.java.classLoader
            if (!bundle.containsKey("cgPridaTiaFlowData")) {
                throw IllegalArgumentException("Required argument \"cgPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java) &&
                !Serializable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                throw UnsupportedOperationException("${CGPridaTiaFlowData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The nullable cast lets a stored null reach the explicit check below instead of
            // failing inside the cast.
            val teldaTixData =
                bundle.get("cgPridaTiaFlowData") as CGPridaTiaFlowData?
            if (teldaTixData == null) {
                throw IllegalArgumentException("Argument \"cgPridaTiaFlowData\" is marked as non-null but was passed a null value.")
            }
            return VeldaTraScreenArgs(
                teldaTixData
            )
        }
    }
}
