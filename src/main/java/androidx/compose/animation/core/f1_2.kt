/*
 * Gathers thirty unrelated one-argument callbacks into one class: the selector c fixed at
 * construction picks a branch of f, and the captured k supplies the object that branch reads or
 * updates. Each branch casts k and the incoming argument to the types it expects, so a mismatched
 * pair fails with ClassCastException at call time. Branches cover Compose internals such as
 * drag-driven scrolling with prefetch, key lookup, text field and text layout state, child
 * placement and snapshot bookkeeping, plus screens that render distribution and scanner state and
 * two readers that turn database rows into entities. Branches share no state; anything kept
 * between calls lives in k.
 */
package androidx.compose.animation.core

import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.ui.node.TraversableNode
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import bfcards.BFCardVerificationState
import distribution.DistributionState
import distribution.DistributionStatus
import entities.DistributionDetailEntity
import app.distribution.entity.DistributionEntity
import entities.DistributionWithDetails
import instruments.instrumentTypeLabel
import kotlin.jvm.internal.Ref
import listeners.BeneficiarySpinnerListener
import phoneupdate.PhoneNumberUpdateData
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao_Impl
import pl.velvenix.wfppit.data.db.dao.DistributionDao_Impl
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner.BFCardScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner.CardScannerState
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverification.BFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.BFDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.DocumentScannerState
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.confirmation.MZPhoneNumberUpdateConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverification.TEZINLICardVerificationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.FinalCheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.OfficeItem
import pl.velvenix.wfppit.utils.formatDate
import pl.velvenix.wfppit.utils.showNegativeStatus
import pl.velvenix.wfppit.utils.showPositiveStatus
import tecards.TECardVerificationState
import tezinlicards.TEZINLICardVerificationState
import ui.Barcode
import ui.BarcodeScanCallback
import ui.ScannerView
import ui.TextScanCallback

/**
 * One-argument function object; [c] selects the behaviour and [k] holds the captured value.
 */
