/*
 * Packs many unrelated screen callbacks into one function object. The integer actionId picks a
 * branch, which casts screen to the type that branch expects and then runs a navigation, state or
 * color call on it. Branches 1, 2, 15 and 16 return a value: a color int, a Boolean, or the target
 * itself. Every other branch returns Unit. An actionId paired with the wrong screen type fails
 * with a ClassCastException at the cast.
 */
package app.distribution.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.actions.ActionHandler
import torterio.PridaTiaDirections
import app.documents.DocumentStringsPresenter
import ir.MZDravoDorViewModel
import app.ui.witnessform.DravoDorScreenDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra.BFLorraTraScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentverification.CFDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.verificationmethod.CFVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGWitnessFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.CGDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.welbevia.CGWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverification.COCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.confirmation.COConfirmationScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.confirmation.JOPinConfirmationScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.verificationmethod.JOPinVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.MZDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverification.MZCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.verificationmethod.PEVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.lorratra.TELorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.welbevia.TEWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.confirmation.SynoNorScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.confirmation.TESimCardVerificationConfirmationScreen as TEScopecardVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.confirmation.TESimCardVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.lorratra.TEZINLILorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverification.TEZINLICardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia.TEZINLIWelbeViaScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.FinalCheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.DravoDorScreen

// Runs the no-argument action selected by actionId on the given target.
class ScreenActionRunnable(val actionId: Int, val screen: Any) : () -> Any {

