/*
 * Name search over the beneficiaries stored on the device, and the hand-off from a tapped result.
 * perform loads every beneficiary, maps each to MRPeldaDorData and keeps those whose name or
 * "household id - household name" contains the phrase ignoring case, then publishes at most
 * MAX_RESULTS of them with an overflow flag in the StateFlow. performPendingBeneficiaryValidation
 * looks the beneficiary up again by id, asks the use case for their household's card, and either
 * navigates with new flow data or shows why no card can be given. Small Compose wrappers for the
 * title, the content column and the help dialog close the file.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.searchbyname

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.distribution.model2.BeneficiaryWithCards
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.domain.countries.mr.usecase.MRGetCardForDistributionUseCaseImpl
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRHouseholdMembershipFlowData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPeldaDorData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.householdbeneficiaryselection.MRCardFlowDataMapper
import pl.velvenix.wfppit.utils.StringResources

/** The name typed, searched for when the keyboard's search is pressed. */
data class PerformSearch(val phrase: String)

/**
 * minimumSearchPhaseLength is only carried in the state; perform does not check it, and an empty
 * phrase matches every beneficiary, since every string contains "".
 */
data class MRSearchByNameState(
    val searchedPhrase: String = "",
    val minimumSearchPhaseLength: Int = 3,
    val searchResult: MRSearchByNameViewModel.SearchResult = MRSearchByNameViewModel.SearchResult.NoResult,
)

/**
 * MR's search by name over the beneficiaries on the device (name or household); the one tapped goes
 * on with their household's card: with an ID to the check of their document, without one to the
 * collector without an ID.
 */
class MRSearchByNameViewModel(
    private val beneficiaryDao: BeneficiaryDao,
    private val getCardForDistributionUseCase: MRGetCardForDistributionUseCaseImpl,
    private val stringResources: StringResources,
) : BaseViewModel() {

    /**
     * address holds the "real household id - household name" text and typeName the role label.
     */
    data class FoundBeneficiary(val id: String, val name: String, val address: String, val typeName: String)

    sealed class SearchResult {
        object NoResult : SearchResult()
        /**
         * matchingBeneficiaries holds at most MAX_RESULTS items in the DAO's order; hasOverflow
         * says more matched than are listed.
         */
        data class ResultProvided(val matchingBeneficiaries: List<FoundBeneficiary>, val hasOverflow: Boolean) : SearchResult()
    }

    private val params = MutableStateFlow(MRSearchByNameState())
    val viewModelParams: StateFlow<MRSearchByNameState> = params
    private val cardMapper = MRCardFlowDataMapper()

    /**
     * Each call launches its own coroutine, so when two searches overlap the one that finishes
     * last sets the state. With 120 matches the list keeps the first 50 and hasOverflow is true;
     * with exactly 50 it keeps all and hasOverflow is false.
     */
    fun perform(action: PerformSearch) {
        viewModelScope.launch {
            // The filter runs in memory over the whole table, so its cost grows with every
            // beneficiary stored.
            val found = beneficiaryDao.getAllBeneficiaries().map(::toPeldaDor)
                .filter { it.name.contains(action.phrase, true) || address(it).contains(action.phrase, true) }
            params.value = params.value.copy(searchedPhrase = action.phrase, searchResult = SearchResult.ResultProvided(
                found.take(MAX_RESULTS).map { FoundBeneficiary(it.id, it.name, address(it), it.beneficiaryRole) },
                found.size > MAX_RESULTS))
        }
    }

    /**
     * If no beneficiary has this id the coroutine returns without navigating or showing a message.
     */
    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        viewModelScope.launch {
            val beneficiary = beneficiaryDao.getAllBeneficiaries().firstOrNull { it.beneficiary.id == beneficiaryId }
                ?.let(::toPeldaDor) ?: return@launch
            // On success a null or blank ID number goes to the collector without an ID, any other
            // to the document check; both get the flow data under "mrPridaTiaFlowData".
            when (val result = getCardForDistributionUseCase.getCard(beneficiary.householdId)) {
                is MRGetCardForDistributionUseCaseImpl.Result.Success -> navigator.navigate(
                    if (beneficiary.idNumber.isNullOrBlank()) R.id.mrWelbeViaScreen else R.id.mrDocumentVerificationScreen,
                    bundleOf("mrPridaTiaFlowData" to MRPridaTiaFlowData(selectedBeneficiary = beneficiary, cardToDistribution = cardMapper.map(result.card))))
                // The card exists but has already been handed out, so the user is told and stays
                // here.
                MRGetCardForDistributionUseCaseImpl.Result.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                // No card was found for the household, so the user is told and stays here.
                MRGetCardForDistributionUseCaseImpl.Result.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }

    /**
     * With realHouseholdId "H7" and householdName "Ali" this gives "H7 - Ali"; an empty name gives
     * "H7 - ".
     */
    private fun address(beneficiary: MRPeldaDorData) = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}"

    /**
     * A null first name drops out of the full name: firstName null and lastName "Diop" gives
     * "Diop" after trim. The role label comes from isMainBeneficiary, and realHouseholdId falls
     * back to householdId both here and for each card's membership.
     */
    private fun toPeldaDor(found: BeneficiaryWithCards) = with(found.beneficiary) {
        MRPeldaDorData(id, "${firstName.orEmpty()} $lastName".trim(), householdId, householdName.orEmpty(), realHouseholdId ?: householdId,
            stringResources.getString(if (isMainBeneficiary) R.string.principal else R.string.alternate), idNumber, idType,
            found.beneficiaryCards.map { MRHouseholdMembershipFlowData(it.householdId, it.householdName.orEmpty(), it.realHouseholdId ?: it.householdId) },
            null, firstName.orEmpty(), lastName)
    }

    companion object {
        /**
         * The cap on listed results; perform compares the full match count against it to set
         * hasOverflow.
         */
        const val MAX_RESULTS = 50
    }
}

@Composable
fun TitleBarTitle(text: String) {
    Text(text)
}

@Composable
fun ScreenContent(contentPadding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    // The scaffold's padding is applied first and the 16dp side margin inside it, so content
    // clears the bars and also keeps off the edges.
    Column(Modifier.fillMaxSize().padding(contentPadding).padding(horizontal = 16.dp), content = content)
}

/** The search's help: what it does and how to use it; OK closes it. */
@Composable
fun InstructionsDialog(mainInstructions: String, instructions: List<String>, onDismissRequest: () -> Unit) {
    // Tapping outside and pressing OK both call onDismissRequest; the dialog closes only when the
    // caller stops composing it.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(android.R.string.ok)) } },
        text = { Column { Text(mainInstructions); instructions.forEach { Text(it, Modifier.padding(top = 8.dp)) } } },
    )
}
