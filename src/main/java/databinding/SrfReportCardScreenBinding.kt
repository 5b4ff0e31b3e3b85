package databinding

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.button.MaterialButton

/**
 * The views of the card report (srf_report_card_screen); SRFReportCardScreen looks them up and
 * builds this.
 */
class SrfReportCardScreenBinding(
    val root: ConstraintLayout,
    val boxNo: TextView,
    val cancelBtn: MaterialButton,
    val cardDate: TextView,
    val cardType: TextView,
    val description: EditText,
    val moreCardGroup: Group,
    val progressBar: ProgressBar,
    val reportBtn: MaterialButton,
    val seeMoreBtn: TextView,
    val toolbar: Toolbar,
    val toolbarTitle: TextView,
)
