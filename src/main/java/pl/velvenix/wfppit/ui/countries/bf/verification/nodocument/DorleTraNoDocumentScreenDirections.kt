/*
 * Describes the two navigation actions that leave the no-document screen. Each carries the flow
 * data under the "dorleTraFlowData" key that DorleTraNoDocumentScreenArgs reads back. The screen
 * opens the add-comment dialog directly, while the view model opens the confirmation screen after
 * running the send interactor. Each arguments getter builds a new Bundle on every read.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.nodocument

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

/**
 * The private constructor leaves this class as a namespace for the nested actions only.
 */
class DorleTraNoDocumentScreenDirections private constructor() {
    data class OpenVerificationConfirmationScreen(
        val dorleTraFlowData: DorleTraFlowData
    ) : NavDirections {
        override val actionId: Int = R.id.openVerificationConfirmationScreen
        /**
         * The casts below run only after a runtime isAssignableFrom check, so the compiler's cast
         * warning is silenced.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type implementing both interfaces is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                    result.putParcelable("dorleTraFlowData", this.dorleTraFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                    result.putSerializable("dorleTraFlowData", this.dorleTraFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(DorleTraFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same shape as the confirmation action, differing only in the action id it targets.
     */
    data class OpenVerificationAddCommentDialog(
        val dorleTraFlowData: DorleTraFlowData
    ) : NavDirections {
        override val actionId: Int = R.id.openVerificationAddCommentDialog
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                    result.putParcelable("dorleTraFlowData", this.dorleTraFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                    result.putSerializable("dorleTraFlowData", this.dorleTraFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(DorleTraFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
    }
}
