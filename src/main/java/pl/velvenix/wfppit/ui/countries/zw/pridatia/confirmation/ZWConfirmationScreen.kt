/*
 * Shows the result of a card distribution. onCreateView first builds the view model, then copies
 * the beneficiary name, household info and card number from the navigation flow data into its
 * state, and adds the active user's full name. It then returns a Compose view that draws Content
 * from the collected state. Content shows a success banner and a collector section, where each row
 * appears only when its value is non-null. Below that comes a distributor section when a name is
 * present, and finally an OK button that leaves for the home screen.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import confirmation.ZWConfirmationArgs as ConfirmationArgs
import confirmation.ZWConfirmationState as ConfirmationState
import confirmation.ZWConfirmationViewModel as ConfirmationViewModel
import app.injection2.ViewModelFactory
import javax.inject.Inject
import app.compose.wrappers.LabelValueRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWLocalizedStrings as SessionUtils
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPeldaDorData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import theme.ColorsLocal
import theme.SpacingLocal

class ZWConfirmationScreen : BaseFragment() {

    /**
     * Reads the fragment's arguments Bundle when first accessed; the navArgs delegate throws if
     * the fragment has no arguments.
     */
    private val navArgs: ConfirmationArgs by navArgs()
    /**
     * Must be injected before onCreateView runs, because reading an unset lateinit property
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ConfirmationViewModel>
    /**
     * Assigned only in onCreateView, so Content and its click handler rely on that call having run
     * first.
     */
    private lateinit var viewModel: ConfirmationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The NavController found for this fragment is passed to createViewModel as its scope
        // argument.
        val scope = findNavController()
        // The unchecked-looking `as` cast throws ClassCastException if createViewModel returns
        // another type.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            ConfirmationViewModel::class.java,
            scope,
            view
        ) as ConfirmationViewModel

        val flowData: ZWPridaTiaFlowData = navArgs.zWPridaTiaFlowData
        val beneficiary: ZWPeldaDorData = flowData.peldaDorData
        // Each copy returns a new state, and only the final one is written back. Loading is set to
        // false at once because every field comes straight from the navigation arguments.
        val state = viewModel.state
            .copy(loading = false)
            .copy(beneficiaryFullName = beneficiary.name)
            .copy(householdInfo = beneficiary.householdInfo)
            .copy(cardNumber = flowData.zWCardsConfirmationAddCardsData.cardNumber)
        // The active user is read once, here, so a later change of user does not alter this
        // screen's state.
        val user = viewModel.sessionDataManager.activeUser.value
        // With no user, distributorName is null and the distributor section below is hidden.
        viewModel.state = state.copy(distributorName = user?.let { "${it.firstName} ${it.lastName}" })
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.collectAsState()
                Content(state = state.value)
            }
        }
    }

    @Composable
    private fun Content(
        state: ConfirmationState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(ColorsLocal.current.card)
        ) {

            val localizedSuccess = SessionUtils
                .getLocalizedString(R.string.card_successfully_distributed)
            SuccessStatus(label = localizedSuccess)
            SectionTitle(SessionUtils.getLocalizedString(R.string.collector))
            Column(
                modifier = Modifier
                    .padding(horizontal = SpacingLocal.current.horizontalMargin)
            ) {

                // Copying into a local val lets Kotlin smart-cast the nullable property to
                // non-null inside the if.
                val beneficiaryFullName = state.beneficiaryFullName
                if (beneficiaryFullName != null) {
                    // Kotlin's uppercase() uses the invariant locale, so the label's case mapping
                    // does not follow the device locale.
                    val label = SessionUtils.getLocalizedString(R.string.name).uppercase()
                    LabelValueRow(label = label, value = beneficiaryFullName)
                }
                val householdInfo = state.householdInfo
                if (householdInfo != null) {
                    val label = SessionUtils.getLocalizedString(R.string.household_information).uppercase()
                    LabelValueRow(label = label, value = householdInfo)
                }
                val cardNumber = state.cardNumber
                if (cardNumber != null) {
                    val label = SessionUtils.getLocalizedString(R.string.scopecard_number).uppercase()
                    LabelValueRow(label = label, value = cardNumber)
                }
            }

            // The section title and its column are both skipped, so a missing name leaves no empty
            // heading.
            val distributorName = state.distributorName
            if (distributorName != null) {
                SectionTitle(SessionUtils.getLocalizedString(R.string.distributor))
                Column(
                    modifier = Modifier
                        .padding(horizontal = SpacingLocal.current.horizontalMargin)
                ) {
                    val label = SessionUtils.getLocalizedString(R.string.name).uppercase()
                    LabelValueRow(label = label, value = distributorName)
                }
            }

            // Keeps the OK button centred horizontally with the theme's bottom margin beneath it.
            Row(
                modifier = Modifier
                    .padding(bottom = SpacingLocal.current.bottomMargin)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val okBtn = SessionUtils.getLocalizedString(R.string.ok_btn)

                // The button only navigates to the home screen; it does not change the view
                // model's state.
                ProceedButton(
                    text = okBtn,
                    onClick = {
                        findNavController().navigate(R.id.homeScreen)
                    }
                )
            }
        }
    }
}
