/*
 * Builds the two navigation actions that leave the household beneficiary selection screen, each
 * carrying the same flow data. A caller creates one of the nested data classes with that data and
 * hands it to a navigator. The navigator reads actionId for the route and arguments for the
 * Bundle. Both classes store the data under the same key, so only the route differs between them.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import java.io.Serializable

/**
 * The private constructor stops the outer class from being instantiated elsewhere, so only the
 * nested classes carry data, and the companion object is empty.
 */
class HouseholdBeneficiarySelectionDirections private constructor() {

    data class ShowDocumentVerificationScreen(
        val madagascarPridaTiaFlowData: MGPridaTiaFlowData
    ): NavDirections {

        override val actionId: Int
            get() = R.id.showDocumentVerificationScreen

        /**
         * A new Bundle is built on every read. The type check runs at runtime and tries Parcelable
         * first, then Serializable, so a type implementing both is stored as Parcelable. A type
         * implementing neither throws UnsupportedOperationException when arguments is read, not
         * when the object is created.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                    result.putParcelable("madagascarPridaTiaFlowData", this.madagascarPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                    result.putSerializable("madagascarPridaTiaFlowData", this.madagascarPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(MGPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ShowWelbeViaScreen(
        val madagascarPridaTiaFlowData: MGPridaTiaFlowData
    ): NavDirections {

        override val actionId: Int
            get() = R.id.showWelbeViaScreen

        /**
         * Uses the same packing order and key as ShowDocumentVerificationScreen; only actionId
         * differs.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                    result.putParcelable("madagascarPridaTiaFlowData", this.madagascarPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                    result.putSerializable("madagascarPridaTiaFlowData", this.madagascarPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(MGPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object
}
