/*
 * Implements a one-argument function whose branch is picked by c, with k and m holding values
 * captured at construction and o carrying the call's argument. Several branches are Compose
 * callbacks: they place measured children, register a link callback, pack a density-scaled size
 * into state, draw a line in an animated colour, and fill a lazy list with witness rows and a
 * footer. Five branches select a document in a dropdown field and then revalidate their form. The
 * rest work on a database connection passed as o. They either hand an entity or a list to a DAO
 * adapter, or prepare a query, bind it, map rows by column name and close the statement in
 * finally.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.g1_2
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.r0_2
import androidx.compose.ui.layout.b1_2

import addwitnessstate.DravoDorState
import documentchoice.DocumentChoiceForm
import documententry.DocumentEntryForm
import documentform.DocumentForm
import documentpicker.DocumentPickerForm
import documentselection.DocumentSelectionForm
import entities.EntryEntity
import entities.HouseholdEntity
import app.distribution.model2.ItemEntity
import entities.MembershipEntity
import entities.MembershipWithRelations
import entities.RecordEntity
import entities.TrackedItemEntity
import formfields.DropdownFieldState
import localentities.HouseholdMemberEntity
import localentities.HouseholdMembershipEntity
import localentities.HouseholdMembershipWithMembers
import localentities.HouseholdRecordEntity
import screenlambdas.ScreenLambda
import witnesses.WitnessItem

import kotlin.jvm.internal.Ref

import pl.velvenix.database.dao.EntryDaoImpl
import pl.velvenix.database.dao.HouseholdDaoImpl
import pl.velvenix.database.dao.ItemDaoImpl
import pl.velvenix.database.dao.HouseholdDaoImpl
import pl.velvenix.database.dao.WitnessDaoImpl
import pl.velvenix.database.dao.RecordDaoImpl
import pl.velvenix.database.dao.TrackedItemDaoImpl
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.data.db.dao.HouseholdMembershipDaoImpl
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor.TEZINLIDravoDorScreen

// Several one-argument lambda bodies merged into one class; c selects the body.
class b_2(
    @JvmField val k: Any?,
    @JvmField val c: Int,
    @JvmField val m: Any?
) : zb.l_2<Any?, Any?> {

    /**
     * Sets up the item query branch by putting boxTab in k and date in m and fixing c at 21; the
     * DAO argument is not stored because that branch uses only the converters called on
     * ItemDaoImpl itself.
     */
    constructor(itemDao: ItemDaoImpl, boxTab: BoxTabEntity, date: String?) : this(boxTab, 21, date)

    /**
     * The casts run only inside the chosen branch, so a mismatched c, k and m pairing fails only
     * when f is called; any c above 28 falls to the last branch.
     */
    override fun f(o: Any?): Any? {
        when (c) {
            0 -> {
                val owner = k as c_2
                val request = m as ContentInViewNode.a_2
                owner.a.m(request)
                return Unit
            }
            1 -> {
                val measurables = k as List<*>
                val layout = m as g1_2
                val scope = o as b1_2.a_2
                val list = androidx.compose.foundation.text.s_2.d(measurables, layout.a)
                // When s_2.d returns null, nothing is placed; otherwise the pairs are placed in
                // list order.
                if (list != null) {
                    val size = list.size
                    for (index in 0 until size) {
                        val pair = list.get(index) as Pair<*, *>
                        val placeable = pair.a() as b1_2
                        // A pair without a position provider is placed with 0L in place of a
                        // provider value.
                        val positionProvider = pair.b() as zb.a_2<*>?
                        b1_2.a_2.l(scope, placeable, if (positionProvider != null) (positionProvider.a() as f3.k_2).a else 0L)
                    }
                }
                return Unit
            }
            2 -> {
                val scope = k as TextLinkScope
                val callback = m as zb.l_2<*, *>
                // The callback is added to scope.c before TextLinkScope.a runs, and this branch
                // returns that call's result.
                scope.c.add(callback)
                return TextLinkScope.a(scope, callback)
            }
            3 -> {
                val firstIndex = k as Ref.IntRef
                val endIndex = m as Ref.IntRef
                val match = o as hc.f_2
                // -1 means no match has been seen yet, so firstIndex keeps the start of the first
                // match while endIndex tracks one past the end of the latest; matches with c 2, k
                // 4 and then c 7, k 9 leave firstIndex 2 and endIndex 10.
                if (firstIndex.element == -1) {
                    firstIndex.element = match.a().c
                }
                endIndex.element = match.a().k + 1
                // Each match maps to an empty string; the useful output is left in the two index
                // refs.
                return ""
            }
            4 -> {
                val density = k as f3.c_2
                val sizeState = m as d1_2
                val dpSize = o as f3.i_2
                // Width in the high 32 bits, height in the low 32 bits.
                val packed = (density.g1(f3.i_2.b(dpSize.a)).toLong() shl 32) or
                    (density.g1(f3.i_2.a(dpSize.a)).toLong() and 0xffffffffL)
                // Masking the low half with 0xffffffff keeps a sign-extended negative value from
                // filling the upper half; width 3 and height 5 pack to 0x0000000300000005.
                sizeState.value = f3.m_2(packed)
                return Unit
            }
            5 -> {
                val path = k as androidx.compose.ui.graphics.k_2
                val node = m as IndicatorLineNode
                val drawScope = o as h2.b_2
                drawScope.F1()
                // node.H must be set before this draw runs; the !! throws NullPointerException
                // when it is null.
                val animatable: Animatable<androidx.compose.ui.graphics.u_2, androidx.compose.animation.core.n_2> = node.H!!
                val color = animatable.d().a
                h2.d_2.M0(drawScope, path, r0_2(color), 0.0f, null, 60)
                return Unit
            }
            6 -> {
                val first = k as zb.l_2<Any?, *>
                val second = m as zb.l_2<Any?, *>
                // Both callbacks get the same argument, first before second; if first throws,
                // second is skipped, and both results are dropped in favour of Unit.
                first.f(o)
                second.f(o)
                return Unit
            }
            7 -> {
                val form = k as DocumentForm
                val field = m as DropdownFieldState
                val documentId = o as String
                val document: Document = androidx.activity.i_2.s(documentId, form.documents, documentId)
                val id = document.id
                val label = form.context.getString(document.nameRes)
                val item = DropdownItem(id, label)
                // The label is resolved from the document's string resource through the form's
                // context, and the selection is stored before validate runs, so validation sees
                // the new item.
                field.selectedItem.value = item
                form.validate()
                return Unit
            }
            8 -> {
                // Uses the same lookup, selection and validation as the DocumentForm branch, for
                // DocumentSelectionForm.
                val form = k as DocumentSelectionForm
                val field = m as DropdownFieldState
                val documentId = o as String
                val document: Document = androidx.activity.i_2.s(documentId, form.documents, documentId)
                val id = document.id
                val label = form.context.getString(document.nameRes)
                val item = DropdownItem(id, label)
                field.selectedItem.value = item
                form.validate()
                return Unit
            }
            9 -> {
                val state = k as DravoDorState
                val screen = m as TEZINLIDravoDorScreen
                val scope = o as androidx.compose.foundation.lazy.a0_2
                // The item count and both item lambdas come from the same witnesses list, so the
                // indices the lazy list passes in line up with that list.
                val witnesses: List<WitnessItem> = state.witnesses
                val size = witnesses.size
                val contentType = TEZINLIDravoDorScreen.WitnessContentType(witnesses)
                val itemContent = TEZINLIDravoDorScreen.WitnessItemContent(witnesses)
                scope.b(size, contentType, ComposableLambdaImpl(802480018, itemContent, true))
                // The footer is added after the witness items, so it follows them in the list.
                val footer = ScreenLambda(screen, 2, state)
                scope.a(ComposableLambdaImpl(-495994304, footer, true))
                return Unit
            }
            10 -> {
                // In this and the other insert branches the connection arrives as o, while the DAO
                // and the entity or list come from k and m.
                val dao = k as k6.e_2
                val entity = m as k6.a_2
                val connection = o as t5.a_2
                dao.b.w0(connection, entity)
                return Unit
            }
            11 -> {
                val dao = k as k6.h
                val entity = m as k6.f_2
                val connection = o as t5.a_2
                dao.b.w0(connection, entity)
                return Unit
            }
            12 -> {
                val dao = k as k6.d0_2
                val connection = m as t5.a_2
                val tmpMap = o as androidx.collection.a_2<*, *>
                dao.C(connection, tmpMap)
                return Unit
            }
            13 -> {
                val context = k as kc.d_2
                val block = m as a0.f_2
                context.m.removeCallbacks(block)
                return Unit
            }
            14 -> {
                // Uses the same lookup, selection and validation as the DocumentForm branch, for
                // DocumentChoiceForm.
                val form = k as DocumentChoiceForm
                val field = m as DropdownFieldState
                val documentId = o as String
                val document: Document = androidx.activity.i_2.s(documentId, form.documents, documentId)
                val id = document.id
                val label = form.context.getString(document.nameRes)
                val item = DropdownItem(id, label)
                field.selectedItem.value = item
                form.validate()
                return Unit
            }
            15 -> {
                // Uses the same lookup, selection and validation as the DocumentForm branch, for
                // DocumentEntryForm.
                val form = k as DocumentEntryForm
                val field = m as DropdownFieldState
                val documentId = o as String
                val document: Document = androidx.activity.i_2.s(documentId, form.documents, documentId)
                val id = document.id
                val label = form.context.getString(document.nameRes)
                val item = DropdownItem(id, label)
                field.selectedItem.value = item
                form.validate()
                return Unit
            }
            16 -> {
                // Uses the same lookup, selection and validation as the DocumentForm branch, for
                // DocumentPickerForm.
                val form = k as DocumentPickerForm
                val field = m as DropdownFieldState
                val documentId = o as String
                val document: Document = androidx.activity.i_2.s(documentId, form.documents, documentId)
                val id = document.id
                val label = form.context.getString(document.nameRes)
                val item = DropdownItem(id, label)
                field.selectedItem.value = item
                form.validate()
                return Unit
            }
            17 -> {
                val dao = k as HouseholdDaoImpl
                val householdId = m as String?
                val connection = o as t5.a_2
                // LIMIT 1 allows at most one row, so this branch returns one
                // MembershipWithRelations, or null when no row matches.
                val statement = connection.u1("SELECT * FROM household_membership WHERE householdId = ? COLLATE NOCASE LIMIT 1")
                try {
                    // A null householdId and a non-null one are bound through different calls.
                    if (householdId == null) {
                        statement.w(1)
                    } else {
                        statement.g0(1, householdId)
                    }
                    val householdIdIndex = n7.a_2.q(statement, "householdId")
                    val householdNameIndex = n7.a_2.q(statement, "householdName")
                    val realHouseholdIdIndex = n7.a_2.q(statement, "realHouseholdId")
                    val relations = androidx.collection.a_2<String, ArrayList<Any?>>()
                    var key: String?
                    while (true) {
                        val hasRow = statement.m1()
                        // key is cleared before the row check, so it is null when the loop ends
                        // and stays null in the second pass unless that row has a householdId.
                        key = null
                        if (!hasRow) {
                            break
                        }
                        if (!statement.isNull(householdIdIndex)) {
                            key = statement.H0(householdIdIndex)
                        }
                        if (key != null && !relations.containsKey(key)) {
                            relations.put(key, ArrayList())
                        }
                    }
                    // The reset lets the same rows be read again after the relations map has been
                    // filled.
                    statement.reset()
                    // fetchMembershipRelations gets the keys gathered above, and the second pass
                    // looks up the lists it filled by householdId.
                    dao.fetchMembershipRelations(connection, relations)
                    var result: Any? = null
                    if (statement.m1()) {
                        val id = if (statement.isNull(householdIdIndex)) null else statement.H0(householdIdIndex)
                        val name = if (statement.isNull(householdNameIndex)) null else statement.H0(householdNameIndex)
                        val realId = if (statement.isNull(realHouseholdIdIndex)) null else statement.H0(realHouseholdIdIndex)
                        val membership = MembershipEntity(id, name, realId)
                        if (!statement.isNull(householdIdIndex)) {
                            key = statement.H0(householdIdIndex)
                        }
                        // A row without a householdId gets a new empty list instead of an entry
                        // from relations.
                        val list = if (key != null) relations.get(key) else ArrayList()
                        result = MembershipWithRelations(membership, list)
                    }
                    return result
                } finally {
                    // Closing in finally releases the statement on the return and when reading
                    // throws.
                    statement.close()
                }
            }
            18 -> {
                (k as HouseholdDaoImpl).fetchMemberRelations(m as t5.a_2, o as androidx.collection.a_2<String, ArrayList<Any?>>)
                return Unit
            }
            19 -> {
                val dao = k as HouseholdDaoImpl
                val entity = m as HouseholdEntity
                val connection = o as t5.a_2
                dao.householdInsertAdapter.w0(connection, entity)
                return Unit
            }
            20 -> {
                val dao = k as RecordDaoImpl
                val entity = m as RecordEntity
                val connection = o as t5.a_2
                dao.recordInsertAdapter.w0(connection, entity)
                return Unit
            }
            21 -> {
                val boxTab = k as BoxTabEntity
                val date = m as String?
                val statement = (o as t5.a_2)
                    .u1("SELECT * FROM item WHERE boxTab = ? AND (? IS NULL OR lastActionDate LIKE '%' || ? || '%')")
                try {
                    // Parameters 2 and 3 both carry date because each ? is bound on its own; in
                    // the SQL, a NULL second parameter makes the date test true for every row with
                    // the given boxTab, and otherwise lastActionDate must contain the third
                    // parameter anywhere in its text.
                    statement.g0(1, ItemDaoImpl.boxTabEntityToString(boxTab))
                    if (date == null) {
                        statement.w(2)
                    } else {
                        statement.g0(2, date)
                    }
                    if (date == null) {
                        statement.w(3)
                    } else {
                        statement.g0(3, date)
                    }
                    // Column positions are looked up once by name before the loop and reused for
                    // every row.
                    val idIndex = n7.a_2.q(statement, "id")
                    val boxTabIndex = n7.a_2.q(statement, "boxTab")
                    val barcodeIndex = n7.a_2.q(statement, "barcode")
                    val scopecardNumberIndex = n7.a_2.q(statement, "scopecardNumber")
                    val phoneNumberIndex = n7.a_2.q(statement, "phoneNumber")
                    val caseNumberIndex = n7.a_2.q(statement, "caseNumber")
                    val boxNumberIndex = n7.a_2.q(statement, "boxNumber")
                    val subTypeIndex = n7.a_2.q(statement, "subType")
                    val householdIdIndex = n7.a_2.q(statement, "householdId")
                    val toOfficeIdIndex = n7.a_2.q(statement, "toOfficeId")
                    val toUnitIdIndex = n7.a_2.q(statement, "toUnitId")
                    val lastActionDateIndex = n7.a_2.q(statement, "lastActionDate")
                    val lastDistributionDateIndex = n7.a_2.q(statement, "lastDistributionDate")
                    val phaseIndex = n7.a_2.q(statement, "phase")
                    val list = ArrayList<ItemEntity>()
                    while (statement.m1()) {
                        val idIsNull = statement.isNull(idIndex)
                        var lastDistributionDate: String? = null
                        val id = if (idIsNull) null else statement.H0(idIndex)
                        // boxTab, subType and phase are read without a null check and passed
                        // straight to their converters, while the nullable text columns become
                        // null.
                        val itemBoxTab: BoxTabEntity = ItemDaoImpl.stringToBoxTabEntity(statement.H0(boxTabIndex))
                        val barcode = if (statement.isNull(barcodeIndex)) null else statement.H0(barcodeIndex)
                        val scopecardNumber = if (statement.isNull(scopecardNumberIndex)) null else statement.H0(scopecardNumberIndex)
                        val phoneNumber = if (statement.isNull(phoneNumberIndex)) null else statement.H0(phoneNumberIndex)
                        val caseNumber = if (statement.isNull(caseNumberIndex)) null else statement.H0(caseNumberIndex)
                        val boxNumber = if (statement.isNull(boxNumberIndex)) null else statement.H0(boxNumberIndex)
                        val subType: ItemSubTypeEntity = ItemDaoImpl.stringToItemSubTypeEntity(statement.H0(subTypeIndex))
                        val householdId = if (statement.isNull(householdIdIndex)) null else statement.H0(householdIdIndex)
                        val toOfficeId = if (statement.isNull(toOfficeIdIndex)) null else statement.H0(toOfficeIdIndex)
                        val toUnitId = if (statement.isNull(toUnitIdIndex)) null else statement.H0(toUnitIdIndex)
                        val lastActionDate = if (statement.isNull(lastActionDateIndex)) null else statement.H0(lastActionDateIndex)
                        if (!statement.isNull(lastDistributionDateIndex)) {
                            lastDistributionDate = statement.H0(lastDistributionDateIndex)
                        }
                        val phase: ItemPhaseEntity = ItemDaoImpl.stringToItemPhaseEntity(statement.H0(phaseIndex))
                        list.add(
                            ItemEntity(
                                id, itemBoxTab, barcode, scopecardNumber, phoneNumber, caseNumber, boxNumber, subType,
                                householdId, toOfficeId, toUnitId, lastActionDate, lastDistributionDate, phase
                            )
                        )
                    }
                    // The list keeps the row order of the query, which has no ORDER BY; with no
                    // rows it is empty.
                    return list
                } finally {
                    statement.close()
                }
            }
            22 -> {
                val dao = k as ItemDaoImpl
                val items = m as ArrayList<*>
                val connection = o as t5.a_2
                dao.itemInsertAdapter.u0(connection, items)
                return Unit
            }
            23 -> {
                val dao = k as HouseholdDaoImpl
                val items = m as ArrayList<*>
                val connection = o as t5.a_2
                dao.itemAdapter.v0(connection, items)
                return Unit
            }
            24 -> {
                val dao = k as TrackedItemDaoImpl
                val entity = m as TrackedItemEntity
                val connection = o as t5.a_2
                // Unlike the inserts that return Unit, this branch returns the x0 result to its
                // caller.
                return dao.trackedItemInsertAdapter.x0(connection, entity)
            }
            25 -> {
                val dao = k as WitnessDaoImpl
                val items = m as ArrayList<*>
                val connection = o as t5.a_2
                dao.itemTypeInsertAdapter.u0(connection, items)
                return Unit
            }
            26 -> {
                val dao = k as EntryDaoImpl
                val entity = m as EntryEntity
                val connection = o as t5.a_2
                // As in the tracked-item branch, the x0 result is returned.
                return dao.entryInsertAdapter.x0(connection, entity)
            }
            27 -> {
                val dao = k as HouseholdMembershipDaoImpl
                val entity = m as HouseholdRecordEntity
                val connection = o as t5.a_2
                dao.householdRecordInsertAdapter.w0(connection, entity)
                return Unit
            }
            28 -> {
                val dao = k as HouseholdMembershipDaoImpl
                val member = m as HouseholdMemberEntity
                val connection = o as t5.a_2
                dao.memberAdapter.t0(connection, member)
                return Unit
            }
            else -> {
                val dao = k as HouseholdMembershipDaoImpl
                val suffix = m as String?
                val connection = o as t5.a_2
                // substr with -3 takes the last three characters of householdName, and COLLATE
                // NOCASE ignores ASCII case, so the suffix "ide" matches both "Northside" and
                // "NORTHSIDE".
                val statement = connection.u1("SELECT * FROM household_membership WHERE substr(householdName, -3) = ? COLLATE NOCASE")
                try {
                    if (suffix == null) {
                        statement.w(1)
                    } else {
                        statement.g0(1, suffix)
                    }
                    val householdIdIndex = n7.a_2.q(statement, "householdId")
                    val householdNameIndex = n7.a_2.q(statement, "householdName")
                    val householdVariantIndex = n7.a_2.q(statement, "householdVariant")
                    val members = androidx.collection.a_2<String, ArrayList<HouseholdMemberEntity>>()
                    // Follows the same two-pass pattern as the LIMIT 1 membership query: it
                    // collects the distinct householdIds, resets the statement, lets fetchMembers
                    // fill each list, then reads the rows again.
                    while (true) {
                        val hasRow = statement.m1()
                        var key: String? = null
                        if (!hasRow) {
                            break
                        }
                        if (!statement.isNull(householdIdIndex)) {
                            key = statement.H0(householdIdIndex)
                        }
                        if (key != null && !members.containsKey(key)) {
                            members.put(key, ArrayList())
                        }
                    }
                    statement.reset()
                    dao.fetchMembers(connection, members)
                    val list = ArrayList<HouseholdMembershipWithMembers>()
                    while (statement.m1()) {
                        val householdId = if (statement.isNull(householdIdIndex)) null else statement.H0(householdIdIndex)
                        val householdName = if (statement.isNull(householdNameIndex)) null else statement.H0(householdNameIndex)
                        val householdVariant = if (statement.isNull(householdVariantIndex)) null else statement.H0(householdVariantIndex)
                        val membership = HouseholdMembershipEntity(householdId, householdName, householdVariant)
                        val key: String?
                        if (statement.isNull(householdIdIndex)) {
                            key = null
                        } else {
                            key = statement.H0(householdIdIndex)
                        }
                        // Every matching row becomes an entry, and a row without a householdId
                        // gets an empty member list; with no matches the result is an empty list.
                        val memberList = if (key != null) members.get(key) else ArrayList()
                        list.add(HouseholdMembershipWithMembers(membership, memberList))
                    }
                    return list
                } finally {
                    // Closed in finally on both the normal return and any exception while reading.
                    statement.close()
                }
            }
        }
    }
}
