package pl.velvenix.wfppit.ui.countries.ne.verification.nocard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.ne.verification.interactor.SendVerificationResultInteractor

/**
 * A scope card scanned that the site does not know: its number shown, the unsuccessful result sent.
 */
class NEVerificationNoCardViewModel(
    val interactor: SendVerificationResultInteractor,
) : ObservableViewModel<NEVerificationNoCardViewState>(NEVerificationNoCardViewState()) {

    lateinit var verificationFlowData: NEVerificationFlowData

    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)
}
