package pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.simcards.ScreenContentLambda
import app.ui.distribution.CardVerificationSuccessContent
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import tecollectoridmissing.WelbeViaArgs

/**
 * The card check: the collector and how they were identified, then the household's card found
 * in its box and scanned; leaving asks first.
 */
class TECardVerificationScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<TECardVerificationViewModel>
    lateinit var viewModel: TECardVerificationViewModel

    private val navArgs: WelbeViaArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TECardVerificationViewModel::class.java,
            findNavController(), container)
        viewModel.start(navArgs.flowData)
        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @Composable
    fun Content(state: TECardVerificationViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            // The title bar (simcards' ScreenContentLambda's case 3): back asks whether to leave.
            topBar = Lowered.composable(ScreenContentLambda(this, 3, state) as (Composer, Int) -> Unit),
        ) { padding ->
            // The content: who collects, how they were identified, the box, Scan the card,
            // Cancel asking to leave and the leave question.
            Lowered.composable(CardVerificationSuccessContent(screen = state, screen2 = this@TECardVerificationScreen))(padding)
        }
    }
}
