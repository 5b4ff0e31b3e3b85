/*
 * A Haiti fragment, its view state and its view model for choosing one of several beneficiaries
 * who hold a scanned ID. onCreateView reads the required collector flow data and stores its
 * beneficiaries, sorted by household id, in the view model's state. RenderContent lists them, and
 * a tap calls onBeneficiarySelection. That method asks for the card of the beneficiary's household
 * and either navigates with flow data built from the beneficiary and the mapped card, or shows a
 * message. The loading flag goes through the Loadable state's withLoading.
 */
package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import javax.inject.Inject
import pl.velvenix.domain.countries.ht.usecase.CardForDistribution
import pl.velvenix.domain.countries.ht.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTItemMapper
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPeldaDorData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerScreenDirections

/**
 * Haiti's choice among the beneficiaries who hold one scanned ID, written from the R8 hubs that name it
 * (ripple.f_2 case 21, ScreenCallbackLambda case 19, nodocument.InjectionProvider case 5): the one chosen
 * goes on with their household's card to the card check, unless it is missing or already handed out.
 */
class HTDuplicateIdSelectionScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView, which passes it to the view model provider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HTDuplicateIdSelectionViewModel>

    lateinit var viewModel: HTDuplicateIdSelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the sorted list set below stays with the view model.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), HTDuplicateIdSelectionViewModel::class.java,
            findNavController(), container)
        // BundleCompat reads the parcelable by class on every API level. The !! throws when the
        // key is missing.
        val collectorFlowData = BundleCompat.getParcelable(requireArguments(),
            "haitiPridaTiaCollectorFlowData", HTPridaTiaCollectorFlowData::class.java)!!
        // sortedBy is stable, so two beneficiaries of one household keep their order from the flow
        // data. Each onCreateView writes the list again.
        viewModel.value = viewModel.value.copy(beneficiaries = collectorFlowData.multipleBeneficiaries.sortedBy { it.householdId })
        return ComposeView(requireContext()).apply {
            // The current value is the initial state until the LiveData emits.
            setContent { RenderContent(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RenderContent(state: HTDuplicateIdSelectionViewState) {
        // The scaffold padding becomes the list's content padding, so the first row starts below
        // the bar.
        Scaffold(modifier = Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(stringResource(R.string.select_beneficiary)) }) }) { padding ->
            LazyColumn(contentPadding = padding) {
                // The top text always contains " - ", even when the household name is empty. The
                // role is uppercased without depending on the locale.
                items(state.beneficiaries) { beneficiary ->
                    ListItem(topText = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}",
                        text = DisplayText.SimpleText(beneficiary.name), bottomText = beneficiary.beneficiaryRole.uppercase(),
                        onClick = { viewModel.onBeneficiarySelection(beneficiary) })
                }
            }
        }
    }
}

/**
 * withLoading returns a copy that changes only isLoading and keeps the list.
 */
data class HTDuplicateIdSelectionViewState(
    override val isLoading: Boolean = false,
    val beneficiaries: List<HTPeldaDorData> = emptyList(),
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * Cards are looked up by household, so each member of one household is offered that household's
 * card.
 */
class HTDuplicateIdSelectionViewModel(
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val itemMapper: HTItemMapper,
) : ObservableViewModel<HTDuplicateIdSelectionViewState>(HTDuplicateIdSelectionViewState()) {

    fun onBeneficiarySelection(beneficiary: HTPeldaDorData) {
        launchLoadingSingular {
            // Success navigates with the beneficiary and the mapped card. AlreadyDistributed and
            // NotFound each show their own message and leave the screen as it is.
            when (val result = getCardForDistributionUseCase(beneficiary.householdId)) {
                is CardForDistribution.Result.Success -> navigator.navigate(
                    HTDocumentScannerScreenDirections.showDistribution(HTPridaTiaFlowData(beneficiary, itemMapper.map(result.value))))
                is CardForDistribution.Result.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                is CardForDistribution.Result.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}
