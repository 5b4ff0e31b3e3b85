package pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardverification

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import coroutine.launch
import pl.velvenix.design.components.input.DigitInputState
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData
import pl.velvenix.wfppit.ui.countries.sy.verification.interactors.EvriTraInteractor

/**
 * The card's verification after the photo match: the last four digits of the holder's card typed
 * against the card on record. Digits that are not the card's send the result as not matched; the
 * result is kept through the interactor and the confirmation follows.
 */
class CardVerificationLastFourViewModel(val sendDataInteractor: EvriTraInteractor) :
    ObservableViewModel<EvriTraCardLastFourState>(EvriTraCardLastFourState()) {

    lateinit var verificationFlowData: EvriTraFlowData

    fun checkLastFour(digits: String) {
        val matched = digits == verificationFlowData.cardOrDocumentNumber?.takeLast(4)
        value = value.copy(digits = digits, digitInputState = if (matched) DigitInputState.SUCCESS else DigitInputState.ERROR)
    }

    fun sendResult() {
        if (value.digitInputState == DigitInputState.ERROR) {
            verificationFlowData = verificationFlowData.copy(status = VerificationStatusType.UNSUCCESSFUL,
                reason = VerificationUnsuccessfulReason.CARD_NOT_MATCHED)
        }
        verificationFlowData = verificationFlowData.copy(lastFourDigits = value.digits)
        launch {
            sendDataInteractor.send(verificationFlowData)
            navigator.navigate(EvriTraCardLastFourCompanion.ShowNextScreen(verificationFlowData))
        }
    }
}

data class EvriTraCardLastFourState(
    override val isLoading: Boolean = false,
    val digits: String? = null,
    val digitInputState: DigitInputState = DigitInputState.INITIAL,
) : Loadable {
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}

object EvriTraCardLastFourCompanion {
    /**
     * The confirmation, with the flow data under flowData.
     */
    class ShowNextScreen(flowData: EvriTraFlowData) : NavDirections {
        override val actionId = R.id.goToConfirmationScreen
        override val arguments = bundleOf("flowData" to flowData)
    }
}
