package documentverification

import android.os.Parcelable
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * The collector shows the ID document the household's record names; once it matches, the card is
 * checked (Madagascar), or the document's scanner reads it (the Template SIM cards).
 * flowData is the flow's data: MGPridaTiaFlowData or TESimcardsTeldaTixData.
 */
class DocumentVerificationViewModel : ObservableViewModel<DocumentVerificationState>(DocumentVerificationState()) {

    lateinit var flowData: Parcelable

    private val states = MutableStateFlow(value)

    val state: StateFlow<DocumentVerificationState> get() = states

    fun currentState() = value

    fun updateState(state: DocumentVerificationState) {
        value = state
        states.value = state
    }

    fun onDocumentVerified() {
        navigator.navigate(R.id.showCardVerificationScreen, bundleOf("madagascarPridaTiaFlowData" to flowData))
    }
}
