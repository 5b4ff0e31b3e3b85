/*
 * Bundles several unrelated three-argument functions into one class: the int given at construction
 * picks which branch of c runs, and the object given with it is cast to whatever type that branch
 * needs. Branch 0 moves a text field's selection, optionally mapping the offsets first, and
 * reports whether a new value was pushed. Branches 1 to 5 each emit a white-backed layout node
 * holding a heading and a list of ActionRows. Their click handlers are built from the screen
 * object and kept in the composer so later passes reuse them. Any other index, including 6 from
 * the secondary constructor, clears a field on a mutex object and calls its b method. The branches
 * share only the few constants read at the top of c.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.HandleState
import androidx.compose.material3.h3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

import i1.t0_2
import i1.v0_2

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.cf.pridatia.verificationmethod.CFVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.verificationmethod.TEVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodScreen as TESimcardsVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.verification.choosetype.TEVerificationChooseTypeScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.verificationmethod.TEZINLIVerificationMethodScreen

import components.ActionRows
import app.dispatch3.ActionDispatcher2
import dispatch.ScreenActionHandler
import app.distribution.ui.ScreenActionRunnable
import app.dispatch2.ViewEventCallback
import info.InfoCallback
import nodeupdate.NodeUpdaters
import app.screenactions.ScreenAction
import tasks.ScreenTask
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TextStyleLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle
import v2.h0_2

/**
 * c selects the branch of method c, and k holds the object that branch casts and works on. Both
 * are fixed vals set at construction, so one instance always runs the same branch on the same
 * object.
 */
