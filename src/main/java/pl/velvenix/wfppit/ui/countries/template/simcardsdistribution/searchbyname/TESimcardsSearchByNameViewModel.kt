/*
 * Loads the site's beneficiaries once, in init, and lets the user narrow them by name and pick
 * one. The mapped records are kept privately, because the pick needs fields that are not on the
 * list rows. Every change goes through update, which writes both the observable value and the
 * StateFlow so both kinds of observer see the same state.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname

import app.ui.SimpleListItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsPeldaDorData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData
import simcards.mapping.PeldaDorMapper

/**
 * The site's beneficiaries, narrowed by the name typed; the one picked goes on to their ID's check,
 * or, with no ID on record, to the choice of how they are identified (WelbeVia). One whose
 * household already received a card is refused.
 */
class TESimcardsSearchByNameViewModel(
    private val getBeneficiariesUseCase: GetBeneficiariesUseCase,
    private val peldaDorMapper: PeldaDorMapper,
) : ObservableViewModel<TESimcardsSearchByNameViewState>(TESimcardsSearchByNameViewState()) {

    /**
     * These are the mapped records the rows were built from. The pick looks up the beneficiary
     * here, not in the rows.
     */
    private var beneficiaries: List<TESimcardsPeldaDorData> = emptyList()

    private val states = MutableStateFlow(value)

    val state: StateFlow<TESimcardsSearchByNameViewState> get() = states

    init {
        launchLoadingSingular {
            // The use case runs once per view model, inside launchLoadingSingular.
            beneficiaries = getBeneficiariesUseCase.execute().map(peldaDorMapper::map)
            val items = beneficiaries.map { SimpleListItemData(it.id, it.beneficiaryRole, it.name, it.realHouseholdId) }
            // The full list and the filtered list start out the same, so before anything is typed
            // every beneficiary is shown.
            update(value.copy(beneficiaries = items, filteredBeneficiaries = items))
        }
    }

    /**
     * The filter always starts from the full list, so deleting characters widens the results
     * again. Example: the query " ana " is trimmed to "ana" and matches "Ana Silva" regardless of
     * case. An empty query matches every row. A row with a null middleText matches only the empty
     * query. The query is stored untrimmed.
     */
    fun onQueryChanged(query: String) = update(value.copy(query = query,
        filteredBeneficiaries = value.beneficiaries.filter { it.middleText.orEmpty().contains(query.trim(), ignoreCase = true) }))

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        // An id not in the list, for example before loading has finished, does nothing.
        val beneficiary = beneficiaries.firstOrNull { it.id == beneficiaryId } ?: return
        val data = TESimcardsTeldaTixData(beneficiary)
        when {
            // This check comes first, so a beneficiary who already received an item is refused
            // even if they have an ID number.
            beneficiary.distributedItemId != null -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            beneficiary.idNumber != null -> navigator.navigate(Destinations.ShowDocumentVerificationScreen(data))
            else -> navigator.navigate(Destinations.ShowWelbeViaScreen(data))
        }
    }

    /**
     * Both must be set together, or observers of value and of state would see different lists.
     */
    private fun update(state: TESimcardsSearchByNameViewState) {
        value = state
        states.value = state
    }
}
