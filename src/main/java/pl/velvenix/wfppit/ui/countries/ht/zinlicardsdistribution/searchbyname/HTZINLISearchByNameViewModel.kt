/*
 * Loads every beneficiary once into state as display items, then filters them by name as the user
 * types. Typing is debounced, so only the last query within half a second is filtered on the
 * computation dispatcher before state is set on Main. Picking a beneficiary, either directly or by
 * id through performPendingBeneficiaryValidation, checks whether a card was already collected. If
 * it was not, the view model navigates by one of two routes depending on unique id presence;
 * otherwise it shows a message. Filtering reads state.beneficiaries, so a query run before loading
 * finishes yields an empty result.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.searchbyname

import androidx.lifecycle.viewModelScope
import beneficiarylist.BeneficiaryItem
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mappers.BeneficiaryFlowDataMapper
import pl.velvenix.domain.countries.ht.usecase.CardDistributionStatus
import pl.velvenix.domain.countries.ht.usecase.GetBeneficiariesUseCase
import pl.velvenix.domain.countries.ht.usecase.GetBeneficiaryByIdUseCase
import pl.velvenix.domain.countries.ht.usecase.HasBeneficiaryCollectedCardUseCase
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIViewModel
import coroutines.launchInViewModelScope as launchInViewModel
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPeldaDorData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

class HTZINLISearchByNameViewModel(private val getBeneficiariesUseCase: GetBeneficiariesUseCase,
                                   private val getBeneficiaryByIDUseCase: GetBeneficiaryByIdUseCase,
                                   private val hasBeneficiaryCollectedCardUseCase: HasBeneficiaryCollectedCardUseCase,
                                   private val beneficiaryMapper: BeneficiaryFlowDataMapper,
                                   private val stringResources: StringResources,
                                   private val computationDispatcher: CoroutineDispatcher) : HTZINLIViewModel<SearchByNameState>(
    SearchByNameState()
) {
    /**
     * Assigned in init after the loading coroutine is launched; searchBeneficiary only forwards to
     * it.
     */
    val performFilteringEventDebounced: (String) -> Unit

    init {
        launchInViewModel {
            val beneficiaries = getBeneficiariesUseCase.execute().map { beneficiary ->
                val type = if (beneficiary.isPrincipal) {
                    stringResources.getString(R.string.principal)
                } else stringResources.getString(R.string.alternate)
                // Both id type and id number must be non-blank; either one alone counts as no id.
                val isUniqueIdAvailable = !beneficiary.idType.isNullOrBlank() &&
                        !beneficiary.idNumber.isNullOrBlank()

                val uniqueIdAvailableInTheSystemLabel =
                    if (isUniqueIdAvailable) {
                        stringResources.getString(R.string.id_available_in_the_system)
                    } else {
                        stringResources.getString(R.string.no_id_in_the_system)
                    }

                val subLabel = beneficiary.subLabel
                // The label gets " - subLabel" only when subLabel is non-empty, e.g. label "L1"
                // with subLabel "S" gives "L1 - S", and with an empty subLabel just "L1". The
                // description joins the type and id labels and is uppercased with Locale.ROOT so
                // the result does not vary with device locale.
                BeneficiaryItem(
                    beneficiary.id,
                    "${beneficiary.label}${if (subLabel.length > 0) " - $subLabel" else ""}",
                    beneficiary.name,
                    "$type - $uniqueIdAvailableInTheSystemLabel".uppercase(
                        Locale.ROOT
                    )
                )
            }

            // Replaces only the beneficiaries list; the query and filtered results keep their
            // current values.
            setState(state.copy(beneficiaries = beneficiaries))
        }

        performFilteringEventDebounced = debounce(
            coroutineScope = viewModelScope
        ) { query: String ->
            withContext(computationDispatcher) {
                // Filtering starts from the fourth character of a non-blank query
                val filteredBeneficiaries = if (query.isBlank() || query.length < 4) {
                    emptyList()
                } else {
                    // Case-insensitive substring match on name, e.g. query "mari" matches "Maria";
                    // items with a null name never match.
                    state.beneficiaries.filter { it.name?.contains(query, true) == true }
                }
                // The filtering above runs off the main thread, so the state is written back on
                // Main.
                withContext(Dispatchers.Main) {
                    // Query and filtered list are set in one state update, so they always describe
                    // the same search.
                    setState(
                        state.copy(query = query)
                            .copy(filteredBeneficiaries = filteredBeneficiaries)
                    )
                }
            }
        }

    }

    suspend fun checkDistributionAvailabilityForBeneficiary(beneficiary: HTZINLIPeldaDorData) {
        // NotCollected is matched by equality, while AlreadyCollected is matched with is as a
        // type.
        when (hasBeneficiaryCollectedCardUseCase.execute(beneficiary.beneficiaryId)) {
            CardDistributionStatus.Result.NotCollected -> {
                val flowData = HTZINLIPridaTiaFlowData(beneficiary)
                // A null or blank uniqueId takes the withoutUniqueId route.
                if (!beneficiary.uniqueId.isNullOrBlank()) {
                    navigator.navigate(HTZINLISearchByNameFragmentDirections.withUniqueId(flowData))
                } else {
                    navigator.navigate(HTZINLISearchByNameFragmentDirections.withoutUniqueId(flowData))
                }
            }

            is CardDistributionStatus.Result.AlreadyCollected -> {
                messageDisplayer.showMessage(R.string.payment_instrument_already_distributed)
            }
        }
    }

    fun searchBeneficiary(query: String) = performFilteringEventDebounced(query)

    fun performPendingBeneficiaryValidation(beneficiaryId: String) {
        launchInViewModel {
            // The !! throws inside the launched coroutine when no beneficiary exists for the id.
            val beneficiary = getBeneficiaryByIDUseCase.execute(beneficiaryId)!!.let(beneficiaryMapper::map)
            checkDistributionAvailabilityForBeneficiary(beneficiary)
        }
    }


    // Each call cancels the pending one, so only the last call within waitMs reaches destinationFunction
    private fun <T> debounce(
        waitMs: Long = 500L,
        coroutineScope: CoroutineScope,
        destinationFunction: suspend (T) -> Unit
    ): (T) -> Unit {
        // Captured by the returned lambda, so each debounced function keeps its own pending job.
        var waitJob: Job? = null
        return { param: T ->
            waitJob?.cancel()
            // Launched in the given scope, so a pending call is dropped when that scope is
            // cancelled.
            waitJob = coroutineScope.launch {
                delay(waitMs)
                destinationFunction(param)
            }
        }
    }
}
