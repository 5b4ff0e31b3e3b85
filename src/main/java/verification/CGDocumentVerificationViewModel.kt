/*
 * Holds a document check screen's view model, its view state and its navigation arguments.
 * fromBundle reads the arguments from the cgPridaTiaFlowData key. flowData must be set before
 * onScanDocumentClicked, which passes it on to the document scanner under the same key.
 */
package verification

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

/**
 * The Republic of Congo's ID check: the beneficiary whose ID document is to be scanned, then the
 * document scanner.
 */
class CGDocumentVerificationViewModel : BaseViewModel() {

    lateinit var flowData: CGPridaTiaFlowData

    private val state = MutableStateFlow(CGDocumentVerificationViewState())
    val viewState: StateFlow<CGDocumentVerificationViewState> = state

    /**
     * Applies update to the current state and publishes the result; an update returning an equal
     * state emits nothing, since StateFlow skips equal values.
     */
    fun updateState(update: CGDocumentVerificationViewState.() -> CGDocumentVerificationViewState) {
        state.value = state.value.update()
    }

    fun onScanDocumentClicked() {
        navigator.navigate(R.id.showDocumentScannerScreen, Bundle().apply { putParcelable("cgPridaTiaFlowData", flowData) })
    }
}

data class CGDocumentVerificationViewState(
    val isLoading: Boolean = false,
    val beneficiaryId: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
)

/**
 * The flow data the screen is opened with (cgPridaTiaFlowData).
 */
data class CGDocumentVerificationArgs(val flowData: CGPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CGDocumentVerificationArgs {
            // The class loader is set before reading so the parcelable can be unmarshalled;
            // requireNotNull throws IllegalArgumentException when the key is missing.
            bundle.classLoader = CGPridaTiaFlowData::class.java.classLoader
            @Suppress("DEPRECATION")
            return CGDocumentVerificationArgs(requireNotNull(bundle.getParcelable("cgPridaTiaFlowData")) {
                "Required argument \"cgPridaTiaFlowData\" is missing"
            })
        }
    }
}
