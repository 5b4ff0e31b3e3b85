package pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Fragment whose whole view is a ComposeView. The screen offers scanning a SIM card or entering an
 * identifier number, then Cancel or Enter.
 */
class TESimCardVerificationStartingScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<TESimCardVerificationStartingViewModel>
    lateinit var viewModel: TESimCardVerificationStartingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // viewModelFactory must be assigned before this runs, or reading the lateinit property
        // throws. Scoping to this fragment keeps the same view model across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[TESimCardVerificationStartingViewModel::class.java]

        return ComposeView(requireContext()).apply {
            setContent {
                val viewState = viewModel.observeState()

                renderContent(
                    viewState,
                )
            }
        }
    }

    @Composable
    fun renderContent(
        viewState: TESimCardVerificationStartingViewState
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                PITCenterTopAppBar(
                    title = { Text(viewState.distributionSiteName, style = PITTheme.typography.bodyM) }
                )
            }) {
            DuplicateIdSelectionContent()
        }
    }

    @Composable
    private fun DuplicateIdSelectionContent() {
        Column(
            modifier = Modifier
                .padding(horizontal = PITTheme.spacing.m)
                .verticalScroll(rememberScrollState())
        ) {
            PITDualContent(
                content = {
                    EvenlySpacedOptionsData()
                },
                visualIllustration = {
                    RowWrapHeight {
                        SimcardIllustration(modifier = Modifier.align(Alignment.CenterVertically))
                    }
                },
                modifier = Modifier.weight(1f)
            )

            PITFlowButtons(
                modifier = Modifier.constrainToParentHorizontalPadding(),
                leading = {
                    PITInvertedButton(
                        text = "CANCEL",
                        iconVector = R.drawable.ic_close,
                        onClick = { dispatch(TESimCardVerificationStartingEvent.Cancel) }
                    )
                },
                trailing = {
                    PITPrimaryButton(
                        text = "ENTER",
                        leadingIconVector = R.drawable.ic_check_mark,
                        onClick = { dispatch(TESimCardVerificationStartingEvent.EnterConfirmButtonPressed) }
                    )
                }
            )
        }
    }

    @Composable
    private fun EvenlySpacedOptionsData() {
        // Starts expanded, so the scan and enter options show without a tap.
        PITContentExpandableHeader(
            headerText = "INSTRUCTIONS",
            contentExpanded = true,
            modifier = Modifier.padding(bottom = PITTheme.spacing.m)
        ) {
            Column {
                PITOutlinedButton(
                    text = "SCAN THE REGISTERED SIM CARD",
                    onClick = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { testTag = SCAN_BUTTON_TAG },
                    leadingIconVector = R.drawable.ic_qr_code
                )
                Text(
                    text = "OR",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(4.dp),
                    style = PITTheme.typography.bodyM,
                    textAlign = TextAlign.Center
                )
                    // This button sends EnterIdentifierNumberButtonPressed. The bottom ENTER sends
                    // a separate EnterConfirmButtonPressed event, so the two are handled apart.
                    PITOutlinedButton(
                        text = "ENTER THE UNICEF IDENTIFIER NUMBER",
                        onClick = { dispatch(TESimCardVerificationStartingEvent.EnterIdentifierNumberButtonPressed) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { testTag = ENTER_BUTTON_TAG },
                        leadingIconVector = R.drawable.ic_id
                    )

                Spacer(modifier = Modifier.height(16.dp))

                // trimIndent strips the common leading whitespace and the blank first and last
                // lines, so each line starts at its number.
                val instructions = """
                        1. Scan the QR code on the participant’s UNHCR registration card.
                        2. Send an SMS to the provided phone number and confirm the registration.
                """.trimIndent()

                PITSectionTitle(title = "INSTRUCTIONS")
                Text(text = instructions,
                    style = PITTheme.typography.bodyM
                )
            }
        }
    }

    @Composable
    fun SimcardIllustration(modifier: Modifier) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it. Only the width is fixed, at 216 dp.
        Image(
            painter = painterResource(id = R.drawable.il_tng_simcard),
            contentDescription = null,
            modifier = modifier
                .width(216.dp)
        )
    }

    companion object {
        /**
         * Public constants, so test code can look up the tagged buttons without repeating the
         * strings.
         */
        const val SCAN_BUTTON_TAG: String = "SCAN_BUTTON_TAG"
        const val ENTER_BUTTON_TAG: String = "ENTER_BUTTON_TAG"
    }
}
