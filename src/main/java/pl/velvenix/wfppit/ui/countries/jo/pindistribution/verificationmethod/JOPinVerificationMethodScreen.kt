/*
 * Shows the JO PIN verification method screen as a fragment whose UI is drawn entirely in Compose.
 * onCreateView first gets the view model through the injected factory, then returns a ComposeView.
 * That view's content is a Scaffold with a top bar and a body that receives the view model.
 */
package pl.velvenix.wfppit.ui.countries.jo.pindistribution.verificationmethod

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
import javax.inject.Inject
import pinverificationmethod.JOPinVerificationMethodViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel

class JOPinVerificationMethodScreen : BaseFragment() {
  @Inject
  lateinit var viewModelFactory: ViewModelFactory<JOPinVerificationMethodViewModel>

  lateinit var viewModel: JOPinVerificationMethodViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The view model must be assigned before the ComposeView is returned, because Content reads it
    // when the composition first runs.
    viewModel =
      createViewModel(
        ViewModelProvider(this, viewModelFactory),
        JOPinVerificationMethodViewModel::class.java,
        findNavController(),
        view,
      ) as JOPinVerificationMethodViewModel
    return ComposeView(requireContext()).apply {
      setContent {
        this@JOPinVerificationMethodScreen.Content()
      }
    }
  }

  @Composable
  fun Content() {
    // Scaffold passes paddingValues sized to the top bar, so the body content can offset itself
    // below it.
    Scaffold(
      modifier = Modifier.fillMaxSize(),
      topBar = {
        JOPinVerificationMethodTopBar()
      },
      content = { paddingValues ->
        JOPinVerificationMethodContent(viewModel, paddingValues)
      },
    )
  }
}
