/*
 * Shows the result of a verification attempt and lets the user confirm it or, after a failure,
 * retry. onCreateView builds the view model, hands it the navigation flow data, derives every
 * display field from that data and pushes them in one state update. It then returns a ComposeView
 * that collects the view model's state and draws Content from it. Content shows a status banner,
 * the checked identifier with optional new phone and comments rows, an optional verifier section,
 * and a bottom button row whose buttons call back into the view model. viewModelFactory must be
 * assigned before onCreateView runs.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.confirmation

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.ProceedButton
import buttons.CancelButton as RetryButton
import app.ui.components.SectionHeader
import app.ui.components.SuccessMessage
import confirmation.TESimCardVerificationConfirmationScreenArgs
import confirmation.TESimCardVerificationConfirmationState
import confirmation.TESimCardVerificationConfirmationViewModel
import app.injection2.ViewModelFactory
import app.compose.wrappers.LabelValueRow
import java.util.Locale
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionStrings as SessionUtils
import pl.velvenix.wfppit.session.currentUser
import pl.velvenix.wfppit.domain.model.secondName
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.common.models.VerificationMethod
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import theme.ColorsLocal
import theme.Dimensions
import theme.SpacingLocal
import theme.buttonsBottom
import theme.buttonsHorizontal
import theme.cardBackground
import theme.error
import theme.screenHorizontal
import theme.screenVertical
import theme.success
import theme.warning

class TESimCardVerificationConfirmationScreen : BaseFragment() {
    /**
     * Lateinit with no assignment in this class, so it must be set from outside before
     * onCreateView, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<TESimCardVerificationConfirmationViewModel>
    /**
     * Assigned in onCreateView; the button callbacks in Content read it, so Content must not run
     * before onCreateView.
     */
    lateinit var viewModel: TESimCardVerificationConfirmationViewModel
    /**
     * Every value the screen shows comes from flowData in these arguments; nothing here reads
     * other input, apart from the current user's name.
     */
    private val navArgs by navArgs<TESimCardVerificationConfirmationScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val factory = viewModelFactory
        // The returned model is cast to the concrete type because the view model's own state and
        // methods are used below.
        viewModel =
            createViewModel(
                ViewModelProvider(this, factory),
                TESimCardVerificationConfirmationViewModel::class.java,
                findNavController(),
                view,
            ) as TESimCardVerificationConfirmationViewModel
        val verificationMethod = navArgs.flowData.verificationMethod
        // Stored on the view model before the state update, so the view model holds the same flow
        // data that the displayed fields come from.
        viewModel.flowData = navArgs.flowData
        // True only for an UNSUCCESSFUL or INCONCLUSIVE status whose reason is neither
        // CARD_NOT_FOUND nor UPDATE_NUMBER. Examples: UNSUCCESSFUL with UPDATE_NUMBER gives false,
        // so comments are hidden and the new phone row is shown; INCONCLUSIVE with a null reason
        // gives true, since null is not in the list.
        val verificationData = listOf(
            VerificationStatusType.UNSUCCESSFUL,
            VerificationStatusType.INCONCLUSIVE,
        ).contains(navArgs.flowData.verificationStatus) &&
            navArgs.flowData.unsuccessfulReason !in listOf(
                VerificationUnsuccessfulReason.CARD_NOT_FOUND,
                VerificationUnsuccessfulReason.UPDATE_NUMBER,
            )
        // This label comes from getString, while every label drawn in Content comes from
        // SessionUtils.getLocalizedString.
        val inputIdentifier = getString(R.string.identifier)
        // A scope card read shows the card's number; every other method the identifier found.
        val value = when (verificationMethod) {
            VerificationMethod.SCOPECARD -> navArgs.flowData.scannedCardNumber
            else -> navArgs.flowData.identifier
        }
        // Builds the new state from the current one in two copies but writes it with a single
        // updateState call, so collectors see all fields change together. A null value becomes ""
        // and null comments become "-".
        viewModel.currentState().copy(
            hasHeader = false,
            label = inputIdentifier,
            value = value.orEmpty(),
            comments = navArgs.flowData.comments ?: "-",
            showReason = verificationData,
            status = navArgs.flowData.verificationStatus,
            method = verificationMethod,
        ).also {
            // With no user, verifier is null and the verifier section is hidden.
            val user: User? = viewModel.userSource.currentUser.value
            // The verifier is the first name and second name joined by one space. isUnsuccessful
            // is set only for UNSUCCESSFUL, so an INCONCLUSIVE result gets the single OK button
            // even when comments are shown.
            viewModel.updateState(
                it.copy(
                    verifier = user?.let { "${it.firstName} ${it.secondName}" },
                    isUnsuccessful = navArgs.flowData.verificationStatus == VerificationStatusType.UNSUCCESSFUL,
                    // A new number reported in place of the code check.
                    phone = navArgs.flowData.phoneNumber.takeIf { navArgs.flowData.unsuccessfulReason == VerificationUnsuccessfulReason.UPDATE_NUMBER },
                ),
            )
        }
        // The state written above is the value collectAsState starts with. Each later emission
        // from viewModel.state recomposes Content.
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsState()
                Content(state)
            }
        }
    }

    /**
     * Draws only from the state argument; the one other reference is viewModel, used by the button
     * callbacks.
     */
    @Composable
    @Suppress("CyclomaticComplexMethod")
    fun Content(state: TESimCardVerificationConfirmationState) {
        // The outer column stacks the scrolling card above the button row.
        Column(
            modifier =
                Modifier
                    .background(
                        color = ColorsLocal.current.lightBlue,
                        shape = RectangleShape,
                    ),
        ) {
            // The weight lets the card take all height left after the buttons, which keeps them at
            // the bottom. Padding comes before background so the card is inset. clip comes before
            // verticalScroll so scrolled content is cut to the rounded corners.
            Column(
                modifier =
                    Modifier
                        .weight(weight = 1f, fill = true)
                        .padding(
                            horizontal = SpacingLocal.current.screenHorizontal,
                            vertical = SpacingLocal.current.screenVertical,
                        )
                        .background(
                            color = ColorsLocal.current.cardBackground,
                            shape = RoundedCornerShape(Dimensions.cornerRadius),
                        ).clip(RoundedCornerShape(Dimensions.cornerRadius))
                        .verticalScroll(rememberScrollState()),
            ) {
                // Any other status, including a state that was never given one, falls to the empty
                // else branch and draws no banner.
                when (state.status) {
                    VerificationStatusType.SUCCESSFUL ->
                        SuccessMessage(
                            message =
                                SessionUtils.getLocalizedString(R.string.successful_verification),
                            icon = R.drawable.distibution_complete_icon,
                            iconTint = ColorsLocal.current.success,
                        )

                    VerificationStatusType.UNSUCCESSFUL ->
                        SuccessMessage(
                            message =
                                SessionUtils.getLocalizedString(R.string.unsuccessful_verification),
                            icon = R.drawable.error_icon,
                            iconTint = ColorsLocal.current.error,
                        )

                    // The inconclusive banner has an error-coloured border rounded only at the
                    // top, but its icon uses the warning tint, unlike the error tint of the
                    // unsuccessful banner.
                    VerificationStatusType.INCONCLUSIVE ->
                        SuccessMessage(
                            message =
                                SessionUtils.getLocalizedString(R.string.inconclusive_verification),
                            modifier =
                                Modifier.border(
                                    width = Dimensions.borderWidth,
                                    color = ColorsLocal.current.error,
                                    // Rounded only at the top
                                    shape =
                                        RoundedCornerShape(
                                            topStart = CornerSize(Dimensions.cornerRadius),
                                            topEnd = CornerSize(Dimensions.cornerRadius),
                                            bottomEnd = CornerSize(0),
                                            bottomStart = CornerSize(0),
                                        ),
                                ),
                            icon = R.drawable.error_icon,
                            iconTint = ColorsLocal.current.warning,
                        )

                    else -> {
                    }
                }
                // This header and the identifier row are drawn for every status.
                SectionHeader(
                    modifier = null,
                    headerText = SessionUtils.getLocalizedString(R.string.person_verified),
                )
                Column(
                    modifier =
                        Modifier
                            .padding(horizontal = SpacingLocal.current.screenHorizontal),
                ) {
                    // Locale.ROOT keeps upper-casing independent of the device language, so, for
                    // example, a Turkish locale cannot change how "i" is mapped.
                    LabelValueRow(
                        state.label.uppercase(Locale.ROOT),
                        state.value,
                    )
                    // A padded Spacer with no content gives a vertical gap of screenVertical.
                    Spacer(modifier = Modifier.padding(top = SpacingLocal.current.screenVertical))

                    // The new phone number row is drawn only when the flow data reported a new phone
                    // number.
                    if (state.phone == null) {
                        // do nothing
                    } else {
                        LabelValueRow(
                            label =
                                SessionUtils
                                    .getLocalizedString(R.string.new_phone_number)
                                    .uppercase(Locale.ROOT),
                            value = state.phone,
                        )
                    }

                    // When shown, the comments row reads "-" if the flow data had no comments.
                    if (state.showReason) {
                        LabelValueRow(
                            label =
                                SessionUtils
                                    .getLocalizedString(R.string.additional_comments)
                                    .uppercase(Locale.ROOT),
                            value = state.comments,
                        )
                    }
                }
                // The verifier is null only when there was no current user at creation time, and
                // then this whole section is skipped.
                if (state.verifier == null) {
                    // do nothing
                } else {
                    SectionHeader(
                        modifier = null,
                        headerText = SessionUtils.getLocalizedString(R.string.verifier),
                    )
                    Column(
                        modifier =
                            Modifier
                                .padding(horizontal = SpacingLocal.current.screenHorizontal),
                    ) {
                        LabelValueRow(
                            SessionUtils.getLocalizedString(R.string.name).uppercase(Locale.ROOT),
                            state.verifier,
                        )
                    }
                }
            }

            // with(state) lets isUnsuccessful be read without the state prefix.
            with(state) {
                // Only an UNSUCCESSFUL status offers a retry. The two buttons are pushed to
                // opposite edges by SpaceBetween.
                if (isUnsuccessful) {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = SpacingLocal.current.buttonsHorizontal)
                                .padding(bottom = SpacingLocal.current.buttonsBottom),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // CancelButton imported under the name RetryButton; its click only calls
                        // viewModel.retry.
                        RetryButton(
                            text = SessionUtils.getLocalizedString(R.string.retry),
                            onClick = {
                                viewModel.retry()
                            },
                        )
                        ProceedButton(
                            text = SessionUtils.getLocalizedString(R.string.ok_btn),
                            onClick = {
                                viewModel.onOkPressed()
                            },
                        )
                    }
                } else {
                    // SUCCESSFUL, INCONCLUSIVE and any other status get this single centred OK
                    // button.
                    Row(
                        modifier =
                            Modifier
                                .padding(bottom = SpacingLocal.current.buttonsBottom)
                                .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // It calls the same onOkPressed as the OK button in the unsuccessful row.
                        ProceedButton(
                            text = SessionUtils.getLocalizedString(R.string.ok_btn),
                            onClick = {
                                viewModel.onOkPressed()
                            },
                        )
                    }
                }
            }
        }
    }
}
