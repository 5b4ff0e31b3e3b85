/*
 * Shows the start of Syria's verification as a Compose screen. The view model is built from the
 * injected factory, and its state supplies the site name for the top bar. The single button
 * navigates to the document scanner with fresh default flow data. The site name provider is called
 * once, in the view model's constructor, and its result becomes the initial state.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.startingscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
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
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData

/**
 * The start of Syria's verification: the verification site, and a new verification begun from its
 * defaults (the holder's ID document scanned next).
 */
class EvriTraStartingScreen : BaseFragment() {

    /**
     * Must be set before onCreateView, which uses it to build the view model; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<EvriTraStartingViewModel>

    /**
     * Assigned in onCreateView, so anything reading it before the view is created throws.
     */
    lateinit var viewModel: EvriTraStartingViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), EvriTraStartingViewModel::class.java,
            findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                // An absent site name shows as an empty title instead of the text "null".
                Scaffold(topBar = { TopAppBar(title = { Text(viewModel.value.siteName.orEmpty()) }) }) { padding ->
                    Column(Modifier.padding(padding)) {
                        // Every tap starts from a new EvriTraFlowData, so nothing from an earlier
                        // verification reaches the scanner.
                        ProceedButton(text = stringResource(R.string.scan_id_document), onClick = {
                            viewModel.navigator.navigate(StartingScreenDestinations.StartVerification(EvriTraFlowData()))
                        })
                    }
                }
            }
        }
    }
}

data class EvriTraStartingState(
    override val isLoading: Boolean = false,
    val siteName: String? = null,
) : Loadable {
    /**
     * Returns a copy with only the flag changed, so the site name survives every loading toggle.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

/**
 * The name of the site the user verifies at.
 */
class EvriTraStartingViewModel(distributionSiteNameProvider: DistributionSiteNameProvider) :
    ObservableViewModel<EvriTraStartingState>(EvriTraStartingState(siteName = distributionSiteNameProvider()))

object StartingScreenDestinations {
    /**
     * The holder's ID document scanned, with the flow data under evriTraFlowData.
     */
    class StartVerification(flowData: EvriTraFlowData) : NavDirections {
        override val actionId = R.id.showEvriTraDocumentScannerScreen
        /**
         * The scanner screen must read the flow data back under this same key; bundleOf throws
         * IllegalArgumentException for a value type a Bundle cannot hold.
         */
        override val arguments = bundleOf("evriTraFlowData" to flowData)
    }
}
