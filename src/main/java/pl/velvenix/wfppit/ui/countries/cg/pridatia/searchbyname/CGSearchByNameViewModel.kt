package pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname

import androidx.lifecycle.viewModelScope
import app.cards.beneficiary.PeldaDorMapper
import app.distribution.model3.CGBeneficiary
import app.ui.SimpleListItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.cg.CgRepository
import pl.velvenix.domain.countries.cg.usecase.CGCardForDistribution
import pl.velvenix.domain.countries.cg.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGCardFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerDestinations

/**
 * The search text and the beneficiaries of the site it matches (household, name, ID number).
 */
data class SearchParams(
    val query: String = "",
    val items: List<SimpleListItemData> = emptyList(),
)

/**
 * Lists the site's beneficiaries kept on the device, narrowed by the search text; the one chosen
 * goes on to the ID check with the household's card, or to the collector without ID when the
 * beneficiary has no ID. The ID card and household scanners are the other ways in.
 */
class CGSearchByNameViewModel(
    private val repository: CgRepository,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
) : BaseViewModel() {

    private val params = MutableStateFlow(SearchParams())
    val searchParams: StateFlow<SearchParams> = params

    private var beneficiaries: List<CGBeneficiary> = emptyList()

    init {
        viewModelScope.launch {
            beneficiaries = repository.getBeneficiaries()
            updateQuery(params.value.query)
        }
    }

    fun updateQuery(query: String) {
        params.value = SearchParams(query, beneficiaries
            .filter { it.name.contains(query.trim(), ignoreCase = true) }
            .map { SimpleListItemData(it.id, it.realHouseholdId, it.name, it.idNumber) })
    }

    fun onBackPressed() = navigator.navigateBack()

    fun onIdCardScanButtonClicked() = navigator.navigate(R.id.showDocumentScannerScreen, android.os.Bundle())

    fun onButtonScanButtonClicked() = navigator.navigate(R.id.showHouseholdScannerScreen, android.os.Bundle())

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        viewModelScope.launch {
            val beneficiary = beneficiaryMapper.map(beneficiaries.first { it.id == beneficiaryId })
            when (val result = getCardForDistributionUseCase(beneficiary.label)) {
                is CGCardForDistribution.Result.Success -> {
                    val flowData = CGPridaTiaFlowData(beneficiary, CGCardFlowData(result.card))
                    navigator.navigate(
                        if (beneficiary.idNumber.isNullOrBlank()) CGHouseholdScannerDestinations.ShowWelbeViaScreen(flowData)
                        else CGHouseholdScannerDestinations.ShowDocumentVerificationScreen(flowData))
                }
                CGCardForDistribution.Result.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                CGCardForDistribution.Result.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}
