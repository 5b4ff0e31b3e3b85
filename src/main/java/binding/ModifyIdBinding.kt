package binding

import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * Niger's ID form (ne_modify_id_screen), as its screen binds it.
 */
class ModifyIdBinding(
    val root: ConstraintLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val cancelBtn: Button,
    val collectorInfo: CollectorInfoBinding,
    val documentNumberEditText: EditText,
    val documentTypeSpinner: Spinner,
    val saveBtn: Button,
    val toolbar: Toolbar,
    val toolbarTitle: TextView,
)
