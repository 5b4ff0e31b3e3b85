package pl.velvenix.wfppit.ui.countries.cf.pridatia.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import theme.SpacingLocal
import torterio.PridaTiaDirections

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
                    Column(
                        modifier = Modifier.padding(paddingValues).padding(top = SpacingLocal.current.x7, start = SpacingLocal.current.x4,
                            end = SpacingLocal.current.x4),
                        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.x4),
                    ) {
                        Text(text = stringResource(R.string.search_by_with_colon))
                        ActionRow(icon = R.drawable.ic_household_id, text = stringResource(R.string.household_id)) {
                            viewModel.navigator.navigate(PridaTiaDirections.ShowHouseholdScannerScreen(null))
                        }
                        ActionRow(icon = R.drawable.ic_personal_id, text = stringResource(R.string.personal_id)) {
                            viewModel.navigator.navigate(PridaTiaDirections.ShowDocumentScannerScreen(null))
                        }
                        ActionRow(icon = R.drawable.ic_search_by_fields, text = stringResource(R.string.name)) {
                            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByNameScreen))
                        }
                    }
                }
            }
        }
    }
}

class CFVerificationMethodViewModel : BaseViewModel()