class h(@JvmField val c: Int, @JvmField val k: Any?) : zb.q_2<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on the branch index. The meaning of p1, p2 and p3 differs per branch: start, end
     * and an already-mapped flag for branch 0; padding, composer and change flags for branches 1
     * to 5; ignored by the mutex branch. A caller must pass exactly the types the chosen branch
     * casts to, otherwise the cast fails at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun c(p1: Any?, p2: Any?, p3: Any?): Any? {
        val switchIndex = this.c
        // Read once and used by branches 1 to 5 as the horizontal alignment argument of every
        // measure policy they build.
        val horizontalAlignment = androidx.compose.ui.c_2.a_2.m
        // Shape paired with whiteColor in each background modifier of branches 1 to 5.
        val shape = m0_2.a
        // Marker compared by identity with the value from composer.f(); meeting it means no
        // handler has been stored yet, so a new one is built.
        val empty = k_2.a_2.a
        // Only branch 0 ever sets this; the layout branches return Unit instead.
        var changed = false
        val target = k
        when (switchIndex) {
            0 -> {
                // Moves the selection of the text field to the given range.
                val state = target as i_2
                // p1 and p2 are the requested start and end offsets.
                var start = p1 as Int
                var end = p2 as Int
                val alreadyMapped = p3 as Boolean
                // When p3 is false, each offset goes through state.E.a on its own before any
                // check; when p3 is true, the offsets are used exactly as passed.
                if (!alreadyMapped) {
                    start = state.E.a(start)
                }
                if (!alreadyMapped) {
                    end = state.E.a(end)
                }
                // Nothing is done unless state.D is true; in that case changed stays false and
                // false is returned.
                if (state.D) {
                    // The current selection is packed into one Long, with the start in the upper
                    // 32 bits and the end in the lower 32. For start 3 and end 7 it holds (3 shl
                    // 32) or 7, so the shift yields 3 and the mask yields 7.
                    val selection = state.B.b
                    h0_2.c
                    // An identical range is a no-op: neither state.F nor state.C is touched, and
                    // the result stays false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both ends must lie within 0 to the length of the text in state.B.a, in
                        // either order. With text of length 5, the pair (4, 1) passes but (2, 6)
                        // fails and only resets the manager.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= state.B.a.k.length) {
                            // j(true) is called only for a non-empty range whose offsets were
                            // mapped here. A collapsed range, or one passed as already mapped,
                            // instead gets w(false) and HandleState.None.
                            if (!alreadyMapped && start != end) {
                                state.F.j(true)
                            } else {
                                val manager = state.F
                                manager.w(false)
                                manager.t(HandleState.None)
                            }
                            // The new value keeps the text object from state.B.a and carries a
                            // range built from start and end, so only the selection differs from
                            // the stored value.
                            state.C.v.f(
                                androidx.compose.ui.text.input.a0_2(state.B.a, sc.b_2.a(start, end), null)
                            )
                            changed = true
                        } else {
                            val manager = state.F
                            manager.w(false)
                            manager.t(HandleState.None)
                        }
                    }
                }
                // True only when a value was handed to state.C.v in the branch above.
                return changed
            }
            1 -> {
                // Renders one screen: a heading and two rows, personal ID and name, whose handlers
                // wrap this screen object.
                val screen = target as TESimcardsVerificationMethodScreen
                val padding = p1 as v0_2
                val composer = p2 as k_2
                var changedFlags = p3 as Int
                // If both bits under mask 6 are clear, they are filled in from
                // composer.H(padding): 4 when it returns true, otherwise 2. Starting from flags 0,
                // this gives 4 or 2.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.H(padding)) 4 else 2)
                }
                // composer.A receives the lowest flag bit and whether the bits under 0x13 differ
                // from 18. Flags of 2 give 2, which differs; flags of 18 give 18, which does not.
                // When A returns false, the whole body is replaced by composer.s().
                if (composer.A(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val spacingLocal = SpacingLocal.LocalSpacing
                    // Children are spaced by spacing5 from the theme's spacing local.
                    val arrangement = androidx.compose.foundation.layout.a_2.g((composer.J(spacingLocal) as WFPSpacing).spacing5)
                    // The modifier is built in this order: the white background with the shared
                    // shape, then the incoming padding, then spacing5 in the first and third
                    // padding slots with 0 in the other two.
                    val modifier = t0_2.k(
                        t0_2.f(
                            androidx.compose.foundation.f_2.a(
                                androidx.compose.foundation.layout.m_2.b,
                                (composer.J(ColorsLocal.LocalColors) as WFPColors).whiteColor,
                                shape
                            ),
                            padding
                        ),
                        (composer.J(spacingLocal) as WFPSpacing).spacing5,
                        0.0f,
                        (composer.J(spacingLocal) as WFPSpacing).spacing5,
                        0.0f,
                        10
                    )
                    // The policy combines the spacing5 arrangement with the shared horizontal
                    // alignment.
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(arrangement, horizontalAlignment, composer, 0)
                    // keyHash, localMap and materialized are all computed before the node is
                    // opened, and written into it just after.
                    val keyHash = composer.t().hashCode()
                    val localMap = composer.w()
                    val materialized = materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    // composer.r() must be non-null. If it is null, f1_2.b() runs and a
                    // NullPointerException is thrown before any node is opened.
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    // Opens the node. When composer.m() is true, the node is created through
                    // ComposeUiNode.Companion.b; otherwise composer.y() is called. The matching
                    // close is the composer.G() at the end of this branch.
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    // The five k2_2 calls write, in order, the measure policy, the local map, the
                    // key hash, the h entry and the materialized modifier. Each is keyed by its
                    // own ComposeUiNode.Companion field.
                    k2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
                    k2_2.d(composer, localMap, ComposeUiNode.Companion.e)
                    k2_2.a(composer, keyHash, ComposeUiNode.Companion.g)
                    k2_2.c(composer, ComposeUiNode.Companion.h)
                    k2_2.d(composer, materialized, ComposeUiNode.Companion.d)
                    // The heading shows the search-by string in the theme's heading style.
                    // spacing4 and smallSpacing go into the second and fourth slots of t0_2.k.
                    val searchByText = SessionUtils.stringResource(R.string.search_by_with_colon, composer)
                    val headingStyle = (composer.J(TextStyleLocal.LocalTextStyles) as WFPTextStyle).heading
                    val topSpacing = (composer.J(spacingLocal) as WFPSpacing).spacing4
                    val bottomSpacing = (composer.J(spacingLocal) as WFPSpacing).smallSpacing
                    h3_2.b(
                        searchByText,
                        t0_2.k(androidx.compose.ui.g_2.a_2.a, 0.0f, topSpacing, 0.0f, bottomSpacing, 5),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        headingStyle,
                        composer,
                        0,
                        0,
                        131068
                    )
                    val personalIdText = SessionUtils.stringResource(R.string.personal_id, composer)
                    // The stored handler from composer.f() is reused unless composer.k(screen)
                    // returns true or the stored value is the empty marker. A changed screen
                    // therefore always gets a fresh handler.
                    val screenChanged = composer.k(screen)
                    var onPersonalId = composer.f()
                    if (screenChanged || onPersonalId === empty) {
                        // The new handler wraps the screen and is passed to composer.C, so the
                        // next pass finds it through composer.f() and skips creating it again.
                        onPersonalId = androidx.activity.f_2(21, screen)
                        composer.C(onPersonalId)
                    }
                    // Row with the blue document icon; its click goes to the cached handler.
                    ActionRows.ActionRow(
                        null,
                        R.drawable.document_blue_icon,
                        personalIdText,
                        onPersonalId as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    val nameText = SessionUtils.stringResource(R.string.name, composer)
                    val screenChangedForName = composer.k(screen)
                    var onName = composer.f()
                    if (screenChangedForName || onName === empty) {
                        // Same caching as the row above, but with its own f()/C() pair, so each
                        // row keeps a separate handler.
                        onName = ScreenActionHandler(20, screen)
                        composer.C(onName)
                    }
                    ActionRows.ActionRow(
                        null,
                        R.drawable.document_gray_blue_accent_icon,
                        nameText,
                        onName as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    // Closes the node opened by composer.q() above; nothing may be emitted into it
                    // after this.
                    composer.G()
                } else {
                    // Skipped pass: no node, strings or handlers are produced, and Unit is still
                    // returned.
                    composer.s()
                }
                return Unit
            }
            2 -> {
                // Renders two nested nodes: an outer white node and an inner padded one holding a
                // heading and three card-type rows.
                val screen = target as TEVerificationChooseTypeScreen
                val padding = p1 as v0_2
                val composer = p2 as k_2
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.H(padding)) 4 else 2)
                }
                if (composer.A(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // The outer modifier has only the background and the incoming padding. The
                    // horizontal spacing is applied on the inner node instead.
                    val modifier = t0_2.f(
                        androidx.compose.foundation.f_2.a(
                            androidx.compose.foundation.layout.m_2.b,
                            (composer.J(ColorsLocal.LocalColors) as WFPColors).whiteColor,
                            shape
                        ),
                        padding
                    )
                    // The outer policy uses layout.a_2.c as its arrangement, unlike the spacing5
                    // arrangement used in the other branches.
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c,
                        horizontalAlignment,
                        composer,
                        0
                    )
                    val keyHash = composer.t().hashCode()
                    val localMap = composer.w()
                    val materialized = materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    // The setter keys are kept in locals because the inner node writes through the
                    // same keys.
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    k2_2.d(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    k2_2.d(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    k2_2.a(composer, keyHash, setKeyHash)
                    val nodeCallback = ComposeUiNode.Companion.h
                    k2_2.c(composer, nodeCallback)
                    val setModifier = ComposeUiNode.Companion.d
                    k2_2.d(composer, materialized, setModifier)
                    // Inner column holding the heading and the card type rows.
                    val spacingLocal = SpacingLocal.LocalSpacing
                    // The inner node gets the spacing5 arrangement and spacing5 in both the first
                    // and third padding slots.
                    val arrangement = androidx.compose.foundation.layout.a_2.g((composer.J(spacingLocal) as WFPSpacing).spacing5)
                    val startPadding = (composer.J(spacingLocal) as WFPSpacing).spacing5
                    val endPadding = (composer.J(spacingLocal) as WFPSpacing).spacing5
                    val modifierCompanion = androidx.compose.ui.g_2.a_2.a
                    val innerModifier = t0_2.k(modifierCompanion, startPadding, 0.0f, endPadding, 0.0f, 10)
                    val innerMeasurePolicy = androidx.compose.foundation.layout.b_2.a(arrangement, horizontalAlignment, composer, 0)
                    // Hash, local map and modifier are read again for the inner node, while the
                    // outer node is still open.
                    val innerKeyHash = composer.t().hashCode()
                    val innerLocalMap = composer.w()
                    val innerMaterialized = materializeModifier(composer, innerModifier)
                    // Same non-null check as for the outer node; the inner node is opened with the
                    // same constructor.
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, innerMeasurePolicy, setMeasurePolicy)
                    k2_2.d(composer, innerLocalMap, setLocalMap)
                    // NodeUpdaters.applyHashSetters stands in for the separate k2_2.a and k2_2.c
                    // calls used on the outer node. It receives the inner key hash, both setter
                    // keys and the composer twice.
                    NodeUpdaters.applyHashSetters(innerKeyHash, composer, setKeyHash, composer, nodeCallback)
                    k2_2.d(composer, innerMaterialized, setModifier)
                    // Heading asking what to verify, placed inside the inner node and padded like
                    // the headings of the other branches.
                    val headingText = SessionUtils.stringResource(R.string.what_would_you_like_to_verify, composer)
                    val headingStyle = (composer.J(TextStyleLocal.LocalTextStyles) as WFPTextStyle).heading
                    h3_2.b(
                        headingText,
                        t0_2.k(
                            modifierCompanion,
                            0.0f,
                            (composer.J(spacingLocal) as WFPSpacing).spacing4,
                            0.0f,
                            (composer.J(spacingLocal) as WFPSpacing).smallSpacing,
                            5
                        ),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        headingStyle,
                        composer,
                        0,
                        0,
                        131068
                    )
                    // Each card-type label is a plural string requested with quantity 2.
                    val scopeCardsText = SessionUtils.pluralStringResource(R.plurals.scopecards, 2, composer)
                    val screenChanged = composer.k(screen)
                    var onScopeCards = composer.f()
                    // Same cache check as in branch 1. Each of the three rows has its own stored
                    // handler, looked up in call order.
                    if (screenChanged || onScopeCards === empty) {
                        onScopeCards = androidx.activity.f_2(26, screen)
                        composer.C(onScopeCards)
                    }
                    ActionRows.ActionRow(
                        null,
                        R.drawable.scope_cards_icon,
                        scopeCardsText,
                        onScopeCards as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    val bankCardsText = SessionUtils.pluralStringResource(R.plurals.bank_cards, 2, composer)
                    val screenChangedForBankCards = composer.k(screen)
                    var onBankCards = composer.f()
                    if (screenChangedForBankCards || onBankCards === empty) {
                        // Bank cards row handler, built only when the screen changed or nothing is
                        // stored yet.
                        onBankCards = ScreenActionHandler(26, screen)
                        composer.C(onBankCards)
                    }
                    ActionRows.ActionRow(
                        null,
                        R.drawable.credit_cards_icon,
                        bankCardsText,
                        onBankCards as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    val simCardsText = SessionUtils.pluralStringResource(R.plurals.sim_cards, 2, composer)
                    val screenChangedForSimCards = composer.k(screen)
                    var onSimCards = composer.f()
                    if (screenChangedForSimCards || onSimCards === empty) {
                        // SIM cards row handler, cached the same way as the two above.
                        onSimCards = ActionDispatcher2(29, screen)
                        composer.C(onSimCards)
                    }
                    ActionRows.ActionRow(
                        null,
                        R.drawable.sim_cards_icon,
                        simCardsText,
                        onSimCards as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    // Two closes, in reverse order of opening: the first ends the inner node, the
                    // second the outer one.
                    composer.G()
                    composer.G()
                } else {
                    // Skipped pass: neither node is opened, so no G() call is made here.
                    composer.s()
                }
                return Unit
            }
            3 -> {
                // Same structure as branch 1, with a third row for household name search. Only the
                // handler classes, their int arguments and the row texts differ.
                val screen = target as CFVerificationMethodScreen
                val padding = p1 as v0_2
                val composer = p2 as k_2
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.H(padding)) 4 else 2)
                }
                if (composer.A(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val spacingLocal = SpacingLocal.LocalSpacing
                    val arrangement = androidx.compose.foundation.layout.a_2.g((composer.J(spacingLocal) as WFPSpacing).spacing5)
                    val modifier = t0_2.k(
                        t0_2.f(
                            androidx.compose.foundation.f_2.a(
                                androidx.compose.foundation.layout.m_2.b,
                                (composer.J(ColorsLocal.LocalColors) as WFPColors).whiteColor,
                                shape
                            ),
                            padding
                        ),
                        (composer.J(spacingLocal) as WFPSpacing).spacing5,
                        0.0f,
                        (composer.J(spacingLocal) as WFPSpacing).spacing5,
                        0.0f,
                        10
                    )
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(arrangement, horizontalAlignment, composer, 0)
                    val keyHash = composer.t().hashCode()
                    val localMap = composer.w()
                    val materialized = materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
                    k2_2.d(composer, localMap, ComposeUiNode.Companion.e)
                    k2_2.a(composer, keyHash, ComposeUiNode.Companion.g)
                    k2_2.c(composer, ComposeUiNode.Companion.h)
                    k2_2.d(composer, materialized, ComposeUiNode.Companion.d)
                    val searchByText = SessionUtils.stringResource(R.string.search_by_with_colon, composer)
                    val headingStyle = (composer.J(TextStyleLocal.LocalTextStyles) as WFPTextStyle).heading
                    val topSpacing = (composer.J(spacingLocal) as WFPSpacing).spacing4
                    val bottomSpacing = (composer.J(spacingLocal) as WFPSpacing).smallSpacing
                    h3_2.b(
                        searchByText,
                        t0_2.k(androidx.compose.ui.g_2.a_2.a, 0.0f, topSpacing, 0.0f, bottomSpacing, 5),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        headingStyle,
                        composer,
                        0,
                        0,
                        131068
                    )
                    val personalIdText = SessionUtils.stringResource(R.string.personal_id, composer)
                    val screenChanged = composer.k(screen)
                    var onPersonalId = composer.f()
                    if (screenChanged || onPersonalId === empty) {
                        // Personal ID handler, built only when the screen changed or the slot
                        // holds the empty marker.
                        onPersonalId = ViewEventCallback(6, screen)
                        composer.C(onPersonalId)
                    }
                    ActionRows.ActionRow(
                        null,
                        R.drawable.document_blue_icon,
                        personalIdText,
                        onPersonalId as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    val nameText = SessionUtils.stringResource(R.string.name, composer)
                    val screenChangedForName = composer.k(screen)
                    var onName = composer.f()
                    if (screenChangedForName || onName === empty) {
                        // Name handler, cached in its own slot right after the personal ID one.
                        onName = ScreenTask(7, screen)
                        composer.C(onName)
                    }
                    ActionRows.ActionRow(
                        null,
                        R.drawable.document_gray_blue_accent_icon,
                        nameText,
                        onName as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    // The third row uses the household name string and the family icon.
                    val householdText = SessionUtils.stringResource(R.string.household_name, composer)
                    val screenChangedForHousehold = composer.k(screen)
                    var onHousehold = composer.f()
                    if (screenChangedForHousehold || onHousehold === empty) {
                        // Household handler, cached like the two rows before it.
                        onHousehold = ScreenActionRunnable(10, screen)
                        composer.C(onHousehold)
                    }
                    ActionRows.ActionRow(
                        null,
                        R.drawable.family_icon,
                        householdText,
                        onHousehold as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    // Closes the single node opened above.
                    composer.G()
                } else {
                    composer.s()
                }
                return Unit
            }
            4 -> {
                // Same layout as branch 3. The household row uses the combined household name or
                // ID search string.
                val screen = target as TEVerificationMethodScreen
                val padding = p1 as v0_2
                val composer = p2 as k_2
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.H(padding)) 4 else 2)
                }
                if (composer.A(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val spacingLocal = SpacingLocal.LocalSpacing
                    val arrangement = androidx.compose.foundation.layout.a_2.g((composer.J(spacingLocal) as WFPSpacing).spacing5)
                    val modifier = t0_2.k(
                        t0_2.f(
                            androidx.compose.foundation.f_2.a(
                                androidx.compose.foundation.layout.m_2.b,
                                (composer.J(ColorsLocal.LocalColors) as WFPColors).whiteColor,
                                shape
                            ),
                            padding
                        ),
                        (composer.J(spacingLocal) as WFPSpacing).spacing5,
                        0.0f,
                        (composer.J(spacingLocal) as WFPSpacing).spacing5,
                        0.0f,
                        10
                    )
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(arrangement, horizontalAlignment, composer, 0)
                    val keyHash = composer.t().hashCode()
                    val localMap = composer.w()
                    val materialized = materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
                    k2_2.d(composer, localMap, ComposeUiNode.Companion.e)
                    k2_2.a(composer, keyHash, ComposeUiNode.Companion.g)
                    k2_2.c(composer, ComposeUiNode.Companion.h)
                    k2_2.d(composer, materialized, ComposeUiNode.Companion.d)
                    val searchByText = SessionUtils.stringResource(R.string.search_by_with_colon, composer)
                    val headingStyle = (composer.J(TextStyleLocal.LocalTextStyles) as WFPTextStyle).heading
                    val topSpacing = (composer.J(spacingLocal) as WFPSpacing).spacing4
                    val bottomSpacing = (composer.J(spacingLocal) as WFPSpacing).smallSpacing
                    h3_2.b(
                        searchByText,
                        t0_2.k(androidx.compose.ui.g_2.a_2.a, 0.0f, topSpacing, 0.0f, bottomSpacing, 5),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        headingStyle,
                        composer,
                        0,
                        0,
                        131068
                    )
                    val personalIdText = SessionUtils.stringResource(R.string.personal_id, composer)
                    val screenChanged = composer.k(screen)
                    var onPersonalId = composer.f()
                    if (screenChanged || onPersonalId === empty) {
                        // Personal ID handler for this screen, cached in the composer like the
                        // others.
                        onPersonalId = ViewEventCallback(23, screen)
                        composer.C(onPersonalId)
                    }
                    ActionRows.ActionRow(
                        null,
                        R.drawable.document_blue_icon,
                        personalIdText,
                        onPersonalId as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    val nameText = SessionUtils.stringResource(R.string.name, composer)
                    val screenChangedForName = composer.k(screen)
                    var onName = composer.f()
                    if (screenChangedForName || onName === empty) {
                        // Name handler, built only when the screen changed or nothing is stored
                        // yet.
                        onName = ScreenTask(17, screen)
                        composer.C(onName)
                    }
                    ActionRows.ActionRow(
                        null,
                        R.drawable.document_gray_blue_accent_icon,
                        nameText,
                        onName as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    // Unlike branch 3, the label here is the household name or household ID search
                    // string.
                    val householdText = SessionUtils.stringResource(R.string.household_name_or_household_id_search, composer)
                    val screenChangedForHousehold = composer.k(screen)
                    var onHousehold = composer.f()
                    if (screenChangedForHousehold || onHousehold === empty) {
                        // Household handler, cached in its own slot as the third lookup of this
                        // pass.
                        onHousehold = kotlin.collections.l_2(2, screen)
                        composer.C(onHousehold)
                    }
                    ActionRows.ActionRow(
                        null,
                        R.drawable.family_icon,
                        householdText,
                        onHousehold as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    // Closes the single node opened above.
                    composer.G()
                } else {
                    composer.s()
                }
                return Unit
            }
            5 -> {
                // Same layout as branch 1, with the personal ID and name rows only. The handlers
                // are built from different classes.
                val screen = target as TEZINLIVerificationMethodScreen
                val padding = p1 as v0_2
                val composer = p2 as k_2
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.H(padding)) 4 else 2)
                }
                if (composer.A(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val spacingLocal = SpacingLocal.LocalSpacing
                    val arrangement = androidx.compose.foundation.layout.a_2.g((composer.J(spacingLocal) as WFPSpacing).spacing5)
                    val modifier = t0_2.k(
                        t0_2.f(
                            androidx.compose.foundation.f_2.a(
                                androidx.compose.foundation.layout.m_2.b,
                                (composer.J(ColorsLocal.LocalColors) as WFPColors).whiteColor,
                                shape
                            ),
                            padding
                        ),
                        (composer.J(spacingLocal) as WFPSpacing).spacing5,
                        0.0f,
                        (composer.J(spacingLocal) as WFPSpacing).spacing5,
                        0.0f,
                        10
                    )
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(arrangement, horizontalAlignment, composer, 0)
                    val keyHash = composer.t().hashCode()
                    val localMap = composer.w()
                    val materialized = materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(constructor)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
                    k2_2.d(composer, localMap, ComposeUiNode.Companion.e)
                    k2_2.a(composer, keyHash, ComposeUiNode.Companion.g)
                    k2_2.c(composer, ComposeUiNode.Companion.h)
                    k2_2.d(composer, materialized, ComposeUiNode.Companion.d)
                    val searchByText = SessionUtils.stringResource(R.string.search_by_with_colon, composer)
                    val headingStyle = (composer.J(TextStyleLocal.LocalTextStyles) as WFPTextStyle).heading
                    val topSpacing = (composer.J(spacingLocal) as WFPSpacing).spacing4
                    val bottomSpacing = (composer.J(spacingLocal) as WFPSpacing).smallSpacing
                    h3_2.b(
                        searchByText,
                        t0_2.k(androidx.compose.ui.g_2.a_2.a, 0.0f, topSpacing, 0.0f, bottomSpacing, 5),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        headingStyle,
                        composer,
                        0,
                        0,
                        131068
                    )
                    val personalIdText = SessionUtils.stringResource(R.string.personal_id, composer)
                    val screenChanged = composer.k(screen)
                    var onPersonalId = composer.f()
                    if (screenChanged || onPersonalId === empty) {
                        // Personal ID handler for this screen, rebuilt only on a changed screen or
                        // the empty marker.
                        onPersonalId = ScreenAction(10, screen)
                        composer.C(onPersonalId)
                    }
                    ActionRows.ActionRow(
                        null,
                        R.drawable.document_blue_icon,
                        personalIdText,
                        onPersonalId as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    val nameText = SessionUtils.stringResource(R.string.name, composer)
                    val screenChangedForName = composer.k(screen)
                    var onName = composer.f()
                    if (screenChangedForName || onName === empty) {
                        // Name handler, cached in the slot after the personal ID one.
                        onName = InfoCallback(2, screen)
                        composer.C(onName)
                    }
                    ActionRows.ActionRow(
                        null,
                        R.drawable.document_gray_blue_accent_icon,
                        nameText,
                        onName as zb.a_2<Unit>,
                        composer,
                        0
                    )
                    // Closes the single node opened above.
                    composer.G()
                } else {
                    composer.s()
                }
                return Unit
            }
            else -> {
                // Clears the owner of the mutex and releases it.
                val mutex = target as kotlinx.coroutines.sync.a_2
                // Reached for every index outside 0 to 5; p1, p2 and p3 are not read. The r field
                // is set to null for this object first, and only then is b(null) called on it.
                kotlinx.coroutines.sync.a_2.r.set(mutex, null)
                mutex.b(null)
                // Always returns Unit, whatever state b leaves behind.
                return Unit
            }
        }
    }

    /**
     * Stores the mutex as k with index 6, which none of the numbered branches match, so method c
     * always runs the final else branch for such an instance.
     */
    constructor(mutex: kotlinx.coroutines.sync.a_2, waiter: kotlinx.coroutines.sync.a_2.a_3) : this(6, mutex)
}
