/*
 * Packs twenty-nine numbered one-argument bodies and a fallback into one callback object. A
 * constructor stores an integer selector and two captured values, and invoke casts those values
 * and its argument to whatever types the selected branch expects before running that branch. The
 * branches cover drawing and placement callbacks, link text styling, recomposer shutdown, form and
 * screen updates, and SQLite work through a prepared statement or a DAO's entity adapter.
 * Instances never change after construction and branches share no state; each reads only its own
 * captured pair. A captured value or argument of the wrong type for the selector fails with
 * ClassCastException at the first cast that doesn't match.
 */
package androidx.compose.foundation

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.u2_2
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.b1_2
import androidx.work.WorkInfo

import com.google.android.gms.internal.mlkit_vision_barcode.oc_2
import com.google.android.material.button.MaterialButton

import kotlin.jvm.internal.Ref

import pl.velvenix.database.dao.BatchInsertDao
import pl.velvenix.database.dao.BulkInsertDao
import pl.velvenix.database.dao.CountingDao
import pl.velvenix.database.dao.HandlingDao
import pl.velvenix.database.dao.ItemConverters
import pl.velvenix.database.dao.LinkedDao
import pl.velvenix.database.dao.RelationDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.Custodianship
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.BoxTypeLabels
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.countries.gt.pridatia.dravodor.GTDravoDorScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.HandedOverDetailsState
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen
import pl.velvenix.wfppit.utils.TextViewUtils

import actions.ClickHandler
import dbutil.ConnectionUtils
import drawing.ContentDrawer
import drawing.Drawer
import drawing.FillStyle
import drawing.StrokeStyle
import entities.CountedRecord
import entities.HandledRecord
import app.distribution.model2.ItemEntity
import entities.LinkedRecord
import entities.RelationRecord
import form.FieldState
import functional.ValueCallback
import functional.ValueProvider
import geometry.OffsetOps
import handover.BoxActionHandler
import handover.BoxClickHandler
import handover.PaymentInstrumentAdapter
import holders.StateHolder
import layoutvalues.ConstraintValue
import layoutvalues.TextConstrainer
import richtext.AnnotatedText
import richtext.LayoutResult
import richtext.Link
import richtext.LinkTextStyle
import selectors.VisitorSelector
import sqlite.Connection
import statements.Columns
import tokens.SizeTokens
import units.Distance
import units.IntPosition
import witnessform.WitnessListState
import workdb.WorkSpecQueries
import workdb.WorkTypeConverters

import java.util.concurrent.CancellationException

/**
 * Single-argument callback shared by many call sites; [c] selects which body [invoke] runs,
 * [k] and [m] are the values captured for it.
 */
class m_2 : ValueCallback<Any?, Any?> {

    /**
     * Set only by a constructor and read on every invoke; any value other than 0 through 28,
     * negatives included, runs the bulk-insert fallback.
     */
    @JvmField
    val c: Int

    /**
     * Its expected type depends entirely on c, for example a Path for 0, a Recomposer for 10 or a
     * DAO for 21 to 27; m is paired with it the same way.
     */
    @JvmField
    val k: Any?

    @JvmField
    val m: Any?

    constructor(k: Any?, c: Int, m: Any?) {
        // This constructor takes k, c, m in that order, unlike the four-argument one below; both
        // simply store the three values.
        this.c = c
        this.k = k
        this.m = m
    }

