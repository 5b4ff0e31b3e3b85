/*
 * Starting screen of Rwanda's bank card verification. The fragment builds its view model through
 * the factory and observes its state in Compose. It then draws a scaffold whose top bar shows the
 * site name and whose body comes from DuplicateIdSelectionContent case 4. The view model holds
 * only the site name, read once from the provider when the view model is created. Personal ID
 * navigates on with fresh flow data marked BANKCARD, bundled under rwVerificationFlowData, the key
 * the document scanner reads.
 */
package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import composeutils.Lowered
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData

/**
 * The start of Rwanda's bank card verification: the verification site, and the holder's ID
 * document scanned next (Personal ID).
 */
class RWBankCardVerificationStartingScreen : BaseFragment() {

    /**
     * Must be assigned before onCreateView runs, because reading a lateinit property unset throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<RWBankCardVerificationStartingScreenViewModel>

    /**
     * Assigned in onCreateView. onSearchByIdClicked reads its navigator, so that click works only
     * once the view has been created.
     */
    lateinit var viewModel: RWBankCardVerificationStartingScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // createViewModel receives this fragment's nav controller, which the navigator used by
        // Personal ID relies on.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), RWBankCardVerificationStartingScreenViewModel::class.java,
            findNavController(), container)
        return ComposeView(requireContext()).apply {
            // observeAsState starts from the view model's current value, so the first frame
            // already shows the site name instead of an empty title.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: RWBankCardVerificationStartingViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(state.locationName.orEmpty()) }) },
            // The content (DuplicateIdSelectionContent's case 4): the site and the search by personal ID.
            content = Lowered.composable(DuplicateIdSelectionContent(4, state, this@RWBankCardVerificationStartingScreen)
                as (PaddingValues, Composer, Int) -> Unit),
        )
    }

    /** Personal ID: the holder's ID document scanned next. */
    fun onSearchByIdClicked() = viewModel.navigator.navigate(RWBankCardVerificationStartingDirections.showVerificationDirection(
        RWVerificationFlowData(verificationItemType = VerificationItemType.BANKCARD)))
}

data class RWBankCardVerificationStartingViewState(
    override val isLoading: Boolean = false,
    val locationName: String? = null,
) : Loadable {
    /**
     * Lets loading helpers toggle the flag while keeping the site name as it is.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

/**
 * The name of the site the user verifies at.
 */
class RWBankCardVerificationStartingScreenViewModel(distributionSiteNameProvider: DistributionSiteNameProvider) :
    ObservableViewModel<RWBankCardVerificationStartingViewState>(RWBankCardVerificationStartingViewState(locationName = distributionSiteNameProvider()))

/**
 * The holder's ID document scanned, with the flow data under rwVerificationFlowData.
 */
object RWBankCardVerificationStartingDirections {
    /**
     * Carries an argument, so it builds its own NavDirections. The bundle key must match the one
     * RWVerificationDocumentScannerScreen reads with getParcelable, or that screen's non-null
     * assertion throws.
     */
    fun showVerificationDirection(rwVerificationFlowData: RWVerificationFlowData): NavDirections = object : NavDirections {
        override val actionId = R.id.showVerificationDirection
        override val arguments = bundleOf("rwVerificationFlowData" to rwVerificationFlowData)
    }
}
