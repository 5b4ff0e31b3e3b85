/*
 * Lists the site's beneficiaries and narrows them by name as the query changes. A job launched
 * when the view model is built loads and maps them once into the view state. Each search first
 * waits for that job, then filters the loaded list. Choosing a beneficiary looks up the card
 * waiting for their household. On success it navigates with the flow data; otherwise it shows a
 * message saying the card was already handed out or was not found.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname

import androidx.lifecycle.viewModelScope
import app.data.sources.DistributionRepository
import app.lb.beneficiary.BeneficiaryMapper
import app.provider2.ItemMapper
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ui.SimpleListItemData
import pl.velvenix.domain.countries.lb.usecase.CardDistributionOutcome
import pl.velvenix.domain.countries.lb.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

/**
 * The site's beneficiaries, narrowed by name as the query is typed; a chosen one goes on with the
 * card waiting for their household.
 */
class LBSearchByNameViewModel(
    private val repository: DistributionRepository,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: BeneficiaryMapper,
    private val itemMapper: ItemMapper,
) : BaseViewModel() {

    /**
     * Holds both the full list and the filtered list; the UI reads it as a StateFlow.
     */
    val viewState = MutableStateFlow(LBSearchByNameViewState())

    /**
     * The load starts as soon as the view model is built, and the job is kept so searches can wait
     * for it.
     */
    private val beneficiaries = viewModelScope.launch {
        val all = repository.getBeneficiaries().map(beneficiaryMapper::map)
        viewState.value = viewState.value.copy(beneficiaries = all.map {
            // Each row shows the household line "realHouseholdId - householdName" and then the
            // name; for example, "17 - North". The role is uppercased with Locale.ROOT, so the
            // result does not depend on the device language.
            SimpleListItemData(it.id, "${it.realHouseholdId} - ${it.householdName}", it.name, it.beneficiaryRole.uppercase(Locale.ROOT))
        })
    }

    /**
     * The block handed to SearchQueryDebouncer first joins the loading job, so a query typed
     * before loading ends still filters the full list.
     */
    internal val search = SearchQueryDebouncer(Ref.ObjectRef<Job?>(), viewModelScope) { query ->
        beneficiaries.join()
        val text = query as String
        // The match is a case-insensitive substring of the name, so "ann" finds "Joanne". A blank
        // or all-space query gives an empty list, not every beneficiary.
        viewState.value = viewState.value.copy(
            query = text,
            filteredBeneficiaries = if (text.isBlank()) emptyList()
            else viewState.value.beneficiaries.filter { it.middleText?.contains(text, ignoreCase = true) == true },
        )
    }

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        viewModelScope.launch {
            // An unknown id, or one the repository returns as null, ends the call with no message
            // and no navigation.
            val beneficiary = repository.getBeneficiaryById(beneficiaryId)?.let(beneficiaryMapper::map) ?: return@launch
            when (val outcome = getCardForDistributionUseCase(beneficiary.householdId)) {
                is CardDistributionOutcome.Success -> {
                    val flowData = LBPridaTiaFlowData(beneficiary, itemMapper.map(outcome.card))
                    // A null or blank ID number leads to ShowWelbeViaScreen; any other value leads
                    // to document verification.
                    if (beneficiary.idNumber.isNullOrBlank()) {
                        navigator.navigate(SearchByNameDirections.ShowWelbeViaScreen(flowData))
                    } else {
                        navigator.navigate(SearchByNameDirections.ShowDocumentVerificationScreen(flowData))
                    }
                }
                // When the card was already handed out or was not found, a message is shown and
                // the screen stays put.
                CardDistributionOutcome.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                CardDistributionOutcome.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}
