/*
 * Inflates modify_id_screen, the same layout MlModifyIdBinding reads, but also requires
 * toolbarTitle and collectorInfo and binds collectorInfo as a nested MeshPermissionsDialogBinding.
 * Every id must be present or requireView throws, naming the missing one.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.productiontest.R

/**
 * Binding for modify_id_screen as the scope and SIM card ID forms read it (inflateModifyId): the
 * title, the beneficiary's name, the collector's info, the document type and number, cancel and save.
 */
class ModifyIdScreenBinding(
    val root: ConstraintLayout,
    val toolbar: Toolbar,
    val toolbarTitle: TextView,
    val collectorInfo: MeshPermissionsDialogBinding,
    val documentTypeSpinner: Spinner,
    val documentNumberEditText: EditText,
    val cancelBtn: Button,
    val saveBtn: Button,
    val beneficiaryInfo: BeneficiaryInfoView,
) {
    companion object {
        fun inflateModifyId(inflater: LayoutInflater, parent: ViewGroup?): ModifyIdScreenBinding {
            // The root must be a ConstraintLayout or this cast throws before any view is looked
            // up.
            val root = inflater.inflate(R.layout.modify_id_screen, parent, false) as ConstraintLayout
            // The type argument is given explicitly because nothing else fixes T for this val; the
            // plain view found here is then passed to MeshPermissionsDialogBinding.bind.
            val collectorInfo = root.requireView<View>(R.id.collectorInfo)
            return ModifyIdScreenBinding(
                root, root.requireView(R.id.toolbar), root.requireView(R.id.toolbarTitle), MeshPermissionsDialogBinding.bind(collectorInfo),
                root.requireView(R.id.documentTypeSpinner), root.requireView(R.id.documentNumberEditText),
                root.requireView(R.id.cancelBtn), root.requireView(R.id.saveBtn), root.requireView(R.id.beneficiaryInfo)
            )
        }
    }
}
