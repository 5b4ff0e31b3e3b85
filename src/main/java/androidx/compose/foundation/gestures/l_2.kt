/*
 * Runs one of several unrelated three-argument bodies, chosen by the integer c, with k holding the
 * single captured object that body needs. Five branches build screen content on the composer
 * passed as o1. Each of them reads the caller's bit flags from o2 and decides whether to emit. If
 * it does, it opens a layout node with a colored, padded modifier, writes a localized heading and
 * then one to three ActionRow entries whose click objects are cached in composer slots. Branch 0
 * forwards a field of a pointer change into the state held in k, and branch 4 measures one child
 * under a height limit taken from a Dp value that k supplies. Every branch casts k and the
 * arguments to fixed types, so c and k must be created as a matching pair.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.f_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.text.h1_2
import androidx.compose.material3.h3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.input.pointer.o_2
import androidx.compose.ui.layout.f0_2
import androidx.compose.ui.layout.i0_2
import androidx.compose.ui.node.ComposeUiNode

import layout.EntityConverters
import layout.PaddingKt
import layout.PaddingValues

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.verificationmethod.CDSimcardsVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.verificationmethod.SelriTraMethodScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.verificationmethod.JOPinVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.verificationmethod.MGVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.verificationmethod.TDSimcardsVerificationMethodScreen

import actions.ScreenAction
import actions.ScreenCallback
import callbacks.VerificationCallback
import clicks.ScreenClick
import app.ui.components.ActionRow
import functional.Action
import functional.Function3
import qualatra.ScreenActionHandler
import listeners.ScreenListener
import theme.AppColors
import theme.AppSpacing
import theme.AppTypography
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import units.ConstraintsMath
import units.DpValue
import units.MeasureConstraints

/**
 * Three-argument lambda bodies selected by [c]: the contents of the verification-method screens,
 * a pointer handler and a height-constraining measure block.
 */
