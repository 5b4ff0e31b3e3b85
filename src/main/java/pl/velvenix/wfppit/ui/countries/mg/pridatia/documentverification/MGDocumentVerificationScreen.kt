/*
 * Shows the document verification screen for one beneficiary that arrives in the navigation
 * arguments. In onCreateView, the fragment builds the view model from the injected factory and
 * hands it the flow data. It then seeds the state with the card id, full name and household line,
 * and returns a ComposeView that redraws whenever the view model's data changes. The factory must
 * be injected before onCreateView runs, because every later step goes through the view model it
 * creates.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import app.injection2.ViewModelFactory
import documentverification.DocumentVerificationArgs
import documentverification.DocumentVerificationViewModel
import documentverification.DocumentVerificationState
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardId
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdNumber

class MGDocumentVerificationScreen : BaseFragment() {

    /**
     * Lazily read from the fragment's arguments bundle on first access, so the arguments must be
     * present by the time onCreateView runs.
     */
    private val args by navArgs<DocumentVerificationArgs>()

    /**
     * Lateinit, so reading it before injection throws UninitializedPropertyAccessException instead
     * of returning null.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentVerificationViewModel>

    /**
     * Assigned in onCreateView; the composables below read it, so they rely on that assignment
     * having happened first.
     */
    lateinit var viewModel: DocumentVerificationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            DocumentVerificationViewModel::class.java,
            findNavController(),
            container
        )
        val flowData = args.flowData
        // Stored on the view model as well as copied into state, so the view model keeps the whole
        // beneficiary and not only the displayed strings.
        viewModel.flowData = flowData
        // Each copy sets a different field, so their order does not matter. For example, card id
        // "ab12" becomes "AB12", and household number 12 with name "North" gives "12 - North".
        viewModel.updateState(
            viewModel.currentState()
                .copy(isLoading = false)
                .copy(cardId = flowData.beneficiary.cardId.uppercase())
                .copy(beneficiaryFullName = flowData.beneficiary.fullName)
                .copy(householdInfo = "${flowData.beneficiary.householdNumber} - ${flowData.beneficiary.householdName}")
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // Seeded with viewModel.value so the first frame has a state before the LiveData
                // emits; each later emission recomposes the content.
                val state by viewModel.data.observeAsState(viewModel.value)
                DocumentVerificationContent(state)
            }
        }
    }

    @Composable
    fun DocumentVerificationContent(state: DocumentVerificationState) {
        // The top bar's back action pops this destination off the navigation stack.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                DocumentVerificationTopBar(state = state, onBackClick = { findNavController().navigateUp() })
            },
        ) { paddingValues ->
            Lowered.composable(CardScannerContent(state, 23, this@MGDocumentVerificationScreen) as (PaddingValues, Composer, Int) -> Unit)(paddingValues)
        }
    }

}
