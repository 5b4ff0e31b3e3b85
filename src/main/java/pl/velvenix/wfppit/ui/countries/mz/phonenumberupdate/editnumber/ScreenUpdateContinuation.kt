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
import databinding.BeneficiaryDetailsBinding
import formatting.formatDate
import formatting.maskNumber
import helpers.PinStatus
import io.sentry.hints.m_2
import java.math.BigDecimal
import nesearch.CardDistributionState
import nspins.PinScanState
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
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.EnterNumberManuallyAction
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.MZHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByModifyIdScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverified.NEScopecardVerifiedScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverified.NEScopecardVerifiedViewState
import pl.velvenix.wfppit.ui.countries.ne.verification.startingscreen.NEScopecardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.startingscreen.ScanState
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.CardScannerHandler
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
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.documentphotomatch.RWDocumentPhotoMatchState
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.SYDocumentPhotoMatchState
import pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner.SYCardScanState
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner.EvriTraCardScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner.LastFourScannerHandler
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner.EvriTraCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsModifyIdScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsSearchByScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerState
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.ScannerScreenBarcodeListener
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.documentphotomatch.TEBankCardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.documentphotomatch.TEDocumentPhotoMatchState
import pl.velvenix.wfppit.utils.formatDateOnly
import pl.velvenix.wfppit.utils.formatText
import zenlenix.ZenleNixFlowData
import syscopecards.SyDistributionState
import tdscopecards.TDScopecardsState

/**
 * One callback shared by many screens. caseId picks the screen type that `screen` is cast to and
 * the type `result` must have. Every branch casts unconditionally, so a caseId paired with the
 * wrong screen or result throws ClassCastException. The return value is always Unit.
 */
