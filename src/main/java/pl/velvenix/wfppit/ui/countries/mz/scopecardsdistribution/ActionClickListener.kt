/*
 * Routes clicks from many distribution and verification screens through one View.OnClickListener.
 * The integer action picks a branch, and that branch casts target to the screen type it expects,
 * so pairing an action with a different screen type throws ClassCastException. Many branches only
 * pass the click on to the screen's view model, navigator, scanner or dialog. A few read the
 * screen first: the document grid click in action 12, the update step counter in 21 and the
 * witness form in 28. Nothing is kept between clicks except the two constructor values.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.navigation.ActionOnlyNavDirections
import app.dialogs.DistributionDialogs
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionScreenAction
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdMultipleBeneficiariesScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdVerifyScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.addcomment.NEVerificationAddCommentDialog
import pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner.NEVerificationCardScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.NEVerificationNoHouseholdScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.NoHouseholdDestinations
import pl.velvenix.wfppit.ui.countries.ne.verification.startingscreen.NEScopecardVerificationStartingScreen
import app.clicks.DocumentGridHandler as NGBeneficiaryHandler
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen as NGBeneficiaryIdentificationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen as NGEnterDigitsScreen
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionBasketScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.EditBasketCallback
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixAddCollectorScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixBasketScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixByPersonalIdScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixEditBasketScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixScannerScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixUpdateInfoScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScanCardScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScanPinScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionStartScreen
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionBasketScreen
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsBeneficiaryDocumentMissingScreenDirections as ScopecardsDestinations
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsBeneficiaryDocumentMissingScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsModifyIdOperationType
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.utils.UseCaseException
import pl.velvenix.wfppit.mvvm.showError
import witness.addOrReplaceWitness

// Shared click listener; the action id selects which screen's handler runs.
class ActionClickListener(val action: Int, val target: Any): View.OnClickListener {
    /**
     * Only action 12 uses the clicked view, and it casts it to DocumentGridItemView, so that
     * action must be attached to such a view. Every other branch ignores the view.
     */
    override fun onClick(view: View?) {
        // Each number from 0 to 28 is tied to one target type. Any other value falls to the else
        // branch, which expects a TDScopecardsBeneficiaryDocumentMissingScreen.
        when(action){
            0 -> {
                // Actions 0 and 1 only go back through the view model's navigator.
                val startScanningScreen = target as MZScopecardsDravoDorScreen
                startScanningScreen.viewModel.navigator.navigateBack()
            }
            1 -> {
                val scannerScreen = target as MZScopecardsDistributeScannerScreen
                scannerScreen.viewModel.navigator.navigateBack()
            }
            2 -> {
                val startScanningScreen = target as MZScopecardsSearchByCollectorScreen
                // The document looked up under the "PERSONAL_ID" key is handed to the scanner with
                // the document-scan verification type.
                val document = startScanningScreen.documentHelper.findDocument("PERSONAL_ID")
                startScanningScreen.viewModel.navigateToScanner(
                    ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                    document)
            }
            3 -> {
                val screen = target as MZScopecardsWitnessesListScreen
                // The list in the build commits each witness as its ID is verified: no selected
                // witness is held, and the state is sent again as it is.
                screen.viewModel.updateData { it }
            }
            4 -> {
                val screen = target as NEPersonalIdMultipleBeneficiariesScreen
                // Confirms the current selection in the multiple-beneficiaries flow.
                screen.flowViewModel.confirmSelection()
            }
            5 -> {
                val screen = target as NEPersonalIdVerifyScannerScreen
                // Actions 5 and 7 switch the torch off and action 26 switches it on. The safe call
                // does nothing while the scanner is null.
                screen.scanner?.enableTorch(false)
            }
            6 -> {
                val screen = target as NEVerificationAddCommentDialog
                // If the dialog is null, the click has no effect.
                screen.dialog?.dismiss()
            }
            7 -> {
                val screen = target as NEVerificationCardScannerScreen
                screen.barcodeScanner?.enableTorch(false)
            }
            8 -> {
                val screen = target as NEVerificationNoHouseholdScreen
                screen.viewModel.run {
                    // The view model's verificationFlowData is passed as the argument of the
                    // verification flow destination.
                    navigator.navigate(NoHouseholdDestinations.OpenVerificationFlow(
                            verificationFlowData,
                    ))
                }
            }
            9 -> {
                val screen = target as NEScopecardVerificationStartingScreen
                screen.viewModel.run {
                    // Opens the household scanner screen by action id alone, with no arguments.
                    navigator.navigate(ActionOnlyNavDirections(R.id.openVerificationHouseholdScannerScreen))
                }
            }
            10 -> {
                val screen = target as NGBeneficiaryIdentificationScreen
                // Actions 10 and 11 reuse the screen's own back handling rather than calling the
                // navigator directly.
                screen.onBackPressed()
            }
            11 -> {
                val screen = target as NGEnterDigitsScreen
                screen.onBackPressed()
            }
            12 -> {
                val screen = target as NGBeneficiaryHandler
                val document = (view as DocumentGridItemView).document
                // Only a HOUSEHOLD_NAME document reacts; a null or other kind does nothing. When
                // the configured scanning type is TEXT, the beneficiary identification input
                // opens; otherwise the scanner opens in document-scan verification mode.
                if(document?.kind() == "HOUSEHOLD_NAME") {
                    screen.apply {
                        if (configuration.configuration.identifyPICollector.verifyHouseholdName.scanningType == BeneficiaryIdentificationScanningType.TEXT) {
                            viewModel.openBeneficiaryIdentification(ScanType.BENEFICIARY_IDENTIFICATION_SCAN, document)
                        } else {
                            viewModel.openScanner(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
                        }
                    }
                }
            }
            13 -> {
                val screen = target as PSChooseSubFlowScreen
                // Uses the global home screen action, so it works from any point in the sub-flow
                // graph.
                screen.vm.run { navigator.navigate(ActionOnlyNavDirections(R.id.showHomeScreenGlobal)) }
            }
            14 -> {
                val screen = (target as PSFoodDistributionBasketScreen).disbursementTeldaTixVM
                // The basket in the build holds no back switch: the button goes back.
                screen.navigator.navigateBack()
            }
            15 -> {
                val screen = target as ZenleNixAddCollectorScreen
                // Submits the collector entered on the add-collector screen.
                screen.flowViewModel.submitNewCollector()
            }
            16 -> {
                val screen = target as ZenleNixBasketScreen
                // Starts the distribution from the basket screen.
                screen.flowViewModel.onDistributeClick()
            }
            17 -> {
                val screen = target as ZenleNixByPersonalIdScreen
                // Moves from the personal id screen to the scanner screen.
                screen.flowViewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showZenleNixScannerScreen))
            }
            18 -> {
                val screen = target as ZenleNixConfirmationScreen
                // Runs the registration check for the confirmation screen.
                screen.flowViewModel.tryCheckCurrentRegistration()
            }
            19 -> {
                val screen = target as ZenleNixEditBasketScreen
                // Opens the confirmation dialog with an EditBasketCallback built from this screen
                // and 1, and with the current isInfoUpdatedState flag.
                DistributionDialogs.showConfirmationDialog(screen.requireContext(), EditBasketCallback(screen, 1), screen.flowViewModel.currentState().isInfoUpdatedState)
            }
            20 -> {
                val screen = target as ZenleNixScannerScreen
                // Restarts scanning on the scanner screen.
                screen.flowViewModel.restartScan()
            }
            21 -> {
                val screen = target as ZenleNixUpdateInfoScreen
                screen.flowViewModel.run {
                    // Advances the update step by one only when the transaction and its step are
                    // non-null and the step is below 8. For example, step 7 becomes 8, while step
                    // 8 stays 8, so the step never goes past 8 here.
                    currentState().lnsUpdatedTransaction?.step?.let {
                        if(it < 8)
                            setStep(it + 1)
                    }
                }
            }
            22 -> {
                val screen = target as SYPinsDistributionScanCardScreen
                // Restarts card scanning on the scan-card screen.
                screen.restartScanning()
            }
            23 -> {
                val screen = target as SYPinsDistributionScanPinScreen
                // The action object is built with code 13 and invoked at once; it is not kept.
                DuplicateIdSelectionScreenAction(screen, 13).invoke()
            }
            24 -> {
                val screen = target as SYPinsDistributionStartScreen
                // The household read is kept as matched before the card scan screen opens.
                screen.viewModel.proceed()
            }
            25 -> {
                val screen = target as GarsaTixDistributionBasketScreen
                // Simulates a click on the secondary button, so whatever listener that button has
                // runs. binding!! throws if the view binding is already null.
                screen.binding!!.secondaryButton.callOnClick()
            }
            26 -> {
                val screen = target as GarsaTixDistributionScannerScreen
                // Switches the torch on, unlike actions 5 and 7.
                screen.codeScanner?.enableTorch(true)
            }
            27 -> {
                val screen = target as GarsaTixDistributionScreen
                // Opens the search hub dialog by action id.
                screen.flowViewModel.run { navigator.navigate(ActionOnlyNavDirections(R.id.showMeshSearchHubDialog)) }
            }
            28 ->{
                val screen = target as TDScopecardsDravoDorScreen

                val viewModel = screen.viewModel
                val documentHelper = screen.documentHelper
                val binding = screen.binding!!

                // The spinner position, not its text, is turned into a document title by the
                // document helper.
                val documentType = (binding.documentTypeSpinner as Spinner).selectedItemPosition
                val documentName = documentHelper.getDocumentTitle(documentType, true)
                val documentNumber = binding.documentNumberEditText.text.toString()
                // The witness names are read from the views bound as saveBtn and collectorInfo,
                // cast to EditText.
                val witnessFirstName = (binding.saveBtn as EditText).text.toString()
                val witnessLastName = (binding.collectorInfo as EditText).text.toString()
                // itemToEditPosition comes from the navigation arguments and is passed unchanged
                // to addOrReplaceWitness.
                val itemToEditPosition = screen.navArgs.itemToEditPosition

                // The witnesses are saved before the list screen opens. If addOrReplaceWitness
                // throws UseCaseException, nothing is saved, no navigation happens and the error
                // is shown instead.
                try {
                    val existingWitnesses = viewModel.value.witnesses
                    val newWitnesses = addOrReplaceWitness(existingWitnesses, documentName, witnessFirstName, witnessLastName, documentNumber, itemToEditPosition)
                    viewModel.run {
                        saveWitnesses(newWitnesses)
                        navigator.navigate(ActionOnlyNavDirections(R.id.showTDScopecardsWitnessesListScreen))
                    }
                } catch (exception: UseCaseException) {
                    viewModel.messageDisplayer.showError(exception)
                }
            }
            else ->{
                // Opens the modify id screen in ADD mode.
                val screen = target as TDScopecardsBeneficiaryDocumentMissingScreen
                screen.viewModel.navigator.navigate(ScopecardsDestinations.ShowTDScopecardsModifyIdScreen(TDScopecardsModifyIdOperationType.ADD))
            }
        }

    }
}
