/*
 * Shows a Compose screen with a title bar and three rows, one for each way to find the collector:
 * personal ID, name or household. The fragment builds its view model in onCreateView before
 * returning the ComposeView. Each row's click handler calls the matching method on this fragment,
 * which asks the view model's navigator for the next destination. The view model is built from
 * this fragment's own ViewModelProvider, so it is not shared with the screens it navigates to.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.verificationmethod

import composeutils.VerificationMethodColumn
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.di.service.SSPridaTiaDestinations
import app.di.service.SSPridaTiaViewModel
import app.injection2.ViewModelFactory
import app.ui.components.ActionRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import ssmethod.SSVerificationMethodDirections
import pl.velvenix.wfppit.session.getLocalizedString

/**
 * South Sudan's verification method of the other version (written from ScreenMembersInjector4 case
 * 16, the verification method content's case 7 and the click hubs' cases): the collector looked up
 * by their personal ID, by name or by household.
 */
class SSVerificationMethodScreen : BaseFragment() {

    /**
     * This must be set before onCreateView runs, because it is read there to build the view model,
     * and lateinit throws if it is read unset.
     */
    lateinit var viewModelFactory: ViewModelFactory<SSPridaTiaViewModel>

    lateinit var viewModel: SSPridaTiaViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is created before the ComposeView so that the row handlers, which read
        // viewModel.navigator, find it initialised.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), SSPridaTiaViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent { this@SSVerificationMethodScreen.Content() }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(stringResource(R.string.verification_method)) }) },
        ) { padding ->
            // The content of this screen (the verification method content's case 7).
            val screen = this@SSVerificationMethodScreen
            VerificationMethodColumn(padding) {
                // The rows appear top to bottom in this order. Their lambdas only forward to the
                // fragment's methods, which keeps navigation out of the composable.
                ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
                ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
                ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_name_or_household_id_search)) { screen.onHouseholdSelected() }
            }
        }
    }

    // The document scanner with no collector picked: what it reads finds them.
    fun onPersonalIdSelected() = viewModel.navigator.navigate(SSPridaTiaDestinations.ShowDocumentScannerScreenAction())

    /**
     * Name search goes through SSVerificationMethodDirections, while the other two rows go through
     * SSPridaTiaDestinations.
     */
    fun onNameSelected() = viewModel.navigator.navigate(SSVerificationMethodDirections.ShowNextScreen())

    fun onHouseholdSelected() = viewModel.navigator.navigate(SSPridaTiaDestinations.ShowHouseholdScannerScreenAction())
}