class f1_2(@JvmField val c: Int, @JvmField val k: Any?) : zb.l_2 {
    /**
     * Dispatches on c. Each branch returns something different (a Boolean flag, an index, a scroll
     * amount, a traversal action, a list of rows, a snapshot or Unit), so a caller may only rely
     * on the result type that matches the c it was built with.
     */
    override fun f(argument: Any?): Any? {
        // Selectors 0 to 28 have their own branch; every other value, including negatives, falls
        // to the final else and is handled as the document scanner case.
        when (c) {
        // Ignores the argument and returns a new l1_2 built with selector 0 around the captured
        // transition.
        0 -> {
            val transition = k as Transition<*>
            return l1_2(0, transition)
        }
        1 -> {
            // The captured BooleanRef persists across calls, so this branch acts as a stateful
            // predicate over a sequence of x_2 values.
            val foundRef = k as Ref.BooleanRef
            val foundBefore = foundRef.element
            // Short-circuits: once the flag is true, later arguments are neither cast nor read.
            val found = foundBefore || (argument as androidx.compose.foundation.gestures.x_2).z
            foundRef.element = found
            // Returns true while nothing has matched and false from the first match on. Example:
            // arguments whose z is false, true, false give true, false, false, and the ref ends
            // true.
            return !found
        }
        2 -> {
            // Turns a drag delta into a scroll of the lazy list state, keeps the sub-pixel
            // remainder in state.h_3 between calls and drives prefetch from the amount actually
            // consumed.
            val state = k as androidx.compose.foundation.lazy.g0_2
            val prefetchState = state.q
            val prefetchStrategy = state.a
            val prefetchingEnabled = state.j
            var delta = argument as Float
            // The delta is negated here and negated again on return, so the returned value keeps
            // the caller's sign convention.
            delta = -delta
            // A delta toward a side where state.d() or state.c() is false is dropped entirely:
            // zero is returned and neither h_3 nor the prefetch strategy is touched.
            if (delta < 0.0f && !state.d() || delta > 0.0f && !state.c()) {
                delta = 0.0f
            } else {
                // On entry h_3 must be within 0.5 of zero; a larger leftover means an earlier call
                // did not clear it, and the message is passed to h1.b_2.c.
                if (!(Math.abs(state.h_3) <= 0.5f)) {
                    h1.b_2.c("entered drag with non-zero pending scroll")
                }
                // The field state.d is set before any layout work; it is separate from the d()
                // check above.
                state.d = true
                // The delta is added to the leftover instead of replacing it, so small drags build
                // up. Example: leftover 0.3 plus delta 0.4 gives 0.7, which passes the 0.5
                // threshold below and rounds to 1.
                val pending = state.h_3 + delta
                state.h_3 = pending
                if (Math.abs(pending) > 0.5f) {
                    val pendingScroll = state.h_3
                    // Math.round rounds halves upward: 0.7 gives 1 and -0.7 gives -1, while -0.5
                    // gives 0.
                    val intDelta = Math.round(pendingScroll)
                    // The current layout held in state.f is asked, through o, for a result shifted
                    // by intDelta; when o returns null, the else branch further down runs instead.
                    var result = ((state.f as o2_2<Any?>).value as androidx.compose.foundation.lazy.x_2).o(intDelta, !state.b)
                    if (result != null) {
                        // When state.c holds a second result it must accept the same shift too; if
                        // its o returns null, the first result is dropped as well, so the two
                        // never diverge and the null path is taken.
                        val approachResult = state.c
                        if (approachResult != null) {
                            val approachUpdated = approachResult.o(intDelta, true)
                            if (approachUpdated != null) {
                                state.c = approachUpdated
                            } else {
                                result = null
                            }
                        }
                    }
                    if (result != null) {
                        // Applies the shifted result; consumed is then how much h_3 changed during
                        // this step, so an unchanged h_3 gives a consumed amount of 0.
                        state.f(result, state.b, true)
                        state.v.value = Unit
                        val consumed = pendingScroll - state.h_3
                        if (prefetchingEnabled) {
                            if (result.n().isNotEmpty()) {
                                // A negative consumed amount counts as forward movement for
                                // prefetch.
                                val forward = consumed < 0f
                                val index = androidx.compose.foundation.lazy.a_2.a(result, forward)
                                // The index from a_2.a is used only inside 0 until result.h(); any
                                // other value skips scheduling, but consumed is still recorded in
                                // e below.
                                if (index >= 0 && index < result.h()) {
                                    // A new request is made only when the target index changed;
                                    // further drags toward the same index keep the handle in
                                    // prefetchStrategy.b.
                                    if (index != prefetchStrategy.a) {
                                        // Reversing direction cancels the outstanding handle and
                                        // resets the stored index to -1 before the new request, so
                                        // no request in the old direction survives.
                                        if (prefetchStrategy.c != forward) {
                                            prefetchStrategy.a = -1
                                            prefetchStrategy.b?.cancel()
                                            prefetchStrategy.b = null
                                        }
                                        prefetchStrategy.c = forward
                                        prefetchStrategy.a = index
                                        prefetchStrategy.b = prefetchState.a(index)
                                    }
                                    // Forward checks the gap after the last visible item, backward
                                    // the gap before the first; when that gap is smaller than the
                                    // distance just consumed, a() is called on the current handle.
                                    if (forward) {
                                        val lastItem = result.n().last()
                                        val offsetAfterLastItem = lastItem.o() + lastItem.offset + result.l() - result.g()
                                        // Example: a gap of 20 with consumed -35 gives 20 < 35, so
                                        // the handle's a() runs; with consumed -10 it does not.
                                        if (offsetAfterLastItem < -consumed) {
                                            prefetchStrategy.b?.a()
                                        }
                                    } else {
                                        val firstItem = result.n().first()
                                        val topOffset = result.m() - firstItem.offset
                                        if (topOffset < consumed) {
                                            prefetchStrategy.b?.a()
                                        }
                                    }
                                }
                            }
                            // The consumed amount is stored in prefetchStrategy.e whenever
                            // prefetching is enabled, even when the list is empty or the index was
                            // out of range.
                            prefetchStrategy.e = consumed
                        }
                    } else {
                        // Without a shifted result, l() is called on state.k if set, and prefetch
                        // uses what state.h() returns; the logic below mirrors the success branch.
                        state.k?.l()
                        val consumed = pendingScroll - state.h_3
                        val layoutInfo = state.h()
                        if (prefetchingEnabled) {
                            if (layoutInfo.n().isNotEmpty()) {
                                val forward = consumed < 0f
                                val index = androidx.compose.foundation.lazy.a_2.a(layoutInfo, forward)
                                if (index >= 0 && index < layoutInfo.h()) {
                                    if (index != prefetchStrategy.a) {
                                        if (prefetchStrategy.c != forward) {
                                            prefetchStrategy.a = -1
                                            prefetchStrategy.b?.cancel()
                                            prefetchStrategy.b = null
                                        }
                                        prefetchStrategy.c = forward
                                        prefetchStrategy.a = index
                                        prefetchStrategy.b = prefetchState.a(index)
                                    }
                                    if (forward) {
                                        val lastItem = layoutInfo.n().last()
                                        val offsetAfterLastItem = lastItem.o() + lastItem.offset + layoutInfo.l() - layoutInfo.g()
                                        if (offsetAfterLastItem < -consumed) {
                                            prefetchStrategy.b?.a()
                                        }
                                    } else {
                                        val firstItem = layoutInfo.n().first()
                                        val topOffset = layoutInfo.m() - firstItem.offset
                                        if (topOffset < consumed) {
                                            prefetchStrategy.b?.a()
                                        }
                                    }
                                }
                            }
                            prefetchStrategy.e = consumed
                        }
                    }
                }
                // A remainder still above 0.5 is cut from the returned amount and cleared, so the
                // next call starts from the near-zero leftover the entry check expects.
                if (!(Math.abs(state.h_3) <= 0.5f)) {
                    delta -= state.h_3
                    state.h_3 = 0.0f
                }
            }
            // Example: a drag of -3.4 becomes delta 3.4; if h_3 is still 1.6 after the layout
            // step, delta becomes 1.8 and -1.8 is returned. A remainder of 0.5 or less stays in
            // h_3 for the next call.
            return -delta
        }
        3 -> {
            // Finds the position of the key passed as argument by scanning the items of the
            // provider from y.a(), comparing with == (equals).
            val itemProvider = (k as LazyLayoutSemanticsModifierNode).y.a()
            val itemCount = itemProvider.h()
            var index = -1
            // Linear scan: the first match wins, so duplicate keys resolve to the lowest index,
            // and the cost grows with the item count.
            for (i in 0 until itemCount) {
                if (itemProvider.b(i) == argument) {
                    index = i
                    break
                }
            }
            // Returns -1 when nothing matches, including when the provider has no items.
            return index
        }
        // Traversal visitor: collects the y value of each visited m1_2 node into a list held by
        // the captured ObjectRef.
        4 -> {
            val prefetchStates = k as Ref.ObjectRef<MutableList<androidx.compose.foundation.lazy.layout.n0_2>?>
            val node = argument as androidx.compose.foundation.lazy.layout.m1_2
            val prefetchState = node.y
            // The list is created lazily, so the ref stays null when no node is visited; readers
            // must treat null as none found.
            var newList = prefetchStates.element
            if (newList != null) {
                newList.add(prefetchState)
            } else {
                newList = arrayListOf(prefetchState)
            }
            prefetchStates.element = newList
            // Skips the matched node's subtree, so m1_2 nodes nested under one already collected
            // are not added, while siblings are still visited.
            return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        // Ignores the argument and only calls u() on the captured manager.
        5 -> {
            val manager = k as TextFieldSelectionManager
            manager.u()
            return Unit
        }
        // Handles a new text field value: resets handle and toggle state when the text changed,
        // then passes the value on and requests a redraw.
        6 -> {
            val legacyState = k as androidx.compose.foundation.text.d1_2
            val toggleState = legacyState.t
            val value = argument as androidx.compose.ui.text.input.a0_2
            val newText = value.a.k
            val untransformedText = legacyState.j
            // Compares with legacyState.j?.k; when j is null the comparison is with null, so any
            // non-null text counts as changed.
            if (newText != untransformedText?.k) {
                (legacyState.k as o2_2<Any?>).value = HandleState.None
                // Only one flag is cleared: a set toggle is switched off, otherwise s is set to
                // false.
                if ((toggleState as o2_2<Any?>).value as Boolean) {
                    (toggleState as o2_2<Any?>).value = false
                } else {
                    (legacyState.s as o2_2<Any?>).value = false
                }
            }
            // The same v2.h0_2.b value goes to both f and e whether or not the text changed.
            val zeroRange = v2.h0_2.b
            legacyState.f(zeroRange)
            legacyState.e(zeroRange)
            // The value reaches u.f after the state updates above, and invalidate runs last so the
            // redraw sees the new state.
            legacyState.u.f(value)
            legacyState.b.invalidate()
            return Unit
        }
        7 -> {
            val node = k as androidx.compose.foundation.text.input.internal.i_2
            val text = argument as v2.b_2
            // Passes node.C, the argument's text and node.D to i_2.b2 and always returns true.
            androidx.compose.foundation.text.input.internal.i_2.b2(node.C, text.k, node.D)
            return true
        }
        // Places every captured placeable at the origin (0, 0), in list order, with the placement
        // scope given as argument.
        8 -> {
            val placeables = k as ArrayList<*>
            val scope = argument as androidx.compose.ui.layout.b1_2.a_2
            val size = placeables.size
            for (index in 0 until size) {
                val placeable = placeables[index] as androidx.compose.ui.layout.b1_2
                androidx.compose.ui.layout.b1_2.a_2.j(scope, placeable, 0, 0)
            }
            return Unit
        }
        9 -> {
            val reference = argument as androidx.compose.runtime.e1_2
            // Predicate matching an e1_2 whose b equals the captured value; == here means equals,
            // not identity.
            return reference.b == k
        }
        10 -> {
            // Applies the captured function to the id set and expects a snapshots.h back; any
            // other result fails the cast.
            val snapshot = (k as zb.l_2).f(argument as SnapshotIdSet) as androidx.compose.runtime.snapshots.h
            // Updating k_2.d is a read-modify-write, so it runs under the lock on k_2.c; among
            // code that holds that same lock, no update is lost.
            synchronized(androidx.compose.runtime.snapshots.k_2.c) {
                androidx.compose.runtime.snapshots.k_2.d = androidx.compose.runtime.snapshots.k_2.d.k(snapshot.g())
            }
            // The snapshot from the wrapped function is returned as is after the shared value is
            // updated.
            return snapshot
        }
        // Renders a DistributionState on the PIN distribution screen: stores it, fills beneficiary
        // and instrument details, rebuilds the beneficiary spinner and picks the visible panels.
        // Every binding!! throws when the binding is null, so this must only run while the view
        // exists.
        11 -> {
            val screen = k as DistributePinsBeneficiaryScreen
            val data = argument as DistributionState
            // state must be stored first: the code below reads screen.state rather than data.
            screen.state = data
            // Display the beneficiary info
            val beneficiary = data.beneficiary
            (screen.binding!!.beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(beneficiary?.name)
            (screen.binding!!.beneficiaryInfo as BeneficiaryInfoView).setDocuments(
                screen.idTypeProvider()
                    .find(beneficiary?.idType).label(),
                listOf(data.document) + (data.documents ?: listOf())
            )

            // Display the PI info
            val paymentInstr = data.pinInstrument
            (screen.binding!!.cardInfo as CardInfoView).setCardInfo(
                screen.configurationProvider().configuration().paymentInstrumentSettings.cardLabel,
                data.instrumentDescription,
                screen.n(
                    R.string.batch_placeholder,
                    paymentInstr?.batchName(), paymentInstr?.batchNumber()
                ),
                instrumentTypeLabel(paymentInstr?.type),
                paymentInstr?.displayNumber, paymentInstr?.expiryDate
            )

            // Spinner items: an empty entry, followed by all beneficiaries when several exist and none is chosen
            val list = arrayListOf("")

            // The spinner always starts with a blank entry. With more than one beneficiary and
            // none chosen, one formatted name per beneficiary follows; otherwise only the blank
            // remains.
            val currentState = screen.state
            if (currentState != null && !currentState.beneficiaries.isNullOrEmpty()) {
                // The names come from the state returned by stateSource().f(), not from data,
                // formatted with the configured name format.
                if (screen.state?.beneficiaries?.size!! > 1 && screen.state?.beneficiary == null) {
                    (screen.stateSource().f() as DistributionState).beneficiaries
                        .map { it.displayName(screen.configurationProvider().configuration().beneficiarySettings.nameFormat) }
                        .toCollection(list)
                }
            }

            // A new adapter and listener are installed on every call, replacing the previous ones.
            val adapter =
                ArrayAdapter(
                    screen.U(),
                    R.layout.item_spinner,
                    R.id.spinnerText,
                    list
                )

            screen.binding!!.beneficiarySpinner.adapter = adapter

            screen.binding!!.beneficiarySpinner.setOnItemSelectedListener(
                BeneficiarySpinnerListener(screen)
            )

            // The banner shows only when showBanner is exactly true; null hides it.
            screen.binding!!.noticeView.isVisible = screen.state?.showBanner == true
            // only show the spinner choice when several beneficiaries exist and none is chosen yet
            val showChoice = screen.state?.let { !it.beneficiaries.isNullOrEmpty() && screen.state?.beneficiaries?.size!! > 1 && screen.state?.beneficiary == null } ?: false
            (screen.binding!!.beneficiaryChoiceLayout as ConstraintLayout).isVisible = showChoice

            // While a beneficiary must be chosen, every document, card, PIN and hint view is
            // hidden so only the chooser remains.
            if (showChoice) {
                screen.binding!!.documentsLabel.setVisibility(View.GONE)
                (screen.binding!!.firstDocumentView as DocumentGridItemView).setVisibility(View.GONE)
                (screen.binding!!.secondDocumentView as DocumentGridItemView).setVisibility(View.GONE)
                (screen.binding!!.cardInfo as CardInfoView).setVisibility(View.GONE)

                screen.binding!!.pinDetailsView.setVisibility(View.GONE)
                (screen.binding!!.cardLayout as ConstraintLayout).setVisibility(View.GONE)
                (screen.binding!!.pinLayout as ConstraintLayout).setVisibility(View.GONE)

                screen.binding!!.scanLabel.setVisibility(View.GONE)
                screen.binding!!.cardHint.setVisibility(View.GONE)
            } else {
                screen.binding!!.documentsLabel.setVisibility(View.VISIBLE)
                (screen.binding!!.firstDocumentView as DocumentGridItemView).setVisibility(View.VISIBLE)
                (screen.binding!!.secondDocumentView as DocumentGridItemView).setVisibility(View.VISIBLE)

                // With neither a card scan result nor a matched card, this when changes nothing,
                // so the card, PIN and hint views keep the visibility an earlier call gave them.
                when {
                    // A card scan result wins over cardMatched: the card layout is shown and the
                    // PIN layout hidden.
                    screen.state?.cardScanResult != null -> {
                        screen.binding!!.documentsLabel.setVisibility(View.GONE)
                        (screen.binding!!.firstDocumentView as DocumentGridItemView).setVisibility(View.GONE)
                        (screen.binding!!.secondDocumentView as DocumentGridItemView).setVisibility(View.GONE)
                        (screen.binding!!.cardInfo as CardInfoView).setVisibility(View.VISIBLE)

                        // In both cases PIN details appear only once a PIN scan result exists.
                        screen.binding!!.pinDetailsView.setVisibility(if (screen.state?.pinScanResult != null) View.VISIBLE else View.GONE)
                        (screen.binding!!.cardLayout as ConstraintLayout).setVisibility(View.VISIBLE)
                        (screen.binding!!.pinLayout as ConstraintLayout).setVisibility(View.GONE)

                        screen.binding!!.scanLabel.setVisibility(View.VISIBLE)
                        screen.binding!!.cardHint.setVisibility(View.VISIBLE)

                        screen.updateScanViews()
                    }
                    // A matched card without a scan result switches to the PIN layout and hides
                    // the card hint.
                    screen.state?.cardMatched == true -> {
                        screen.binding!!.documentsLabel.setVisibility(View.GONE)
                        (screen.binding!!.firstDocumentView as DocumentGridItemView).setVisibility(View.GONE)
                        (screen.binding!!.secondDocumentView as DocumentGridItemView).setVisibility(View.GONE)
                        (screen.binding!!.cardInfo as CardInfoView).setVisibility(View.VISIBLE)

                        screen.binding!!.pinDetailsView.setVisibility(if (screen.state?.pinScanResult != null) View.VISIBLE else View.GONE)
                        (screen.binding!!.cardLayout as ConstraintLayout).setVisibility(View.GONE)
                        (screen.binding!!.pinLayout as ConstraintLayout).setVisibility(View.VISIBLE)

                        screen.binding!!.scanLabel.setVisibility(View.VISIBLE)
                        screen.binding!!.cardHint.setVisibility(View.GONE)

                        screen.updateScanViews()
                    }
                }
            }

            return Unit
        }
        // Renders the final check screen: beneficiary details, whether card and PIN were scanned
        // and matched, and each one's distribution status with its colour and text.
        12 -> {
            val screen = k as FinalCheckBeneficiaryScreen
            val unknownStatusColor = screen.unknownStatusColor
            val successColor = screen.successColor
            val data = argument as DistributionState
            screen.state = data
            // Display the beneficiary info
            val beneficiary = data.beneficiary
            screen.binding!!.beneficiaryInfo.setBeneficiaryName(beneficiary?.name)
            screen.binding!!.beneficiaryInfo.setDocuments(
                screen.idTypeProvider()
                    .find(beneficiary?.idType).label(),
                listOf(data.document) + (data.documents ?: listOf())
            )

            // Display the PI info
            val currentState = screen.state
            // currentState is read after the assignment above, so it is the same object as data.
            screen.binding!!.noticeView.isVisible = currentState?.showBanner == true
            screen.cardInstrument = currentState?.cardInstrument
            // Each instrument's scan view is visible only when its serial number is non-blank; a
            // null instrument or serial hides it.
            screen.binding!!.cardScanView.isVisible = screen.cardInstrument?.serialNumber?.isNotBlank() ?: false
            screen.pinInstrument = currentState?.pinInstrument
            screen.binding!!.pinScanView.isVisible = screen.pinInstrument?.serialNumber?.isNotBlank() ?: false
            // Display the scanning information
            val cardAndPinScanned = currentState?.scanStatuses?.containsAll(
                listOf(ScanStatus.CARD_SCANNED, ScanStatus.PIN_SCANNED)
            ) ?: false
            // bothScannedView needs both CARD_SCANNED and PIN_SCANNED; a null status list counts
            // as not scanned.
            screen.binding!!.bothScannedView.isVisible = cardAndPinScanned
            // Card information
            (screen.binding!!.cardNotScannedGroup as Group).isVisible = screen.state?.scanStatuses?.contains(ScanStatus.CARD_SCANNED) == false
            // With a null scanStatuses both the not-scanned group and the match text are hidden,
            // because contains yields null and null == false is false.
            screen.binding!!.cardMatchText.isVisible = screen.state?.scanStatuses?.contains(ScanStatus.CARD_SCANNED) ?: false
            // The match text is filled with positive or negative wording even while it is hidden.
            if (screen.state?.cardMatched == true)
                screen.binding!!.cardMatchText.showPositiveStatus(R.string.card_matched)
            else
                screen.binding!!.cardMatchText.showNegativeStatus(R.string.card_does_not_match)
            // The status text is made visible first; only the fallback branch below hides it
            // again.
            val cardStatus = screen.state?.cardStatus
            (screen.binding!!.cardStatusText as TextView).visibility = View.VISIBLE
            (screen.binding!!.cardScanAgainText as TextView).text = screen.n(
                R.string.to_scan_again_tap_on_the_item,
                screen.m(R.string.card_small)
            )
            // Distributed tints with the success colour and shows the formatted date;
            // NotDistributed and NotFound use the error colour; Unknown uses unknownStatusColor;
            // null or any other status restores the dashed background and hides both texts.
            when (cardStatus) {
                is DistributionStatus.Distributed -> {
                    // This branch does not set the scan-again text, so its visibility stays as an
                    // earlier render left it.
                    FinalCheckBeneficiaryScreen.tintBackground(screen.binding!!.cardScanView.background, (successColor.value as Number).toInt())
                    val distributedAt = cardStatus.distributedAt
                    (screen.binding!!.cardStatusText as TextView).text = screen.n(
                        R.string.successfully_distributed,
                        distributedAt?.formatDate()
                    )
                    (screen.binding!!.cardStatusText as TextView).setTextColor((successColor.value as Number).toInt())
                }

                is DistributionStatus.NotDistributed -> {
                    FinalCheckBeneficiaryScreen.tintBackground(screen.binding!!.cardScanView.background, screen.errorColor())
                    (screen.binding!!.cardStatusText as TextView).text = screen.m(R.string.the_pi_was_not_distributed_yet)
                    (screen.binding!!.cardStatusText as TextView).setTextColor(screen.errorColor())
                    (screen.binding!!.cardScanAgainText as TextView).visibility = View.VISIBLE
                }

                is DistributionStatus.NotFound -> {
                    FinalCheckBeneficiaryScreen.tintBackground(screen.binding!!.cardScanView.background, screen.errorColor())
                    (screen.binding!!.cardStatusText as TextView).text =
                        screen.m(R.string.payment_instrument_not_found)
                    (screen.binding!!.cardStatusText as TextView).setTextColor(screen.errorColor())
                    (screen.binding!!.cardScanAgainText as TextView).visibility = View.VISIBLE
                }

                is DistributionStatus.Unknown -> {
                    FinalCheckBeneficiaryScreen.tintBackground(screen.binding!!.cardScanView.background, (unknownStatusColor.value as Number).toInt())
                    (screen.binding!!.cardStatusText as TextView).text =
                        screen.m(R.string.distribution_status_unknown_no_connection)
                    (screen.binding!!.cardStatusText as TextView).setTextColor((unknownStatusColor.value as Number).toInt())
                    (screen.binding!!.cardScanAgainText as TextView).visibility = View.VISIBLE
                }

                else -> {
                    // setBackgroundResource replaces the tinted drawable, so a later render tints
                    // the fresh dashed background.
                    screen.binding!!.cardScanView.setBackgroundResource(R.drawable.background_card_scan_dashed)
                    (screen.binding!!.cardStatusText as TextView).visibility = View.GONE
                    (screen.binding!!.cardScanAgainText as TextView).visibility = View.GONE
                }
            }

            // Pin information
            (screen.binding!!.pinNotScannedGroup as Group).isVisible = screen.state?.scanStatuses?.contains(ScanStatus.PIN_SCANNED) == false
            (screen.binding!!.pinMatchText as TextView).isVisible = screen.state?.scanStatuses?.contains(ScanStatus.PIN_SCANNED) ?: false
            // The PIN section repeats the card logic with PIN_SCANNED, pinMatched, pinStatus and
            // the PIN dashed drawable.
            if (screen.state?.pinMatched == true)
                (screen.binding!!.pinMatchText as TextView).showPositiveStatus(R.string.pin_matched)
            else
                (screen.binding!!.pinMatchText as TextView).showNegativeStatus(R.string.pin_does_not_match)
            val pinStatus = screen.state?.pinStatus
            (screen.binding!!.pinStatusText as TextView).visibility = View.VISIBLE
            (screen.binding!!.pinScanAgainText as TextView).text = screen.n(
                R.string.to_scan_again_tap_on_the_item,
                screen.m(R.string.pin)
            )
            when (pinStatus) {
                is DistributionStatus.Distributed -> {
                    FinalCheckBeneficiaryScreen.tintBackground(screen.binding!!.pinScanView.background, (successColor.value as Number).toInt())
                    val distributedAt = pinStatus.distributedAt
                    (screen.binding!!.pinStatusText as TextView).text = screen.n(
                        R.string.successfully_distributed,
                        distributedAt?.formatDate()
                    )
                    (screen.binding!!.pinStatusText as TextView).setTextColor((successColor.value as Number).toInt())
                }

                is DistributionStatus.NotDistributed -> {
                    FinalCheckBeneficiaryScreen.tintBackground(screen.binding!!.pinScanView.background, screen.errorColor())
                    (screen.binding!!.pinStatusText as TextView).text = screen.m(R.string.the_pi_was_not_distributed_yet)
                    (screen.binding!!.pinStatusText as TextView).setTextColor(screen.errorColor())
                    (screen.binding!!.pinScanAgainText as TextView).visibility = View.VISIBLE
                }

                is DistributionStatus.NotFound -> {
                    FinalCheckBeneficiaryScreen.tintBackground(screen.binding!!.pinScanView.background, screen.errorColor())
                    (screen.binding!!.pinStatusText as TextView).text =
                        screen.m(R.string.payment_instrument_not_found)
                    (screen.binding!!.pinStatusText as TextView).setTextColor(screen.errorColor())
                    (screen.binding!!.pinScanAgainText as TextView).visibility = View.VISIBLE
                }

                is DistributionStatus.Unknown -> {
                    FinalCheckBeneficiaryScreen.tintBackground(screen.binding!!.pinScanView.background, (unknownStatusColor.value as Number).toInt())
                    (screen.binding!!.pinStatusText as TextView).text =
                        screen.m(R.string.distribution_status_unknown_no_connection)
                    (screen.binding!!.pinStatusText as TextView).setTextColor((unknownStatusColor.value as Number).toInt())
                    (screen.binding!!.pinScanAgainText as TextView).visibility = View.VISIBLE
                }

                else -> {
                    screen.binding!!.pinScanView.setBackgroundResource(R.drawable.background_pin_scan_dashed)
                    (screen.binding!!.pinStatusText as TextView).visibility = View.GONE
                    (screen.binding!!.pinScanAgainText as TextView).visibility = View.GONE
                }
            }

            return Unit
        }
        // Shows a phone number update confirmation: clears the details subtitle, adds the SIM card
        // and phone number rows and puts the note in the status item.
        13 -> {
            val screen = k as MZPhoneNumberUpdateConfirmationScreen
            val data = argument as PhoneNumberUpdateData

            val detailsItem = screen.binding!!.detailsItem as ConfirmationScreenItem
            detailsItem.setSubtitle(null)
            // Rows are added in this order, SIM card number first, then phone number.
            detailsItem.addRow(
                screen.m(R.string.sim_card_number),
                data.simCardNumber
            )
            detailsItem.addRow(
                screen.m(R.string.phone_number),
                data.phoneNumber
            )

            (screen.binding!!.statusItem as ConfirmationScreenItem).setSubtitle(data.note)
            return Unit
        }
        // Feeds the verification items into the lazy list scope; items is read once so the count,
        // the content-type lookup and the item content all use the same list.
        14 -> {
            val state = k as TECardVerificationState
            val scope = argument as androidx.compose.foundation.lazy.a0_2
            val items = state.items
            scope.b(items.size, TECardVerificationScreen.ItemContentType(items), ComposableLambdaImpl(802480018, TECardVerificationScreen.ItemContent(items), true))
            return Unit
        }
        // Forwards the tapped item's office to the dialog's listener; with no listener set nothing
        // happens.
        15 -> {
            val dialog = k as ChooseOfficeDialog
            val officeItem = argument as OfficeItem
            dialog.officeSelectedListener?.onOfficeSelected(officeItem.office)
            return Unit
        }
        // Calls e() on the first m entries of the backing array c; slots past m are not touched
        // even when the array is longer.
        16 -> {
            val vector = k as androidx.compose.runtime.collection.b_2<*>
            val content = vector.c
            val size = vector.m
            for (index in 0 until size) {
                (content[index] as androidx.compose.ui.layout.h0_2).e()
            }
            return Unit
        }
        // Same as selector 14, with the TEZINLICardVerificationScreen helpers and state.
        17 -> {
            val state = k as TEZINLICardVerificationState
            val scope = argument as androidx.compose.foundation.lazy.a0_2
            val items = state.items
            scope.b(items.size, TEZINLICardVerificationScreen.ItemContentType(items), ComposableLambdaImpl(802480018, TEZINLICardVerificationScreen.ItemContent(items), true))
            return Unit
        }
        // Loads the work specs linked to the name FOREGROUND_SYNC_WORKER_TAG, with their tags and
        // progress, as a list of k6.w_2.c_2. The statement is stepped twice: once to collect ids,
        // then again to build results.
        18 -> {
            val dao = k as k6.d0_2
            val connection = argument as t5.a_2
            // The subquery picks spec ids from workname rows with the given name, so only specs
            // registered under that name are returned.
            val statement = connection.u1("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
            try {
                // Binds the name to the single placeholder; parameter indexes start at 1.
                statement.g0(1, "FOREGROUND_SYNC_WORKER_TAG")
                val tagsById = androidx.collection.a_2<String, MutableList<String>>()
                val progressById = androidx.collection.a_2<String, MutableList<androidx.work.e_2>>()
                // First pass: adds an empty list per distinct id to both maps; a repeated id keeps
                // its first list.
                while (statement.m1()) {
                    val tagsKey = statement.H0(0)
                    if (!tagsById.containsKey(tagsKey)) {
                        tagsById.put(tagsKey, ArrayList())
                    }
                    val progressKey = statement.H0(0)
                    if (!progressById.containsKey(progressKey)) {
                        progressById.put(progressKey, ArrayList())
                    }
                }
                // reset rewinds the statement so the second loop steps through the same rows
                // again.
                statement.reset()

                // populate the tags and progress of every work spec
                dao.D(connection, tagsById)
                // dao.D and dao.C receive the connection and the id-keyed maps of lists.
                dao.C(connection, progressById)

                val result = ArrayList<k6.w_2.c_2>()
                while (statement.m1()) {
                    val id = statement.H0(0)
                    // Column indexes follow the SELECT list, not the order the values are read
                    // here; adding or moving a column means updating every index below.
                    val state = k6.h0_2.f(statement.getLong(1).toInt())
                    val output = androidx.work.e_2.b_2.a(
                        statement.getBlob(2)
                    )
                    val runAttemptCount = statement.getLong(3).toInt()
                    val generation = statement.getLong(4).toInt()
                    val initialDelay = statement.getLong(14)
                    val intervalDuration = statement.getLong(15)
                    val flexDuration = statement.getLong(16)
                    val backoffPolicy = k6.h0_2.c(statement.getLong(17).toInt())
                    val backoffDelayDuration = statement.getLong(18)
                    val lastEnqueueTime = statement.getLong(19)
                    val periodCount = statement.getLong(20).toInt()
                    val nextScheduleTimeOverride = statement.getLong(21)
                    val stopReason = statement.getLong(22).toInt()
                    val networkType = k6.h0_2.d(statement.getLong(5).toInt())
                    val networkRequest = k6.h0_2.j(statement.getBlob(6))
                    // Integer flags become booleans: any non-zero value is true.
                    val requiresCharging = statement.getLong(7).toInt() != 0
                    val requiresDeviceIdle = statement.getLong(8).toInt() != 0
                    val requiresBatteryNotLow = statement.getLong(9).toInt() != 0
                    val requiresStorageNotLow = statement.getLong(10).toInt() != 0
                    val contentTriggerUpdateDelay = statement.getLong(11)
                    val contentTriggerMaxDelay = statement.getLong(12)
                    val contentUriTriggers = k6.h0_2.a(statement.getBlob(13))
                    val constraints = androidx.work.d_2(
                        networkRequest,
                        networkType,
                        requiresCharging,
                        requiresDeviceIdle,
                        requiresBatteryNotLow,
                        requiresStorageNotLow,
                        contentTriggerUpdateDelay,
                        contentTriggerMaxDelay,
                        contentUriTriggers
                    )
                    // getValue throws for a missing key; the first pass added every id the query
                    // returns, so each row finds its entry.
                    val tags = tagsById.getValue(statement.H0(0))

                    val progress = progressById.getValue(statement.H0(0))
                    val workInfo = k6.w_2.c_2(
                        id,
                        state,
                        output,
                        initialDelay,
                        intervalDuration,
                        flexDuration,
                        constraints,
                        runAttemptCount,
                        backoffPolicy,
                        backoffDelayDuration,
                        lastEnqueueTime,
                        periodCount,
                        generation,
                        nextScheduleTimeOverride,
                        stopReason,
                        tags,
                        progress,
                    )
                    result.add(workInfo)
                }
                // Results keep the row order of the query.
                return result
            } finally {
                // Closing in finally releases the statement both on return and when a row fails to
                // convert.
                statement.close()
            }
        }
        // Same as selector 14, with the BFCardVerificationScreen helpers and state.
        19 -> {
            val state = k as BFCardVerificationState
            val scope = argument as androidx.compose.foundation.lazy.a0_2
            val items = state.items
            scope.b(items.size, BFCardVerificationScreen.ItemContentType(items), ComposableLambdaImpl(802480018, BFCardVerificationScreen.ItemContent(items), true))
            return Unit
        }
        20 -> {
            val scannerView = k as ScannerView
            val text = argument as String
            // Passes recognized text to onTextRecognized; when that is null the text is dropped.
            scannerView.onTextRecognized?.f(text)
            return Unit
        }
        21 -> {
            val callback = k as TextScanCallback
            val submitted = argument as String
            // Hands the submitted string unchanged to the callback's onText.
            callback.onText.f(submitted)
            return Unit
        }
        22 -> {
            val callback = k as BarcodeScanCallback
            val barcode = argument as Barcode
            // Hands the barcode unchanged to the callback's onBarcode.
            callback.onBarcode.f(barcode)
            return Unit
        }
        // Shows a substitute text on a text node: updates the existing substitution and its layout
        // cache or creates both, then requests new measurement, layout and drawing.
        23 -> {
            val node = k as androidx.compose.foundation.text.modifiers.b_2
            val text = argument as v2.b_2
            val substitution = node.O
            if (substitution != null) {
                // Identical text leaves the cache untouched, yet the three invalidation calls at
                // the end still run.
                if (text != substitution.b) {
                    substitution.b = text
                    val layoutCache = substitution.d
                    // With no cache attached, only the stored text is replaced.
                    if (layoutCache != null) {
                        val style = node.z
                        val fontFamilyResolver = node.A
                        val overflow = node.C
                        val softWrap = node.D
                        val maxLines = node.E
                        val minLines = node.F
                        layoutCache.a = text
                        // When style.c(layoutCache.k) is false, q is shifted and l, n, p and o are
                        // reset before the new parameters are stored; a second reset follows in
                        // every case.
                        val sameLayoutStyle = style.c(layoutCache.k)
                        layoutCache.k = style
                        if (!sameLayoutStyle) {
                            layoutCache.q = layoutCache.q shl 2
                            layoutCache.l = null
                            layoutCache.n = null
                            layoutCache.p = -1
                            layoutCache.o = -1
                        }
                        layoutCache.b = fontFamilyResolver
                        layoutCache.c = overflow
                        layoutCache.d = softWrap
                        layoutCache.e = maxLines
                        layoutCache.f = minLines
                        layoutCache.g = emptyList()
                        // After all new parameters are stored, q and the cached values are reset
                        // again unconditionally, because the text itself changed.
                        layoutCache.q = (layoutCache.q shl 2) or 2L
                        layoutCache.l = null
                        layoutCache.n = null
                        layoutCache.p = -1
                        layoutCache.o = -1
                    }
                }
            } else {
                // First substitution: a new cache is built from the node's current style, font
                // resolver, overflow, soft wrap and line limits, given node.Z1().j through d, and
                // attached.
                val newSubstitution = androidx.compose.foundation.text.modifiers.b_2.a_2(node.y, text)
                val layoutCache = p1.e_2(
                    text, node.z, node.A, node.C, node.D, node.E, node.F,
                    emptyList()
                )
                layoutCache.d(node.Z1().j)
                newSubstitution.d = layoutCache
                node.O = newSubstitution
            }

            // Runs on every call: e0 and c0 on the node returned by f_2.f, then l_2.a on the node
            // itself.
            androidx.compose.ui.node.f_2.f(node).e0()
            androidx.compose.ui.node.f_2.f(node).c0()
            androidx.compose.ui.node.l_2.a(node)
            return true
        }
        // Builds a text layout result from the node's cache without measuring again, appends it to
        // the list and reports whether one was produced.
        24 -> {
            val node = k as p1.o_2
            val textLayoutResults = argument as MutableList<Any?>
            val layoutCache = node.Y1()
            val style = node.z
            val overrideColor = node.F
            // The colour from node.F, when present, is merged into the style; otherwise u_2.h_3 is
            // used.
            val styleWithColor = v2.i0_2.e(style, overrideColor?.a() ?: androidx.compose.ui.graphics.u_2.h_3, 0L, null, 0L, 0, 0L, 16777214)
            // A result is built only when cache fields o, i, j and n are all non-null; otherwise
            // nothing is appended and false is returned.
            val layoutDirection = layoutCache.o
            var result: v2.e0_2? = null
            val layoutResult: v2.e0_2?
            if (layoutDirection != null) {
                val density = layoutCache.i
                if (density != null) {
                    val text = v2.b_2(layoutCache.a)
                    if (layoutCache.j != null && layoutCache.n != null) {
                        // The constraints are p with the bits of the fixed mask cleared.
                        val constraints = layoutCache.p and 0x1fffffffcL.inv()
                        layoutResult = v2.e0_2(
                            v2.d0_2(text, styleWithColor, emptyList(), layoutCache.f, layoutCache.e, layoutCache.d, density, layoutDirection, layoutCache.c, constraints),
                            v2.i_2(v2.j_2(text, styleWithColor, emptyList(), density, layoutCache.c), constraints, layoutCache.f, layoutCache.d),
                            layoutCache.l
                        )
                    } else {
                        layoutResult = null
                    }
                } else {
                    layoutResult = null
                }
            } else {
                layoutResult = null
            }
            if (layoutResult != null) {
                textLayoutResults.add(layoutResult)
                result = layoutResult
            }
            // True exactly when a result was appended to the list.
            return result != null
        }
        25 -> {
            val focusManager = k as androidx.compose.ui.focus.m_2
            // Ignores the argument and calls r(6) on the captured focus manager.
            focusManager.r(6)
            return Unit
        }
        26 -> {
            val dao = k as DisbursementTransactionDao_Impl
            val continuation = argument as qb.a_2<Any?>
            // Runs the continuation through DisbursementTransactionDao.runInTransaction with this
            // dao and returns its result unchanged.
            return DisbursementTransactionDao.runInTransaction(dao, continuation)
        }
        // Reads every row of the distribution table with its detail rows, producing one
        // DistributionWithDetails per row.
        27 -> {
            val dao = k as DistributionDao_Impl
            val connection = argument as t5.a_2
            val converters = dao.converters
            val statement = connection.u1("SELECT * FROM distribution")
            try {
                // Column positions are looked up by name through n7.a_2.q, so this reader does not
                // depend on the column order of SELECT *.
                val dateIndex = n7.a_2.q(statement, "date")
                val householdIdIndex = n7.a_2.q(statement, "householdId")
                val paymentInstrumentIdIndex = n7.a_2.q(statement, "paymentInstrumentId")
                val beneficiaryIdIndex = n7.a_2.q(statement, "beneficiaryId")
                val beneficiaryDocumentIdNumberIndex = n7.a_2.q(statement, "beneficiaryDocumentIdNumber")
                val beneficiaryDocumentIdTypeIndex = n7.a_2.q(statement, "beneficiaryDocumentIdType")
                val beneficiaryDocumentLogActionIndex = n7.a_2.q(statement, "beneficiaryDocumentLogAction")
                val idTypeIndex = n7.a_2.q(statement, "idType")
                val idNumberIndex = n7.a_2.q(statement, "idNumber")
                val nameIndex = n7.a_2.q(statement, "name")
                val firstNameIndex = n7.a_2.q(statement, "firstName")
                val lastNameIndex = n7.a_2.q(statement, "lastName")
                val birthDateIndex = n7.a_2.q(statement, "birthDate")
                val genderIndex = n7.a_2.q(statement, "gender")
                val phoneNumberIndex = n7.a_2.q(statement, "phoneNumber")
                val userIdIndex = n7.a_2.q(statement, "userId")
                val idIndex = n7.a_2.q(statement, "id")
                // Details are grouped by distribution id: the first pass adds an empty list per
                // non-null id, then dao.fetchDetails receives the whole map in one call.
                val detailsById = androidx.collection.m_2<ArrayList<DistributionDetailEntity>>()
                while (statement.m1()) {
                    // A null id gets no map entry.
                    val key = if (statement.isNull(idIndex)) null
                    else
                        statement.getLong(idIndex)
                    if (key != null && detailsById.d(key) < 0) {
                        detailsById.h(key, ArrayList())
                    }
                }
                // Rewinds the statement so the second loop revisits the same rows.
                statement.reset()
                dao.fetchDetails(connection, detailsById)
                val result = ArrayList<DistributionWithDetails>()
                // Each column is read as nullable: SQL NULL becomes null rather than a default
                // value.
                while (statement.m1()) {
                    val dateValue = if (statement.isNull(dateIndex)) null
                    else
                        statement.getLong(dateIndex)
                    // Dates are stored as Long values and converted by converters.fromTimestamp,
                    // which receives null for a NULL column.
                    val date = converters.fromTimestamp(dateValue)
                    val householdId = if (statement.isNull(householdIdIndex)) null
                    else
                        statement.H0(householdIdIndex)
                    val paymentInstrumentId = if (statement.isNull(paymentInstrumentIdIndex)) null
                    else
                        statement.H0(paymentInstrumentIdIndex)
                    val beneficiaryId = if (statement.isNull(beneficiaryIdIndex)) null
                    else
                        statement.H0(beneficiaryIdIndex)
                    val beneficiaryDocumentIdNumber = if (statement.isNull(beneficiaryDocumentIdNumberIndex)) null
                    else
                        statement.H0(beneficiaryDocumentIdNumberIndex)
                    val beneficiaryDocumentIdType = if (statement.isNull(beneficiaryDocumentIdTypeIndex)) null
                    else
                        statement.H0(beneficiaryDocumentIdTypeIndex)
                    val beneficiaryDocumentLogAction = if (statement.isNull(beneficiaryDocumentLogActionIndex)) null
                    else
                        statement.H0(beneficiaryDocumentLogActionIndex)
                    val idType = if (statement.isNull(idTypeIndex)) null
                    else
                        statement.H0(idTypeIndex)
                    val idNumber = if (statement.isNull(idNumberIndex)) null
                    else
                        statement.H0(idNumberIndex)
                    val name = if (statement.isNull(nameIndex)) null
                    else
                        statement.H0(nameIndex)
                    val firstName = if (statement.isNull(firstNameIndex)) null
                    else
                        statement.H0(firstNameIndex)
                    val lastName = if (statement.isNull(lastNameIndex)) null
                    else
                        statement.H0(lastNameIndex)
                    val birthDateValue = if (statement.isNull(birthDateIndex)) null
                    else
                        statement.getLong(birthDateIndex)
                    val birthDate = converters.fromTimestamp(birthDateValue)
                    val gender = if (statement.isNull(genderIndex)) null
                    else
                        statement.H0(genderIndex)
                    val phoneNumber = if (statement.isNull(phoneNumberIndex)) null
                    else
                        statement.H0(phoneNumberIndex)
                    val userId = if (statement.isNull(userIdIndex)) null
                    else
                        statement.H0(userIdIndex)
                    // The entity gets the id as Int through toInt, while the details lookup below
                    // reads it again as Long.
                    val id = if (statement.isNull(idIndex)) null
                    else
                        statement.getLong(idIndex).toInt()
                    val distribution = DistributionEntity(date, householdId, paymentInstrumentId, beneficiaryId, beneficiaryDocumentIdNumber, beneficiaryDocumentIdType, beneficiaryDocumentLogAction, idType, idNumber, name, firstName, lastName, birthDate, gender, phoneNumber, userId, id)
                    val detailsKey = if (statement.isNull(idIndex)) null
                    else
                        statement.getLong(idIndex)
                    // A row with a null id gets a new empty details list instead of a lookup.
                    val details = if (detailsKey != null) {
                        detailsById.c(detailsKey)
                    }
                    else
                        ArrayList()
                    result.add(DistributionWithDetails(distribution, details))
                }
                return result
            } finally {
                // Closing in finally releases the statement on success and on failure.
                statement.close()
            }
        }
        28 -> {
            val screen = k as BFCardScannerScreen
            val data = argument as CardScannerState
            // Starts the card scanner only when scanning is active and the method is CAMERA; every
            // other state stops it, and a null scannerView does nothing.
            if (data.isScannerActive && data.scannerMethod == ScannerMethodType.CAMERA)
                screen.scannerView?.startScanning()
            else
                screen.scannerView?.stopScanning()
            return Unit
        }
        else -> {
            // Reached for every c not handled above; starts or stops scanning from isScannerActive
            // alone, without checking a scanner method.
            val screen = k as BFDocumentScannerScreen
            val data = argument as DocumentScannerState
            if (data.isScannerActive)
                screen.scannerView?.startScanning()
            else
                screen.scannerView?.stopScanning()
            return Unit
        }
        }
    }
}
