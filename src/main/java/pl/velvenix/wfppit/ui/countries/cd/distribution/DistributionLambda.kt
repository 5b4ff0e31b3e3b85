/*
 * Runs one single-argument callback for one of many distribution screens, with the behaviour
 * picked by an integer opcode fixed at construction. Each branch casts the captured object to a
 * specific screen type and the argument to the type that branch expects. It then switches barcode
 * analysis on or off, builds a scanner camera from a PreviewView, writes view bindings, or
 * replaces view-model state with a modified copy. The same object is both a ValueCallback and a
 * Kotlin function, so it can be passed wherever either is required. If the opcode does not match
 * the captured or argument type, the cast throws ClassCastException.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.lifecycleScope
import androidx.constraintlayout.widget.ConstraintLayout
import states.CardDistributionState as BeneficiarySearchState
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.launch
import functional.ValueCallback
import app.flow.neidverify.NEPersonalIdVerifyFlowData
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationViewState as CDSimcardsCardVerificationState
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerViewState as CGCancelDistributionScannerState
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CGCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CardScannerViewModel as CGCardScannerState
import app.ui.DisplayText
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen as COCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerViewState as COCancelDistributionScannerUiState
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen
import app.ui.ListItem
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverificationsuccess.BelneViaSuccessScreen
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsBeneficiaryDocumentMissingScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.fullName
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsSearchByScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.BaseMZScopecardsDistributeFragment
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner.MZCardScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdMultipleBeneficiariesScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdVerifyScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryNameScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.householdscanner.NEVerificationHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.householdscanner.NEVerificationHouseholdScannerState
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import scopecards.ScopecardsState

// Runs the screen callback selected by [opcode] on the [captured] screen or state.
class DistributionLambda(
    val opcode: Int,
    val captured: Any,
) : ValueCallback<Any?, Any?>, (Any?) -> Any? {
    /**
     * Every branch ends in Unit, so the caller always gets Unit back. Any opcode outside 0 to 28
     * falls to the else branch. For example, opcode 42 treats captured as
     * NEVerificationHouseholdScannerScreen and arg as its state.
     */
    override fun invoke(arg: Any?): Any? = when (opcode) {
        0 -> { (captured as CDDistributeBaseScreen).onBackPressed(); Unit }
        1 -> {
            val screen = captured as CDDistributeScannerScreen
            val tagId = arg as String
            val currentState = screen.scannerState
            // An NFC tag id is forwarded only when a scanner state already exists and its resume
            // flag is true. A null state or resume = false drops the tag silently.
            if (currentState != null && currentState.resume) {
                screen.viewModel.onCodeScanned(tagId, ScannerViewType.NFC)
            }
            Unit
        }
        2 -> {
            val state = captured as CDSimcardsCardVerificationState
            val scope = arg as LazyListScope
            val items = state.identityVerificationItems
            // Registers exactly items.size rows, and each row reads items[index] from the list
            // fetched when this callback ran. An empty list adds no rows.
            scope.items(
                items.size,
                itemContent = { index -> ListItem(topText = items[index].topText, text = DisplayText.SimpleText(items[index].middleText), bottomText = items[index].bottomText) }
            )
            Unit
        }
        3 -> {
            val screen = captured as CFDocumentScannerScreen
            val newState = arg as CFDocumentScannerViewState
            // The resume flag alone decides analysis. If scannerCamera is null, the safe call
            // skips both start and stop.
            if (newState.resume) screen.scannerCamera?.startBarcodeAnalysis() else screen.scannerCamera?.stopBarcodeAnalysis()
            Unit
        }
        4 -> {
            val screen = captured as CGCancelDistributionScannerScreen
            val newState = arg as CGCancelDistributionScannerState
            // Analysis runs only when progressValue is true and the chosen method is CAMERA. For
            // example, progressValue true with a non-camera method still stops analysis.
            if (newState.progressValue && newState.selectedScannerMethodValue == ScannerMethodType.CAMERA) {
                screen.scannerCamera?.startBarcodeAnalysis()
            } else {
                screen.scannerCamera?.stopBarcodeAnalysis()
            }
            Unit
        }
        5 -> {
            val screen = captured as CGCardScannerScreen
            val newState = arg as CGCardScannerState
            // The same two-condition rule applies here, using showReadyState and the scanner field
            // instead.
            if (newState.showReadyState && newState.scannerMethodType == ScannerMethodType.CAMERA) {
                screen.scanner?.startBarcodeAnalysis()
            } else {
                screen.scanner?.stopBarcodeAnalysis()
            }
            Unit
        }
        6 -> {
            val screen = captured as CGPinHouseholdScannerScreen
            val previewView = arg as PreviewView
            // The camera gets the fragment context, the view lifecycle owner, the preview to draw
            // into, and the primary and secondary codes from the session configuration.
            val scannerInstance = ScannerCamera(
                screen.requireContext(),
                screen.viewLifecycleOwner,
                previewView,
                screen.session.configuration.cardCodes.camera.primaryCode,
                screen.session.configuration.cardCodes.camera.secondaryCode
            )
            // awaitCameraProvider is called before the barcode listener is attached and before the
            // instance is stored on the screen.
            scannerInstance.awaitCameraProvider()
            // Each barcode is handed to processCode, and then analysis stops through the screen
            // field. So one code is processed per analysis run until analysis is started again.
            scannerInstance.onBarcode = { screen.viewModel.processCode(it.code); screen.barcodeScanner?.stopBarcodeAnalysis() }
            // The listener above reads barcodeScanner only when a barcode arrives, so by then this
            // field refers to the new instance.
            screen.barcodeScanner = scannerInstance
            Unit
        }
        7 -> {
            val screen = captured as CMCardVerificationSuccessScreen
            val isEnabled = arg as Boolean
            // copy keeps every other field and replaces only distributeButtonEnabled. Assigning
            // value then publishes the new state.
            screen.viewModel.value = screen.viewModel.value.copy(distributeButtonEnabled = isEnabled)
            Unit
        }
        8 -> {
            val screen = captured as COCancelDistributionScannerScreen
            val newState = arg as COCancelDistributionScannerUiState
            if (newState.progressValue && newState.selectedScannerMethodValue == ScannerMethodType.CAMERA) {
                // The condition matches opcode 4, but here it drives fallback analysis rather than
                // barcode analysis.
                screen.scannerCamera?.startFallbackAnalysis()
            } else {
                screen.scannerCamera?.stopFallbackAnalysis()
            }
            Unit
        }
        9 -> {
            val screen = captured as HTCardVerificationSuccessScreen
            val isEnabled = arg as Boolean
            // Same button-enable update as opcode 7, applied to this screen's view model.
            screen.viewModel.value = screen.viewModel.value.copy(distributeButtonEnabled = isEnabled)
            Unit
        }
        10 -> {
            val screen = captured as HTHouseholdScannerScreen
            val previewView = arg as PreviewView
            val scannerInstance = ScannerCamera(
                screen.requireContext(),
                screen.viewLifecycleOwner,
                previewView,
                screen.sessionManager.configuration.cardCodes.camera.primaryCode,
                screen.sessionManager.configuration.cardCodes.camera.secondaryCode
            )
            scannerInstance.awaitCameraProvider()
            // Unlike opcode 6, this listener does not stop analysis, so each successive code
            // reaches processCode.
            scannerInstance.onBarcode = { screen.viewModel.processCode(it.code) }
            screen.barcodeScanner = scannerInstance
            Unit
        }
        11 -> {
            val screen = captured as BelneViaSuccessScreen
            val isEnabled = arg as Boolean
            Unit
        }
        12 -> {
            val screen = captured as JOPinCaseNumberScannerScreen
            val previewView = arg as PreviewView
            // Built from context, lifecycle owner and preview only; no primary or secondary card
            // codes are passed.
            val scannerInstance = ScannerCamera(
                screen.requireContext(),
                screen.viewLifecycleOwner,
                previewView,
            )
            scannerInstance.awaitCameraProvider()
            // findCard runs inside a coroutine on the view lifecycle scope, so that work is
            // cancelled when the view lifecycle is destroyed. Analysis keeps running after each
            // barcode.
            scannerInstance.onBarcode = { screen.viewLifecycleOwner.lifecycleScope.launch { screen.viewModel.findCard(it.code) } }
            screen.scanner = scannerInstance
            Unit
        }
        13 -> {
            val screen = captured as MGCardVerificationSuccessScreen
            val isEnabled = arg as Boolean
            // Same button-enable update as opcode 7, applied to this screen's view model.
            screen.viewModel.value = screen.viewModel.value.copy(distributeButtonEnabled = isEnabled)
            Unit
        }
        14 -> {
            val screen = captured as MLScopecardsBeneficiaryDocumentMissingScreen
            val newState = arg as ScopecardsState
            // A null document gives a null type, which takes the second branch.
            val documentTypeValue = newState.document?.type
            val beneficiaryEntry = newState.beneficiary
            val capturedName: String?
            if (documentTypeValue == "MULTIPLE_DOCUMENTS") {
                // The shown name prefers the beneficiary's fullName and falls back to the document
                // label. For example, a null beneficiary with label "A" shows "A". If both are
                // null, the text is null.
                capturedName =
                    if (beneficiaryEntry == null || beneficiaryEntry.fullName == null) {
                        newState.document?.label
                    } else {
                        beneficiaryEntry.fullName
                    }
                // binding!! throws NullPointerException if the binding has already been cleared.
                // The same applies to every binding!! access in this class.
                screen.binding!!.beneficiaryName.text = capturedName
            } else {
                capturedName =
                    if (beneficiaryEntry == null || beneficiaryEntry.fullName == null) {
                        newState.document?.label
                    } else {
                        beneficiaryEntry.fullName
                    }
                screen.binding!!.beneficiaryName.text = capturedName
            }
            // GONE also removes the view from layout.
            screen.binding!!.progressBar.visibility = if (newState.isLoading) View.VISIBLE else View.GONE
            val phoneExists = beneficiaryEntry?.phoneNumber
            // isNullOrBlank counts a null, empty or whitespace-only phone number as absent.
            val hasPhoneNumber = !phoneExists.isNullOrBlank()
            // A phone number selects the document-in-system message; without one, the plain no-id
            // message is shown.
            if (hasPhoneNumber) {
                screen.binding!!.messageText.text =
                    screen.getString(pl.velvenix.wfppit.productiontest.R.string.no_id_message_document_in_system)
            } else {
                screen.binding!!.messageText.text =
                    screen.getString(pl.velvenix.wfppit.productiontest.R.string.no_id_message)
            }
            Unit
        }
        15 -> {
            val screen = captured as MLScopecardsDistributionScannerScreen
            val newState = arg as ScopecardsState
            val isLoading = newState.isLoading
            // Analysis runs only while not loading. The OK button on the next lines follows the
            // same flag, so scanning and confirming are enabled together.
            if (!isLoading) {
                screen.scannerCamera?.startBarcodeAnalysis()
            } else {
                screen.scannerCamera?.stopBarcodeAnalysis()
            }
            screen.binding!!.okButton.isEnabled = !isLoading
            Unit
        }
        16 -> {
            val screen = captured as MLScopecardsDocumentVerificationScreen
            val newState = arg as ScopecardsState
            screen.binding!!.progressBar.visibility = if (newState.isLoading) View.VISIBLE else View.GONE
            screen.binding!!.beneficiaryName.text = newState.beneficiary?.name
            // The document number prefers the beneficiary document's value and falls back to the
            // beneficiary's idNumber. If both are null, the text is null.
            screen.binding!!.documentNumber.text = newState.beneficiaryDocument?.value ?: newState.beneficiary?.idNumber
            Unit
        }
        17 -> {
            val screen = captured as MLSimcardsDistributionScannerScreen
            val scanData = arg as ScannedBarcode
            // The scanned code goes to the shared view model, and then analysis stops, so one scan
            // is delivered per run.
            screen.distributeSharedVm.onBarcodeScanned(
                input = scanData.code
            )
            screen.scanner?.stopBarcodeAnalysis()
            Unit
        }
        18 -> {
            val screen = captured as MLSimcardsSearchByScreen
            // filterIsInstance drops nulls and any element that is not a Beneficiary.
            val searchResultsList = (arg as List<*>).filterIsInstance<Beneficiary>()
            val namesSuggestionsList = screen.nameSuggestions
            // Clearing and refilling replaces the contents of the screen's own list object, so
            // anything already holding that list sees the new suggestions.
            namesSuggestionsList.clear()
            // Entries whose name, firstName and lastName are all blank are dropped, and then only
            // non-null name values are kept. distinct keeps the first occurrence in order. For
            // example, names "Ana", "Ana", null give just "Ana".
            namesSuggestionsList.addAll(
                searchResultsList.filter { !(it.name.isNullOrBlank() && it.firstName.isNullOrBlank() && it.lastName.isNullOrBlank()) }.mapNotNull { it.name }.distinct()
            )
            Unit
        }
        19 -> {
            val screen = captured as BaseMZScopecardsDistributeFragment
            screen.onNavigateBack()
            Unit
        }
        20 -> {
            val screen = captured as MZScopecardsWitnessesListScreen
            val selectedWitness = arg as Witness
            val viewModelInstance = screen.viewModel
            val witnesses = viewModelInstance.value.witnesses
            // Toggles the witness: if present, it is removed; if absent, it is appended. A null
            // list counts as empty. For example, [A, B] toggled with B gives [A], and [A] toggled
            // with C gives [A, C]. Membership uses equals, and minus removes only the first match.
            val updatedWitnesses = witnesses.orEmpty().let { if (selectedWitness in it) it - selectedWitness else it + selectedWitness }
            // The other state fields are kept by copy, and only the witnesses list is swapped.
            viewModelInstance.value = viewModelInstance.value.copy(witnesses = updatedWitnesses)
            Unit
        }
        21 -> {
            val screen = captured as MZCardScannerScreen
            val cameraPreviewView = arg as PreviewView
            // Set up the same way as opcode 6, but this listener does not stop analysis after a
            // code.
            val cameraInstance = ScannerCamera(
                screen.requireContext(),
                screen.viewLifecycleOwner,
                cameraPreviewView,
                screen.session.configuration.cardCodes.camera.primaryCode,
                screen.session.configuration.cardCodes.camera.secondaryCode
            )
            cameraInstance.awaitCameraProvider()
            cameraInstance.onBarcode = { screen.viewModel.processCode(it.code) }
            screen.scanner = cameraInstance
            Unit
        }
        22 -> {
            val screen = captured as NEPersonalIdBeneficiaryScreen
            val newState = arg as NEPersonalIdVerifyFlowData
            // resumeData is stored before refreshView so the refresh reads the new flow data.
            screen.resumeData = newState
            // Joins the non-null parts with " - ". Name "A" with id "123" gives "A - 123", only
            // the id gives "123", and both null gives an empty subtitle.
            screen.binding!!.toolbar.subtitle = listOfNotNull(newState.beneficiary?.name, newState.scannedBeneficiaryId).joinToString(" - ")
            screen.refreshView()
            Unit
        }
        23 -> {
            val screen = captured as NEPersonalIdMultipleBeneficiariesScreen
            val newState = arg as NEPersonalIdVerifyFlowData
            // Views are looked up by id on every call. requireView throws IllegalStateException if
            // the fragment has no view.
            screen.requireView().findViewById<android.view.View>(pl.velvenix.wfppit.productiontest.R.id.progressBar).visibility = if (newState.isLoading) View.VISIBLE else View.GONE
            screen.requireView().findViewById<TextView>(pl.velvenix.wfppit.productiontest.R.id.scannedId).text = newState.scannedBeneficiaryId
            Unit
        }
        24 -> {
            val screen = captured as NEPersonalIdVerifyScannerScreen
            val newState = arg as NEPersonalIdVerifyFlowData
            val isLoading = newState.isLoading
            val codeLabel = newState.scannedCodeLabel
            val resume = newState.resume
            // resume starts or stops analysis. Below, the resume button shows only when paused and
            // not loading, the flash group only while resumed, and the scanned code only when
            // paused with a label. For example, resume false, loading false and label "X" shows
            // the button and the code and hides the flash group.
            if (resume) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
            screen.binding!!.scannedCode.text = codeLabel
            screen.binding!!.scannerProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
            screen.binding!!.resumeScanBtn.visibility =
                if (resume.not() && isLoading.not()) View.VISIBLE else View.GONE
            screen.buttonsBinding!!.flashGroup.visibility = if (resume) View.VISIBLE else View.GONE
            screen.binding!!.scannedCode.visibility =
                if (resume.not() && codeLabel != null) View.VISIBLE else View.GONE
            Unit
        }
        25 -> {
            val screen = captured as NESearchByBeneficiaryNameScreen
            val newState = arg as BeneficiarySearchState
            // Each call asks the view model to rebuild its beneficiaries list.
            screen.viewModel.setBeneficiariesList()
            Unit
        }
        26 -> {
            val screen = captured as NESearchByScannerScreen
            val scanData = arg as ScannedBarcode
            // The document number is processed first, then analysis stops, so only one code is
            // handled per run.
            screen.viewModel.processDocumentNumber(scanData.code)
            screen.scanner?.stopBarcodeAnalysis()
            Unit
        }
        27 -> {
            val screen = captured as NESearchByWitnessesListScreen
            // Navigation back happens first; the witnesses are then reset to null on a copy of the
            // state.
            screen.viewModel.navigator.navigateBack()
            val currentViewModel = screen.viewModel
            // The cast expects the view-model value to be a CardDistributionState, imported here
            // as BeneficiarySearchState. Any other value type throws ClassCastException.
            currentViewModel.value = (currentViewModel.value as BeneficiarySearchState).copy(witnesses = null)
            Unit
        }
        28 -> {
            val screen = captured as NEScopecardVerificationScreen
            val scannedCardNumber = arg as String
            // Whether the card date field is complete travels with the entered digits, so the view
            // model receives both together.
            val isCardDateProvided = screen.binding!!.cardDate.isComplete()
            screen.viewModel.onLastFourDigitsEntered(scannedCardNumber, isCardDateProvided)
            screen.viewModel.let {
                // After the digits are handed over, scannedCardNumber in the flow data is reset to
                // null, and the other fields are kept by copy.
                it.verificationFlowData = it.verificationFlowData.copy(scannedCardNumber = null)
            }
            Unit
        }
        else -> {
            // Applies the same visibility rules as opcode 24, but the shown text comes from
            // scannedCode, which is written after the visibility updates.
            val screen = captured as NEVerificationHouseholdScannerScreen
            val newState = arg as NEVerificationHouseholdScannerState
            val scannedCode = newState.scannedCode
            val isLoading = newState.isLoading
            val resume = newState.resume
            if (resume) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
            screen.binding!!.scannerProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
            screen.binding!!.resumeScanBtn.visibility = if (!resume && !isLoading) View.VISIBLE else View.GONE
            screen.buttonsBinding!!.flashGroup.visibility = if (resume) View.VISIBLE else View.GONE
            screen.binding!!.scannedCode.visibility = if (!resume && scannedCode != null) View.VISIBLE else View.GONE
            screen.binding!!.scannedCode.text = scannedCode
            Unit
        }
    }
}
