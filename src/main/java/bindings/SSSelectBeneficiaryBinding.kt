package bindings

import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * South Sudan's beneficiary choice (ss_select_beneficiary): the views its screen binds.
 */
class SSSelectBeneficiaryBinding(
    val root: ConstraintLayout,
    val title: TextView,
    val spinner: Spinner,
    val toolbar: Toolbar,
)
