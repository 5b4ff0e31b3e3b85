/*
 * Describes three navigation actions that leave the card verification screen: the add-comment
 * dialog, the confirmation screen and the last-four scanner. Each one pairs a navigation action id
 * with the flow data, stored under the key "neVerificationFlowData" that the receiving fromBundle
 * reads back. The outer class has a private constructor and an empty companion, so it only groups
 * the three types. The view model creates the comment and scanner directions from its current flow
 * data.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

/**
 * It cannot be instantiated and serves only as a namespace for the nested direction types.
 */
class NEScopecardVerificationScreenDirections private constructor() {
    companion object {
    }

    /**
     * As a data class, two directions holding equal flow data compare equal.
     */
    data class OpenVerificationAddCommentDialog(
            val neVerificationFlowData: NEVerificationFlowData
    ) : NavDirections {
        override val actionId = R.id.openVerificationAddCommentDialog

        /**
         * A fresh Bundle is built on every read. Parcelable is tried first, so a type that
         * implements both interfaces is written with putParcelable. A type that implements neither
         * throws UnsupportedOperationException when the arguments are read, not when the direction
         * is created.
         */
        override val arguments: Bundle
            get() = Bundle().also {
                when {
                    Parcelable::class.java.isAssignableFrom(NEVerificationFlowData::class.java) ->
                        it.putParcelable("neVerificationFlowData", this.neVerificationFlowData as Parcelable)
                    Serializable::class.java.isAssignableFrom(NEVerificationFlowData::class.java) ->
                        it.putSerializable("neVerificationFlowData", this.neVerificationFlowData as Serializable)
                    else -> throw UnsupportedOperationException(NEVerificationFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    data class OpenVerificationConfirmationScreen(
            val neVerificationFlowData: NEVerificationFlowData
    ) : NavDirections {
        override val actionId = R.id.openVerificationConfirmationScreen

        /**
         * This uses the same encoding as the comment dialog, and the confirmation destination
         * reads the value back under the same key.
         */
        override val arguments: Bundle
            get() = Bundle().also {
                when {
                    Parcelable::class.java.isAssignableFrom(NEVerificationFlowData::class.java) ->
                        it.putParcelable("neVerificationFlowData", this.neVerificationFlowData as Parcelable)
                    Serializable::class.java.isAssignableFrom(NEVerificationFlowData::class.java) ->
                        it.putSerializable("neVerificationFlowData", this.neVerificationFlowData as Serializable)
                    else -> throw UnsupportedOperationException(NEVerificationFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    data class OpenVerificationCardLastFourScannerScreen(
            val neVerificationFlowData: NEVerificationFlowData
    ) : NavDirections {
        override val actionId = R.id.openVerificationCardLastFourScannerScreen

        /**
         * This uses the same encoding again, so the scanner gets the flow data as it stood when
         * the direction was built.
         */
        override val arguments: Bundle
            get() = Bundle().also {
                when {
                    Parcelable::class.java.isAssignableFrom(NEVerificationFlowData::class.java) ->
                        it.putParcelable("neVerificationFlowData", this.neVerificationFlowData as Parcelable)
                    Serializable::class.java.isAssignableFrom(NEVerificationFlowData::class.java) ->
                        it.putSerializable("neVerificationFlowData", this.neVerificationFlowData as Serializable)
                    else -> throw UnsupportedOperationException(NEVerificationFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}
