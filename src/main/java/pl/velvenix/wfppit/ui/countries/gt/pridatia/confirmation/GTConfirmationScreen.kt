package pl.velvenix.wfppit.ui.countries.gt.pridatia.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.ProceedButton
import gt.confirmation.GTConfirmationScreenArgs
import gt.confirmation.GTConfirmationViewModel
import gt.confirmation.GTConfirmationViewState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import app.compose.wrappers.LabelValueRow
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import theme.LocalColors
import theme.LocalSpacing

class GTConfirmationScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GTConfirmationViewModel>

    private lateinit var viewModel: GTConfirmationViewModel
    private val flowViewModel by navArgs<GTConfirmationScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = kotlin.jvm.internal.a_2.h(
            ViewModelProvider(this, viewModelFactory),
            GTConfirmationViewModel::class.java,
            findNavController(),
            view,
        )
        this.viewModel = viewModel

        val flowData = flowViewModel.flowData
        // The state is filled once, when the view is created, from the flow data and the session
        // user.
        viewModel.setValue(
            viewModel.value.copy(isLoading = false)
                .copy(beneficiaryFullName = flowData.peldaDorData.beneficiaryFullName)
                .copy(
                    householdInfo = flowData.peldaDorData.getHouseholdInfo(),
                )
                .copy(
                    distributorFullName = viewModel.sessionReader.user.value
                        .let { "${it?.firstName} ${it?.lastName}" },
                ),
        )

        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.value)
            }
        }
    }

    @Composable
    fun Content(viewState: GTConfirmationViewState) {
        // There is no Scaffold or top bar here, so this screen has no back arrow. The Column fills
        // the height on a white background.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(LocalColors.current.white),
        ) {
            SuccessStatus(
                confirmationLabel = SessionUtils.getLocalizedString(R.string.card_successfully_distributed),
            )

            SectionTitle(label = SessionUtils.getLocalizedString(R.string.collector))

            // The collector rows are indented by spacing5, while the section title above them is
            // not.
            Column(modifier = Modifier.padding(horizontal = LocalSpacing.current.spacing5)) {
                viewState.beneficiaryFullName?.let { name ->
                    LabelValueRow(
                        label = SessionUtils.getLocalizedString(R.string.name).uppercase(),
                        value = name,
                    )
                }
                viewState.householdInfo?.let { householdInfo ->
                    LabelValueRow(
                        label = SessionUtils.getLocalizedString(R.string.household_information).uppercase(),
                        value = householdInfo,
                    )
                }
            }

            // The whole distributor section, title included, is drawn only when
            // distributorFullName is non-null.
            viewState.distributorFullName?.let { distributorFullName ->
                SectionTitle(label = SessionUtils.getLocalizedString(R.string.distributor))
                Column(
                    modifier = Modifier.padding(
                        horizontal = LocalSpacing.current.spacing5,
                    ),
                ) {
                    LabelValueRow(
                        label = SessionUtils.getLocalizedString(R.string.name).uppercase(),
                        value = distributorFullName,
                    )
                }
            }

            // This takes the leftover height so the button row sits at the bottom.
            Spacer(Modifier.weight(1f))

            // The OK button is centred horizontally, with spacing7 kept clear below it.
            Row(
                modifier = Modifier
                    .padding(
                        bottom = LocalSpacing.current.spacing7,
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProceedButton(
                    proceedText = SessionUtils.getLocalizedString(R.string.ok_btn),
                    onClick = { viewModel.onOkClick() },
                )
            }
        }
    }
}
