package pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.ui.SimpleListItemData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.ss.SsRepository
import pl.velvenix.domain.countries.ss.usecase.IndividualValidation
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSHouseholdMembershipFlowData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPeldaDorData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSCardMapper

/**
 * South Sudan's search by name (written from its screen): the beneficiaries on the device whose name
 * holds the text typed; the one tapped is checked as the beneficiary choice checks its pick, and goes
 * on with their household's waiting card to the card success screen, or without an ID number to the
 * collector ID form.
 */
open class SSSearchByNameViewModel(
    private val repository: SsRepository,
    private val cardMapper: SSCardMapper,
) : BaseViewModel() {

    private val results = MutableStateFlow<List<SimpleListItemData>>(emptyList())
    val searchedListResult: StateFlow<List<SimpleListItemData>> = results

    private var searched: Pair<Boolean, String>? = null

    private var searchJob: Job? = null

    /**
     * Lists the matches of the query; with isLiveMaterial a blank query lists every beneficiary on the
     * device, without it only a typed one lists any. A query already searched is not searched again.
     */
    fun iterate(isLiveMaterial: Boolean, query: String) {
        if (searched == (isLiveMaterial to query)) return
        searched = isLiveMaterial to query
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            results.value = if (!isLiveMaterial && query.isBlank()) emptyList() else repository.getAllBeneficiaries()
                .filter { listOfNotNull(it.firstName, it.lastName).joinToString(" ").contains(query.trim(), ignoreCase = true) }
                .map { SimpleListItemData(it.id, it.householdName, listOfNotNull(it.firstName, it.lastName).joinToString(" "), it.idNumber) }
        }
    }

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        viewModelScope.launch {
            when (val result = repository.performIndividualValidation(beneficiaryId)) {
                is IndividualValidation.Result.Found -> {
                    val beneficiary = repository.getAllBeneficiaries().first { it.id == beneficiaryId }
                    val membership = SSHouseholdMembershipFlowData(beneficiary.householdId, beneficiary.householdName.orEmpty(),
                        beneficiary.realHouseholdId.orEmpty())
                    val flowData = SSPridaTiaFlowData(
                        SSPeldaDorData(beneficiary.id, listOfNotNull(beneficiary.firstName, beneficiary.lastName).joinToString(" "),
                            beneficiary.householdId, beneficiary.householdName.orEmpty(), beneficiary.realHouseholdId.orEmpty(),
                            if (beneficiary.isMainBeneficiary) "MAIN" else "MEMBER", beneficiary.idNumber, beneficiary.idType,
                            listOf(membership), null),
                        cardMapper.getCardFlowData(result.data))
                    if (beneficiary.idNumber.isNullOrBlank()) {
                        navigator.navigate(R.id.actionSSSearchByNameScreenToSSBeneficiaryEntryScreen,
                            bundleOf("operationType" to SSLorraTraOperationType.ADD, "ssPridaTiaFlowData" to flowData))
                    } else {
                        navigator.navigate(R.id.actionSSSearchByNameScreenToSSCardVerificationSuccessScreen,
                            Bundle().apply { putParcelable("ssPridaTiaFlowData", flowData) })
                    }
                }
                is IndividualValidation.Result.NotFound -> messageDisplayer.showStringRes(R.string.ss_error_individual_not_found)
                is IndividualValidation.Result.ManyFound -> messageDisplayer.showStringRes(R.string.ss_error_many_individuals_found)
            }
        }
    }
}

/** The search's start, as the screen hands it to its content: the query, how it lists, the field's label. */
data class BackPressCallback(val searchText: String, val isLiveMaterial: Boolean, val accessibilityLabel: String)

/** The search starts blank and lists every beneficiary on the device until a name is typed. */
val SSSearchByNameScreen.onBackPressed: BackPressCallback
    get() = BackPressCallback("", true, getString(R.string.search_by_name))

val SimpleListItemData.beneficiaryId: String get() = id
