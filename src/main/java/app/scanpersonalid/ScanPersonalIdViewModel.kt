package app.scanpersonalid

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData

/**
 * Rwanda's scan-personal-ID dialog: cancel closes it, scan opens the ID document scanner with a new
 * bank card verification, as the starting screen's scan does.
 */
class ScanPersonalIdViewModel : BaseViewModel() {

    var origin: String? = null

    fun dismissDialog() = navigator.navigateBack()

    fun selectScanId() = navigator.navigate(R.id.rwVerificationDocumentScannerScreen, bundleOf(
        "rwVerificationFlowData" to RWVerificationFlowData(verificationItemType = VerificationItemType.BANKCARD)))
}
