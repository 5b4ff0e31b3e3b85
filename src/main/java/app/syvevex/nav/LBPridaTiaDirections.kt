/*
 * Defines the navigation actions for the LB flow: one opens the LorraTra screen and one opens the
 * DravoDor screen, and both carry the required LBPridaTiaFlowData. The navigation controller reads
 * actionId for the destination and arguments for the bundle. The LorraTra action also writes an
 * operation type fixed to LBLorraTraOperationType.ADD under "operationType", so a screen reading
 * that key always gets ADD from this action.
 */
package app.syvevex.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

/**
 * The private constructor leaves this class only as a holder for its nested action classes.
 */
class LBPridaTiaDirections private constructor() {

    /**
     * equals is generated by the data class and compares only the flow data.
     */
    data class ShowLorraTraScreenAction(
        val lbPridaTiaFlowData: LBPridaTiaFlowData
    ) :
        NavDirections {
        override val actionId: Int
            get() = R.id.showLorraTraScreen

        override val arguments: Bundle
            get() {
                // The operation type is not a constructor parameter, so every bundle from this
                // action carries ADD.
                val operationType = LBLorraTraOperationType.ADD
                val result = Bundle()
                // Parcelable is tried before Serializable; a flow data type implementing neither
                // makes reading arguments throw.
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putParcelable(
                        "lbPridaTiaFlowData",
                        this.lbPridaTiaFlowData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putSerializable(
                        "lbPridaTiaFlowData",
                        this.lbPridaTiaFlowData as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        "${LBPridaTiaFlowData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The same check runs for the enum; Kotlin enums are Serializable, so it is stored
                // with putSerializable unless the enum also implements Parcelable.
                if (Parcelable::class.java.isAssignableFrom(LBLorraTraOperationType::class.java)) {
                    result.putParcelable("operationType", operationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LBLorraTraOperationType::class.java)) {
                    result.putSerializable("operationType", operationType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${LBLorraTraOperationType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }

        // The operation type is always ADD
        override fun hashCode(): Int =
            lbPridaTiaFlowData.hashCode() * 31 + LBLorraTraOperationType.ADD.hashCode()

        /**
         * Prints the fixed ADD as well, matching what the bundle holds, even though it is not a
         * property.
         */
        override fun toString(): String =
            "ShowLorraTraScreen(lbPridaTiaFlowData=$lbPridaTiaFlowData, operationType=${LBLorraTraOperationType.ADD})"
    }

    /**
     * Opens the DravoDor screen with only the flow data; no operation type is written.
     */
    data class ShowDravoDorScreenAction(
        val lbPridaTiaFlowData: LBPridaTiaFlowData
    ) :
        NavDirections {
        override val actionId: Int
            get() = R.id.showDravoDorScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putParcelable(
                        "lbPridaTiaFlowData",
                        this.lbPridaTiaFlowData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putSerializable(
                        "lbPridaTiaFlowData",
                        this.lbPridaTiaFlowData as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        "${LBPridaTiaFlowData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override fun toString(): String =
            "ShowDravoDorScreen(lbPridaTiaFlowData=$lbPridaTiaFlowData)"
    }

    companion object
}
