/*
 * Pushes a value from a screen's view model or camera into that screen's views, with one callback
 * class serving many screens, each picked by caseId. Each call casts the screen and the incoming
 * result to the types its case expects, so a caseId paired with the wrong screen or result type
 * throws ClassCastException. Most cases either render a state object onto the view binding, start
 * or stop a scanner from state flags, or build a ScannerCamera around a PreviewView and store it
 * on the screen. The call always returns Unit, whatever the case.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import functional.ValueCallback
import com.google.android.material.button.MaterialButton
import java.math.BigDecimal
import states.CardDistributionState
import state.NSPinsDistributionState as PinScanState
import pl.velvenix.design.components.input.DigitInputState
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.documentscanner.DocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.documentscanner.MZLorraTraDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.BarcodeResultHandler
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.DocumentScannerUiState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.MZDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.ScannerEventHandler
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.MZHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByModifyIdScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverified.NEScopecardVerifiedScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverified.NEScopecardVerifiedViewState
import pl.velvenix.wfppit.ui.countries.ne.verification.startingscreen.NEScopecardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreenData
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixAddCollectorScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixBasketScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixByPersonalIdScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixScannerScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWBankCardVerificationCardLastFourScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.documentphotomatch.RWBankCardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner.SYCardScanState
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner.EvriTraCardScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner.EvriTraCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsModifyIdScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsSearchByScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerState
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.ScannerScreenBarcodeListener
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen as TEBankCardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.utils.formatDateOnly
import zenlenix.ZenleNixFlowData
import scopecards.SYScopecardsDistributionViewState as SyDistributionState
import scopecarddistribution.TDScopecardsDistributionViewState as TDScopecardsState

/**
 * The screen and caseId are fixed for the callback's life; caseId defaults to 0, the phone-number
 * edit case. Any caseId outside 0 to 28, negatives included, falls to the last branch, which
 * expects a TEBankCardVerificationDocumentPhotoMatchScreen and a Boolean.
 */
