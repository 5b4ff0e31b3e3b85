/*
 * Pieces of MR's household member choice. The args require the collector flow data under
 * "pridaTiaCollectorFlowData" and throw if it is missing. The view model keeps ScreenState in a
 * StateFlow and routes each pick through the transitions poster, which turns the transition into a
 * navigator call carrying the flow data under "mrPridaTiaFlowData". The mapper turns a card item
 * into the MRCardFlowData that goes inside that flow data.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.householdbeneficiaryselection

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import components.BeneficiaryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.domain.countries.mr.usecase.MRGetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRCardFlowData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources
import ui.Item

/**
 * MR's household beneficiary choice: the household whose members are listed.
 */
data class MRHouseholdBeneficiarySelectionArgs(val pridaTiaCollectorFlowData: MRPridaTiaCollectorFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MRHouseholdBeneficiarySelectionArgs(
            BundleCompat.getParcelable(bundle, "pridaTiaCollectorFlowData", MRPridaTiaCollectorFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"pridaTiaCollectorFlowData\" is missing"))
    }
}

/**
 * Starts loading with an empty household id and no members until updateState replaces it.
 */
data class ScreenState(
    val isLoading: Boolean = true,
    val householdId: String = "",
    val beneficiaries: List<BeneficiaryItem> = emptyList(),
)

/**
 * Where the member picked goes with their card: with an ID to the check of their document, without
 * one to the collector without an ID.
 */
sealed class MRHouseholdBeneficiarySelectionTransitions(val flowData: MRPridaTiaFlowData) {
    class BeneficiaryWithId(flowData: MRPridaTiaFlowData) : MRHouseholdBeneficiarySelectionTransitions(flowData)
    class BeneficiaryWithoutId(flowData: MRPridaTiaFlowData) : MRHouseholdBeneficiarySelectionTransitions(flowData)
}

/**
 * Holds the view model only to reach its navigator when post is called.
 */
class MRHouseholdBeneficiarySelectionTransitionsPoster(private val viewModel: BaseViewModel) {
    /**
     * The `when` covers both subclasses of the sealed class, so adding one forces a destination to
     * be chosen here; both destinations get the bundle under the same key.
     */
    fun post(transition: MRHouseholdBeneficiarySelectionTransitions) = viewModel.navigator.navigate(
        when (transition) {
            is MRHouseholdBeneficiarySelectionTransitions.BeneficiaryWithId -> R.id.mrDocumentVerificationScreen
            is MRHouseholdBeneficiarySelectionTransitions.BeneficiaryWithoutId -> R.id.mrWelbeViaScreen
        },
        bundleOf("mrPridaTiaFlowData" to transition.flowData))
}

/**
 * MR's card as the flow carries it.
 */
class MRCardFlowDataMapper {
    /**
     * Copies six fields positionally, so their order must match MRCardFlowData's constructor.
     */
    fun map(item: Item) = MRCardFlowData(item.id, item.barcode, item.scopecardNumber, item.boxNumber, item.householdId, item.lastActionDate)
    /**
     * Gives exactly the same result as map.
     */
    fun mapTo(item: Item) = map(item)
}

class MRHouseholdBeneficiarySelectionViewModel(
    val stringResources: StringResources,
    val getCardForDistributionUseCase: MRGetCardForDistributionUseCase,
    val messages: MessageDisplayer,
) : BaseViewModel() {
    val flowDataMapper = MRCardFlowDataMapper()
    /**
     * Passing `this` while the view model is still being built is fine here because the poster
     * only reads navigator when post runs.
     */
    val transitions = MRHouseholdBeneficiarySelectionTransitionsPoster(this)
    lateinit var pridaTiaCollectorFlowData: MRPridaTiaCollectorFlowData
    private val state = MutableStateFlow(ScreenState())
    val viewState: StateFlow<ScreenState> = state
    /**
     * A snapshot of the state at the moment of reading; it does not follow later updates.
     */
    val currentState get() = state.value

    fun updateState(viewState: ScreenState) {
        state.value = viewState
    }
}
