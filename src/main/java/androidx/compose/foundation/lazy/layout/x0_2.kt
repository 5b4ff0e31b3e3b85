/*
 * Dispatches one two-argument callable across 30 bodies: kinds 0 to 28 plus a fallback, chosen by
 * the kind number fixed at construction. Each body casts the stored target and the two call
 * arguments to the types it needs. Most are composable content bodies: they take a composer and an
 * Int of bits, test those bits through composer.A, then either draw a screen, title bar or label,
 * or call composer.s. Others pack two overlap fractions for a pair of rectangles, merge sets into
 * an atomic slot, find the first of several keywords, or check a coroutine context during flow
 * collection. The instance holds only kind and target, both read-only.
 */
package androidx.compose.foundation.lazy.layout

import android.app.RemoteAction
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.compose.wrappers.EntryLabel
import app.dispatch3.ScreenActions
import app.ui.topbar.NavIcon
import app.ui.topbar.TitleBar
import cardverification3.CardVerificationAction
import welbeVia.LorraTraAction
import entries.ListEntry
import functional.Action
import functional.TwoArgFunction
import geometry.PixelRect
import interop.InteropUtils
import app.zalderen.RoleEntry
import kotlinx.coroutines.flow.internal.SafeCollector
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra.BFLorraTraScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia.CFWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.verificationmethod.CFVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.CGDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.welbevia.CGWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.confirmation.COConfirmationScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.confirmation.JOPinConfirmationScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.verificationmethod.JOPinVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.lorratra.LBLorraTraScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.verificationmethod.MGVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.welbevia.PEWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.verificationmethod.TDSimcardsVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.confirmation.SynoNorScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.verificationmethod.TEVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodScreen as TESimcardsVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.verification.choosetype.TEVerificationChooseTypeScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor.TEZINLIDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverification.TEZINLICardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia.TEZINLIWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen
import scope.CoroutineScopeHolder
import surfaces.ModifierSurface
import prirotro.VerificationScreenAction

/**
 * Callers must pair each kind with a target of the matching type. A mismatched pair is not caught
 * at construction and only fails at the first cast inside invoke.
 */
