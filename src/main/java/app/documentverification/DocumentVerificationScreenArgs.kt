/*
 * Rebuilds the verification screen's arguments from a navigation Bundle, reading the flow data
 * that the directions write. fromBundle needs a non-null value under "lbPridaTiaFlowData", and
 * equality, hashing and the printed form depend on flowData alone.
 */
package app.documentverification

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

data class DocumentVerificationScreenArgs(
    val flowData: LBPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentVerificationScreenArgs {
            // Set before any read so the bundle can unmarshal the app's flow data class.
            bundle.classLoader = DocumentVerificationScreenArgs::class.java.classLoader
            if (!bundle.containsKey("lbPridaTiaFlowData")) {
                throw IllegalArgumentException("Required argument \"lbPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            // Checked after the key test, so a missing key reports IllegalArgumentException even
            // when the type is unsupported.
            if (!Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) &&
                !Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key can exist with a null value, which the next check rejects, and a value of
            // another type fails this cast with ClassCastException.
            @Suppress("DEPRECATION")
            val flowData = bundle.get("lbPridaTiaFlowData") as LBPridaTiaFlowData?
            if (flowData == null) {
                throw IllegalArgumentException("Argument \"lbPridaTiaFlowData\" is marked as non-null but was passed a null value.")
            }
            return DocumentVerificationScreenArgs(flowData)
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentVerificationScreenArgs) return false

        if (flowData != other.flowData) return false

        return true
    }

    public override fun hashCode(): Int = flowData.hashCode()

    public override fun toString(): String {
        return "LBDocumentVerificationScreenArgs(lbPridaTiaFlowData=$flowData)"
    }
}
