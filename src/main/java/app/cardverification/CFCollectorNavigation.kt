/*
 * Builds the navigation directions that open two screens, each carrying the flow data in a Bundle
 * under the key "cfPridaTiaFlowData". The arguments getter makes a new Bundle on every read. It
 * tries Parcelable before Serializable and throws if the flow data class is neither, so a bad type
 * fails when navigation reads the arguments, not when the direction is built. The LorraTra
 * direction also writes a fixed ADD operation type under "operationType". Both directions compare
 * and hash by flow data, so equal data gives equal directions.
 */
package app.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

class CFCollectorNavigation {

    public class ShowDravoDorScreenAction(
        public val flowData: CFPridaTiaFlowData
    ) : NavDirections {
        public override val actionId: Int = R.id.showDravoDorScreen

        public override val arguments: Bundle get() {
            val result: Bundle = Bundle()
            // The check is on the declared class, not the instance, so the same branch is taken on
            // every call; a class implementing both interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java)) {
                result.putParcelable("cfPridaTiaFlowData", this.flowData as Parcelable)

            } else if (Serializable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java)) {
                result.putSerializable("cfPridaTiaFlowData", this.flowData as Serializable)

            } else
            {
                throw UnsupportedOperationException(CFPridaTiaFlowData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Equality uses only flowData, matching hashCode, so two actions built from equal data are
         * interchangeable.
         */
        public override fun equals(other: Any?): Boolean = this === other || other is
            ShowDravoDorScreenAction && this.flowData == other.flowData
        public override fun hashCode(): Int = this.flowData.hashCode()

        public override fun toString(): String =
            "ShowDravoDorScreen(cfPridaTiaFlowData=${this.flowData})"
    }

    // The operation type of this direction is always ADD.
    public class ShowLorraTraScreenAction(
        public val flowData: CFPridaTiaFlowData
    ) : NavDirections {
        public override val actionId: Int = R.id.showLorraTraScreen

        public override val arguments: Bundle get() {
            // The operation type is not a constructor parameter, so every instance writes the same
            // value.
            val operationType = CFLorraTraOperationType.ADD
            var result: Bundle = Bundle()
            // Same key and Parcelable-first order as ShowDravoDorScreenAction.
            if (Parcelable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java)) {
                result.putParcelable("cfPridaTiaFlowData", this.flowData as Parcelable)

            } else if (Serializable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java)) {
                result.putSerializable("cfPridaTiaFlowData", this.flowData as Serializable)

            } else {
                throw UnsupportedOperationException(CFPridaTiaFlowData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Repeats the Parcelable-first check for the operation type under its own key, so the
            // Bundle ends up holding two entries.
            if (Parcelable::class.java.isAssignableFrom(CFLorraTraOperationType::class.java)) {
                result.putParcelable("operationType", operationType as Parcelable)

            } else if (Serializable::class.java.isAssignableFrom(CFLorraTraOperationType::class.java)) {
                result.putSerializable("operationType", operationType as Serializable)
            
            } else {
                throw UnsupportedOperationException(CFLorraTraOperationType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        public override fun equals(other: Any?): Boolean = this === other || other is
            ShowLorraTraScreenAction && this.flowData == other.flowData

        /**
         * The constant ADD hash is mixed in with factor 31, which keeps hashCode consistent with
         * equals because every instance adds the same amount.
         */
        public override fun hashCode(): Int = this.flowData.hashCode() * 31 +
            CFLorraTraOperationType.ADD.hashCode()

        public override fun toString(): String =
            "ShowLorraTraScreen(cfPridaTiaFlowData=${this.flowData}, operationType=${CFLorraTraOperationType.ADD})"
    }

    public companion object {
    }
}
