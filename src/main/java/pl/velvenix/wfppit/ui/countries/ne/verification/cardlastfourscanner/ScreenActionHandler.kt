package pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import callbacks.ScreenRunnable
import pridatia.NSDistributionScannerViewState
import com.google.android.gms.internal.mlkit_vision_barcode.oc_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ed_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import decoration.DividerDecoration
import app.clicks.DistributeViewState
import fooddistribution.PSFoodDistributionViewState
import functional.ValueCallback
import app.mapping.DomainMapper
import nearby.ConnectionStatus
import pins.SYPinsDistributionViewState
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardViewState
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScannerScreen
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
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.documentphotomatch.TEScopecardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.noidentity.TEScopecardVerificationNoIdentityScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.TEZINLICardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.PRIROTROCardScannerData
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
import app.distribution.model.Util
import witnesses.WitnessesAdapter

/**
 * Silences compiler warnings about casts that are reported as redundant; such casts do not change
 * behaviour.
 */
@Suppress("USELESS_CAST")
class ScreenActionHandler(
    val screen: BaseFragment,
    val caseId: Int,
) : ValueCallback {
    /**
     * The value's type depends on caseId (a view state, a Boolean, a String, a PreviewView, a
     * ScannedBarcode or a ConnectionStatus), and a mismatch throws ClassCastException at the first
     * cast of the branch.
     */
    override fun invoke(value: Any): Any {
        // Every caseId outside 0 to 28 falls through to the else branch, which assumes a
        // ReturnCardsScannerScreen and a String value, so a new case must get its own branch or it
        // will fail with a ClassCastException there.
        when (caseId) {
            0 -> {
                val screen = screen as NEVerificationCardLastFourScannerScreen
                val afterValue = value as ScannerViewState
                if (afterValue.resume) {
                    // With no barcodeScanner set up yet, the safe call makes this a no-op.
                    screen.barcodeScanner?.startBarcodeAnalysis()
                } else {
                    screen.barcodeScanner?.stopBarcodeAnalysis()
                }
                // binding must be non-null here; once the view is destroyed, the !! throws
                // NullPointerException.
                screen.binding!!.apply {
                    scannerProgress.isVisible = afterValue.isLoading
                    // The primary button appears only when scanning is paused and nothing is
                    // loading.
                    primaryButton.isVisible = !afterValue.resume && !afterValue.isLoading
                }
                screen.buttonsBinding!!.apply {
                    flashGroup.isVisible = afterValue.resume
                }
            }

            1 -> {
                val screen = screen as NEVerificationNoCardScreen
                val afterValue = value as NEVerificationNoCardViewState
                screen.viewBinding!!.apply {
                    (b as TextView).text = afterValue.cardNumber
                }
            }

            2 -> {
                val screen = screen as NGDistributeScannerScreen
                val afterValue = value as DistributeViewState
                screen.distributeViewState = afterValue
                // Analysis runs only while scanning with the camera view type, and every other
                // combination stops it, including scanning with manual input.
                if (afterValue.isScanning && screen.scannerViewType == ScannerViewType.CAMERA) {
                    screen.barcodeScanner?.startBarcodeAnalysis()
                } else {
                    screen.barcodeScanner?.stopBarcodeAnalysis()
                }
                screen.binding!!.apply {
                    scannerProgress.isVisible = afterValue.isLoading
                    resumeScanBtn.isVisible = !afterValue.isScanning && !afterValue.isLoading
                }
                screen.buttonsBinding!!.apply {
                    flashGroup.isVisible = afterValue.isScanning && screen.scannerViewType == ScannerViewType.CAMERA
                }
                // With the camera, a card mailer scan shows the bottom layout and hides manual
                // entry, and other scan types show manual entry instead. Without the camera, all
                // three are hidden.
                if (screen.scannerViewType == ScannerViewType.CAMERA) {
                    val cardOrMailerScan = afterValue.scanType == ScanType.CARD_MAILER_SCAN
                    screen.binding!!.apply {
                        bottomLayout.isVisible = cardOrMailerScan
                        codeInput.isVisible = !cardOrMailerScan
                        okBtn.isVisible = !cardOrMailerScan
                    }
                } else {
                    screen.binding!!.apply {
                        bottomLayout.isVisible = false
                        codeInput.isVisible = false
                        okBtn.isVisible = false
                    }
                }

                screen.binding!!.scannedCode.apply {
                    // The code is shown only while scanning is paused and a code exists.
                    isVisible = (!afterValue.isScanning && afterValue.scannedCode != null)

                    if (afterValue.scanType == ScanType.CARD_MAILER_SCAN) {
                        screen.binding!!.infoText.text =
                            screen.getString(R.string.no_card_mailer_barcode)

                        screen.binding!!.inputHint.text =
                            screen.getString(R.string.enter_4_last_digits_of_the_card)
                    } else {
                        // The texts are cleared for other scan types so a card mailer hint does
                        // not linger after the scan type changes.
                        screen.binding!!.infoText.text = ""
                        screen.binding!!.inputHint.text = ""
                    }
                    text = afterValue.scannedCode
                }
            }

            3 -> {
                val screen = screen as NSDistributionScannerScreen
                val afterValue = value as NSDistributionScannerViewState
                if (afterValue.isScanning && screen.scannerViewType == ScannerViewType.CAMERA) {
                    screen.barcodeScanner?.startBarcodeAnalysis()
                } else {
                    screen.barcodeScanner?.stopBarcodeAnalysis()
                }
                screen.binding!!.apply {
                    scannerProgress.isVisible = afterValue.isLoading
                    resumeScanBtn.isVisible = !afterValue.isScanning && !afterValue.isLoading
                }
                screen.buttonsBinding!!.apply {
                    flashGroup.isVisible = afterValue.isScanning && screen.scannerViewType == ScannerViewType.CAMERA
                }
                // Unlike the NG screen, manual entry is always shown here, whatever the scanner
                // view type.
                screen.binding!!.bottomLayout.isVisible = false
                screen.binding!!.codeInput.isVisible = true
                screen.binding!!.okBtn.isVisible = true

                screen.binding!!.scannedCode.apply {
                    isVisible = (!afterValue.isScanning && afterValue.scannedCode != null)

                    screen.binding!!.infoText.text = ""
                    screen.binding!!.inputHint.text = ""
                    text = afterValue.scannedCode
                }
            }

            4 -> {
                val screen = screen as PEDocumentScannerScreen
                val afterValue = value as PEDocumentScannerViewState
                if (afterValue.resume) {
                    screen.barcodeScanner?.startBarcodeAnalysis()
                } else {
                    screen.barcodeScanner?.stopBarcodeAnalysis()
                }
            }

            5 -> {
                val screen = screen as PSFoodDistributionByPersonalIdScreen
                val afterValue = value as PSFoodDistributionViewState
                screen.binding!!.apply {
                    (h as MaterialButton).isVisible = afterValue.canScanDocument
                    (a as ImageButton).isVisible = afterValue.canChangeSubFlow
                    (c as KeyValueInfoView).setLabelAndValue(R.string.distribution_site_label, afterValue.distributionSiteName)
                    // The checked state comes from flowViewModel's current value, not from the
                    // delivered state, so the two can disagree for a moment.
                    if (screen.flowViewModel.value.isDocumentScanned) {
                        (b as AppCompatImageView).setBackgroundResource(R.drawable.ic_checked_blue)
                        (h as MaterialButton).isEnabled = false
                    } else {
                        (b as AppCompatImageView).setBackgroundResource(R.drawable.ic_unchecked)
                        (h as MaterialButton).isEnabled = true
                    }
                }
                // The buttons are refreshed only after the binding above has been updated.
                screen.updateButtons()
            }

            6 -> {
                val screen = screen as PSFoodDistributionConfirmationScreen
                // This case ignores the value and only forwards a back press to the flow view
                // model.
                screen.flowViewModel.onBackPressed()
            }

            7 -> {
                val screen = screen as PSFoodDistributionScannerScreen
                val afterValue = value as PSFoodDistributionViewState
                if (afterValue.isScanning) {
                    // This screen uses code analysis, not barcode analysis.
                    screen.barcodeScanner?.startCodeAnalysis()
                } else {
                    screen.barcodeScanner?.stopCodeAnalysis()
                }
                screen.binding!!.apply {
                    scannerProgress.isVisible = afterValue.isLoading
                    screen.buttonsBinding!!.apply {
                        flashGroup.isVisible = afterValue.isScanning
                    }
                    scanAgainBtn.isVisible = !afterValue.isScanning
                    // While paused, the primary and cancel buttons are mutually exclusive,
                    // depending on hasError. While scanning, both are hidden.
                    primaryButton.isVisible = !afterValue.isScanning && !afterValue.hasError
                    cancelBtn.isVisible = !afterValue.isScanning && afterValue.hasError
                    // A null code leaves the previous result text in place.
                    afterValue.scannedCode?.let { resultText.text = it }
                }
            }

            8 -> {
                val screen = screen as SSCardVerificationSuccessScreen
                val afterValue = value as Boolean
                val viewModel = screen.viewModel
                // copy keeps every other field and replaces only distributeButtonEnabled.
                viewModel.setState(viewModel.value.copy(distributeButtonEnabled = afterValue))
            }

            9 -> {
                val screen = screen as SYScopecardsDistributionConfirmationScreen
                val afterValue = value as SYScopecardsDistributionViewState
                screen.binding!!.apply {
                    // Any flow type other than CARD gets the payment instrument title.
                    titleText.text = when ((afterValue.flowType)) {
                        FlowType.CARD -> screen.getString(R.string.card_successfully_distributed)
                        else -> screen.getString(R.string.pi_successfully_distributed)
                    }
                    beneficiaryItem.apply {
                        val idNumber = afterValue.idNumber
                        val beneficiary = afterValue.beneficiary
                        val a = beneficiary?.name
                        this.setName(a)
                        // A document is used only when exactly one matches the number
                        val savedDocument =
                            beneficiary?.documents?.singleOrNull {
                                it.idNumber == idNumber
                            }
                        // The beneficiary's own idType takes precedence, and the matching saved
                        // document is only a fallback; if both are null, getDocumentByKey receives
                        // null.
                        val idType = beneficiary?.idType ?: savedDocument?.idType
                        val document = screen.documentHelper.getDocumentByKey(idType)
                        this.addLine(document.name, idNumber)
                    }
                    distributorItem.apply {
                        val userData = screen.sessionReader.userLiveData.value
                        // The distributor name here comes from sessionReader's user data, while
                        // the pins screens use the state's distributorName.
                        val name = Util.concat3(userData?.firstName, " ", userData?.lastName)
                        this.setName(name)
                    }
                }
            }

            10 -> {
                val screen = screen as SYPinsDistributionConfirmationScreen
                val afterValue = value as SYPinsDistributionViewState
                screen.binding!!.apply {
                    titleText.text = screen.getString(R.string.pin_successfully_distributed)
                    beneficiaryItem.apply {
                        val idNumber = afterValue.idNumber
                        val beneficiary = afterValue.beneficiary
                        val a = beneficiary?.name
                        this.setName(a)
                        // A document is used only when exactly one matches the number
                        val savedDocument =
                            beneficiary?.documents?.singleOrNull {
                                it.idNumber == idNumber
                            }
                        val idType = beneficiary?.idType ?: savedDocument?.idType
                        val document = screen.documentHelper.getDocumentByKey(idType)
                        this.addLine(document.name, idNumber)
                    }
                    distributorItem.apply {
                        val user = afterValue.distributorName
                        this.setName(user)
                    }
                }
            }

            11 -> {
                val screen = screen as SYPinsDistributionScanPinScreen
                val afterValue = value as SYPinsDistributionViewState
                val beneficiary = afterValue.beneficiary
                screen.binding!!.apply {
                    progressBar.isVisible = afterValue.isLoading
                    beneficiaryInfo.setBeneficiaryName(beneficiary?.name)
                    val householdIdDocument =
                        screen.documentHelper.findDocument("HOUSEHOLD_NAME").apply {
                            // A null householdName is shown as an empty value.
                            this.value = afterValue.householdName ?: ""
                        }
                    beneficiaryInfo.addDocuments(
                        screen.documentHelper.getDocumentByKey(beneficiary?.idType).name,
                        listOf(householdIdDocument, afterValue.scannedDocument),
                    )
                    val bxCode = DomainMapper.extractBxCode(afterValue.paymentInstrument?.number)
                    pinNumberText.text = afterValue.pinNumber
                    val hasActiveScopecards = afterValue.activeScopecard != null
                    activeScopecardButton.isVisible = hasActiveScopecards
                    activeScopecardLabel.isVisible = hasActiveScopecards
                    detailsLayout.isVisible = true

                    paymentInstrumentText.text = bxCode
                    // The message is read from the view model's current value rather than from
                    // afterValue.
                    if ((screen.viewModel.value.message) != null) {
                        messageText.isVisible = true
                        messageText.text = (screen.viewModel.value.message)
                    } else {
                        messageText.isVisible = false
                    }
                }
            }

            12 -> {
                val screen = screen as EvriTraDocumentScannerScreen
                val afterValue = value as SYDocumentScannerData
                // The same useCodeAnalysis flag picks both the start and the stop call, so
                // starting and stopping always target the same kind of analysis for a given flag
                // value.
                if (afterValue.isScanning) {
                    if (afterValue.useCodeAnalysis) {
                        screen.barcodeScanner?.startCodeAnalysis()
                    } else {
                        screen.barcodeScanner?.startBarcodeAnalysis()
                    }
                } else {
                    if (afterValue.useCodeAnalysis) {
                        screen.barcodeScanner?.stopCodeAnalysis()
                    } else {
                        screen.barcodeScanner?.stopBarcodeAnalysis()
                    }
                }
            }

            13 -> {
                val screen = screen as EvriTraCardLastFourScannerScreen
                val afterValue = value as SYCardLastFourScannerData
                // Analysis runs only while scanning with the camera method; any other method stops
                // it.
                if (afterValue.isScanning && afterValue.scannerMethodType == ScannerMethodType.CAMERA) {
                    screen.barcodeScanner?.startBarcodeAnalysis()
                } else {
                    screen.barcodeScanner?.stopBarcodeAnalysis()
                }
            }

            14 -> {
                val screen = screen as GarsaTixDistributionScreen
                val afterValue = value as ConnectionStatus
                screen.binding!!.apply {
                    val statusBinding = b as ed_2
                    // The manager line is shown only for a Connected status.
                    val shouldBeVisible = afterValue is ConnectionStatus.Connected
                    (statusBinding.b as TextView).isVisible = shouldBeVisible

                    if (shouldBeVisible) {
                        (statusBinding.c as TextView).text =
                            screen.getString(R.string.you_re_connected_to_nearby_devices)
                        // Only the text before the first space is shown. For example, "Ann Lee"
                        // gives "Ann". A name without spaces is shown whole, and an empty name
                        // gives "" because split always returns at least one element.
                        val userNameAndSurname = (afterValue as ConnectionStatus.Connected).userName.split(" ")

                        val userName = userNameAndSurname[0]

                        (statusBinding.b as TextView).text =
                            screen.getString(R.string.manager_user, userName)

                        (statusBinding.a as MaterialButton).isVisible = false
                        (statusBinding.d as ImageView).isVisible = true
                    } else {
                        (statusBinding.c as TextView).text = screen.getString(R.string.connect_to_nearby_devices)
                        (statusBinding.a as MaterialButton).isVisible = true
                        (statusBinding.d as ImageView).isVisible = false
                    }
                }
            }

            15 -> {
                val screen = screen as TDScopecardsBeneficiaryDocumentMissingScreen
                val afterValue = value as TDScopecardsDistributionViewState
                val data = afterValue
                val documentsData = data.selectedDocument
                val detailedBeneficiaryInfo = data.beneficiary
                screen.binding!!.apply {
                    // For the "MULTIPLE_DOCUMENTS" key, the fallback name is the typed idNumber;
                    // for any other key it is beneficiaryName.
                    if (documentsData?.key == "MULTIPLE_DOCUMENTS") {
                        val displayName =
                            detailedBeneficiaryInfo?.name
                                ?: data.idNumber
                        beneficiaryInfo.setBeneficiaryName(displayName)
                    } else {
                        val displayName =
                            detailedBeneficiaryInfo?.name
                                ?: data.beneficiaryName
                        beneficiaryInfo.setBeneficiaryName(displayName)
                    }
                    val witnessesCount =
                        screen.sessionConfiguration.configuration.settings.witnesses.requiredCount ?: 1
                    dravoDorBtn.text = screen.resources.getQuantityString(
                        R.plurals.add_witness,
                        witnessesCount,
                    )
                    progressBar.isVisible = data.isLoading
                    val documentRecognitionResult =
                        detailedBeneficiaryInfo?.documentNumber
                    // Both null and blank document numbers select the plain no_id_message text.
                    val showSystemDocument = !documentRecognitionResult.isNullOrBlank()
                    messageText.text = if (showSystemDocument) {
                        screen.resources.getQuantityString(
                            R.plurals.no_id_message_document_in_system,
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
                val screen = screen as TDScopecardsConfirmationScreen
                val afterValue = value as TDScopecardsDistributionViewState
                screen.binding!!.apply {
                    titleText.text = screen.getString(R.string.card_successfully_distributed)
                    beneficiaryItem.apply {
                        val postDistribution = afterValue
                        val beneficiaryInfo = postDistribution.beneficiary
                        val a = beneficiaryInfo?.name
                        this.setName(a)
                        val document = postDistribution.beneficiaryDocument
                        // A recorded beneficiary document supplies both its type and its number.
                        // Otherwise the type comes from the beneficiary's idType and the number
                        // from the state's idNumber.
                        if (document != null) {
                            val domainDoc =
                                screen.documentHelper.getDocumentByKey(document.type)
                            domainDoc.value = document.number
                            this.addLine(domainDoc.name, domainDoc.value)
                        } else {
                            val beneficiary = postDistribution.beneficiary
                            val a =
                                screen.documentHelper
                                    .getDocumentByKey(beneficiary?.idType).name
                            val b = afterValue.idNumber
                            this.addLine(a, b)
                        }
                        val scopecardsDocument = screen.requireContext()
                            .getString(R.string.scopecard_number)
                        val c = afterValue.scopecardNumber
                        this.addLine(scopecardsDocument, c)
                    }
                    val witnesses = afterValue.witnesses
                    // Null and empty witness lists both hide the list.
                    if (!witnesses.isNullOrEmpty()) {
                        witnessesList.isVisible = true
                        val witnessDrawable =
                            screen.requireContext().getDrawable(R.drawable.background_divider_24dp)
                        witnessesList.addItemDecoration(DividerDecoration(witnessDrawable))
                        val adapter = WitnessesAdapter(
                            screen.documentHelper,
                            witnesses.size,
                        )
                        witnessesList.adapter = adapter
                        adapter.submitList(witnesses)
                    } else {
                        witnessesList.isVisible = false
                    }

                    distributorItem.apply {
                        val beneficiary = afterValue.distributorName
                        this.setName(beneficiary)
                    }
                }
            }

            17 -> {
                val screen = screen as TDScopecardsDocumentVerificationScreen
                val afterValue = value as TDScopecardsDistributionViewState
                screen.binding!!.apply {
                    (b as BeneficiaryInfoView).setBeneficiaryName(afterValue.beneficiary?.name ?: afterValue.beneficiaryName)
                    val documentName = screen.distributionViewModel.let { viewModel ->
                        val docType = if (viewModel.value.beneficiaryDocument == null) {
                            viewModel.value.beneficiary?.idType
                        } else {
                            viewModel.value.beneficiaryDocument!!.type
                        }
                        viewModel.documentHelper.getDocumentByKey(docType).name
                    }
                    (d as TextView).text = documentName
                    (h as TextView).text = documentName

                    (e as LinearProgressIndicator).isVisible = afterValue.isLoading
                    (c as ConstraintLayout).isVisible = !afterValue.beneficiary?.documentNumber.isNullOrBlank()
                    (g as ConstraintLayout).isVisible =
                        !afterValue.beneficiary?.documentNumber.isNullOrBlank() && afterValue.beneficiaryDocument == null
                }
            }

            18 -> {
                val screen = screen as TDScopecardsWitnessesListScreen
                val afterValue = value as TDScopecardsDistributionViewState
                val witnesses = afterValue.witnesses
                // The runnable is run once the submitted list has been committed to the adapter.
                screen.adapter?.submitList(witnesses, ScreenRunnable(19, screen))
                val witnessCount = witnesses?.size ?: 0
                val minimumWitnessCount =
                    screen.sessionConfiguration.configuration.settings.witnesses.requiredCount ?: 1
                screen.binding!!.apply {
                    nextBtn.isVisible = witnessCount >= minimumWitnessCount
                    missingWitnessesText.isVisible = witnessCount < minimumWitnessCount
                }
            }

            19 -> {
                val screen = screen as TEGalroViaScannerScreen
                val afterValue = value as TEGalroViaScannerViewState
                if (afterValue.resume) {
                    screen.barcodeScanner?.startBarcodeAnalysis()
                } else {
                    screen.barcodeScanner?.stopBarcodeAnalysis()
                }
            }

            20 -> {
                val screen = screen as TEVerificationCardLastFourScannerScreen
                val afterValue = value as PreviewView
                screen.barcodeScanner =
                    ScannerCamera(
                        screen.requireContext(),
                        screen.viewLifecycleOwner,
                        afterValue,
                        screen.configuration.configuration.settings.scanner.resolution,
                        screen.configuration.configuration.settings.scanner.aspectRatio,
                    ).apply {
                        // The camera starts first and gets its barcode callback right after.
                        // Resolution and aspect ratio come from the session's scanner settings.
                        startCamera()
                        onBarcode =
                            CardLastFourScannerCallback(screen, 0)
                    }
            }

            21 -> {
                val screen = screen as TEScopecardVerificationDocumentPhotoMatchScreen
                val afterValue = value as Boolean
                val viewModel = screen.viewModel
                // copy changes only isPhotoMatch and leaves the rest of the state as it was.
                viewModel.setState(viewModel.value.copy(isPhotoMatch = afterValue))
            }

            22 -> {
                val screen = screen as TEScopecardVerificationNoIdentityScreen
                val afterValue = value as String
                screen.viewModel.onCommentChanged(afterValue)
            }

            23 -> {
                val screen = screen as TEZINLICardScannerScreen
                val afterValue = value as PRIROTROCardScannerData
                // Analysis runs only while scanning with the camera method; any other method stops
                // it.
                if (afterValue.isScanning && afterValue.scannerMethodType == ScannerMethodType.CAMERA) {
                    screen.barcodeScanner?.startBarcodeAnalysis()
                } else {
                    screen.barcodeScanner?.stopBarcodeAnalysis()
                }
            }

            24 -> {
                val screen = screen as TEZINLIDocumentScannerScreen
                val afterValue = value as PreviewView
                screen.barcodeScanner =
                    ScannerCamera(
                        screen.requireContext(),
                        screen.viewLifecycleOwner,
                        afterValue,
                        screen.configuration.configuration.settings.scanner.resolution,
                        screen.configuration.configuration.settings.scanner.aspectRatio,
                    ).apply {
                        // The camera starts first and gets its result handler right after.
                        // Resolution and aspect ratio come from the session's scanner settings.
                        startCamera()
                        onBarcode =
                            ScanResultHandler(screen, 0)
                    }
            }

            25 -> {
                val screen = screen as CancelDistributionScannerScreen
                val afterValue = value as ScannedBarcode
                screen.viewModel.onCodeScanned(
                    afterValue.code,
                    false,
                )
                // Analysis stops after each code is handed to the view model, so it stays stopped
                // until something restarts it.
                screen.scanFlow?.stopBarcodeAnalysis()
            }

            26 -> {
                val screen = screen as ChangeSiteScannerScreen
                val afterValue = value as ChangeSiteScannerViewState
                // Analysis runs only while resumed with the camera scanner type; otherwise it is
                // stopped.
                if (afterValue.isResumed && afterValue.scannerType == ScannerMethodType.CAMERA) {
                    screen.barcodeScanner?.startBarcodeAnalysis()
                } else {
                    screen.barcodeScanner?.stopBarcodeAnalysis()
                }
            }

            27 -> {
                val screen = screen as BoxDetailsScreen
                val afterValue = value as BoxDetailsViewState
                screen.binding!!.apply {
                    (c as ProgressBar).isVisible = afterValue.loading
                    ((d as oc_2).d as TextView).text =
                        afterValue.returnedItemsQuantity
                    ((d as oc_2).b as TextView).text =
                        ViewUtils.getItemTypeLabel(
                            screen.requireContext(),
                            afterValue.itemType,
                            1,
                        )
                    (b as TextView).text = afterValue.boxNumber
                    ((d as oc_2).c as ImageButton).isVisible = false
                }
                // The list is submitted after the header fields are set.
                screen.adapter.submitList(afterValue.returnedItemsList)
            }

            28 -> {
                val screen = screen as ReturnedPageScreen
                val afterValue = value as ReturnedPageViewState
                screen.binding!!.apply {
                    // The pull-to-refresh indicator follows the loading flag.
                    interval.isRefreshing = afterValue.isLoading
                    // A null site name leaves the view as it was. It is never hidden here, only
                    // shown.
                    afterValue.distributionSiteName?.let {
                        distributionSiteNameView.setLabelAndValue(
                            R.string.distribution_site_label,
                            it,
                        )
                        distributionSiteNameView.isVisible = true
                    }
                }
            }

            else -> {
                val screen = screen as ReturnCardsScannerScreen
                val afterValue = value as String
                screen.viewModel.onCodeInserted(afterValue)
                // The keyboard is hidden only while the fragment is attached to an activity.
                screen.activity?.let {
                    SessionUtils.hideKeyboard(it)
                }
            }
        }
        // The result is always Unit, and callers get no value back.
        return Unit
    }
}
