/*
 * Bundles many unrelated one-argument callbacks into one ValueCallback class. Each instance fixes
 * a variant number, a target and an argument when it is built. call(o) then casts target, argument
 * and o to the types that variant expects and performs one action. The actions are: Compose
 * interaction and layout housekeeping, building a text-link highlight path, filling lazy lists of
 * witness sections, turning a chosen document key into a dropdown item, reference-counted insets
 * listening, and database inserts and queries run on a given DbConnection. Nothing checks that a
 * variant matches the objects it was built with, so a mismatch surfaces only as a
 * ClassCastException inside call.
 */
package androidx.compose.foundation

import android.view.View
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.i2_2
import androidx.compose.foundation.text.w1_2
import androidx.compose.foundation.text.y1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.o2_2
import bfwitness.BfWitnessUiState
import functional.ValueCallback
import cgwitness.CgWitnessUiState
import composables.ScreenLambda
import dbaccess.DbConnection
import dbutil.Columns
import documentchoice.DocumentChoiceState
import documentinput.DocumentInputState
import documentpicker.DocumentPickerState
import documentselect.DocumentSelectState
import app.distribution.model2.Beneficiary2
import entity.HouseholdMembershipEntity
import entity.HouseholdWithBeneficiaries
import app.distribution.model2.ReturnEntity
import app.distribution.model2.WholeDistribution
import forms.DocumentFields
import household.HouseholdMemberRecord
import household.HouseholdMembershipRecord
import household.HouseholdRecordWithMembers
import insets.InsetsHolder
import lbwitness.LbWitnessDocumentState
import lbwitness.LbWitnessUiState
import mzwitness.MzWitnessUiState
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.database.dao.DistributionDaoImpl
import pl.velvenix.database.dao.EntryDaoImpl
import pl.velvenix.database.dao.HouseholdMembershipDaoImpl
import pl.velvenix.database.dao.RecordDaoImpl
import pl.velvenix.database.dao.ReturnDaoImpl
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.data.db.dao.HouseholdVariantDaoImpl
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.ui.countries.bf.pridatia.dravodor.BFDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.CGDravoDorScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.MZDravoDorScreen
import storage.NameDao
import storage.NameEntry
import storage.TagDao
import storage.TagEntry
import tasks.ResultCallback
import v2.LaidOutText
import v2.StyledText
import app.witness.WitnessFormSectionData
import java.util.WeakHashMap

// Shared callback body; [variant] picks which of the bundled callbacks runs.
class a_2 : ValueCallback {
    /**
     * Fixed at construction. Values 0 through 28 have their own branch, and any other value falls
     * through to the membership batch insert in the else branch.
     */
    @JvmField
    val variant: Int

    /**
     * The second captured object, whose type depends entirely on variant. Several branches read it
     * as nullable.
     */
    @JvmField
    val argument: Any?

    @JvmField
    val target: Any?

    constructor(state: androidx.compose.runtime.d1_2?, interactionSource: androidx.compose.foundation.interaction.k_2?) {
        // This constructor always selects variant 2. Branch 2 reads state back from argument and
        // the interaction source from target.
        variant = 2
        argument = state
        target = interactionSource
    }

    /**
     * The parameters come in the order target, variant, argument, which differs from the field
     * order. Callers must pass the target first.
     */
    constructor(target: Any?, variant: Int, argument: Any?) {
        this.variant = variant
        this.target = target
        this.argument = argument
    }

