package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.simcards.ScreenContentLambda
import app.ui.distribution.CardVerificationSuccessContent
import composeutils.Lowered
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.interactors.CGDistributePinInteractor
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * What the screen shows of the PIN that matched: the collector, their household, the PIN's box and
 * number (its row), and whether the leave question shows.
 */
data class CGPinMatchedState(
    override val isLoading: Boolean = false,
    val personLabel: String = "",
    val subtitle: String = "",
    val boxLabel: String? = null,
    val pinNumber: String = "",
    val items: List<CGPinMatchedItem> = emptyList(),
    val showLeaveDialog: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

/** A row of the PIN matched's list (what the lowered content reads of it). */
data class CGPinMatchedItem(val label: String?, val value: String, val details: String?)

/**
 * The PIN scanned is the household's: distribute hands it to the collector (kept, counted and sent)
 * and goes on to the confirmation.
 */
class PinMatchedViewModel(
    private val distributePinInteractor: CGDistributePinInteractor,
    val stringResources: StringResources,
    val documentHelper: DocumentHelper,
) : ObservableViewModel<CGPinMatchedState>(CGPinMatchedState()) {

    lateinit var flowData: CGPinsTeldaTixData

    fun distribute() {
        viewModelScope.launch {
            value = value.copy(isLoading = true)
            try {
                distributePinInteractor(flowData)
                navigator.navigate(object : NavDirections {
                    override val actionId = R.id.showConfirmationScreen
                    override val arguments get() = Bundle().apply { putParcelable("cgPinsTeldaTixData", flowData) }
                })
            } finally {
                value = value.copy(isLoading = false)
            }
        }
    }
}

/**
 * The Republic of Congo's PIN matched: the collector and the PIN, then cancel or distribute.
 */
class CGPinMatchedScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<PinMatchedViewModel>

    lateinit var viewModel: PinMatchedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), PinMatchedViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        val flowData = requireArguments().getParcelable<CGPinsTeldaTixData>("cgPinsTeldaTixData")!!
        viewModel.flowData = flowData
        val beneficiary = flowData.selectedBeneficiary
        viewModel.value = viewModel.value.copy(
            personLabel = beneficiary.fullName,
            subtitle = "${beneficiary.householdId} - ${beneficiary.householdName}",
            boxLabel = flowData.pinToDistribution.boxNumber,
            pinNumber = flowData.pinToDistribution.barcode,
            items = listOf(CGPinMatchedItem(getString(R.string.pin), flowData.pinToDistribution.barcode, null)),
        )
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                Content(state)
            }
        }
    }

    @Composable
    fun Content(state: CGPinMatchedState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            // The title bar (simcards' ScreenContentLambda's case 25): back goes back.
            topBar = Lowered.composable(ScreenContentLambda(this, 25, state) as (Composer, Int) -> Unit),
            // This screen's case of the lowered CardVerificationSuccessContent, over the state as it
            // changes (the leave question).
            content = Lowered.composable(CardVerificationSuccessContent(screen = state, screen2 = this@CGPinMatchedScreen)),
        )
    }
}
