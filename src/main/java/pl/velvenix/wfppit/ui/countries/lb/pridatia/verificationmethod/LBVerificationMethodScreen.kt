/*
 * Shows the verification-method choice in Compose. onCreateView creates the view model through the
 * injected factory and renders a Scaffold whose top bar and content are composables, with the
 * content receiving the view model.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import verificationmethod.LBVerificationMethodViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.navigation.fragment.findNavController

/**
 * Presentation layer
 */
internal class LBVerificationMethodScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LBVerificationMethodViewModel>
    lateinit var viewModel: LBVerificationMethodViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Scoped to this fragment rather than the activity, so the instance survives configuration
        // changes but is cleared when the fragment is destroyed.
        viewModel =
            createViewModel(
                ViewModelProvider(this, viewModelFactory),
                LBVerificationMethodViewModel::class.java,
                findNavController(),
                view,
            ) as LBVerificationMethodViewModel

        return ComposeView(requireContext()).apply {
            setContent {
                CardContent()
            }
        }
    }

    /**
     * Reads the lateinit viewModel field, so it may be composed only after onCreateView has
     * assigned it; setContent runs after that assignment.
     */
    @Composable
    fun CardContent() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { VerificationMethodTopBar() },
        ) { innerPadding ->
            VerificationMethodScreenContent(
                modifier = Modifier.padding(innerPadding),
                viewModel = viewModel,
            )
        }
    }
}
