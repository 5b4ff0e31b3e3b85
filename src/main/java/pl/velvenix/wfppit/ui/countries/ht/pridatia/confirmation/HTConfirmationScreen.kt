/*
 * Shows the result screen after a card has been handed out. When the view is created, it builds
 * the view model through the injected factory and copies the beneficiary, household, card IMSI and
 * the session's current user name from the navigation arguments into the view state. It then
 * returns a ComposeView that renders that state. Content draws a collector section with one
 * label/value row per non-null field, an optional distributor section, and a bottom OK button that
 * ends the host activity. viewModelFactory must be injected before onCreateView runs, because
 * createViewModel is handed a provider built on it.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.confirmation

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
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import buttons.ProceedButton
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import app.haiti.nav.HTConfirmationScreenArgs
import app.haiti.nav.HTConfirmationViewModel
import app.haiti.nav.HTConfirmationViewState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import app.compose.wrappers.LabelValueRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R
import theme.LocalColors
import theme.LocalSpacing

class HTConfirmationScreen : BaseFragment() {

    /**
     * Parsed lazily from the fragment's arguments on first access. Here that happens in
     * onCreateView, through flowData.
     */
    private val navArgs by navArgs<HTConfirmationScreenArgs>()

    /**
     * lateinit, so reading it before injection throws UninitializedPropertyAccessException instead
     * of returning null.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HTConfirmationViewModel>
    lateinit var viewModel: HTConfirmationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before the state update below, because both the session lookup and updateState
        // go through this instance.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            HTConfirmationViewModel::class.java,
            findNavController(),
            view
        )

        val data = navArgs.flowData
        // value may be null when no user is held; the distributor name is then null, so the
        // distributor section is hidden.
        val user = viewModel.sessionReader.currentUser().value

        // isLoading is cleared right away because every value comes synchronously from the
        // arguments and the session. For example, realHouseholdId 42 with householdName "Doe"
        // gives "42 - Doe", and first "Ana" with last "Pierre" gives "Ana Pierre".
        viewModel.updateState(
            viewModel.currentState().copy(
                isLoading = false,
                beneficiaryFullName = data.selectedBeneficiary.name,
                householdInfo = "${data.selectedBeneficiary.realHouseholdId} - ${data.selectedBeneficiary.householdName}",
                selectedScopecardNumber = data.cardToDistribution.imsi,
                distributorFullName = user?.let { "${it.first} ${it.last}" }
            )
        )


            // Built in code with no attribute set and default style 0, so no layout file is
            // inflated for this screen.
            return ComposeView(
                requireContext(),
                null, 0
            ).apply {
                setContent {
                    // Content receives whatever currentState() returns when this lambda runs,
                    // which by then includes the copy made above.
                    Content(state = viewModel.currentState())
                }
            }

    }

    @Composable
    fun Content(state: HTConfirmationViewState) {
        // Spacing tokens and colours come from composition locals, so they follow the theme that
        // wraps this content.
        val spacing = LocalSpacing.current
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(LocalColors.current.white)
        ) {
            SuccessStatus(label = stringResource(R.string.card_successfully_distributed))

            SectionTitle(sectionTitle = stringResource(R.string.collector))

            Column(modifier = Modifier.padding(horizontal = spacing.spacing5)) {
                // Each row is drawn only when its field is non-null. householdInfo is always set
                // by this screen, because it is built from a string template.
                state.beneficiaryFullName?.let {
                    LabelValueRow(
                        stringResource(R.string.name).uppercase(),
                        it
                    )
                }
                state.householdInfo?.let {
                    LabelValueRow(
                        stringResource(R.string.household_information).uppercase(),
                        it
                    )
                }
                state.selectedScopecardNumber?.let {
                    LabelValueRow(
                        stringResource(R.string.scopecard_number).uppercase(),
                        it
                    )
                }
            }

            // The distributor title and its row sit inside one let, so a null name hides the whole
            // section instead of leaving an empty header.
            state.distributorFullName?.let {
                SectionTitle(sectionTitle = stringResource(R.string.distributor))
                Column(modifier = Modifier.padding(horizontal = spacing.spacing5)) {
                    LabelValueRow(
                        stringResource(R.string.name).uppercase(),
                        it
                    )
                }
            }

            // Pushes the button row to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier
                    .padding(bottom = spacing.spacing7)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // finish() closes the entire host activity rather than popping this fragment, so
                // any earlier screens in that activity are dropped too.
                ProceedButton(
                    text = stringResource(R.string.ok_btn),
                    onClick = { requireActivity().finish() }
                )
            }
        }
    }
}
