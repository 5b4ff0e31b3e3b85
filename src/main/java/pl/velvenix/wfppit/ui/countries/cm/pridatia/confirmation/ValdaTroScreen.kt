package pl.velvenix.wfppit.ui.countries.cm.pridatia.confirmation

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.ProceedButton
import components.ScreenTitle
import components.SectionHeader
import confirmation.CMConfirmationArgs
import confirmation.CMConfirmationViewModel
import confirmation.CMConfirmationViewState
import app.compose.wrappers.LabelValueRow
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import theme.LocalColors
import theme.LocalDimensions
import app.injection2.ViewModelFactory

class ValdaTroScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CMConfirmationViewModel>
    lateinit var viewModel: CMConfirmationViewModel
    val navArgs: CMConfirmationArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The result is cast to the concrete view model. view is still null here because
        // onCreateView has not returned yet.
        viewModel = kotlin.jvm.internal.a_2.h(
            ViewModelProvider(this, viewModelFactory),
            CMConfirmationViewModel::class.java,
            findNavController(),
            view,
        ) as CMConfirmationViewModel
        val pridaTiaFlowData = navArgs.pridaTiaFlowData
        // The state is rebuilt from the navigation arguments each time the view is created, so a
        // recreated view shows the same data again.
        viewModel.viewState = viewModel.viewState.copy(isLoading = false)
            .copy(beneficiaryFullName = pridaTiaFlowData.beneficiary.fullName)
            .copy(
                householdInfo = buildString {
                    append(pridaTiaFlowData.beneficiary.householdNumber)
                    append(" - ")
                    append(pridaTiaFlowData.beneficiary.householdName)
                }
            )
            .copy(selectedScopecardNumber = pridaTiaFlowData.selectedScopecard.number)
            .copy(
                distributorFullName = run {
                    // The session value is cast to User? before the first and last names are
                    // joined with a single space.
                    val distributor = viewModel.sessionReader.getValue().value as User?
                    "${distributor?.firstName} ${distributor?.lastName}"
                },
            )

        return ComposeView(requireContext()).apply {
            setContent {
                // Collection pauses while the lifecycle is below STARTED, so no state is collected
                // when the screen is not visible.
                val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()
                ContentBlock(viewState)
            }
        }
    }

    @Composable
    fun ContentBlock(viewState: CMConfirmationViewState) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(LocalColors.current.background),
        ) {
            ScreenTitle(stringResource(R.string.card_successfully_distributed), null, 0, 0L)
            SectionHeader(stringResource(R.string.collector))
            Column(
                modifier = Modifier.padding(horizontal = LocalDimensions.current.horizontalPadding),
            ) {
                // Each value goes into a local val so the null check can smart-cast it. A row is
                // shown only when its value is non-null.
                val beneficiaryFullName = viewState.beneficiaryFullName
                if (beneficiaryFullName != null) {
                    LabelValueRow(
                        stringResource(R.string.name).uppercase(),
                        beneficiaryFullName,
                    )
                }
                val householdInfo = viewState.householdInfo
                if (householdInfo != null) {
                    LabelValueRow(
                        stringResource(R.string.household_information).uppercase(),
                        householdInfo,
                    )
                }
                val selectedScopecardNumber = viewState.selectedScopecardNumber
                if (selectedScopecardNumber != null) {
                    LabelValueRow(
                        stringResource(R.string.scopecard_number).uppercase(),
                        selectedScopecardNumber,
                    )
                }
            }

            // The distributor header and its row appear together or not at all, depending on this
            // single value.
            val distributorFullName = viewState.distributorFullName
            if (distributorFullName != null) {
                SectionHeader(stringResource(R.string.distributor))
                Column(
                    modifier = Modifier.padding(horizontal = LocalDimensions.current.horizontalPadding),
                ) {
                    LabelValueRow(
                        stringResource(R.string.name).uppercase(),
                        distributorFullName,
                    )
                }
            }
            // Pushes the button row to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier
                    .padding(bottom = LocalDimensions.current.bottomPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This button is the only action on the screen, and it calls finish.
                ProceedButton(
                    buttonText = stringResource(R.string.ok_btn),
                    onClick = ::finish,
                )
            }
        }
    }
}
