/*
 * Shows the three ways a collector can be looked up, as a titled column of rows, and passes each
 * row's click to the view model. onCreateView builds the view model first and only then creates
 * the Compose view, so every click lambda reads an assigned viewModel. Whatever a click leads to
 * is decided in TEVerificationMethodViewModel, not here.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.verificationmethod

import composeutils.VerificationMethodColumn
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.components.ActionRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import teverificationmethod.TEVerificationMethodViewModel
import pl.velvenix.wfppit.session.getLocalizedString

/**
 * The start of the Template scope card distribution: the collector is looked up by their personal
 * ID, their name or their household.
 */
class TEVerificationMethodScreen : BaseFragment() {

    /**
     * This must be assigned before onCreateView runs, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<TEVerificationMethodViewModel>
    lateinit var viewModel: TEVerificationMethodViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model gets this fragment's nav controller and the container, so the row
        // handlers it exposes can navigate away from this screen.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TEVerificationMethodViewModel::class.java,
            findNavController(), container)
        // requireContext() does not throw here, because onCreateView runs while the fragment is
        // attached.
        return ComposeView(requireContext()).apply { setContent { renderContent() } }
    }

    @Composable
    fun renderContent() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(text = stringResource(R.string.verification_method)) }) },
        ) { padding ->
            // The content of this screen (the lowered verification method content's case 4; its rows' clicks open
            // what they open).
            VerificationMethodColumn(padding) {
                // The rows appear in this order: personal ID, name, household. Each label comes
                // from getLocalizedString, and each handler is called only when its row is tapped.
                ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { viewModel.onPersonalIdClicked() }
                ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { viewModel.onNameClicked() }
                ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_name_or_household_id_search)) { viewModel.onHouseholdClicked() }
            }
        }
    }
}