class ScreenUpdateContinuation(val screen: BaseFragment<*>, val caseId: Int) : ValueCallback {
    override fun invokeSuspend(result: Any): Any? {
        when (caseId) {
            0 -> {
                (screen as MZPhoneNumberUpdateEditScreen).apply {
                    val state = result as MZPhoneNumberUpdateEditState
                    // The button is disabled while loading, which matches the progress bar being
                    // shown.
                    binding!!.apply {
                        (e as TextView).text = state.phoneNumber
                        (b as ProgressBar).visibility = if (state.isLoading) View.VISIBLE else View.GONE
                        (c as MaterialButton).isEnabled = !state.isLoading
                    }
                }
            }
            1 -> {
                (screen as MZScopecardsDistributeScannerScreen).apply {
                    (result as ScannedBarcode).run {
                        // Scanning is paused right after the code is handed on, and nothing in
                        // this branch resumes it.
                        viewModel.onCodeScanned(code, format, scanSource)
                        scanner?.pauseScanning()
                    }
                }
            }
            2 -> {
                (screen as MZLorraTraDocumentScannerScreen).apply {
                    (result as DocumentScannerViewState).apply {
                        // While loading, scanning is resumed. Otherwise it is paused. Camera mode
                        // chooses the camera-specific variant of each call.
                        if (isLoading) {
                            if (isCameraMode) scanner?.resumeCameraScanning() else scanner?.resumeScanning()
                        } else if (isCameraMode) {
                            scanner?.pauseCameraScanning()
                        } else {
                            scanner?.pauseScanning()
                        }
                    }
                }
            }
            3 -> {
                (screen as MZDocumentScannerScreen).apply {
                    val camera = ScannerCamera(
                        requireContext(),
                        lifecycle,
                        result as PreviewView,
                        configuration.getConfiguration().config.scannerConfig.primaryOption,
                        configuration.getConfiguration().config.scannerConfig.secondaryOption
                    )
                    // The choice of primary camera comes from the view model's current state, not
                    // from `result`, which is only the preview surface.
                    if ((viewModel.currentState() as DocumentScannerUiState).isPrimaryCamera) {
                        camera.bindPrimaryCamera()
                    } else {
                        camera.bindCamera()
                    }
                    // Both listeners are attached before the camera is stored on the screen.
                    camera.onBarcode = BarcodeResultHandler(this)
                    camera.onCode = ScannerEventHandler(this, 0)
                    // The scanner is assigned only after binding and listeners are set up, so
                    // later null checks on it see a fully prepared camera.
                    scanner = camera
                }
            }
            4 -> {
                (screen as MZHouseholdScannerScreen).apply {
                    val camera = ScannerCamera(
                        requireContext(),
                        lifecycle,
                        result as PreviewView,
                        configuration.getConfiguration().config.scannerConfig.primaryOption,
                        configuration.getConfiguration().config.scannerConfig.secondaryOption
                    )
                    camera.bindCamera()
                    camera.onBarcode = EnterNumberManuallyAction(this, 0)
                    scanner = camera
                }
            }
            5 -> {
                (screen as NESearchByModifyIdScreen).apply {
                    val state = result as CardDistributionState
                    val beneficiary = state.beneficiary
                    val idDocument = state.document
                    // The document's id type takes precedence, and the beneficiary's is used only
                    // when no document is set.
                    val idType = if (idDocument == null) beneficiary?.idType else idDocument.idType
                    val spinnerPosition = documentHelper.getDocumentOrder(idType, false)
                    binding!!.apply {
                        (changeSubFlowBtn as Spinner).setSelection(spinnerPosition)
                        (beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(beneficiary?.name ?: state.fallbackName)
                        (scanDocumentBtn as BeneficiaryDetailsBinding).apply {
                            value.text = beneficiary?.householdId
                            numberText.text = beneficiary?.idNumber?.formatDateOnly()
                            typeText.text = beneficiary?.lastName
                        }
                    }
                }
            }
            6 -> {
                (screen as NESearchByScannerScreen).apply {
                    val state = result as CardDistributionState
                    val isLoading = state.isLoading
                    val value = state.code
                    // flashOn drives whether scanning resumes or pauses.
                    if (state.flashOn) scanner?.resumeScanning() else scanner?.pauseScanning()
                    binding!!.apply {
                        scannedCode.text = value
                        scannerProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
                        // "Resume scan" appears only while paused and not loading.
                        resumeScanBtn.visibility =
                            if (!state.flashOn && !isLoading) View.VISIBLE else View.GONE
                    }
                    buttonsBinding!!.run {
                        (this.flashGroup as Group).visibility = if (state.flashOn) View.VISIBLE else View.GONE
                    }
                    // This runs after the first binding block and overrides nothing else. It hides
                    // the code while flashOn is set or when no code exists.
                    binding!!.run {
                        scannedCode.visibility = if (state.flashOn || value == null) View.GONE else View.VISIBLE
                    }
                }
            }
            7 -> {
                (screen as NEScopecardVerifiedScreen).binding!!.also {
                    (it.b as TextView).text = (result as NEScopecardVerifiedViewState).cardNumber
                }
            }
            8 -> {
                (screen as NEScopecardVerificationStartingScreen).apply {
                    (result as ScanState).code?.also {
                        // With a null code, nothing changes and the site view keeps its previous
                        // visibility.
                        binding!!.verificationSiteNameView.setLabelAndValue(R.string.verification_site_label, it)
                        binding!!.verificationSiteNameView.visibility = View.VISIBLE
                    }
                }
            }
            9 -> {
                screen as NSPinsDistributionScanPinScreen
                // This is a local delegate over the screen's lazy value, so the colour is resolved
                // only if a status branch below reads it.
                val cardVerificationColor by screen.cardVerificationLazy
                val state = result as PinScanState
                val beneficiary = state.beneficiary
                // The state is stored on the screen before anything else, because the action,
                // status and distribution checks below read screen.pinState rather than the local
                // state.
                screen.pinState = state
                screen.binding!!.apply {
                    progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                    (beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(beneficiary?.name)
                    (beneficiaryInfo as BeneficiaryInfoView).addDocuments(
                        screen.documentHelper.findDocumentType(beneficiary?.idType).label(),
                        listOf(state.bankName)
                    )
                    val instrument = state.instrument
                    (cardInfo as CardInfoView).showInformation(
                        screen.configuration.getConfiguration().cardConfig.primaryField,
                        state.items,
                        screen.getString(
                            R.string.batch_placeholder, instrument?.batchPrefix(), instrument?.batchNumber()
                        ),
                        formatDate(instrument?.issueDate),
                        instrument?.serialNumber,
                        instrument?.number?.let { maskNumber(7, it) },
                        screen.configuration.getConfiguration().cardConfig.secondaryField,
                        2
                    )
                }
                // The action and secondary buttons are shown or hidden together, based on whether
                // an action label exists.
                val hasAction = screen.pinState?.actionLabel != null
                screen.binding!!.apply {
                    (actionButton as MaterialButton).visibility = if (hasAction) View.VISIBLE else View.GONE
                    secondaryButton.visibility = if (hasAction) View.VISIBLE else View.GONE
                    (contentLayout as ConstraintLayout).visibility = View.GONE
                    rootLayout.visibility = View.VISIBLE
                    statusText.visibility = if (screen.pinState?.statusInfo != null) View.VISIBLE else View.GONE
                }
                // A null status, or any other subtype, leaves statusText with whatever text and
                // colour it already had. Its visibility depends only on statusInfo.
                when (val status = screen.pinState?.distributionStatus) {
                    is PinStatus.Distributed -> {
                        // A null distributedAt passes null into the formatted string.
                        val dist = status.distributedAt?.formatText()
                        screen.binding!!.apply {
                            statusText.text =
                                screen.getString(R.string.successfully_distributed, dist)
                            statusText.setTextColor(screen.successColorLazy.value)
                        }
                    }
                    is PinStatus.NotDistributed -> {
                        screen.binding!!.apply {
                            statusText.text = screen.getString(R.string.the_pi_was_not_distributed_yet)
                            statusText.setTextColor(cardVerificationColor)
                        }
                    }
                    is PinStatus.NotFound -> {
                        screen.binding!!.apply {
                            statusText.text = screen.getString(R.string.payment_instrument_not_found)
                            statusText.setTextColor(cardVerificationColor)
                        }
                    }
                    is PinStatus.Unknown -> {
                        screen.binding!!.apply {
                            statusText.text = screen.getString(R.string.distribution_status_unknown_no_connection)
                            statusText.setTextColor(screen.errorColorLazy.value)
                        }
                    }
                    else -> {}
                }
            }
            10 -> {
                (screen as NSPinsDistributionScreen).apply {
                    val state = result as PinScanState
                    val beneficiaryPin = state.pin
                    val beneficiary = state.beneficiary
                    binding!!.apply {
                        (progressBar as ProgressBar).visibility = if (state.isLoading) View.VISIBLE else View.GONE
                        (submitButton as Button).visibility = if (beneficiaryPin != null) View.VISIBLE else View.GONE
                        val pin = state.typedPin
                        // The empty card is enabled only while no beneficiary is loaded, and its
                        // background switches from dashed to bordered once one is.
                        val hasBeneficiary = beneficiary != null
                        (cardContainer as ConstraintLayout).isEnabled = hasBeneficiary.not()
                        (emptyGroup as Group).visibility = if (hasBeneficiary) View.GONE else View.VISIBLE
                        (filledGroup as Group).visibility = if (hasBeneficiary) View.VISIBLE else View.GONE

                        titleText.text = pin

                        // Only a single document matching the typed number counts as found
                        val document = beneficiary?.documents?.singleOrNull { it.idNumber == pin }
                        documentTypeText.text = documentHelper.findDocumentType(document?.idType).label()
                        (cardContainer as ConstraintLayout).background = if (hasBeneficiary) {
                            requireContext().getDrawable(R.drawable.background_round_lightgray_border)
                        } else {
                            requireContext().getDrawable(R.drawable.background_scan_dashed)
                        }
                        // Only the first household membership is checked.
                        val hhId = beneficiary?.householdMemberships?.firstOrNull()?.householdId
                        val hhMissing = hhId.isNullOrBlank()
                        val pinMissing = beneficiaryPin.isNullOrBlank()
                        (secondCard as ConstraintLayout).alpha = if (hhMissing) 0.3f else 1.0f
                        (secondCard as ConstraintLayout).isEnabled = !hhMissing && pinMissing
                        (secondGroup as Group).visibility = if (pinMissing) View.VISIBLE else View.GONE
                        // The hint is the inverse of secondGroup: it is visible only once a pin
                        // exists.
                        secondHint.visibility = if (pinMissing) View.GONE else View.VISIBLE
                        secondValue.text = beneficiaryPin
                        (secondCard as ConstraintLayout).background = if (pinMissing) {
                            requireContext().getDrawable(R.drawable.background_scan_dashed)
                        } else {
                            requireContext().getDrawable(R.drawable.background_round_lightgray_border)
                        }
                    }
                }
            }
            11 -> {
                (screen as PEDocumentScannerScreen).run {
                    val camera =
                        ScannerCamera(
                            requireContext(),
                            lifecycle,
                            result as PreviewView,
                            configuration.getConfiguration().config.scannerConfig.primaryOption,
                            configuration.getConfiguration().config.scannerConfig.secondaryOption
                        )
                    camera.bindCamera()
                    camera.onBarcode = CardScannerHandler(this, 0)
                    scanner = camera
                }
            }
            12 -> { (screen as PSChooseSubFlowScreen).apply {
                (result as PSChooseSubFlowScreenData).let {
                    (binding!!.b as KeyValueInfoView).setLabelAndValue(
                        R.string.distribution_site_label,
                        it.currentDistributionSiteName
                    )
                    (binding!!.a as ImageButton).visibility = if (it.isChangeFlowButtonVisible) View.VISIBLE else View.GONE
                }
            }
            }
            13 -> {
                (screen as ZenleNixAddCollectorScreen).apply {
                    (result as ZenleNixFlowData).let { fd ->
                        val isLoading = fd.isLoading
                        val model = viewModel
                        // Validity is checked against the view model's current state, while
                        // loading comes from the delivered data.
                        val newBenef = (model.currentState() as ZenleNixFlowData).outOfTheListNewBeneficiary
                        (binding!!.submitButton as MaterialButton).isEnabled = newBenef?.run {
                            val decodedNin = nationalId
                            // The `||` chain short-circuits, so isNationalIdValid runs only after
                            // name and status have passed.
                            !(fullName.isBlank() || status == Status.NOT_SELECTED || decodedNin.isBlank() ||
                                !model.isNationalIdValid(decodedNin) || phoneNumber.isBlank() || isLoading)
                        } ?: false
                        (binding!!.progressBar as ProgressBar).visibility = if (isLoading) View.VISIBLE else View.GONE

                        val textColor = if (fd.isCollectorValid) {
                            requireContext().getColor(R.color.green)
                        } else {
                            requireContext().getColor(R.color.textDarkGray)
                        }
                        (binding!!.titleText as TextView).setTextColor(textColor)
                    }
                    }
            }
            14 -> { (screen as ZenleNixBasketScreen).apply {
                (result as ZenleNixFlowData).let {fd ->
                    (binding!!.basketView as BasketView).setNumberOfChildren(fd.numberOfChildrenToShow)
                    // The LNS status is only pushed when it is non-null, so the basket keeps its
                    // previous status otherwise.
                    fd.lnsStatusToShow?.let { (binding!!.basketView as BasketView).setLnsStatus(it) }
                    val allowances = fd.transaction?.allowances
                    val items = if (allowances != null) {
                        // Only allowances with an amount strictly above zero reach the basket, so
                        // zero and negative amounts are never shown. When the transaction has no
                        // allowances, the basket gets an empty list.
                        m_2.J(allowances, fd.updatedLnsPacks).filter { it.amount > BigDecimal.ZERO }
                    } else {
                        listOf()
                    }
                    (binding!!.basketView as BasketView).setBasketItems(items)
                    (binding!!.progressBar as ProgressBar).visibility = if (fd.isLoading) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    (binding!!.confirmButton as MaterialButton).isEnabled = fd.selectedCollector != null && (binding!!.basketView as BasketView).getSelectedBasketItems().isEmpty().not()
                    binding!!.titleText.text = fd.scannerMessage
                }
            }}
            15 -> {
                screen as ZenleNixByPersonalIdScreen
                val fd = result as ZenleNixFlowData
                screen.binding!!.also {
                    (it.scanDocumentBtn as MaterialButton).visibility = if (fd.isScanDocumentBtnVisible) View.VISIBLE else View.GONE

                    (it.changeSubFlowBtn as ImageButton).visibility = if (fd.isChangeSubFlowBtnVisible) View.VISIBLE else View.GONE

                    (it.siteInfo as KeyValueInfoView).setLabelAndValue(
                        R.string.distribution_site_label,
                        fd.currentDistributionSiteName
                    )

                    // When malnourished is checked, document scanning is disabled.
                    if (fd.isMalnourishedChecked) {
                        (it.checkIcon as AppCompatImageView).setBackgroundResource(R.drawable.ic_checked_blue)
                        (it.scanDocumentBtn as MaterialButton).isEnabled = false
                    } else {
                        (it.checkIcon as AppCompatImageView).setBackgroundResource(R.drawable.ic_unchecked)
                        (it.scanDocumentBtn as MaterialButton).isEnabled = true
                    }
                }

                // This is called after the binding updates so it sees the new button states.
                screen.updateSubmitButtonState()
            }
            16 -> {
                screen as ZenleNixConfirmationScreen
                (result as ZenleNixFlowData).run {
                    screen.binding!!.firstItem.setFirstLabelAndValue(
                        screen.getString(R.string.children_under_5_years_old),
                        numberOfChildrenToShow
                    )
                    // The status row is added only when a status exists.
                    lnsStatusToShow?.let { screen.binding!!.firstItem.addLabelAndValue(screen.getString(R.string.status), it) }

                    screen.binding!!.firstItem.addLabelAndValue(screen.getString(R.string.distributor), distributorName)

                    // The first allowance goes through setFirstLabelAndValue and the rest are
                    // appended. An empty list writes nothing to secondItem.
                    selectedDisbursementAllowances.forEachIndexed { index, disbursementAllowance ->
                        if (index == 0){
                            screen.binding!!.secondItem.setFirstLabelAndValue(
                                disbursementAllowance.displayName(),
                                null,
                            )
                        } else {
                            screen.binding!!.secondItem.addLabelAndValue(
                                disbursementAllowance.displayName(),
                                null,
                            )
                        }
                    }
                }
            }

            17 -> {
                (screen as ZenleNixScannerScreen).run {
                    val state = result as ZenleNixFlowData
                    val isResumeScanning = state.resumeScanner
                    // Analysis runs while resumeScanner is true. The flash group is tied to the
                    // same flag, and "scan again" is its inverse.
                    if (isResumeScanning) scanner?.resumeAnalysis() else scanner?.pauseAnalysis()
                    binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                    (buttonsBinding!!.flashGroup as Group).visibility = if (isResumeScanning) View.VISIBLE else View.GONE
                    (binding!!.scanAgainBtn as MaterialButton).visibility = if (isResumeScanning) View.GONE else View.VISIBLE
                    // While the scanner is paused, exactly one of confirm and cancel is shown:
                    // confirm for someone on the distribution list, cancel for someone off it.
                    // While scanning runs, both are hidden.
                    binding!!.confirmBtn.visibility = if (isResumeScanning || state.isOutOfDistributionList) View.GONE else View.VISIBLE
                    binding!!.cancelBtn.visibility = if (isResumeScanning || state.isOutOfDistributionList.not()) View.GONE else View.VISIBLE
                    // The message text is only replaced when an error exists, so a null error
                    // leaves the earlier message in place.
                    state.scannerError?.let { binding!!.messageText.text = it }
                }
            }
            18 -> {
                (screen as RWBankCardVerificationCardLastFourScreen).run {
                    viewModel.run {
                        // Only the last four characters are compared. For example,
                        // "4000123412345678" gives "5678". If the stored card number is null,
                        // deliveredKey is null and the result is always ERROR.
                        val lastFourCardDigits = (result as String).takeLast(4)
                        val deliveredKey = verificationFlowData.cardNumber?.takeLast(4)
                        val matched = lastFourCardDigits == deliveredKey

                        sendResult(
                            currentState()
                                .withDigitInputState(if (matched) DigitInputState.SUCCESS else DigitInputState.ERROR)
                                .copy(cardLastFourCode = lastFourCardDigits)
                        )
                        // This reads the state back after the first sendResult, so the two
                        // sendResult calls must stay in this order.
                        val showPhoneNumber = currentState().inputState == DigitInputState.SUCCESS ||
                            currentState().inputState == DigitInputState.ERROR
                        sendResult(currentState().copy(showPhoneNumber = showPhoneNumber))
                    }
                }
            }
            19 -> {
                (screen as RWBankCardVerificationDocumentPhotoMatchScreen).apply {
                    // Only isPhotoMatched changes. The copy keeps every other field of the current
                    // state.
                    viewModel.sendResult(
                        (viewModel.currentState() as RWDocumentPhotoMatchState).copy(isPhotoMatched = result as Boolean)
                    )
                }
            }
            20 -> {
                (screen as SSDocumentScannerScreen).run {
                    val cardScanState = result as SSDocumentScannerViewState
                    scanner?.apply {
                        // Scanning runs only in camera mode. A null scanner makes this a no-op.
                        if (cardScanState.isCameraMode) {
                            resumeScanning()
                        } else {
                            pauseScanning()
                        }
                    }
                }
            }
            21 -> {
                screen as SYScopecardsDistributionScreen
                val state = result as SyDistributionState
                screen.binding!!.apply {
                    (progressBar as ProgressBar).visibility = if (state.isLoading) View.VISIBLE else View.GONE
                    (submitButton as Button).visibility = if (state.phone != null) View.VISIBLE else View.GONE
                    val beneficiaries = state.beneficiaries
                    val singleBeneficiary = state.selectedBeneficiary
                    // A beneficiary counts as present when one is selected or when the list is
                    // non-empty.
                    val hasBeneficiary = singleBeneficiary != null || !beneficiaries.isNullOrEmpty()
                    (cardContainer as ConstraintLayout).isEnabled = !hasBeneficiary
                    (emptyGroup as Group).visibility = if (hasBeneficiary) View.GONE else View.VISIBLE
                    (filledGroup as Group).visibility = if (hasBeneficiary) View.VISIBLE else View.GONE
                    titleText.text = state.title
                    // The selected beneficiary's id type wins, and the first list entry is the
                    // fallback.
                    documentTypeText.text = screen.documentHelper
                        .findDocumentType(singleBeneficiary?.idType ?: beneficiaries?.firstOrNull()?.idType)
                        .label()
                    (cardContainer as ConstraintLayout).background = if (hasBeneficiary) {
                        screen.requireContext().getDrawable(R.drawable.background_round_lightgray_border)
                    } else {
                        screen.requireContext().getDrawable(R.drawable.background_scan_dashed)
                    }
                    val hhId = singleBeneficiary?.householdMemberships?.firstOrNull()?.householdId
                    // The household counts as filled when the selected beneficiary has a household
                    // id, or when any beneficiary list entry exists.
                    val hhFilled = !hhId.isNullOrBlank() || !beneficiaries.isNullOrEmpty()
                    // The phone plays the role of the pin here: once it is present, the second
                    // card locks and shows its value.
                    val pinFilled = !state.phone.isNullOrBlank()
                    (secondCard as ConstraintLayout).alpha = if (hhFilled) 1.0f else 0.3f
                    (secondCard as ConstraintLayout).isEnabled = hhFilled && pinFilled.not()
                    (secondGroup as Group).visibility = if (pinFilled) View.GONE else View.VISIBLE
                    secondHint.visibility = if (pinFilled) View.VISIBLE else View.GONE
                    secondValue.text = state.phone
                    (secondCard as ConstraintLayout).background = if (pinFilled) {
                        screen.requireContext().getDrawable(R.drawable.background_round_lightgray_border)
                    } else {
                        screen.requireContext().getDrawable(R.drawable.background_scan_dashed)
                    }
                }
            }
            22 -> {
                screen as EvriTraDocumentPhotoMatchScreen
                // Only isPhotoMatched changes. The other state fields are copied unchanged.
                screen.viewModel.sendResult(
                    (screen.viewModel.currentState() as SYDocumentPhotoMatchState).copy(isPhotoMatched = result as Boolean)
                )
            }
            23 -> {
                (screen as EvriTraCardScannerScreen).apply {
                    scanner?.apply {
                        val scanState = result as SYCardScanState
                        // Scanning resumes only when camera mode is on and the chosen method is
                        // CAMERA. Any other combination pauses it.
                        if (scanState.isCameraMode && scanState.method == ScannerMethodType.CAMERA) {
                            resumeScanning()
                        } else {
                            pauseScanning()
                        }
                    }
                }
            }
            24 -> {
                (screen as EvriTraCardLastFourScannerScreen).apply {
                    val camera = ScannerCamera(
                        requireContext(),
                        lifecycle,
                        result as PreviewView,
                        configuration.getConfiguration().config.scannerConfig.primaryOption,
                        configuration.getConfiguration().config.scannerConfig.secondaryOption
                    )
                    camera.bindCamera()
                    camera.onBarcode = LastFourScannerHandler(this, 1)
                    scanner = camera
                }
            }
            25 -> {
                (screen as TDScopecardsModifyIdScreen).apply {
                    val state = result as TDScopecardsState
                    val beneficiary = state.beneficiary
                    val idDocument = state.document
                    // The document's id type takes precedence over the beneficiary's.
                    val idType = if (idDocument == null) beneficiary?.idType else idDocument.idType
                    val spinnerPosition = documentHelper.getDocumentOrder(idType, false)
                    binding!!.apply {
                        (spinner as Spinner).setSelection(spinnerPosition)
                        (beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(beneficiary?.name ?: state.fallbackName)
                        (documentInfo as BeneficiaryDetailsBinding).apply {
                            value.text = beneficiary?.householdId
                            numberText.text = beneficiary?.idNumber?.formatDateOnly()
                            typeText.text = beneficiary?.lastName
                        }
                    }
                }
            }
            26 -> {
                (screen as TDScopecardsSearchByScreen).run {
                    val viewState = result as TDScopecardsState
                    binding!!.apply {
                        // All three search fields are disabled while loading.
                        progress.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
                        (firstField as AutoCompleteTextView).isEnabled = viewState.isLoading.not()
                        (secondField as AutoCompleteTextView).isEnabled = viewState.isLoading.not()
                        (thirdField as AutoCompleteTextView).isEnabled = viewState.isLoading.not()
                    }
                    // A null item list becomes empty, so the clears below wipe earlier suggestions
                    // instead of keeping them.
                    val beneficiaries = viewState.items ?: listOf()
                    suggestions.clear()
                    firstNames.clear()
                    suggestions.addAll(
                        beneficiaries.filter {
                            // An entry is kept when at least one of name, idNumber or lastName is
                            // non-blank. Entries where all three are blank are dropped.
                            !it.name.isNullOrBlank() || !it.idNumber.isNullOrBlank() || !it.lastName.isNullOrBlank()
                        }
                    )
                    // The key is the name alone when personalId is non-blank, and the name plus
                    // the literal "idNumber" otherwise. Two "Ana" entries, one with a personalId
                    // and one without, get different keys ("Ana" and "AnaidNumber") and are both
                    // kept.
                    firstNames.addAll(
                        suggestions.distinctBy { it.name + (if (!it.personalId.isNullOrBlank()) "" else "idNumber") }
                    )
                    lastNames.clear()
                    // The config flag decides whether last names come from the name-deduplicated
                    // list or from the full suggestion list.
                    if (configuration.getConfiguration().config.flag) {
                        lastNames.addAll(firstNames)
                    } else {
                        lastNames.addAll(suggestions)
                    }

                    householdIds.addAll((suggestions.toSet() + lastNames.toSet()).map { it.name!! })
                }
            }
            27 -> {
                (screen as TECardScannerScreen).run {
                    val state = result as TECardScannerState
                    // Scanning resumes only when camera mode is on and the method is CAMERA. A
                    // null scanner is skipped.
                    if (state.isCameraMode && state.method == ScannerMethodType.CAMERA) {
                        scanner?.resumeScanning()
                    } else {
                        scanner?.pauseScanning()
                    }
                }
            }
            28 -> {
                val camera =
                    ScannerCamera(
                        (screen as TEGalroViaScannerScreen).requireContext(),
                        screen.lifecycle,
                        result as PreviewView,
                        screen.configuration.getConfiguration().config.scannerConfig.primaryOption,
                        screen.configuration.getConfiguration().config.scannerConfig.secondaryOption
                    )
                camera.bindCamera()
                camera.onBarcode = ScannerScreenBarcodeListener(screen, 0)
                // This screen stores its camera in cardScanner rather than scanner.
                screen.cardScanner = camera
            }
            else -> { // case 29
                (screen as TEBankCardVerificationDocumentPhotoMatchScreen).apply {
                    // Every caseId not matched above reaches this branch, not only 29, so any
                    // other id is treated as this screen type and fails at the cast if the screen
                    // differs.
                    viewModel.sendResult(
                        (viewModel.currentState() as TEDocumentPhotoMatchState).copy(isPhotoMatched = result as Boolean)
                    )
                }
            }
        }
        return Unit
    }
}
