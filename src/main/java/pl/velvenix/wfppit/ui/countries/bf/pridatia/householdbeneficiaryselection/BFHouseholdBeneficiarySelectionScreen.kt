/*
 * Lets the user pick who collects from a household's list of beneficiaries. The fragment reads the
 * collector flow data from its arguments and draws a scaffold whose body is
 * CardVerificationContent, given this screen and a view state wrapping the beneficiaries;
 * beneficiaryRows turns that list into tappable rows. A tap reaches the view model's select, which
 * runs goOnWithCollector, so the card lookup, navigation and refusal messages all happen there.
 * The view state derives the household line from the first beneficiary.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import app.cardverification.CardVerificationContent
import composeutils.Lowered
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFItemMapper
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPeldaDorData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.goOnWithCollector
import coroutines.launchInViewModelScope

/**
 * Burkina Faso's choice of the collector among the household read by the household scanner (declared
 * nowhere; written from the scanner's direction that opens it and the injector hub that names it).
 */
class BFHouseholdBeneficiarySelectionScreen : BaseFragment() {

    /**
     * Must be set before onCreateView reads it; an unset lateinit throws there.
     */
    lateinit var viewModelFactory: ViewModelFactory<BFHouseholdBeneficiarySelectionViewModel>

    /**
     * Read by beneficiaryRows for row taps and by the back arrow for its navigator, so it must be
     * created before any content is drawn.
     */
    lateinit var viewModel: BFHouseholdBeneficiarySelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), BFHouseholdBeneficiarySelectionViewModel::class.java,
            findNavController(), container)
        // The key must match the argument name of the direction that opens this screen; a missing
        // or differently typed value makes !! throw while the view is being created.
        val flowData = BundleCompat.getParcelable(requireArguments(), "bfPridaTiaCollectorFlowData", BFPridaTiaCollectorFlowData::class.java)!!
        return ComposeView(requireContext()).apply {
            // The list is read once, when the view is created; the UI shows it as given and does
            // not observe the view model for changes to it.
            setContent { Content(flowData.multipleBeneficiaries) }
        }
    }

    /** The content under the name and state simcards' ScreenContentLambda's case 19 restarts. */
    @Composable
    fun Content(state: BFHouseholdBeneficiarySelectionViewState) = Content(state.beneficiaries)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(beneficiaries: List<BFPeldaDorData>) {
        // The body is CardVerificationContent, built with this screen and a fresh view state on
        // each recomposition, then cast to the scaffold's content signature of padding, composer
        // and int.
        Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.select_beneficiary)) },
                navigationIcon = {
                    IconButton(onClick = { viewModel.navigator.goBack() }) { Icon(painterResource(R.drawable.back_arrow_blue_icon), null) }
                },
            )
        }, content = Lowered.composable(CardVerificationContent(this, 8, BFHouseholdBeneficiarySelectionViewState(beneficiaries))
            as (PaddingValues, Composer, Int) -> Unit))
    }
}

/**
 * The household read, as the choice (CardVerificationContent's BF case) draws it: its
 * beneficiaries and the household's number and name.
 */
data class BFHouseholdBeneficiarySelectionViewState(val beneficiaries: List<BFPeldaDorData>) {
    /**
     * Null for an empty list; otherwise only the first beneficiary is read. For example,
     * realHouseholdId 12 with householdName North gives "12 - North".
     */
    val householdInformation: String? get() = beneficiaries.firstOrNull()?.let { "${it.realHouseholdId} - ${it.householdName}" }
}

/** The household's beneficiaries, one row each (their ID, or none in the system); a tap picks the one who collects. */
fun BFHouseholdBeneficiarySelectionScreen.beneficiaryRows(state: BFHouseholdBeneficiarySelectionViewState): LazyListScope.() -> Unit = {
    items(state.beneficiaries, key = { beneficiary -> beneficiary.id }) { beneficiary ->
        ListItem(
            topText = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}",
            text = DisplayText.SimpleText(beneficiary.name.trim()),
            bottomText = beneficiary.idNumber ?: stringResource(R.string.no_id_in_the_system),
            onClick = { viewModel.select(beneficiary) },
        )
    }
}

/**
 * The one chosen goes on as one chosen by name.
 */
class BFHouseholdBeneficiarySelectionViewModel(
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val itemMapper: BFItemMapper,
) : BaseViewModel() {
    /**
     * goOnWithCollector suspends, so it is launched in the view model's scope rather than run
     * inside the click handler; each tap starts its own run.
     */
    fun select(beneficiary: BFPeldaDorData) = launchInViewModelScope { goOnWithCollector(beneficiary, getCardForDistributionUseCase, itemMapper) }
}
