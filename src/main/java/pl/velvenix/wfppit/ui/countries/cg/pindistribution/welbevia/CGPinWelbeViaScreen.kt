/*
 * Shows who will collect a PIN and lets the distributor add a witness or cancel. The fragment
 * stores the navigation flow data on the view model and fills the state with the card number to
 * scan and the beneficiary's name and household. It then renders a Scaffold whose bar and body
 * both receive this fragment and that state. Those parts call back through the public methods
 * below, which either forward to the view model or toggle the leave dialog in state.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia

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
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import pincollector.CGPinWelbeViaArgs
import pincollector.CGPinWelbeViaViewModel
import pincollector.CGPinWelbeViaViewState
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import composeutils.Lowered
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.ScannerScreenComposable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.state
import java.util.Locale
import javax.inject.Inject

class CGPinWelbeViaScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CGPinWelbeViaViewModel>

    lateinit var viewModel: CGPinWelbeViaViewModel

    private val args: CGPinWelbeViaArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CGPinWelbeViaViewModel::class.java,
            findNavController(),
            view
        ) as CGPinWelbeViaViewModel

        val flowData = args.flowData
        // Set before the ComposeView is built, so any callback from the content finds the flow
        // data already on the view model.
        viewModel.pinToDistribution = flowData

        // scanForBeneficiary is upper-cased with Locale.ROOT, so the result does not depend on the
        // device locale: ab12 becomes AB12. householdInfo is built as on the confirmation screen,
        // with the id, a spaced dash, then the name.
        viewModel.setValue(
            viewModel.state.copy(
                isLoading = false,
                scanForBeneficiary = flowData.pinToDistribution
                    .scopecardNumber
                    .uppercase(Locale.ROOT),
                beneficiaryFullName = flowData.selectedBeneficiary.fullName,
                householdInfo = flowData.selectedBeneficiary.householdId +
                        " - " +
                        flowData.selectedBeneficiary.householdName,
            )
        )

        return ComposeView(requireContext()).apply {
            setContent {
                Content(state = viewModel.state)
            }
        }
    }

    /**
     * Both slots get this fragment and the same state object, so the bar and the body show the
     * same collector data.
     */
    @Composable
    fun Content(state: CGPinWelbeViaViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                // The bar (ScannerScreenComposable's case 7): the selected collector, back to the verification method.
                Lowered.composable(ScannerScreenComposable(this@CGPinWelbeViaScreen, 7, state) as (Composer, Int) -> Unit)()
            },
            // The content (DuplicateIdSelectionContent's case 25): who collects, no ID, Add witness, Cancel.
            content = Lowered.composable(DuplicateIdSelectionContent(25, state, this@CGPinWelbeViaScreen)
                as (PaddingValues, Composer, Int) -> Unit),
        )
    }

    /* Under the names the content calls: Add witness, and Cancel asking before the flow is left. */
    fun dravoDor() = viewModel.dravoDor()

    /**
     * Cancel does not leave yet; it only sets isDialogVisible, and copy keeps every other field as
     * it was.
     */
    fun cancel() = viewModel.setValue(viewModel.state.copy(isDialogVisible = true))

    /**
     * Closing the dialog clears the flag and stays on this screen with the rest of the state
     * unchanged.
     */
    fun dismissLeaveDialog() = viewModel.setValue(viewModel.state.copy(isDialogVisible = false))

    /**
     * The actual exit goes through the view model's back handling, not through this fragment.
     */
    fun confirmLeave() = viewModel.onBackClick()
}
