/*
 * Routes clicks from many country screens through one View.OnClickListener. The integer
 * listenerType picks a branch, and target is cast to the adapter, screen or dialog that branch
 * expects. Each branch then acts through that object, for example by calling its method, updating
 * view-model state, navigating, resuming a scanner or popping the back stack. Callers must pair
 * each type with a target of the matching class, because a mismatch only surfaces on click, as a
 * ClassCastException. Only type 0 reads the clicked view.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner

import androidx.navigation.ActionOnlyNavDirections

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.checkedIndex
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScannerScreen
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScreen
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionChooseCollectorDialog
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.scanner.JODocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsModifyIdScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsSearchByScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsModifyIdScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.handleNextClick
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdVerifyScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByDravoDorScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryNameScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByDestinations as NESearchByBeneficiaryScreenDirections
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByModifyIdScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationScreenDirections
import pl.velvenix.wfppit.ui.countries.ne.verification.householdscanner.NEVerificationHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.startingscreen.NEScopecardVerificationStartingScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog as MLSimcardsChooseDocumentDialog
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.utils.UseCaseException

import states.CardDistributionState as SearchByState

/**
 * Click listener shared by several screens; [listenerType] selects the action performed on [target].
 */
class DistributionClickListener(private val listenerType: Int, private val target: Any) : View.OnClickListener {


