package pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverification

import androidx.core.os.bundleOf
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.pe.pridatia.interactors.PEPridaTiaInteractor

/**
 * Peru's card check: the card read (barcode or scope card number) must be one kept for distribution
 * for the collector's household; it is then handed out and the confirmation follows. Any other is
 * refused with why, and the scanner waits until it is asked to scan again.
 */
class PECardVerificationViewModel(
    private val boxTabDao: BoxTabDao,
    private val getCardErrorMessage: GetScopecardErrorMsgInteractor,
    private val interactor: PEPridaTiaInteractor,
) : ObservableViewModel<PECardVerificationViewState>(PECardVerificationViewState()) {

    lateinit var flowData: PEPridaTiaFlowData

    fun processCode(code: String) {
        if (!value.isScanning) return
        value = value.copy(isScanning = false)
        launchLoadingSingular {
            val card = boxTabDao.getItemByBarcode(code) ?: boxTabDao.getItemByScopecardNumber(code)
            if (card != null && card.boxTab == BoxTabEntity.FOR_DISTRIBUTION && card.householdId == flowData.beneficiary.householdId) {
                val distributed = flowData.copy(cardBarcode = card.barcode)
                interactor.execute(distributed)
                navigator.navigate(R.id.showConfirmationScreen, bundleOf("pePridaTiaFlowData" to distributed))
            } else {
                messageDisplayer.showStringRes(getCardErrorMessage(code, true))
            }
        }
    }

    fun scanAgain() {
        value = value.copy(isScanning = true)
    }
}
