package pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.distribution.CardVerificationSuccessContent
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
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

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: TECardVerificationViewState) {
        val askToLeave = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = true) }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.selected_collector)) },
                    navigationIcon = { IconButton(onClick = askToLeave) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
                )
            },
        ) { padding ->
            // The first commit's content: who collects, how they were identified, the box, Scan the card,
            // Cancel asking to leave and the leave question.
            Lowered.composable(CardVerificationSuccessContent(screen = state, screen2 = this@TECardVerificationScreen))(padding)
        }
    }
}