    override fun onClick(v: View?) {
            // Types 0 to 28 have their own branches, and every other value, negative ones
            // included, falls to else.
            when (listenerType) {
                0 -> {
                    // Type 0 expects a CDGridDocumentTypeAdapter target and a DocumentGridItemView
                    // as v, and both casts throw otherwise.
                    val viewModel = (target as CDGridDocumentTypeAdapter).viewModel
                    val document = (v as DocumentGridItemView).document
                    // A cell with no bound document makes the click a no-op.
                    if (document != null) {
                        if (document.type == "SEARCH_BY_FIELDS") {
                            // The search-by document is looked up again through documentHelper
                            // rather than taken from the cell. The state is updated before
                            // navigating, so it already holds that document when
                            // showCDSearchByScreen opens.
                            viewModel.updateState(
                                viewModel.currentState().withDocument(viewModel.documentHelper.findDocument("SEARCH_BY_FIELDS"))
                            )
                            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showCDSearchByScreen))
                        } else {
                            // Any other document type starts a verification-method scan with the
                            // clicked document.
                            viewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
                        }
                    }
                }
                1 -> (target as CDModifyIdScreen).saveId()
                2 -> (target as CDWitnessesListScreen).viewModel.confirmWitnesses()
                3 -> {
                    val collectorDialog = target as ETFoodFinalCheckChooseCollectorDialog
                    // binding!! throws if the dialog's binding is null.
                    val collectorsRadioGroup = collectorDialog.binding!!.collectorGroup
                    // The selection is read before dismissing, and selectCollector runs after the
                    // dismissal.
                    val collectorIndex = checkedIndex(collectorsRadioGroup)
                    collectorDialog.dialog?.dismiss()
                    collectorDialog.selectCollector(collectorIndex)
                }
                // A null scanner makes this a no-op. Types 7, 9 and 26 do the same for their own
                // scanner screens.
                4 -> (target as ETFoodFinalCheckScannerScreen).scanner?.resume(true)
                5 -> (target as ETFoodFinalCheckScreen).viewModel().confirm()
                6 -> {
                    // Type 6 repeats type 3 for the ration-card collector dialog.
                    val collectorDialog = target as ETRationDistributionChooseCollectorDialog
                    val collectorsRadioGroup = collectorDialog.binding!!.collectorGroup
                    val collectorIndex = checkedIndex(collectorsRadioGroup)
                    collectorDialog.dialog?.dismiss()
                    collectorDialog.selectCollector(collectorIndex)
                }
                7 -> (target as ETRationDistributionScannerScreen).scanner?.resume(true)
                8 -> (target as ETRationDistributionScreen).onDistributeClicked()
                9 -> (target as JODocumentScannerScreen).scanner?.resume(true)
                10 -> (target as MLScopecardsDravoDorScreen).onConfirmClicked()
                11 -> (target as MLScopecardsModifyIdScreen).onConfirmClicked()
                12 -> (target as MLScopecardsSearchByScreen).onConfirmClicked()
                13 -> {
                    // Unlike the other ML confirm types, this branch navigates directly to the
                    // card verification screen without calling a screen method.
                    val viewModel = (target as MLScopecardsWitnessesListScreen).viewModel()
                    viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showMLScopecardsCardVerificationScreen))
                }
                14 -> {
                    val documentDialog = target as MLSimcardsChooseDocumentDialog
                    // The dialog is dismissed first. The spinner position is then used as an index
                    // into args.documents, so the spinner must list documents in the same order.
                    documentDialog.dialog?.dismiss()
                    val documents = documentDialog.args.documents
                    val selected = documents[documentDialog.binding!!.documentSpinner.selectedItemPosition]
                    documentDialog.vm.selectDocument(selected)
                }
                15 -> {
                    val screen = target as MLSimcardsDistributionBeneficiaryScreen
                    // The forced distribution runs only from the confirmation dialog's callback,
                    // not on the click itself. Type 20 does the same for the NE personal-id
                    // screen.
                    DialogHelper.showConfirmationDialogWithDefaults(screen.requireContext(), screen.getString(R.string.are_you_sure)) { screen.onForceDistributeConfirmed() }
                }
                16 -> (target as MLSimcardsModifyIdScreen).onConfirmClicked()
                17 -> {
                    val screen = target as MLSimcardsWitnessesListScreen
                    // handleNextClick is an extension on this screen, imported from the simcards
                    // package, and it receives the shared distribution view model.
                    screen.handleNextClick(screen.distributeSharedVm)
                }
                18 -> (target as MZScopecardsDravoDorScreen).saveWitness()
                // Types 19, 21, 22, 25 and 28 only pop the back stack of their screen's navigator.
                19 -> (target as MZScopecardsModifyIdScreen).viewModel().navigator.popBackStack()
                20 -> {
                    val screen = target as NEPersonalIdBeneficiaryScreen
                    DialogHelper.showConfirmationDialogWithDefaults(screen.requireContext(), screen.getString(R.string.are_you_sure)) { screen.onForceDistributeConfirmed() }
                }
                21 -> (target as NEPersonalIdVerifyScannerScreen).viewModel().navigator.popBackStack()
                22 -> (target as NESearchByDravoDorScreen).viewModel().navigator.popBackStack()
                23 -> {
                    val screen = target as NESearchByBeneficiaryNameScreen
                    // The search-by state is reset to empty before popping, so the previous screen
                    // is not handed a stale search.
                    screen.viewModel().updateState(SearchByState.empty())
                    screen.viewModel().navigator.popBackStack()
                }
                24 -> {
                    val viewModel = (target as NESearchByBeneficiaryScreen).viewModel()
                    // The scan type is set to CARD_SCAN in state before navigation, because the
                    // scanner screen is opened with a null argument.
                    viewModel.updateState(viewModel.currentState().withScanType(ScanType.CARD_SCAN))
                    viewModel.navigator.navigate(NESearchByBeneficiaryScreenDirections.ShowSearchByScannerScreen(null))
                }
                25 -> (target as NESearchByModifyIdScreen).viewModel().navigator.popBackStack()
                26 -> (target as NESearchByScannerScreen).scanner?.resume(true)
                27 -> {
                    // The screen's verificationFlowData is passed as the argument of the
                    // confirmation-screen directions.
                    val viewModel = (target as NEScopecardVerificationScreen).viewModel
                    viewModel.navigator.navigate(
                        NEScopecardVerificationScreenDirections.OpenVerificationConfirmationScreen(viewModel.verificationFlowData)
                    )
                }
                28 -> (target as NEVerificationHouseholdScannerScreen).viewModel.navigator.popBackStack()
                else -> {
                    // This is the fallback for every other listenerType, including negative values
                    // and values above 28. It opens the household scanner.
                    val viewModel = (target as NEScopecardVerificationStartingScreen).viewModel
                    // The fallback expects an NEScopecardVerificationStartingScreen target, so any
                    // unknown type paired with another target throws ClassCastException.
                    viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.openVerificationHouseholdScannerScreen))
                }
            }
    }
}
