/*
 * Shows the starting step of SIM-card verification as a Compose screen hosted in a fragment.
 * onCreateView builds the view model from the injected factory and the nav controller, then
 * composes renderContent with the observed state. renderContent places a title bar, supplied
 * through ScreenContentLambda, above a scrolling column. The column holds two options, the
 * instructions and a Cancel button. Cancel and the enter option both navigate through the view
 * model's navigator, so the view model must exist before either is clicked.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen

import composeutils.Lowered
import androidx.compose.runtime.Composer
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.ScreenContentLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.common.models.VerificationMethod
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/**
 * Fragment whose whole view is a ComposeView. The screen offers scanning a SIM card or entering an
 * identifier number, then Cancel.
 */
class TESimCardVerificationStartingScreen : BaseFragment() {

    /**
     * Read in onCreateView, so it must be assigned before the view is created, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<TESimCardVerificationStartingViewModel>
    /**
     * Assigned in onCreateView. The click handlers below read its navigator, so they rely on the
     * view having been created first.
     */
    lateinit var viewModel: TESimCardVerificationStartingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProvider(this, ...) scopes the view model to this fragment, so it survives
        // configuration changes. The nav controller and container are handed over along with it.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TESimCardVerificationStartingViewModel::class.java,
            findNavController(), container)

        return ComposeView(requireContext()).apply {
            setContent {
                // Read inside setContent so that each new state emitted by the view model
                // recomposes the screen.
                val viewState = viewModel.observeState()

                renderContent(
                    viewState,
                )
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderContent(
        viewState: TESimCardVerificationStartingViewState
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            // The title bar (the duplicate-ID ScreenContentLambda's case 9).
            topBar = Lowered.composable(ScreenContentLambda(9, this) as (Composer, Int) -> Unit)) {
            // Scaffold's content padding is passed on so the column is not drawn under the top
            // bar.
            DuplicateIdSelectionContent(Modifier.padding(it))
        }
    }

    @Composable
    private fun DuplicateIdSelectionContent(modifier: Modifier) {
        // Scrolls vertically so the options and instructions stay reachable when they are taller
        // than the screen. The 16dp horizontal padding applies before scrolling, so it stays
        // fixed.
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            EvenlySpacedOptionsData()

            Row(modifier = Modifier.fillMaxWidth()) {
                // Cancel calls navigateUp on the view model's navigator rather than on the
                // fragment's nav controller.
                TextButton(onClick = { viewModel.navigator.navigateUp() }) { Text("CANCEL") }
            }
        }
    }

    @Composable
    private fun EvenlySpacedOptionsData() {
        Column {
            // The test tags on both option buttons let UI tests find them by SCAN_BUTTON_TAG and
            // ENTER_BUTTON_TAG instead of by their visible text.
            OutlinedButton(
                onClick = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { testTag = SCAN_BUTTON_TAG },
            ) { Text("SCAN THE REGISTERED SIM CARD") }
            Text(
                text = "OR",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(4.dp),
                textAlign = TextAlign.Center
            )
            // The identifier is typed on the household scanner, with the method fixed to HOUSEHOLD
            // and the item type to SIMCARD.
            OutlinedButton(
                onClick = {
                    viewModel.navigator.navigate(
                        ScreenDirections.ShowHouseholdScannerScreen(
                            TEVerificationFlowData(
                                verificationMethod = VerificationMethod.HOUSEHOLD,
                                verificationItemType = VerificationItemType.SIMCARD
                            )
                        )
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { testTag = ENTER_BUTTON_TAG },
            ) { Text("ENTER THE UNICEF IDENTIFIER NUMBER") }

            Spacer(modifier = Modifier.height(16.dp))

            // trimIndent strips the whitespace common to all lines, so the two numbered steps
            // render flush left.
            val instructions = """
                    1. Scan the QR code on the participant’s UNHCR registration card.
                    2. Send an SMS to the provided phone number and confirm the registration.
            """.trimIndent()

            Text(text = "INSTRUCTIONS")
            Text(text = instructions)
        }
    }

    /**
     * Public constants so UI tests can match the same tag strings the buttons set.
     */
    companion object {
        const val SCAN_BUTTON_TAG: String = "SCAN_BUTTON_TAG"
        const val ENTER_BUTTON_TAG: String = "ENTER_BUTTON_TAG"
    }

    /** Its content under the name the rw ScreenContentLambda's case 20 calls. */
    @Composable
    fun Content(viewState: TESimCardVerificationStartingViewState) = renderContent(viewState)
}