    /**
     * Returns Unit for side-effect branches. Branches 17, 23 and 28 return query or insert
     * results, and branches 2, 7 and 22 return whatever they build or delegate to.
     */
    override fun call(o: Any?): Any? {
        when (variant) {
            // The incoming Throwable is cast but never used; only the stored interaction is handed
            // to the source's a method.
            0 -> {
                val interactionSource = target as androidx.compose.foundation.interaction.k_2
                val interaction = argument as androidx.compose.foundation.interaction.m_2.a_2?
                val cause = o as Throwable?
                interactionSource.a(interaction)
                return Unit
            }
            1 -> {
                // Runs node.y.b() and clears node.y, then completes the owner's pending b with
                // Unit and clears it. Because both are nulled after use, a repeated call does
                // nothing to either.
                val node = target as androidx.compose.foundation.lazy.layout.d_2.a_2
                val owner = argument as androidx.compose.foundation.lazy.layout.d_2
                val layoutInfo = o as androidx.compose.ui.spatial.d_2?
                val registration = node.y
                if (registration != null) {
                    registration.b()
                }
                node.y = null
                val pending = owner.b
                if (pending != null) {
                    pending.X(Unit)
                }
                owner.b = null
                return Unit
            }
            // The value passed to call is ignored. Each call returns a new y1_2 built from the
            // captured state, 0 and the interaction source.
            2 -> {
                val state = argument as androidx.compose.runtime.d1_2?
                val interactionSource = target as androidx.compose.foundation.interaction.k_2?
                val effectScope = o as androidx.compose.runtime.h0_2?
                return y1_2(state, 0, interactionSource)
            }
            3 -> {
                // Builds the outline path for one link segment and draws it. A path exists only
                // when the scope's text equals the text of the current layout result, so a missing
                // layout or a layout built from different text draws nothing.
                val scope = target as TextLinkScope
                val range = argument as StyledText.Segment
                val drawScope = o as androidx.compose.ui.graphics.d0_2
                val text = scope.b
                val layoutState = scope.a
                val layout = (layoutState as o2_2).value as LaidOutText?
                val layoutText = layout?.input?.text
                var path: androidx.compose.ui.graphics.k_2? = null
                if (text == layoutText) {
                    val current = (layoutState as o2_2).value as LaidOutText?
                    if (current != null) {
                        val paragraphs = current.paragraphs
                        // A null result from TextLinkScope.c leaves path null, and then nothing is
                        // drawn.
                        val linkRange = TextLinkScope.c(range, current)
                        if (linkRange != null) {
                            val end = linkRange.end
                            val start = linkRange.start
                            val rangePath = current.pathForRange(start, end)
                            path = rangePath
                            val firstBounds = current.boundingBox(start)
                            // end is exclusive, so the last character is end - 1. For example, a
                            // range of 4 until 9 measures the boxes of characters 4 and 8.
                            val lastIndex = end - 1
                            val lastBounds = current.boundingBox(lastIndex)
                            // For a link on one line, left is the smaller of the two left edges.
                            // For example, boxes at 40 and 12 give 12, and the path is shifted by
                            // (-12, -top). A link that wraps across lines uses 0, so only the
                            // vertical shift applies.
                            val left = if (paragraphs.lineOf(start) == paragraphs.lineOf(lastIndex)) Math.min(lastBounds.left, firstBounds.left) else 0.0f
                            val top = firstBounds.top
                            // Packs (left, top) into one offset and flips both sign bits, so the path moves by the negated offset.
                            rangePath.u(((top.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32)) xor 0x8000000080000000uL.toLong())
                        }
                    }
                }
                // The drawer is built only from a non-null path, and the two drawScope calls run
                // only in that case.
                if (path != null) {
                    val linkDrawer = i2_2(path)
                    drawScope.G0(linkDrawer)
                    drawScope.u(true)
                }
                return Unit
            }
            // Applies the captured callback to o and passes its result to the target's k method,
            // so the target receives the mapped value rather than o itself.
            4 -> {
                (target as androidx.lifecycle.w_2<Any?>).k((argument as ValueCallback).call(o))
                return Unit
            }
            // Emits one lazy item per witness section and then one footer item. An empty witness
            // list still produces the footer. The footer lambda here comes from ScreenLambda with
            // selector 1.
            5 -> {
                val state = target as CgWitnessUiState
                val screen = argument as CGDravoDorScreen
                val scope = o as androidx.compose.foundation.lazy.a0_2
                val witnesses: List<WitnessFormSectionData> = state.witnesses
                val count = witnesses.size
                val itemType = CGDravoDorScreen.WitnessItemType(witnesses)
                val itemContent = CGDravoDorScreen.WitnessItemContent(witnesses)
                // The item count is the list size, and each item's type and content are looked up
                // from the same witnesses list.
                scope.b(count, itemType, ComposableLambdaImpl(802480018, itemContent, true))
                val footer = ScreenLambda(screen, 1, state)
                scope.a(ComposableLambdaImpl(1685262259, footer, true))
                return Unit
            }
            // Resolves the selected key string against the form's documents through i_2.s, then
            // builds a dropdown item from the document's key and its localized label. It stores
            // that item in fields.document before calling onDocumentSelected, so the callback sees
            // the new value. Branches 11, 13, 15 and 16 repeat this for other form state types.
            6 -> {
                val form = target as DocumentPickerState
                val fields = argument as DocumentFields
                val value = o as String?
                val document: Document = androidx.activity.i_2.s(value, form.documents, value)
                val item = DropdownItem(document.key(), form.resources.getString(document.labelRes()))
                fields.document.value = item
                form.onDocumentSelected()
                return Unit
            }
            // Reference-counts one shared insets listener per holder. Only the first acquirer, at
            // accessCount 0, installs it on the view, while every call increments the count. The
            // call returns a j1_2 built from the holder, 3 and the view.
            7 -> {
                val holder = target as InsetsHolder
                val view = argument as View
                val effectScope = o as androidx.compose.runtime.h0_2?
                val listener = holder.insetsListener
                if (holder.accessCount == 0) {
                    val viewMap: WeakHashMap<View, androidx.core.view.p0_2> = androidx.core.view.i0_2.a
                    androidx.core.view.i0_2.d_2.c(view, listener)
                    // A detached view is not asked for insets now. The same listener is also
                    // registered for attach-state changes.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    androidx.core.view.i0_2.r(view, listener)
                }
                // The increment happens on every call, including the first, so after two calls
                // accessCount is 2 and the listener was installed once.
                holder.accessCount++
                return androidx.compose.animation.core.j1_2(holder, 3, view)
            }
            // Same shape as branch 5, except the item content also receives the screen and the
            // footer comes from w1_2 with selector 7.
            8 -> {
                val state = target as MzWitnessUiState
                val screen = argument as MZDravoDorScreen
                val scope = o as androidx.compose.foundation.lazy.a0_2
                val witnesses: List<WitnessFormSectionData> = state.witnesses
                val count = witnesses.size
                val itemType = MZDravoDorScreen.WitnessItemType(witnesses)
                val itemContent = MZDravoDorScreen.WitnessItemContent(witnesses, screen)
                scope.b(count, itemType, ComposableLambdaImpl(2039820996, itemContent, true))
                val footer = w1_2(screen, 7, state)
                scope.a(ComposableLambdaImpl(414910304, footer, true))
                return Unit
            }
            // Branches 9 and 10 each insert one entry through the DAO's insert adapter on the
            // supplied connection.
            9 -> {
                val dao = target as TagDao
                val entry = argument as TagEntry
                val connection = o as DbConnection
                dao.insertAdapter.insert(connection, entry)
                return Unit
            }
            10 -> {
                val dao = target as NameDao
                val entry = argument as NameEntry
                val connection = o as DbConnection
                dao.insertAdapter.insert(connection, entry)
                return Unit
            }
            // Same document-selection flow as branch 6, for DocumentSelectState.
            11 -> {
                val form = target as DocumentSelectState
                val fields = argument as DocumentFields
                val value = o as String?
                val document: Document = androidx.activity.i_2.s(value, form.documents, value)
                val item = DropdownItem(document.key(), form.resources.getString(document.labelRes()))
                fields.document.value = item
                form.onDocumentSelected()
                return Unit
            }
            // Same shape as branch 5 for this state type, with the footer from w1_2 with selector
            // 8.
            12 -> {
                val state = target as BfWitnessUiState
                val screen = argument as BFDravoDorScreen
                val scope = o as androidx.compose.foundation.lazy.a0_2
                val witnesses: List<WitnessFormSectionData> = state.witnesses
                val count = witnesses.size
                val itemType = BFDravoDorScreen.WitnessItemType(witnesses)
                val itemContent = BFDravoDorScreen.WitnessItemContent(witnesses)
                scope.b(count, itemType, ComposableLambdaImpl(802480018, itemContent, true))
                val footer = w1_2(screen, 8, state)
                scope.a(ComposableLambdaImpl(198453171, footer, true))
                return Unit
            }
            // Same document-selection flow as branch 6, for DocumentChoiceState.
            13 -> {
                val form = target as DocumentChoiceState
                val fields = argument as DocumentFields
                val value = o as String?
                val document: Document = androidx.activity.i_2.s(value, form.documents, value)
                val item = DropdownItem(document.key(), form.resources.getString(document.labelRes()))
                fields.document.value = item
                form.onDocumentSelected()
                return Unit
            }
            // Same shape as branch 5, with the footer from ScreenLambda with selector 7.
            14 -> {
                val state = target as LbWitnessUiState
                val screen = argument as LBDravoDorScreen
                val scope = o as androidx.compose.foundation.lazy.a0_2
                val witnesses: List<WitnessFormSectionData> = state.witnesses
                val count = witnesses.size
                val itemType = LBDravoDorScreen.WitnessItemType(witnesses)
                val itemContent = LBDravoDorScreen.WitnessItemContent(witnesses)
                scope.b(count, itemType, ComposableLambdaImpl(802480018, itemContent, true))
                val footer = ScreenLambda(screen, 7, state)
                scope.a(ComposableLambdaImpl(-616320461, footer, true))
                return Unit
            }
            // Same document-selection flow as branch 6, for LbWitnessDocumentState.
            15 -> {
                val form = target as LbWitnessDocumentState
                val fields = argument as DocumentFields
                val value = o as String?
                val document: Document = androidx.activity.i_2.s(value, form.documents, value)
                val item = DropdownItem(document.key(), form.resources.getString(document.labelRes()))
                fields.document.value = item
                form.onDocumentSelected()
                return Unit
            }
            // Same document-selection flow as branch 6, for DocumentInputState.
            16 -> {
                val form = target as DocumentInputState
                val fields = argument as DocumentFields
                val value = o as String?
                val document: Document = androidx.activity.i_2.s(value, form.documents, value)
                val item = DropdownItem(document.key(), form.resources.getString(document.labelRes()))
                fields.document.value = item
                form.onDocumentSelected()
                return Unit
            }
            // Looks up at most one household by realHouseholdId, matched case-insensitively,
            // together with its beneficiaries. The same statement is walked twice. The first pass
            // gathers household ids as map keys, the DAO fills the map, and the second pass reads
            // the row. The result is null when no row matches.
            17 -> {
                val dao = target as HouseholdMembershipDaoImpl
                val realHouseholdId = argument as String?
                val connection = o as DbConnection
                val statement = connection.prepare("SELECT * FROM household_membership WHERE realHouseholdId = ? COLLATE NOCASE LIMIT 1")
                try {
                    // A null id binds SQL NULL, and under SQL rules "= NULL" matches no row, so
                    // the branch returns null.
                    if (realHouseholdId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, realHouseholdId)
                    }
                    val idIndex = Columns.indexOf(statement, "householdId")
                    val nameIndex = Columns.indexOf(statement, "householdName")
                    val realIdIndex = Columns.indexOf(statement, "realHouseholdId")
                    val beneficiariesById = androidx.collection.a_2<String, ArrayList<Any>>()
                    while (statement.step()) {
                        val key = if (statement.isNull(idIndex)) null else statement.getText(idIndex)
                        // Null ids get no entry, and the containsKey check gives each distinct id
                        // exactly one list.
                        if (key != null && !beneficiariesById.containsKey(key)) {
                            beneficiariesById.put(key, ArrayList())
                        }
                    }
                    // Rewinds the statement for the second pass while keeping the bound parameter.
                    // Without the reset, the next step would report no row.
                    statement.reset()
                    // Must run between the two passes, because the second pass only reads lists
                    // this call has filled.
                    dao.fetchBeneficiaries(connection, beneficiariesById)
                    var result: HouseholdWithBeneficiaries? = null
                    if (statement.step()) {
                        val householdId = if (statement.isNull(idIndex)) null else statement.getText(idIndex)
                        val householdName = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        val realId = if (statement.isNull(realIdIndex)) null else statement.getText(realIdIndex)
                        val household = HouseholdMembershipEntity(householdId, householdName, realId)
                        val key = if (statement.isNull(idIndex)) null else statement.getText(idIndex)
                        // A row whose householdId is null gets a fresh empty list instead of a map
                        // lookup.
                        val beneficiaries = if (key != null) beneficiariesById.get(key) else ArrayList()
                        result = HouseholdWithBeneficiaries(household, beneficiaries)
                    }
                    return result
                } finally {
                    // The statement is closed on every exit, whether the method returns a result
                    // or throws.
                    statement.close()
                }
            }
            // Branches 18, 19 and 20 each write through a different adapter of the same DAO: one
            // beneficiary, one household, and then a whole list.
            18 -> {
                val dao = target as HouseholdMembershipDaoImpl
                val beneficiary = argument as Beneficiary2
                val connection = o as DbConnection
                dao.beneficiaryAdapter.insertOne(connection, beneficiary)
                return Unit
            }
            19 -> {
                val dao = target as HouseholdMembershipDaoImpl
                val household = argument as HouseholdMembershipEntity
                val connection = o as DbConnection
                dao.householdAdapter.insert(connection, household)
                return Unit
            }
            20 -> {
                val dao = target as HouseholdMembershipDaoImpl
                val list = argument as ArrayList<*>
                val connection = o as DbConnection
                dao.batchAdapter.insertAll(connection, list)
                return Unit
            }
            // Inserts the whole parts list in one adapter call on the supplied connection.
            21 -> {
                val dao = target as DistributionDaoImpl
                val parts = argument as List<*>
                val connection = o as DbConnection
                dao.partsAdapter.insertAll(connection, parts)
                return Unit
            }
            // Here o is a ResultCallback, not a connection. The branch returns
            // DistributionDao.insertWholeDistribution's result unchanged.
            22 -> {
                val dao = target as DistributionDaoImpl
                val distribution = argument as WholeDistribution
                val continuation = o as ResultCallback
                return DistributionDao.insertWholeDistribution(dao, distribution, continuation)
            }
            // Returns the adapter's insertReturningId value instead of Unit.
            23 -> {
                val dao = target as ReturnDaoImpl
                val returnEntity = argument as ReturnEntity
                val connection = o as DbConnection
                return dao.returnAdapter.insertReturningId(connection, returnEntity)
            }
            // Inserts every element of the list through the record adapter.
            24 -> {
                val dao = target as RecordDaoImpl
                val list = argument as ArrayList<*>
                val connection = o as DbConnection
                dao.recordAdapter.insertMany(connection, list)
                return Unit
            }
            // Runs caller-supplied SQL once, binding each id to the next placeholder starting at
            // 1. For example, ["a", null, "c"] binds 1 to "a", 2 to NULL and 3 to "c". The ids
            // list therefore needs one entry per placeholder in the SQL.
            25 -> {
                val sql = target as String
                val ids = argument as List<String?>
                val statement = (o as DbConnection).prepare(sql)
                try {
                    var index = 1
                    for (id in ids) {
                        if (id == null) {
                            statement.bindNull(index)
                        } else {
                            statement.bindText(index, id)
                        }
                        index++
                    }
                    // Stepped exactly once; any row produced is discarded and Unit is returned.
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }
            // Inserts the whole entry list through the DAO's entry adapter.
            26 -> {
                val dao = target as EntryDaoImpl
                val list = argument as ArrayList<*>
                val connection = o as DbConnection
                dao.entryAdapter.insertAll(connection, list)
                return Unit
            }
            // Unlike the other database branches, the connection arrives as argument here and the
            // id-to-members map arrives as o.
            27 -> {
                (target as HouseholdVariantDaoImpl).fetchMembersChunk(
                    argument as DbConnection,
                    o as androidx.collection.a_2<String, ArrayList<HouseholdMemberRecord>>
                )
                return Unit
            }
            // Like branch 17, but it matches by householdName with no LIMIT. It returns every
            // matching household with its members, and an empty list when nothing matches.
            28 -> {
                val dao = target as HouseholdVariantDaoImpl
                val name = argument as String?
                val connection = o as DbConnection
                val statement = connection.prepare("SELECT * FROM household_membership WHERE householdName = ? COLLATE NOCASE")
                val households: ArrayList<HouseholdRecordWithMembers>
                try {
                    if (name == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, name)
                    }
                    val idIndex = Columns.indexOf(statement, "householdId")
                    val nameIndex = Columns.indexOf(statement, "householdName")
                    val variantIndex = Columns.indexOf(statement, "householdVariant")
                    val membersById = androidx.collection.a_2<String, ArrayList<HouseholdMemberRecord>>()
                    while (statement.step()) {
                        // Several rows can share one householdId, but the containsKey check keeps
                        // a single shared members list per id.
                        val key = if (statement.isNull(idIndex)) null else statement.getText(idIndex)
                        if (key != null && !membersById.containsKey(key)) {
                            membersById.put(key, ArrayList())
                        }
                    }
                    // The reset keeps the name binding, so the second pass walks the same rows the
                    // first pass saw.
                    statement.reset()
                    dao.fetchMembers(connection, membersById)
                    households = ArrayList()
                    while (statement.step()) {
                        val householdId = if (statement.isNull(idIndex)) null else statement.getText(idIndex)
                        val householdName = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        val householdVariant = if (statement.isNull(variantIndex)) null else statement.getText(variantIndex)
                        val membership = HouseholdMembershipRecord(householdId, householdName, householdVariant)
                        val key = if (statement.isNull(idIndex)) null else statement.getText(idIndex)
                        // Households whose id is null get their own empty list.
                        val members = if (key != null) membersById.get(key) else ArrayList()
                        households.add(HouseholdRecordWithMembers(membership, members))
                    }
                } finally {
                    statement.close()
                }
                // The list is assigned inside try, so reaching this line means both passes
                // finished and the statement is already closed.
                return households
            }
            else -> {
                // Any variant outside 0 through 28 lands here and batch-inserts the list through
                // the membership adapter.
                val dao = target as HouseholdVariantDaoImpl
                val list = argument as ArrayList<*>
                val connection = o as DbConnection
                dao.membershipAdapter.insertAll(connection, list)
                return Unit
            }
        }
    }
}
