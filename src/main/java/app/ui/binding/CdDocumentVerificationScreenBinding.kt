/*
 * Inflates cd_document_verification_screen and exposes its views as fields. These are the
 * beneficiary and household panels with their info and name views, and the scan-ID and no-document
 * buttons. inflate looks each view up once by id under the freshly inflated root and hands them to
 * the constructor.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * DR Congo's check of the chosen beneficiary's ID (cd_document_verification_screen): who was chosen
 * and their household, the ID scanned, or no document shown.
 */
class CdDocumentVerificationScreenBinding(
    val root: ConstraintLayout,
    val toolbar: Toolbar,
    val beneficiaryLayout: ConstraintLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val householdLayout: ConstraintLayout,
    val householdName: TextView,
    val scanIdBtn: MaterialButton,
    val noDocumentBtn: MaterialButton,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CdDocumentVerificationScreenBinding {
            val root = inflater.inflate(R.layout.cd_document_verification_screen, parent, false) as ConstraintLayout
            // Arguments follow the constructor's order. beneficiaryLayout and householdLayout are
            // both ConstraintLayouts, so swapping their ids would still compile but bind each
            // panel to the other's field.
            return CdDocumentVerificationScreenBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.beneficiaryLayout),
                root.findViewById(R.id.beneficiaryInfo), root.findViewById(R.id.householdLayout), root.findViewById(R.id.householdName),
                root.findViewById(R.id.scanIdBtn), root.findViewById(R.id.noDocumentBtn))
        }
    }
}
