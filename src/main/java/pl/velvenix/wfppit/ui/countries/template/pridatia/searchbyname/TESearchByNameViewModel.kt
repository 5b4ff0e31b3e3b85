/*
 * Loads the site's beneficiaries once into a private list, and each query change rebuilds the
 * whole view state from that list. A selection maps the cached beneficiary, asks for its
 * household's card, and then either shows a message or navigates with the beneficiary and card
 * bundled as flow data. Both filtering and selection read only the cached list, so they see
 * nothing until the load in init has finished.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname

import androidx.lifecycle.viewModelScope
import app.ui.SimpleListItemData
import beneficiary.PeldaDorMapper
import dalvalin.TEBeneficiary
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesUseCase
import pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCaseImpl.GetCardForDistributionResult
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TECardFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.ScannerNavigation

/**
 * The site's beneficiaries kept on the device, narrowed by the name searched; the one chosen is
 * given the card waiting for their household, checked by their ID or, without one, as a collector
 * without an ID.
 */
class TESearchByNameViewModel internal constructor(
    private val getBeneficiariesUseCase: GetBeneficiariesUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
) : BaseViewModel() {

    private val _state = MutableStateFlow(TESearchByNameViewState())
    val state: StateFlow<TESearchByNameViewState> = _state

    /**
     * Stays empty until the load finishes, so a query typed before then yields no items.
     */
    private var beneficiaries: List<TEBeneficiary> = emptyList()

    init {
        viewModelScope.launch {
            beneficiaries = getBeneficiariesUseCase.execute()
            // Reapplies whatever was typed while loading, so the list fills without a new
            // keystroke.
            onQueryChanged(_state.value.query)
        }
    }

    fun onQueryChanged(query: String) {
        // The trimmed query is matched as a case-insensitive substring, so " ann " matches
        // "Joanna", and an empty or blank query matches every name.
        _state.value = TESearchByNameViewState(query, beneficiaries.filter { it.name.contains(query.trim(), ignoreCase = true) }.map {
            // Each row carries the beneficiary's id, the key that
            // performPendingBeneficiaryValidation later uses to search the cached list.
            SimpleListItemData(it.id, "${it.realHouseholdId} - ${it.householdName}", it.name.trim(), it.idNumber)
        })
    }

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        viewModelScope.launch {
            // Throws NoSuchElementException if the id is not in the cached list.
            val peldaDorData = beneficiaryMapper.map(beneficiaries.first { it.id == beneficiaryId })
            // Empty and NotFound only show a message; neither changes state nor navigates.
            when (val card = getCardForDistributionUseCase.getCardForDistribution(peldaDorData.householdId)) {
                is GetCardForDistributionResult.Empty -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
                is GetCardForDistributionResult.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                is GetCardForDistributionResult.Success -> with(card.card) {
                    val flowData = TEPridaTiaFlowData(peldaDorData,
                        TECardFlowData(id, barcode, scopecardNumber.orEmpty(), boxNumber, householdId.orEmpty(), lastActionDate))
                    // A null, empty or whitespace-only id number counts as missing.
                    navigator.navigate(
                        if (peldaDorData.idNumber.isNullOrBlank()) ScannerNavigation.ToDistribution(flowData)
                        else ScannerNavigation.ToDistributionWithId(flowData)
                    )
                }
            }
        }
    }
}
