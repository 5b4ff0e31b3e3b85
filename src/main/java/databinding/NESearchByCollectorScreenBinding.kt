package databinding

import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import binding.CollectorInfoBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * The views of Niger's collector screen (the generic collector search's layout).
 */
class NESearchByCollectorScreenBinding(
    val root: ConstraintLayout,
    val addIdBtn: Button,
    val dravoDorBtn: Button,
    val beneficiaryInfo: BeneficiaryInfoView,
    val collectorInfo: CollectorInfoBinding,
    val idLayout: ConstraintLayout,
    val idMessage: TextView,
    val idType: TextView,
    val proceedBtn: Button,
    val progressBar: LinearProgressIndicator,
    val selectBeneficiaryFromListLabel: TextView,
    val selectBeneficiaryLayout: ConstraintLayout,
    val selectBeneficiarySpinner: Spinner,
    val toolbar: Toolbar,
    val verifyIdLayout: ConstraintLayout,
    val verifyIdType: TextView,
)
