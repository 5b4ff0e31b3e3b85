package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData

/**
 * The ID read, and the site's beneficiaries who hold it, as rows (the beneficiary's id in topText).
 */
data class TESimcardsDuplicateIdSelectionState(
    override val isLoading: Boolean = false,
    val personalId: String = "",
    val beneficiaries: List<SimpleListItemData> = emptyList(),
) : Loadable {
    override fun withLoading(isLoading: Boolean): TESimcardsDuplicateIdSelectionState = copy(isLoading = isLoading)
}

/**
 * The one picked among those who share the ID read goes on, as the collector, to the card's check.
 */
class TESimcardsDuplicateIdSelectionViewModel :
    ObservableViewModel<TESimcardsDuplicateIdSelectionState>(TESimcardsDuplicateIdSelectionState()) {

    lateinit var pridaTiaCollectorFlowData: TESimcardsDistributionCollectorFlowData

    private val screenState = mutableStateOf(value)

    val state: State<TESimcardsDuplicateIdSelectionState> get() = screenState

    fun currentState() = value

    fun updateState(state: TESimcardsDuplicateIdSelectionState) {
        value = state
        screenState.value = state
    }

    fun onBeneficiarySelection(beneficiaryId: String?) {
        val collector = pridaTiaCollectorFlowData.multipleBeneficiaries.first { it.id == beneficiaryId }
        navigator.navigate(ShowCardVerificationScreenDirections.ShowCardVerificationScreen(TESimcardsTeldaTixData(collector)))
    }
}

/**
 * The screen's title bar; a back arrow only when one is given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseTopAppBar(text: String, backArrow: (@Composable () -> Unit)?) {
    TopAppBar(title = { Text(text) }, navigationIcon = backArrow ?: {})
}
