/*
 * Loads the site's stored beneficiaries once, keeps the raw list for lookups and a row list in the
 * view state, and narrows the rows by name as the query changes. Choosing a row maps the raw
 * beneficiary, asks the use case for the household's PIN and then either navigates or shows a
 * message. A query typed before loading finishes is applied again once the list arrives.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname

import androidx.lifecycle.viewModelScope
import app.cards.beneficiary.PeldaDorMapper
import app.distribution.model3.CGBeneficiary
import app.ui.SimpleListItemData
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.cg.CgRepository
import pl.velvenix.domain.countries.cg.usecase.CgUseCase
import pl.velvenix.domain.countries.cg.usecase.PinForDistribution.PinForDistributionResult
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinFlowData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

/**
 * Lists the site's beneficiaries kept on the device, narrowed by the search text; the one chosen goes
 * on with their household's PIN to the ID check, or to the collector without ID when they have no ID.
 */
class CGPinSearchByNameViewModel(
    private val repository: CgRepository,
    private val getPinForDistributionUseCase: CgUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
) : ObservableViewModel<CGPinSearchByNameViewState>(CGPinSearchByNameViewState()) {

    /**
     * Raw stored beneficiaries, used to turn a chosen row id back into a full record; empty until
     * the init load completes.
     */
    private var found: List<CGBeneficiary> = emptyList()

    init {
        viewModelScope.launch {
            found = repository.getBeneficiaries()
            value = value.copy(beneficiaries = found.map { SimpleListItemData(it.id, it.realHouseholdId, it.name, it.idNumber) })
            // Applies the query typed while the list was loading; without this,
            // filteredBeneficiaries would stay empty until the next edit.
            updateQuery(value.query)
        }
    }

    fun updateQuery(query: String) {
        // The query is trimmed and matched case-insensitively against each row's middleText, with
        // null treated as empty; an empty query matches every row, and " ana " matches "Diana".
        value = value.copy(query = query, filteredBeneficiaries = value.beneficiaries.filter {
            it.middleText.orEmpty().contains(query.trim(), ignoreCase = true)
        })
    }

    fun performSearch(query: String) = updateQuery(query)

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        viewModelScope.launch {
            // first throws NoSuchElementException when the id is not in found, for example if this
            // is called before the load completes.
            val beneficiary = beneficiaryMapper.map(found.first { it.id == beneficiaryId })
            when (val result = getPinForDistributionUseCase(beneficiary.beneficiaryId)) {
                is PinForDistributionResult.Found -> {
                    val flowData = CGPinsTeldaTixData(beneficiary, CGPinFlowData(result.pin))
                    // A null or blank ID number goes to the collector without ID; any other value
                    // goes to the document check.
                    navigator.navigate(
                        if (beneficiary.idNumber.isNullOrBlank()) SearchByNameDirections.ShowWelbeViaScreen(flowData)
                        else SearchByNameDirections.ShowDocumentVerificationScreen(flowData))
                }
                // Both failure results only show a message and stay on this screen.
                PinForDistributionResult.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                PinForDistributionResult.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}
