/*
 * Builds navigation requests from the missing-document screen. Each data class implements
 * NavDirections by pairing a fixed action id with a Bundle that is built anew each time arguments
 * is read. The destination receives its inputs through that Bundle under string keys.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import java.io.Serializable

class TDScopecardsBeneficiaryDocumentMissingScreenDirections {

    /**
     * Both arguments default to -1 and null, so the no-argument form equals passing them
     * explicitly.
     */
    data class ShowTDScopecardsDravoDorScreen(
        val itemToEditPosition: Int = -1,
        val witnessIdNumber: String? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.showTDScopecardsDravoDorScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("itemToEditPosition", itemToEditPosition)
                // A null witnessIdNumber is still written under its key, with a null value.
                result.putString("witnessIdNumber", witnessIdNumber)
                return result
            }
    }

    data class ShowTDScopecardsModifyIdScreen(
        val operationType: TDScopecardsModifyIdOperationType = TDScopecardsModifyIdOperationType.ADD,
    ) : NavDirections
    {
        override val actionId: Int get() = R.id.showTDScopecardsModifyIdScreen

        // The operation type is stored as Parcelable or Serializable, whichever the type supports.
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the value, so every instance
                // takes the same branch. A Kotlin enum that is not Parcelable takes the
                // Serializable branch, because every enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(TDScopecardsModifyIdOperationType::class.java)) {
                    result.putParcelable("operationType", operationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TDScopecardsModifyIdOperationType::class.java)) {
                    result.putSerializable("operationType", operationType as Serializable)
                } else {
                    // The failure surfaces only when arguments is read, not when the directions
                    // object is created.
                    throw UnsupportedOperationException(
                        TDScopecardsModifyIdOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object
}
