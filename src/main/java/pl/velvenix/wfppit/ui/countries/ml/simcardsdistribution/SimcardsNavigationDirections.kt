/*
 * Builds navigation actions for two simcards screens: each nested data class pairs a fixed
 * destination action id with a Bundle of its arguments, and that Bundle is built fresh every time
 * arguments is read.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import java.io.Serializable

class SimcardsNavigationDirections {

    companion object

    data class ShowDravoDorScreenDirection(
        val itemToEditPosition: Int,
        val witnessIdNumber: String?
    ): NavDirections {

        override val actionId: Int
            get() = R.id.showMLSimcardsDravoDorScreen

        /**
         * The keys are fixed strings; a null witnessIdNumber is stored as a null value under its
         * key rather than left out.
         */
        override val arguments: Bundle
            get() {
                val args = Bundle()
                args.putInt("itemToEditPosition", itemToEditPosition)
                args.putString("witnessIdNumber", witnessIdNumber)
                return args
            }

        override fun toString(): String {
            return "ShowMLSimcardsDravoDorScreen(itemToEditPosition=$itemToEditPosition, witnessIdNumber=$witnessIdNumber)"
        }
    }

    data class ShowModifyIdScreenDirection(
        val operationType: MLSimcardsModifyIdOperationType
    ): NavDirections {

        override val actionId: Int
            get() = R.id.showMLSimcardsModifyIdScreen

        override val arguments: Bundle
            get() {
                val args = Bundle()
                // The check is on the declared class, not on the value, so every call takes the
                // same branch; Parcelable is tried first, so a type that is both goes in as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(MLSimcardsModifyIdOperationType::class.java)) {
                    args.putParcelable("operationType", operationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MLSimcardsModifyIdOperationType::class.java)) {
                    args.putSerializable("operationType", operationType as Serializable)
                } else {
                    // Thrown from the arguments getter, so the failure surfaces only when
                    // arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(
                        MLSimcardsModifyIdOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return args
            }

        override fun toString(): String {
            return "ShowMLSimcardsModifyIdScreen(operationType=$operationType)"
        }
    }
}
