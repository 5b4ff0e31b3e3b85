package databinding

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView

/**
 * The views of the box report (srf_report_box_screen); SRFReportBoxScreen looks them up and builds
 * this.
 */
class SrfReportBoxScreenBinding(
    val root: ConstraintLayout,
    val boxCardType: TextView,
    val boxDate: TextView,
    val boxDetails: BoxDetailsView,
    val cancelBtn: MaterialButton,
    val description: EditText,
    val numberOfValue: TextView,
    val progressBar: ProgressBar,
    val reportBtn: MaterialButton,
    val toolbar: Toolbar,
    val toolbarTitle: TextView,
)