class l_2(
    @JvmField val c: Int,
    @JvmField val k: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The meaning of o, o1 and o2 differs between branches, and each branch accepts only the types
     * it casts to. Branch 4 returns what i0_2.F0 produces; every other branch returns Unit. Any c
     * outside 0 through 5 falls into the else branch, which still requires k to be a
     * CDSimcardsVerificationMethodScreen, so a mismatched c and k ends in a ClassCastException at
     * the first cast.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Marker the composer returns for a slot that holds no remembered value yet
        val empty = k_2.a_2.a
        when (c) {
            0 -> {
                // Branch 0 reads only o1 and the captured k; o and o2 are never touched, so
                // callers may pass anything for them.
                val state = k as h1_2
                val change = o1 as o_2
                val position = change.c
                // The c field of the change is passed unchanged, together with the fixed value
                // z_2.a_2.a, to a on the state's k member; nothing else is stored or returned.
                state.k.a(position, androidx.compose.foundation.text.selection.z_2.a_2.a)
                return Unit
            }
            1 -> {
                val alignment =
                    androidx.compose.ui.c_2.a_2.m
                // Branch 1 builds the three-row layout for an MGVerificationMethodScreen: personal
                // ID, name and household name.
                val screen = k as MGVerificationMethodScreen
                val paddings = o as PaddingValues
                val composer = o1 as k_2
                // Declared as var because the check below may add bits to the caller's flags
                // before they are tested.
                var changed = o2 as Int

                // H(paddings) is called only when bits 1 and 2 (mask 0b110) are both clear; it
                // then sets 0b100 when H returns true and 0b10 otherwise. Example: changed = 0 and
                // H true gives 0b100, while an incoming 0b010 already passes this test and H is
                // never called.
                if ((changed and 0b110) == 0) {
                    changed = changed or (if (composer.H(paddings)) 0b100 else 0b10)
                }
                // A receives bit 0 and a flag that is false only when bits 0, 1 and 4 read exactly
                // 0b10010. Example: changed = 0b10010 gives false, and changed = 0b10100 masks to
                // 0b10000 and gives true. When A returns false, the else path calls s and nothing
                // below runs.
                if (composer.A(changed and 0b1, (changed and 0b10011) != 0b10010)) {
                    val arrangement = a_2.a
                    val verticalArrangement =
                        a_2.g((composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4)
                    // The chain is built inside-out. m_2.b goes through f_2.a with the theme's
                    // lightBlue and m0_2.a. The caller's paddings are then applied through
                    // PaddingKt.f. Finally, PaddingKt.k receives spacing4 in its first and third
                    // value slots and 0 in the other two, with 10 as the last argument.
                    val mod = PaddingKt.k(
                        PaddingKt.f(
                            f_2.a(
                                m_2.b,
                                (composer.J(ColorsLocal.colorsLocal) as AppColors).lightBlue,
                                m0_2.a
                            ),
                            paddings
                        ),
                        (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4,
                        0f,
                        (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4,
                        0f,
                        10
                    )
                    // Built from the spacing-based arrangement and the alignment read at the top
                    // of the branch, then written into the node with ComposeUiNode.f below.
                    val rowMeasureBlock =
                        b_2.a(
                            verticalArrangement,
                            alignment,
                            composer,
                            0b0000
                        )
                    // Long.hashCode folds the 64-bit value from t() into an Int by XOR-ing its
                    // high and low halves. For example, 0x0000_0001_0000_0002 becomes 1 xor 2 = 3.
                    // The Int is stored with ComposeUiNode.g.
                    val y = java.lang.Long.hashCode(composer.t())
                    val localMap = composer.w()
                    val modifierMaterialized = ComposedModifierKt.c(composer, mod)
                    val layoutNodeFactory =
                        ComposeUiNode.b
                    // When r() returns null, the branch calls f1_2.b and then throws
                    // NullPointerException itself, so no node is opened in that state.
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    // q runs before the node is created or reused, and G runs after the last
                    // ActionRow. The heading and the rows are emitted between these two calls, so
                    // a new row must be placed between them as well.
                    composer.q()
                    // When m() is true, a node is created from layoutNodeFactory through l;
                    // otherwise y is called. The five setters below run on both paths.
                    if (composer.m()) {
                        composer.l(layoutNodeFactory)
                    } else {
                        composer.y()
                    }
                    // These five writes always run in this order, each pairing a value with a
                    // ComposeUiNode member: the measure block, the map from w, the folded Int y, a
                    // call with no value for h, and last the modifier materialized from mod.
                    k2_2.d(composer, rowMeasureBlock, ComposeUiNode.f)
                    k2_2.d(composer, localMap, ComposeUiNode.e)
                    k2_2.a(composer, y, ComposeUiNode.g)
                    k2_2.c(composer, ComposeUiNode.h)
                    k2_2.d(composer, modifierMaterialized, ComposeUiNode.d)
                    // Every label in this branch, the heading included, is fetched through
                    // SessionUtils.getLocalizedString with the composer passed in.
                    val searchByText =
                        SessionUtils.getLocalizedString(
                            R.string.search_by_with_colon,
                            composer
                        )
                    // The style is the labelLarge of the value read through ShapesLocal, cast to
                    // AppTypography; if that local holds another type, the cast throws here.
                    val titleLarge =
                        (composer.J(ShapesLocal.shapesLocal) as AppTypography).labelLarge
                    // The heading's modifier comes from PaddingKt.k with spacing5 in the second
                    // slot, spacing1 in the fourth and 5 as the last argument. The remaining
                    // arguments are constant zeros, nulls and false.
                    h3_2.b(
                        searchByText,
                        PaddingKt.k(
                            androidx.compose.ui.g_2.a_2.a,
                            0f,
                            (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing5,
                            0f,
                            (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing1,
                            5
                        ),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        titleLarge,
                        composer,
                        0, 0, 131068
                    )
                    val personalId =
                        SessionUtils.getLocalizedString(
                            R.string.personal_id,
                            composer
                        )
                    val imageResourceId = R.drawable.document_blue_icon
                    // Cached-click pattern: both k(screen) and f() are always called before the
                    // test. A new ScreenAction wrapping the screen is built and handed to C only
                    // when k returned true or f returned the empty marker. Otherwise the object f
                    // returned is reused as the click.
                    val personalIdChanged = composer.k(screen)
                    var personalIdClick = composer.f()
                    if (personalIdChanged || personalIdClick === empty) {
                        personalIdClick = ScreenAction(22, screen)
                        composer.C(personalIdClick)
                    }
                    // The click is cast to Action<Unit>; because generic arguments are erased, the
                    // cast checks only that the object is an Action.
                    ActionRow(
                        null,
                        imageResourceId,
                        personalId,
                        personalIdClick as Action<Unit>,
                        composer,
                        0b0000
                    )
                    val name =
                        SessionUtils.getLocalizedString(
                            R.string.name,
                            composer
                        )
                    val imageResourceId2 =
                        R.drawable.document_gray_blue_accent_icon
                    // The second row has its own k/f/C sequence, so it keeps a separate cached
                    // click, a ScreenCallback, even though it wraps the same screen as the first
                    // row.
                    val nameChanged = composer.k(screen)
                    var nameClick = composer.f()
                    if (nameChanged || nameClick === empty) {
                        nameClick = ScreenCallback(15, screen)
                        composer.C(nameClick)
                    }
                    ActionRow(
                        null,
                        imageResourceId2,
                        name,
                        nameClick as Action<Unit>,
                        composer,
                        0b0000
                    )
                    // The third row uses the household_name label, the family icon and an
                    // androidx.activity.f_2 built around the screen.
                    val householdId =
                        SessionUtils.getLocalizedString(
                            R.string.household_name,
                            composer
                        )
                    val imageResourceId3 = R.drawable.family_icon
                    val householdNameChanged = composer.k(screen)
                    var householdNameClick = composer.f()
                    if (householdNameChanged || householdNameClick === empty) {
                        householdNameClick = androidx.activity.f_2(18, screen)
                        composer.C(householdNameClick)
                    }
                    ActionRow(
                        null,
                        imageResourceId3,
                        householdId,
                        householdNameClick as Action<Unit>,
                        composer,
                        0b0000
                    )
                    // Runs only on the emitting path and matches the q call above.
                    composer.G()
                } else {
                    // Taken when A returned false; the heading, the rows and the node setters are
                    // all skipped.
                    composer.s()
                }
                return Unit
            }
            2 -> {
                val alignment =
                    androidx.compose.ui.c_2.a_2.m
                // Branch 2 repeats branch 1 up to the heading but shows only the personal ID row,
                // for a TDSimcardsVerificationMethodScreen.
                val screen = k as TDSimcardsVerificationMethodScreen
                val paddings = o as PaddingValues
                val composer = o1 as k_2
                var changed = o2 as Int

                // Same flag handling as branch 1. Example: an incoming 0b110 skips H, and A then
                // gets bit 0 = 0 and true, since 0b00110 and 0b10011 is 0b00010, which is not
                // 0b10010.
                if ((changed and 0b110) == 0) {
                    changed = changed or (if (composer.H(paddings)) 0b100 else 0b10)
                }
                if (composer.A(changed and 0b1, (changed and 0b10011) != 0b10010)) {
                    val arrangement = a_2.a
                    val verticalArrangement =
                        a_2.g((composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4)
                    val mod = PaddingKt.k(
                        PaddingKt.f(
                            f_2.a(
                                m_2.b,
                                (composer.J(ColorsLocal.colorsLocal) as AppColors).lightBlue,
                                m0_2.a
                            ),
                            paddings
                        ),
                        (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4,
                        0f,
                        (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4,
                        0f,
                        10
                    )
                    val rowMeasureBlock =
                        b_2.a(
                            verticalArrangement,
                            alignment,
                            composer,
                            0b0000
                        )
                    val y = java.lang.Long.hashCode(composer.t())
                    val localMap = composer.w()
                    val modifierMaterialized = ComposedModifierKt.c(composer, mod)
                    val layoutNodeFactory =
                        ComposeUiNode.b
                    // Same null guard as in branch 1: f1_2.b is called, then NullPointerException
                    // is thrown, before q.
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    // q and the closing G bracket the heading and the single row of this branch.
                    composer.q()
                    if (composer.m()) {
                        composer.l(layoutNodeFactory)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, rowMeasureBlock, ComposeUiNode.f)
                    k2_2.d(composer, localMap, ComposeUiNode.e)
                    k2_2.a(composer, y, ComposeUiNode.g)
                    k2_2.c(composer, ComposeUiNode.h)
                    k2_2.d(composer, modifierMaterialized, ComposeUiNode.d)
                    val searchByText =
                        SessionUtils.getLocalizedString(
                            R.string.search_by_with_colon,
                            composer
                        )
                    val titleLarge =
                        (composer.J(ShapesLocal.shapesLocal) as AppTypography).labelLarge
                    h3_2.b(
                        searchByText,
                        PaddingKt.k(
                            androidx.compose.ui.g_2.a_2.a,
                            0f,
                            (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing5,
                            0f,
                            (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing1,
                            5
                        ),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        titleLarge,
                        composer,
                        0, 0, 131068
                    )
                    val personalId =
                        SessionUtils.getLocalizedString(
                            R.string.personal_id,
                            composer
                        )
                    val imageResourceId = R.drawable.document_blue_icon
                    // The click object is rebuilt only when k(screen) is true or the slot is still
                    // empty; its class is ScreenAction, as in branch 1's first row, but it is
                    // built with 28 rather than 22.
                    val personalIdChanged = composer.k(screen)
                    var personalIdClick = composer.f()
                    if (personalIdChanged || personalIdClick === empty) {
                        personalIdClick = ScreenAction(28, screen)
                        composer.C(personalIdClick)
                    }
                    // The only row in this branch; anything more must also sit before the G call
                    // that follows.
                    ActionRow(
                        null,
                        imageResourceId,
                        personalId,
                        personalIdClick as Action<Unit>,
                        composer,
                        0b0000
                    )
                    composer.G()
                } else {
                    // The non-emitting path, taken when A returned false.
                    composer.s()
                }
                return Unit
            }
            3 -> {
                val alignment =
                    androidx.compose.ui.c_2.a_2.m
                // Branch 3 serves a JOPinVerificationMethodScreen with a single row labeled
                // case_number instead of personal ID.
                val screen = k as JOPinVerificationMethodScreen
                val paddings = o as PaddingValues
                val composer = o1 as k_2
                var changed = o2 as Int

                // Flags are completed from paddings only when the caller left both bits of 0b110
                // clear.
                if ((changed and 0b110) == 0) {
                    changed = changed or (if (composer.H(paddings)) 0b100 else 0b10)
                }
                if (composer.A(changed and 0b1, (changed and 0b10011) != 0b10010)) {
                    val arrangement = a_2.a
                    val verticalArrangement =
                        a_2.g((composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4)
                    val mod = PaddingKt.k(
                        PaddingKt.f(
                            f_2.a(
                                m_2.b,
                                (composer.J(ColorsLocal.colorsLocal) as AppColors).lightBlue,
                                m0_2.a
                            ),
                            paddings
                        ),
                        (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4,
                        0f,
                        (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4,
                        0f,
                        10
                    )
                    val rowMeasureBlock =
                        b_2.a(
                            verticalArrangement,
                            alignment,
                            composer,
                            0b0000
                        )
                    val y = java.lang.Long.hashCode(composer.t())
                    val localMap = composer.w()
                    val modifierMaterialized = ComposedModifierKt.c(composer, mod)
                    val layoutNodeFactory =
                        ComposeUiNode.b
                    // Same null guard as the other screen branches, before any node work.
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(layoutNodeFactory)
                    } else {
                        composer.y()
                    }
                    // Same five node writes in the same order as the other screen branches.
                    k2_2.d(composer, rowMeasureBlock, ComposeUiNode.f)
                    k2_2.d(composer, localMap, ComposeUiNode.e)
                    k2_2.a(composer, y, ComposeUiNode.g)
                    k2_2.c(composer, ComposeUiNode.h)
                    k2_2.d(composer, modifierMaterialized, ComposeUiNode.d)
                    val searchByText =
                        SessionUtils.getLocalizedString(
                            R.string.search_by_with_colon,
                            composer
                        )
                    val titleLarge =
                        (composer.J(ShapesLocal.shapesLocal) as AppTypography).labelLarge
                    h3_2.b(
                        searchByText,
                        PaddingKt.k(
                            androidx.compose.ui.g_2.a_2.a,
                            0f,
                            (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing5,
                            0f,
                            (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing1,
                            5
                        ),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        titleLarge,
                        composer,
                        0, 0, 131068
                    )
                    val caseNumber =
                        SessionUtils.getLocalizedString(
                            R.string.case_number,
                            composer
                        )
                    val imageResourceId = R.drawable.document_blue_icon
                    // The case-number click is a VerificationCallback around the screen, reused
                    // from the slot unless k(screen) is true or the slot holds the empty marker.
                    val caseNumberChanged = composer.k(screen)
                    var caseNumberClick = composer.f()
                    if (caseNumberChanged || caseNumberClick === empty) {
                        caseNumberClick = VerificationCallback(21, screen)
                        composer.C(caseNumberClick)
                    }
                    ActionRow(
                        null,
                        imageResourceId,
                        caseNumber,
                        caseNumberClick as Action<Unit>,
                        composer,
                        0b0000
                    )
                    // Ends the node opened by q; the else branch calls s instead.
                    composer.G()
                } else {
                    composer.s()
                }
                return Unit
            }
            4 -> {
                // Branch 4 is a measure body: k supplies the Dp value, o is the receiver used for
                // the conversion and the layout result, o1 is what gets measured, and o2 holds the
                // incoming constraints.
                val action = k as Action<*>
                val result = o as i0_2
                val constraints = o1 as f0_2
                val constraints2 = o2 as MeasureConstraints
                // This local k shadows the class field k for the rest of the branch. The action is
                // invoked on every measure, so the height follows the action's current result.
                val k = (action.invoke() as DpValue).value
                // A value that is not NaN by DpValue.areEqual is converted to an Int by result.g1;
                // a NaN value gives 0. That Int goes to constrainHeight together with the incoming
                // constraints2.value. Example: a NaN Dp always leads to constrainHeight(value, 0).
                val result2 =
                    ConstraintsMath.constrainHeight(
                        constraints2.value,
                        if (!DpValue.areEqual(k, Float.NaN)) result.g1(k) else 0
                    )
                // The child is measured with a copy of constraints2.value in which the fourth
                // value slot is result2 and the other slots are 0, with 11 as the last argument.
                val measureResult =
                    constraints.M(
                        MeasureConstraints.copy(
                            constraints2.value,
                            0,
                            0,
                            result2,
                            0,
                            11
                        )
                    )
                // The result's two size values come from measureResult.c and measureResult.k, and
                // the EntityConverters is built from the same measureResult with 3.
                return i0_2.F0(
                    result,
                    measureResult.c,
                    measureResult.k,
                    EntityConverters(
                        measureResult,
                        3
                    )
                )
            }
            // Same three-row layout as branch 1 for a SelriTraMethodScreen. Each row's
            // click uses a different class than in branch 1.
            5 -> {
                val alignment =
                    androidx.compose.ui.c_2.a_2.m
                // k must be a SelriTraMethodScreen whenever c is 5.
                val screen = k as SelriTraMethodScreen
                val paddings = o as PaddingValues
                val composer = o1 as k_2
                var changed = o2 as Int

                // The same bit test on 0b110 as the other screen branches, so H runs only when the
                // caller left both bits clear.
                if ((changed and 0b110) == 0) {
                    changed = changed or (if (composer.H(paddings)) 0b100 else 0b10)
                }
                if (composer.A(changed and 0b1, (changed and 0b10011) != 0b10010)) {
                    val arrangement = a_2.a
                    val verticalArrangement =
                        a_2.g((composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4)
                    val mod = PaddingKt.k(
                        PaddingKt.f(
                            f_2.a(
                                m_2.b,
                                (composer.J(ColorsLocal.colorsLocal) as AppColors).lightBlue,
                                m0_2.a
                            ),
                            paddings
                        ),
                        (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4,
                        0f,
                        (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4,
                        0f,
                        10
                    )
                    val rowMeasureBlock =
                        b_2.a(
                            verticalArrangement,
                            alignment,
                            composer,
                            0b0000
                        )
                    val y = java.lang.Long.hashCode(composer.t())
                    val localMap = composer.w()
                    val modifierMaterialized = ComposedModifierKt.c(composer, mod)
                    val layoutNodeFactory =
                        ComposeUiNode.b
                    // Same null guard as the other screen branches.
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(layoutNodeFactory)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, rowMeasureBlock, ComposeUiNode.f)
                    k2_2.d(composer, localMap, ComposeUiNode.e)
                    k2_2.a(composer, y, ComposeUiNode.g)
                    k2_2.c(composer, ComposeUiNode.h)
                    k2_2.d(composer, modifierMaterialized, ComposeUiNode.d)
                    val searchByText =
                        SessionUtils.getLocalizedString(
                            R.string.search_by_with_colon,
                            composer
                        )
                    val titleLarge =
                        (composer.J(ShapesLocal.shapesLocal) as AppTypography).labelLarge
                    h3_2.b(
                        searchByText,
                        PaddingKt.k(
                            androidx.compose.ui.g_2.a_2.a,
                            0f,
                            (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing5,
                            0f,
                            (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing1,
                            5
                        ),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        titleLarge,
                        composer,
                        0, 0, 131068
                    )
                    val personalId =
                        SessionUtils.getLocalizedString(
                            R.string.personal_id,
                            composer
                        )
                    val imageResourceId = R.drawable.document_blue_icon
                    val personalIdChanged = composer.k(screen)
                    var personalIdClick = composer.f()
                    if (personalIdChanged || personalIdClick === empty) {
                        // The first row's click is a ScreenClick built with 1 and the screen; the
                        // else branch uses the same class with 10.
                        personalIdClick = ScreenClick(1, screen)
                        composer.C(personalIdClick)
                    }
                    ActionRow(
                        null,
                        imageResourceId,
                        personalId,
                        personalIdClick as Action<Unit>,
                        composer,
                        0b0000
                    )
                    val name =
                        SessionUtils.getLocalizedString(
                            R.string.name,
                            composer
                        )
                    val imageResourceId2 =
                        R.drawable.document_gray_blue_accent_icon
                    val nameChanged = composer.k(screen)
                    var nameClick = composer.f()
                    if (nameChanged || nameClick === empty) {
                        // A ScreenActionHandler cached in its own slot, created or replaced under
                        // the same k/f/empty test as the row above.
                        nameClick = ScreenActionHandler(0, screen)
                        composer.C(nameClick)
                    }
                    ActionRow(
                        null,
                        imageResourceId2,
                        name,
                        nameClick as Action<Unit>,
                        composer,
                        0b0000
                    )
                    // The third label is household_name_or_household_id_search, not the
                    // household_name label used in branch 1.
                    val householdId =
                        SessionUtils.getLocalizedString(
                            R.string.household_name_or_household_id_search,
                            composer
                        )
                    val imageResourceId3 = R.drawable.family_icon
                    val householdNameChanged = composer.k(screen)
                    var householdNameClick = composer.f()
                    if (householdNameChanged || householdNameClick === empty) {
                        // A ScreenListener built with 3 and the screen; it is stored with C only
                        // when it has just been created, so an unchanged screen keeps the earlier
                        // instance.
                        householdNameClick = ScreenListener(
                            3,
                            screen
                        )
                        composer.C(householdNameClick)
                    }
                    ActionRow(
                        null,
                        imageResourceId3,
                        householdId,
                        householdNameClick as Action<Unit>,
                        composer,
                        0b0000
                    )
                    // Follows the last of the three rows and matches the q call of this branch.
                    composer.G()
                } else {
                    composer.s()
                }
                return Unit
            }
            else -> {
                val alignment =
                    androidx.compose.ui.c_2.a_2.m
                // The else branch handles every c other than 0 through 5 and expects a
                // CDSimcardsVerificationMethodScreen in k.
                val screen = k as CDSimcardsVerificationMethodScreen
                val paddings = o as PaddingValues
                val composer = o1 as k_2
                var changed = o2 as Int

                // Flags are completed from paddings only when the caller left both bits of 0b110
                // clear, as in the other screen branches.
                if ((changed and 0b110) == 0) {
                    changed = changed or (if (composer.H(paddings)) 0b100 else 0b10)
                }
                if (composer.A(changed and 0b1, (changed and 0b10011) != 0b10010)) {
                    val arrangement = a_2.a
                    val verticalArrangement =
                        a_2.g((composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4)
                    val mod = PaddingKt.k(
                        PaddingKt.f(
                            f_2.a(
                                m_2.b,
                                (composer.J(ColorsLocal.colorsLocal) as AppColors).lightBlue,
                                m0_2.a
                            ),
                            paddings
                        ),
                        (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4,
                        0f,
                        (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing4,
                        0f,
                        10
                    )
                    val rowMeasureBlock =
                        b_2.a(
                            verticalArrangement,
                            alignment,
                            composer,
                            0b0000
                        )
                    val y = java.lang.Long.hashCode(composer.t())
                    val localMap = composer.w()
                    val modifierMaterialized = ComposedModifierKt.c(composer, mod)
                    val layoutNodeFactory =
                        ComposeUiNode.b
                    // Same null guard: f1_2.b is called, then NullPointerException is thrown, and
                    // nothing is emitted.
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(layoutNodeFactory)
                    } else {
                        composer.y()
                    }
                    k2_2.d(composer, rowMeasureBlock, ComposeUiNode.f)
                    k2_2.d(composer, localMap, ComposeUiNode.e)
                    k2_2.a(composer, y, ComposeUiNode.g)
                    k2_2.c(composer, ComposeUiNode.h)
                    k2_2.d(composer, modifierMaterialized, ComposeUiNode.d)
                    val searchByText =
                        SessionUtils.getLocalizedString(
                            R.string.search_by_with_colon,
                            composer
                        )
                    val titleLarge =
                        (composer.J(ShapesLocal.shapesLocal) as AppTypography).labelLarge
                    h3_2.b(
                        searchByText,
                        PaddingKt.k(
                            androidx.compose.ui.g_2.a_2.a,
                            0f,
                            (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing5,
                            0f,
                            (composer.J(SpacingLocal.spacingLocal) as AppSpacing).spacing1,
                            5
                        ),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        titleLarge,
                        composer,
                        0, 0, 131068
                    )
                    val personalId =
                        SessionUtils.getLocalizedString(
                            R.string.personal_id,
                            composer
                        )
                    val imageResourceId = R.drawable.document_blue_icon
                    val personalIdChanged = composer.k(screen)
                    var personalIdClick = composer.f()
                    if (personalIdChanged || personalIdClick === empty) {
                        // The single row's click is a ScreenClick built with 10 and the screen,
                        // cached in the slot under the same k/f/empty test as every other row.
                        personalIdClick = ScreenClick(10, screen)
                        composer.C(personalIdClick)
                    }
                    ActionRow(
                        null,
                        imageResourceId,
                        personalId,
                        personalIdClick as Action<Unit>,
                        composer,
                        0b0000
                    )
                    // Closes the node of this branch; on the other path only s runs.
                    composer.G()
                } else {
                    composer.s()
                }
                return Unit
            }
        }
    }
}
