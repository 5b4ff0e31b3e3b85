package pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection

import app.witness2.CFItemMapper
import pl.velvenix.domain.countries.cf.usecase.CardForDistribution.CardForDistributionResult
import pl.velvenix.domain.countries.cf.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.ObserverCallback

/**
 * The beneficiary picked among those who hold the ID read goes on to the card check with their
 * household's card, as one found alone does; else why there is no card to hand out.
 */
class CFDuplicateIdSelectionViewModel(
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val itemMapper: CFItemMapper,
) : BaseViewModel() {

    lateinit var collectorFlowData: CFPridaTiaCollectorFlowData

    suspend fun selectBeneficiary(id: String) {
        val beneficiary = collectorFlowData.multipleBeneficiaries.first { it.id == id }
        when (val result = getCardForDistributionUseCase.execute(beneficiary.householdId)) {
            is CardForDistributionResult.Found ->
                navigator.navigate(ObserverCallback.cardSelected(CFPridaTiaFlowData(beneficiary, itemMapper.toCfCardFlowData(result.card))))
            CardForDistributionResult.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            CardForDistributionResult.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
        }
    }
}
