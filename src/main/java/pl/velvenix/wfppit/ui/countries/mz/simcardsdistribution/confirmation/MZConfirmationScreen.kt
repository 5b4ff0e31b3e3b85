/*
 * Shows the success screen after a SIM card is handed out. When the view is created, it fills the
 * view model's form state from the navigation argument's selected beneficiary and from the current
 * session user, then renders that state in Compose. The collector section shows only the name and
 * household rows whose values are non-null. The distributor section appears only when a
 * distributor name was set, and the OK button sends the go-to-main-screen action to handleAction.
 * The form state is updated before the ComposeView is built, so the first composition already
 * reads the filled values.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.confirmation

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import buttons.ProceedButton

import javax.inject.Inject

import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import app.compose.wrappers.LabelValueRow

import mzconfirmation.MZConfirmationFormState
import mzconfirmation.MZConfirmationScreenArgs
import mzconfirmation.MZConfirmationViewModel

import theme.ColorsLocal
import theme.SpacingLocal

import app.injection2.ViewModelFactory

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.productiontest.R

class MZConfirmationScreen : BaseFragment() {
    /**
     * Declared lateinit, so reading it before injection has run throws
     * UninitializedPropertyAccessException; onCreateView reads it at once when it builds the
     * ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MZConfirmationViewModel>
    lateinit var viewModel: MZConfirmationViewModel

    private val navArgs: MZConfirmationScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view model is scoped to this fragment through ViewModelProvider and receives the
        // fragment's nav controller.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            MZConfirmationViewModel::class.java,
            findNavController(),
            view,
        )
        // The data comes from the navigation arguments, so its selectedBeneficiary is read without
        // null checks below.
        val flowData = navArgs.data

        viewModel.apply {
            // The user may be null. distributorName is then null, so the distributor section is
            // hidden.
            val user = getCurrentUser(sessionReader)
            // copy keeps every field not named here and clears the loading flag; for example, a
            // user with firstName "Ann" and lastName "Lee" yields distributorName "Ann Lee".
            updateFormState(
                formState().copy(
                    isLoading = false,
                    beneficiaryName = flowData.selectedBeneficiary.fullName,
                    householdInfo = flowData.selectedBeneficiary.householdInfo,
                    distributorName = user?.let { "${it.firstName} ${it.lastName}" },
                )
            )
        }

        // The ComposeView becomes the fragment's root view, and its content reads the form state
        // already filled above.
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent(viewModel.formState())
            }
        }
    }

    @Composable
    fun ScreenContent(state: MZConfirmationFormState) {
        // The column takes the full height, which lets the weighted spacer further down push the
        // button row to the bottom.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(ColorsLocal.current.white, RectangleShape),
        ) {

            SuccessStatus(
                label = stringResource(R.string.card_successfully_distributed),
            )
            SectionTitle(
                sectionTitle = stringResource(R.string.collector),
            )
            Column(
                modifier = Modifier.padding(horizontal = SpacingLocal.current.x4),
            ) {
                // Each collector row is skipped when its value is null, so the section may hold
                // only its title.
                state.beneficiaryName?.let { name ->
                    LabelValueRow(
                        label = stringResource(R.string.name).uppercase(),
                        value = name,
                    )
                }
                state.householdInfo?.let { info ->
                    LabelValueRow(
                        label = stringResource(R.string.household_information).uppercase(),
                        value = info,
                    )
                }
            }
            // The title and the row both sit inside this let, so a null distributorName removes
            // the whole section; unlike the collector labels, this name label is not uppercased.
            state.distributorName?.let { name ->
                SectionTitle(
                    sectionTitle = stringResource(R.string.distributor),
                )
                Column(
                    modifier = Modifier.padding(horizontal = SpacingLocal.current.x4),
                ) {
                    LabelValueRow(
                        label = stringResource(R.string.name),
                        value = name,
                    )
                }
            }

            // A weight of 1 gives this spacer all leftover vertical space in the column.
            Spacer(
                modifier = Modifier.weight(1f),
            )

            Row(
                modifier = Modifier
                    .padding(bottom = SpacingLocal.current.x4)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A tap only dispatches the action; what happens next is decided by handleAction.
                ProceedButton(
                    text = stringResource(R.string.ok_btn),
                    onClick = { handleAction(MZConfirmationViewModel.Action.GoToMainScreen) },
                )
            }
        }
    }
}