class ScreenUpdateContinuation(val screen: BaseFragment, val caseId: Int = 0) : ValueCallback<Any, Any?> {
    /**
     * The type of result depends on the case: a state object, a ScannedBarcode, a PreviewView, a
     * String or a Boolean. Nothing checks it before the cast.
     */
    override fun invoke(result: Any): Any? {
        // Each branch casts screen itself, so the branch chosen here fixes both the screen type
        // and the result type that must arrive.
        when (caseId) {
            // The phone number is shown as given. While loading, the progress bar is visible and
            // the save button is disabled. When loading ends, both flip back.
            0 -> {
                (screen as MZPhoneNumberUpdateEditScreen).apply {
                    val state = result as MZPhoneNumberUpdateEditState
                    // binding!! throws NullPointerException if this runs while the screen has no
                    // binding.
                    binding!!.apply {
                        (cardValue as TextView).text = state.phoneNumber
                        (progressBar as ProgressBar).visibility = if (state.isLoading) View.VISIBLE else View.GONE
                        (saveBtn as MaterialButton).isEnabled = !state.isLoading
                    }
                }
            }
            // A scanned barcode goes to the view model first, and only then is analysis stopped.
            // No further codes are delivered until other code restarts it.
            1 -> {
                (screen as MZScopecardsDistributeScannerScreen).apply {
                    (result as ScannedBarcode).run {
                        viewModel.onCodeScanned(code)
                        // With a null scanner the code is still passed on, but nothing is stopped.
                        scanner?.stopBarcodeAnalysis()
                    }
                }
            }
            // Exactly one scanner method runs per call: start when not loading, stop when loading,
            // in the camera or non-camera form. A null scanner makes every branch a no-op.
            2 -> {
                (screen as MZLorraTraDocumentScannerScreen).apply {
                    (result as DocumentScannerViewState).apply {
                        // While loading, scanning is paused. Otherwise it is resumed. Camera mode
                        // chooses the camera-specific variant of each call.
                        if (!isLoading) {
                            if (isCameraMode) scanner?.startBarcodeAnalysis() else scanner?.startScanning()
                        } else if (isCameraMode) {
                            scanner?.stopBarcodeAnalysis()
                        } else {
                            scanner?.stopScanning()
                        }
                    }
                }
            }
            // The result here is the PreviewView to attach the camera to. The two trailing
            // constructor arguments are passed as null.
            3 -> {
                (screen as MZDocumentScannerScreen).apply {
                    val camera = ScannerCamera(
                        requireContext(),
                        viewLifecycleOwner,
                        result as PreviewView,
                        null,
                        null
                    )
                    // The mode comes from the view model's current value, not from result. If
                    // barcodeEnabled is true, barcode analysis runs; if false, fallback analysis
                    // runs.
                    if ((viewModel.value as DocumentScannerUiState).barcodeEnabled) {
                        camera.startBarcodeAnalysis()
                    } else {
                        camera.startFallbackAnalysis()
                    }
                    // Barcode results and raw codes get separate handlers, both bound to this
                    // screen. ScannerEventHandler uses its own case 0.
                    camera.onBarcode = BarcodeResultHandler(this)
                    camera.onCode = ScannerEventHandler(this, 0)
                    // The camera is stored on the screen so later code can reach it. A second call
                    // builds a new camera and replaces the stored one.
                    scannerListener = camera
                }
            }
            // Unlike case 3, no analysis is started here. The camera waits for its provider and
            // sends each barcode's code to onNewCard.
            4 -> {
                (screen as MZHouseholdScannerScreen).apply {
                    val camera = ScannerCamera(
                        requireContext(),
                        viewLifecycleOwner,
                        result as PreviewView,
                        null,
                        null
                    )
                    camera.awaitCameraProvider()
                    camera.onBarcode = { onNewCard(it.code) }
                    scanner = camera
                }
            }
            // Fills the modify-ID form from the distribution state: document type spinner,
            // beneficiary card and document number.
            5 -> {
                (screen as NESearchByModifyIdScreen).apply {
                    val state = result as CardDistributionState
                    val beneficiary = state.beneficiary
                    val idDocument = state.document
                    // The state's document wins over the beneficiary record. With no document, the
                    // beneficiary's idType is used. If both are missing, idType is null and
                    // getDocumentOrder receives null.
                    val idType = if (idDocument == null) beneficiary?.idType else idDocument.type
                    // The spinner position comes from getDocumentOrder, with false passed as its
                    // second argument.
                    val spinnerPosition = documentHelper.getDocumentOrder(idType, false)
                    binding!!.apply {
                        (documentTypeSpinner as Spinner).setSelection(spinnerPosition)
                        (beneficiaryInfo as BeneficiaryInfoView).setBeneficiary(beneficiary)
                        // The field is overwritten on every call, so text typed by the user is
                        // replaced whenever a new state arrives.
                        documentNumberEditText.setText(beneficiary?.idNumber)
                    }
                }
            }
            // Drives the search-by-scanner screen from one state: the scanner runs or pauses, and
            // the code, progress and resume button follow.
            6 -> {
                (screen as NESearchByScannerScreen).apply {
                    val state = result as CardDistributionState
                    val isLoading = state.isLoading
                    val value = state.idNumber
                    // isScannerActive drives whether scanning resumes or pauses.
                    if (state.isScannerActive) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis()
                    binding!!.apply {
                        scannedCode.text = value
                        scannerProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
                        // Example: scanner inactive and not loading shows resume. Scanner inactive
                        // but loading hides it until loading ends. An active scanner always hides
                        // it.
                        resumeScanBtn.visibility =
                            if (!state.isScannerActive && !isLoading) View.VISIBLE else View.GONE
                    }
                    // This runs after the first binding block and overrides nothing else. It hides
                    // the code while the scanner is active or when no code exists.
                    binding!!.run {
                        scannedCode.visibility = if (state.isScannerActive || value == null) View.GONE else View.VISIBLE
                    }
                }
            }
            // Shows the verified card number. A null cardNumber clears the text view.
            7 -> {
                (screen as NEScopecardVerifiedScreen).binding.also {
                    (it.documentValue as TextView).text = (result as NEScopecardVerifiedViewState).cardNumber
                }
            }
            8 -> {
                (screen as NEScopecardVerificationStartingScreen).apply {
                    (result as String?)?.also {
                        // With a null site name, nothing changes and the site view keeps its previous
                        // visibility.
                        requireView().findViewById<KeyValueInfoView>(R.id.verificationSiteNameView).setLabelAndValue(R.string.verification_site_label, it)
                        requireView().findViewById<View>(R.id.verificationSiteNameView).visibility = View.VISIBLE
                    }
                }
            }
            // The bare cast smart-casts screen for the rest of this branch and throws if the
            // screen is a different type.
            9 -> {
                screen as NSPinsDistributionScanPinScreen
                val state = result as PinScanState
                val beneficiary = state.currentBeneficiary
                // The state is stored on the screen before anything else, because the action,
                // status and distribution checks below read screen.currentState rather than the local
                // state.
                screen.currentState = state
                // The progress bar follows isLoading. The beneficiary card gets the current
                // beneficiary's name and a household document.
                screen.binding!!.apply {
                    progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                    (beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(beneficiary?.name)
                    (beneficiaryInfo as BeneficiaryInfoView).addDocuments(
                        null,
                        listOf(screen.documentHelper.findDocument("HOUSEHOLD_ID").apply { value = state.householdId ?: "" })
                    )
                }
                // The PIN's step and the distribute button follow whether the PIN is read yet; the
                // card read shows its code.
                val hasAction = screen.currentState?.pin != null
                // The household's members to choose who collects, offered only when there are several.
                val members = screen.beneficiaryListLazy.value
                // The member list is rebuilt only when its size differs from the state's list.
                // With equal sizes, the existing entries stay as they are. Null names become empty
                // strings.
                if (members.count != state.beneficiaries.size) {
                    members.clear()
                    members.addAll(state.beneficiaries.map { it.name.orEmpty() })
                }
                screen.binding!!.apply {
                    // One beneficiary or none hides the collector chooser. Two or more show it.
                    selectBeneficiaryLayout.visibility = if (state.beneficiaries.size > 1) View.VISIBLE else View.GONE
                    cardStatusText.text = state.card?.barcode
                    // scanPinLayout and pinScannedLayout are always opposite. A read PIN shows the
                    // scanned layout, and no PIN shows the scan prompt.
                    scanPinLayout.visibility = if (hasAction) View.GONE else View.VISIBLE
                    pinScannedLayout.visibility = if (hasAction) View.VISIBLE else View.GONE
                    (distributeBtn as MaterialButton).isEnabled = hasAction && !state.isLoading
                }
            }
            // Renders two scan cards from the PIN state: the document card, which locks once a
            // beneficiary exists, and the household card, which locks once a PIN barcode exists.
            10 -> {
                (screen as NSPinsDistributionScreen).apply {
                    val state = result as PinScanState
                    val beneficiaryPin = state.pin?.barcode
                    val beneficiary = state.currentBeneficiary
                    binding!!.apply {
                        (progressBar as View).visibility = if (state.isLoading) View.VISIBLE else View.GONE
                        (proceedButton as View).visibility = if (beneficiaryPin != null) View.VISIBLE else View.GONE
                        // The value shown as the matched ID number is the householdId, labelled
                        // with the HOUSEHOLD_ID document's label.
                        val pin = state.householdId
                        val hasBeneficiary = beneficiary != null
                        (documentLayout as View).isEnabled = hasBeneficiary.not()
                        (scanDocumentGroup as View).visibility = if (hasBeneficiary) View.GONE else View.VISIBLE
                        (matchedDocumentGroup as View).visibility = if (hasBeneficiary) View.VISIBLE else View.GONE

                        matchedIdNumber.text = pin

                        matchedIdType.text = documentHelper.findDocument("HOUSEHOLD_ID").label
                        (documentLayout as View).background = if (hasBeneficiary) {
                            requireContext().getDrawable(R.drawable.background_round_lightgray_border)
                        } else {
                            requireContext().getDrawable(R.drawable.background_scan_dashed)
                        }
                        // The household is the one read.
                        val hhId = state.householdId
                        // Blank counts as missing for both values. So an empty householdId dims
                        // the household card just as a null one does.
                        val hhMissing = hhId.isNullOrBlank()
                        // Example: householdId "H1" and no PIN gives full alpha, an enabled card,
                        // the scan group and the dashed border. Once a PIN arrives, the card is
                        // disabled and shows the PIN with the grey border.
                        val pinMissing = beneficiaryPin.isNullOrBlank()
                        (householdLayout as View).alpha = if (hhMissing) 0.3f else 1.0f
                        (householdLayout as View).isEnabled = !hhMissing && pinMissing
                        (scanHouseholdGroup as View).visibility = if (pinMissing) View.VISIBLE else View.GONE
                        // The matched group is the inverse of the scan group: it is visible only once a pin
                        // exists.
                        householdMatchedGroup.visibility = if (pinMissing) View.GONE else View.VISIBLE
                        // The household card's matched text is the PIN barcode, not the household
                        // ID. A null PIN clears it.
                        matchedHouseholdId.text = beneficiaryPin
                        (householdLayout as View).background = if (pinMissing) {
                            requireContext().getDrawable(R.drawable.background_scan_dashed)
                        } else {
                            requireContext().getDrawable(R.drawable.background_round_lightgray_border)
                        }
                    }
                }
            }
            // Same camera setup as case 4. Each barcode's code goes to the screen's onCode, and no
            // analysis is started here.
            11 -> {
                (screen as PEDocumentScannerScreen).run {
                    val camera =
                        ScannerCamera(
                            requireContext(),
                            viewLifecycleOwner,
                            result as PreviewView,
                            null,
                            null
                        )
                    camera.awaitCameraProvider()
                    camera.onBarcode = { onCode(it.code) }
                    scanner = camera
                }
            }
            // Shows the current distribution site name. The change-flow button is shown or hidden
            // from the screen data's flag.
            12 -> { (screen as PSChooseSubFlowScreen).apply {
                (result as PSChooseSubFlowScreenData).let {
                    (binding!!.siteInfo as KeyValueInfoView).setLabelAndValue(
                        R.string.distribution_site_label,
                        it.currentDistributionSiteName
                    )
                    (binding!!.changeFlowBtn as ImageButton).visibility = if (it.isChangeFlowButtonVisible) View.VISIBLE else View.GONE
                }
            }
            }
            // Enables submit only when the out-of-list beneficiary held in the view model's state
            // is fully filled in. Loading comes from the incoming flow data.
            13 -> {
                (screen as ZenleNixAddCollectorScreen).apply {
                    (result as ZenleNixFlowData).let { fd ->
                        val isLoading = fd.isLoading
                        val model = viewModel()
                        // The beneficiary is read from model.currentState(), not from fd. The two
                        // sources can differ if the call runs before the view model's state
                        // updates.
                        val newBenef = (model.currentState() as ZenleNixFlowData).outOfTheListNewBeneficiary
                        (requireView().findViewById<View>(R.id.submitButton) as MaterialButton).isEnabled = newBenef?.run {
                            val decodedNin = headOfHouseholdOrAlternatesID.orEmpty()
                            // Submit is enabled only when all of these hold: the name is
                            // non-blank, a status is selected, the national ID is non-blank and
                            // passes isNationalIdValid, the phone is non-blank, and nothing is
                            // loading. A null beneficiary gives false.
                            !(name.isBlank() || status == Status.NOT_SELECTED || decodedNin.isBlank() ||
                                !model.isNationalIdValid(decodedNin) || phone.isBlank() || isLoading)
                        } ?: false
                        (requireView().findViewById<View>(R.id.progressBar) as ProgressBar).visibility = if (isLoading) View.VISIBLE else View.GONE

                        // The title turns green as soon as a new beneficiary exists, even if the
                        // form is incomplete. Otherwise it stays dark grey.
                        val textColor = if (newBenef != null) {
                            requireContext().getColor(R.color.green)
                        } else {
                            requireContext().getColor(R.color.textDarkGray)
                        }
                        (requireView().findViewById<View>(R.id.titleText) as TextView).setTextColor(textColor)
                    }
                    }
            }
            // Household size comes from a text field. Non-numeric text such as "abc" becomes 0,
            // and "3" becomes 3. Basket items are set before the distribute check reads them back.
            14 -> { (screen as ZenleNixBasketScreen).apply {
                (result as ZenleNixFlowData).let {fd ->
                    (binding!!.basketView as BasketView).setHouseholdSize(fd.numberOfChildrenToShow.toIntOrNull() ?: 0)
                    (binding!!.basketView as BasketView).setBasketItems(viewModel().basketItems)
                    (binding!!.progressBar as ProgressBar).visibility = if (fd.isLoading) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    (binding!!.distributeBtn as MaterialButton).isEnabled = fd.selectedCollector != null && (binding!!.basketView as BasketView).getBasketItemsToDistribute().isEmpty().not()
                }
            }}
            // Updates the personal-ID screen's buttons and site name from the flow data, then
            // recomputes the OK button.
            15 -> {
                screen as ZenleNixByPersonalIdScreen
                val fd = result as ZenleNixFlowData
                screen.binding!!.also {
                    (it.scanDocumentBtn as MaterialButton).visibility = if (fd.isScanDocumentBtnVisible) View.VISIBLE else View.GONE

                    (it.changeSubFlowBtn as ImageButton).visibility = if (fd.isChangeSubFlowBtnVisible) View.VISIBLE else View.GONE

                    (it.distributionSiteNameView as KeyValueInfoView).setLabelAndValue(
                        R.string.distribution_site_label,
                        fd.currentDistributionSiteName
                    )

                    // Checking malnourished disables document scanning and shows the checked icon.
                    // Unchecking enables it again and restores the unchecked icon.
                    if (fd.isMalnourishedChecked) {
                        (it.idTypeLayout as View).setBackgroundResource(R.drawable.ic_checked_blue)
                        (it.scanDocumentBtn as MaterialButton).isEnabled = false
                    } else {
                        (it.idTypeLayout as View).setBackgroundResource(R.drawable.ic_unchecked)
                        (it.scanDocumentBtn as MaterialButton).isEnabled = true
                    }
                }

                // Runs after the binding updates, so the OK button state is computed once
                // everything else has been set for this call.
                screen.updateOkBtnState()
            }
            // Writes the confirmation summary: a child count line, then an optional status line
            // and the distributor line.
            16 -> {
                screen as ZenleNixConfirmationScreen
                (result as ZenleNixFlowData).run {
                    // The child count goes in through setValue. Each line after it is appended
                    // with addLine.
                    screen.binding!!.distributionInfo.setValue(
                        screen.getString(R.string.children_under_5_years_old),
                        numberOfChildrenToShow
                    )
                    // A null status adds no line, so the distributor follows the child count
                    // directly.
                    lnsStatusToShow?.let { screen.binding!!.distributionInfo.addLine(screen.getString(R.string.status), it) }

                    screen.binding!!.distributionInfo.addLine(screen.getString(R.string.distributor), distributorName)

                    // The first allowance goes through setValue and the rest are appended with addLine.
                    // An empty list writes nothing to distributionItemsInfo.
                    selectedDisbursementAllowances.forEachIndexed { index, disbursementAllowance ->
                        if (index == 0){
                            screen.binding!!.distributionItemsInfo.setValue(
                                disbursementAllowance.name,
                                null,
                            )
                        } else {
                            screen.binding!!.distributionItemsInfo.addLine(
                                disbursementAllowance.name,
                                null,
                            )
                        }
                    }
                }
            }

            // The resumeScanner flag decides everything: whether code analysis runs, whether the
            // flash controls show, and whether manual code input shows.
            17 -> {
                (screen as ZenleNixScannerScreen).run {
                    val state = result as ZenleNixFlowData
                    val isResumeScanning = state.resumeScanner
                    if (isResumeScanning) scanner?.startCodeAnalysis() else scanner?.stopCodeAnalysis()
                    binding!!.scannerProgress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                    (buttonsBinding!!.flashGroup as Group).visibility = if (isResumeScanning) View.VISIBLE else View.GONE
                    (binding!!.codeInput as TextView).visibility = if (isResumeScanning) View.GONE else View.VISIBLE
                    // Resume button and OK button are never both shown. Scanning hides both. Not
                    // scanning and in the list shows resume. Not scanning and out of the list
                    // shows OK.
                    binding!!.resumeScanButton.visibility = if (isResumeScanning || state.isOutOfDistributionList) View.GONE else View.VISIBLE
                    binding!!.okButton.visibility = if (isResumeScanning || state.isOutOfDistributionList.not()) View.GONE else View.VISIBLE
                    // The message text is only replaced when a message exists, so a null message
                    // leaves the earlier message in place.
                    state.scannerMessage?.let { binding!!.scannedCode.text = it }
                }
            }
            // Compares the last four characters of the entered text with the last four of the
            // delivered card number, then records the outcome in the view model.
            18 -> {
                (screen as RWBankCardVerificationCardLastFourScreen).run {
                    viewModel.run {
                        // takeLast keeps up to four characters. For example, "1234567890" gives
                        // "7890", and a shorter string such as "12" is kept whole.
                        val lastFourCardDigits = (result as String).takeLast(4)
                        val deliveredKey = verificationFlowData.cardNumber?.takeLast(4)
                        // A null card number makes deliveredKey null. A non-null String never
                        // equals null, so the state is ERROR.
                        val matched = lastFourCardDigits == deliveredKey

                        // The digit input shows SUCCESS or ERROR, and the digits are replaced with
                        // the four just taken.
                        value = value.copy(
                                digitInputState = if (matched) DigitInputState.SUCCESS else DigitInputState.ERROR,
                                digits = lastFourCardDigits
                        )
                        // The digits are sent after the state update, whether or not they matched.
                        sendResult(lastFourCardDigits)
                    }
                }
            }
            19 -> {
                (screen as RWBankCardVerificationDocumentPhotoMatchScreen).apply {
                }
            }
            20 -> {
                (screen as SSDocumentScannerScreen).run {
                    val cardScanState = result as SSDocumentScannerViewState
                    barcodeScanner?.apply {
                        // Scanning runs only while the state scans. A null scanner makes this a no-op.
                        if (cardScanState.isScanning) {
                            startBarcodeAnalysis()
                        } else {
                            stopBarcodeAnalysis()
                        }
                    }
                }
            }
            // Renders the same two-card layout as case 10, but from the Syria distribution state.
            // Here either a single beneficiary or a non-empty list counts as having one.
            21 -> {
                screen as SYScopecardsDistributionScreen
                val state = result as SyDistributionState
                screen.binding!!.apply {
                    (progressBar as View).visibility = if (state.isLoading) View.VISIBLE else View.GONE
                    (proceedButton as View).visibility = if (state.householdId != null) View.VISIBLE else View.GONE
                    val beneficiaries = state.beneficiaries
                    val singleBeneficiary = state.beneficiary
                    val hasBeneficiary = singleBeneficiary != null || !beneficiaries.isNullOrEmpty()
                    (documentLayout as View).isEnabled = !hasBeneficiary
                    (scanDocumentGroup as View).visibility = if (hasBeneficiary) View.GONE else View.VISIBLE
                    (matchedDocumentGroup as View).visibility = if (hasBeneficiary) View.VISIBLE else View.GONE
                    matchedIdNumber.text = state.idNumber
                    // The label's ID type comes from the single beneficiary's idType, then the
                    // first listed beneficiary's, then "PERSONAL_ID".
                    matchedIdType.text = screen.documentHelper
                        .getDocumentByKey(singleBeneficiary?.idType ?: beneficiaries?.firstOrNull()?.idType ?: "PERSONAL_ID")
                        .label
                    (documentLayout as View).background = if (hasBeneficiary) {
                        screen.requireContext().getDrawable(R.drawable.background_round_lightgray_border)
                    } else {
                        screen.requireContext().getDrawable(R.drawable.background_scan_dashed)
                    }
                    val hhId = state.householdId
                    // Example: no householdId but a non-empty list gives full alpha and an enabled
                    // card that still shows the scan group, because pinFilled looks only at
                    // householdId.
                    val hhFilled = !hhId.isNullOrBlank() || !beneficiaries.isNullOrEmpty()
                    // The household plays the role of the pin here: once it is read, the second
                    // card locks and shows its value.
                    val pinFilled = !state.householdId.isNullOrBlank()
                    (householdLayout as View).alpha = if (hhFilled) 1.0f else 0.3f
                    (householdLayout as View).isEnabled = hhFilled && pinFilled.not()
                    (scanHouseholdGroup as View).visibility = if (pinFilled) View.GONE else View.VISIBLE
                    householdMatchedGroup.visibility = if (pinFilled) View.VISIBLE else View.GONE
                    matchedHouseholdId.text = state.householdId
                    (householdLayout as View).background = if (pinFilled) {
                        screen.requireContext().getDrawable(R.drawable.background_round_lightgray_border)
                    } else {
                        screen.requireContext().getDrawable(R.drawable.background_scan_dashed)
                    }
                }
            }
            // The Boolean result is written into photoMatched inside the view model's current
            // value, not passed through a view-model method.
            22 -> {
                screen as EvriTraDocumentPhotoMatchScreen
                screen.viewModel.value.photoMatched.value = result as Boolean
            }
            // Analysis runs only when the state is in camera mode and its method is CAMERA. Any
            // other combination stops it. A null scanner skips both.
            23 -> {
                (screen as EvriTraCardScannerScreen).apply {
                    scanner?.apply {
                        val scanState = result as SYCardScanState
                        if (scanState.isCameraMode && scanState.method == ScannerMethodType.CAMERA) {
                            startBarcodeAnalysis()
                        } else {
                            stopBarcodeAnalysis()
                        }
                    }
                }
            }
            // Only prepares the camera and stores it. No barcode listener is attached and no
            // analysis is started here.
            24 -> {
                (screen as EvriTraCardLastFourScannerScreen).apply {
                    val camera = ScannerCamera(
                        requireContext(),
                        viewLifecycleOwner,
                        result as PreviewView,
                        null,
                        null
                    )
                    camera.awaitCameraProvider()
                    scanner = camera
                }
            }
            // Works like case 5 for the Chad flow. The beneficiary name falls back to the state's
            // beneficiaryName when there is no beneficiary.
            25 -> {
                (screen as TDScopecardsModifyIdScreen).apply {
                    val state = result as TDScopecardsState
                    val beneficiary = state.beneficiary
                    val idDocument = state.document
                    val idType = if (idDocument == null) beneficiary?.idType else idDocument.type
                    val spinnerPosition = documentHelper.getDocumentOrder(idType, false)
                    binding!!.apply {
                        (documentTypeSpinner as Spinner).setSelection(spinnerPosition)
                        (beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(beneficiary?.name ?: state.beneficiaryName)
                        // The number held, the beneficiary's on record at first; a number being typed stays.
                        if (documentNumberEditText.text.isEmpty()) {
                            // The document's value is used when present. Otherwise the registry's
                            // stored idNumber is used.
                            documentNumberEditText.setText(idDocument?.value ?: modifyIdScreenRegistry.idNumber.value)
                        }
                    }
                }
            }
            // Refreshes the name search's suggestion lists from the state's items. Input is
            // disabled while loading.
            26 -> {
                (screen as TDScopecardsSearchByScreen).run {
                    val viewState = result as TDScopecardsState
                    binding!!.apply {
                        progressBar.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
                        (enterNameEditText as AutoCompleteTextView).isEnabled = viewState.isLoading.not()
                    }
                    // Null items are treated as an empty list, so every list is simply cleared.
                    val beneficiaries = viewState.items ?: listOf()
                    suggestions.clear()
                    firstNames.clear()
                    suggestions.addAll(
                        beneficiaries.filter {
                            // An entry is kept if any one of name, idNumber or lastName is
                            // non-blank. An entry with all three null or blank is dropped.
                            !it.name.isNullOrBlank() || !it.idNumber.isNullOrBlank() || !it.lastName.isNullOrBlank()
                        }
                    )
                    // The key is the name plus idNumber when idNumber is non-blank, and the name
                    // plus the literal "idNumber" otherwise. Two "Ana" entries with idNumbers "1"
                    // and "2" get different keys ("Ana1" and "Ana2") and are both kept.
                    firstNames.addAll(
                        suggestions.distinctBy { it.name + (if (!it.idNumber.isNullOrBlank()) it.idNumber else "idNumber") }
                    )
                    // Last names are taken from the deduplicated firstNames list, in its order.
                    lastNames.clear()
                    // Last names come from the deduplicated list.
                    lastNames.addAll(firstNames.map { it.lastName })

                    householdIds.clear()
                    // Household IDs receive every kept suggestion once. Duplicates are removed by
                    // equality, not by the name key used for firstNames.
                    householdIds.addAll(suggestions.toSet())
                }
            }
            // Same start and stop rule as case 23, except the null-scanner check is made on each
            // call rather than once around both.
            27 -> {
                (screen as TECardScannerScreen).run {
                    val state = result as TECardScannerState
                    if (state.isCameraMode && state.method == ScannerMethodType.CAMERA) {
                        scanner?.startBarcodeAnalysis()
                    } else {
                        scanner?.stopBarcodeAnalysis()
                    }
                }
            }
            // The cast inside the first argument smart-casts screen, so the following lines use it
            // as TEGalroViaScannerScreen.
            28 -> {
                val camera =
                    ScannerCamera(
                        (screen as TEGalroViaScannerScreen).requireContext(),
                        screen.viewLifecycleOwner,
                        result as PreviewView,
                        null,
                        null
                    )
                camera.awaitCameraProvider()
                // Barcodes go to a ScannerScreenBarcodeListener built with this screen and its
                // case 0. The camera is stored as the screen's cardScanner.
                camera.onBarcode = ScannerScreenBarcodeListener(screen, 0)
                screen.cardScanner = camera
            }
            else -> { // case 29
                (screen as TEBankCardVerificationDocumentPhotoMatchScreen).apply {
                    // True reports a photo match to the view model, and false reports no match.
                    if (result as Boolean) viewModel.onPhotoMatched() else viewModel.onPhotoNotMatched()
                }
            }
        }
        // Every case ends here. The callback has no per-case return value.
        return Unit
    }
}
