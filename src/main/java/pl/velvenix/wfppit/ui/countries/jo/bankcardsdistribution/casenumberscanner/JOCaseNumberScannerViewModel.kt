package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner

import androidx.core.os.bundleOf
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankCardFlowData
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData

/**
 * The case number read finds the bank card kept for that case among the site's cards; a case with
 * no card, or whose card is no longer for distribution, is refused.
 */
class JOCaseNumberScannerViewModel(
    private val boxTabDao: BoxTabDao,
) : ObservableViewModel<JOCaseNumberScannerViewState>(JOCaseNumberScannerViewState()) {

    suspend fun findCard(caseNumber: String) {
        val item = boxTabDao.getItemByCaseNumber(caseNumber)
        when {
            item == null -> messageDisplayer.showStringRes(R.string.beneficiary_not_found)
            item.boxTab != BoxTabEntity.FOR_DISTRIBUTION -> messageDisplayer.showStringRes(R.string.no_payment_instrument_in_db)
            else -> navigator.navigate(R.id.showCardVerificationScreen, bundleOf("joBankPridaTiaFlowData" to JOBankPridaTiaFlowData(
                JOBankCardFlowData(item.id, item.barcode, item.scopecardNumber ?: item.barcode, item.boxNumber, caseNumber, item.lastActionDate))))
        }
    }
}

data class JOCaseNumberScannerViewState(
    override val isLoading: Boolean = false,
) : pl.velvenix.wfppit.mvvm.Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
