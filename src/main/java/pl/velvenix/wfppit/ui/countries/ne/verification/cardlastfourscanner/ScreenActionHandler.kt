/*
 * Maps a numeric case id to one screen-specific reaction, so a single ValueCallback class can
 * serve many fragments. A caller builds a handler with a BaseFragment and a caseId, and each
 * invoke call casts that fragment and the incoming value to the types the case expects. The branch
 * then does one of four things: starts or stops scanner analysis, updates view bindings, pushes a
 * change into a view model, or installs a new camera scanner on the screen. The caseId must agree
 * with the fragment's real class and with the value's type, or the casts throw ClassCastException.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner

import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pridatia.NSDistributionScannerViewState
import app.ui.binding.TdFoodMeshInfoBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import decoration.DividerDecoration
import app.clicks.DistributeViewState
import fooddistribution.PSFoodDistributionViewState
import functional.ValueCallback
import nearby.ConnectionStatus
import state.ScreenState as SYPinsDistributionViewState
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardViewState
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen as NGDistributeScannerScreen
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionByPersonalIdScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.SSCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScanPinScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner.SYDocumentScannerData
import pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner.EvriTraDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner.SYCardLastFourScannerData
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner.EvriTraCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsBeneficiaryDocumentMissingScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsConfirmationScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerViewState
import pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.CardLastFourScannerCallback
import pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.TEVerificationCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen as TEScopecardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityScreen as TEScopecardVerificationNoIdentityScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.TEZINLICardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.TEZINLICardScannerViewState as PRIROTROCardScannerData
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.ScanResultHandler
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.TEZINLIDocumentScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerViewState
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails.BoxDetailsScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails.BoxDetailsViewState
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnedpage.ReturnedPageScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnedpage.ReturnedPageViewState
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.ViewUtils
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import scopecarddistribution.TDScopecardsDistributionViewState
import scopecards.SYScopecardsDistributionViewState
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.NEVerificationCardLastFourScannerViewState as ScannerViewState

/**
 * Silences the compiler warning for casts whose target type is already known, such as the casts on
 * binding views in several branches below.
 */
