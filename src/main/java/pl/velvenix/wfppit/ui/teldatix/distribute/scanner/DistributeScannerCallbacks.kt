/*
 * Routes one callback entry point to many unrelated handlers, chosen by the integer `direction`
 * given at construction. Each branch casts `item` to the object it works on and `value` to the
 * argument it expects. If a pairing does not match, the cast throws ClassCastException. Several
 * branches write back into their screen, such as `viewState`, `scanner` or view visibility. Branch
 * 13 returns a String and every other branch returns Unit.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.scanner

import android.view.View
import android.widget.ProgressBar
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.u2_2
import androidx.compose.ui.graphics.d0_2
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import cards.HeldCard
import app.clicks.DistributeViewState
import confirmation.DistributionConfirmationData
import decoration.DrawableDivider
import kotlinx.serialization.descriptors.SerialDescriptor
import app.mapping.DomainMapper
import pl.velvenix.wfppit.NavGraphDirections
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.countries.bf.verification.confirmation.DorleTraConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.confirmation.NEVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardverification.TESimcardsCardVerificationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.HandedOverScannerListener
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverState
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsUiState
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen
import app.injection.ScannerCamera
import simcards.CardVerificationState
import codec.q1_2
import codec.z0_2
import uistate.InstrumentListState
import witnesslist.WitnessAdapter
import functional.l_2

/** Callback shared by several screens; [direction] selects which one runs on [item]. */
class DistributeScannerCallbacks(val direction: Int, val item: Any?) : l_2 {

