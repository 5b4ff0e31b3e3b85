/*
 * Hosts the document-photo-match step. onCreateView creates the view model, stores the navigation
 * flow data on it and starts LoadFlowDataCoroutine through launchLoadingSingular to fill in the
 * screen state. It then returns a ComposeView. The confirm click goes to a
 * PhotoMatchResultHandler, which reads viewModel back from this fragment. Because of that,
 * viewModel has to be assigned before any click arrives.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch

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
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.navigation.NavArgsLazy as ArgsLazy
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navControllerOf
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

class EvriTraDocumentPhotoMatchScreen : BaseFragment() {

    /**
     * Lateinit; it has to be assigned before onCreateView runs, because ViewModelProvider reads it
     * there.
     */
    lateinit var viewModelFactory: ViewModelFactory<EvriTraDocumentPhotoMatchViewModel>

    lateinit var viewModel: EvriTraDocumentPhotoMatchViewModel

    val args by ArgsLazy(EvriTraDocumentPhotoMatchScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val navController = navControllerOf(this)
        viewModel =
            createViewModel(
                ViewModelProvider(this, viewModelFactory),
                EvriTraDocumentPhotoMatchViewModel::class.java,
                navController,
                view,
            )

        val flowData = args.evriTraCollectorFlowData
        // The flow data is stored on the view model before the coroutine starts;
        // PhotoMatchResultHandler and SendDataCoroutine later read it from there and replace it.
        viewModel.verificationFlowData = flowData
        // LoadFlowDataCoroutine is given the launched coroutine's scope as its argument.
        viewModel.launchLoadingSingular { LoadFlowDataCoroutine(viewModel, flowData)(this) }

        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.value)
            }
        }
    }

    @Composable
    fun Content(state: EvriTraDocumentPhotoMatchState) {
        // The handler holds the fragment rather than a view model, so it reads the current
        // viewModel and its state at click time.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                EvriTraDocumentPhotoMatchTopBar(viewModel = viewModel)
            },
            content = { paddingValues ->
                EvriTraDocumentPhotoMatchContent(
                    state = state,
                    paddingValues = paddingValues,
                    onConfirmClick = PhotoMatchResultHandler(this@EvriTraDocumentPhotoMatchScreen),
                )
            },
        )
    }
}
