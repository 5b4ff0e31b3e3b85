/*
 * Defines the navigation action that opens the choose-document dialog, carrying the selected
 * beneficiaries' documents as a parcelable array.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.productiontest.R

class DocumentDialogActions {

    class ShowChooseDocumentDialog(val selectedBeneficiaries: Array<PersonalDocumentWithBeneficiary>) : NavDirections {

        override val actionId: Int = R.id.showChooseDocumentDialog

        /**
         * A new Bundle is built on each read, with the array stored under the key
         * "selectedBeneficiaries".
         */
        override val arguments: Bundle get() =
            Bundle().also {
                it.putParcelableArray("selectedBeneficiaries", selectedBeneficiaries)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ShowChooseDocumentDialog) {
                return false
            }
            // Arrays are compared by content, so two actions holding equal elements are equal.
            // `hashCode` likewise uses the content hash, keeping it consistent with `equals`.
            if (!selectedBeneficiaries.contentEquals(other.selectedBeneficiaries)) {
                return false
            }
            return true
        }

        @Suppress("USELESS_CAST")
        override fun hashCode() = (selectedBeneficiaries as Array<out Any?>).contentHashCode()

        override fun toString() =
            "ShowChooseDocumentDialog(selectedBeneficiaries=" + selectedBeneficiaries.contentToString() + ")"
    }

    companion object
}
