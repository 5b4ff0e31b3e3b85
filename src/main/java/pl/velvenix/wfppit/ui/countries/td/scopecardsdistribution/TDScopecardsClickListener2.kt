/*
 * Routes one click to one of many screen actions. Each listener holds a target that is cast to the
 * concrete screen type chosen by actionId, and onClick runs that screen's action, mostly
 * navigation through the screen's view model navigator or NavController. Matching actionId to
 * target is a precondition set by whoever builds the listener. A mismatched pair fails with a
 * ClassCastException at click time, not at construction. Some branches read or change screen
 * state, such as the selected office or the reportSent flag, so they need the screen's binding to
 * still exist when the click arrives.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.ui.common.screens.lockscreen.LockedScreen
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubinitialscreen.MeshHubInitialScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaVerifyMethodScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen.ConfirmReturnAction
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportCardScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.SRFDenyCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsBeneficiaryDocumentMissingScreenDirections as ScopecardsDestinations

// Shared click listener; actionId selects which screen action the click triggers.
class TDScopecardsClickListener2(val target: View.OnCreateContextMenuListener,
                                 val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Ids 12, values above 14 and negative values all fall through to the else branch and
        // treat the target as a MeshHubInitialScreen.
        when(actionId){
            0 ->  (target as TDScopecardsModifyIdScreen).submit()
            1 ->  (target as TDScopecardsSearchByScreen).submit()
            2 ->  (target as TDScopecardsWitnessesListScreen).viewModel.navigator.navigate(ScopecardsDestinations.ShowTDScopecardsDravoDorScreen(-1, null))
            3 ->  (target as DistributedScreen).apply { vm.navigator.navigate(vm.distributionScannersNavProvider.getPrimarySteps()) }
            4 ->  (target as ForDistributionScreen).apply { findNavController().navigate(ActionOnlyNavDirections(R.id.action_add_cards)) }
            5 ->  (target as ChangeSiteScreen).apply { vm.navigator.navigate(FlowDestinations.ChangeFlowType(false, vm.userSessionReader.getFlow())) }
            6 ->  (target as ReturnCardsScreen).apply {
                    // Confirmation is asked only when an office was picked and the spinner text
                    // still matches its name; for example, picking an office and then editing the
                    // text leads to the error label instead.
                    if (selectedOffice != null && (binding!!.officesSpinner as InstantAutoCompleteTextView).text.toString() == selectedOffice?.name) {
                        val cardsCount = paymentInstruments.size
                        // The count is passed twice, once to choose the plural form and once as
                        // the format argument, so three cards give the plural wording containing
                        // 3.
                        val message = resources.getQuantityString(R.plurals.are_you_sure_you_want_to_return, cardsCount, cardsCount)
                        DialogHelper.showConfirmationDialog(
                            requireContext(),
                            message,
                            confirmText = getString(R.string.return_btn),
                            cancelText = getString(R.string.cancel_text),
                            action = ConfirmReturnAction()
                        )
                    }
                    else {
                        vm.messageDisplayer.showLabel(MessageDisplayer.SimpleLabelProvider(getString(R.string.chosen_office_is_not_valid)))
                    }
                }
            7 ->  (target as AddCardsScreen).apply { vm.navigator.navigate(R.id.showOfficeHandoverDialog) }
            8 ->  (target as SRFCardsHeldScreen).vm.openHandoverScanner(null)
            9 ->  (target as SRFReportCardScreen).apply {
                // reportSent acts here as a toggle: true hides the extra card group and shows the
                // see-more label, false reveals the group and offers see-less, then the flag flips
                // for the next click.
                if (reportSent) {
                    binding!!.moreCardGroup.visibility = View.GONE
                    binding!!.seeMoreBtn.text = getString(R.string.see_more)
                } else {
                    binding!!.moreCardGroup.visibility = View.VISIBLE
                    binding!!.seeMoreBtn.text = getString(R.string.see_less)
                }
                reportSent = !reportSent
            }
            10 ->  (target as SRFDenyCardsScreen).apply { viewModel.navigator.goBack() }
            // Back navigation is requested before onHandoverConfirmed is called, because the
            // second apply runs on the same screen after the first.
            11 ->  (target as SRFHandOverScreen).apply { vm.navigator.goBack() }.apply { vm.onHandoverConfirmed() }
            13 ->  (target as NEPridaTiaVerifyMethodScreen).viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showPersonalIdVerifyScanner))
            14 ->  (target as LockedScreen).authenticate()
            else ->  (target as MeshHubInitialScreen).viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showMeshHubScreen))
        }
    }
}
