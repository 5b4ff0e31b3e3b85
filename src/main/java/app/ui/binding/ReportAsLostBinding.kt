package app.ui.binding

import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * Binding for report_as_lost_beneficiary_screen: the beneficiary's distributed instruments to
 * choose from, report or cancel.
 */
class ReportAsLostBinding(
    val root: ConstraintLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val bottomButtons: ConstraintLayout,
    val cancelBtn: MaterialButton,
    val lostItemsRecyclerView: RecyclerView,
    val progressBar: ProgressBar,
    val reportBtn: MaterialButton,
    val toolbar: Toolbar,
)
