/*
 * Hosts a Compose screen in a fragment. onCreateView first gets the view model from
 * createViewModel, passing a ViewModelProvider built from the injected factory and the fragment's
 * NavController. It then returns a ComposeView holding a full-size Scaffold with the
 * verification-method top bar and a body that receives that view model and the scaffold padding.
 * viewModelFactory must be set before onCreateView runs, and viewModel is assigned before the
 * composition reads it.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.injection2.ViewModelFactory
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import ui.documentscanner.DocumentScannerRouteBase

class CDSimcardsVerificationMethodScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<DocumentScannerRouteBase>

    lateinit var viewModel: DocumentScannerRouteBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val factory = viewModelFactory
        val scope = findNavController()
        // The result is cast to DocumentScannerRouteBase, so a result of another type throws
        // ClassCastException here rather than later inside the UI.
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            DocumentScannerRouteBase::class.java,
            scope,
            view,
        ) as DocumentScannerRouteBase
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent()
            }
        }
    }

    @Composable
    fun ScreenContent() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { VerificationMethodTopBar() },
        ) { paddingValues ->
            VerificationMethodContent(viewModel, paddingValues)
        }
    }
}
