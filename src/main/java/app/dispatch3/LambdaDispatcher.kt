/*
 * Holds an integer selector and a bound receiver and, when called with one argument, casts both to
 * the types the selected branch needs and runs that branch. The branches show a disconnect dialog,
 * update screen views from a distribution state, register lazy list items for card verification,
 * format edit commands and map entries as text, and shut down a Recomposer. The receiver is fixed
 * at construction and only the argument changes between calls. If the kind is paired with the
 * wrong receiver or argument, the first cast in the branch throws. Most branches return Unit, but
 * several return a Boolean, a String or another object that the caller uses.
 */
package app.dispatch3

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.navigation.fragment.findNavController

import callbacks.CallbackDispatcher
import cf.CFCardVerificationState
import co.COCardVerificationState
import app.clicks.DistributeViewState
import distribute.InstrumentStatus
import distribute.ScanResultReceiver
import mz.MZCardVerificationState

import java.util.concurrent.CancellationException

import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.MeshHubScreen
import pl.velvenix.wfppit.ui.common.screens.noaccess.NoAccessScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverification.CFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverification.COCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverification.MZCardVerificationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen
import pl.velvenix.wfppit.utils.DialogHelper

/**
 * Single-argument function that selects one of several callbacks by [kind],
 * each operating on the bound [receiver].
 */
class LambdaDispatcher(val kind: Int, val receiver: Any?) : (Any?) -> Any? {

    /**
     * Takes the receiver and kind in swapped order and discards extra, so two instances built from
     * the same receiver and kind behave the same whatever extra was.
     */
    constructor(receiver: Any?, kind: Int, extra: Any?) : this(kind, receiver)

