/*
 * Describes the three navigation actions that leave the photo check screen, and each one carries
 * the same flow data object. Each action pairs a resource id with a Bundle that is built when it
 * is read, under the key "dorleTraFlowData", which is also the key
 * DorleTraPhotoCheckScreenArgs.fromBundle reads. The private constructor stops the outer class
 * from being created, so it only groups the action types.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.photocheck

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

class DorleTraPhotoCheckScreenDirections private constructor() {
    /**
     * Action to the add-comment dialog. Like any data class, its equality depends only on the flow
     * data it holds.
     */
    data class OpenVerificationAddCommentDialog(
        val dorleTraFlowData: DorleTraFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.openVerificationAddCommentDialog

        /**
         * A new Bundle is built on every read, so changes made to a Bundle returned earlier do not
         * carry over. Parcelable is tried before Serializable, so a type that implements both is
         * stored as Parcelable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                    result.putParcelable("dorleTraFlowData", this.dorleTraFlowData as Parcelable)
                } else
                if (Serializable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                    result.putSerializable("dorleTraFlowData", this.dorleTraFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(DorleTraFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Uses the same Bundle layout as the dialog action and differs only in the target action id.
     */
    data class OpenVerificationConfirmationScreen(
        val dorleTraFlowData: DorleTraFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.openVerificationConfirmationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                    result.putParcelable("dorleTraFlowData", this.dorleTraFlowData as Parcelable)
                } else
                if (Serializable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                    result.putSerializable("dorleTraFlowData", this.dorleTraFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(DorleTraFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Third action with the same argument layout, and its Bundle getter keeps the same
     * Parcelable-first order.
     */
    data class OpenCardVerificationScreen(
        val dorleTraFlowData: DorleTraFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.openCardVerificationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                    result.putParcelable("dorleTraFlowData", this.dorleTraFlowData as Parcelable)
                } else
                if (Serializable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                    result.putSerializable("dorleTraFlowData", this.dorleTraFlowData as Serializable)
                } else {
                    // Reached only when the flow data type implements neither interface. The
                    // exception is thrown when the arguments are read, not when the action is
                    // built.
                    throw UnsupportedOperationException(DorleTraFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object
}
