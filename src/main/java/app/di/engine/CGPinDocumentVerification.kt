package app.di.engine

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

/**
 * The PIN distribution's beneficiary whose ID document is to be checked, under the key the flow's
 * directions put it.
 */
data class CGPinDocumentVerificationArgs(val args: CGPinsTeldaTixData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CGPinDocumentVerificationArgs {
            bundle.classLoader = CGPinDocumentVerificationArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return CGPinDocumentVerificationArgs(requireNotNull(bundle.getParcelable("cgPinsTeldaTixData")) {
                "Required argument \"cgPinsTeldaTixData\" is missing"
            })
        }
    }
}

data class CGPinDocumentVerificationViewState(
    val isLoading: Boolean = false,
    val title: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val flowFinished: Boolean = false,
)

/**
 * Shows the beneficiary chosen; scanning their ID document goes on to the document scanner, which
 * checks it against them.
 */
class CGPinDocumentVerificationViewModel : BaseViewModel() {
    private val mutableState = MutableStateFlow(CGPinDocumentVerificationViewState())
    val state: StateFlow<CGPinDocumentVerificationViewState> = mutableState
    val currentState get() = mutableState.value

    var flowData: CGPinsTeldaTixData? = null

    fun setState(state: CGPinDocumentVerificationViewState) {
        mutableState.value = state
    }

    fun onScanDocumentClicked() =
        navigator.navigate(R.id.showDocumentScannerScreen, Bundle().apply { putParcelable("cgPinsTeldaTixData", flowData) })
}
