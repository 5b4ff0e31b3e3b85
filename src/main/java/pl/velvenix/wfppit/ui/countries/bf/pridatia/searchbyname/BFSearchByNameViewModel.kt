package pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname

import app.beneficiary.mapping.PeldaDorMapper
import app.ui.SimpleListItemData
import pl.velvenix.data.countries.bf.BfDistributionRepository
import pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFItemMapper
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPeldaDorData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * Burkina Faso's search by name: the site's beneficiaries narrowed by the name typed; the one chosen
 * goes on with the card kept for their household (goOnWithCollector).
 */
class BFSearchByNameViewModel(
    private val repository: BfDistributionRepository,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
    private val itemMapper: BFItemMapper,
    private val stringResources: StringResources,
) : ObservableViewModel<BFSearchByNameViewState>(BFSearchByNameViewState()) {

    /**
     * The name typed, which narrows the list.
     */
    inner class SearchQuery {
        fun submit(query: String) {
            value = value.copy(query = query, filteredBeneficiaries = filter(value.beneficiaries, query))
        }
    }

    val searchQuery = SearchQuery()

    init {
        launchLoadingSingular {
            val beneficiaries = repository.getAllBeneficiaries().map {
                val role = stringResources.getString(if (it.isMainBeneficiary) R.string.principal else R.string.alternate)
                SimpleListItemData(it.id, "${it.realHouseholdId} - ${it.householdName}", it.name.trim(), role.uppercase())
            }
            value = value.copy(beneficiaries = beneficiaries, filteredBeneficiaries = filter(beneficiaries, value.query))
        }
    }

    private fun filter(beneficiaries: List<SimpleListItemData>, query: String) =
        if (query.isBlank()) emptyList() else beneficiaries.filter { it.middleText?.contains(query.trim(), ignoreCase = true) == true }

    fun onBeneficiarySelected(beneficiaryId: String) {
        launchLoadingSingular {
            val beneficiary = repository.getAllBeneficiaries().find { it.id == beneficiaryId }?.let { beneficiaryMapper.map(it) }
                ?: return@launchLoadingSingular
            goOnWithCollector(beneficiary, getCardForDistributionUseCase, itemMapper)
        }
    }
}

/**
 * The collector chosen (by name, or among a household) goes on with the card kept for their household:
 * to the ID check when they hold an ID, else to the collector without an ID; a household whose card was
 * handed out, or that has none, is refused.
 */
suspend fun BaseViewModel.goOnWithCollector(
    beneficiary: BFPeldaDorData,
    getCardForDistributionUseCase: GetCardForDistributionUseCase,
    itemMapper: BFItemMapper,
) {
    when (val result = getCardForDistributionUseCase(beneficiary.householdId)) {
        is GetCardForDistributionUseCase.Result.Success -> {
            val flowData = BFPridaTiaFlowData(beneficiary, itemMapper.mapCard(result.card))
            navigator.navigate(if (beneficiary.idNumber == null) BFSearchByNameDirections.ShowWelbeViaScreen(flowData)
                else BFSearchByNameDirections.ShowDocumentVerificationScreen(flowData))
        }
        GetCardForDistributionUseCase.Result.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
        GetCardForDistributionUseCase.Result.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
    }
}
