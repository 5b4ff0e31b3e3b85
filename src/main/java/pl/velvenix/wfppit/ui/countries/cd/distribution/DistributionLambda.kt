package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.constraintlayout.widget.ConstraintLayout
import beneficiarysearch.BeneficiarySearchState
import com.google.android.material.progressindicator.LinearProgressIndicator
import formatting.BoxNumberFormatter
import functional.ValueCallback
import app.flow.neidverify.NEPersonalIdVerifyFlowData
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationState
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerState
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CGCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CGCardScannerState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerResultHandler
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.co.canceldistribution.scanner.COCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.co.canceldistribution.scanner.COCancelDistributionScannerUiState
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScanResultCallback
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverificationsuccess.BelneViaSuccessScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerCallback
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsBeneficiaryDocumentMissingScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsSearchByScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsSearchByState
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.BaseMZScopecardsDistributeFragment
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner.MZCardScannerCallback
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
) : ValueCallback {
    /**
     * Each opcode fixes both the type of captured and the type expected in arg, so a mismatch
     * fails at the cast with ClassCastException. Any opcode not listed, including a negative one,
     * falls into the else branch and is handled as the household verification scanner. Every
     * branch returns Unit.
     */
    override fun invoke(arg: Any?): Any? = when (opcode) {
        0 -> { (captured as CDDistributeBaseScreen).onBackPressed(); Unit }
        1 -> {
            val screen = captured as CDDistributeScannerScreen
            val tagId = arg as String
            val currentState = screen.scannerState
            // A tag read while the state is null or paused is dropped and never reaches the view
            // model.
            if (currentState != null && currentState.resume) {
                screen.viewModel.onTagScanned(tagId, document = screen.selectedDocument)
            }
            Unit
        }
        2 -> {
            val state = captured as CDSimcardsCardVerificationState
            val scope = arg as LazyListScope
            val items = state.items
            scope.b(
                items.size,
                CDSimcardsCardVerificationScreen.ItemClickHandler(items),
                ComposableLambdaImpl(802480018, CDSimcardsCardVerificationScreen.WitnessItemContent(items), true)
            )
            Unit
        }
        3 -> {
            val screen = captured as CFDocumentScannerScreen
            val newState = arg as CFDocumentScannerViewState
            if (newState.resume) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
            Unit
        }
        4 -> {
            val screen = captured as CGCancelDistributionScannerScreen
            val newState = arg as CGCancelDistributionScannerState
            // Analysis runs only when the state is resumed and the method is CAMERA. Any other
            // method stops analysis even while resumed.
            if (newState.resume && newState.scannerMethod == ScannerMethodType.CAMERA) {
                screen.scanner?.startBarcodeAnalysis()
            } else {
                screen.scanner?.stopBarcodeAnalysis()
            }
            Unit
        }
        5 -> {
            val screen = captured as CGCardScannerScreen
            val newState = arg as CGCardScannerState
            if (newState.resume && newState.scannerMethod == ScannerMethodType.CAMERA) {
                screen.scanner?.startBarcodeAnalysis()
            } else {
                screen.scanner?.stopBarcodeAnalysis()
            }
            Unit
        }
        6 -> {
            val screen = captured as CGPinHouseholdScannerScreen
            val previewView = arg as PreviewView
            val scannerInstance = ScannerCamera(
                screen.requireContext(),
                screen.viewLifecycleOwner,
                previewView,
                screen.session.configuration.settings.scannerSettings.primaryKey,
                screen.session.configuration.settings.scannerSettings.secondaryKey
            )
            // The scanner is stored on the screen only after its barcode callback is attached.
            // State branches reach it through scanner?., so before this point their start and stop
            // calls do nothing.
            scannerInstance.awaitCameraProvider()
            scannerInstance.onBarcode = CGPinHouseholdScannerResultHandler(screen, 0)
            screen.scanner = scannerInstance
            Unit
        }
        7 -> {
            val screen = captured as CMCardVerificationSuccessScreen
            val isEnabled = arg as Boolean
            // Only distributeButtonEnabled changes; copy carries over the rest of the current
            // state before the whole value is reassigned.
            screen.viewModel.value = screen.viewModel.value.copy(distributeButtonEnabled = isEnabled)
            Unit
        }
        8 -> {
            val screen = captured as COCancelDistributionScannerScreen
            val newState = arg as COCancelDistributionScannerUiState
            if (newState.resume && newState.scannerMethod == ScannerMethodType.CAMERA) {
                // This screen switches the fallback analysis, not barcode analysis, under the same
                // resume-and-CAMERA condition.
                screen.scanner?.startFallbackAnalysis()
            } else {
                screen.scanner?.stopFallbackAnalysis()
            }
            Unit
        }
        9 -> {
            val screen = captured as HTCardVerificationSuccessScreen
            val isEnabled = arg as Boolean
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
                screen.sessionManager.configuration.settings.scannerSettings.primaryKey,
                screen.sessionManager.configuration.settings.scannerSettings.secondaryKey
            )
            scannerInstance.awaitCameraProvider()
            scannerInstance.onBarcode = HTHouseholdScanResultCallback(screen, 0)
            screen.barcodeScanner = scannerInstance
            Unit
        }
        11 -> {
            val screen = captured as BelneViaSuccessScreen
            val isEnabled = arg as Boolean
            screen.viewModel.value = screen.viewModel.value.copy(distributeButtonEnabled = isEnabled)
            Unit
        }
        12 -> {
            val screen = captured as JOPinCaseNumberScannerScreen
            val previewView = arg as PreviewView
            val scannerInstance = ScannerCamera(
                screen.requireContext(),
                screen.viewLifecycleOwner,
                previewView,
                screen.session.configuration.settings.scannerSettings.primaryKey,
                screen.session.configuration.settings.scannerSettings.secondaryKey
            )
            scannerInstance.awaitCameraProvider()
            scannerInstance.onBarcode = JOPinCaseNumberScannerCallback(screen, 0)
            screen.scanner = scannerInstance
            Unit
        }
        13 -> {
            val screen = captured as MGCardVerificationSuccessScreen
            val isEnabled = arg as Boolean
            screen.viewModel.value = screen.viewModel.value.copy(distributeButtonEnabled = isEnabled)
            Unit
        }
        14 -> {
            val screen = captured as MLScopecardsBeneficiaryDocumentMissingScreen
            val newState = arg as ScopecardsState
            val documentTypeValue = newState.document?.documentType
            val beneficiaryEntry = newState.beneficiary
            val capturedName: String?
            if (documentTypeValue == "MULTIPLE_DOCUMENTS") {
                capturedName =
                    if (beneficiaryEntry == null || beneficiaryEntry.fullName == null) {
                        newState.fallbackName
                    } else {
                        beneficiaryEntry.fullName
                    }
                screen.binding!!.beneficiaryInfo.setBeneficiaryName(capturedName)
            } else {
                capturedName =
                    if (beneficiaryEntry == null || beneficiaryEntry.fullName == null) {
                        newState.documentName
                    } else {
                        beneficiaryEntry.fullName
                    }
                screen.binding!!.beneficiaryInfo.setBeneficiaryName(capturedName)
            }
            // 0 and 8 are View.VISIBLE and View.GONE. GONE also removes the view from layout.
            screen.binding!!.progressBar.visibility = if (newState.isLoading) 0 else 8
            val phoneExists = beneficiaryEntry?.phoneNumber
            val hasPhoneNumber = !phoneExists.isNullOrBlank()
            // A non-blank phone number selects the "document in system" message. A null, empty or
            // whitespace-only number selects the plain no-id message.
            if (hasPhoneNumber) {
                screen.binding!!.idMessage.text =
                    screen.getString(pl.velvenix.wfppit.productiontest.R.string.no_id_message_document_in_system)
            } else {
                screen.binding!!.idMessage.text =
                    screen.getString(pl.velvenix.wfppit.productiontest.R.string.no_id_message)
            }
            Unit
        }
        15 -> {
            val screen = captured as MLScopecardsDistributionScannerScreen
            val newState = arg as ScopecardsState
            val barcodeCode = newState.scannedCode
            val isLoading = newState.isLoading
            val resume = newState.resume
            if (resume && screen.scannerViewType == ScannerViewType.CAMERA) {
                screen.scanner?.startBarcodeAnalysis()
            } else {
                screen.scanner?.stopBarcodeAnalysis()
            }
            screen.binding!!.scannerProgress.visibility = if (isLoading) 0 else 8
            // Shown only when scanning is paused and nothing is loading. For example, resume=false
            // with isLoading=true keeps it hidden until loading ends.
            screen.binding!!.resumeScanBtn.visibility = if (!resume && !isLoading) 0 else 8
            screen.binding!!.cameraScanGroup.visibility = if (resume && screen.scannerViewType == ScannerViewType.CAMERA) 0 else 8
            if (screen.scannerViewType == ScannerViewType.CAMERA) {
                screen.binding!!.bottomLayout.visibility = 8
                screen.binding!!.codeInput.visibility = 0
                screen.binding!!.okBtn.visibility = 0
            } else {
                screen.binding!!.bottomLayout.visibility = 8
                screen.binding!!.codeInput.visibility = 8
                screen.binding!!.okBtn.visibility = 8
            }
            // Shown only while paused and when a code exists. The text is set even when hidden, so
            // a null code clears the label.
            screen.binding!!.scannedCode.visibility = if (!resume && barcodeCode != null) 0 else 8
            screen.binding!!.scannedCode.text = barcodeCode
            Unit
        }
        16 -> {
            val screen = captured as MLScopecardsDocumentVerificationScreen
            val newState = arg as ScopecardsState
            val beneficiaryDisplayName =
                if (newState.beneficiary == null || newState.beneficiary.fullName == null) {
                    newState.documentName
                } else {
                    newState.beneficiary.fullName
                }
            (screen.binding!!.b as BeneficiaryInfoView).setBeneficiaryName(beneficiaryDisplayName)
            val viewModelInstance = screen.viewModel
            // This number is read from the view model's current value, not from newState. The
            // document number is used when a document exists, otherwise the householdId, which may
            // itself be null.
            val documentNumber = if (viewModelInstance.value.beneficiaryDocument == null) {
                viewModelInstance.value.beneficiary?.householdId
            } else {
                viewModelInstance.value.beneficiaryDocument!!.number
            }
            val maskedHouseholdId = viewModelInstance.domainMapper.getLogger2(documentNumber).format()
            (screen.binding!!.d as TextView).text = maskedHouseholdId
            (screen.binding!!.h as TextView).text = maskedHouseholdId
            (screen.binding!!.e as LinearProgressIndicator).visibility = if (newState.isLoading) 0 else 8
            val beneficiaryPhone = newState.beneficiary?.phoneNumber
            val isPhoneMissing = beneficiaryPhone.isNullOrBlank()
            (screen.binding!!.c as ConstraintLayout).visibility = if (isPhoneMissing) 8 else 0
            (screen.binding!!.g as ConstraintLayout).visibility =
                if (!isPhoneMissing && newState.beneficiaryDocument == null) 0 else 8
            Unit
        }
        17 -> {
            val screen = captured as MLSimcardsDistributionScannerScreen
            val scanData = arg as ScannedBarcode
            screen.distributeSharedVm.onBarcodeScanned(
                input = scanData.code,
                barcodeFormat = scanData.format,
                sharedVM = screen.distributeSharedScannerVmFactory,
                shouldFinishSimcardSearch = true
            )
            // Analysis stops right after one barcode is handed over, so a further scan needs
            // analysis to be started again.
            screen.scanner?.stopBarcodeAnalysis()
            Unit
        }
        18 -> {
            val screen = captured as MLSimcardsSearchByScreen
            val searchState = arg as MLSimcardsSearchByState
            val currentBinding = screen.binding!!
            val recentNamesList = screen.idSuggestions
            val addedIdsList = screen.householdNames
            val namesSuggestionsList = screen.nameSuggestions
            currentBinding.recentNames.visibility = if (searchState.isLoading) 0 else 8
            screen.binding!!.householdIdInput.isEnabled = !searchState.isLoading
            screen.binding!!.nameInput.isEnabled = !searchState.isLoading
            screen.binding!!.phoneInput.isEnabled = !searchState.isLoading
            // A null result list counts as empty, which leaves every suggestion list cleared.
            val searchResultsList = searchState.beneficiaries ?: emptyList()
            namesSuggestionsList.clear()
            recentNamesList.clear()
            // An entry is dropped only when fullName, firstName and lastName are all null or
            // blank. One non-blank part is enough to keep it.
            val filteredSearchResults = searchResultsList
                .filter {
                    !(it.fullName.isNullOrBlank() && it.firstName.isNullOrBlank() && it.lastName.isNullOrBlank())
                }
            namesSuggestionsList.addAll(filteredSearchResults)
            // One entry per name, kept apart by whether id numbers are present
            val seenIds = mutableSetOf<String>()
            // The key is fullName plus a marker when idNumbers is non-empty, so the same name with
            // and without id numbers gives two entries. Set.add returns false for a repeated key,
            // so only the first occurrence is kept. A null fullName concatenates as the text
            // "null".
            val distinctResults = namesSuggestionsList.filter {
                seenIds.add(it.fullName + if (it.idNumbers.isEmpty()) "" else "idNumber")
            }
            recentNamesList.addAll(distinctResults)
            addedIdsList.clear()
            // With groupBeneficiaries the deduplicated list is used, otherwise every filtered
            // match is used.
            if (screen.getConfiguration().configuration.settings.groupBeneficiaries) {
                addedIdsList.addAll(recentNamesList)
            } else {
                addedIdsList.addAll(namesSuggestionsList)
            }
            // Names are appended here without clearing first. The union drops entries present in
            // both lists before mapping.
            screen.nameSuggestionsIds.addAll(
                (namesSuggestionsList union addedIdsList).map { it.fullName!! }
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
            val witnessesHelper = viewModelInstance.witnessesHelper
            val witnesses = viewModelInstance.value.witnesses
            // The toggled list replaces the witnesses through a new state value rather than
            // mutating the old one.
            val updatedWitnesses = witnessesHelper.toggleWitness(witnesses, selectedWitness)
            viewModelInstance.value = viewModelInstance.value.withWitnesses(updatedWitnesses)
            Unit
        }
        21 -> {
            val screen = captured as MZCardScannerScreen
            val cameraPreviewView = arg as PreviewView
            val cameraInstance = ScannerCamera(
                screen.requireContext(),
                screen.viewLifecycleOwner,
                cameraPreviewView,
                screen.configuration.configuration.settings.scannerSettings.primaryKey,
                screen.configuration.configuration.settings.scannerSettings.secondaryKey
            )
            cameraInstance.awaitCameraProvider()
            cameraInstance.onBarcode = MZCardScannerCallback(screen, 0)
            screen.scanner = cameraInstance
            Unit
        }
        22 -> {
            val screen = captured as NEPersonalIdBeneficiaryScreen
            val newState = arg as NEPersonalIdVerifyFlowData
            // resumeData is kept before the views are updated from the same state.
            screen.resumeData = newState
            val viewModelInstance = screen.viewModel
            val domainMapperCurrent = viewModelInstance.domainMapper
            // The displayed id comes from the view model's current beneficiary. The name and the
            // scanned id come from newState, so the two sources can differ for one render.
            val displayId = domainMapperCurrent.getLogger2(viewModelInstance.value.beneficiary?.householdId).format()
            screen.binding!!.beneficiaryInfo.setBeneficiaryName(newState.beneficiary?.fullName)
            screen.binding!!.beneficiaryInfo.addDocument(newState.scannedBeneficiaryId, displayId)
            val boxNumber = newState.paymentInstrument?.boxNumber
            // boxNumber is null when there is no payment instrument, and it is passed to the
            // formatter as it is.
            screen.binding!!.cardInfo.setBoxNumber(BoxNumberFormatter.format(boxNumber))
            screen.refreshView()
            Unit
        }
        23 -> {
            val screen = captured as NEPersonalIdMultipleBeneficiariesScreen
            val newState = arg as NEPersonalIdVerifyFlowData
            (screen.binding!!.b as LinearProgressIndicator).visibility = if (newState.isLoading) 0 else 8
            (screen.binding!!.a as BeneficiaryInfoView).addDocument(newState.scannedBeneficiaryId, null)
            Unit
        }
        24 -> {
            val screen = captured as NEPersonalIdVerifyScannerScreen
            val newState = arg as NEPersonalIdVerifyFlowData
            val isLoading = newState.isLoading
            val codeLabel = newState.scannedCodeLabel
            val resume = newState.resume
            // When scanner is null, both the start and the stop call do nothing.
            if (resume) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
            screen.rootView!!.scannedCode.text = codeLabel
            screen.rootView!!.scannerProgress.visibility = if (isLoading) 0 else 8
            screen.rootView!!.resumeScanBtn.visibility =
                if (resume.not() && isLoading.not()) 0 else 8
            // The flash controls are visible only while scanning is resumed.
            screen.viewModel!!.flashGroup.visibility = if (resume) 0 else 8
            screen.rootView!!.scannedCode.visibility =
                if (resume.not() && codeLabel != null) 0 else 8
            Unit
        }
        25 -> {
            val screen = captured as NESearchByBeneficiaryNameScreen
            val newState = arg as BeneficiarySearchState
            screen.binding!!.progressBar.visibility = if (newState.isLoading) 0 else 8
            val searchResultsList = newState.results ?: emptyList()
            screen.nameMatches.clear()
            screen.householdNames.clear()
            screen.nameMatches.addAll(
                searchResultsList
                    .filter {
                        !(it.fullName.isNullOrBlank() && it.firstName.isNullOrBlank() && it.lastName.isNullOrBlank())
                    }
            )
            // One entry per name, kept apart by whether the number is present
            val seenKeys = mutableSetOf<String>()
            screen.householdNames.addAll(
                screen.nameMatches.filter {
                    // The marker is added here when phoneNumber is null or blank, so the same name
                    // with and without a phone number stays as two entries. The first occurrence
                    // of each key wins.
                    seenKeys.add(it.fullName + (if (it.phoneNumber.isNullOrBlank()) "idNumber" else ""))
                }
            )
            // Cleared and refilled on every state, so it always mirrors the deduplicated names of
            // this result.
            screen.allBeneficiaries.clear()
            screen.allBeneficiaries.addAll(screen.householdNames)
            screen.householdMatches.addAll(
                (screen.nameMatches union screen.allBeneficiaries).map { it.fullName!! }
            )
            Unit
        }
        26 -> {
            val screen = captured as NESearchByScannerScreen
            val scanData = arg as ScannedBarcode
            screen.viewModel.onBarcodeScanned(
                input = scanData.code,
                barcodeFormat = scanData.format,
                isMultiDocumentAvailable = screen.configurationState.value.isMultiDocumentAvailable
            )
            screen.scanner?.stopBarcodeAnalysis()
            Unit
        }
        27 -> {
            val screen = captured as NESearchByWitnessesListScreen
            // Navigation back is issued before the witness is cleared from the state.
            screen.viewModel.navigation.navigateBack()
            val currentViewModel = screen.viewModel
            // The cast expects the view model's current value to be a BeneficiarySearchState.
            currentViewModel.value = (currentViewModel.value as BeneficiarySearchState).withWitness(null)
            Unit
        }
        28 -> {
            val screen = captured as NEScopecardVerificationScreen
            val scannedCardNumber = arg as String
            // Completeness of the date field is read at the moment the number arrives.
            val isCardDateProvided = screen.binding!!.cardDate.isComplete()
            screen.viewModel.onCardNumberEntered(scannedCardNumber, isCardDateProvided)
            screen.viewModel.let {
                // The scanned number is reset to null once it has been passed on, so the flow data
                // no longer holds it.
                it.verificationFlowData = it.verificationFlowData.copy(scannedCardNumber = null)
            }
            Unit
        }
        else -> {
            val screen = captured as NEVerificationHouseholdScannerScreen
            val newState = arg as NEVerificationHouseholdScannerState
            val scannedCode = newState.scannedCode
            val isLoading = newState.isLoading
            val resume = newState.resume
            // The same resume rule applies here: true starts analysis, false stops it, and the
            // flash controls follow resume.
            if (resume) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
            screen.binding!!.scannerProgress.visibility = if (isLoading) 0 else 8
            screen.binding!!.resumeScanBtn.visibility = if (!resume && !isLoading) 0 else 8
            screen.viewModel!!.flashGroup.visibility = if (resume) 0 else 8
            screen.binding!!.scannedCode.visibility = if (!resume && scannedCode != null) 0 else 8
            screen.binding!!.scannedCode.text = scannedCode
            Unit
        }
    }
}
