/*
 * Hosts the verification method UI in a fragment. onCreateView builds the view model from the
 * injected factory and the fragment's nav controller. It then returns a ComposeView whose content
 * draws a Scaffold with the top bar and the shared verification method screen. The view model is
 * assigned before the ComposeView is returned, so composition always sees it set.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.verificationmethod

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
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import verifymethod.BFCardsDistributionVerifyMethodViewModel
import verifymethod.VerifyMethodScreen
import verifymethod.VerifyMethodTopBar

class BFPridaTiaVerifyMethodScreen : BaseFragment() {

    /**
     * This must be injected before onCreateView runs, because the lateinit factory is read there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BFCardsDistributionVerifyMethodViewModel>
    lateinit var viewModel: BFCardsDistributionVerifyMethodViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            BFCardsDistributionVerifyMethodViewModel::class.java,
            findNavController(),
            view
        )
        return ComposeView(requireContext()).apply {
            this.setContent {
                ScreenContent()
            }
        }
    }


    @Composable
    fun ScreenContent() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { VerifyMethodTopBar() },
        ) { paddingValues ->

            VerifyMethodScreen(viewModel, Modifier.padding(paddingValues))
        }
    }
}
