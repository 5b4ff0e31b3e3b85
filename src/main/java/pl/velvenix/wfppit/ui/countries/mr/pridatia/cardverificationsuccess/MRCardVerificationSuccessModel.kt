/*
 * Backs the MR screen shown after a card is verified. Its state drives the Compose UI.
 * Distribution results travel through eventChannel to a loop started in init, which navigates to
 * the confirmation screen with the event's flow data. cancel() navigates back, and
 * cardTeldaTixData must be set before anything reads it.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.cardverificationsuccess

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mr.pridatia.interactors.MRPridaTiaInteractor

/**
 * MR's card verified: the flow data of the collector and their card.
 */
data class MRCardVerificationSuccessNavArgs(val pridaTiaFlowData: MRPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MRCardVerificationSuccessNavArgs(
            BundleCompat.getParcelable(bundle, "mrPridaTiaFlowData", MRPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"mrPridaTiaFlowData\" is missing"))
    }
}

/**
 * isLoading starts true, so the screen shows loading until updateState supplies data.
 */
data class CardVerificationSuccessState(
    val isLoading: Boolean = true,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String = "",
)

sealed class CardVerificationSuccessEvent {
    data class Distributed(val flowData: MRPridaTiaFlowData) : CardVerificationSuccessEvent()
}

/**
 * The collector and their card, verified: Confirm hands the card out and goes on to the
 * confirmation; close goes back.
 */
class MRCardVerificationSuccessViewModel(val pridaTiaInteractor: MRPridaTiaInteractor) : BaseViewModel() {
    lateinit var cardTeldaTixData: MRPridaTiaFlowData
    var state by mutableStateOf(CardVerificationSuccessState())
        private set
    /**
     * An unbuffered Channel: each send suspends until the init loop takes the event, so events are
     * handled one at a time and in order.
     */
    val eventChannel = Channel<CardVerificationSuccessEvent>()

    init {
        viewModelScope.launch {
            // The loop lasts as long as viewModelScope and ends when the model is cleared; only
            // Distributed events lead to navigation.
            for (event in eventChannel) {
                if (event is CardVerificationSuccessEvent.Distributed) {
                    navigator.navigate(R.id.showMRConfirmationScreen, bundleOf("mrPridaTiaFlowData" to event.flowData))
                }
            }
        }
    }

    fun updateState(state: CardVerificationSuccessState) {
        this.state = state
    }

    fun cancel() {
        navigator.navigateBack()
    }
}
