package pl.velvenix.wfppit.ui.countries.cf.pridatia.searchbyname

import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.ui.SimpleListItemData
import app.witness2.CFItemMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mapper.BeneficiaryMapper
import pl.velvenix.data.countries.cf.CfRepository
import pl.velvenix.domain.countries.cf.usecase.Beneficiary
import pl.velvenix.domain.countries.cf.usecase.CardForDistribution.CardForDistributionResult
import pl.velvenix.domain.countries.cf.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

/**
 * The Central African Republic's search by name: the site's beneficiaries kept on the device whose
 * name holds the text searched; the one picked goes on with their household's card to the check of
 * their ID document, or to the collector without ID when the record holds none.
 */
class CFSearchByNameViewModel(
    private val repository: CfRepository,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: BeneficiaryMapper,
    private val itemMapper: CFItemMapper,
) : BaseViewModel() {

    private val state = MutableStateFlow(SearchByNameState())
    private val events = MutableSharedFlow<SearchByNameEvents>(extraBufferCapacity = 1)
    private var found: List<Beneficiary> = emptyList()

    /** The text the field shows goes through here. */
    val actions: SharedFlow<SearchByNameEvents> = events

    val isLoading = mutableStateOf(false)

    fun render(): StateFlow<SearchByNameState> = state

    fun onQueryChanged(query: String) {
        state.value = state.value.copy(query = query)
        events.tryEmit(SearchByNameEvents.QueryChanged(query))
    }

    fun onSearchSubmitted(query: String) {
        viewModelScope.launch {
            isLoading.value = true
            state.value = state.value.copy(displayableSearchResult = ContentBlock.Loading)
            found = repository.getAllBeneficiaries().filter { it.name.contains(query.trim(), ignoreCase = true) }
            state.value = state.value.copy(displayableSearchResult = if (found.isEmpty()) FailureContentBlock
                else SuccessContentBlock(found.map { SimpleListItemData(it.id, it.realHouseholdId, it.name, it.idNumber) }))
            isLoading.value = false
        }
    }

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        viewModelScope.launch {
            val beneficiary = beneficiaryMapper.map(found.first { it.id == beneficiaryId })
            when (val result = getCardForDistributionUseCase.execute(beneficiary.householdId)) {
                is CardForDistributionResult.Found -> {
                    val flowData = bundleOf("cfPridaTiaFlowData" to CFPridaTiaFlowData(beneficiary, itemMapper.toCfCardFlowData(result.card)))
                    if (beneficiary.idNumber.isNullOrBlank()) navigator.navigate(R.id.showWelbeViaScreen, flowData)
                    else navigator.navigate(R.id.showDocumentVerificationScreen, flowData)
                }
                CardForDistributionResult.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                CardForDistributionResult.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}

data class SearchByNameState(
    val query: String = "",
    val displayableSearchResult: ContentBlock = SuccessContentBlock(emptyList()),
)

sealed class SearchByNameEvents {
    data class QueryChanged(val q: String) : SearchByNameEvents()
}
