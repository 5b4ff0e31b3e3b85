/*
 * Shows Cameroon's three ways to find the collector and sends each choice on. onCreateView first
 * builds the view model from the injected factory, then returns a ComposeView whose Content draws
 * a top bar and three rows. Each row's click calls one of the select methods, which navigate
 * through the view model's navigator, so the view model must exist before any row can be used.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.verificationmethod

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
import app.injection2.ViewModelFactory
import app.screens.ScreenViewModel
import app.ui.components.ActionRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString

/**
 * The start of Cameroon's card distribution: the collector is looked up by their personal ID, by
 * name or by household (the click hubs' cases and the verification method content of this screen,
 * written out here).
 */
class CMVerificationMethodScreen : BaseFragment() {

    /**
     * Must be set before onCreateView runs, because it is read there with no check; if it is left
     * unset, the lateinit throws when the screen is created.
     */
    lateinit var viewModelFactory: ViewModelFactory<ScreenViewModel>

    lateinit var viewModel: ScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is made before setContent, so the row clicks, which reach the navigator
        // through it, always find it initialised.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ScreenViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent { this@CMVerificationMethodScreen.Content() }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(stringResource(R.string.verification_method)) }) },
        ) { padding ->
            // The content of this screen (the verification method content's case 1).
            val screen = this@CMVerificationMethodScreen
            // The rows appear in this order: personal ID, name, household. Each row's click goes
            // straight to the matching select method below.
            VerificationMethodColumn(padding) {
                ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
                ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
                ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_name_or_household_id_search)) { screen.onHouseholdSelected() }
            }
        }
    }

    /**
     * Each of the three navigations passes an empty Bundle, so no data travels from this screen to
     * the next one.
     */
    fun onPersonalIdSelected() = viewModel.navigator.navigate(R.id.showDocumentScannerScreen, Bundle())

    fun onNameSelected() = viewModel.navigator.navigate(R.id.showSearchByNameScreen, Bundle())

    fun onHouseholdSelected() = viewModel.navigator.navigate(R.id.showHouseholdScannerScreen, Bundle())
}
