/*
 * Builds the two navigation actions the document scanner can take, each pairing a fixed action id
 * with a Bundle that holds one flow data object under its own key. The outer class has a private
 * constructor, so callers build the nested data classes directly and give them to the navigation
 * controller, which reads actionId and arguments. Each read of arguments builds a new Bundle from
 * the stored field, and it throws if the flow data type is neither Parcelable nor Serializable.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

class DocumentScannerDirections private constructor() {

    data class ShowCardVerificationScreen(
        val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData
    ) : NavDirections {
        /**
         * Ties this action to the showCardVerificationScreen entry in the navigation resources.
         */
        override val actionId: Int
            get() = R.id.showCardVerificationScreen

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Tests the declared class rather than the runtime value, so the branch taken is
                // fixed for the type; a type that implements both interfaces is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                    // The key string must equal the one the receiving screen's arguments read, or
                    // that side finds the key missing.
                    result.putParcelable("tezinliPridaTiaFlowData", this.tezinliPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                    result.putSerializable("tezinliPridaTiaFlowData", this.tezinliPridaTiaFlowData as Serializable)
                } else {
                    // The exception surfaces only when arguments is read, not when the action
                    // object is constructed.
                    throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ShowDuplicateIdSelectionScreen(
        val tezinliPridaTiaCollectorFlowData: TEZINLIPridaTiaCollectorFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showDuplicateIdSelectionScreen

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Follows the same Parcelable-first order as the action above, applied to the
                // collector flow data type.
                if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaCollectorFlowData::class.java)) {
                    result.putParcelable("tezinliPridaTiaCollectorFlowData", this.tezinliPridaTiaCollectorFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaCollectorFlowData::class.java)) {
                    result.putSerializable("tezinliPridaTiaCollectorFlowData", this.tezinliPridaTiaCollectorFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(TEZINLIPridaTiaCollectorFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object
}