@Suppress("USELESS_CAST")
class ScreenActionHandler(
    val screen: BaseFragment,
    val caseId: Int,
) : ValueCallback<Any, Any> {
    /**
     * Works only by side effect on the stored screen: the branch for caseId casts, reads the value
     * and changes the screen or its view model. The returned Unit carries no data.
     */
    override fun invoke(value: Any): Any {
        // Ids 0 to 28 each have their own branch; any other id, negative ones included, falls to
        // the returned-cards branch at the end.
        when (caseId) {
            0 -> {
                // The local screen shadows the constructor property with the concrete fragment
                // type, so its bindings and scanner become reachable; the same pattern repeats in
                // every branch.
                val screen = screen as NEVerificationCardLastFourScannerScreen
                val afterValue = value as ScannerViewState
                // The resume flag alone decides between starting and stopping barcode analysis; a
                // null barcodeScanner skips both calls.
                if (afterValue.resume) {
                    screen.barcodeScanner?.startBarcodeAnalysis()
                } else {
                    screen.barcodeScanner?.stopBarcodeAnalysis()
                }
                screen.binding!!.apply {
                    scannerProgress.isVisible = afterValue.isLoading
                    // The resume button shows only when scanning is paused and nothing is loading:
                    // resume=false with isLoading=true shows the progress bar and hides the
                    // button, and once isLoading turns false the button appears.
                    resumeScanButton.isVisible = !afterValue.resume && !afterValue.isLoading
                }
                screen.buttonsBinding!!.apply {
                    // Flash controls are only useful while the camera is analysing, so they follow
                    // resume directly.
                    flashGroup.isVisible = afterValue.resume
                }
            }

            1 -> {
                // Copies the state's card number into the idNumber text view and touches nothing
                // else on this screen.
                val screen = screen as NEVerificationNoCardScreen
                val afterValue = value as NEVerificationNoCardViewState
                screen.viewBinding!!.apply {
                    (idNumber as TextView).text = afterValue.cardNumber
                }
            }

            2 -> {
                // This branch combines the incoming state with the screen's own isScanning and
                // scannerViewType, so the same state can render differently depending on the
                // screen.
                val screen = screen as NGDistributeScannerScreen
                val afterValue = value as DistributeViewState
                // The state is stored on the screen before isScanning and scannerViewType are read
                // below, so those reads happen after the assignment.
                screen.viewState = afterValue
                // Analysis runs only when the screen is scanning and uses the camera view type;
                // any other view type stops analysis even while scanning.
                if (screen.isScanning && screen.scannerViewType == ScannerViewType.CAMERA) {
                    screen.scanner?.startBarcodeAnalysis()
                } else {
                    screen.scanner?.stopBarcodeAnalysis()
                }
                screen.binding!!.apply {
                    scannerProgress.isVisible = afterValue.isLoading
                    // Unlike the other scanner branches, visibility here uses screen.isScanning
                    // rather than a flag in the state, while loading still comes from the state.
                    resumeScanButton.isVisible = !screen.isScanning && !afterValue.isLoading
                }
                screen.flashBinding!!.apply {
                    // Flash uses the same scanning-and-camera condition as the analysis start
                    // above, so flash is never offered while analysis is stopped.
                    flashGroup.isVisible = screen.isScanning && screen.scannerViewType == ScannerViewType.CAMERA
                }
                // With the camera, a card-mailer scan shows the bottom layout and hides manual
                // entry, and every other scan type shows manual entry instead; any other view type
                // hides all three.
                if (screen.scannerViewType == ScannerViewType.CAMERA) {
                    val cardOrMailerScan = afterValue.scanType == ScanType.CARD_MAILER_SCAN
                    screen.binding!!.apply {
                        bottomLayout.isVisible = cardOrMailerScan
                        codeInput.isVisible = !cardOrMailerScan
                        okButton.isVisible = !cardOrMailerScan
                    }
                } else {
                    screen.binding!!.apply {
                        bottomLayout.isVisible = false
                        codeInput.isVisible = false
                        okButton.isVisible = false
                    }
                }

                screen.binding!!.scannedCode.apply {
                    // The scanned code shows only after scanning stops and a code exists;
                    // isScanning=true or scannedCode=null keeps it hidden.
                    isVisible = (!screen.isScanning && afterValue.scannedCode != null)

                    // Only card-mailer scans get a trouble title and an enter-digits button label;
                    // other scan types blank both texts.
                    if (afterValue.scanType == ScanType.CARD_MAILER_SCAN) {
                        screen.binding!!.troubleTitle.text =
                            screen.getString(R.string.no_card_mailer_barcode)

                        screen.binding!!.enterIdButton.text =
                            screen.getString(R.string.enter_4_last_digits_of_the_card)
                    } else {
                        screen.binding!!.troubleTitle.text = ""
                        screen.binding!!.enterIdButton.text = ""
                    }
                    // The text is assigned even when scannedCode is null, which clears the
                    // previous code; visibility is already false in that case.
                    text = afterValue.scannedCode
                }
            }

            3 -> {
                // Same scanner pattern as the distribute screen, but scanning state comes from the
                // value and the bottom layout is fixed.
                val screen = screen as NSDistributionScannerScreen
                val afterValue = value as NSDistributionScannerViewState
                // isScanning decides between starting and stopping barcode analysis on the
                // screen's barcodeScanner.
                if (afterValue.isScanning) {
                    screen.barcodeScanner?.startBarcodeAnalysis()
                } else {
                    screen.barcodeScanner?.stopBarcodeAnalysis()
                }
                screen.binding!!.apply {
                    scannerProgress.isVisible = afterValue.isLoading
                    resumeScanButton.isVisible = !afterValue.isScanning && !afterValue.isLoading
                }
                // These three are set the same way for every state: the bottom layout stays hidden
                // and manual code input with its OK button stays visible.
                screen.binding!!.bottomLayout.isVisible = false
                screen.binding!!.codeInput.isVisible = true
                screen.binding!!.okButton.isVisible = true

                screen.binding!!.scannedCode.apply {
                    // Visible only when scanning has stopped and a code was scanned; the trouble
                    // title and button label below are always blanked here.
                    isVisible = (!afterValue.isScanning && afterValue.scannedCode != null)

                    screen.binding!!.troubleTitle.text = ""
                    screen.binding!!.enterIdButton.text = ""
                    text = afterValue.scannedCode
                }
            }

            4 -> {
                // Only the scanner is driven here; no views change, and resume alone picks start
                // or stop.
                val screen = screen as PEDocumentScannerScreen
                val afterValue = value as PEDocumentScannerViewState
                if (afterValue.resume) {
                    screen.scanner?.startBarcodeAnalysis()
                } else {
                    screen.scanner?.stopBarcodeAnalysis()
                }
            }

            5 -> {
                // Updates the scan button and site label from the state, then lets the screen
                // recompute its submit button.
                val screen = screen as PSFoodDistributionByPersonalIdScreen
                val afterValue = value as PSFoodDistributionViewState
                screen.binding!!.apply {
                    (scanCardBtn as MaterialButton).isVisible = afterValue.canScanDocument
                    (distributionSiteNameView as KeyValueInfoView).setLabelAndValue(R.string.distribution_site_label, afterValue.distributionSiteName)
                    // The scan button stays enabled until a document has been scanned, then it is
                    // disabled; its visibility is controlled separately by canScanDocument.
                    if (afterValue.isDocumentScanned) {
                        (scanCardBtn as MaterialButton).isEnabled = false
                    } else {
                        (scanCardBtn as MaterialButton).isEnabled = true
                    }
                }
                // Called after the bindings are updated, so the screen's own submit-button check
                // runs once the scan button reflects the new state.
                screen.updateSubmitButtonState()
            }

            6 -> {
                // The value is ignored; any invocation of this case finishes the distribution
                // through the screen's view model.
                val screen = screen as PSFoodDistributionConfirmationScreen
                screen.disbursementTeldaTixVM.finishDistribution()
            }

            7 -> {
                // Uses code analysis rather than barcode analysis, unlike most scanner branches
                // here.
                val screen = screen as PSFoodDistributionScannerScreen
                val afterValue = value as PSFoodDistributionViewState
                // isScanning picks startCodeAnalysis or stopCodeAnalysis on the screen's scanner;
                // a null scanner skips both.
                if (afterValue.isScanning) {
                    screen.scanner?.startCodeAnalysis()
                } else {
                    screen.scanner?.stopCodeAnalysis()
                }
                screen.binding!!.apply {
                    scannerProgress.isVisible = afterValue.isLoading
                    screen.buttonsBinding!!.apply {
                        flashGroup.isVisible = afterValue.isScanning
                    }
                    codeInput.isVisible = !afterValue.isScanning
                    // After scanning stops, exactly one of the resume and OK buttons shows:
                    // hasError=false shows resume, hasError=true shows OK; while scanning, both
                    // are hidden.
                    resumeScanButton.isVisible = !afterValue.isScanning && !afterValue.hasError
                    okButton.isVisible = !afterValue.isScanning && afterValue.hasError
                    // The code text is replaced only when a code is present, so a null scannedCode
                    // leaves the previous text on screen.
                    afterValue.scannedCode?.let { scannedCode.text = it }
                }
            }

            8 -> {
                val screen = screen as SSCardVerificationSuccessScreen
                // The value is the new enabled flag for the distribute button.
                val afterValue = value as Boolean
                val viewModel = screen.viewModel
                // copy changes only distributeButtonEnabled, and setState publishes the result as
                // the view model's new state.
                viewModel.setState(viewModel.value.copy(distributeButtonEnabled = afterValue))
            }

            9 -> {
                val screen = screen as SYScopecardsDistributionConfirmationScreen
                val afterValue = value as SYScopecardsDistributionViewState
                screen.binding!!.apply {
                    // A CARD instrument gets the card message; any other type, or a null
                    // instrument or type, gets the generic payment-instrument message.
                    message.text = when ((afterValue.instrument?.type)) {
                        PaymentInstrumentType.CARD -> screen.getString(R.string.card_successfully_distributed)
                        else -> screen.getString(R.string.pi_successfully_distributed)
                    }
                    (collectorInfo as ConfirmationScreenItem).apply {
                        // The collector line pairs the beneficiary's name with an id line whose
                        // label comes from the document type lookup below.
                        val idNumber = afterValue.idNumber
                        val beneficiary = afterValue.beneficiary
                        val a = beneficiary?.name
                        this.setBeneficiaryName(a)
                        // A document is used only when exactly one matches the number
                        val savedDocument =
                            beneficiary?.personalDocuments?.singleOrNull {
                                it.idNumber == idNumber
                            }
                        // The beneficiary's own idType takes precedence, and the matching saved
                        // document is only a fallback; if both are null, getDocumentByKey receives
                        // PERSONAL_ID.
                        val idType = beneficiary?.idType ?: savedDocument?.idType
                        val document = screen.documentHelper.getDocumentByKey(idType ?: "PERSONAL_ID")
                        // Adds one line to the collector item, labelled with the resolved document
                        // name and showing the raw idNumber, which may be null.
                        this.addLine(document.name, idNumber)
                    }
                    (distributorInfo as ConfirmationScreenItem).apply {
                        // The distributor's name goes through setBeneficiaryName, the same setter
                        // used for the collector.
                        val name = afterValue.distributorName
                        this.setBeneficiaryName(name)
                    }
                }
            }

            10 -> {
                val screen = screen as SYPinsDistributionConfirmationScreen
                val afterValue = value as SYPinsDistributionViewState
                screen.binding!!.apply {
                    // The message is fixed here, unlike the scopecard confirmation, which picks it
                    // by instrument type.
                    message.text = screen.getString(R.string.pin_successfully_distributed)
                    (collectorInfo as ConfirmationScreenItem).apply {
                        val idNumber = afterValue.idNumber
                        val beneficiary = afterValue.beneficiary
                        val a = beneficiary?.name
                        this.setBeneficiaryName(a)
                        // A document is used only when exactly one matches the number
                        val savedDocument =
                            beneficiary?.personalDocuments?.singleOrNull {
                                it.idNumber == idNumber
                            }
                        // Same precedence as the scopecard confirmation: the beneficiary's idType
                        // wins, a single matching saved document is the fallback, and PERSONAL_ID
                        // is used when both are null.
                        val idType = beneficiary?.idType ?: savedDocument?.idType
                        val document = screen.documentHelper.getDocumentByKey(idType ?: "PERSONAL_ID")
                        this.addLine(document.name, idNumber)
                    }
                    (distributorInfo as ConfirmationScreenItem).apply {
                        val user = afterValue.distributorName
                        this.setBeneficiaryName(user)
                    }
                }
            }

            11 -> {
                // Shows the beneficiary, a household document and the scanned document, plus the
                // card's box number.
                val screen = screen as SYPinsDistributionScanPinScreen
                val afterValue = value as SYPinsDistributionViewState
                val beneficiary = afterValue.beneficiary
                screen.binding!!.apply {
                    progressBar.isVisible = afterValue.isLoading
                    beneficiaryInfo.setBeneficiaryName(beneficiary?.name)
                    val householdIdDocument =
                        screen.documentHelper.findDocument("HOUSEHOLD_NAME").apply {
                            this.value = afterValue.householdId ?: ""
                        }
                    // The label comes from the beneficiary's idType, falling back to PERSONAL_ID;
                    // the documents list holds the household document first, then the scanned
                    // document.
                    beneficiaryInfo.addDocuments(
                        screen.documentHelper.getDocumentByKey(beneficiary?.idType ?: "PERSONAL_ID").name,
                        listOf(householdIdDocument, afterValue.scanDocument),
                    )
                    // The box number is null when there is no card, which leaves the text view
                    // empty.
                    val bxCode = afterValue.card?.boxNumber

                    boxNumber.text = bxCode
                }
            }

            12 -> {
                // Two flags select the call: resume picks start or stop, and useCodeAnalysis picks
                // code analysis over barcode analysis.
                val screen = screen as EvriTraDocumentScannerScreen
                val afterValue = value as SYDocumentScannerData
                if (afterValue.resume) {
                    // With resume=true and useCodeAnalysis=false, only startBarcodeAnalysis runs;
                    // the code-analysis calls are untouched.
                    if (afterValue.useCodeAnalysis) {
                        screen.scanner?.startCodeAnalysis()
                    } else {
                        screen.scanner?.startBarcodeAnalysis()
                    }
                } else {
                    if (afterValue.useCodeAnalysis) {
                        screen.scanner?.stopCodeAnalysis()
                    } else {
                        screen.scanner?.stopBarcodeAnalysis()
                    }
                }
            }

            13 -> {
                val screen = screen as EvriTraCardLastFourScannerScreen
                val afterValue = value as SYCardLastFourScannerData
                // Analysis starts only when scanning with the CAMERA method; any other method type
                // stops it, even while isScanning is true.
                if (afterValue.isScanning && afterValue.scannerMethodType == ScannerMethodType.CAMERA) {
                    screen.scanner?.startBarcodeAnalysis()
                } else {
                    screen.scanner?.stopBarcodeAnalysis()
                }
            }

            14 -> {
                val screen = screen as GarsaTixDistributionScreen
                // The value is a connection status rather than a view state; only Connected shows
                // the manager line.
                val afterValue = value as ConnectionStatus
                screen.binding!!.apply {
                    val statusBinding = meshInfo as TdFoodMeshInfoBinding
                    // Any status other than Connected counts as not connected and shows the
                    // connect button.
                    val shouldBeVisible = afterValue is ConnectionStatus.Connected
                    (statusBinding.meshManagerText as TextView).isVisible = shouldBeVisible

                    if (shouldBeVisible) {
                        (statusBinding.meshStatusText as TextView).text =
                            screen.getString(R.string.you_re_connected_to_nearby_devices)
                        // The cast is safe because shouldBeVisible is true only for Connected; the
                        // user name is split on single spaces.
                        val userNameAndSurname = (afterValue as ConnectionStatus.Connected).userName.split(" ")

                        // Only the first space-separated word is shown: a two-word name yields its
                        // first word, and a name with no spaces is used whole.
                        val userName = userNameAndSurname[0]

                        (statusBinding.meshManagerText as TextView).text =
                            screen.getString(R.string.manager_user, userName)

                        (statusBinding.meshConnectBtn as MaterialButton).isVisible = false
                        (statusBinding.meshConnectedIcon as ImageView).isVisible = true
                    } else {
                        (statusBinding.meshStatusText as TextView).text = screen.getString(R.string.connect_to_nearby_devices)
                        (statusBinding.meshConnectBtn as MaterialButton).isVisible = true
                        (statusBinding.meshConnectedIcon as ImageView).isVisible = false
                    }
                }
            }

            15 -> {
                val screen = screen as TDScopecardsBeneficiaryDocumentMissingScreen
                // Picks the beneficiary name to show, sets the witness button label and chooses
                // the missing-document message.
                val afterValue = value as TDScopecardsDistributionViewState
                val data = afterValue
                val documentsData = data.selectedDocument
                val detailedBeneficiaryInfo = data.beneficiary
                screen.binding!!.apply {
                    // With MULTIPLE_DOCUMENTS the name falls back to the state's idNumber; for any
                    // other or null type it falls back to beneficiaryName; a detailed beneficiary
                    // name wins in both cases.
                    if (documentsData?.type == "MULTIPLE_DOCUMENTS") {
                        val displayName =
                            detailedBeneficiaryInfo?.name
                                ?: data.idNumber
                        beneficiaryName.text = displayName
                    } else {
                        val displayName =
                            detailedBeneficiaryInfo?.name
                                ?: data.beneficiaryName
                        beneficiaryName.text = displayName
                    }
                    // Without a configured witness count, 1 is used; the same count feeds the
                    // button plural and both message variants.
                    val witnessesCount =
                        screen.configuration.configuration.distribution.witnesses.count ?: 1
                    // With a count of 1 this picks the singular form of add_witness, with 2 or
                    // more the plural form, as the device locale's rules define.
                    dravoDorBtn.text = screen.resources.getQuantityString(
                        R.plurals.add_witness,
                        witnessesCount,
                    )
                    progressBar.isVisible = data.isLoading
                    val documentRecognitionResult =
                        detailedBeneficiaryInfo?.idNumber
                    // A non-blank idNumber on the detailed beneficiary means the system already
                    // holds a document for them; null or blank means it does not.
                    val showSystemDocument = !documentRecognitionResult.isNullOrBlank()
                    // With a system document the message is a plain string formatted with the
                    // count; otherwise a plural message is picked by the count.
                    messageText.text = if (showSystemDocument) {
                        screen.resources.getString(
                            R.string.no_id_message_document_in_system,
                            witnessesCount,
                        )
                    } else {
                        screen.resources.getQuantityString(
                            R.plurals.no_id_message,
                            witnessesCount,
                        )
                    }
                }
            }

            16 -> {
                // Builds the confirmation text lines: beneficiary name, document, scopecard
                // number, witnesses and distributor.
                val screen = screen as TDScopecardsConfirmationScreen
                val afterValue = value as TDScopecardsDistributionViewState
                screen.binding!!.apply {
                    titleText.text = screen.getString(R.string.card_successfully_distributed)
                    run {
                        val postDistribution = afterValue
                        val beneficiaryInfo = postDistribution.beneficiary
                        val a = beneficiaryInfo?.name
                        beneficiaryName.text = a
                        val document = postDistribution.beneficiaryDocument
                        // A beneficiary document in the state takes precedence; its type selects
                        // the label and its number becomes the shown value.
                        if (document != null) {
                            val domainDoc =
                                screen.documentHelper.getDocumentByKey(document.type)
                            // The number is written onto the object returned by the helper and
                            // read back on the next line to build "name: number".
                            domainDoc.value = document.number
                            documentText.text = domainDoc.name + ": " + domainDoc.value
                        } else {
                            // Without a beneficiary document, the label comes from the
                            // beneficiary's idType, or PERSONAL_ID, and the state's idNumber is
                            // shown, as an empty string when null.
                            val beneficiary = postDistribution.beneficiary
                            val a =
                                screen.documentHelper
                                    .getDocumentByKey(beneficiary?.idType ?: "PERSONAL_ID").name
                            val b = afterValue.idNumber
                            documentText.text = a + ": " + b.orEmpty()
                        }
                        // A null scopecardNumber prints as an empty value after the label rather
                        // than as "null".
                        val scopecardsDocument = screen.requireContext()
                            .getString(R.string.scopecard_number)
                        val c = afterValue.scopecardNumber
                        cardText.text = scopecardsDocument + ": " + c.orEmpty()
                    }
                    val witnesses = afterValue.witnesses
                    // A null or empty list hides the witnesses text; otherwise it shows one "first
                    // last" line per witness, so two witnesses give two lines.
                    if (!witnesses.isNullOrEmpty()) {
                        witnessesText.isVisible = true
                        witnessesText.text =
                            witnesses.joinToString("\n") { "${it.firstName} ${it.lastName}" }
                    } else {
                        witnessesText.isVisible = false
                    }

                    run {
                        // The distributor's name is copied as-is, and null clears the text.
                        val beneficiary = afterValue.distributorName
                        distributorName.text = beneficiary
                    }
                }
            }

            17 -> {
                val screen = screen as TDScopecardsDocumentVerificationScreen
                val afterValue = value as TDScopecardsDistributionViewState
                // The verify button shows only when the beneficiary has a non-blank idNumber and
                // no beneficiary document is set yet; the document number view needs only the
                // non-blank idNumber.
                screen.binding!!.apply {
                    (beneficiaryName as TextView).text = (afterValue.beneficiary?.name ?: afterValue.beneficiaryName)
                    // The document type is read from the distribution view model's current value,
                    // not from afterValue: a null beneficiaryDocument uses the beneficiary's
                    // idType, otherwise the document's own type, and PERSONAL_ID when that is
                    // null.
                    val documentName = screen.distributionViewModel().let { viewModel ->
                        val docType = if (viewModel.value.beneficiaryDocument == null) {
                            viewModel.value.beneficiary?.idType
                        } else {
                            // The non-null assertion is backed by the null check just above on the
                            // same value.
                            viewModel.value.beneficiaryDocument!!.type
                        }
                        viewModel.documentHelper.getDocumentByKey(docType ?: "PERSONAL_ID").name
                    }
                    (documentType as TextView).text = documentName

                    (progressBar as ProgressBar).isVisible = afterValue.isLoading
                    (documentNumber as TextView).isVisible = !afterValue.beneficiary?.idNumber.isNullOrBlank()
                    (verifyBtn as Button).isVisible =
                        !afterValue.beneficiary?.idNumber.isNullOrBlank() && afterValue.beneficiaryDocument == null
                }
            }

            18 -> {
                val screen = screen as TDScopecardsWitnessesListScreen
                val afterValue = value as TDScopecardsDistributionViewState
                val witnesses = afterValue.witnesses
                screen.witnessAdapter.submitList(witnesses)
                // A null witness list counts as zero, which keeps the proceed button hidden for
                // any minimum of 1 or more.
                val witnessCount = witnesses?.size ?: 0
                val minimumWitnessCount =
                    screen.configuration.configuration.distribution.witnesses.count ?: 1
                screen.binding!!.apply {
                    // Exactly one of these two views is visible: with a minimum of 2, one witness
                    // shows the message, and two or more show the proceed button.
                    proceedBtn.isVisible = witnessCount >= minimumWitnessCount
                    witnessesListMessage.isVisible = witnessCount < minimumWitnessCount
                }
            }

            19 -> {
                val screen = screen as TEGalroViaScannerScreen
                val afterValue = value as TEGalroViaScannerViewState
                // resume alone decides between starting and stopping barcode analysis on the card
                // scanner.
                if (afterValue.resume) {
                    screen.cardScanner?.startBarcodeAnalysis()
                } else {
                    screen.cardScanner?.stopBarcodeAnalysis()
                }
            }

            20 -> {
                val screen = screen as TEVerificationCardLastFourScannerScreen
                val afterValue = value as PreviewView
                // The value is the preview surface; a new camera scanner built on it and the
                // fragment's view lifecycle owner replaces whatever screen.scanner held.
                screen.scanner =
                    ScannerCamera(
                        screen.requireContext(),
                        screen.viewLifecycleOwner,
                        afterValue,
                        screen.session.configuration.cardCodes.camera.primaryCode,
                        screen.session.configuration.cardCodes.camera.secondaryCode,
                    ).apply {
                        // The camera starts first and gets its barcode callback right after.
                        // The camera codes come from the session's card settings.
                        awaitCameraProvider()
                        onBarcode =
                            CardLastFourScannerCallback(screen, 0)
                    }
            }

            21 -> {
                val screen = screen as TEScopecardVerificationDocumentPhotoMatchScreen
                // The value is the photo-match result, stored as isSuccess.
                val afterValue = value as Boolean
                val viewModel = screen.viewModel
                // copy changes only isSuccess and leaves the rest of the state as it was.
                viewModel.value = viewModel.value.copy(isSuccess = afterValue)
            }

            22 -> {
                val screen = screen as TEScopecardVerificationNoIdentityScreen
                // The value is the comment text, handed unchanged to the view model.
                val afterValue = value as String
                screen.viewModel.setComment(afterValue)
            }

            23 -> {
                val screen = screen as TEZINLICardScannerScreen
                val afterValue = value as PRIROTROCardScannerData
                // Analysis starts only when resuming with the CAMERA scanner type; any other
                // scanner type stops it.
                if (afterValue.resume && afterValue.scannerType == ScannerMethodType.CAMERA) {
                    screen.scanner?.startBarcodeAnalysis()
                } else {
                    screen.scanner?.stopBarcodeAnalysis()
                }
            }

            24 -> {
                val screen = screen as TEZINLIDocumentScannerScreen
                val afterValue = value as PreviewView
                // Replaces the screen's barcodeScanner with a camera scanner on the passed
                // preview, built like the card-last-four case but reading codes through
                // sessionManager.
                screen.barcodeScanner =
                    ScannerCamera(
                        screen.requireContext(),
                        screen.viewLifecycleOwner,
                        afterValue,
                        screen.sessionManager.configuration.cardCodes.camera.primaryCode,
                        screen.sessionManager.configuration.cardCodes.camera.secondaryCode,
                    ).apply {
                        // The camera starts first and gets its result handler right after.
                        // The camera codes come from the session's card settings.
                        awaitCameraProvider()
                        onBarcode =
                            ScanResultHandler(screen)
                    }
            }

            25 -> {
                val screen = screen as CancelDistributionScannerScreen
                val afterValue = value as ScannedBarcode
                // The scanned barcode's code goes to the view model with false as the second
                // argument, matching the returned-cards branch.
                screen.viewModel.processCode(
                    afterValue.code,
                    false,
                )
                // Analysis stops after each processed code, so no further barcodes arrive until it
                // is started again; a null scanFlow skips the stop.
                screen.scanFlow?.stopBarcodeAnalysis()
            }

            26 -> {
                val screen = screen as ChangeSiteScannerScreen
                val afterValue = value as ChangeSiteScannerViewState
                // The scan job is driven only for resumed CAMERA scans; every other combination
                // stops barcode analysis.
                if (afterValue.resume && afterValue.scannerType == ScannerMethodType.CAMERA) {
                    screen.scanJob?.startBarcodeAnalysis()
                } else {
                    screen.scanJob?.stopBarcodeAnalysis()
                }
            }

            27 -> {
                // Fills the box summary views first, then hands the returned items list to the
                // adapter.
                val screen = screen as BoxDetailsScreen
                val afterValue = value as BoxDetailsViewState
                screen.binding!!.apply {
                    (progressBar as ProgressBar).isVisible = afterValue.isLoading
                    (itemsQuantity as TextView).text =
                        afterValue.returnedItemsQuantity
                    (itemTypeLabel as TextView).text =
                        ViewUtils.getItemTypeLabel(
                            screen.requireContext(),
                            afterValue.itemType,
                            1,
                        )
                    (boxNumber as TextView).text = afterValue.boxNumber
                }
                // The list from the state goes straight to the adapter.
                screen.adapter.submitList(afterValue.returnedItemsList)
            }

            28 -> {
                val screen = screen as ReturnedPageScreen
                val afterValue = value as ReturnedPageViewState
                screen.binding!!.apply {
                    // The pull-to-refresh spinner mirrors isLoading, so it also stops when loading
                    // finishes without a user swipe.
                    swipeRefresh.isRefreshing = afterValue.isLoading
                }
            }

            else -> {
                // Reached for every caseId not listed above; the value must be a String code or
                // the cast throws.
                val screen = screen as ReturnCardsScannerScreen
                val afterValue = value as String
                screen.viewModel.processCode(afterValue, false)
                // The keyboard is hidden only while the fragment is attached to an activity; a
                // null activity skips it.
                screen.activity?.let {
                    hideKeyboard(it)
                }
            }
        }
        // Every branch ends here, so callers always get Unit back regardless of caseId.
        return Unit
    }
}
