/*
 * Backs a screen where an operator finds a beneficiary by name and then starts card distribution
 * for them. At construction it loads every beneficiary once and stores them in the view state as
 * list rows. Typed queries go through a debounced filter that searches only that cached list, so a
 * query made before loading finishes finds nothing. Picking a row loads that beneficiary by id,
 * maps it and asks whether a card may be given. The answer leads to navigation or to a message.
 * All state changes replace the observable `value` with a copy.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.SimpleListItemData
import mapper.BeneficiaryMapper
import pl.velvenix.domain.countries.template.usecase.CanReceiveCardUseCaseImpl.CanReceiveCardResult
import pl.velvenix.domain.countries.template.usecase.CanReceiveCardUseCase
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesUseCase
import pl.velvenix.domain.countries.template.usecase.GetBeneficiaryByIdUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPeldaDorData
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

@Suppress("MaxLineLength")
class TEZINLISearchByNameViewModel(
        private val getBeneficiariesUseCase: GetBeneficiariesUseCase,
        private val getBeneficiaryByIDUseCase: GetBeneficiaryByIdUseCase,
        private val hasBeneficiaryCollectedCardUseCase: CanReceiveCardUseCase,
        private val beneficiaryMapper: BeneficiaryMapper,
        private val stringResources: StringResources,
        private val computationDispatcher: CoroutineDispatcher
) : ObservableViewModel<TEZINLISearchByNameViewState>(TEZINLISearchByNameViewState()) {

    /**
     * Declared without a value, so it must be assigned in init; a single debounce timer serves
     * every call.
     */
    val performFilteringEventDebounced: (String) -> Unit

    init {
        launchLoadingSingular {
            val beneficiaries = getBeneficiariesUseCase.execute()
            val list = beneficiaries.map {
                val beneficiaryType = when {
                    it.isMainBeneficiary -> stringResources.getString(R.string.principal)
                    else -> stringResources.getString(R.string.alternate)
                }
                // The "available" text needs both idNumber and idType to be non-blank; if either
                // is null or blank, the no-ID text is used.
                val isDocumentAvailableString = when (it.idNumber.isNullOrBlank() || it.idType.isNullOrBlank()) {
                    false -> stringResources.getString(R.string.id_available_in_the_system)
                    else -> stringResources.getString(R.string.no_id_in_the_system)
                }
                // For example, realHouseholdId "H12" with householdName "Smith" gives "H12 -
                // Smith", while an empty householdName gives just "H12".
                val suffix = with(it.householdName) {
                    if (isNotEmpty()) " - ${this}" else ""
                }
                val displayedNumberId = it.realHouseholdId + suffix
                SimpleListItemData(
                        it.id,
                        displayedNumberId,
                        it.name,
                        "$beneficiaryType - $isDocumentAvailableString".uppercase()
                )
            }
            value = value.copy(beneficiaries = list)
        }
        // Runs on viewModelScope, so a pending filter is dropped when the view model is cleared.
        performFilteringEventDebounced = debounce(
                coroutineScope = viewModelScope
        ) { query: String ->
            withContext(computationDispatcher) {
                val filteredList = when {
                    // A blank or short query clears the results: "abc" gives an empty list, while
                    // "abcd" filters.
                    query.isBlank() || query.length < 4 -> emptyList()
                    else -> {
                        // Case-insensitive substring match on each row's middleText; rows whose
                        // middleText is null never match.
                        value.beneficiaries.filter { it.middleText?.contains(query, ignoreCase = true) == true }
                    }
                }
                withContext(Dispatchers.Main) {
                    // Query and results are written together on Main, so the state never shows
                    // results belonging to another query.
                    value = value.copy(query = query).copy(filteredBeneficiaries = filteredList)
                }
            }
        }
    }

    // Returns a function that calls destinationFunction only once waitMs has passed without a newer call.
    private fun <T> debounce(
            waitMs: Long = 300L,
            coroutineScope: CoroutineScope,
            destinationFunction: suspend (T) -> Unit
    ): (T) -> Unit {
        // Captured by the returned lambda, so each debounce call has its own timer, which lives as
        // long as that lambda.
        var debounceJob: Job? = null
        return { param: T ->
            debounceJob?.cancel()
            // With calls at 0 ms and 200 ms, the first job is cancelled while it waits, and only
            // the second reaches destinationFunction, at 500 ms.
            debounceJob = coroutineScope.launch {
                delay(waitMs)
                destinationFunction(param)
            }
        }
    }

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        launchLoadingSingular {
            // The !! throws if no beneficiary has this id.
            val beneficiary = getBeneficiaryByIDUseCase.execute(beneficiaryId)!!
            val tezinliPeldaDorData = beneficiaryMapper.map(beneficiary)
            checkDistributionAvailabilityForBeneficiary(tezinliPeldaDorData)
        }
    }

    private suspend fun checkDistributionAvailabilityForBeneficiary(data: TEZINLIPeldaDorData) {
        // The card the beneficiary already has, if any, decides.
        when (hasBeneficiaryCollectedCardUseCase.checkCanReceiveCard(data.distributedItemId)) {
            CanReceiveCardResult.BeneficiaryCanReceiveCard -> {
                val flowData = TEZINLIPridaTiaFlowData(data)
                // A non-blank document number leads to document verification, and a null, empty or
                // whitespace-only one leads to the other screen.
                if (data.documentNumber != null && data.documentNumber.isNotBlank()) {
                    navigator.navigate(TEZINLISearchByNameDestinations.ShowDocumentVerificationScreen(flowData))
                } else {
                    navigator.navigate(TEZINLISearchByNameDestinations.ShowWelbeViaScreen(flowData))
                }
            }
            is CanReceiveCardResult.BeneficiaryIdProvided -> {
                // This branch only shows the message and does not navigate.
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }
        }
    }
}
