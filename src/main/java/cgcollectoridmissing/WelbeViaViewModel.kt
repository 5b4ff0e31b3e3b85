/*
 * Holds the display state of the screen for a beneficiary without an ID, its two exits, and the
 * navigation arguments that carry the flow data. State sits in one MutableStateFlow that observers
 * read through state and setState replaces whole; flowData is lateinit and must be assigned before
 * it is read.
 */
package cgcollectoridmissing

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

/**
 * The Republic of Congo's beneficiary without an ID: shown, then back to the search or out of the
 * flow (a card is not handed out without an ID).
 */
class WelbeViaViewModel : BaseViewModel() {

    lateinit var flowData: CGPridaTiaFlowData

    private val viewState = MutableStateFlow(WelbeViaState())
    val state: StateFlow<WelbeViaState> = viewState

    fun currentState() = viewState.value

    fun setState(state: WelbeViaState) {
        viewState.value = state
    }

    fun onBackClicked() = navigator.navigateBack()

    /**
     * Pops to the home screen without removing it, dropping the screens above it.
     */
    fun onExitFlowClicked() = navigator.popBackStack(R.id.homeScreen, false)
}

data class WelbeViaState(
    val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
)

data class WelbeViaScreenArgs(val cgPridaTiaFlowData: CGPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelbeViaScreenArgs {
            // Lets the Parcelable be rebuilt; requireNotNull then throws IllegalArgumentException
            // when the key is absent.
            bundle.classLoader = CGPridaTiaFlowData::class.java.classLoader
            @Suppress("DEPRECATION")
            return WelbeViaScreenArgs(requireNotNull(bundle.getParcelable("cgPridaTiaFlowData")) {
                "Required argument \"cgPridaTiaFlowData\" is missing"
            })
        }
    }
}
