package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.distribution.CardVerificationSuccessContent
import composeutils.Lowered
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import prirotro.DocumentVerificationViewModel
import prirotro.TEZINLIDocumentVerificationScreenArgs

/**
 * The collector's ID on record is checked: scanning the document goes on to the card, a witness
 * can vouch for a collector instead, and the ID can be edited; leaving asks first. The first
 * commit's case of CardVerificationSuccessContent draws it.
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
                Lowered.composable(CardVerificationSuccessContent(screen = this@TEZINLIDocumentVerificationScreen,
                    screen2 = viewModel.data.observeAsState(viewModel.value).value))(PaddingValues())
            }
        }
    }

    /** The screen its content (CardVerificationSuccessContent's case) sends its events for. */
    val screen: TEZINLIDocumentVerificationScreen get() = this

    /** Runs the event the content sent: the first commit's handlers (VerificationScreenAction, VerificationScreenNavigation). */
    fun onEvent(event: () -> Unit) = event()
}
