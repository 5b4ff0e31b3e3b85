package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.components.CutieTopAppBar
import buttons.ProceedButton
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
 * number.
 */
data class CGPinMatchedState(
    override val isLoading: Boolean = false,
    val personLabel: String = "",
    val subtitle: String = "",
    val boxLabel: String? = null,
    val pinNumber: String = "",
    val isPinMatched: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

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
            isPinMatched = true,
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
            topBar = {
                CutieTopAppBar(title = stringResource(R.string.selected_collector), showBackButton = true,
                    onBackPress = { viewModel.navigator.navigateBack() })
            },
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                ListItem(topText = stringResource(R.string.collector), text = DisplayText.SimpleText(state.personLabel), bottomText = state.subtitle)
                ListItem(topText = state.boxLabel, text = DisplayText.SimpleText(state.pinNumber), bottomText = stringResource(R.string.scan_pin))
                Spacer(Modifier.weight(1f))
                ProceedButton(Modifier.fillMaxWidth().padding(horizontal = 16.dp), stringResource(R.string.cancel), !state.isLoading) {
                    viewModel.navigator.navigateBack()
                }
                ProceedButton(Modifier.fillMaxWidth().padding(16.dp), stringResource(R.string.distribute), state.isPinMatched && !state.isLoading) {
                    viewModel.distribute()
                }
            }
        }
    }
}
