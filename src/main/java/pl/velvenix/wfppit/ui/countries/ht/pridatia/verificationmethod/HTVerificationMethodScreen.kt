/*
 * A fragment that shows the verification method choice in Compose and hands each button press to a
 * VerificationMethodViewModel. The view model is created in onCreateView from the injected factory
 * and the nav controller, and the two click handlers then forward to it. viewModelFactory must be
 * injected before onCreateView runs, and the handlers rely on viewModel having been set there.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import verification.VerificationMethodViewModel
import app.injection2.ViewModelFactory

class HTVerificationMethodScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VerificationMethodViewModel>
    lateinit var viewModel: VerificationMethodViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val factory = viewModelFactory
        val navigation = findNavController()
        // A ViewModelProvider scoped to this fragment keeps one view model instance across the
        // fragment's configuration changes.
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            VerificationMethodViewModel::class.java,
            navigation,
            view,
        ) as VerificationMethodViewModel
        // A fresh ComposeView is returned each time the view is created. Its content reaches the
        // current viewModel through the click handlers.
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent()
            }
        }
    }

    @Composable
    fun ScreenContent() {
        // The Scaffold's padding is passed into the content so that it is laid out below the top
        // bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    navigationIcon = {},
                    text = stringResource(id = R.string.verification_method)
                )
            },
            content = { paddingValues ->
                VerificationMethodScreenContent(paddingValues = paddingValues, onScanDocumentButtonClicked = ::onScanDocumentButtonClicked, onEnterDocumentNumberButtonClicked = ::onEnterDocumentNumberButtonClicked)
            }
        )
    }

    private fun onEnterDocumentNumberButtonClicked() {
        viewModel.onEnterDocumentNumberButtonClicked()
    }

    private fun onScanDocumentButtonClicked() {
        viewModel.onScanDocumentButtonClicked()
    }
}
