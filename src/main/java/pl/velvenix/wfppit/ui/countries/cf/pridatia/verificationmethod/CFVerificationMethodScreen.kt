package pl.velvenix.wfppit.ui.countries.cf.pridatia.verificationmethod

import composeutils.VerificationMethodColumn
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.components.ActionRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import torterio.PridaTiaDirections
import pl.velvenix.wfppit.session.getLocalizedString

/**
 * The start of the Central African Republic's scope card distribution: the ways the collector is
 * looked up (their household's number, their personal ID or their name).
 */
class CFVerificationMethodScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CFVerificationMethodViewModel>

    lateinit var viewModel: CFVerificationMethodViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CFVerificationMethodViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = { TopAppBar(title = { Text(text = stringResource(R.string.verification_method)) }) }
                ) { paddingValues ->
                    // The content of this screen (the lowered verification method content's case 3; its rows' clicks open
                    // what they open).
                    VerificationMethodColumn(paddingValues) {
                        ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { viewModel.navigator.navigate(PridaTiaDirections.ShowDocumentScannerScreen(null)) }
                        ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByNameScreen)) }
                        ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_name)) { viewModel.navigator.navigate(PridaTiaDirections.ShowHouseholdScannerScreen(null)) }
                    }
                }
            }
        }
    }
}

class CFVerificationMethodViewModel : BaseViewModel()
