/*
 * Screen model for choosing among beneficiaries who share a personal ID. The args read the
 * collector flow data from the bundle under "pridaTiaCollectorFlowData" and throw at once if it is
 * absent. The view model holds the screen state in a StateFlow that updateState replaces, and
 * turns each NavDirections sent into its channel into a navigator call. The directions object
 * builds the step to the document check, carrying the chosen flow data under "mrPridaTiaFlowData".
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.duplicateidselection

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import components.BeneficiaryItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.velvenix.domain.countries.mr.usecase.MRGetCardForDistributionUseCaseImpl
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.householdbeneficiaryselection.MRCardFlowDataMapper

/**
 * MR's duplicate-ID choice: the personal ID typed and the beneficiaries that share it.
 */
data class MRDuplicateIdSelectionArgs(val data: MRPridaTiaCollectorFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MRDuplicateIdSelectionArgs(
            BundleCompat.getParcelable(bundle, "pridaTiaCollectorFlowData", MRPridaTiaCollectorFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"pridaTiaCollectorFlowData\" is missing"))
    }
}

/**
 * isLoading starts true, so the screen shows loading until updateState supplies a state.
 */
data class MRDuplicateIdSelectionState(
    val isLoading: Boolean = true,
    val personalId: String = "",
    val beneficiaries: List<BeneficiaryItem> = emptyList(),
)

/**
 * Where the beneficiary picked goes with their household's card: the check of their ID document.
 */
object MRDuplicateIdSelectionScreenDirections {
    /**
     * A new anonymous NavDirections is built on every call; the destination reads the flow data
     * under the same key the other MR screens use.
     */
    fun actionToPridaTia(flowData: MRPridaTiaFlowData): NavDirections = object : NavDirections {
        override val actionId = R.id.mrDocumentVerificationScreen
        override val arguments = bundleOf("mrPridaTiaFlowData" to flowData)
    }
}

/**
 * The beneficiaries sharing a personal ID; the one picked goes on with their household's card.
 */
class MRDuplicateIdSelectionViewModel(
    val getCardForDistributionUseCase: MRGetCardForDistributionUseCaseImpl,
    val messageHandler: MessageDisplayer,
) : BaseViewModel() {
    val cardMapper = MRCardFlowDataMapper()
    lateinit var pridaTiaCollectorFlowData: MRPridaTiaCollectorFlowData
    /**
     * A rendezvous channel: a send suspends until the loop started in init takes the directions.
     */
    val eventChannel = Channel<NavDirections>()
    private val mutableState = MutableStateFlow(MRDuplicateIdSelectionState())
    val stateFlow: StateFlow<MRDuplicateIdSelectionState> = mutableState
    val state get() = mutableState.value

    /**
     * The loop lives as long as viewModelScope, so directions are only turned into navigation
     * until the view model is cleared.
     */
    init {
        viewModelScope.launch {
            for (directions in eventChannel) navigator.navigate(directions)
        }
    }

    /**
     * Replaces the whole state; StateFlow emits nothing when the new value equals the current one.
     */
    fun updateState(state: MRDuplicateIdSelectionState) {
        mutableState.value = state
    }
}