    /**
     * Any `direction` outside 0 to 13 falls into the `else` branch, which assumes `item` is a
     * CardVerificationState.
     */
    override fun f(value: Any?): Any? {
        when (direction) {
            0 -> {
                // Branch 0 renders a DistributeViewState on the scanner screen. The state is
                // stored in `screen.viewState` before anything else, so later reads of that field
                // see the latest state.
                val screen = item as DistributeScannerScreen
                val state = value as DistributeViewState
                val scannedCode = state.scannedCode
                val scanType = state.scanType
                val isLoading = state.isLoading
                val isScanning = state.isScanning
                screen.viewState = state
                // The Palestine e-voucher flow toggles fallback analysis instead of barcode
                // analysis. Either kind runs only while scanning in CAMERA view. The safe call
                // does nothing while no scanner has been set.
                if (screen.viewModel.isPalestineEVoucherFlow()) {
                    if (isScanning && screen.scannerViewType == ScannerViewType.CAMERA) {
                        screen.scanner?.startFallbackAnalysis()
                    } else {
                        screen.scanner?.stopFallbackAnalysis()
                    }
                } else {
                    if (isScanning && screen.scannerViewType == ScannerViewType.CAMERA) {
                        screen.scanner?.startBarcodeAnalysis()
                    } else {
                        screen.scanner?.stopBarcodeAnalysis()
                    }
                }
                // `binding!!` throws if the binding is null, so this branch must run only while
                // the view exists. The resume button appears only when neither scanning nor
                // loading. For example, with isScanning=false and isLoading=true, the progress bar
                // shows and the resume button stays hidden.
                screen.binding!!.scannerProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
                screen.binding!!.resumeScanBtn.visibility = if (!isScanning && !isLoading) View.VISIBLE else View.GONE
                (screen.flashBinding!!.flashGroup as Group).visibility =
                    if (isScanning && screen.scannerViewType == ScannerViewType.CAMERA) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // In CAMERA view, a card-mailer scan shows `bottomLayout` and hides manual entry
                // and OK, and other scan types do the reverse. Any other view type hides all
                // three.
                if (screen.scannerViewType == ScannerViewType.CAMERA) {
                    val isCardMailerScan = (scanType == ScanType.CARD_MAILER_SCAN)
                    screen.binding!!.bottomLayout.visibility = if (isCardMailerScan) View.VISIBLE else View.GONE
                    screen.binding!!.codeInput.visibility = if (!isCardMailerScan) View.VISIBLE else View.GONE
                    screen.binding!!.okBtn.visibility = if (!isCardMailerScan) View.VISIBLE else View.GONE
                } else {
                    screen.binding!!.bottomLayout.visibility = View.GONE
                    screen.binding!!.codeInput.visibility = View.GONE
                    screen.binding!!.okBtn.visibility = View.GONE
                }
                // The scanned code shows only after scanning has stopped and a code exists.
                screen.binding!!.scannedCode.visibility =
                    if (!isScanning && scannedCode != null) View.VISIBLE else View.GONE
                // The trouble title and enter-ID button get text only for a card-mailer scan. They
                // are reset otherwise, so text from an earlier state does not remain.
                if (scanType == ScanType.CARD_MAILER_SCAN) {
                    screen.binding!!.troubleTitle.text = screen.m(R.string.no_card_mailer_barcode)
                    screen.binding!!.enterIdButton.text = screen.m(R.string.enter_4_last_digits_of_the_card)
                } else {
                    screen.binding!!.troubleTitle.text = ""
                    screen.binding!!.enterIdButton.text = ""
                }
                screen.binding!!.scannedCode.text = scannedCode
                return Unit
            }

            1 -> {
                val screen = item as AddCardsScreen
                val instrument = value as PaymentInstrument
                // Branch 1 opens the details destination for the clicked instrument.
                screen.vm.navigator.navigate(NavGraphDirections.ShowPaymentInstrument(instrument))
                return Unit
            }

            2 -> {
                val screen = item as SRFCardsHeldScreen
                val card = value as HeldCard
                // Branch 2 passes only the held card's instrument to the view model, not the
                // HeldCard itself.
                screen.vm.onCardClicked(card.instrument)
                return Unit
            }

            3 -> {
                val screen = item as SRFHandedOverCardsScannerScreen
                val previewView = value as PreviewView
                // Branch 3 builds a ScannerCamera around the given preview, using the engine name
                // and key from the current configuration. `initialize()` runs before the listener
                // is attached, and the result replaces `screen.scanner`.
                val context = screen.U()
                val lifecycleOwner = screen.p()
                val name = screen.configuration.current().scanning.engine.name
                val key = screen.configuration.current().scanning.engine.key
                val scanner = ScannerCamera(context, lifecycleOwner, previewView, name, key)
                scanner.initialize()
                scanner.listener = HandedOverScannerListener(screen, 1)
                screen.scanner = scanner
                return Unit
            }

            4 -> {
                val screen = item as SRFHandOverScreen
                val instrument = value as PaymentInstrument
                val vm = screen.vm
                // Branch 4 removes the instrument from the current state. The same state object is
                // then read as an SRFHandOverState, so it must satisfy both casts. When the last
                // instrument goes, for example going from 1 to 0, the screen navigates up.
                vm.updateState(DomainMapper.removeInstrument(vm.currentState() as InstrumentListState, instrument))
                if ((vm.currentState() as SRFHandOverState).instruments.isEmpty()) {
                    vm.navigator.navigateUp()
                }
                return Unit
            }

            5 -> {
                val screen = item as SRFReceiveCardsScreen
                val state = value as SRFReceiveCardsUiState
                (screen.binding!!.progressBar as ProgressBar).visibility = if (state.isLoading) View.VISIBLE else View.GONE
                return Unit
            }

            6 -> {
                val screen = item as SRFAcceptCardsScannerScreen
                val insertedCode = value as String
                // Branch 6 submits the code first. `SessionUtils.hideKeyboard` is then called only
                // when `screen.g()` returns non-null.
                screen.viewModel.submitCode(insertedCode)
                val hostActivity = screen.g()
                if (hostActivity != null) {
                    SessionUtils.hideKeyboard(hostActivity)
                }
                return Unit
            }

            7 -> {
                val screen = item as NEPridaTiaConfirmationScreen
                val data = value as DistributionConfirmationData
                val witnesses = data.witnesses
                // Branch 7 fills the confirmation screen. The beneficiary document row is added
                // only when there are no witnesses (null or empty), while the card-number row is
                // always added.
                val beneficiaryItem = screen.binding!!.beneficiaryItem as ConfirmationScreenItem
                val beneficiary = data.beneficiary
                beneficiaryItem.setTitle(beneficiary?.fullName)
                if (witnesses == null || witnesses.isEmpty()) {
                    beneficiaryItem.addRow(
                        screen.documentHelper.documentType(beneficiary?.documentType).label(),
                        beneficiary?.documentNumber
                    )
                }
                val cardNumberLabel = screen.U().getString(R.string.scopecard_number)
                val instrument = data.instrument
                beneficiaryItem.addRow(cardNumberLabel, instrument?.number)
                // The distributor title is the user's first and last name joined by one space.
                val user = screen.sessionReader.currentUser().d() as User?
                val userName = user?.firstName + " " + user?.lastName
                (screen.binding!!.distributorItem as ConfirmationScreenItem).setTitle(userName)
                // With witnesses present, the list is shown with a divider and an adapter sized to
                // the witness count, then filled via `submitList`. Otherwise the list is hidden.
                if (witnesses != null && !witnesses.isEmpty()) {
                    (screen.binding!!.witnessesList as RecyclerView).visibility = View.VISIBLE
                    val drawable = screen.U().getDrawable(R.drawable.background_divider_24dp)
                    val divider = DrawableDivider(drawable)
                    (screen.binding!!.witnessesList as RecyclerView).i(divider)
                    val adapter = WitnessAdapter(screen.documentHelper, witnesses.size)
                    (screen.binding!!.witnessesList as RecyclerView).adapter = adapter
                    adapter.submitList(witnesses)
                } else {
                    (screen.binding!!.witnessesList as RecyclerView).visibility = View.GONE
                }
                return Unit
            }

            8 -> {
                val serializer = item as qc.c_2
                val builder = value as sc.a_2
                // Branch 8 adds a "type" element and a "value" element to the builder. The "value"
                // element is named "kotlinx.serialization.Polymorphic<" + `serializer.a.b()` + ">"
                // and has no child descriptors. `serializer.b` is then copied into `builder.b`.
                sc.a_2.a(builder, "type", q1_2.b)
                sc.a_2.a(
                    builder,
                    "value",
                    sc.g_2.c(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.b() + ">",
                        sc.h.a_2.a,
                        arrayOf<SerialDescriptor>()
                    )
                )
                builder.b = serializer.b
                return Unit
            }

            9 -> {
                (value as d0_2).m(((item as u2_2).value as Number).toFloat())
                return Unit
            }

            10 -> {
                // Branches 10 and 11 return to their flow's starting destination, using
                // `popBackStack` with `false`.
                val screen = item as DorleTraConfirmationScreen
                screen.viewModel.navigator.popBackStack(R.id.dorleTraStartingScreen, false)
                return Unit
            }

            11 -> {
                val screen = item as NEVerificationConfirmationScreen
                screen.viewModel.navigator.popBackStack(R.id.neScopecardVerificationStartingScreen, false)
                return Unit
            }

            12 -> {
                val serializer = item as z0_2
                val builder = value as sc.a_2
                // Branch 12 only copies `serializer.b` into `builder.b`, without adding any
                // elements.
                builder.b = serializer.b
                return Unit
            }

            13 -> {
                val index = value as Int
                // Branch 13 is the only one returning a value. It joins `g(index)` and
                // `j(index).a()` with ": ", so "a" and "b" give "a: b".
                return (item as SerialDescriptor).g(index) + ": " + (item as SerialDescriptor).j(index).a()
            }

            else -> {
                // The fallback branch registers one lazy-list entry per card through `b`. The
                // header and content are built from the same `cards` list, and the content is
                // wrapped in a ComposableLambdaImpl.
                val cards = (item as CardVerificationState).cards
                val listScope = value as LazyListScope
                val size = cards.size
                val itemHeader = TESimcardsCardVerificationScreen.WitnessItemHeader(cards)
                val itemContent = TESimcardsCardVerificationScreen.WitnessItemContent(cards)
                listScope.b(size, itemHeader, ComposableLambdaImpl(802480018, itemContent, true))
                return Unit
            }
        }
    }
}
