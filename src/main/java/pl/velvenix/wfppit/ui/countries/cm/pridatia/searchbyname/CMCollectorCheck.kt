package pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname

import androidx.core.os.bundleOf
import app.cm.CMBeneficiary
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.countries.cm.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMCardFlowData
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData
import pridatia.PeldaDorMapper

/**
 * The collector found (by name, household or ID) goes on with their household's card waiting for
 * distribution: to the card verification once their ID was read, else to the check of their ID on
 * record, or without one to the collector without ID. A household without such a card is refused.
 */
suspend fun BaseViewModel.goOnWithCollector(
    beneficiary: CMBeneficiary,
    getCardForDistributionUseCase: GetCardForDistributionUseCase,
    beneficiaryMapper: PeldaDorMapper,
    idRead: Boolean = false,
) {
    val card = getCardForDistributionUseCase(beneficiary.householdId)
    when {
        card == null -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
        card.boxTab != BoxTab.FOR_DISTRIBUTION -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
        else -> {
            val flowData = CMPridaTiaFlowData(beneficiaryMapper.map(beneficiary),
                CMCardFlowData(card.id, card.barcode, card.scopecardNumber, card.boxNumber, card.householdId, card.lastActionDate))
            val action = when {
                idRead -> R.id.showCardVerificationScreen
                beneficiary.idNumber.isNullOrBlank() -> R.id.showWelbeViaScreen
                else -> R.id.showDocumentVerificationScreen
            }
            navigator.navigate(action, bundleOf("cmPridaTiaFlowData" to flowData))
        }
    }
}
