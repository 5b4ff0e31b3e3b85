/*
 * Shows the outcome of a finished bank card verification, taking the result from the navigation
 * arguments. onCreateView builds a form state from those arguments and the current user, stores it
 * in the view model, and returns a ComposeView whose Content draws that state. Content shows a
 * status banner, the verified card number, an optional validated card number and an optional
 * verifier name in a scrolling panel, with one or two buttons beneath it. The verification result
 * and reason decide which rows and buttons appear, and the buttons navigate through the view
 * model.
 */
package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.session.getCurrentUser
import ls.RwCardFormState
import ls.RwCardNavArgs
import ls.RwCardViewModel
import buttons.ProceedButton
import buttons.CancelButton as RetryButton
import app.ui.components.SectionHeader
import app.ui.components.SuccessMessage
import app.injection2.ViewModelFactory
import app.compose.wrappers.LabelValueRow
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWLocalizedStrings as SessionUtils
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import theme.LocalColors
import theme.LocalSpacing
import theme.WFPSizes
import theme.error
import theme.large
import theme.light
import theme.medium
import theme.small
import theme.success
import theme.surface
import theme.warning

class RWBankCardVerificationConfirmationScreen : BaseFragment() {

    /**
     * Passed to ViewModelProvider in onCreateView. Because it is lateinit, it must be injected
     * before the view is created, or reading it throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RwCardViewModel>
    /**
     * Assigned in onCreateView and later read by the button click handlers, so those handlers
     * depend on onCreateView having run first.
     */
    lateinit var viewModel: RwCardViewModel
    /**
     * Typed navigation arguments. Their flowData carries the result, reason, method and card
     * numbers that drive the whole screen.
     */
    private val navArgs by navArgs<RwCardNavArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The result is cast to RwCardViewModel. If the factory produced any other class, the cast
        // would throw ClassCastException.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            RwCardViewModel::class.java,
            findNavController(),
            view,
        ) as RwCardViewModel
        // Gives the view model the same flow data that the screen reads below.
        viewModel.flowData = navArgs.flowData
        // The results that count as failed when deciding whether the validated card row is shown.
        val unsuccessfulFlow: List<VerificationStatusType> = listOf(
            VerificationStatusType.UNSUCCESSFUL,
            VerificationStatusType.INCONCLUSIVE
        )
        // True only for an unsuccessful or inconclusive result whose reason is not CARD_NOT_FOUND.
        // For example, INCONCLUSIVE with any other reason gives true, UNSUCCESSFUL with
        // CARD_NOT_FOUND gives false, and SUCCESSFUL always gives false. It feeds
        // isValidatedCardAvailable, not retryAvailable.
        val isRetryAvailable = navArgs.flowData.result in unsuccessfulFlow
                && navArgs.flowData.reason != VerificationUnsuccessfulReason.CARD_NOT_FOUND
        // The user can be null. In that case verifierData stays null and Content leaves out the
        // verifier block.
        val user: User? = getCurrentUser(viewModel.userRepository)
        // Starts from the view model's current state and overrides only the fields this screen
        // shows. correctCardNumber is asserted with !!, so a missing value throws
        // NullPointerException here, while a missing validated number is shown as a dash.
        // retryAvailable is set only for UNSUCCESSFUL, so an INCONCLUSIVE result can show the
        // validated card row but still gets the single OK button.
        val formState = viewModel.formState().copy(
            isLoading = false,
            verificationMethod = viewModel.context.getString(R.string.identifier),
            verificationMethodValue = navArgs.flowData.correctCardNumber!!,
            validatedCardNumber = navArgs.flowData.validatedCardNumber ?: "-",
            isValidatedCardAvailable = isRetryAvailable,
            cardVerificationStatus = navArgs.flowData.result,
            cardVerificationMethod = navArgs.flowData.method,
            verifierData = user?.let { "${it.firstName} ${it.lastName}" },
            retryAvailable = navArgs.flowData.result == VerificationStatusType.UNSUCCESSFUL
        )
        // Stores the built state, because Content reads its values back from the view model rather
        // than from the local variable.
        viewModel.updateFormState(formState)
        // No layout is inflated here; the returned ComposeView holds the whole screen.
        return ComposeView(requireContext()).apply {
            setContent {
                Content(formState = viewModel.formState())
            }
        }
    }

    /**
     * Lays the screen out as a weighted, scrolling panel above a fixed button row, so the buttons
     * stay at the bottom however long the panel content grows.
     */
    @Composable
    private fun Content(formState: RwCardFormState) {
        Column(
            modifier = Modifier
                .background(color = LocalColors.current.white)
        ) {
            // weight(1f) gives this panel all the height left over after the button row. The
            // background is drawn before clip with the same rounded shape, and verticalScroll
            // comes last, so scrolled content is clipped to the rounded corners.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = LocalSpacing.current.medium, vertical = LocalSpacing.current.light)
                    .background(
                        color = LocalColors.current.surface,
                        shape = RoundedCornerShape(WFPSizes.cornerRadius)
                    )
                    .clip(RoundedCornerShape(WFPSizes.cornerRadius))
                    .verticalScroll(rememberScrollState())
            ) {
                // Picks the banner from the status. Any status other than the three handled ones
                // draws no banner, but the rest of the panel still appears.
                when (formState.cardVerificationStatus) {
                    VerificationStatusType.SUCCESSFUL -> {
                        SuccessMessage(
                            label = SessionUtils.getLocalizedString(R.string.successful_verification),
                            icon = R.drawable.distibution_complete_icon,
                            color = LocalColors.current.success
                        )
                    }

                    VerificationStatusType.UNSUCCESSFUL -> {
                        SuccessMessage(
                            label = SessionUtils.getLocalizedString(R.string.unsuccessful_verification),
                            icon = R.drawable.error_icon,
                            color = LocalColors.current.error
                        )
                    }

                    // Only the inconclusive banner gets a border, with rounded top corners and
                    // square bottom corners.
                    VerificationStatusType.INCONCLUSIVE -> {
                        SuccessMessage(
                            label = SessionUtils.getLocalizedString(R.string.inconclusive_verification),
                            icon = R.drawable.error_icon,
                            color = LocalColors.current.warning,
                            modifier = Modifier
                                .border(
                                    width = WFPSizes.iconSize,
                                    color = LocalColors.current.error,
                                    shape = RoundedCornerShape(
                                        topStart = CornerSize(WFPSizes.cornerRadius),
                                        topEnd = CornerSize(WFPSizes.cornerRadius),
                                        bottomEnd = CornerSize(0),
                                        bottomStart = CornerSize(0)
                                    )
                                )
                        )
                    }

                    else -> {}
                }

                SectionHeader(
                    sectionTitle = SessionUtils.getLocalizedString(R.string.person_verified)
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = LocalSpacing.current.medium)
                ) {
                    // Always shown: the method label set in onCreateView, uppercased, beside the
                    // correct card number.
                    LabelValueRow(
                        label = formState.verificationMethod.uppercase(),
                        value = formState.verificationMethodValue,
                    )

                    Spacer(modifier = Modifier.padding(top = LocalSpacing.current.light))

                    // This flag comes from isRetryAvailable in onCreateView. The row therefore
                    // appears only for an unsuccessful or inconclusive result whose reason is not
                    // CARD_NOT_FOUND, and it shows a dash when no validated number was passed.
                    if (formState.isValidatedCardAvailable) {
                        LabelValueRow(
                            label = SessionUtils.getLocalizedString(R.string.additional_comments)
                                .uppercase(),
                            value = formState.validatedCardNumber,
                        )
                    }
                }

                // Block verifier data, if verifier data is available.
                formState.verifierData?.let { verifierData ->
                    SectionHeader(
                        sectionTitle = SessionUtils.getLocalizedString(R.string.verifier),
                    )
                    Column(
                        modifier = Modifier
                            .padding(horizontal = LocalSpacing.current.medium)
                    ) {
                        LabelValueRow(
                            label = SessionUtils.getLocalizedString(R.string.name)
                                .uppercase(),
                            value = verifierData,
                        )
                    }
                }
            }

            when {
                // Two buttons appear only when the result was UNSUCCESSFUL. Every other status,
                // INCONCLUSIVE included, falls through to the single OK button below.
                formState.retryAvailable -> {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalSpacing.current.small)
                            .padding(bottom = LocalSpacing.current.large),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Retry pops back to the verification's start.
                        RetryButton(
                            text = SessionUtils.getLocalizedString(R.string.retry),
                            onClick = {
                                viewModel.navigateBack(R.id.rwVerificationStartingScreen)
                            }
                        )
                        // OK moves forward through a navigation action to the verification's start, anew.
                        ProceedButton(
                            text = SessionUtils.getLocalizedString(R.string.ok_btn),
                            onClick = {
                                viewModel.navigate(
                                    RWBankCardVerificationConfirmationScreenDirections.actionToRWReportGivenScreen(
                                    )
                                )
                            }
                        )
                    }
                }

                else -> {
                    // The row is centred rather than spread, since it holds only one button.
                    Row(
                        modifier = Modifier
                            .padding(bottom = LocalSpacing.current.large)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Without retry, OK starts the next verification through the global
                        // action named for the recipient profile.
                        ProceedButton(
                            text = SessionUtils.getLocalizedString(R.string.ok_btn),
                            onClick = {
                                viewModel.navigate(
                                    RWBankCardVerificationConfirmationScreenDirections.actionGlobalToRWRecipientProfileScreen(
                                    )
                                )
                            }
                        )
                    }

                }
            }
        }
    }
}
