/*
 * Shows the verification method screen as Compose content inside a fragment, backed by an
 * EmptyScreenViewModel created from the injected factory. onCreateView must run before
 * ScreenContent is composed, because the composable reads the lateinit viewModel.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.verificationmethod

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
import qualatra.EmptyScreenViewModel
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import androidx.navigation.fragment.NavHostFragment

class SelriTraMethodScreen : BaseFragment() {

  @Inject lateinit var viewModelFactory: ViewModelFactory<EmptyScreenViewModel>
  lateinit var viewModel: EmptyScreenViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val factory = viewModelFactory
    val navController = NavHostFragment.findNavController(this)
    // The view model is scoped to this fragment, and createViewModel also receives the nav
    // controller and the container.
    viewModel = createViewModel(ViewModelProvider(this, factory), EmptyScreenViewModel::class.java, navController, container)
    return ComposeView(requireContext()).apply {
      setContent { ScreenContent() }
    }
  }

  @Composable fun ScreenContent() {
    // The Scaffold supplies the top bar and hands its padding values to the content, so the
    // content can be laid out clear of the bar.
    Scaffold(
      modifier = Modifier.fillMaxSize(),
      topBar = { VerificationMethodTopBar() },
    ) { paddingValues ->
      VerificationMethodContent(viewModel, paddingValues)
    }
  }
}
