/*
 * Navigation directions for two screens of the flow, each with its action id and an argument
 * bundle built again each time arguments is read.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R

class CDDistributionDestinations {
    companion object

    /**
     * A position of -1 marks the add path; the witnesses list passes a real position for an edit.
     */
    data class ShowCDDravoDorScreen(
        val itemToEditPosition: Int,
        val witnessIdNumber: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showCDDravoDorScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("itemToEditPosition", itemToEditPosition)
                // A null witness number is stored as a null string under its key.
                putString("witnessIdNumber", witnessIdNumber)
            }
    }

    /**
     * The operation type defaults to ADD when none is given.
     */
    data class ShowCDModifyIdScreen(
        val operationType: CDModifyIdOperationType = CDModifyIdOperationType.ADD
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showCDModifyIdScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                // The type's interfaces are checked at run time: Parcelable wins, and otherwise an
                // enum, being Serializable, goes in as Serializable.
                if (Parcelable::class.java.isAssignableFrom(CDModifyIdOperationType::class.java)) {
                    putParcelable("operationType", operationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CDModifyIdOperationType::class.java)) {
                    putSerializable("operationType", operationType as Serializable)
                } else {
                    throw UnsupportedOperationException(CDModifyIdOperationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}