    /**
     * Any kind outside 0 to 28, including a negative one, falls through to the final else branch
     * rather than failing.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val screen = receiver as MeshHubScreen
            val context = screen.requireContext()
            val title = screen.getString(R.string.do_you_want_to_disconnect)
            // The confirm action is another dispatcher bound to the same screen with kind 0, so
            // confirming runs that dispatcher's branch on this screen.
            DialogHelper.showDialog(
                context,
                title,
                screen.getString(R.string.nearby_devices_can_no_longer_be_connected),
                onConfirm = ActionDispatcher(0, screen)
            )
            Unit
        }
        1 -> {
            val scrollable = receiver as androidx.compose.foundation.gestures.a0_2
            val converter: androidx.compose.animation.core.q1_2 = androidx.compose.animation.core.s1_2.a
            val animation = arg as androidx.compose.animation.core.g_2
            // The argument's e field is read as an o2_2 value, and its f field is passed through
            // the converter's b function before both go to the receiver's p.
            scrollable.p((animation.e as androidx.compose.runtime.o2_2).value, converter.b.invoke(animation.f))
            Unit
        }
        2 -> {
            val manager = receiver as TextFieldSelectionManager
            // Returns the newly built l1_2 object instead of Unit, so a caller that uses the
            // result gets that object.
            androidx.compose.animation.core.l1_2(2, manager)
        }
        3 -> {
            (receiver as androidx.compose.foundation.text.contextmenu.internal.e_2).h?.invalidateContentRect()
            Unit
        }
        4 -> {
            val node = receiver as androidx.compose.foundation.text.contextmenu.modifier.c_2
            node.A.p(
                arg as n1.a_2,
                androidx.compose.ui.node.d_2.a(node, AndroidCompositionLocals_androidKt.b)
            )
            Unit
        }
        5 -> {
            val node = receiver as androidx.compose.foundation.text.input.internal.i_2
            @Suppress("UNCHECKED_CAST")
            val list = arg as MutableList<Any?>
            var added = false
            // d() is called twice, and the non-null assertion on the second call relies on it
            // giving the same non-null result as the first. The list is changed in place, and the
            // branch returns true only when an element was appended.
            if (node.C.d() != null) {
                val layoutResult = node.C.d()
                list.add(layoutResult!!.a)
                added = true
            }
            added
        }
        6 -> {
            (receiver as androidx.compose.foundation.text.input.internal.a0_2).b(arg as EditCommand)
            Unit
        }
        7 -> {
            val holder = receiver as androidx.compose.runtime.y0_2
            // Returns whatever d returns rather than Unit.
            holder.a.d((arg as androidx.compose.runtime.z0_2).e)
        }
        8 -> {
            (receiver as androidx.compose.runtime.a0_2).a(arg)
            Unit
        }
        9 -> {
            val recomposer = receiver as Recomposer
            val cause = arg as Throwable?
            val cancellation = CancellationException("Recomposer effect job completed")
            cancellation.initCause(cause)
            // Both paths change the state and fields while holding the lock on recomposer.c. With
            // a runner job, the state becomes ShuttingDown, the job is cancelled and r is cleared
            // before a completion handler is registered. Without one, the cancellation is stored
            // in e and the state goes straight to ShutDown.
            synchronized(recomposer.c) {
                val runnerJob = recomposer.d
                if (runnerJob != null) {
                    recomposer.u.j(null, Recomposer.State.ShuttingDown)
                    runnerJob.b(cancellation)
                    recomposer.r = null
                    runnerJob.G0(androidx.compose.foundation.m_2(recomposer, 10, cause))
                } else {
                    recomposer.e = cancellation
                    recomposer.u.j(null, Recomposer.State.ShutDown)
                }
            }
            Unit
        }
        10 -> {
            val focused = receiver as EditCommand
            val command = arg as EditCommand
            // Marks the focused command in the log line
            val line = StringBuilder(if (focused === command) " > " else "   ")
            // Text commands report only the text length and the cursor value, never the text
            // itself. For example, a command that is not focused, committing five characters with
            // newCursorPosition 1, gives "   CommitTextCommand(text.length=5,
            // newCursorPosition=1)".
            val description = when (command) {
                is CommitTextCommand ->
                    StringBuilder("CommitTextCommand(text.length=")
                        .append(command.a.k.length)
                        .append(", newCursorPosition=")
                        .append(command.b)
                        .append(')')
                        .toString()
                is SetComposingTextCommand ->
                    StringBuilder("SetComposingTextCommand(text.length=")
                        .append(command.a.k.length)
                        .append(", newCursorPosition=")
                        .append(command.b)
                        .append(')')
                        .toString()
                is androidx.compose.ui.text.input.x_2 -> command.toString()
                is androidx.compose.ui.text.input.f_2 -> command.toString()
                is androidx.compose.ui.text.input.g_2 -> command.toString()
                is androidx.compose.ui.text.input.z_2 -> command.toString()
                is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                is BackspaceCommand -> "BackspaceCommand()"
                is MoveCursorCommand -> command.toString()
                is DeleteAllCommand -> "DeleteAllCommand()"
                else -> {
                    // An anonymous class has no simple name, so it is reported as "{anonymous
                    // EditCommand}".
                    val name = command::class.simpleName
                    "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                }
            }
            line.append(description).toString()
        }
        11 -> {
            val channel: kotlinx.coroutines.channels.n_2 = receiver as androidx.paging.r0_2
            channel.o(null)
            Unit
        }
        12 -> {
            val state = receiver as CFCardVerificationState
            val scope = arg as androidx.compose.foundation.lazy.a0_2
            val cards = state.cards
            val size = cards.size
            val contentType = CFCardVerificationScreen.ItemsContentType(cards)
            val content = CFCardVerificationScreen.ItemsContent(cards)
            // Registers one item per card, with the content type and content both built from the
            // same list. An empty list registers no items. The same key is used in the CO and MZ
            // branches.
            scope.b(size, contentType, ComposableLambdaImpl(802480018, content, true))
            Unit
        }
        13 -> {
            val screen = receiver as EligibilityCheckBeneficiaryScreen
            val state = arg as DistributeViewState
            val beneficiary = state.beneficiary
            val loading = state.isLoading
            // While loading, only the progress view is visible. Once loading ends, the message and
            // details are shown and the progress view is hidden. Each binding!! throws if the
            // binding has already been cleared.
            screen.binding!!.progress.visibility = if (loading) View.VISIBLE else View.GONE
            (screen.binding!!.message as TextView).visibility = if (!loading) View.VISIBLE else View.GONE
            screen.binding!!.details.visibility = if (!loading) View.VISIBLE else View.GONE
            val primaryInstrument = state.primaryInstrument
            val primaryInfo = screen.binding!!.primaryInstrumentInfo
            val primaryNumber = primaryInstrument?.number
            // The row is shown only for a non-blank number, so a null instrument, an empty number
            // and a number of only spaces all hide it.
            primaryInfo.visibility = if (!primaryNumber.isNullOrBlank()) View.VISIBLE else View.GONE
            val secondaryInstrument = state.secondaryInstrument
            val secondaryInfo = screen.binding!!.secondaryInstrumentInfo
            val secondaryNumber = secondaryInstrument?.number
            secondaryInfo.visibility = if (!secondaryNumber.isNullOrBlank()) View.VISIBLE else View.GONE
            val messageView = screen.binding!!.message as TextView
            // When an entitlement exists, the should-receive message is used and the visibility of
            // the card and PIN rows is left as it was before.
            val message: String = if (state.entitlement == null) {
                when (val status = state.instrumentStatus) {
                    is InstrumentStatus.OutOfDistributionSite -> {
                        val pinNumber = status.pinNumber
                        val cardNumber = status.cardNumber
                        screen.binding!!.cardInfo.visibility = View.VISIBLE
                        screen.binding!!.pinInfo.visibility = View.VISIBLE
                        // Each row falls back to the office text when its number is blank. For
                        // example, a blank card number with office X shows the card-not-taken
                        // message for X, while the PIN row can still show its number.
                        if (!cardNumber.isNullOrBlank()) {
                            screen.binding!!.cardInfo.text =
                                screen.getString(R.string.for_card_placeholder, cardNumber)
                        } else {
                            screen.binding!!.cardInfo.text =
                                screen.getString(R.string.card_was_not_taken_from_the_office, status.cardOffice)
                        }
                        if (!pinNumber.isNullOrBlank()) {
                            screen.binding!!.pinInfo.text =
                                screen.getString(R.string.for_pin_placeholder, pinNumber)
                        } else {
                            screen.binding!!.pinInfo.text =
                                screen.getString(R.string.pin_was_not_taken_from_the_office, status.pinOffice)
                        }
                        screen.getString(R.string.this_beneficiary_is_out_of_your_distribution_site)
                    }
                    is InstrumentStatus.NoInstrumentInEvent -> {
                        screen.binding!!.cardInfo.visibility = View.GONE
                        screen.binding!!.pinInfo.visibility = View.GONE
                        screen.getString(R.string.this_beneficiary_has_no_PI_during_this_event)
                    }
                    is InstrumentStatus.NoInstrumentInSite -> {
                        screen.binding!!.cardInfo.visibility = View.GONE
                        screen.binding!!.pinInfo.visibility = View.GONE
                        screen.getString(R.string.this_beneficiary_has_no_PI_in_this_distribution_site)
                    }
                    // With no status, both rows are hidden and the message is set to an empty
                    // string.
                    null -> {
                        screen.binding!!.cardInfo.visibility = View.GONE
                        screen.binding!!.pinInfo.visibility = View.GONE
                        ""
                    }
                }
            } else {
                screen.getString(R.string.beneficiary_should_receive)
            }
            messageView.text = message
            (screen.binding!!.beneficiaryInfo as BeneficiaryInfoView).setBeneficiaryName(beneficiary?.name)
            val infoView = screen.binding!!.beneficiaryInfo as BeneficiaryInfoView
            // Puts the scanned document first, followed by the state's documents. A null document
            // list adds nothing.
            val documents = listOfNotNull(state.scannedDocument) + (state.documents ?: emptyList())
            infoView.setDocuments(
                screen.getBeneficiaryTypes().find(beneficiary?.type).getDocumentTypes(),
                documents
            )
            Unit
        }
        14 -> {
            val source = (receiver as Bundle)
            // Returns true only when the bundle has no entry for the key.
            !source.containsKey(arg as String)
        }
        15 -> {
            val screen = receiver as NoAccessScreen
            val enabled = arg as Boolean
            screen.binding!!.actionButton.isEnabled = enabled
            Unit
        }
        16 -> {
            val listener = (receiver as e2.f_2).m
            // Returns true when no listener is set. Otherwise it returns whatever the listener
            // answers.
            if (listener != null) listener.a(arg) else true
        }
        17 -> {
            val state = receiver as COCardVerificationState
            val scope = arg as androidx.compose.foundation.lazy.a0_2
            val cards = state.cards
            val size = cards.size
            val contentType = COCardVerificationScreen.ItemsContentType(cards)
            val content = COCardVerificationScreen.ItemsContent(cards)
            scope.b(size, contentType, ComposableLambdaImpl(802480018, content, true))
            Unit
        }
        18 -> {
            val screen = receiver as WitnessesListScreen
            val state = arg as DistributeViewState
            val witnesses = state.witnesses
            // The CallbackDispatcher with kind 8 is handed over together with the list for the
            // adapter to call. When the adapter is null, the list is not submitted, but the
            // visibility below is still updated.
            screen.witnessesAdapter?.submitList(witnesses, CallbackDispatcher(8, screen))
            val count = witnesses?.size ?: 0
            val minimum = screen.getViewModel().getDistribution().settings.witnessRules.minimumCount
            // A null witness list counts as zero and a missing minimum counts as one. For example,
            // with a minimum of 2 and one witness, the button is hidden and the hint is shown. A
            // minimum of 0 always shows the button.
            val enoughWitnesses = count >= (minimum ?: 1)
            (screen.binding!!.dravoDorButton as Button).visibility =
                if (enoughWitnesses) View.VISIBLE else View.GONE
            (screen.binding!!.witnessesHint as TextView).visibility =
                if (!enoughWitnesses) View.VISIBLE else View.GONE
            Unit
        }
        19 -> {
            val graph = receiver as g5.h
            val destination = (arg as d5.c0_2)
            // True when graph.k has no entry for the destination's k.e value.
            !graph.k.containsKey(destination.k.e)
        }
        20 -> {
            val arguments = (receiver as d5.a0_2)
            // True when the argument is not among the values from b().
            !arguments.b().contains(arg as String)
        }
        21 -> {
            val placeable = receiver as androidx.compose.ui.layout.b1_2
            // Places the receiver at offset 0, 0 through the scope given as the argument.
            androidx.compose.ui.layout.b1_2.a_2.n(arg as androidx.compose.ui.layout.b1_2.a_2, placeable, 0, 0)
            Unit
        }
        22 -> {
            val node = receiver as i1.c0_2
            // Copies the argument's z into the receiver's y and always returns false.
            node.y = (arg as i1.c0_2).z
            false
        }
        23 -> {
            val padding = receiver as i1.v0_2
            (arg as androidx.compose.ui.platform.x0_2).a.b(padding, "paddingValues")
            Unit
        }
        24 -> {
            val state = receiver as MZCardVerificationState
            val scope = arg as androidx.compose.foundation.lazy.a0_2
            val cards = state.cards
            val size = cards.size
            val contentType = MZCardVerificationScreen.ItemsContentType(cards)
            val content = MZCardVerificationScreen.ItemsContent(cards)
            scope.b(size, contentType, ComposableLambdaImpl(802480018, content, true))
            Unit
        }
        25 -> {
            val screen: ScanResultReceiver = receiver as UniqueIdentifierScreen
            val uniqueIdentifier = arg as Document
            // Passes the document to the scan view model as a unique-identifier scan, whatever
            // document type it carries.
            screen.getScanViewModel().onScanned(ScanType.UNIQUE_IDENTIFIER_SCAN, uniqueIdentifier)
            Unit
        }
        26 -> {
            val map = receiver as kotlin.collections.d_2
            val entry = arg as Map.Entry<*, *>
            val key = entry.key
            val builder = StringBuilder()
                .append(if (key === map) "(this Map)" else key.toString())
                .append('=')
            val value = entry.value
            // A key or value that is the map itself, by identity, prints as "(this Map)". This
            // keeps a map that contains itself from calling its own toString without end. A null
            // key or value prints as "null", and an entry 1 to "a" gives "1=a".
            builder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        27 -> {
            val screen = receiver as SRFHandedOverDetailsScreen
            val instrument = arg as PaymentInstrument
            val navController = screen.findNavController()
            // The instrument is passed as the destination argument of ShowPaymentInstrument.
            navController.navigate(FlowDestinations.ShowPaymentInstrument(instrument))
            Unit
        }
        28 -> {
            @Suppress("UNCHECKED_CAST")
            val onValueChange = receiver as (Any?) -> Any?
            onValueChange(arg)
            Unit
        }
        else -> {
            (receiver as kotlinx.coroutines.sync.a_2).b(null)
            Unit
        }
    }
}
