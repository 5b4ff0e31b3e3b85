/*
 * Routes one value from a shared callback to one of many screen-specific actions, chosen by the
 * fixed `index` given at construction, with `obj` as the screen or view state that the action
 * works on. Each `invoke` casts `obj` and `value` to the types its branch expects and then either
 * passes input to a view model, starts or stops barcode analysis, navigates, updates view
 * bindings, trims a list held in a view model, or fills a lazy list. The dispatcher keeps no state
 * of its own, so any state it touches is the state of `obj`. A caller must pair each index with
 * the matching `obj` and value types, or the casts throw `ClassCastException`.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.DisplayText
import androidx.core.view.isVisible
import app.ui.ListItem
import app.injection.ScannerCamera
import verification.SSCardVerificationViewState
import selritra.CGPinCardVerificationViewState
import functional.ValueCallback
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.formatNumber
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverification.CGPinCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ng.distribution.DistributionClickHandler
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverification.SSCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen as TEBankCardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.CardScannerViewState
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.TEVerificationCardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.TEBankCardVerificationCardLastFourScreen as TEScopecardVerificationCardLastFourScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerViewState
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsForDistributionScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerViewState as AddCardsScannerViewState
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenData
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionState as CancelDistributionData
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreen as CancelDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen
import pl.velvenix.wfppit.ui.teldatix.food.FoodDistributionData
import pl.velvenix.wfppit.ui.teldatix.food.FoodDistributionManageScreen
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportState
import pl.velvenix.wfppit.utils.formatValue
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerViewState as HandoverCardsScannerState
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreenData
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.AddCardsScannerViewModel
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerViewState as AddCardsState
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.TEBankCardVerificationCardLastFourScreen
import pl.velvenix.wfppit.utils.formatDateTimeWithUtc

// Single callback shared by several screens; `index` selects the screen-specific handling of `obj`.
class ScreenCallbackDispatcher(
    val index: Int,
    val obj: Any
) : ValueCallback<Any?, Any> {
    /**
     * Whatever branch runs, the result is always `Unit`, and any side effect happens on `obj`. The
     * expected type of `value` depends on the index: for example a `String` for 0, 1, 3, 4, 11, 17
     * and 20, and a `PaymentInstrument` for 7, 13 and 18.
     */
    override fun invoke(value: Any?): Any {
        // Indices 0 through 22 have their own branches, and every other value, negatives included,
        // falls to the final branch, which expects a `CGPinCardVerificationViewState`.
        when (index) {
            // `value` must be the entered card number as a `String`, and it goes unchanged to the
            // view model.
            0 -> {
                (obj as TEBankCardVerificationCardLastFourScreen).viewModel.let { viewModel ->
                    viewModel.onCardNumberEntered(value as String)
                }
            }

            // `value` is the comment text, and it is submitted unchanged.
            1 -> {
                (obj as TEBankCardVerificationDocumentPhotoMatchScreen).viewModel.submitComment(
                    value as String
                )
            }

            // The analysis state follows `resume` directly, and a null `scanListener` makes the
            // safe calls do nothing.
            2 -> {
                (obj as TEVerificationCardScannerScreen).apply {
                    (value as CardScannerViewState).also { viewState ->
                        if (viewState.resume) {
                            // Reached only while `resume` is true.
                            scanListener?.startBarcodeAnalysis()
                        } else {
                            scanListener?.stopBarcodeAnalysis()
                        }
                    }
                }
            }

            // The alias names the same class as index 0, so index 3 behaves exactly like index 0.
            3 -> {
                (obj as TEScopecardVerificationCardLastFourScreen).viewModel.let {
                    it.onCardNumberEntered(value as String)
                }
            }

            // The alias used at index 1 names this same class, so indices 1 and 4 behave alike.
            4 -> {
                (obj as TESimCardVerificationDocumentPhotoMatchScreen).viewModel.submitComment(value as String)
            }

            5 -> {
                (obj as ZWCardScannerScreen).apply {
                    (value as ZWCardScannerViewState).apply {
                        // Same start and stop rule as index 2, applied to this screen's `scanner`.
                        if (resume) {
                            scanner?.startBarcodeAnalysis()
                        } else {
                            scanner?.stopBarcodeAnalysis()
                        }
                    }
                }
            }

            6 -> {
                (obj as AddCardsForDistributionScannerScreen).apply {
                    (value as AddCardsScannerViewState).apply {
                        // Both conditions must hold to start analysis, so a disabled scanner or
                        // any method type other than `CAMERA` stops it.
                        if (isScannerEnabled && scannerMethodType == ScannerMethodType.CAMERA) {
                            scannerCamera?.startBarcodeAnalysis()
                        } else {
                            scannerCamera?.stopBarcodeAnalysis()
                        }
                    }
                }
            }

            // The tapped `PaymentInstrument` is wrapped in an `InstrumentDetails` destination and
            // handed to the view model's navigator.
            7 -> {
                (obj as DistributedScreen).vm.let {
                    it.navigator.navigate(FlowDestinations.InstrumentDetails(value as PaymentInstrument))
                }
            }

            8 -> {
                (obj as CancelDistributionScreen).run {
                    // `binding!!` throws `NullPointerException` when the screen has no binding at
                    // that moment.
                    binding!!.let {
                        (value as CancelDistributionData).apply {
                            // The title and `cannotBeUsed` depend on opposite conditions, so
                            // exactly one of them is shown.
                            it.undoDistributionTitle.isVisible = paymentInstrument != null
                            it.cannotBeUsed.isVisible = paymentInstrument == null
                            // The beneficiary block shows only when the distribution exists and
                            // its `paperId` is neither null nor blank.
                            it.beneficiary.isVisible = !distribution?.paperId.isNullOrBlank() &&
                                    !distribution?.paperId.isNullOrBlank()
                            // The name is passed even when null, because `distribution` itself may
                            // be null.
                            it.beneficiary.setBeneficiaryName(distribution?.beneficiaryName)
                            // One document when the distribution has a paper id, none otherwise.
                            it.beneficiary.setDocument(distribution?.paperId, documentHelper.findDocument("PERSONAL_ID").label)
                        }
                    }
                }
            }

            9 -> {
                (obj as ReturnedScreen).binding!!.let {
                    (value as CardsScreenData).apply {
                        // The refresh indicator mirrors `isLoading` on every new state.
                        it.swipeRefresh.isRefreshing = isLoading
                        // A null site name leaves the site view as it was, since this branch only
                        // sets it and shows it.
                        currentDistributionSiteName?.let { text ->
                            it.distributionSiteNameView.setLabelAndValue(
                                R.string.distribution_site_label,
                                text
                            )
                            it.distributionSiteNameView.isVisible = true
                        }
                    }
                }
            }

            // `value` is the item to drop from the view model's list of items.
            10 -> {
                (obj as ReturnSelectOfficeScreen).viewModel.let {
                    var id = (value as StandaloneItem).id
                    // `removeIf` drops every item whose id matches, so duplicate ids are removed
                    // together.
                    val items = it.value.items.toMutableList().apply {
                        removeIf { projectItem ->
                            projectItem.id == id
                        }
                    }
                    // A new state object is assigned rather than changing the old one in place,
                    // built with `copy` from a mutable copy of the list.
                    it.value = it.value.copy(items = items)
                    // Example: items with ids [a, b] minus b leaves [a] and no navigation, while
                    // removing a after that leaves [] and triggers it.
                    if (items.isEmpty()) {
                        // `popCurrent = false` keeps the current screen on the back stack beneath
                        // the new one.
                        it.navigator.navigate(R.id.distributionCardsScreen, popCurrent = false)
                    }
                }
            }

            11 -> {
                (obj as DistributeScannerScreen).apply {
                    (value as String).let {
                        // An empty code is ignored, so nothing is submitted and fallback analysis
                        // keeps running.
                        if (it.isNotEmpty()) {
                            // `substring(1)` drops the first character, so "X123" is submitted as
                            // "123", together with the screen's `selectedDocument`.
                            viewModel.submitCode(it.substring(1), selectedDocument, fromScanner = true)
                            // Runs only after a code has been submitted.
                            scanner?.stopFallbackAnalysis()
                        }
                    }
                }
            }

            12 -> {
                (obj as FoodDistributionManageScreen).apply {
                    (value as FoodDistributionData).apply {
                        // Each field updates its view only when non-null, and a null leaves the
                        // previous display.
                        distributionSiteName?.let {
                            (binding.k as KeyValueInfoView).setLabelAndValue(
                                R.string.distribution_site_label,
                                it
                            )
                        }
                        disbursementCounters?.let {
                            (binding.m as TodaysDistributionsInfoView).setDisbursementCounters(it)
                        }
                    }
                }
            }

            13 -> {
                (obj as ReturnCardsScreen).apply {
                    (value as PaymentInstrument).also {

                        vm.let {
                            // `remove` takes out only the first element equal to `value`, so one
                            // of several equal entries remains.
                            it.value = it.value.copy(returnedItems = it.value.returnedItems.toMutableList().apply { remove(value) })
                            // Checked on the newly assigned state, so removing the last returned
                            // item leads back up the navigation stack.
                            if (it.value.returnedItems.isEmpty()) {
                                it.navigator.navigateUp()
                            }

                        }
                    }
                }
            }

            14 -> {
                (obj as SRFReportBoxScreen).apply {
                    (value as ReportState).also {
                        // `box` may be null, and each use below handles that with safe calls.
                        val box = it.box
                        (binding!!.progressBar as ProgressBar).visibility =
                            if (it.isLoading) View.VISIBLE else View.GONE
                        (binding!!.boxDetails as BoxDetailsView).showBox(
                            box,
                            ""
                        )
                        // With a null box, `formatNumber` receives null.
                        binding!!.numberOfValue.text = formatNumber(
                            box?.number()
                        )
                        // The card type comes from the box's subtype, then the first payment
                        // instrument's type, and the count defaults to 0 with no box.
                        binding!!.boxCardType.text = formatValue(requireContext(), box?.subType?.type ?: box?.paymentInstruments?.firstOrNull()?.type, box?.number() ?: 0)
                        binding!!.boxDate.text = box?.createdAt()?.formatDateTimeWithUtc()

                        // Listeners are set again on every state, and each replaces the previous
                        // one on the same button.
                        binding!!.cancelBtn.setOnClickListener(DistributionClickHandler(17, this))
                        // The description text is read at click time, not when the state arrives.
                        binding!!.reportBtn.setOnClickListener { vm.report(argsLazy.value.reportType, binding!!.description.text.toString()) }
                    }
                }
            }

            15 -> {
                (obj as SRFHandoverCardsScannerScreen).apply {
                    (value as HandoverCardsScannerState).also { state ->
                        if (state.isScannerEnabled && state.scannerMethodType == ScannerMethodType.CAMERA) {
                            scannerCamera?.startBarcodeAnalysis()
                        } else {
                            scannerCamera?.stopBarcodeAnalysis()
                        }
                    }
                }
            }

            16 -> {
                (obj as SRFHandedOverScreen).apply {
                    (value as SRFHandedOverScreenData).also {
                        (binding!!.progressBar as ProgressBar).visibility =
                            if (it.isLoading) View.VISIBLE else View.GONE
                        // The overlay tracks `isCancelHandoverLoading` separately from
                        // `isLoading`, so each indicator can show on its own.
                        binding!!.loaderOverlay.isVisible = it.isCancelHandoverLoading
                        (binding!!.searchEditText as AutoCompleteTextView).isVisible = it.isSearchBarVisible
                    }
                }
            }

            17 -> {
                (obj as SRFHandedOverCardsScannerScreen).apply {
                    // The code is processed first, and the keyboard is hidden only when the screen
                    // is attached to an activity.
                    viewModel.processCode(value as String)
                    activity?.let { hideKeyboard(it) }
                }
            }

            18 -> {
                (obj as SRFHandOverScreen).vm.let {
                    // Same navigation as index 7, through this screen's view model.
                    it.navigator.navigate(FlowDestinations.InstrumentDetails(value as PaymentInstrument))
                }
            }

            19 -> {
                (obj as SRFAcceptCardsScannerScreen).apply {
                    // A new camera is built for every preview view passed in, and it replaces any
                    // earlier `cardScanner`.
                    ScannerCamera(
                        context = requireContext(),
                        lifecycleOwner = viewLifecycleOwner,
                        viewFinder = value as PreviewView
                    ).let {
                        // This call comes before the barcode handler is set and before the camera
                        // is stored on the screen.
                        it.awaitCameraProvider()
                        // Each barcode detected passes only its `code` to the screen's
                        // `onCodeScanned`.
                        it.onBarcode = { barcode -> onCodeScanned(barcode.code) }
                        cardScanner = it
                    }
                }
            }

            20 -> {
                (obj as SRFAddCardsScannerScreen).apply {
                    (value as String).apply {
                        // Codes that arrive while the scanner is disabled are dropped, and enabled
                        // codes go to `processCode` unchanged.
                        if ((viewModel.value as AddCardsState).isScannerEnabled) (viewModel as AddCardsScannerViewModel).processCode(this)
                    }
                }
            }

            21 -> {
                (obj as NEPridaTiaConfirmationScreen).viewModel.let {
                    // Opens the verify method screen and keeps the confirmation screen on the back
                    // stack.
                    it.navigator.navigate(R.id.nePridaTiaVerifyMethodScreen, popCurrent = false)
                }
            }

            22 -> {
                (obj as SSCardVerificationViewState).apply {
                    (value as LazyListScope).apply {
                        // The list is read once, so every row built later uses this same list
                        // reference.
                        val list = items
                        // One row per element, and the `index` inside the lambda is the row
                        // position, not the dispatcher's field. Each row puts `middleText` into a
                        // `DisplayText.SimpleText` between the top and bottom texts.
                        items(
                            list.size,
                            itemContent = { index -> ListItem(topText = list[index].topText, text = DisplayText.SimpleText(list[index].middleText), bottomText = list[index].bottomText) }
                        )
                    }
                }
            }

            else -> {
                (obj as CGPinCardVerificationViewState).let {
                    (value as LazyListScope).apply {
                        // Same row building as index 22, drawn from `identityVerificationItems` of
                        // the CG view state.
                        val list = it.identityVerificationItems
                        items(
                            list.size,
                            itemContent = { index -> ListItem(topText = list[index].topText, text = DisplayText.SimpleText(list[index].middleText), bottomText = list[index].bottomText) }
                        )
                    }
                }
            }
        }
        // The explicit `Unit` is the return value for every index.
        return Unit
    }
}
