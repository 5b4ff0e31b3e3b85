package tecollectoridmissing

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TELorraTraOperationType
import androidx.core.os.bundleOf

/**
 * The beneficiary chosen has no ID on record: another collector of the household is looked up, or
 * theirs goes on with an ID added or with witnesses.
 */
class WelbeViaViewModel : BaseViewModel() {

    private val _state = MutableStateFlow(WelbeViaViewState())
    val state: StateFlow<WelbeViaViewState> = _state

    val currentState get() = _state.value

    lateinit var flowData: TEPridaTiaFlowData

    fun setState(state: WelbeViaViewState) {
        _state.value = state
    }

    fun onLookUpCollectorClicked() {
        navigator.navigate(R.id.showHouseholdScannerScreen, android.os.Bundle())
    }

    fun onAddIdClicked() {
        navigator.navigate(R.id.showLorraTraScreen, bundleOf("flowData" to flowData, "operationType" to TELorraTraOperationType.ADD))
    }

    fun onAddWitnessClicked() {
        navigator.navigate(R.id.showDravoDorScreen, bundleOf("flowData" to flowData))
    }
}
