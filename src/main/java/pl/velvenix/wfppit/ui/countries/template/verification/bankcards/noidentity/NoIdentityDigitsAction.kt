/*
 * Routes values from many unrelated screens through one callback type: the constructor's kind
 * picks a branch, and target is the object that branch acts on. Each branch casts target and the
 * incoming value to the types it expects. It then writes view-model state, navigates, rebinds
 * views, or hands a list to a LazyListScope. The caller must pair kind and target correctly,
 * because a mismatched target or value throws at the cast. Through the import aliases, branches 0
 * and 3 cast to the same screen class, and so do branches 1 and 2.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.m_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import functional.ValueCallback
import app.madagascar.cardverification.MGCardVerificationViewState
import navigation.ApiComponent
import java.util.Locale
import org.joda.time.LocalDateTime
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverification.MGCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.ScreenActionListener
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsClickListener2
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverification.TDSimcardsCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen as TEScopecardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityScreen as TESimCardVerificationNoIdentityScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp.TEVerificationSimCardVerifyOTPScreen
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenData
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreenData
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerBarcodeCallback
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.details.ReturnedDetailsScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeEvent
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportCardClickListener
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportState
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportCardScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreenData
import pl.velvenix.wfppit.utils.DateUtilsKt
import pl.velvenix.wfppit.utils.ViewUtils
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import sc.a_2
import tdcards.CardVerificationState
import codec.r1_2

/**
 * Callback shared by several screens; [kind] selects which screen action runs on the received value.
 */
