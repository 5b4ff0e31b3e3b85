package pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner

import androidx.core.os.bundleOf
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.JOPinTeldaTixData

/**
 * The case number read finds the PIN kept for that case among the site's PINs; a case with no PIN,
 * or whose PIN is no longer for distribution, is refused.
 */
class JOPinCaseNumberScannerViewModel(
    private val boxTabDao: BoxTabDao,
) : ObservableViewModel<CaseNumberScannerState>(CaseNumberScannerState()) {

    suspend fun findCard(caseNumber: String) {
        val item = boxTabDao.getItemByCaseNumber(caseNumber)
        when {
            item == null -> messageDisplayer.showStringRes(R.string.beneficiary_not_found)
            item.boxTab != BoxTabEntity.FOR_DISTRIBUTION -> messageDisplayer.showStringRes(R.string.no_payment_instrument_in_db)
            else -> navigator.navigate(R.id.showVerificationSuccessScreen,
                bundleOf("joPinTeldaTixData" to JOPinTeldaTixData(item.id, item.barcode, item.boxNumber, caseNumber)))
        }
    }
}

/** With the names the lowered CardVerificationSuccessContent's case for the scanner reads. */
data class CaseNumberScannerState(
    override val isLoading: Boolean = false,
    val message: String? = null,
    val isScanning: Boolean = true,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