    /**
     * Returns Unit unless the branch returns early. Branches 16, 24, 27 and 28 do, with a
     * changed-row count, two adapter results and a list of items.
     */
    override fun invoke(arg: Any?): Any? {
        when (c) {
            // Content is drawn first, so the captured path and brush paint over it; the remaining
            // drawPath arguments are fixed values.
            0 -> {
                val path = this.k as Path
                val brush = this.m as androidx.compose.ui.graphics.p_2
                val scope = arg as ContentDrawer
                scope.drawContent()
                Drawer.drawPath(scope, path, brush, 0.0f, null, 60)
            }
            // The argument is cast as a nullable Throwable, so this fits a completion-style
            // callback; the call made here does not depend on its value.
            1 -> {
                val interactionSource = this.k as androidx.compose.foundation.interaction.k_2
                val interaction = this.m as androidx.compose.foundation.interaction.i_2
                val cause = arg as Throwable?
                interactionSource.a(interaction)
            }
            2 -> {
                val scrollScope = this.k as androidx.compose.foundation.gestures.s_2
                val state = this.m as androidx.compose.foundation.gestures.f0_2
                val delta = arg as androidx.compose.foundation.gestures.k_2.b_2
                // When the delta's b flag is true, sign is -1 and the scroll runs the other way;
                // otherwise the delta keeps its direction.
                val sign = if (delta.b) -1.0f else 1.0f
                val offset = delta.a
                // Before scaling, the offset goes through OffsetOps.copy with flag 1 for a
                // Horizontal state and flag 2 for any other orientation, so the orientation picks
                // the copy. The scaled result goes to the scroll scope with a fixed second
                // argument of 1.
                scrollScope.b(
                    OffsetOps.scale(
                        sign,
                        if (state.d == Orientation.Horizontal) OffsetOps.copy(offset, 0.0f, 1) else OffsetOps.copy(offset, 0.0f, 2)
                    ),
                    1
                )
            }
            // The new layout result is stored in the link scope's state first and then forwarded
            // to the optional callback, so both receive the same value. A null scope skips the
            // store, and a null callback skips the forwarding.
            3 -> {
                val linkScope = this.k as TextLinkScope?
                val onTextLayout = this.m as ValueCallback<Any?, Any?>?
                val layoutResult = arg as LayoutResult?
                if (linkScope != null) {
                    (linkScope.a as o2_2).setValue(layoutResult)
                }
                onTextLayout?.invoke(layoutResult)
            }
            4 -> {
                val textState = this.k as androidx.compose.foundation.text.d1_2
                val brush = this.m as androidx.compose.ui.graphics.p_2
                val scope = arg as ContentDrawer
                scope.drawContent()
                // The highlight rectangle is drawn over the content only while either boolean
                // state is true; the check short-circuits, so t is read only when s is false.
                if ((textState.s as o2_2).getValue() as Boolean || (textState.t as o2_2).getValue() as Boolean) {
                    Drawer.drawRect(scope, brush, 0L, 0L, 0.0f, null, 126)
                }
            }
            5 -> {
                // Stays null unless bit 4 of the interaction state is set.
                var pressedStyle: LinkTextStyle? = null
                val range = this.k as AnnotatedText.Range
                val interactionState = (this.m as androidx.compose.foundation.text.f1_2).b
                val styleHolder = arg as androidx.compose.foundation.text.k1_2
                val link = range.item as Link
                val baseStyle = link.styles()?.style
                // Each set bit of the interaction state layers one more style on top of the base one
                var focusedStyle = if (((interactionState as m2_2).m() and 1) != 0) {
                    link.styles()?.focusedStyle
                } else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle = if ((2 and (interactionState as m2_2).m()) != 0) {
                    link.styles()?.hoveredStyle
                } else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                if (((interactionState as m2_2).m() and 4) != 0) {
                    pressedStyle = link.styles()?.pressedStyle
                }
                // Worked trace with bits 1 and 4 set (value 5) and a base style: focused becomes
                // base.merge(focused), hovered becomes focused.merge(null) because bit 2 is clear,
                // and the result is that merged with pressed. With no bits set and no base style,
                // every step stays null and the result is null.
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                val booleanRef = Ref.BooleanRef()
                // A new BooleanRef is made on every call and passed with the range and merged
                // style into j1_2; whatever styleHolder.a.b returns replaces styleHolder.b.
                styleHolder.b = styleHolder.a.b(androidx.compose.foundation.text.j1_2(booleanRef, range, mergedStyle, 0))
            }
            // Either list may be null and is then skipped. The first list places each child at a
            // fixed packed position. The second list asks its provider for a position only at
            // placement time, and a null provider places the child at packed value 0L.
            6 -> {
                val heightsAbove = this.k as List<*>?
                val heightsBelow = this.m as List<*>?
                val placementScope = arg as b1_2.a_2
                if (heightsAbove != null) {
                    for (index in 0 until heightsAbove.size) {
                        val pair = heightsAbove[index] as Pair<*, *>
                        b1_2.a_2.l(placementScope, pair.first as b1_2, (pair.second as IntPosition).packed)
                    }
                }
                if (heightsBelow != null) {
                    for (index in 0 until heightsBelow.size) {
                        val pair = heightsBelow[index] as Pair<*, *>
                        val placeable = pair.first as b1_2
                        val position = pair.second as ValueProvider?
                        b1_2.a_2.l(
                            placementScope,
                            placeable,
                            if (position != null) (position.invoke() as IntPosition).packed else 0L
                        )
                    }
                }
            }
            7 -> {
                val colorState = this.k as u2_2
                val innerRadius = this.m as u2_2
                val scope = arg as Drawer
                // The stroke width comes from a fixed dimension converted to pixels through the
                // draw scope, so it scales with density.
                val strokeWidth = scope.toPx(androidx.compose.material3.m1_2.c)
                val color = (colorState.getValue() as androidx.compose.ui.graphics.u_2).a
                val diameter = SizeTokens.diameter
                val half = 2f
                // The outer radius is half the diameter token converted to pixels, and the ring is
                // drawn half a stroke inside it. For example, an outer radius of 30px and a stroke
                // width of 4px give a ring drawn at radius 28.
                val outerRadius = scope.toPx(diameter / half)
                val halfStroke = strokeWidth / half
                Drawer.drawCircle(
                    scope,
                    color,
                    outerRadius - halfStroke,
                    0L,
                    StrokeStyle(strokeWidth, 0.0f, 0, 0, 30),
                    108
                )
                // The filled inner dot is drawn only while the inner radius state is above zero.
                // Its radius is also reduced by half the stroke, and the colour is read from state
                // again rather than reusing the earlier value.
                if (Distance.compare((innerRadius.getValue() as Distance).value, 0f) > 0) {
                    Drawer.drawCircle(
                        scope,
                        (colorState.getValue() as androidx.compose.ui.graphics.u_2).a,
                        scope.toPx((innerRadius.getValue() as Distance).value) - halfStroke,
                        0L,
                        FillStyle.INSTANCE,
                        108
                    )
                }
            }
            8 -> {
                val result = this.k as StateHolder
                val newValue = this.m as ConstraintValue
                val currentValue = arg as ConstraintValue
                // A new TextConstrainer built from the captured value and the incoming one
                // replaces whatever the holder's state held before.
                val constrainer = TextConstrainer(newValue, currentValue)
                (result.state as o2_2).setValue(constrainer)
            }
            // The action receives the value first; only afterwards is the same value passed to the
            // optional onChanged via d, and a null onChanged skips that step.
            9 -> {
                val action = this.k as androidx.compose.runtime.a0_2
                val onChanged = this.m as androidx.collection.c0_2<Any?>?
                action.o(arg)
                onChanged?.d(arg)
            }
            10 -> {
                val recomposer = this.k as Recomposer
                var cause = this.m as Throwable?
                var error = arg as Throwable?
                synchronized(recomposer.c) {
                    // Everything in this block runs while holding recomposer.c. With no captured
                    // cause, the stored cause stays null whatever error arrives. With a cause, a
                    // CancellationException error is dropped, while any other error is passed with
                    // the cause to io.sentry.hints.m_2.i before the cause is stored.
                    if (cause != null) {
                        if (error != null) {
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                io.sentry.hints.m_2.i(cause, error)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // The cause and the ShutDown state are both written under the same lock, so
                    // code that takes recomposer.c sees them change together.
                    recomposer.e = cause
                    recomposer.u.j(null, Recomposer.State.ShutDown)
                }
            }
            11 -> {
                val job: kotlinx.coroutines.f1_2 = this.k as kotlinx.coroutines.o1_2
                val channel = this.m as kotlinx.coroutines.channels.k_2<Any?>
                val constraintsState = arg as androidx.work.impl.constraints.b_2
                // The job's b is called with null before the constraints state is handed to the
                // channel's r, so that order is fixed on every call.
                job.b(null)
                channel.r(constraintsState)
            }
            12 -> {
                val formModel = this.k as documentform.first.DocumentFormModel
                val field = this.m as FieldState
                val documentId = arg as String
                // The document is resolved from the incoming id and the form's document list
                // through androidx.activity.i_2.s; branches 14 and 20 repeat this same sequence
                // for two other form model classes.
                val document: Document = androidx.activity.i_2.s(documentId, formModel.documents, documentId)
                // The label is fetched from nameRes when the choice is made, so it uses whatever
                // resources the form model holds at that moment.
                val selectedElement = DropdownItem(document.id, formModel.resources.getString(document.nameRes))
                field.selection.setValue(selectedElement)
                // The form is refreshed only after the field's selection has changed, so the
                // refreshed state already includes the new document.
                formModel.refreshState()
            }
            13 -> {
                val selector = this.k as VisitorSelector
                val visitor = this.m as Witness?
                val window = arg as PopupWindow
                val onVisitorSelected: ValueCallback<Witness, Unit> = selector.onVisitorSelected
                // With no captured witness, the !! throws NullPointerException before the callback
                // runs and the window stays open; otherwise the callback runs first and then the
                // popup closes.
                onVisitorSelected.invoke(visitor!!)
                window.dismiss()
            }
            14 -> {
                val formModel = this.k as documentform.second.DocumentFormModel
                val field = this.m as FieldState
                val documentId = arg as String
                val document: Document = androidx.activity.i_2.s(documentId, formModel.documents, documentId)
                val selectedElement = DropdownItem(document.id, formModel.resources.getString(document.nameRes))
                field.selection.setValue(selectedElement)
                formModel.refreshState()
            }
            15 -> {
                val layoutState = this.k as androidx.compose.foundation.layout.f_2
                val measurer: androidx.compose.foundation.layout.g_2 = this.m as androidx.compose.foundation.layout.h
                val placeable = arg as b1_2?
                var width = 0
                val height: Int
                // A null placeable records a 0 by 0 size; otherwise the measurer's f and j supply
                // width and height, for example 120 and 48.
                if (placeable != null) {
                    width = measurer.f(placeable)
                    height = measurer.j(placeable)
                } else {
                    height = 0
                }
                val packedSize = androidx.collection.e_2.a(width, height)
                // The packed size and the placeable are stored together, so the layout state
                // always holds the size measured from the placeable stored beside it, or 0 by 0
                // with null.
                layoutState.f = androidx.collection.e_2(packedSize)
                layoutState.c = placeable
            }
            16 -> {
                val state = this.k as WorkInfo.State
                val id = this.m as String
                val connection = arg as Connection
                // The statement is prepared before the try, so a failure to prepare leaves nothing
                // to close. Anything thrown while binding or stepping still closes it in the
                // finally.
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                return try {
                    // The state enum is bound as the integer WorkTypeConverters assigns to it; the
                    // id is bound second, matching the order of the two placeholders.
                    statement.bindLong(1, WorkTypeConverters.stateToInt(state).toLong())
                    statement.bindText(2, id)
                    statement.step()
                    // The returned count is the connection's changed-row count after this single
                    // step; for example, it is 0 when no row has that id.
                    ConnectionUtils.changedRowCount(connection)
                } finally {
                    statement.close()
                }
            }
            17 -> {
                val queries = this.k as WorkSpecQueries
                val connection = this.m as Connection
                val map = arg as androidx.collection.a_2<Any?, Any?>
                // The connection and map pass straight through to the queries object; this branch
                // returns Unit whatever fetchRelations does.
                queries.fetchRelations(connection, map)
            }
            18 -> {
                val screen = this.k as SRFHandedOverDetailsScreen
                val adapter = this.m as PaymentInstrumentAdapter
                val viewState = arg as HandedOverDetailsState
                val box = viewState.box
                // The raw box, possibly null, is stored on the screen before any view is bound;
                // the status display below may use a modified copy instead.
                screen.currentBox = box
                val progressBar: View = screen.binding!!.progressBar as ProgressBar
                val isLoading = viewState.isLoading
                // The progress bar is shown only while loading, and the action button is disabled
                // only while processing, so the two flags act independently.
                progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                (screen.binding!!.actionButton as ImageButton).isEnabled = !viewState.isProcessing
                val listHeader = screen.listHeaderBinding!!.root
                // The header is hidden only when loading and the box is null or has no
                // instruments. Loading with three instruments shows it, loading with an empty list
                // hides it, and it is always shown once loading ends.
                listHeader.visibility =
                    if (isLoading) {
                        if (box?.paymentInstruments.isNullOrEmpty()) View.GONE else View.VISIBLE
                    } else View.VISIBLE
                (screen.binding!!.boxDetails as BoxDetailsView).bind(box, "")
                // The header label and type text accept a null box, passing null label and type id
                // through to the helpers.
                TextViewUtils.setBoxLabel(
                    (screen.binding!!.boxHeader as oc_2).b as TextView,
                    box?.label,
                    box?.typeId
                )
                ((screen.binding!!.boxHeader as oc_2).d as TextView).text = BoxTypeLabels.labelFor(box?.typeId)
                // With the markAsPending feature on, the displayed copy is forced to status
                // CREATE, so the pending branch runs whatever the stored status is; currentBox
                // still holds the unmodified box.
                val displayedBox: Box? =
                    if (screen.configuration.features().markAsPending) {
                        box?.copy(status = "CREATE")
                    } else box
                // All three colours and drawables are loaded on every state update, whichever
                // status branch runs.
                val greenColor = screen.U().getColor(R.color.buttonGreen)
                val redColor = screen.U().getColor(R.color.buttonRed)
                val orangeColor = screen.U().getColor(R.color.buttonOrange)

                val drawableAccepted: Drawable? = screen.U().getDrawable(R.drawable.ic_accepted)
                val drawablePending: Drawable? = screen.U().getDrawable(R.drawable.ic_pending)
                val drawableDenied: Drawable? = screen.U().getDrawable(R.drawable.ic_denied)

                // The displayed status string picks the branch; a null box or any other status
                // lands in the else case.
                when (displayedBox?.status) {
                    "CREATE" -> {
                        (screen.binding!!.actionButton as ImageButton).visibility = View.VISIBLE
                        (screen.binding!!.statusIcon as ImageView).setImageDrawable(drawablePending)
                        // A pending box gets an orange status, and the action button is wired with
                        // selector 14 for this screen; it is also made visible here.
                        screen.binding!!.statusText.setTextColor(orangeColor)
                        screen.binding!!.statusText.text =
                            screen.U().getString(R.string.pending)

                        screen.applyStatusColor(R.color.buttonOrange)
                        (screen.binding!!.actionButton as ImageButton).setOnClickListener(ClickHandler(14, screen))
                    }
                    "ACCEPT" -> {
                        (screen.binding!!.statusIcon as ImageView).setImageDrawable(drawableAccepted)
                        // An accepted box only changes the icon, text and colours; no buttons are
                        // wired in this branch.
                        screen.binding!!.statusText.setTextColor(greenColor)
                        screen.binding!!.statusText.text =
                            screen.U().getString(R.string.accepted)

                        screen.applyStatusColor(R.color.buttonGreen)
                    }
                    "REJECT" -> {
                        (screen.binding!!.rejectButton as MaterialButton).visibility = View.VISIBLE
                        ((screen.binding!!.boxHeader as oc_2).e as MaterialButton).visibility = View.GONE
                        // A rejected box shows the reject button and reason text and hides the
                        // header's e button.
                        screen.binding!!.rejectReasonText.visibility = View.VISIBLE
                        // The reason text comes from the custodianship of the instrument returned
                        // by t_2.z; a null instrument or custodianship leaves the text null. The
                        // !! cannot be reached with a null box, because a null box has no status
                        // and never matches REJECT.
                        val firstInstrument: PaymentInstrument? =
                            kotlin.collections.t_2.z(displayedBox!!.paymentInstruments)
                        val custodianship: Custodianship? = firstInstrument?.custodianship
                        screen.binding!!.rejectReasonText.text = custodianship?.description
                        (screen.binding!!.statusIcon as ImageView).setImageDrawable(drawableDenied)
                        screen.binding!!.statusText.setTextColor(redColor)
                        screen.binding!!.statusText.text =
                            screen.U().getString(R.string.denied)

                        // Both click handlers capture the displayed box with selector 1, so they
                        // act on the same box this branch rendered.
                        screen.applyStatusColor(R.color.buttonRed)

                        ((screen.binding!!.boxHeader as oc_2).e as MaterialButton)
                            .setOnClickListener(BoxClickHandler(screen, 1, displayedBox))

                        (screen.binding!!.rejectButton as MaterialButton)
                            .setOnClickListener(BoxActionHandler(screen, 1, displayedBox))
                    }
                    else -> {
                        // An unknown or missing status clears the status text and paints the gray
                        // background, leaving the icon as it was.
                        screen.binding!!.statusText.text = ""

                        screen.applyStatusColor(R.color.backgroundGray)
                    }
                }
                // The instruments are sorted once with the screen's comparator and the same list
                // feeds both the adapter and the recycler; a null box or null list gives an empty
                // list.
                val paymentInstruments =
                    box?.paymentInstruments?.sortedWith(SRFHandedOverDetailsScreen.PaymentInstrumentComparator())
                        ?: emptyList()
                // The adapter receives its list before the recycler view is set up with that same
                // list.
                adapter.t(paymentInstruments)
                (screen.binding!!.instrumentList as CustomRecyclerView).setupWithPaymentInstruments(paymentInstruments)
            }
            19 -> {
                val listState = this.k as WitnessListState
                val screen = this.m as GTDravoDorScreen
                val lazyListScope = arg as androidx.compose.foundation.lazy.a0_2
                // One lazy item is emitted per witness, with its key and content both built from
                // the same list, so keys and rows stay aligned by index.
                val witnesses = listState.witnesses
                val size = witnesses.size
                val itemKey = GTDravoDorScreen.WitnessItemKey(witnesses)
                val itemContent = GTDravoDorScreen.WitnessItemContent(witnesses)
                lazyListScope.b(size, itemKey, ComposableLambdaImpl(802480018, itemContent, true))
                // A single footer item follows the witness items, built by o0_2 with selector 15
                // from the screen and list state.
                val footer = o0_2(screen, 15, listState)
                lazyListScope.a(ComposableLambdaImpl(534470899, footer, true))
            }
            20 -> {
                val formModel = this.k as documentform.third.DocumentFormModel
                val field = this.m as FieldState
                val documentId = arg as String
                val document: Document = androidx.activity.i_2.s(documentId, formModel.documents, documentId)
                val selectedElement = DropdownItem(document.id, formModel.resources.getString(document.nameRes))
                field.selection.setValue(selectedElement)
                formModel.refreshState()
            }
            21 -> {
                // Every element of the captured list is handed to the adapter's insertEach on the
                // given connection; nothing is returned.
                val dao = this.k as BatchInsertDao
                val entities = this.m as ArrayList<*>
                val connection = arg as Connection
                dao.entityAdapter.insertEach(connection, entities)
            }
            22 -> {
                (this.k as RelationDao).fetchRelations(this.m as Connection, arg as androidx.collection.a_2<Any?, Any?>)
            }
            23 -> {
                val dao = this.k as RelationDao
                val record = this.m as RelationRecord
                val connection = arg as Connection
                // The record goes to the adapter's handle on the incoming connection; branch 25
                // does the same for a HandlingDao record.
                dao.entityAdapter.handle(connection, record)
            }
            24 -> {
                val dao = this.k as CountingDao
                val record = this.m as CountedRecord
                val connection = arg as Connection
                // Unlike branches 23 and 25, the adapter's handleAndCount result is returned to
                // the caller instead of Unit.
                return dao.entityAdapter.handleAndCount(connection, record)
            }
            25 -> {
                val dao = this.k as HandlingDao
                val record = this.m as HandledRecord
                val connection = arg as Connection
                dao.entityAdapter.handle(connection, record)
            }
            26 -> {
                (this.k as LinkedDao).fetchLinked(this.m as Connection, arg as androidx.collection.m_2<Any?>)
            }
            27 -> {
                val dao = this.k as LinkedDao
                val record = this.m as LinkedRecord
                val connection = arg as Connection
                // Like branch 24, this returns the adapter's handleAndCount result directly.
                return dao.entityAdapter.handleAndCount(connection, record)
            }
            28 -> {
                val boxTab = this.k as BoxTabEntity
                val boxNumber = this.m as String?
                val _sql = "SELECT * FROM item WHERE boxTab = ? AND boxNumber = ?"
                val _statement = (arg as Connection).prepare(_sql)
                try {
                    var _argIndex = 1
                    _statement.bindText(_argIndex, ItemConverters.boxTabToString(boxTab))
                    _argIndex = 2
                    // A null box number is bound as SQL NULL. Under SQL comparison rules
                    // "boxNumber = NULL" is never true, so the result is then empty.
                    if (boxNumber == null) {
                        _statement.bindNull(_argIndex)
                    } else {
                        _statement.bindText(_argIndex, boxNumber)
                    }
                    // Each column index is looked up by name once, before the row loop, so reading
                    // rows does not depend on the column order of SELECT *.
                    val _columnIndexOfId = Columns.index(_statement, "id")
                    val _columnIndexOfBoxTab = Columns.index(_statement, "boxTab")
                    val _columnIndexOfBarcode = Columns.index(_statement, "barcode")
                    val _columnIndexOfScopecardNumber =
                        Columns.index(_statement, "scopecardNumber")
                    val _columnIndexOfPhoneNumber = Columns.index(_statement, "phoneNumber")
                    val _columnIndexOfCaseNumber = Columns.index(_statement, "caseNumber")
                    val _columnIndexOfBoxNumber = Columns.index(_statement, "boxNumber")
                    val _columnIndexOfSubType = Columns.index(_statement, "subType")
                    val _columnIndexOfHouseholdId = Columns.index(_statement, "householdId")
                    val _columnIndexOfToOfficeId = Columns.index(_statement, "toOfficeId")
                    val _columnIndexOfToUnitId = Columns.index(_statement, "toUnitId")
                    val _columnIndexOfLastActionDate = Columns.index(_statement, "lastActionDate")
                    val _columnIndexOfLastDistributionDate =
                        Columns.index(_statement, "lastDistributionDate")
                    val _columnIndexOfPhase = Columns.index(_statement, "phase")
                    val _result = ArrayList<ItemEntity>()
                    while (_statement.step()) {
                        val _tmpId: String?
                        if (_statement.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _statement.getText(_columnIndexOfId)
                        }
                        // Box tab, subtype and phase are read with no null check and converted
                        // straight to their enums; every other column maps SQL NULL to a Kotlin
                        // null.
                        val _tmpBoxTab: BoxTabEntity
                        _tmpBoxTab =
                            ItemConverters.stringToBoxTab(_statement.getText(_columnIndexOfBoxTab))
                        val _tmpBarcode: String?
                        if (_statement.isNull(_columnIndexOfBarcode)) {
                            _tmpBarcode = null
                        } else {
                            _tmpBarcode = _statement.getText(_columnIndexOfBarcode)
                        }
                        val _tmpScopecardNumber: String?
                        if (_statement.isNull(_columnIndexOfScopecardNumber)) {
                            _tmpScopecardNumber = null
                        } else {
                            _tmpScopecardNumber = _statement.getText(_columnIndexOfScopecardNumber)
                        }
                        val _tmpPhoneNumber: String?
                        if (_statement.isNull(_columnIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null
                        } else {
                            _tmpPhoneNumber = _statement.getText(_columnIndexOfPhoneNumber)
                        }
                        val _tmpCaseNumber: String?
                        if (_statement.isNull(_columnIndexOfCaseNumber)) {
                            _tmpCaseNumber = null
                        } else {
                            _tmpCaseNumber = _statement.getText(_columnIndexOfCaseNumber)
                        }
                        val _tmpBoxNumber: String?
                        if (_statement.isNull(_columnIndexOfBoxNumber)) {
                            _tmpBoxNumber = null
                        } else {
                            _tmpBoxNumber = _statement.getText(_columnIndexOfBoxNumber)
                        }
                        val _tmpSubType: ItemSubTypeEntity
                        _tmpSubType =
                            ItemConverters.stringToItemSubType(_statement.getText(_columnIndexOfSubType))
                        val _tmpHouseholdId: String?
                        if (_statement.isNull(_columnIndexOfHouseholdId)) {
                            _tmpHouseholdId = null
                        } else {
                            _tmpHouseholdId = _statement.getText(_columnIndexOfHouseholdId)
                        }
                        val _tmpToOfficeId: String?
                        if (_statement.isNull(_columnIndexOfToOfficeId)) {
                            _tmpToOfficeId = null
                        } else {
                            _tmpToOfficeId = _statement.getText(_columnIndexOfToOfficeId)
                        }
                        val _tmpToUnitId: String?
                        if (_statement.isNull(_columnIndexOfToUnitId)) {
                            _tmpToUnitId = null
                        } else {
                            _tmpToUnitId = _statement.getText(_columnIndexOfToUnitId)
                        }
                        val _tmpLastActionDate: String?
                        if (_statement.isNull(_columnIndexOfLastActionDate)) {
                            _tmpLastActionDate = null
                        } else {
                            _tmpLastActionDate = _statement.getText(_columnIndexOfLastActionDate)
                        }
                        val _tmpLastDistributionDate: String?
                        if (_statement.isNull(_columnIndexOfLastDistributionDate)) {
                            _tmpLastDistributionDate = null
                        } else {
                            _tmpLastDistributionDate =
                                _statement.getText(_columnIndexOfLastDistributionDate)
                        }
                        val _tmpPhase: ItemPhaseEntity
                        // The converted values are passed positionally in the ItemEntity
                        // constructor's order, so adding a column means extending both the index
                        // lookups and this argument list.
                        _tmpPhase = ItemConverters.stringToItemPhase(_statement.getText(_columnIndexOfPhase))
                        _result.add(
                            ItemEntity(
                                _tmpId,
                                _tmpBoxTab,
                                _tmpBarcode,
                                _tmpScopecardNumber,
                                _tmpPhoneNumber,
                                _tmpCaseNumber,
                                _tmpBoxNumber,
                                _tmpSubType,
                                _tmpHouseholdId,
                                _tmpToOfficeId,
                                _tmpToUnitId,
                                _tmpLastActionDate,
                                _tmpLastDistributionDate,
                                _tmpPhase,
                            )
                        )
                    }
                    // The list may be empty when no rows match; the finally below closes the
                    // statement on both a normal return and an exception.
                    return _result
                } finally {
                    _statement.close()
                }
            }
            else -> {
                // Receives any selector not matched above; the whole captured list goes to the
                // adapter's insertAll on the incoming connection.
                val dao = this.k as BulkInsertDao
                val entities = this.m as ArrayList<*>
                val connection = arg as Connection
                dao.entityAdapter.insertAll(connection, entities)
            }
        }

        // Reached by every branch that does not return its own result.
        return Unit
    }

    constructor(unused: Any?, k: Any?, m: Any?, c: Int) {
        // This constructor does not store its first parameter, and it takes the rest in k, m, c
        // order.
        this.c = c
        this.k = k
        this.m = m
    }
}
