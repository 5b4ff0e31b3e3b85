/*
 * Hosts a Compose screen inside a fragment. onCreateView first builds the ScreenViewModel through
 * createViewModel, using the injected factory and the navigation controller. It then returns a
 * ComposeView whose Scaffold pairs the verification-method top bar with content driven by that
 * view model.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import app.screens.ScreenViewModel
import pl.velvenix.wfppit.mvvm.createViewModel

class MGVerificationMethodScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<ScreenViewModel>

    private lateinit var viewModel: ScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // viewModelFactory is lateinit, so it must be set before onCreateView runs, or reading it
        // here throws.
        val factory = viewModelFactory
        // viewModel must be assigned before setContent, because ScreenContent passes it to
        // VerificationMethodContent when the composition runs.
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            ScreenViewModel::class.java,
            findNavController(),
            view
        )
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            ScreenContent()
        }
        return composeView
    }

    @Composable
    fun ScreenContent() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { VerificationMethodTopBar() },
            content = { paddingValues -> VerificationMethodContent(viewModel, paddingValues) }
        )
    }
}
