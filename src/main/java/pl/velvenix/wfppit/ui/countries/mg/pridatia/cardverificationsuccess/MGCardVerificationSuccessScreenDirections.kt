/*
 * Builds the navigation action to the confirmation screen, carrying the same flow data forward.
 * The arguments bundle is rebuilt on each read and keeps the data under the
 * madagascarPridaTiaFlowData key.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

/**
 * Has no instances, so actions are made only through the companion.
 */
class MGCardVerificationSuccessScreenDirections private constructor() {
    companion object {
        fun actionShowConfirmationScreen(
            madagascarPridaTiaFlowData: MGPridaTiaFlowData,
        ): ShowConfirmationScreen = ShowConfirmationScreen(madagascarPridaTiaFlowData)
    }

    class ShowConfirmationScreen(
        val madagascarPridaTiaFlowData: MGPridaTiaFlowData,
    ) : NavDirections {
        /**
         * Resolves to the showConfirmationScreen action id in the navigation resources.
         */
        override val actionId: Int
            get() = R.id.showConfirmationScreen

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Parcelable is tried first, so a type that implements both is stored as a parcel.
                // A type that implements neither throws when arguments is read, not when the
                // action is built.
                if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                    bundle.putParcelable(
                        "madagascarPridaTiaFlowData",
                        madagascarPridaTiaFlowData as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                    bundle.putSerializable(
                        "madagascarPridaTiaFlowData",
                        madagascarPridaTiaFlowData as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(
                        MGPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return bundle
            }

        /**
         * Two actions are equal when their flow data are equal, and hashCode uses only that value,
         * so equal actions hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false
            other as ShowConfirmationScreen
            if (madagascarPridaTiaFlowData != other.madagascarPridaTiaFlowData) {
                return false
            }
            return true
        }

        override fun hashCode(): Int = madagascarPridaTiaFlowData.hashCode()

        override fun toString(): String = "ShowConfirmationScreen(madagascarPridaTiaFlowData=$madagascarPridaTiaFlowData)"
    }
}
