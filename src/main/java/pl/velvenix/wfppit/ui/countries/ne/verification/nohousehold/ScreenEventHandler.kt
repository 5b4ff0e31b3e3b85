/*
 * Dispatches each call to one of 29 numbered screen handlers or a default handler, chosen by id,
 * after casting the incoming value and the stored target to the types that case expects. Most
 * cases render a state object into bound views, forward typed input or a picked item to a view
 * model or navigator, or take a PreviewView, build a ScannerCamera, attach a listener and store it
 * on the screen. The start and stop calls use safe calls on a stored scanner, so they do nothing
 * while that scanner is null. Every case returns Unit. The file-wide suppressions let the code
 * reach internal members and make unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold

import app.ui.adapters.OfficeDropdownAdapter as OfficeSpinnerAdapter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen.PaymentInstrumentComparator
import app.clicks.DistributeViewState
import functional.ValueCallback
import pinsscan.ScanUpdate
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.formatNumber
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen as NGDistributeScannerScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen as NGEnterDigitsScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RWDocumentOnBarcodeListener
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RWDocumentOnCodeListener
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RWVerificationDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RWVerificationDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOHouseholdScannerBarcodeListener
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.noidentity.EvriTraNoIdentityScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.TDSimcardsCardScannerScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.TDSimcardsScannerBarcodeListener
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.TEBankCardVerificationCardLastFourScreen
import pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.CardLastFourScanState
import pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.TEVerificationCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.CardScannerCallbacks
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.TEVerificationCardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.TEBankCardVerificationCardLastFourScreen as TEScopecardVerificationCardLastFourScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.DocumentScannerUiState
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.TEZINLIDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ZWCardVerificationScreen
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsForDistributionScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerBarcodeListener as AddCardsScannerBarcodeListener
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenData
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreenData
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails.BoxDetailsScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails.BoxDetailsScreenDirections
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeState
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsUiState
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerBarcodeListener as SRFHandoverScannerBarcodeListener
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.DenyCardsState
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.SRFDenyCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreenData
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerBarcodeListener
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.utils.ViewUtils
import pl.velvenix.wfppit.utils.formatDateTimeWithUtc
import verification.ZwVerificationUiState

// Observer callbacks shared by several screens; [id] selects the case and [target] is the
// screen (or state) the callback works on.
class ScreenEventHandler(val id: Int, val target: Any) : ValueCallback<Any?, Any?> {
    /**
     * Receives the value emitted to the observer as state. Neither that value nor target is
     * checked before the cast, so an id paired with the wrong screen or state type fails with
     * ClassCastException. No case's return value carries data, because each branch returns Unit.
     */
    override fun invoke(state: Any?): Any? {
        // Shared text passed where cases 3, 6 and 26 need a plain text value: the code input in
        // case 3, the household id fallback in case 6 and the second argument of showBox in case
        // 26.
        val emptyText = ""
        // Only case 6 reassigns this, as a 1 or 0 flag. It keeps its initial 1 in every other
        // case, where it is unused.
        var visible = 1
        when (id) {
            0 -> {
                // Case 0 copies the state's text into the message view. requireView() needs the
                // screen's view to exist when the update arrives.
                val durationText = (state as NoHouseholdViewState).text
                val screen = this.target as NEVerificationNoHouseholdScreen
                screen.requireView().findViewById<TextView>(R.id.message).text = durationText
                return Unit
            }
            1 -> {
                val data = state as String
                val screen = this.target as NGDistributeScannerScreen
                // The code is submitted only when viewState is non-null and isScanning is true.
                // For example, a scan that arrives after scanning has stopped is dropped without
                // any feedback. The code is tagged with the CAMERA view type.
                if (screen.viewState?.let { screen.isScanning } == true) {
                    screen.viewModel.submitCode(data, screen.selectedDocument, true, ScannerViewType.CAMERA)
                }
                return Unit
            }
            2 -> {
                val screenData = state as DistributeViewState
                val screen = this.target as NGEnterDigitsScreen
                // binding!! requires a live binding. The progress bar is looked up by id with a
                // safe call, so a layout without it is skipped.
                screen.binding!!.root.findViewById<ProgressBar>(R.id.progressBar)?.visibility = if (screenData.isLoading) View.VISIBLE else View.GONE
                return Unit
            }
            3 -> {
                // Case 3 reads the code, the busy flag and the scanning flag from one ScanUpdate,
                // and every view below is set from those three values on each update.
                val wrapper = state as ScanUpdate
                val code = wrapper.code
                val busy = wrapper.isBusy
                val scanning = wrapper.isScanning

                val screen = this.target as NSPinsDistributionScannerScreen
                // Barcode analysis runs only while scanning in camera mode.
                if (scanning) screen.scanner?.startBarcodeAnalysis() else screen.scanner?.stopBarcodeAnalysis()
                screen.binding!!.scannerProgress.visibility = if (busy) View.VISIBLE else View.GONE
                // The resume button shows only when the screen is neither scanning nor busy. For
                // example, scanning=false and busy=false gives a visible resume button and a
                // hidden progress bar, while busy=true hides the button whatever the scanning flag
                // is.
                screen.binding!!.resumeScanButton.visibility = if (scanning || busy) View.GONE else View.VISIBLE
                // These three settings do not depend on the update, so every emission hides the
                // bottom layout and shows the code input and OK button again.
                screen.binding!!.bottomLayout.visibility = View.GONE
                screen.binding!!.codeInput.visibility = View.VISIBLE
                screen.binding!!.okButton.visibility = View.VISIBLE
                // The scanned code shows only after scanning has stopped with a non-null code. Its
                // text is still set below when the view is hidden.
                screen.binding!!.scannedCode.visibility = if (scanning || code == null) View.GONE else View.VISIBLE
                // The input is overwritten with emptyText on every update, so any text typed there
                // is replaced when the next ScanUpdate arrives.
                screen.binding!!.codeInput.setText(emptyText)
                screen.binding!!.scannedCode.setText(code)
                return Unit
            }
            4 -> {
                val state4 = state as PreviewView
                val screen4 = this.target as RWVerificationDocumentScannerScreen
                // Case 4 builds the camera for the state's PreviewView, bound to the screen's view
                // lifecycle, with the primary and secondary card codes from the session's camera
                // settings.
                val cameraScanner = ScannerCamera(
                    screen4.requireContext(), screen4.viewLifecycleOwner, state4,
                    screen4.session.settings().cardCodes.camera.primaryCode,
                    screen4.session.settings().cardCodes.camera.secondaryCode
                )
                // The OCR flag in the current view state picks the setup. With OCR on, the scanner
                // uses awaitCameraProviderSetup and reports through onCode. With OCR off, it uses
                // awaitCameraProvider and reports through onBarcode. Only one of the two listeners
                // is attached.
                if ((screen4.viewModel.value as RWVerificationDocumentScannerViewState).isOCREnabled) {
                    cameraScanner.awaitCameraProviderSetup()
                    cameraScanner.onCode = RWDocumentOnCodeListener(screen4)
                } else {
                    cameraScanner.awaitCameraProvider()
                    cameraScanner.onBarcode = RWDocumentOnBarcodeListener(screen4, 0)
                }
                // The scanner is stored on the screen only after its listener is attached, so the
                // stored scanner always has a listener attached.
                screen4.cameraScanner = cameraScanner
                return Unit
            }
            5 -> {
                val state5 = state as PreviewView
                val screen5 = this.target as SOVerificationHouseholdScannerScreen
                val cameraScanner = ScannerCamera(
                    screen5.requireContext(), screen5.viewLifecycleOwner, state5,
                )
                // Same setup as the non-OCR path of case 4, with no camera codes (the screen holds no settings),
                // and barcodes go to the screen's listener.
                cameraScanner.awaitCameraProvider()
                cameraScanner.onBarcode = SOHouseholdScannerBarcodeListener(screen5, 0)
                // The scanner is stored in the screen's scanner field, which other code on that
                // screen can then use to reach the camera.
                screen5.scanner = cameraScanner
                return Unit
            }
            6 -> {
                val screenState6 = state as scopecards.SYScopecardsDistributionViewState
                val beneficiary = screenState6.beneficiary
                val screen6 = this.target as SYScopecardsDistributionBeneficiaryScreen
                // The state is stored on the screen before rendering. The button check below reads
                // currentState, so it sees this same state's instrument.
                screen6.currentState = screenState6

                screen6.binding!!.progressBar.visibility = if (screenState6.isLoading) View.VISIBLE else View.GONE

                screen6.binding!!.beneficiaryInfo.setBeneficiaryName(beneficiary?.name)
                // The household document found in the helper is changed in place on each update,
                // with its value set to householdId or emptyText when householdId is null.
                val d = screen6.documentHelper.findDocument("HOUSEHOLD_NAME")
                d.value = screenState6.householdId ?: emptyText
                // The label comes from the beneficiary's idType. It falls back to the PERSONAL_ID
                // key when the beneficiary or its idType is null.
                val d2 = screen6.documentHelper.getDocumentByKey(beneficiary?.idType ?: "PERSONAL_ID").label
                // The household document and the state's own document are passed together under
                // that label.
                screen6.binding!!.beneficiaryInfo.addDocuments(d2, listOf(d, screenState6.document))

                // The distribute button appears only once a card has been
                // scanned.
                visible = if (screen6.currentState?.instrument != null) 1 else 0
                screen6.binding!!.distributeButton.visibility = if (visible != 0) View.VISIBLE else View.GONE
                // The scan-card view shows until a card has been scanned, then the
                // scanned-card view is shown instead.
                screen6.binding!!.scanCardView.visibility = if (visible != 0) View.GONE else View.VISIBLE
                screen6.binding!!.cardScannedView.visibility = if (visible != 0) View.VISIBLE else View.GONE
                return Unit
            }
            7 -> {
                val scannedData = state as ScannedBarcode
                val screen7 = this.target as SYScopecardsDistributionScannerScreen
                // The code, its format and the screen's scanner view type go to the view model
                // first. Analysis is stopped afterwards, so only one card is taken per scan until
                // something restarts analysis.
                screen7.viewModel.onCardScanned(scannedData.code, scannedData.format, screen7.scannerViewType)
                screen7.cameraScanner?.stopBarcodeAnalysis()
                return Unit
            }
            8 -> {
                // Case 8 forwards every comment change unchanged to the view model.
                val comment = state as String
                (this.target as EvriTraNoIdentityScreen).viewModel.onCommentChanged(comment)
                return Unit
            }
            9 -> {
                val state9 = state as PreviewView
                val screen9 = this.target as TDSimcardsCardScannerScreen
                // Case 9 follows the plain barcode path of case 4, with the camera codes read from
                // the screen's configuration.
                val cameraScanner = ScannerCamera(
                    screen9.requireContext(), screen9.viewLifecycleOwner, state9,
                    screen9.configuration.settings().cardCodes.camera.primaryCode,
                    screen9.configuration.settings().cardCodes.camera.secondaryCode
                )
                cameraScanner.awaitCameraProvider()
                cameraScanner.onBarcode = TDSimcardsScannerBarcodeListener(screen9, 0)
                screen9.cameraScanner = cameraScanner
                return Unit
            }
            10 -> {
                // Case 10 copies the current view state with only distributeButtonEnabled replaced
                // and keeps every other field. The current value must already be a
                // TECardVerificationSuccessViewState.
                val enableButton = state as Boolean
                val screen10 = this.target as
                        TECardVerificationSuccessScreen
                screen10.viewModel.value =
                    (screen10.viewModel.value as TECardVerificationSuccessViewState).copy(distributeButtonEnabled = enableButton)
                return Unit
            }
            11 -> {
                // Case 11 passes the entered card number straight to the view model. Case 14 names
                // the same screen class under an alias and does the same.
                val cardNumber = state as String
                (this.target as TEBankCardVerificationCardLastFourScreen).viewModel.onCardNumberEntered(cardNumber)
                return Unit
            }
            12 -> {
                val camState = state as CardLastFourScanState
                val screen12 = this.target as TEVerificationCardLastFourScannerScreen
                // Barcode analysis follows resume on every state update.
                if (camState.resume) screen12.scanner?.startBarcodeAnalysis() else screen12.scanner?.stopBarcodeAnalysis()
                return Unit
            }
            13 -> {
                val state13 = state as PreviewView
                val screen13 = this.target as TEVerificationCardScannerScreen
                // Case 13 uses the same camera setup as case 9, with codes from the screen's
                // sessionManager, and stores the scanner in the screen's scanListener field.
                val cameraScanner = ScannerCamera(
                    screen13.requireContext(), screen13.viewLifecycleOwner, state13,
                    screen13.sessionManager.settings().cardCodes.camera.primaryCode,
                    screen13.sessionManager.settings().cardCodes.camera.secondaryCode
                )
                cameraScanner.awaitCameraProvider()
                cameraScanner.onBarcode = CardScannerCallbacks(screen13, 0)
                screen13.scanListener = cameraScanner
                return Unit
            }
            14 -> {
                // TEScopecardVerificationCardLastFourScreen is an import alias of
                // TEBankCardVerificationCardLastFourScreen, so this case behaves exactly like case
                // 11.
                val cardNumber = state as String
                (this.target as TEScopecardVerificationCardLastFourScreen).viewModel.onCardNumberEntered(cardNumber)
                return Unit
            }
            15 -> {
                val state15 = state as DocumentScannerUiState
                val screen15 = this.target as TEZINLIDocumentScannerScreen
                // Barcode analysis follows allowScan on every state update.
                if (state15.allowScan) screen15.barcodeScanner?.startBarcodeAnalysis() else screen15.barcodeScanner?.stopBarcodeAnalysis()
                return Unit
            }
            16 -> {
                val state16 = state as PreviewView
                // Cases 16, 25 and 28 each attach SRFAddCardsScannerBarcodeListener, imported here
                // under three names, with argument 1. They differ only in the screen that receives
                // the scanner.
                val screen16 = this.target as AddCardsForDistributionScannerScreen
                val cameraScanner = ScannerCamera(
                    screen16.requireContext(), screen16.viewLifecycleOwner, state16,
                    screen16.sessionConfig.settings().cardCodes.camera.primaryCode,
                    screen16.sessionConfig.settings().cardCodes.camera.secondaryCode
                )
                cameraScanner.awaitCameraProvider()
                cameraScanner.onBarcode = AddCardsScannerBarcodeListener(screen16, 1)
                screen16.cameraScanner = cameraScanner
                return Unit
            }
            17 -> {
                // Case 17 opens the details destination for the tapped payment instrument through
                // the box details screen's navigator.
                val instrument2 = state as PaymentInstrument
                (this.target as
                        ForDistributionBoxDetailsScreen).vm.navigator.navigate(FlowDestinations.InstrumentDetails(instrument2))
                return Unit
            }
            18 -> {
                val data18 = state as CardsScreenData
                val screen18 = this.target as ForDistributionScreen
                // The pull-to-refresh spinner mirrors isLoading on every update.
                screen18.binding!!.swipeRefresh.isRefreshing = data18.isLoading
                // The site row is filled and shown only when a name is present. A null name leaves
                // the row as it was.
                data18.currentDistributionSiteName?.let {
                    screen18.binding!!.distributionSiteNameView.setLabelAndValue(R.string.distribution_site_label, it)
                    screen18.binding!!.distributionSiteNameView.visibility = View.VISIBLE
                }
                return Unit
            }
            19 -> {
                val screenData19 = state as
                        ChangeSiteScreenData
                // Case 19 disables the cancel and change buttons while loading, so both are
                // re-enabled together when loading ends.
                val screen19 = this.target as ChangeSiteScreen
                (screen19.binding!!.progressBar as ProgressBar).visibility = if (screenData19.isLoading) View.VISIBLE else View.GONE
                (screen19.binding!!.cancelBtn as MaterialButton).isEnabled = !screenData19.isLoading
                (screen19.binding!!.changeSiteBtn as MaterialButton).isEnabled = !screenData19.isLoading
                // The spinner text joins the first distribution point name and the site name, for
                // example "Point A, Site B". first() requires a non-empty distributionPointsNames
                // list and throws NoSuchElementException on an empty one.
                screenData19.selectedDistributionSite?.let {
                    (screen19.binding!!.distributionSitesSpinner as TextView).text = it.distributionPointsNames.first() + ", " + it.distributionSiteName
                }
                // The items are sorted once with PaymentInstrumentComparator, and the same sorted
                // list feeds both the adapter and the custom recycler, so both show the same
                // order.
                val sortedItems = screenData19.items.sortedWith(PaymentInstrumentComparator())
                screen19.adapter?.submitList(sortedItems)
                (screen19.binding!!.customRecyclerView as CustomRecyclerView).setupWithPaymentInstruments(sortedItems)
                return Unit
            }
            20 -> {
                // Case 20 navigates from the box details screen to the item details destination
                // for the tapped item.
                val data20 = state as
                        StandaloneItem
                (this.target as BoxDetailsScreen).viewModel.navigator.navigate(BoxDetailsScreenDirections.ShowItemDetailsScreen(data20))
                return Unit
            }
            21 -> {
                val state21 = state as ReturnSelectOfficeState
                val selectedOffice = state21.selectedOffice
                val screen21 = this.target as ReturnSelectOfficeScreen
                screen21.binding!!.progressBar.visibility = if (state21.isLoading) View.VISIBLE else View.GONE
                // A new adapter is built on every state
                // emission, so it always wraps the current offices list.
                val officeAdapter = OfficeSpinnerAdapter(screen21.requireContext(), state21.offices)

                screen21.binding!!.officesSpinner.setAdapter(officeAdapter)
                // Return needs a non-null selected office.
                screen21.binding!!.returnBtn.isEnabled = selectedOffice != null
                state21.returnedCount?.let {
                    // The dialog is shown once, so the count is cleared from the state first.
                    screen21.viewModel.value = (screen21.viewModel.value as ReturnSelectOfficeState).copy(returnedCount = null)
                    // The returned count fills the message text. The dialog's trailing lambda is
                    // empty, so closing the dialog triggers nothing more.
                    DialogHelper.showInfoDialog(screen21.requireContext(), screen21.getString(R.string.status_change), screen21.getString(R.string.you_have_returned_cards_which_previously_had_distributed_status, it), true) {}
                }
                return Unit
            }
            22 -> {
                val genData22 = state as String
                val screen22 = this.target as DistributeScannerScreen
                // DistributeScannerScreen and NGDistributeScannerScreen are the same imported
                // class, so case 22 repeats case 1: a code is submitted only while the view state
                // exists and isScanning is true.
                if (screen22.viewState?.let { screen22.isScanning } == true) {
                    screen22.viewModel.submitCode(genData22, screen22.selectedDocument, true, ScannerViewType.CAMERA)
                }
                return Unit
            }
            23 -> {
                val screenData23 = state as
                        SRFCardsUiState
                with(this.target as SRFCardsScreen) {
                    // Each tab count updates only when its value is non-null, so a null count
                    // keeps the last shown number. The tab positions 1 and 2 are passed as they
                    // are.
                    screenData23.firstTabCount?.let { setTabCount(1, it) }
                    screenData23.secondTabCount?.let { setTabCount(2, it) }
                }
                return Unit
            }
            24 -> {
                // Case 24 opens the handover scanner for the selected box, passing only its id.
                val boxId = (state as Box).id
                (this.target as SRFCardsHeldScreen).vm.openHandoverScanner(boxId)
                return Unit
            }
            25 -> {
                val state24 = state as PreviewView
                val screen24 = this.target as SRFHandoverCardsScannerScreen
                // Case 25 uses the same camera setup as case 16, for the handover scanner screen.
                val cameraScanner = ScannerCamera(screen24.requireContext(), screen24.viewLifecycleOwner, state24,
                    screen24.sessionConfig.settings().cardCodes.camera.primaryCode,
                    screen24.sessionConfig.settings().cardCodes.camera.secondaryCode
                )
                cameraScanner.awaitCameraProvider()
                cameraScanner.onBarcode = SRFHandoverScannerBarcodeListener(screen24, 1)
                screen24.cameraScanner = cameraScanner
                return Unit
            }
            26 -> {
                val state26 = state as DenyCardsState
                val screen26 = this.target as SRFDenyCardsScreen
                val box = state26.box
                screen26.binding!!.progressBar.visibility = if (state26.isLoading) View.VISIBLE else View.GONE
                // The box may be null here. showBox receives it as it is, and the count, type and
                // date below are computed with safe calls, so each becomes null when there is no
                // box.
                screen26.binding!!.boxDetails.showBox(box, emptyText)
                // The card count is the size of the box's payment instrument list. For example, 12
                // instruments give formatNumber(12).
                screen26.binding!!.cardsCountText.text = formatNumber(box?.paymentInstruments?.size)
                ViewUtils.setCountText(screen26.binding!!.typeText, box?.subType?.name, box?.paymentInstruments?.size)
                // The office name is shown only when exactly one office matches the box.
                screen26.binding!!.officeText.text = state26.offices.singleOrNull { office -> office.id == box?.lastToOfficeId }?.name
                // The date is null when there is no box or createdAt() returns null. Otherwise it
                // is formatted with formatDateTimeWithUtc.
                screen26.binding!!.dateText.text =
                    box?.createdAt()?.let { v -> v.formatDateTimeWithUtc() }
                // The title follows the configured instrument type (vouchers, tokens or cards).
                when (screen26.session.resolvePrimaryType()) {
                    PaymentInstrumentType.VOUCHER -> screen26.binding!!.titleText.setText(R.string.deny_vouchers)
                    PaymentInstrumentType.TOKEN -> screen26.binding!!.titleText.setText(R.string.deny_tokens)
                    else -> screen26.binding!!.titleText.setText(R.string.deny_cards)
                }
                // While loading, confirm, cancel and the comment input are all disabled, so the
                // user cannot submit or edit during the request.
                val isEnabled = !state26.isLoading
                screen26.binding!!.confirmButton.isEnabled = isEnabled
                screen26.binding!!.cancelButton.isEnabled = isEnabled
                screen26.binding!!.commentInput.isEnabled = isEnabled
                return Unit
            }
            27 -> {
                val screen27 = this.target as SRFHandedOverScreen
                val data27 = state as SRFHandedOverScreenData
                // The progress bar follows isLoading and the overlay follows
                // isCancelHandoverLoading independently, so both can show at once.
                screen27.binding!!.progressBar.visibility = if (data27.isLoading) View.VISIBLE else View.GONE
                screen27.binding!!.loaderOverlay.visibility = if (data27.isCancelHandoverLoading) View.VISIBLE else View.GONE
                return Unit
            }
            28 -> {
                val state28 = state as PreviewView
                val screen28 = this.target as SRFAddCardsScannerScreen
                // Case 28 follows the same setup as cases 16 and 25, here for the add-cards
                // scanner screen.
                val cameraScanner = ScannerCamera(screen28.requireContext(), screen28.viewLifecycleOwner, state28,
                    screen28.sessionConfig.settings().cardCodes.camera.primaryCode,
                    screen28.sessionConfig.settings().cardCodes.camera.secondaryCode
                )
                cameraScanner.awaitCameraProvider()
                cameraScanner.onBarcode = SRFAddCardsScannerBarcodeListener(screen28, 1)
                screen28.cameraScanner = cameraScanner
                return Unit
            }
            else -> {
                // Any id outside 0 to 28 reaches this branch, where the roles swap: target is the
                // verification UI state and state is the LazyListScope being built. One lazy item
                // is added per witness, with keys and content supplied by the screen's ItemKey and
                // ItemContent over the same witness list. The content lambda is cast to a
                // composable item type.
                val uiState = this.target as ZwVerificationUiState
                val items = uiState.witnesses
                (state as LazyListScope).items(
                    items.size,
                    ZWCardVerificationScreen.ItemKey(items),
                    itemContent = ComposableLambdaImpl(802480018, true, ZWCardVerificationScreen.ItemContent(items)) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
        }
    }
}
