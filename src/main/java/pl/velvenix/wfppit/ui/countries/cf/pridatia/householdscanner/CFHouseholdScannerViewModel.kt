package pl.velvenix.wfppit.ui.countries.cf.pridatia.householdscanner

import app.witness2.CFItemMapper
import mapper.BeneficiaryMapper
import pl.velvenix.domain.countries.cf.usecase.CardForDistribution.CardForDistributionResult
import pl.velvenix.domain.countries.cf.usecase.GetBeneficiariesByHouseholdUseCase
import pl.velvenix.domain.countries.cf.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardscanner.CFCardScannerState
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.ObserverCallback

/**
 * The household read: its one beneficiary goes on to the card check with the household's card,
 * several to the choice of the collector; a household the site lacks, or whose card is not waiting,
 * is refused and the scanner waits until asked to scan again.
 */
class CFHouseholdScannerViewModel(
    private val getBeneficiariesByHousehold: GetBeneficiariesByHouseholdUseCase,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: BeneficiaryMapper,
    private val itemMapper: CFItemMapper,
) : ObservableViewModel<CFCardScannerState>(CFCardScannerState()) {

    fun processCode(code: String) {
        if (!value.isScanning) return
        value = value.copy(isScanning = false)
        launchLoadingSingular {
            val beneficiaries = getBeneficiariesByHousehold(code.trim().uppercase()).map { beneficiaryMapper.map(it) }
            if (beneficiaries.size > 1) {
                navigator.navigate(ObserverCallback.collectorSelected(CFPridaTiaCollectorFlowData(code, ArrayList(beneficiaries))))
                return@launchLoadingSingular
            }
            val beneficiary = beneficiaries.singleOrNull()
            if (beneficiary == null) {
                messageDisplayer.showStringRes(R.string.beneficiary_not_found)
                return@launchLoadingSingular
            }
            when (val result = getCardForDistributionUseCase.execute(beneficiary.householdId)) {
                is CardForDistributionResult.Found ->
                    navigator.navigate(ObserverCallback.cardSelected(CFPridaTiaFlowData(beneficiary, itemMapper.toCfCardFlowData(result.card))))
                CardForDistributionResult.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                CardForDistributionResult.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }

    fun scanAgain() {
        value = value.copy(isScanning = true)
    }
}
