/*
 * Lets the collector be chosen among several beneficiaries of one scanned household. The fragment
 * creates its view model, copies the collector flow data from its arguments into the state, and
 * draws CardVerificationContent inside a Scaffold. beneficiaryRows lists multipleBeneficiaries,
 * and a tap passes the beneficiary's id to the view model. The view model loads the household card
 * and then either shows a refusal or navigates on with the beneficiary and the card.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import app.cardverification.CardVerificationContent
import composeutils.Lowered
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.ht.HtRepository
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HouseholdScannerNavigation
import pl.velvenix.wfppit.ui.countries.ht.pridatia.refusal
import pl.velvenix.wfppit.ui.countries.ht.pridatia.toCardFlowData
import androidx.compose.runtime.livedata.observeAsState

/**
 * The beneficiaries of the household the scanner read, when it holds several: the one chosen
 * collects (showHouseholdBeneficiarySelectionScreen, the household scanner's direction; declared
 * nowhere, written from it).
 */
class HTHouseholdBeneficiarySelectionScreen : BaseFragment() {

    /**
     * Must be set before onCreateView, which uses it to create the view model; otherwise the
     * lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<HTHouseholdBeneficiarySelectionViewModel>

    /**
     * Assigned in onCreateView. beneficiaryRows reads it in its tap handler, so the rows must be
     * built after the view exists.
     */
    lateinit var viewModel: HTHouseholdBeneficiarySelectionViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), HTHouseholdBeneficiarySelectionViewModel::class.java,
            findNavController(), container)
        // The arguments must hold the collector flow data under this key, as showCollector packs
        // it. A missing key leaves collectorFlowData null and the list empty.
        viewModel.value = viewModel.value.copy(collectorFlowData = BundleCompat.getParcelable(requireArguments(),
            "haitiPridaTiaCollectorFlowData", HTPridaTiaCollectorFlowData::class.java))
        return ComposeView(requireContext()).apply {
            setContent {
                // The choice (CardVerificationContent's HT case) under the screen's top bar.
                val state = viewModel.data.observeAsState(viewModel.value).value
                Scaffold(modifier = Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(R.string.collector.text()) }) },
                    content = Lowered.composable(CardVerificationContent(this@HTHouseholdBeneficiarySelectionScreen, 7, state)
                        as (PaddingValues, Composer, Int) -> Unit))
            }
        }
    }
}

/** The household's beneficiaries, one row each; a tap picks the one who collects. */
fun HTHouseholdBeneficiarySelectionScreen.beneficiaryRows(state: HTHouseholdBeneficiarySelectionViewState): LazyListScope.() -> Unit = {
    items(state.collectorFlowData?.multipleBeneficiaries.orEmpty()) { beneficiary ->
        ListItem(topText = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}",
            text = DisplayText.SimpleText(beneficiary.name), bottomText = beneficiary.beneficiaryRole.uppercase(),
            onClick = { viewModel.onBeneficiarySelection(beneficiary.id) })
    }
}

/**
 * collectorFlowData stays null until onCreateView copies it in from the fragment arguments.
 */
data class HTHouseholdBeneficiarySelectionViewState(
    override val isLoading: Boolean = false,
    val collectorFlowData: HTPridaTiaCollectorFlowData? = null,
) : Loadable {
    /**
     * Only the loading flag changes; the flow data is kept.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    /** The household the scanner read, as the choice's title shows it. */
    val householdInfo: String? get() = collectorFlowData?.multipleBeneficiaries?.firstOrNull()?.let { "${it.realHouseholdId} - ${it.householdName}" }
}

/**
 * The one chosen goes on with the card kept for the household (to the ID check when they hold an ID,
 * else to the collector without an ID), unless it is missing or already handed out.
 */
class HTHouseholdBeneficiarySelectionViewModel(
    private val cardRepository: HtRepository,
) : ObservableViewModel<HTHouseholdBeneficiarySelectionViewState>(HTHouseholdBeneficiarySelectionViewState()) {

    /**
     * An id not found in multipleBeneficiaries is ignored. For a match, the household card is
     * loaded. If refusal() gives a string resource, it is shown and nothing navigates. Otherwise
     * the beneficiary goes on with the card's flow data.
     */
    fun onBeneficiarySelection(beneficiaryId: String) {
        val beneficiary = value.collectorFlowData?.multipleBeneficiaries?.firstOrNull { it.id == beneficiaryId } ?: return
        viewModelScope.launch {
            val card = cardRepository.getHouseholdCard(beneficiary.householdId)
            card.refusal()?.let { return@launch messageDisplayer.showStringRes(it) }
            val flowData = HTPridaTiaFlowData(beneficiary, card!!.toCardFlowData())
            // Only a null idNumber leads to ShowWelbeViaScreen. An empty one still goes to the
            // document check, unlike search by name, which uses isNullOrBlank.
            navigator.navigate(if (beneficiary.idNumber == null) HouseholdScannerNavigation.ShowWelbeViaScreen(flowData)
                else HouseholdScannerNavigation.ShowDocumentVerificationScreen(flowData))
        }
    }
}
