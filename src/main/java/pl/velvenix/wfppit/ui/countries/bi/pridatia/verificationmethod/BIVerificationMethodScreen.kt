/*
 * Shows the verification methods screen in Compose. onCreateView first creates the
 * VerificationMethodViewModel through the injected factory and only then calls setContent, because
 * ScreenContent reads the lateinit viewModel when it composes. The body wraps
 * VerificationMethodScreen in a Scaffold whose top bar holds only the title.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.verificationmethod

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
import di.ViewModelFactoryProvider
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import verification.VerificationMethodViewModel
import pl.velvenix.wfppit.mvvm.createViewModel as getViewModel
import navigation.findNavigationController

class BIVerificationMethodScreen : BaseFragment() {

    /**
     * ViewModel factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<VerificationMethodViewModel>

    /**
     * ViewModel, created by [viewModelFactory]
     */
    lateinit var viewModel: VerificationMethodViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment rather than the activity, so the view model lives only as long
        // as this screen's fragment.
        viewModel = getViewModel(
            ViewModelProvider(this, viewModelFactory),
            VerificationMethodViewModel::class.java,
            findNavigationController(this),
            view
        )
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent()
            }
        }
    }

    @Composable
    fun ScreenContent() {
        // The top bar is just the title text, with no back action here; all interaction is left to
        // VerificationMethodScreen.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopBarTitle(text = stringResource(id = R.string.verification_methods)) },
            content = { VerificationMethodScreen(viewModel) }
        )
    }
}
