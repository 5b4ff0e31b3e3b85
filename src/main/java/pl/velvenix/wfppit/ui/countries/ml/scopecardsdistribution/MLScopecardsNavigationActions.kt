/*
 * Navigation directions for the scopecards flow. Each data class pairs an action ID from the
 * navigation graph with a Bundle of its arguments, and a new Bundle is built every time arguments
 * is read. The modify-ID direction defaults its operation type to ADD.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import java.io.Serializable

class MLScopecardsNavigationActions {
    data class ShowMLScopecardsModifyIdScreen(
        val operationType: MLScopecardsModifyIdOperationType = MLScopecardsModifyIdOperationType.ADD
    ) : NavDirections {
        override val actionId get() = R.id.showMLScopecardsModifyIdScreen

        override val arguments: Bundle get() = Bundle().apply {
            // The operation type is stored as a Parcelable if its class implements Parcelable, or
            // else as a Serializable, which any enum is. If it is neither, reading arguments
            // throws.
            when (Parcelable::class.java.isAssignableFrom(MLScopecardsModifyIdOperationType::class.java)) {
                true -> putParcelable("operationType", operationType as Parcelable)
                false -> when (Serializable::class.java.isAssignableFrom(MLScopecardsModifyIdOperationType::class.java)) {
                    true -> putSerializable("operationType", operationType as Serializable)
                    false -> throw UnsupportedOperationException(MLScopecardsModifyIdOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    data class ShowMLScopecardsDravoDorScreen(
        val itemToEditPosition: Int,
        val witnessIdNumber: String?
    ) : NavDirections {
        override val actionId get() = R.id.showMLScopecardsDravoDorScreen

        override val arguments: Bundle get() = Bundle().apply {
            // The witness list passes -1 with a null ID from its add button, and the row's
            // position with the witness's household identifier when a row is edited.
            putInt("itemToEditPosition", itemToEditPosition)
            putString("witnessIdNumber", witnessIdNumber)
        }
    }

    companion object
}
