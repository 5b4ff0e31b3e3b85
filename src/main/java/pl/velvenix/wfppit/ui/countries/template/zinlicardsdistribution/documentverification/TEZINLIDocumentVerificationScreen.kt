package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.distribution.CardVerificationSuccessContent
import app.ui.topbar.TitleBar
import app.ui.topbar.loweredNavIcon
import composeutils.Lowered
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import prirotro.DocumentVerificationViewModel
import prirotro.TEZINLIDocumentVerificationScreenArgs
import prirotro.VerificationScreenAction

/**
 * The collector's ID on record is checked: scanning the document goes on to the card, a witness
 * can vouch for a collector instead, and the ID can be edited; leaving asks first. Its case of
 * CardVerificationSuccessContent draws it, under the screen's bar.
 */
class TEZINLIDocumentVerificationScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentVerificationViewModel>

    lateinit var viewModel: DocumentVerificationViewModel

    private val navArgs by navArgs<TEZINLIDocumentVerificationScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), DocumentVerificationViewModel::class.java,
            findNavController(), container)
        val flowData = navArgs.tezinliPridaTiaFlowData
        viewModel.cardTeldaTixData = flowData
        viewModel.value = viewModel.value.copy(
            isLoading = false,
            beneficiaryFullName = flowData.beneficiary.fullName,
            householdInfo = flowData.beneficiary.householdInfo(),
        )
        return ComposeView(requireContext()).apply {
            setContent {
                Scaffold(topBar = {
                    // The bar of this screen (x0_2's last case).
                    val screen = this@TEZINLIDocumentVerificationScreen
                    val title = getLocalizedString(R.string.verify_collector)
                    // Same caching again, this time with VerificationScreenAction and kind 0.
                    val onBack = remember(screen) { VerificationScreenAction(screen, 0) }
                    TitleBar(title, loweredNavIcon(1, onBack))
                }) { padding ->
                    // The case lays out its own scaffold and takes no padding: it goes below the bar.
                    Box(Modifier.padding(padding)) {
                        Lowered.composable(CardVerificationSuccessContent(screen = this@TEZINLIDocumentVerificationScreen,
                            screen2 = viewModel.data.observeAsState(viewModel.value).value))(PaddingValues())
                    }
                }
            }
        }
    }

    /** The screen its content (CardVerificationSuccessContent's case) sends its events for. */
    val screen: TEZINLIDocumentVerificationScreen get() = this

    /** Runs the event the content sent: the handlers (VerificationScreenAction, VerificationScreenNavigation). */
    fun onEvent(event: () -> Unit) = event()
}
