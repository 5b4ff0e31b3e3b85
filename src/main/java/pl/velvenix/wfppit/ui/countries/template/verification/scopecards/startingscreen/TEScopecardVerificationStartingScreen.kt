/*
 * Hosts the scopecard verification starting screen as a fragment whose view is built with Jetpack
 * Compose. onCreateView first creates the view model from the injected factory, passing the nav
 * controller and container. It then returns a ComposeView that observes the view model's data and
 * redraws ScreenContent on each change. The screen shows the distribution site name and a scan
 * button whose handler opens the scanner flow, while the top bar's arrow goes back.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import app.injection2.ViewModelFactory

import pl.velvenix.wfppit.main.BaseFragment
import androidx.compose.foundation.layout.fillMaxSize
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R

class TEScopecardVerificationStartingScreen : BaseFragment() {

    /**
     * Must be assigned before onCreateView runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<TEScopecardVerificationStartingScreenViewModel>
    /**
     * Set in onCreateView and read later by the scan button's click handler.
     */
    lateinit var viewModel: TEScopecardVerificationStartingScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TEScopecardVerificationStartingScreenViewModel::class.java,
            findNavController(),
            container,
        )
        return ComposeView(
            requireContext(),
        ).apply {
            setContent {
                // The current state is the initial value, so the first frame draws it before the
                // LiveData emits; each later emission recomposes the screen.
                ScreenContent(state = viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScreenContent(state: TEScopecardVerificationStartingScreenState) = Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // Empty until the view model has loaded the site name.
            Text(text = state.distributionSiteName)
            // Starts the scopecard verification flow
            Button(onClick = ScreenActionHandler(this@TEScopecardVerificationStartingScreen)) {
                Text(stringResource(R.string.scan_card))
            }
        }
    }
}
