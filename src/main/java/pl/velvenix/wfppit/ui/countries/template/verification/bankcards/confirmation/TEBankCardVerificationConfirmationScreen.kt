/*
 * Shows the outcome of a bank card verification and offers a way out of it. onCreateView starts
 * the verification view model with the flow data from the navigation arguments before creating the
 * Compose view, so the first frame already shows the outcome. A white panel holds the success or
 * failure message, the verified identifier, an optional comment and an optional verifier section.
 * Below the panel, OK pops back to the verification starting screen, and a Retry button, shown
 * only when the state asks for several action buttons, pops back to the bank card starting screen.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import app.template.verification.TEBankCardVerificationConfirmationScreenArgs
import app.template.verification.TEBankCardVerificationConfirmationViewState
import app.template.verification.TEVerificationViewModel
import app.ui.components.SectionHeader
import app.ui.components.SuccessMessage
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import theme.ColorsLocal
import theme.SpacingLocal

/**
 * The bank card verification's outcome: the identifier verified, a comment if one was given and the
 * verifier. OK goes back to the choice of what to verify; after an unsuccessful one, Retry goes
 * back to the bank card start.
 */
class TEBankCardVerificationConfirmationScreen : BaseFragment() {
    /**
     * Must be assigned before onCreateView, because reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<TEVerificationViewModel>
    lateinit var viewModel: TEVerificationViewModel
    /**
     * The arguments are parsed lazily, on the first read in onCreateView.
     */
    private val navArgs by navArgs<TEBankCardVerificationConfirmationScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TEVerificationViewModel::class.java, findNavController(), container)
        // start runs before the initial value is read below, so the first frame renders the
        // started state.
        viewModel.start(navArgs.templateVerificationFlowData)
        return ComposeView(requireContext()).apply {
            setContent {
                // Content recomposes with each state that viewModel.data emits.
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun Content(state: TEBankCardVerificationConfirmationViewState) {
        // The light blue outer column is the page background. It shows around the white panel
        // through the panel's padding.
        Column(modifier = Modifier.fillMaxSize().background(color = ColorsLocal.current.lightBlue)) {
            // weight(1f) lets the panel fill the height the button row leaves. padding comes
            // before background, so the white area is inset.
            Column(modifier = Modifier.weight(1f).padding(SpacingLocal.current.x4).background(color = ColorsLocal.current.white)) {
                // Any status other than SUCCESSFUL, including null, shows the unsuccessful message
                // with the red close icon.
                if (state.status == VerificationStatusType.SUCCESSFUL) {
                    SuccessMessage(label = stringResource(R.string.successful_verification), icon = R.drawable.distibution_complete_icon, color = ColorsLocal.current.green)
                } else {
                    SuccessMessage(label = stringResource(R.string.unsuccessful_verification), icon = R.drawable.close_icon, color = ColorsLocal.current.red)
                }
                SectionHeader(sectionTitle = stringResource(R.string.person_verified))
                Column(modifier = Modifier.padding(horizontal = SpacingLocal.current.x4)) {
                    LabelValueRow(state.identifierLabel, state.identifierNumber)
                    // The comment row appears only when the state marks the comments as visible,
                    // whatever they contain.
                    if (state.additionalCommentsVisible) {
                        LabelValueRow(stringResource(R.string.additional_comments), state.additionalComments)
                    }
                }
                // The verifier section, its header included, is drawn only when a verifier name is
                // present.
                state.verificatorFullName?.let {
                    SectionHeader(sectionTitle = stringResource(R.string.verifier))
                    Column(modifier = Modifier.padding(horizontal = SpacingLocal.current.x4)) {
                        LabelValueRow(stringResource(R.string.name), it)
                    }
                }
            }
            // With two buttons, SpaceBetween pushes them to opposite edges. OK on its own is
            // centered.
            Row(
                modifier = Modifier.padding(SpacingLocal.current.x4).fillMaxWidth(),
                horizontalArrangement = if (state.multipleActionButtons) Arrangement.SpaceBetween else Arrangement.Center,
            ) {
                if (state.multipleActionButtons) {
                    // inclusive is false, so the bank card starting screen stays on the stack and
                    // becomes the screen shown.
                    Button(onClick = { viewModel.navigator.popBackStack(R.id.templateBankCardVerificationStartingScreen, false) }) {
                        Text(stringResource(R.string.retry))
                    }
                }
                // OK is always shown, and it pops back to the verification starting screen, which
                // also stays on the stack.
                ProceedButton(text = stringResource(R.string.ok_btn), onClick = {
                    viewModel.navigator.popBackStack(R.id.templateVerificationStartingScreen, false)
                })
            }
        }
    }
}