class NoIdentityDigitsAction(val kind: Int, val target: Any) : ValueCallback {
   /**
    * The branch is chosen by kind alone. Branches 10 and 14 ignore value. Every other branch casts
    * value to a non-null type, so a null value throws there.
    */
   override fun invoke(value: Any?): Any {
      when (this.kind) {
         0 -> {
            val screen: TEBankCardVerificationNoIdentityScreen = this.target as TEBankCardVerificationNoIdentityScreen
            // The comment text is stored unchanged through setComment, the same call that branches
            // 1 and 3 make on their view models.
            val comment: String = value as String
            val viewModel: TEBankCardVerificationNoIdentityViewModel = screen.viewModel
            viewModel.setComment(comment)
            return Unit
         }
         1 -> {
            val screen: TEScopecardVerificationDocumentPhotoMatchScreen = this.target as TEScopecardVerificationDocumentPhotoMatchScreen
            val comment: String = value as String
            val viewModel = screen.viewModel
            viewModel.setComment(comment)
            return Unit
         }
         2 -> {
            val screen: TESimCardVerificationDocumentPhotoMatchScreen = this.target as TESimCardVerificationDocumentPhotoMatchScreen
            val matched: Boolean = value as Boolean
            val viewModel = screen.viewModel
            // Only isDocumentPhotoMatched changes, and copy carries the rest of the current state
            // over, so the read and the write form one update.
            viewModel.setValue(viewModel.getValue().copy(isDocumentPhotoMatched = matched))
            return Unit
         }
         3 -> {
            val screen: TESimCardVerificationNoIdentityScreen = this.target as TESimCardVerificationNoIdentityScreen
            val comment: String = value as String
            val viewModel = screen.viewModel
            viewModel.setComment(comment)
            return Unit
         }
         4 -> {
            val screen: TEVerificationSimCardVerifyOTPScreen = this.target as TEVerificationSimCardVerifyOTPScreen
            val code: String = value as String
            val viewModel = screen.viewModel
            // The new state is derived from the current one by withOtpCode and then written back,
            // so nothing else in the state is touched here.
            viewModel.setValue(viewModel.getValue().withOtpCode(code))
            return Unit
         }
         5 -> {
            val screen: DistributedScreen = this.target as DistributedScreen
            // The refresh spinner follows isLoading on every emission, so a finished load stops
            // the pull-to-refresh animation.
            val data: CardsScreenData = value as CardsScreenData
            (screen.binding!!.f as SwipeRefreshLayout).setRefreshing(data.isLoading)
            val infoView: TodaysDistributionsInfoView = screen.binding!!.g as TodaysDistributionsInfoView
            // Each count is turned into text once and reused both for display and, for the device
            // count, to choose the plural form.
            val deviceDistributions: String = data.localDistributionsCount.toString()
            val remoteDistributions: String = data.remoteDistributionsCount.toString()
            val language: String = screen.localeHelper.getLanguage()
            val dateText: TextView = infoView.binding.scanDocumentGroup as TextView
            // The date is formatted with the short formatter in a Locale built from localeHelper's
            // language and is recomputed on each emission.
            val today: String = DateUtilsKt.shortDateFormatter.withLocale(Locale(language)).print(LocalDateTime())
            dateText.setText(today)
            infoView.binding.matchedHouseholdId.setText(deviceDistributions)
            val actionsText: TextView = infoView.binding.toolbarTitle
            val resources = infoView.getResources()
            // The plural form comes from the device count parsed back to an Int, with 1 if parsing
            // fails; for example, a count of 5 selects the form for 5.
            actionsText.setText(resources.getQuantityString(R.plurals.actions, deviceDistributions.toIntOrNull() ?: 1))
            if (remoteDistributions != null) {
               infoView.binding.matchedIdType.setText(remoteDistributions)
            }

            // This group is hidden on every emission, whatever the data holds.
            infoView.binding.householdMatchedGroup.setVisibility(View.GONE)
            val siteName: String? = data.currentDistributionSiteName
            // The site row is filled and shown only when a name exists; a null name leaves the row
            // in whatever state it already had.
            if (siteName != null) {
               (screen.binding!!.b as KeyValueInfoView).setLabelAndValue(R.string.distribution_site_label, siteName)
               (screen.binding!!.b as KeyValueInfoView).setVisibility(View.VISIBLE)
            }

            return Unit
         }
         6 -> {
            val screen: ForDistributionBoxDetailsScreen = this.target as ForDistributionBoxDetailsScreen
            val data: ForDistributionBoxDetailsScreenData = value as ForDistributionBoxDetailsScreenData
            val progressBar: View = screen.binding!!.b as ProgressBar
            val loading: Boolean = data.isLoading
            // The progress bar and the item list take opposite states of isLoading, so exactly one
            // of them is visible.
            progressBar.setVisibility(if (loading) View.VISIBLE else View.GONE)
            val itemsRecyclerView: View = screen.recyclerBinding!!.itemsRecyclerView
            itemsRecyclerView.setVisibility(if (!loading) View.VISIBLE else View.GONE)
            // The list is sorted once, and that same list goes to the adapter, when one is set,
            // and to the recycler view setup, so both get one order.
            val instruments: List<PaymentInstrument> = data.paymentInstruments.sortedWith(androidx.room.util.h(11))
            screen.adapter?.t(instruments)
            (screen.binding!!.a as CustomRecyclerView).setupWithPaymentInstruments(instruments)
            return Unit
         }
         7 -> {
            val screen: ChangeSiteScannerScreen = this.target as ChangeSiteScannerScreen
            val previewView: PreviewView = value as PreviewView
            // A new camera is built for each delivered preview view, using the change-site barcode
            // formats and pattern from the configuration's current value at that moment.
            val scannerCamera = ScannerCamera(
               screen.requireContext(),
               screen.viewLifecycleOwner,
               previewView,
               screen.configuration.current().scanner.changeSite.barcodeFormats,
               screen.configuration.current().scanner.changeSite.barcodePattern
            )
            scannerCamera.awaitCameraProvider()
            // Scanned codes go to the change-site callback with kind 1, and the camera is kept on
            // the screen so the screen can reach it afterwards.
            scannerCamera.onBarcode = ChangeSiteScannerBarcodeCallback(screen, 1)
            screen.scannerCamera = scannerCamera
            return Unit
         }
         8 -> {
            val screen: ReturnSelectOfficeScreen = this.target as ReturnSelectOfficeScreen
            val item: StandaloneItem = value as StandaloneItem
            // Selecting an item navigates with an OfficeSelected event that carries the item; no
            // view-model state changes here.
            screen.viewModel.navigator.navigate(ReturnSelectOfficeEvent.OfficeSelected(item))
            return Unit
         }
         9 -> {
            val screen: DistributeScannerScreen = this.target as DistributeScannerScreen
            val barcode: ScannedBarcode = value as ScannedBarcode
            // The scan goes to the view model together with the screen's current document and
            // false as the last argument, and only after that is analysis stopped. With no camera
            // set, the stop is skipped.
            screen.viewModel.handleScanCode(barcode.code, barcode.format, screen.document, false)
            screen.scannerCamera?.stopBarcodeAnalysis()
            return Unit
         }
         10 -> {
            val screen: AddCardsScreen = this.target as AddCardsScreen
            val vm = screen.vm
            // The value is ignored here; navigation back happens before the selection is reset.
            vm.navigator.navigateBack()
            vm.resetSelection()
            return Unit
         }
         11 -> {
            val screen: SRFCardsHeldDetailsScreen = this.target as SRFCardsHeldDetailsScreen
            val instrument: PaymentInstrument = value as PaymentInstrument
            // This goes to the same destination as branch 17, but through the view model's
            // navigator rather than findNavController on the screen.
            screen.vm.navigator.navigate(FlowDestinations.InstrumentDetails(instrument))
            return Unit
         }
         12 -> {
            val screen: SRFReportCardScreen = this.target as SRFReportCardScreen
            val state: ReportState = value as ReportState
            // Details are hidden while loading and shown otherwise. The fields below are still
            // written during loading, with nulls when no instrument is present yet.
            screen.binding!!.detailsGroup.setVisibility(if (!state.isLoading) View.VISIBLE else View.GONE)
            val instrument: PaymentInstrument? = state.paymentInstrument
            (screen.cardDetailsBinding!!.c as TextView).setText(
               ViewUtils.instrumentTypeName(screen.requireContext(), instrument?.wfpType, 1) + " #:"
            )
            (screen.cardDetailsBinding!!.b as TextView).setText(instrument?.displayNumber())
            ViewUtils.setInstrumentTypeIcon(screen.binding!!.cardIcon, instrument?.wfpType, 1)
            screen.binding!!.cardNumberText.setText(instrument?.qrNumber)
            val custodianText: TextView = screen.binding!!.custodianText
            // The custodian text is cleared unless the instrument has a custodianship with a
            // date-time, which is then formatted with UTC.
            var custodianDate: String? = null
            val dateTime: String? = instrument?.custodianship?.dateTime()
            if (dateTime != null) {
               custodianDate = DateUtilsKt.formatDateTimeWithUtc(dateTime)
            }

            custodianText.setText(custodianDate)
            // Only the DESTROYED report type relabels the button; other types keep whatever text
            // the layout or an earlier emission set.
            if (screen.args.type == ReportType.DESTROYED) {
               screen.binding!!.reportButton.setText(screen.getString(R.string.destroy))
            }

            // The click listeners are rebound on every state. The report listener captures this
            // exact state, so rebinding keeps it pointing at the latest one.
            screen.binding!!.cancelButton.setOnClickListener(ScreenActionListener(8, screen))
            screen.binding!!.reportButton.setOnClickListener(ReportCardClickListener(screen, state))
            screen.binding!!.secondaryButton.setOnClickListener(TDScopecardsClickListener2(screen, 9))
            return Unit
         }
         13 -> {
            val screen: SRFReceiveCardsScreen = this.target as SRFReceiveCardsScreen
            val data: SRFReceiveCardsScreenData = value as SRFReceiveCardsScreenData
            val progressBar: View = screen.binding!!.progressBar as ProgressBar
            // Only the progress bar reacts to this data.
            progressBar.setVisibility(if (data.isLoading) View.VISIBLE else View.GONE)
            return Unit
         }
         14 -> {
            val focusTarget: m_2 = this.target as m_2
            focusTarget.y(false)
            return Unit
         }
         15 -> {
            val serializer: r1_2 = this.target as r1_2
            val builder: a_2 = value as a_2
            // The names first, second and third are passed in that order, together with the
            // descriptors of the serializer's a, b and c.
            a_2.a(builder, "first", serializer.a.descriptor)
            a_2.a(builder, "second", serializer.b.descriptor)
            a_2.a(builder, "third", serializer.c.descriptor)
            return Unit
         }
         16 -> {
            val state: MGCardVerificationViewState = this.target as MGCardVerificationViewState
            val scope: LazyListScope = value as LazyListScope
            val items = state.identityVerificationItems
            // The count and both lambdas are built from the same items list, which is read once
            // above.
            scope.b(
               items.size,
               MGCardVerificationScreen.WitnessRowKey(items),
               ComposableLambdaImpl(802480018, MGCardVerificationScreen.WitnessRowContent(items), true)
            )
            return Unit
         }
         17 -> {
            val screen: ReturnedDetailsScreen = this.target as ReturnedDetailsScreen
            val instrument: PaymentInstrument = value as PaymentInstrument
            // This navigates through findNavController on the screen rather than through a
            // view-model navigator.
            ApiComponent.findNavController(screen).navigate(FlowDestinations.InstrumentDetails(instrument))
            return Unit
         }
         else -> {
            // Any kind outside 0 to 17, negatives included, lands here and must come with a
            // CardVerificationState target.
            val state: CardVerificationState = this.target as CardVerificationState
            val scope: LazyListScope = value as LazyListScope
            val items = state.items
            // As in branch 16, the count, the keys and the content all come from one read of the
            // items list.
            scope.b(
               items.size,
               TDSimcardsCardVerificationScreen.WitnessItemKey(items),
               ComposableLambdaImpl(802480018, TDSimcardsCardVerificationScreen.WitnessItemContent(items), true)
            )
            return Unit
         }
      }
   }
}
