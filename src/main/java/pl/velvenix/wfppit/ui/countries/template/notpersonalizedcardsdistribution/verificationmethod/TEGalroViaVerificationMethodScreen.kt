/*
 * Shows the verification-method screen as Compose UI inside a fragment. onCreateView builds the
 * view model through the injected factory, handing it the nav controller and the container, and
 * then renders Content from the view model's state. Content is drawn again each time the view
 * model's data emits. Content shows the mesh description and two buttons that navigate through the
 * view model's navigator. The factory has to be injected before onCreateView runs, because it is
 * read there.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import buttons.ProceedButton
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.productiontest.R
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import pl.velvenix.wfppit.mvvm.createViewModel
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import androidx.navigation.fragment.NavHostFragment

class TEGalroViaVerificationMethodScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEGalroViaVerificationMethodViewModel>
    /**
     * Assigned in onCreateView; the button handlers in Content read it, so they rely on that call
     * having run first.
     */
    lateinit var viewModel: TEGalroViaVerificationMethodViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val factory = viewModelFactory
        // The container is passed on as the fragment view, so it may be null when the fragment has
        // no parent.
        val navController = NavHostFragment.findNavController(this)
        val fragmentView = container
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            TEGalroViaVerificationMethodViewModel::class.java,
            navController,
            fragmentView,
        )
        return ComposeView(requireContext()).apply {
            setContent {
                androidx.compose.material3.Surface {
                    // The LiveData is turned into a flow and collected as Compose state, starting
                    // from viewModel.value, so the first frame shows the current state before any
                    // emission arrives.
                    Content(viewModel.data.asFlow().collectAsState(viewModel.value).value)
                }
            }
        }
    }


    @Composable
    fun Content(viewState: TEGalroViaVerificationMethodViewState) {
        // The top bar slot takes the empty Column from ComposableContents.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = ComposableContents.content,
        ) { padding ->
            Column(Modifier.padding(padding)) {
                Text(viewState.meshInfoDescription)
                // On to the collector's ID (ScreenDestinations), with no flow data yet.
                ProceedButton(text = stringResource(R.string.scan_id_document), onClick = {
                    viewModel.navigator.navigate(ScreenDestinations.ShowDocumentScannerScreen())
                })
                // Or the collector picked by name (the SIM card distribution's search).
                ProceedButton(text = stringResource(R.string.search_by_name), onClick = {
                    viewModel.navigator.navigate(NavigationEvent(R.id.showSearchByNameScreen))
                })
            }
        }
    }
}
