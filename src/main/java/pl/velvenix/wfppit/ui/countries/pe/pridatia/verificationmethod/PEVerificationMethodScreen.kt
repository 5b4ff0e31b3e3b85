/*
 * Shows the PE verification method screen as a Fragment whose whole UI is Jetpack Compose.
 * onCreateView first builds the injected view model through createViewModel, scoped to this
 * fragment. It then returns a ComposeView whose content is a Material 3 Scaffold with a title bar,
 * and the body is handed to VerificationMethodScreenContent. The view model must be assigned
 * before the ComposeView composes, because ScreenContent reads it.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.verificationmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import verification.PEVerificationMethodViewModel

class PEVerificationMethodScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs, because reading an unset lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PEVerificationMethodViewModel>

    /**
     * Assigned in onCreateView, and ScreenContent passes it to VerificationMethodScreenContent on
     * each composition.
     */
    lateinit var viewModel: PEVerificationMethodViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController()
        // Obtains the view model, handing it the nav controller and the current view.
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            PEVerificationMethodViewModel::class.java,
            navController,
            view
        ) as PEVerificationMethodViewModel
        // The ComposeView is the fragment's root view. No XML layout is inflated, so inflater and
        // container go unused.
        return androidx.compose.ui.platform.ComposeView(requireContext()).apply {
            setContent {
                ScreenContent()
            }
        }
    }

    @Composable
    fun ScreenContent() {
        // fillMaxSize makes the scaffold cover the whole ComposeView. The actions slot is empty,
        // so the bar shows only the title.
        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = stringResource(id = pl.velvenix.wfppit.productiontest.R.string.verification_method))
                    },
                    actions = {}
                )
            }
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The scaffold's padding values keep the body clear of the top bar.
                VerificationMethodScreenContent(viewModel)
            }
        }
    }

}