class x0_2 : TwoArgFunction<Any?, Any?, Any?> {
    /**
     * first and second mean different things per branch. They are a composer and a bit mask for
     * composable bodies, two rectangles for kind 3, a set for kind 4, text and a start index for
     * kind 14, and a running count and a context element for kind 25. The result is Unit except
     * for kinds 2, 14 and 25.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any kind outside 0..28, negative values included, falls to the else branch and treats
        // target as a document verification screen.
        when (kind) {
            0 -> {
                // Forwards target and composer to i0_2.b together with f1_2.d(7). second is
                // ignored in this branch.
                i0_2.b(
                    target as ComposableLambdaImpl,
                    first as androidx.compose.runtime.k_2,
                    androidx.compose.runtime.f1_2.d(7)
                )
                return Unit
            }
            // Like kind 0, but the target is a TextLinkScope whose own a method gets f1_2.d(1)
            // before the composer.
            1 -> {
                (target as TextLinkScope).a(androidx.compose.runtime.f1_2.d(1), first as androidx.compose.runtime.k_2)
                return Unit
            }
            2 -> {
                val composer = first as androidx.compose.runtime.k_2
                // composer.I and composer.B bracket the read of the title. The branch returns that
                // String instead of Unit.
                composer.I(-1376593684)
                val result = (target as RemoteAction).title.toString()
                composer.B()
                return result
            }
            3 -> {
                val outOffset = target as androidx.compose.runtime.d1_2
                val sourceBounds = first as PixelRect
                val resultBounds = second as PixelRect
                // Despite the names, the source values come from second and the target values from
                // first, so every fraction below is measured relative to second.
                val sourceLeft = resultBounds.left
                val sourceBottom = resultBounds.bottom
                val sourceRight = resultBounds.right
                val sourceTop = resultBounds.top
                val targetRight = sourceBounds.right
                val targetTop = sourceBounds.top
                val targetBottom = sourceBounds.bottom
                val targetLeft = sourceBounds.left
                // Horizontal fraction. It is 0 when second lies wholly right of first, because its
                // left is not below first's right. It is 1 when second lies wholly left, because
                // its right is at or before first's left. Otherwise it is the centre of the
                // overlap, measured from second's left edge and divided by second's width. Integer
                // division halves the sum before the Float conversion.
                val xFraction: Float = if (sourceLeft < targetRight) {
                    if (sourceRight <= targetLeft) 1.0f else {
                        val width = resultBounds.width()
                        // Example: second = (0,0,100,100) and first = (40,20,200,60) give
                        // min(200,100)=100 and max(40,0)=40, then (100+40)/2 - 0 = 70, so 70/100 =
                        // 0.7. A zero width yields 0 and avoids a Float division by zero.
                        if (width != 0) ((minOf(targetRight, sourceRight) + maxOf(targetLeft, sourceLeft)) / 2 - sourceLeft).toFloat() / width else 0.0f
                    }
                } else 0.0f
                // Vertical fraction mirrors the horizontal one. It is 0 when second starts at or
                // below first's bottom and 1 when second ends at or above first's top. Otherwise
                // it is the overlap centre from second's top over second's height. The same
                // example gives (60+20)/2 - 0 = 40, so 0.4.
                val yFraction: Float = if (sourceTop < targetBottom) {
                    if (sourceBottom > targetTop) {
                        val height = resultBounds.height()
                        if (height != 0) ((minOf(targetBottom, sourceBottom) + maxOf(targetTop, sourceTop)) / 2 - sourceTop).toFloat() / height else 0.0f
                    } else 1.0f
                } else 0.0f
                // 32 and 63 is 32, so xFraction's raw bits fill the upper 32 bits and yFraction's
                // masked raw bits the lower 32. In the example, 0.7f and 0.4f become one Long.
                val offset = (xFraction.toRawBits().toLong() shl (32 and 63)) or (yFraction.toRawBits().toLong() and 4294967295L)
                // The packed Long is wrapped by s0_2 and stored through setValue. Nothing is
                // returned to the caller.
                outOffset.setValue(androidx.compose.ui.graphics.s0_2(offset))
                return Unit
            }
            4 -> {
                // Accumulates each incoming set into data without locks. An empty slot takes the
                // set, a single set becomes a two-element list, and an existing list gets the set
                // appended.
                val setsToMerge = target as androidx.compose.runtime.snapshots.o_2
                val otherSet = first as Set<Any>
                val data = setsToMerge.b
                while (true) {
                    val current = data.get()
                    // newValue is rebuilt on each pass. The List case uses plus, which returns a
                    // new list and leaves current untouched as the compareAndSet expectation. Any
                    // other content goes to o_2.b with the message Unexpected notification.
                    val newValue = when (current) {
                        null -> otherSet
                        is Set<*> -> listOf(current, otherSet)
                        is List<*> -> (current as Collection<Any?>) + listOf(otherSet)
                        else -> androidx.compose.runtime.o_2.b("Unexpected notification")
                    }
                    // compareAndSet fails only when the slot no longer holds current. The inner
                    // loop retries while the slot still appears to hold current. Once it differs,
                    // the outer loop recomputes newValue from the fresh contents, so a set added
                    // concurrently is kept.
                    do {
                        if (data.compareAndSet(current, newValue)) {
                            // setsToMerge.b() is consulted only after a successful swap. When it
                            // returns true, a ScreenActions(11, setsToMerge) is passed to
                            // setsToMerge.a.f; otherwise the branch returns with nothing further.
                            if (setsToMerge.b()) {
                                setsToMerge.a.f(ScreenActions(11, setsToMerge))
                            }
                            return Unit
                        }
                    } while (data.get() === current)
                }
            }
            // Ignores second and calls ScreenContent with f1_2.d(1) and the composer.
            5 -> {
                (target as MGVerificationMethodScreen).ScreenContent(androidx.compose.runtime.f1_2.d(1), first as androidx.compose.runtime.k_2)
                return Unit
            }
            // Shared composable pattern. composer.A receives bit 0 of c and whether bits 0 and 1
            // differ from 2. For c = 2 the second argument is false; for c = 0, 1 or 3 it is true.
            // When A returns false, only composer.s runs and nothing is drawn.
            6 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as PEWelbeViaScreen
                    // State is read through InteropUtils.rememberOffsetState from the view model's
                    // data. A null value draws nothing, but composer.I and composer.B still run as
                    // a pair, and each branch passes its own constant to composer.I.
                    val screenState = InteropUtils.rememberOffsetState(screen.viewModel.data, composer).getValue()
                    if (screenState == null) {
                        composer.I(1886711152)
                    } else {
                        composer.I(1886711153)
                        screen.renderContent(screenState, composer, 0)
                    }
                    composer.B()
                } else {
                    composer.s()
                }
                return Unit
            }
            // No state is read here. Once the composer.A test passes, the screen draws itself with
            // renderContent(0, composer).
            7 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    (target as TESimcardsVerificationMethodScreen).renderContent(0, composer)
                } else {
                    composer.s()
                }
                return Unit
            }
            // Same null-guarded state read as kind 6, but non-null state goes to WelbeViaContent
            // of a CFWelbeViaScreen.
            8 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as CFWelbeViaScreen
                    val screenState = InteropUtils.rememberOffsetState(screen.viewModel.data, composer).getValue()
                    if (screenState == null) {
                        composer.I(1922750238)
                    } else {
                        composer.I(1922750239)
                        screen.WelbeViaContent(screenState, composer, 0)
                    }
                    composer.B()
                } else {
                    composer.s()
                }
                return Unit
            }
            // Unlike kinds 7 and 10, no composer.A test is made here before
            // VerificationMethodContent is called with f1_2.d(1). second is ignored.
            9 -> {
                (target as TDSimcardsVerificationMethodScreen).VerificationMethodContent(
                    androidx.compose.runtime.f1_2.d(1),
                    first as androidx.compose.runtime.k_2
                )
                return Unit
            }
            // Same guarded renderContent(0, composer) call as kind 7, for
            // TEVerificationChooseTypeScreen.
            10 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    (target as TEVerificationChooseTypeScreen).renderContent(0, composer)
                } else {
                    composer.s()
                }
                return Unit
            }
            // Same guarded renderContent(0, composer) call as kind 7, for
            // CFVerificationMethodScreen.
            11 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    (target as CFVerificationMethodScreen).renderContent(0, composer)
                } else {
                    composer.s()
                }
                return Unit
            }
            // Null-guarded state read as in kind 6, drawing COConfirmationScreen.
            12 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as COConfirmationScreen
                    val screenState = InteropUtils.rememberOffsetState(screen.viewModel.data, composer).getValue()
                    if (screenState == null) {
                        composer.I(-1950200852)
                    } else {
                        composer.I(-1950200851)
                        screen.renderContent(screenState, composer, 0)
                    }
                    composer.B()
                } else {
                    composer.s()
                }
                return Unit
            }
            // Null-guarded state read as in kind 6, drawing JOPinConfirmationScreen.
            13 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as JOPinConfirmationScreen
                    val screenState = InteropUtils.rememberOffsetState(screen.viewModel.data, composer).getValue()
                    if (screenState == null) {
                        composer.I(-1617843273)
                    } else {
                        composer.I(-1617843272)
                        screen.renderContent(screenState, composer, 0)
                    }
                    composer.B()
                } else {
                    composer.s()
                }
                return Unit
            }
            14 -> {
                // Finds the earliest position at or after start where any string in target occurs
                // in input, case-sensitively. It returns that position with the matched string's
                // length, or null when none occurs.
                val self = target as List<String>
                val input = first as CharSequence
                val start = second as Int
                // With a single keyword, CharSequence.indexOf with ignoreCase false does the
                // search, and start is passed through unchanged on this path.
                val match: Pair<Int, String>? = if (self.size == 1) {
                    val keyword = self.first()
                    val index = input.indexOf(keyword, start, false)
                    if (index < 0) null else Pair(index, keyword)
                } else {
                    // With several keywords, a negative start is clamped to 0 and every index up
                    // to and including input.length is tried. An IntRange has step 1, so the guard
                    // below only checks that the range is not empty; a start beyond the length
                    // yields null.
                    val range = (if (start >= 0) start else 0)..input.length
                    val step = range.step
                    val limit = range.last
                    var index = range.first
                    var found: Pair<Int, String>? = null
                    // The String and non-String paths run the same loop. Both compare with
                    // regionMatches and ignoreCase false.
                    if (input is String) {
                        if (step > 0 && index <= limit || step < 0 && limit <= index) {
                            while (true) {
                                // At each index, keywords are tried in list order and the first
                                // that matches wins, not the longest. For [ab, a] and input xxab
                                // from 0 the result is index 2 with length 2, while [a, ab] gives
                                // index 2 with length 1.
                                val matchedKeyword = self.firstOrNull { keyword2 ->
                                    keyword2.regionMatches(0, input, index, keyword2.length, false)
                                }
                                if (matchedKeyword != null) {
                                    found = Pair(index, matchedKeyword)
                                    break
                                }
                                // Stopping at index == limit ends the scan on the last index
                                // instead of stepping past it.
                                if (index == limit) break
                                index += step
                            }
                        }
                    } else if (step > 0 && index <= limit || step < 0 && limit <= index) {
                        while (true) {
                            val matchedKeyword = self.firstOrNull { keyword2 ->
                                keyword2.regionMatches(0, input, index, keyword2.length, false)
                            }
                            if (matchedKeyword != null) {
                                found = Pair(index, matchedKeyword)
                                break
                            }
                            if (index == limit) break
                            index += step
                        }
                    }
                    found
                }
                // Reports the match position together with the length of the matched delimiter.
                return match?.let { Pair(it.first, it.second.length) }
            }
            // Null-guarded state read as in kind 6, drawing CGDravoDorScreen.
            15 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as CGDravoDorScreen
                    val screenState = InteropUtils.rememberOffsetState(screen.viewModel.data, composer).getValue()
                    if (screenState == null) {
                        composer.I(-746348223)
                    } else {
                        composer.I(-746348222)
                        screen.renderContent(screenState, composer, 0)
                    }
                    composer.B()
                } else {
                    composer.s()
                }
                return Unit
            }
            // Ignores second and calls Content with f1_2.d(1) and the composer.
            16 -> {
                (target as JOPinVerificationMethodScreen).Content(androidx.compose.runtime.f1_2.d(1), first as androidx.compose.runtime.k_2)
                return Unit
            }
            // Null-guarded state read as in kind 6, drawing SynoNorScreen through its Content
            // method.
            17 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as SynoNorScreen
                    val screenState = InteropUtils.rememberOffsetState(screen.viewModel.data, composer).getValue()
                    if (screenState == null) {
                        composer.I(-1042792792)
                    } else {
                        composer.I(-1042792791)
                        screen.Content(screenState, composer, 0)
                    }
                    composer.B()
                } else {
                    composer.s()
                }
                return Unit
            }
            // Null-guarded state read as in kind 6, drawing TEZINLIDravoDorScreen through
            // drawContent.
            18 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as TEZINLIDravoDorScreen
                    val screenState = InteropUtils.rememberOffsetState(screen.viewModel.data, composer).getValue()
                    if (screenState == null) {
                        composer.I(1342127609)
                    } else {
                        composer.I(1342127610)
                        screen.drawContent(screenState, composer, 0)
                    }
                    composer.B()
                } else {
                    composer.s()
                }
                return Unit
            }
            19 -> {
                // ModifierSurface.Content takes the target, the composer and f1_2.d(1). second is
                // ignored.
                ModifierSurface.Content(
                    target as androidx.compose.ui.g_2,
                    first as androidx.compose.runtime.k_2,
                    androidx.compose.runtime.f1_2.d(1)
                )
                return Unit
            }
            20 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                // Shows the RoleEntry's beneficiaryRole through EntryLabel.show, with null as the
                // first argument.
                if (composer.A(c and 1, (c and 3) != 2)) {
                    EntryLabel.show(null, (target as RoleEntry).beneficiaryRole, composer, 0)
                } else {
                    composer.s()
                }
                return Unit
            }
            21 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as TEZINLICardVerificationScreen
                    // The title text is the selected_collector string resolved through
                    // SessionUtils with the composer.
                    val title = SessionUtils.getLocalizedString(R.string.selected_collector, composer)
                    // onBack is cached. When composer.k(screen) returns true, or composer.f()
                    // yields the very object k_2.a_2.a, a new CardVerificationAction(screen, 1) is
                    // created and passed to composer.C. Otherwise the value from composer.f() is
                    // used as is.
                    val changed = composer.k(screen)
                    var onBack = composer.f()
                    if (changed || onBack === androidx.compose.runtime.k_2.a_2.a) {
                        onBack = CardVerificationAction(screen, 1)
                        composer.C(onBack)
                    }
                    // Kind 23 and the fallback pass the same NavIcon(1, ...), null and trailing 0
                    // and 4; only the string and the action type differ.
                    TitleBar(
                        title,
                        NavIcon(1, onBack as Action),
                        null,
                        composer,
                        0,
                        4
                    )
                } else {
                    composer.s()
                }
                return Unit
            }
            // Null-guarded state read as in kind 6, drawing CGWelbeViaScreen.
            22 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as CGWelbeViaScreen
                    val screenState = InteropUtils.rememberOffsetState(screen.viewModel.data, composer).getValue()
                    if (screenState == null) {
                        composer.I(52960895)
                    } else {
                        composer.I(52960896)
                        screen.renderContent(screenState, composer, 0)
                    }
                    composer.B()
                } else {
                    composer.s()
                }
                return Unit
            }
            23 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as TEZINLIWelbeViaScreen
                    val title = SessionUtils.getLocalizedString(R.string.selected_collector, composer)
                    // Same caching as the card verification title bar, but with LorraTraAction.
                    val changed = composer.k(screen)
                    var onBack = composer.f()
                    if (changed || onBack === androidx.compose.runtime.k_2.a_2.a) {
                        onBack = LorraTraAction(screen, 1)
                        composer.C(onBack)
                    }
                    TitleBar(
                        title,
                        NavIcon(1, onBack as Action),
                        null,
                        composer,
                        0,
                        4
                    )
                } else {
                    composer.s()
                }
                return Unit
            }
            // Null-guarded state read as in kind 6, drawing BFLorraTraScreen.
            24 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as BFLorraTraScreen
                    val screenState = InteropUtils.rememberOffsetState(screen.viewModel.data, composer).getValue()
                    if (screenState == null) {
                        composer.I(-613991106)
                    } else {
                        composer.I(-613991105)
                        screen.renderContent(screenState, composer, 0)
                    }
                    composer.B()
                } else {
                    composer.s()
                }
                return Unit
            }
            25 -> {
                // Checks one element of an emission context against the collector's
                // collectContext. It works as a fold step: first is the running count and the
                // result is the new count.
                val thisEmitted = target as SafeCollector<*>
                val count = first as Int
                val element = second as kotlin.coroutines.CoroutineContext.Element
                val key2 = element.key
                val prev = thisEmitted.collectContext[key2]
                // For any key other than kotlinx.coroutines.c1_2.a_2.c, the element must be the
                // same instance stored under that key. A different or missing one returns
                // Int.MIN_VALUE, and a match adds 1.
                if (key2 !== kotlinx.coroutines.c1_2.a_2.c) {
                    return if (element !== prev) {
                        Int.MIN_VALUE
                    } else {
                        count + 1
                    }
                } else {
                    val parentChild = prev as kotlinx.coroutines.c1_2?
                    var lastChild = element as kotlinx.coroutines.c1_2?
                    var last: Any? = null
                    // Walks up from element through its parents. It stops and records the current
                    // one when that one is identical to the collector's value or is not a
                    // CoroutineScopeHolder. Otherwise it reads the parent through
                    // kotlinx.coroutines.f1_2.k and m_2.parent; a null parent ends the walk with
                    // last still null.
                    while (lastChild != null) {
                        if (lastChild === parentChild || lastChild !is CoroutineScopeHolder) {
                            last = lastChild
                            break
                        }
                        val childJob = kotlinx.coroutines.f1_2.k[lastChild] as kotlinx.coroutines.m_2?
                        lastChild = childJob?.parent
                        if (lastChild == null) break
                    }
                    // Emitting from the collecting coroutine makes element identical to prev, so
                    // last equals parentChild and nothing is thrown. A walk that settles on any
                    // other object throws IllegalStateException with the message below.
                    if (last !== parentChild) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $last, expected child of $parentChild.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // When parentChild is null, the check passes only if the walk ended on a null
                    // parent, and count is returned unchanged.
                    return if (parentChild != null) count + 1 else count
                }
            }
            26 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    // Shows the ListEntry's text through EntryLabel.show, with null as the first
                    // argument.
                    EntryLabel.show(null, (target as ListEntry).text, composer, 0)
                } else {
                    composer.s()
                }
                return Unit
            }
            // Same guarded renderContent(0, composer) call as kind 7, for
            // TEVerificationMethodScreen.
            27 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    (target as TEVerificationMethodScreen).renderContent(0, composer)
                } else {
                    composer.s()
                }
                return Unit
            }
            // Null-guarded state read as in kind 6, drawing LBLorraTraScreen through its Content
            // method.
            28 -> {
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as LBLorraTraScreen
                    val screenState = InteropUtils.rememberOffsetState(screen.viewModel.data, composer).getValue()
                    if (screenState == null) {
                        composer.I(777621736)
                    } else {
                        composer.I(777621737)
                        screen.Content(screenState, composer, 0)
                    }
                    composer.B()
                } else {
                    composer.s()
                }
                return Unit
            }
            else -> {
                // Fallback for every other kind. It shows a title bar with the verify_collector
                // string and a VerificationScreenAction(screen, 0), cached the same way as in kind
                // 21.
                val composer = first as androidx.compose.runtime.k_2
                val c = second as Int
                if (composer.A(c and 1, (c and 3) != 2)) {
                    val screen = target as TEZINLIDocumentVerificationScreen
                    val title = SessionUtils.getLocalizedString(R.string.verify_collector, composer)
                    val changed = composer.k(screen)
                    var onBack = composer.f()
                    if (changed || onBack === androidx.compose.runtime.k_2.a_2.a) {
                        onBack = VerificationScreenAction(screen, 0)
                        composer.C(onBack)
                    }
                    TitleBar(
                        title,
                        NavIcon(1, onBack as Action),
                        null,
                        composer,
                        0,
                        4
                    )
                } else {
                    composer.s()
                }
                return Unit
            }
        }
    }

    /**
     * kind and target are stored as given; nothing checks that they fit each other.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The leading Int is accepted and discarded; otherwise this overload matches the two-argument
     * constructor.
     */
    constructor(unused: Int, kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Selects the branch in invoke and stays fixed for the instance's lifetime.
     */
    val kind: Int
    /**
     * Receiver for the chosen branch, typed Any? and cast anew on each call. Depending on kind it
     * is a screen, a keyword list, a set holder, a collector or another object.
     */
    val target: Any?
}
