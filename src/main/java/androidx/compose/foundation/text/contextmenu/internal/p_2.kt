/*
 * Implements one two-argument function object whose behavior is fixed by the integer c given at
 * construction, with k and m as the two captured values and p0 and p1 as the call arguments.
 * invoke casts k, m and the arguments to the types the chosen branch expects and then runs that
 * body, so every caller has to pair c with matching values. Most branches hand a screen and its
 * state to that screen's Content method, and another group builds a TitleBar whose back callback
 * is reused across calls. Branch 2 builds a text context menu from the current selection and an
 * optional cached text classification, branches 5 and 6 route p1 by its runtime type or by
 * LoadType, and branch 17 returns a measuring result rather than Unit. The fields are set once in
 * the constructors and never changed, and no state is shared between instances.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.o0_2
import androidx.compose.foundation.text.selection.w0_2
import androidx.compose.material3.h2_2
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.d2_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.v2_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.layout.l1_2
import androidx.paging.LoadType
import androidx.paging.y0_2
import bfaddeditid.BFLorraTraViewState
import bfcardverification.BFCardVerificationViewState
import bfconfirmation.BFPridaTiaConfirmationViewState
import callbacks.ScreenCallbacks
import cfcardverification.BiometricsLockOnStateChanged
import cfcardverification.CFCardVerificationActions
import cfdocumentverification.CFDocumentVerificationActions
import cfdocumentverification.CFDocumentVerificationViewState
import cgcollectoridmissing.CGWelbeViaActions
import cgcollectoridmissing.WelbeViaState
import cgdocumentverification.CGDocumentVerificationActions
import cgdocumentverification.CGDocumentVerificationViewState
import valdatro.ValdaTroViewState
import brinenix.BrineNixActions
import app.brinenix.BrineNixViewState
import cocardverification.COCardVerificationViewState
import lp.GTLorraTraViewState
import gtaddwitness.GtWitnessFormState
import app.zalderen.ZaldeRenActions
import app.zalderen.ZaldeRenViewState
import app.belnevia.BelneViaViewState
import lbaddeditid.LBLorraTraActions
import lq.LBLorraTraViewState
import mzcardverification.MZCardVerificationActions
import mzcardverification.MZCardVerificationViewState
import mzconfirmation.MZConfirmationViewState
import pedocumentverification.PEDocumentVerificationViewState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra.BFLorraTraScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverification.BFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.confirmation.BFPridaTiaConfirmationScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverification.CFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentverification.CFDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverification.ZaldeRenScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.welbevia.CGWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.documentverification.CGDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.confirmation.ValdaTroScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.documentverification.BrineNixScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverification.COCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra.GTLorraTraScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.dravodor.GTDravoDorScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverification.BelneViaScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.lorratra.LBLorraTraScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverification.MZCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.confirmation.MZConfirmationScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentverification.PEDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.confirmation.SOSimCardVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.lorratra.TELorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.welbevia.TEWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.lorratra.TEZINLILorraTraScreen
import sosimcardconfirmation.SOSimCardVerificationConfirmationState
import teaddeditid.IdFormState
import tecollectoridmissing.WelbeViaViewState
import tecollectoridmissing.TEWelbeViaActions
import tezinliaddeditid.TemplateIdFormState
import app.ui.topbar.NavIcon
import app.ui.topbar.TitleBar
import v2.h0_2

// Shared two-argument lambda; c selects which body runs, k and m are the captured values.
class p_2 : Function2<Any?, Any?, Any?> {
    /**
     * Set once and never reassigned, so every call on one instance runs the same branch.
     */
    @JvmField
    val c: Int

    /**
     * k and m have no fixed type and are interpreted only by the branch that reads them. Branches
     * 21 and 24 take the state in k and the screen in m, which is the reverse of the other screen
     * branches.
     */
    @JvmField
    val k: Any?

    @JvmField
    val m: Any?

    // The first argument only distinguishes this overload and is not stored.
    constructor(ignored: Int, c: Int, k: Any?, m: Any?) {
        // Both constructors fill the same three fields, so the same c, k and m give equivalent
        // instances whichever form is used.
        this.c = c
        this.k = k
        this.m = m
    }

    /**
     * Takes k first and c second, unlike the four-argument form, so a caller mixing up the forms
     * would pass the wrong value as c.
     */
    constructor(k: Any?, c: Int, m: Any?) {
        this.c = c
        this.k = k
        this.m = m
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Stays null unless branch 2 finds a cached classification that matches the current range
        // and text.
        var classification: TextClassification? = null
        // Compared by identity in the title-bar branches to tell whether a new back callback has
        // to be built.
        val empty = k_2.a_2.a
        // Only the loop in branch 2 advances i. In every other branch it is still 0, so the "|| i
        // != 0" term in the gate conditions never changes their result.
        var i = 0
        // c picks the body, and k and m must hold the types that body casts them to. A mismatch
        // throws ClassCastException on the first cast. Values 0 through 28 each have a branch, and
        // any other value falls through to the BFPridaTiaConfirmation body.
        return when (c) {
            // p1 is ignored here. The menu data, the menu items and the composer are forwarded
            // unchanged to DefaultTextContextMenuDropdownProvider_androidKt.a.
            0 -> {
                val menuData = k as o1.g_2
                val menuItems = m as o1.c_2
                val composer = p0 as k_2
                DefaultTextContextMenuDropdownProvider_androidKt.a(menuData, menuItems, composer, f1_2.d(1))
                Unit
            }
            // p1 is ignored. The drawable and composer are passed to item.a with the flags from
            // f1_2.d(49).
            1 -> {
                val item = k as d0_2
                val drawable = m as Drawable
                val composer = p0 as k_2
                item.a(drawable, composer, f1_2.d(49))
                Unit
            }
            // Fills the builder in p0 with context menu items for the manager's current selection,
            // using the Context in p1.
            2 -> {
                val manager = k as TextFieldSelectionManager
                val scope = m as kotlinx.coroutines.z_2
                val builder = p0 as n1.a_2
                val context = p1 as Context
                val editable = manager.m()
                val annotated = manager.p()
                // When manager.p() returns null, text is null. The classification path and the
                // trailing m1.d_2.a call are then skipped, and only the default items are added.
                val text: String? = if (annotated != null) annotated.k else null
                val selection = manager.w
                val transformed: h0_2? = if (selection != null) {
                    // packed carries two 32-bit values, the start in the upper half and the end in
                    // the lower half. For example, packed = (3L shl 32) or 7L gives 3 and 7, and
                    // each is mapped through manager.b.b before sc.b_2.a combines them. Masking
                    // with 0xffffffffL keeps the low value separate from the high half.
                    val packed = selection.a
                    val mapping = manager.b
                    val range = sc.b_2.a(mapping.b((packed shr 32).toInt()), mapping.b((packed and 0xffffffffL).toInt()))
                    h0_2(range)
                } else {
                    null
                }
                val behaviors = manager.i
                // Built before the split so that both paths add the same standard items through
                // f(builder). Only their position relative to the classifier items differs.
                val defaultItems = w0_2(manager, scope, context, 0)
                val compositionLocal: v2_2 = androidx.compose.foundation.text.selection.v_2.a
                // The classification path needs API level 28 or newer, non-null text and range,
                // and behaviors to be a PlatformSelectionBehaviorsImpl. If any of these fails, the
                // else path adds only the default items, plus the trailing m1.d_2.a call when text
                // and range exist.
                if (Build.VERSION.SDK_INT >= 28 && text != null && transformed != null && behaviors != null &&
                    behaviors is PlatformSelectionBehaviorsImpl
                ) {
                    val impl = behaviors
                    val range = transformed.a
                    val classifierScope = impl.h_3
                    val mutex = impl.e
                    // The cached value is read only when impl.e.f() returns true, and
                    // impl.e.b(null) follows in that same case. When f() returns false,
                    // classification stays null and the menu gets only the default items.
                    if (mutex.f()) {
                        val cached = (impl.g as o2_2).value as o0_2?
                        classification = if (cached != null && h0_2.b(range, cached.b) && text == cached.a) cached.c else null
                        mutex.b(null)
                    }
                    if (classification == null) {
                        defaultItems.f(builder)
                    } else {
                        // The first classifier entry uses index 0 when there are actions. When
                        // there are none, it uses index -1, and only if the classification has an
                        // icon or a non-empty label and also an intent or a click listener.
                        // Otherwise no classifier item comes before the defaults.
                        if (!classification.actions.isEmpty()) {
                            val item = o1.h(classifierScope, classification, 0)
                            builder.a.g(item)
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)
                        ) {
                            val item = o1.h(classifierScope, classification, -1)
                            builder.a.g(item)
                        }
                        // Added after the primary classifier item so that this item stays ahead of
                        // the standard entries.
                        defaultItems.f(builder)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        // The loop starts at 0 but skips index 0, because that item was already
                        // added before the defaults. Three actions give the order: action 0,
                        // defaults, action 1, action 2. With no actions, the loop does not run.
                        while (i < size) {
                            val action = actions[i]
                            if (i > 0) {
                                val item = o1.h(classifierScope, classification, i)
                                builder.a.g(item)
                            }
                            i++
                        }
                    }
                    // Runs after all classifier and default items, with the mapped range, so
                    // whatever it adds comes last in the menu.
                    m1.d_2.a(builder, context, editable, text, transformed.a)
                } else {
                    defaultItems.f(builder)
                    // Without text or a range only the default items appear, and m1.d_2.a is not
                    // called.
                    if (text != null && transformed != null) {
                        m1.d_2.a(builder, context, editable, text, transformed.a)
                    }
                }
                Unit
            }
            // p1 is ignored. The state is passed to menu.a together with the composer and the
            // flags from f1_2.d(1).
            3 -> {
                val menu = k as androidx.compose.material3.w_2
                val state = m as h2_2
                val composer = p0 as k_2
                menu.a(state, composer, f1_2.d(1))
                Unit
            }
            4 -> {
                val holder = k as x0_2
                val composer = p0 as k_2
                val changed = p1 as Int
                if (composer.A(changed and 1, (changed and 3) != 2 || i != 0)) {
                    holder.javaClass
                    throw NullPointerException()
                }
                composer.s()
                Unit
            }
            // p0 is the index into slots, and p1 is routed by its runtime type. j_2 is checked
            // first, so such a value goes to dispatcher.e even if it also matches a later type.
            // d2_2 values, and values of none of the listed types, do nothing.
            5 -> {
                val dispatcher = k as a2.l_2
                val slots = m as j2_2
                val index = p0 as Int
                if (p1 is androidx.compose.runtime.j_2) {
                    (dispatcher.e as androidx.compose.runtime.collection.b_2).d(p1)
                } else if (p1 !is d2_2) {
                    // For both a2_2 and u1_2, n_2.f runs with the slots and index before the
                    // type-specific call, so that order is kept in both cases.
                    if (p1 is a2_2) {
                        androidx.compose.runtime.n_2.f(slots, index, p1)
                        dispatcher.e(p1)
                    } else if (p1 is u1_2) {
                        androidx.compose.runtime.n_2.f(slots, index, p1)
                        p1.d()
                    }
                }
                Unit
            }
            6 -> {
                // p0 receives the hint only for PREPEND. APPEND and REFRESH both go to p1.
                val type = k as LoadType
                val hint = m as y0_2?
                val prependHint = p0 as androidx.paging.m_2.a_2
                val appendHint = p1 as androidx.paging.m_2.a_2
                if (type == LoadType.PREPEND) {
                    // A null hint is still written to field a, which overwrites any earlier value,
                    // but b.h is called only with a non-null hint.
                    prependHint.a = hint
                    if (hint != null) {
                        prependHint.b.h(hint)
                    }
                } else {
                    appendHint.a = hint
                    if (hint != null) {
                        appendHint.b.h(hint)
                    }
                }
                Unit
            }
            // In this title-bar pattern, a gate decides whether to build the bar. When the gate
            // fails, composer.s() runs instead, and the bar gets a localized title, a back icon
            // and a content slot that carries the state.
            7 -> {
                val screen = k as CFCardVerificationScreen
                val state = m as BiometricsLockOnStateChanged
                val composer = p0 as k_2
                val changed = p1 as Int
                // The low bit of changed is the first argument, and the second is true unless the
                // two low bits equal 2. For changed = 2 it is 2 and 3 = 2, so the second argument
                // is false. For changed = 3 the result is 3, so it is true.
                if (composer.A(changed and 1, (changed and 3) != 2 || i != 0)) {
                    val title = SessionUtils.stringResource(R.string.selected_collector, composer)
                    val screenChanged = composer.k(screen)
                    var onBack: Any? = composer.f()
                    // The value from composer.f() is kept as the callback unless
                    // composer.k(screen) is true or the value is the same object as empty. Only in
                    // those cases is a new CFCardVerificationActions built and handed to
                    // composer.C.
                    if (screenChanged || onBack === empty) {
                        onBack = CFCardVerificationActions(screen, 1)
                        composer.C(onBack)
                    }
                    val onBackClick = onBack as Function0<*>
                    // The state reaches the bar's content slot through q_2 with index 3, wrapped
                    // by a2.g_2.b under a fixed key. The trailing 384 and 0 are passed through
                    // unchanged.
                    TitleBar.render(
                        title,
                        NavIcon(1, onBackClick),
                        a2.g_2.b(-426527609, androidx.compose.foundation.text.q_2(3, state), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.s()
                }
                Unit
            }
            // Like branches 10, 11, 12, 14, 16, 23 and 25 to 28 and the fallback, this passes the
            // state and composer to screen.Content with f1_2.d(1) and ignores p1.
            8 -> {
                val screen = k as ValdaTroScreen
                val state = m as ValdaTroViewState
                val composer = p0 as k_2
                screen.Content(state, composer, f1_2.d(1))
                Unit
            }
            // Same title-bar pattern as branch 7, but with the verify_collector string, a
            // BrineNixActions back callback and q_2 index 5.
            9 -> {
                val screen = k as BrineNixScreen
                val state = m as BrineNixViewState
                val composer = p0 as k_2
                val changed = p1 as Int
                if (composer.A(changed and 1, (changed and 3) != 2 || i != 0)) {
                    val title = SessionUtils.stringResource(R.string.verify_collector, composer)
                    val screenChanged = composer.k(screen)
                    var onBack: Any? = composer.f()
                    if (screenChanged || onBack === empty) {
                        onBack = BrineNixActions(screen, 1)
                        composer.C(onBack)
                    }
                    val onBackClick = onBack as Function0<*>
                    TitleBar.render(
                        title,
                        NavIcon(1, onBackClick),
                        a2.g_2.b(1979445916, androidx.compose.foundation.text.q_2(5, state), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.s()
                }
                Unit
            }
            10 -> {
                val screen = k as BelneViaScreen
                val state = m as BelneViaViewState
                val composer = p0 as k_2
                screen.Content(state, composer, f1_2.d(1))
                Unit
            }
            11 -> {
                val screen = k as PEDocumentVerificationScreen
                val state = m as PEDocumentVerificationViewState
                val composer = p0 as k_2
                screen.Content(state, composer, f1_2.d(1))
                Unit
            }
            12 -> {
                val screen = k as TELorraTraScreen
                val state = m as IdFormState
                val composer = p0 as k_2
                screen.Content(state, composer, f1_2.d(1))
                Unit
            }
            // Same title-bar pattern, with the verify_collector title, a
            // CFDocumentVerificationActions callback and q_2 index 12.
            13 -> {
                val screen = k as CFDocumentVerificationScreen
                val state = m as CFDocumentVerificationViewState
                val composer = p0 as k_2
                val changed = p1 as Int
                if (composer.A(changed and 1, (changed and 3) != 2 || i != 0)) {
                    val title = SessionUtils.stringResource(R.string.verify_collector, composer)
                    val screenChanged = composer.k(screen)
                    var onBack: Any? = composer.f()
                    if (screenChanged || onBack === empty) {
                        onBack = CFDocumentVerificationActions(screen, 1)
                        composer.C(onBack)
                    }
                    val onBackClick = onBack as Function0<*>
                    TitleBar.render(
                        title,
                        NavIcon(1, onBackClick),
                        a2.g_2.b(1581214044, androidx.compose.foundation.text.q_2(12, state), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.s()
                }
                Unit
            }
            14 -> {
                val screen = k as COCardVerificationScreen
                val state = m as COCardVerificationViewState
                val composer = p0 as k_2
                screen.Content(state, composer, f1_2.d(1))
                Unit
            }
            // Same title-bar pattern, with the selected_collector title, a TEWelbeViaActions
            // callback and q_2 index 16.
            15 -> {
                val screen = k as TEWelbeViaScreen
                val state = m as WelbeViaViewState
                val composer = p0 as k_2
                val changed = p1 as Int
                if (composer.A(changed and 1, (changed and 3) != 2 || i != 0)) {
                    val title = SessionUtils.stringResource(R.string.selected_collector, composer)
                    val screenChanged = composer.k(screen)
                    var onBack: Any? = composer.f()
                    if (screenChanged || onBack === empty) {
                        onBack = TEWelbeViaActions(screen, 1)
                        composer.C(onBack)
                    }
                    val onBackClick = onBack as Function0<*>
                    TitleBar.render(
                        title,
                        NavIcon(1, onBackClick),
                        a2.g_2.b(-167964771, androidx.compose.foundation.text.q_2(16, state), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.s()
                }
                Unit
            }
            16 -> {
                val screen = k as TEZINLILorraTraScreen
                val state = m as TemplateIdFormState
                val composer = p0 as k_2
                screen.Content(state, composer, f1_2.d(1))
                Unit
            }
            // This is the only branch whose result is not Unit. It returns whatever policy.a
            // produces from the scope, the measurables obtained through scope.D and constraints.a.
            17 -> {
                val policy = k as g0_2
                val content = m as ComposableLambdaImpl
                val scope = p0 as l1_2
                val constraints = p1 as f3.a_2
                // The slot value is built from the scope and constraints.a and captured by the
                // wrapper together with the content, so the lambda passed to scope.D sees both.
                val slot = i1.k_2(scope, constraints.a)
                val slotId = Unit
                val wrapped = androidx.compose.foundation.r_2(content, 17, slot)
                policy.a(scope, scope.D(slotId, ComposableLambdaImpl(-431986394, wrapped, true)), constraints.a)
            }
            // Same title-bar pattern, but the content slot is built with lazy.layout.x0_2 and
            // index 20 rather than q_2.
            18 -> {
                val screen = k as ZaldeRenScreen
                val state = m as ZaldeRenViewState
                val composer = p0 as k_2
                val changed = p1 as Int
                if (composer.A(changed and 1, (changed and 3) != 2 || i != 0)) {
                    val title = SessionUtils.stringResource(R.string.selected_collector, composer)
                    val screenChanged = composer.k(screen)
                    var onBack: Any? = composer.f()
                    if (screenChanged || onBack === empty) {
                        onBack = ZaldeRenActions(screen, 1)
                        composer.C(onBack)
                    }
                    val onBackClick = onBack as Function0<*>
                    TitleBar.render(
                        title,
                        NavIcon(1, onBackClick),
                        a2.g_2.b(1237295687, androidx.compose.foundation.lazy.layout.x0_2(20, state), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.s()
                }
                Unit
            }
            // The gate has no "|| i != 0" term, which gives the same result because i is 0 here.
            // The back callback uses CGWelbeViaActions with 0, where the other Actions callbacks
            // pass 1.
            19 -> {
                val screen = k as CGWelbeViaScreen
                val state = m as WelbeViaState
                val composer = p0 as k_2
                val changed = p1 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val title = SessionUtils.stringResource(R.string.selected_collector, composer)
                    val screenChanged = composer.k(screen)
                    var onBack: Any? = composer.f()
                    if (screenChanged || onBack === empty) {
                        onBack = CGWelbeViaActions(screen, 0)
                        composer.C(onBack)
                    }
                    val onBackClick = onBack as Function0<*>
                    TitleBar.render(
                        title,
                        NavIcon(1, onBackClick),
                        a2.g_2.b(-1655418028, androidx.compose.foundation.text.q_2(22, state), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.s()
                }
                Unit
            }
            // Same title-bar pattern, with the selected_collector title, an
            // MZCardVerificationActions callback and q_2 index 23.
            20 -> {
                val screen = k as MZCardVerificationScreen
                val state = m as MZCardVerificationViewState
                val composer = p0 as k_2
                val changed = p1 as Int
                if (composer.A(changed and 1, (changed and 3) != 2 || i != 0)) {
                    val title = SessionUtils.stringResource(R.string.selected_collector, composer)
                    val screenChanged = composer.k(screen)
                    var onBack: Any? = composer.f()
                    if (screenChanged || onBack === empty) {
                        onBack = MZCardVerificationActions(screen, 1)
                        composer.C(onBack)
                    }
                    val onBackClick = onBack as Function0<*>
                    TitleBar.render(
                        title,
                        NavIcon(1, onBackClick),
                        a2.g_2.b(413116992, androidx.compose.foundation.text.q_2(23, state), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.s()
                }
                Unit
            }
            // The state comes from k and the screen from m. The title is read from state.title
            // instead of a string resource, the back callback is ScreenCallbacks(14, screen), and
            // the bar gets no content slot, with the flags 0 and 4.
            21 -> {
                val state = k as BFLorraTraViewState
                val screen = m as BFLorraTraScreen
                val composer = p0 as k_2
                val changed = p1 as Int
                if (composer.A(changed and 1, (changed and 3) != 2 || i != 0)) {
                    val title = state.title
                    val screenChanged = composer.k(screen)
                    var onBack: Any? = composer.f()
                    if (screenChanged || onBack === empty) {
                        onBack = ScreenCallbacks(14, screen)
                        composer.C(onBack)
                    }
                    val onBackClick = onBack as Function0<*>
                    TitleBar.render(title, NavIcon(1, onBackClick), null, composer, 0, 4)
                } else {
                    composer.s()
                }
                Unit
            }
            // Same title-bar pattern, with the verify_collector title, a
            // CGDocumentVerificationActions callback and q_2 index 27.
            22 -> {
                val screen = k as CGDocumentVerificationScreen
                val state = m as CGDocumentVerificationViewState
                val composer = p0 as k_2
                val changed = p1 as Int
                if (composer.A(changed and 1, (changed and 3) != 2 || i != 0)) {
                    val title = SessionUtils.stringResource(R.string.verify_collector, composer)
                    val screenChanged = composer.k(screen)
                    var onBack: Any? = composer.f()
                    if (screenChanged || onBack === empty) {
                        onBack = CGDocumentVerificationActions(screen, 1)
                        composer.C(onBack)
                    }
                    val onBackClick = onBack as Function0<*>
                    TitleBar.render(
                        title,
                        NavIcon(1, onBackClick),
                        a2.g_2.b(-2043296228, androidx.compose.foundation.text.q_2(27, state), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.s()
                }
                Unit
            }
            23 -> {
                val screen = k as GTLorraTraScreen
                val state = m as GTLorraTraViewState
                val composer = p0 as k_2
                screen.Content(state, composer, f1_2.d(1))
                Unit
            }
            // As in branch 21, the state is in k and the screen in m, and the title comes from
            // state.title. Unlike branch 21, the bar keeps a content slot through q_2 with index
            // 28 and the flags 384 and 0.
            24 -> {
                val state = k as LBLorraTraViewState
                val screen = m as LBLorraTraScreen
                val composer = p0 as k_2
                val changed = p1 as Int
                if (composer.A(changed and 1, (changed and 3) != 2 || i != 0)) {
                    val title = state.title
                    val screenChanged = composer.k(screen)
                    var onBack: Any? = composer.f()
                    if (screenChanged || onBack === empty) {
                        onBack = LBLorraTraActions(screen, 1)
                        composer.C(onBack)
                    }
                    val onBackClick = onBack as Function0<*>
                    TitleBar.render(
                        title,
                        NavIcon(1, onBackClick),
                        a2.g_2.b(287496588, androidx.compose.foundation.text.q_2(28, state), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.s()
                }
                Unit
            }
            25 -> {
                val screen = k as MZConfirmationScreen
                val state = m as MZConfirmationViewState
                val composer = p0 as k_2
                screen.Content(state, composer, f1_2.d(1))
                Unit
            }
            // Content branch; k must be a BFCardVerificationScreen and m its view state.
            26 -> {
                val screen = k as BFCardVerificationScreen
                val state = m as BFCardVerificationViewState
                val composer = p0 as k_2
                screen.Content(state, composer, f1_2.d(1))
                Unit
            }
            27 -> {
                val screen = k as GTDravoDorScreen
                val state = m as GtWitnessFormState
                val composer = p0 as k_2
                screen.Content(state, composer, f1_2.d(1))
                Unit
            }
            // This is the last numbered branch, so a c of 29 or more, or a negative c, skips it
            // and reaches the fallback below.
            28 -> {
                val screen = k as SOSimCardVerificationConfirmationScreen
                val state = m as SOSimCardVerificationConfirmationState
                val composer = p0 as k_2
                screen.Content(state, composer, f1_2.d(1))
                Unit
            }
            else -> {
                // Values such as 29 or -1 land here, so they act like a dedicated
                // BFPridaTiaConfirmation branch and need a matching screen and state in k and m.
                val screen = k as BFPridaTiaConfirmationScreen
                val state = m as BFPridaTiaConfirmationViewState
                val composer = p0 as k_2
                screen.Content(state, composer, f1_2.d(1))
                Unit
            }
        }
    }
}
