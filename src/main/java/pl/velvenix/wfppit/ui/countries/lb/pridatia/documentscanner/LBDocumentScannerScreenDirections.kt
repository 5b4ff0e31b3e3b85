/*
 * Describes the two navigation actions that leave the scanner screen, one to duplicate-ID
 * selection and one to card verification. Each is a NavDirections whose actionId names the
 * navigation action resource. Its arguments getter packs the flow data into a fresh Bundle under a
 * key equal to the property name. Parcelable is tried before Serializable, and a type that is
 * neither makes reading arguments throw UnsupportedOperationException.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

class LBDocumentScannerScreenDirections {
    data class ShowDuplicateIdSelectionScreen(
        val lbPridaTiaCollectorFlowData: LBPridaTiaCollectorFlowData
    ) : NavDirections {
        @Suppress("CyclomaticComplexMethod", "ComplexMethod")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every access, so changes made to one returned Bundle do
                // not carry over to the next read.
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both is stored with
                // putParcelable and has to be read back as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaCollectorFlowData::class.java)) {
                    result.putParcelable("lbPridaTiaCollectorFlowData",
                            this.lbPridaTiaCollectorFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaCollectorFlowData::class.java)) {
                    result.putSerializable("lbPridaTiaCollectorFlowData",
                            this.lbPridaTiaCollectorFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(LBPridaTiaCollectorFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int
            get() = R.id.showDuplicateIdSelectionScreen
    }
    /**
     * Uses the key "lbPridaTiaFlowData", the same string that
     * LBDocumentScannerScreenArgs.fromBundle reads for this screen's own argument.
     */
    data class ShowCardVerificationScreen(
        val lbPridaTiaFlowData: LBPridaTiaFlowData
    ) : NavDirections {
        @Suppress("CyclomaticComplexMethod", "ComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putParcelable("lbPridaTiaFlowData",
                            this.lbPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putSerializable("lbPridaTiaFlowData",
                            this.lbPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int
            get() = R.id.showCardVerificationScreen
    }

    companion object
}
