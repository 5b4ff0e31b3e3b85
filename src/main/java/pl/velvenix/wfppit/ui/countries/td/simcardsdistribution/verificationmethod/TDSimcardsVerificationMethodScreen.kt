/*
 * Shows a full-screen Compose layout from a fragment. onCreateView first builds the view model
 * from the injected factory, then returns a ComposeView whose Scaffold puts a top bar above a
 * vertically scrolling column of content. The factory must be injected before onCreateView runs,
 * because reading an unset lateinit property throws.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.chad.screens.ChadScreenViewModel
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment

class TDSimcardsVerificationMethodScreen : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The provider is scoped to this fragment, so the view model survives configuration
        // changes of the fragment and is cleared when the fragment is destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChadScreenViewModel::class.java]
        return ComposeView(requireContext()).apply {
            setContent {
                VerificationMethodContent()
            }
        }
    }

    @Composable
    fun VerificationMethodContent() {
        // The Scaffold's inner padding is applied before verticalScroll, so the scrolling column
        // starts below the top bar instead of running under it.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                VerificationMethodTopBar()
            }
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                VerificationScreenContent()
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChadScreenViewModel>
    lateinit var viewModel: ChadScreenViewModel
}
