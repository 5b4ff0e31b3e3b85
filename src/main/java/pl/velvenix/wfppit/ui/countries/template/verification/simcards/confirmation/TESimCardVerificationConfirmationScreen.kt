package pl.velvenix.wfppit.ui.countries.template.verification.simcards.confirmation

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import app.ui.components.SectionHeader
import app.ui.components.SuccessMessage
import buttons.ProceedButton
import confirmation.TESimCardVerificationConfirmationScreenArgs
import confirmation.TESimCardVerificationConfirmationState
import confirmation.TESimCardVerificationConfirmationViewModel
import java.util.Locale
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.common.models.VerificationMethod
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import theme.ColorsLocal
import theme.SpacingLocal

/**
 * Read-only summary of a SIM card verification result, built from the navigation flow data and the
 * current user.
 */
class TESimCardVerificationConfirmationScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<TESimCardVerificationConfirmationViewModel>
    lateinit var viewModel: TESimCardVerificationConfirmationViewModel
    private val navArgs by navArgs<TESimCardVerificationConfirmationScreenArgs>()

    /**
     * The state is rebuilt from the navigation arguments every time the view is created, so it
     * overwrites any earlier state held by the view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel =
            createViewModel(
                ViewModelProvider(this, viewModelFactory),
                TESimCardVerificationConfirmationViewModel::class.java,
                findNavController(),
                container,
            )
        val verificationMethod = navArgs.flowData.verificationMethod
        // The flow data is handed to the view model before the state is built, so the view model
        // holds it before Retry or OK can be pressed.
        viewModel.flowData = navArgs.flowData
        // The reason row appears only for UNSUCCESSFUL or INCONCLUSIVE results whose reason is
        // neither CARD_NOT_FOUND nor UPDATE_NUMBER. A null reason counts as "not in the list", so
        // INCONCLUSIVE with no reason gives true, while UNSUCCESSFUL with CARD_NOT_FOUND gives
        // false.
        val verificationData = listOf(
            VerificationStatusType.UNSUCCESSFUL,
            VerificationStatusType.INCONCLUSIVE,
        ).contains(navArgs.flowData.verificationStatus) &&
            navArgs.flowData.unsuccessfulReason !in listOf(
                VerificationUnsuccessfulReason.CARD_NOT_FOUND,
                VerificationUnsuccessfulReason.UPDATE_NUMBER,
            )
        val inputIdentifier = getString(R.string.identifier)
        // A scope card read shows the card's number; every other method the identifier found.
        val value = when (verificationMethod) {
            VerificationMethod.SCOPECARD -> navArgs.flowData.scannedCardNumber
            else -> navArgs.flowData.identifier
        }
        val user = getCurrentUser(viewModel.userSource)
        viewModel.value = viewModel.value.copy(
            hasHeader = false,
            label = inputIdentifier,
            value = value.orEmpty(),
            comments = navArgs.flowData.comment ?: "-",
            showReason = verificationData,
            status = navArgs.flowData.verificationStatus,
            method = verificationMethod,
            verifier = "${user?.firstName} ${user?.lastName}",
            isUnsuccessful = navArgs.flowData.verificationStatus == VerificationStatusType.UNSUCCESSFUL,
            // A new number reported in place of the code check.
            phone = navArgs.flowData.phoneNumber.takeIf { navArgs.flowData.unsuccessfulReason == VerificationUnsuccessfulReason.UPDATE_NUMBER },
        )
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun Content(state: TESimCardVerificationConfirmationState) {
        Column(modifier = Modifier.fillMaxSize().background(color = ColorsLocal.current.lightBlue)) {
            // The weight makes the card take the height left over after the button row, which
            // keeps the buttons at the bottom.
            Column(
                modifier =
                    Modifier
                        .weight(weight = 1f, fill = true)
                        .padding(SpacingLocal.current.x4)
                        .background(color = ColorsLocal.current.white)
                        .verticalScroll(rememberScrollState()),
            ) {
                // Statuses other than these three draw no message, and the card starts directly
                // with the person section.
                when (state.status) {
                    VerificationStatusType.SUCCESSFUL -> SuccessMessage(
                        label = stringResource(R.string.successful_verification),
                        icon = R.drawable.distibution_complete_icon,
                        color = ColorsLocal.current.green,
                    )
                    VerificationStatusType.UNSUCCESSFUL -> SuccessMessage(
                        label = stringResource(R.string.unsuccessful_verification),
                        icon = R.drawable.close_icon,
                        color = ColorsLocal.current.red,
                    )
                    VerificationStatusType.INCONCLUSIVE -> SuccessMessage(
                        label = stringResource(R.string.inconclusive_verification),
                        icon = R.drawable.close_icon,
                        color = ColorsLocal.current.orange,
                    )
                    else -> {}
                }
                SectionHeader(sectionTitle = stringResource(R.string.person_verified))
                Column(modifier = Modifier.padding(horizontal = SpacingLocal.current.x4)) {
                    LabelValueRow(state.label.uppercase(Locale.ROOT), state.value)
                    state.phone?.let {
                        LabelValueRow(label = stringResource(R.string.new_phone_number).uppercase(Locale.ROOT), value = it)
                    }
                    if (state.showReason) {
                        LabelValueRow(label = stringResource(R.string.additional_comments).uppercase(Locale.ROOT), value = state.comments)
                    }
                }
                state.verifier?.let {
                    SectionHeader(sectionTitle = stringResource(R.string.verifier))
                    Column(modifier = Modifier.padding(horizontal = SpacingLocal.current.x4)) {
                        LabelValueRow(stringResource(R.string.name).uppercase(Locale.ROOT), it)
                    }
                }
            }
            Row(
                modifier = Modifier.padding(SpacingLocal.current.x4).fillMaxWidth(),
                horizontalArrangement = if (state.isUnsuccessful) Arrangement.SpaceBetween else Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (state.isUnsuccessful) {
                    Button(onClick = { viewModel.retry() }) { Text(stringResource(R.string.retry)) }
                }
                ProceedButton(text = stringResource(R.string.ok_btn), onClick = { viewModel.onOkPressed() })
            }
        }
    }
}
