/*
 * Builds the navigation requests that leave document verification. Each direction gives a
 * destination action id and, on toBundle, packs its arguments into a new Bundle under fixed keys.
 * The Lorra Tra direction adds a constant operation type beside the flow data. Whether flow data
 * is written as Parcelable or Serializable is decided from its declared class at each call, not
 * from the instance.
 */
package app.documentverification

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

/**
 * Each nested class pairs a navigation action id with the bundle it carries. The flow data always
 * goes under "lbPridaTiaFlowData", the key that DocumentVerificationScreenArgs.fromBundle
 * reads.
 */
class DocumentVerificationDirections {
    /**
     * Carries non-null flow data to the Dravo Dor screen; the generated equals and hashCode cover
     * only flowData.
     */
    data class ShowDravoDorDirection(
        val flowData: LBPridaTiaFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showDravoDorScreen

        public override fun toBundle(): Bundle {
            val result = Bundle()
            // Parcelable is tested first, so a flow data class that implements both interfaces is
            // stored with putParcelable, and the cast below then succeeds for any non-null value.
            @Suppress("DEPRECATION")
            if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                result.putParcelable("lbPridaTiaFlowData", this.flowData as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                result.putSerializable("lbPridaTiaFlowData", this.flowData as
                        Serializable)
            } else {
                // Reached only when the flow data class implements neither interface, so every
                // call fails, whatever the value.
                throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        public override fun toString(): String {
            return "ShowDravoDorScreen(lbPridaTiaFlowData=$flowData)"
        }
    }
    data class ShowLorraTraDirection(
        public val flowData: LBPridaTiaFlowData
    ) : NavDirections {
        /**
         * Not a constructor property, so the generated equals ignores it; it is always EDIT and
         * goes into the bundle under "operationType".
         */
        public val operationType: LBLorraTraOperationType
            get() = LBLorraTraOperationType.EDIT

        override val actionId: Int
            get() = R.id.showLorraTraScreen

        public override fun toBundle(): Bundle {
            val result = Bundle()
            @Suppress("DEPRECATION")
            if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                result.putParcelable("lbPridaTiaFlowData", this.flowData as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                result.putSerializable("lbPridaTiaFlowData", this.flowData as
                        Serializable)
            } else {
                throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(LBLorraTraOperationType::class.java)) {
                @Suppress("DEPRECATION")
                result.putParcelable("operationType", this.operationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LBLorraTraOperationType::class.java)) {
                @Suppress("DEPRECATION")
                result.putSerializable("operationType", this.operationType as Serializable)
            } else {
                throw UnsupportedOperationException(LBLorraTraOperationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Folds in the constant operation type: with a flowData hash of 2 the result is 62 plus
         * EDIT's hash, so equal flowData still gives equal hashes.
         */
        public override fun hashCode(): Int = flowData.hashCode() * 31 + operationType.hashCode()

        public override fun toString(): String {
            return "ShowLorraTraScreen(lbPridaTiaFlowData=$flowData, operationType=$operationType)"
        }
    }
    /**
     * Unlike the other two directions, flowData may be null, and toBundle has no branch that
     * throws.
     */
    data class ShowDocumentScannerDirection(
        val flowData: LBPridaTiaFlowData?
    ) : NavDirections {
        /**
         * Stored once at construction rather than read through a getter, and as a body property it
         * is left out of equals.
         */
        override val actionId: Int = R.id.showDocumentScannerScreen

        public override fun toBundle(): Bundle {
            val result = Bundle()
            @Suppress("DEPRECATION")
            if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                result.putParcelable("lbPridaTiaFlowData", this.flowData as
                        Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                result.putSerializable("lbPridaTiaFlowData", this.flowData as
                        Serializable?)
            }
            // If the flow data class implements neither interface, the bundle comes back empty,
            // and a null flowData is still written under the key.
            return result
        }

        public override fun toString(): String {
            return "ShowDocumentScannerScreen(lbPridaTiaFlowData=$flowData)"
        }
    }
    companion object {
    }
}
