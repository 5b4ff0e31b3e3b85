/*
 * Loads the site's beneficiaries once into memory when created, then filters that copy as the
 * search text changes. Loading runs in viewModelScope, and the current text is reapplied
 * afterwards, so text typed before the load finished still narrows the list. A pick is checked for
 * an earlier card handout, then routed by whether the beneficiary has an ID number on record.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname

import androidx.lifecycle.viewModelScope
import app.distribution.model2.Beneficiary2
import app.ui.SimpleListItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.gt.GtBeneficiariesRepository
import pl.velvenix.domain.countries.gt.usecase.HasCollectedCard
import pl.velvenix.domain.countries.gt.usecase.HasCollectedCard.HasCollectedCardResult
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPeldaDorData
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

/**
 * Lists the site's beneficiaries kept on the device, narrowed by the search text, and starts a
 * card distribution for the one chosen unless the beneficiary already has a card.
 */
class GTSearchByNameViewModel(
    private val beneficiariesRepository: GtBeneficiariesRepository,
    private val hasBeneficiaryCollectedCardUseCase: HasCollectedCard,
) : BaseViewModel() {

    /**
     * Only the view model writes the state; the screen reads the read-only viewState.
     */
    private val _viewState = MutableStateFlow(SearchByNameViewState())
    val viewState: StateFlow<SearchByNameViewState> = _viewState

    /**
     * Empty until the load in init finishes, so earlier searches show an empty list.
     */
    private var beneficiaries: List<Beneficiary2> = emptyList()

    init {
        viewModelScope.launch {
            beneficiaries = beneficiariesRepository.getBeneficiaries()
            updateSearch(_viewState.value.text)
        }
    }

    /**
     * The text has no spaces (the field drops them), so it is matched against the name without them.
     */
    fun updateSearch(text: String) {
        // For example, "Ana Maria Lopez" becomes "AnaMariaLopez", which "marialo" matches because
        // case is ignored. Empty text matches everyone. The household column shows
        // realHouseholdId, falling back to householdId.
        _viewState.value = SearchByNameViewState(text, beneficiaries
            .filter { it.fullName().replace(" ", "").contains(text, ignoreCase = true) }
            .map { SimpleListItemData(it.id, it.realHouseholdId ?: it.householdId, it.fullName(), it.idNumber) })
    }

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        viewModelScope.launch {
            // beneficiaryId must belong to a loaded beneficiary; first throws
            // NoSuchElementException otherwise.
            val beneficiary = beneficiaries.first { it.id == beneficiaryId }
            when (hasBeneficiaryCollectedCardUseCase.execute(beneficiaryId)) {
                HasCollectedCardResult.AlreadyDistributed ->
                    messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                HasCollectedCardResult.Distributable -> {
                    val flowData = GTPridaTiaFlowData(
                        GTPeldaDorData(beneficiary.id, beneficiary.fullName(), beneficiary.realHouseholdId, beneficiary.idNumber,
                            beneficiary.idType))
                    // A null or blank idNumber leads to ShowWelbeViaScreen; any other value leads
                    // to the document verification screen.
                    navigator.navigate(
                        if (beneficiary.idNumber.isNullOrBlank()) GTSearchByNameDirections.ShowWelbeViaScreen(flowData)
                        else GTSearchByNameDirections.ShowDocumentVerificationScreen(flowData))
                }
            }
        }
    }

    /**
     * Null parts are skipped: first "Ana" with last null gives "Ana", and both null give "".
     */
    private fun Beneficiary2.fullName() = listOfNotNull(firstName, lastName).joinToString(" ")
}