    override fun invoke(): Any {
        // Branches that produce no value fall through to the final return, so callers get Unit for
        // those ids.
        when (actionId) {
            0 -> (screen as DistributeCardsBeneficiaryScreen).distributeSharedVm.onNextStep()
            // Returns the orange color int resolved from the screen's context instead of falling
            // through to Unit.
            1 -> return (screen as DistributePinsBeneficiaryScreen).requireContext().getColor(R.color.buttonOrange)
            2 -> return (screen as FinalCheckBeneficiaryScreen).requireContext().getColor(R.color.buttonRed)
            3 -> {
                // Back handling is enabled only when more than one destination is on the back stack.
                val controller = screen as NavController
                controller.enableOnBackPressed(controller.previousBackStackEntry != null)
            }
            4 -> {
                (screen as PEVerificationMethodScreen).let {
                    // Navigates with an action id alone, so the search-by-name destination
                    // receives no arguments.
                    it.viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByNameScreen))
                }
            }
            5 -> {
                (screen as TELorraTraScreen).let {
                    // Inclusive false pops everything above teVerificationMethodScreen and
                    // keeps that destination on the stack.
                    it.viewModel.navigator.popBackStack(R.id.teVerificationMethodScreen, false)
                }
            }
            6 -> {
                (screen as CFDocumentVerificationScreen).let {
                    // Shows the exit-flow dialog by replacing the state with a copy that changes
                    // only that flag. Branches 13, 23, 25 and 28 do the same on their own screens.
                    it.viewModel.setValue(it.viewModel.value.copy(isExitFlowDialogVisible = true))
                }
            }
            7 -> {
                (screen as COCardVerificationScreen).let {
                    // Pushes a copy with no field changed, giving a state equal in content to the
                    // current one.
                    it.viewModel.setValue(it.viewModel.value.copy())
                }
            }
            8 -> (screen as DocumentStringsPresenter).handleClick()
            9 -> {
                (screen as TEScopecardVerificationConfirmationScreen).let {
                    // Branch 14 runs this same pop, because
                    // TEScopecardVerificationConfirmationScreen is an import alias of
                    // TESimCardVerificationConfirmationScreen.
                    it.viewModel.navigator.popBackStack(R.id.templateVerificationStartingScreen, false)
                }
            }
            10 -> {
                (screen as CFVerificationMethodScreen).let {
                    // Passes null to ShowHouseholdScannerScreen, so the scanner opens without flow
                    // data.
                    it.viewModel.navigator.navigate(PridaTiaDirections.ShowHouseholdScannerScreen(null))
                }
            }
            11 -> {
                (screen as COConfirmationScreen).let {
                    // Pops back to this confirmation flow's verification method screen and keeps
                    // it on the stack. Branches 12, 18, 22 and 26 follow the same pattern, each
                    // with its own destination id.
                    it.viewModel.navigator.popBackStack(R.id.coVerificationMethodScreen, false)
                }
            }
            12 -> {
                (screen as JOPinConfirmationScreen).let {
                    it.viewModel.navigator.popBackStack(R.id.joPinVerificationMethodScreen, false)
                }
            }
            13 -> {
                (screen as TECardVerificationScreen).let {
                    it.viewModel.setValue(it.viewModel.value.copy(isExitFlowDialogVisible = true))
                }
            }
            14 -> {
                (screen as TESimCardVerificationConfirmationScreen).let {
                    it.viewModel.navigator.popBackStack(R.id.templateVerificationStartingScreen, false)
                }
            }
            // Returns true only when the witnessId navigation argument is non-empty; an empty id
            // gives false.
            15 -> return (screen as DravoDorScreen).navArgs.witnessId.isNotEmpty()
            // Returns the target unchanged, so this id works as an identity action.
            16 -> return screen
            17 -> {
                (screen as TEWelbeViaScreen).let {
                    // Hides the exit-flow dialog through setState on currentState instead of
                    // setValue on value.
                    it.viewModel.setState(it.viewModel.currentState.copy(isExitFlowDialogVisible = false))
                }
            }
            18 -> {
                (screen as TEZINLILorraTraScreen).let {
                    it.viewModel.navigator.popBackStack(R.id.tezinliVerificationMethodScreen, false)
                }
            }
            19 -> (screen as ActionHandler).handleClick()
            20 -> {
                (screen as CGDravoDorScreen).let {
                    val viewModel = it.viewModel
                    val flowData = viewModel.flowData
                    val formSections = viewModel.value.witnessFormSections
                    // Builds one CGWitnessFlowData per form section, in section order. Document
                    // number, name and last name are trimmed, so " AB12 " is stored as "AB12". The
                    // !! on the selected document option throws NullPointerException if any
                    // section has no document type chosen, so this action must run only after
                    // every dropdown has a selection.
                    val witnessFlowData = formSections.map { section ->
                        CGWitnessFlowData(
                            section.documentNumberInputField.value.value.trim(),
                            section.documentMenuDropdown.selectedOption.value!!.id,
                            section.nameInputField.value.value.trim(),
                            section.lastNameInputField.value.value.trim()
                        )
                    }
                    // Keeps the selected beneficiary and card from the current flow data and
                    // replaces only the witness list.
                    val data = CGPridaTiaFlowData(
                        flowData.selectedBeneficiary,
                        flowData.cardToDistribution,
                        witnessFlowData
                    )
                    // The view model's flowData is updated before navigating, so it already holds
                    // the new witnesses. The same object is also passed as the card verification
                    // screen's argument.
                    viewModel.flowData = data
                    viewModel.navigator.navigate(
                        DravoDorScreenDirections.ShowCardVerificationScreen(data)
                    )
                }
            }
            21 -> {
                (screen as JOPinVerificationMethodScreen).let {
                    it.viewModel.onScanCaseNumber()
                }
            }
            22 -> {
                (screen as SynoNorScreen).let {
                    it.viewModel.navigator.popBackStack(R.id.teVerificationMethodScreen, false)
                }
            }
            23 -> {
                (screen as MZDravoDorScreen).let {
                    it.viewModel.setValue(it.viewModel.value.copy(isExitFlowDialogVisible = true))
                }
            }
            // Here the target is a view model rather than a screen, as with the interface targets
            // of ids 8 and 19.
            24 -> (screen as MZDravoDorViewModel).refreshValidation()
            25 -> {
                (screen as TEZINLICardVerificationScreen).let {
                    it.viewModel.setValue(it.viewModel.value.copy(isExitFlowDialogVisible = true))
                }
            }
            26 -> {
                (screen as CGWelbeViaScreen).let {
                    it.viewModel.navigator.popBackStack(R.id.cgSCLVerificationMethodScreen, false)
                }
            }
            27 -> {
                (screen as MZCardVerificationScreen).let {
                    // Hides, rather than shows, the exit-flow dialog on the card verification
                    // screen.
                    it.viewModel.setValue(it.viewModel.value.copy(isExitFlowDialogVisible = false))
                }
            }
            28 -> {
                (screen as TEZINLIWelbeViaScreen).let {
                    it.viewModel.setValue(it.viewModel.value.copy(isExitFlowDialogVisible = true))
                }
            }
            else -> {
                (screen as BFLorraTraScreen).let {
                    // Any id outside 0 to 28 lands here and needs a BFLorraTraScreen target.
                    it.viewModel.state = it.viewModel.state.copy(isExitFlowDialogVisible = true)
                }
            }
        }
        // Reached by every branch that doesn't return early, which is every id except 1, 2, 15 and
        // 16.
        return Unit
    }
}
