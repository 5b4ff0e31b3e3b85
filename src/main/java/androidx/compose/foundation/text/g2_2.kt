/*
 * A single three-argument function whose invoke picks one of nine bodies by the integer c, each
 * working on k as its only captured object. Bodies 0 and 1 build Modifiers from composition
 * locals. Each derived value is read from the composer and rebuilt, then passed to composer.C,
 * only when its inputs report a change or the slot still holds Composer.Empty. Bodies 2, 3, 6 and
 * 7 emit the same padded column for a verification-method screen and differ only in which options
 * and callbacks they add. Body 4 forwards a Throwable to a CancellableTask, body 5 calls d on a
 * semaphore, and every other value of c lower-cases a substring.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.h3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

import callbacks.MethodSelectedCallback
import cancellation.CancellableTask
import components.MethodOption
import idcallbacks.IdSearchCallback
import locales.LocaleDefaults
import namecallbacks.NameSearchCallback
import padding.Paddings
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.LocalizedStrings
import pl.velvenix.wfppit.ui.countries.bf.pridatia.verificationmethod.BFPridaTiaVerifyMethodScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.verificationmethod.COVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.verificationmethod.JOVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionCallback
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchCallback
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.StartingScreenCallback
import pl.velvenix.wfppit.ui.countries.zw.pridatia.verificationmethod.ZWVerificationMethodScreen
import styling.TextStyleDefaults
import theme.LocalThemeColors
import theme.LocalThemeSpacing
import theme.LocalThemeTextStyles
import theme.ThemeColors
import theme.ThemeSpacing
import theme.ThemeTextStyles

/**
 * Several lambdas merged into one class: [c] selects the body, [k] holds the captured value.
 */
class g2_2(
    @JvmField val c: Int,
    @JvmField val k: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The casts of remembered values to Function3, Function1 and () -> Unit are unchecked generic
     * casts; the suppression covers all of them in this one method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // These values are read before the branch: startAlignment and rectangleShape are used only
        // by the column bodies, and empty is the marker every caching step compares its slot
        // against.
        val variant: Int = c
        val startAlignment = androidx.compose.ui.c_2.a_2.m
        val rectangleShape = androidx.compose.ui.graphics.m0_2.a
        val empty = Composer.Empty
        val captured: Any? = k
        // Any c outside 0..7, negative values included, reaches the else branch, which expects a
        // LocaleList in k and String, Int, Int arguments; any other argument types make the casts
        // throw ClassCastException.
        return when (variant) {
            0 -> {
                // Layout modifier sized from the resolved text style and its typeface
                val style: TextStyle = captured as TextStyle
                // Only p1 is read in this body; p0 and p2 are ignored, so any caller-supplied
                // modifier does not take part in the result.
                val composer: Composer = p1 as Composer
                composer.I(1582736677)
                val density: Density = composer.J(CompositionLocalsKt.h) as Density
                val fontFamilyResolver: FontFamily.Resolver = composer.J(CompositionLocalsKt.k) as FontFamily.Resolver
                val layoutDirection: LayoutDirection = composer.J(CompositionLocalsKt.n) as LayoutDirection
                // The infix or on Boolean does not short-circuit, so both composer calls run on
                // every pass; with || the second call would be skipped whenever the first returned
                // true, changing the sequence of calls the composer sees.
                val styleChanged: Boolean = composer.H(style) or composer.h(layoutDirection.ordinal)
                var resolvedValue: Any? = composer.f()
                // The value is rebuilt when the style or layout direction changed, or when the
                // slot still equals Composer.Empty, which is the case on the first composition.
                if (styleChanged || resolvedValue === empty) {
                    resolvedValue = TextStyleDefaults.resolve(style, layoutDirection)
                    // The fresh value goes to composer.C right after it is built; every caching
                    // step in this file keeps this read, compare, rebuild, store order.
                    composer.C(resolvedValue)
                }
                val resolvedStyle: TextStyle = resolvedValue as TextStyle
                // The resolved style is the input here, not the raw one, so a change to the raw
                // style only rebuilds the typeface value when it also changes the resolved style.
                val typefaceInputsChanged: Boolean = composer.H(fontFamilyResolver) or composer.H(resolvedStyle)
                var typefaceValue: Any? = composer.f()
                if (typefaceInputsChanged || typefaceValue === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // Missing attributes take fixed defaults. For example, a span style with no
                    // weight, style or synthesis calls the resolver with (fontFamily,
                    // FontWeight.p, 0, 65535); set values are unwrapped through their a field.
                    val fontWeight = spanStyle.c ?: FontWeight.p
                    val fontStyle: Int = spanStyle.d?.a ?: 0
                    val fontSynthesis: Int = spanStyle.e?.a ?: 65535
                    // The resolver result is cast to State at the next step, and its value is read
                    // again on every pass, so a typeface that becomes available later is picked up
                    // by the comparison below.
                    typefaceValue = fontFamilyResolver.a(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer.C(typefaceValue)
                }
                val typeface: State<*> = typefaceValue as State<*>
                var sizeValue: Any? = composer.f()
                // Unlike the other steps, this one has no change check. Once the slot is filled,
                // the object is kept and its fields are overwritten in place by the block below.
                if (sizeValue === empty) {
                    val initialTypeface: Any? = typeface.value
                    val initialSize = d2_2()
                    sizeValue = initialSize
                    initialSize.a = layoutDirection
                    initialSize.b = density
                    initialSize.c = fontFamilyResolver
                    // The raw style is stored here, while the check below compares against the
                    // resolved style. Whenever resolution altered the style, the fields are
                    // therefore overwritten and f recomputed in this same first pass.
                    initialSize.d = style
                    initialSize.e = initialTypeface
                    // f is the only derived field; a through e record the inputs it was computed
                    // from, so the next pass can tell whether f is stale.
                    initialSize.f = s1_2.b(style, density, fontFamilyResolver)
                    composer.C(sizeValue)
                }
                val textFieldSize: d2_2 = sizeValue as d2_2
                val currentTypeface: Any? = typeface.value
                // Recompute the size only when one of its inputs changed
                if (layoutDirection != textFieldSize.a || density != textFieldSize.b
                    || fontFamilyResolver != textFieldSize.c || resolvedStyle != textFieldSize.d
                    || currentTypeface != textFieldSize.e
                ) {
                    // All five inputs are stored even if only one differed, so the next comparison
                    // runs against the full current set. For example, if only density goes from
                    // 2.0 to 3.0, the condition is true once, all fields are stored and f is
                    // recomputed once; on the following pass nothing differs.
                    textFieldSize.a = layoutDirection
                    textFieldSize.b = density
                    textFieldSize.c = fontFamilyResolver
                    textFieldSize.d = resolvedStyle
                    textFieldSize.e = currentTypeface
                    // s1_2.b does not take the layout direction or the typeface as arguments, yet
                    // a change in either of them still leads to this recomputation.
                    textFieldSize.f = s1_2.b(resolvedStyle, density, fontFamilyResolver)
                }
                // The d2_2 instance itself is passed here, not its fields; because it is updated
                // in place, the same instance arrives on each pass after the first.
                val sizeChanged: Boolean = composer.k(textFieldSize)
                var measureValue: Any? = composer.f()
                if (sizeChanged || measureValue === empty) {
                    // The measure function is built around the same d2_2 instance that the block
                    // above updates, with 0 as its first argument.
                    measureValue = e2_2(0, textFieldSize)
                    composer.C(measureValue)
                }
                val measure = measureValue as Function3<*, *, *, *>
                // The result starts from the bare Modifier companion rather than from any incoming
                // modifier.
                val result = androidx.compose.ui.layout.y_2.a(Modifier, measure)
                composer.B()
                result
            }

            1 -> {
                // Modifier for the selection manager backed by a remembered size state
                val manager: TextFieldSelectionManager = captured as TextFieldSelectionManager
                // Unlike body 0, this body extends the caller's modifier in p0, and p2 is not
                // read.
                val modifier: Modifier = p0 as Modifier
                val composer: Composer = p1 as Composer
                composer.I(1980580247)
                val density: Density = composer.J(CompositionLocalsKt.h) as Density
                var sizeStateValue: Any? = composer.f()
                // The size state is created once with IntSize(0L), so width and height both start
                // at zero until sizeUpdater changes it.
                if (sizeStateValue === empty) {
                    sizeStateValue = androidx.compose.runtime.i_2.e(IntSize(0L))
                    composer.C(sizeStateValue)
                }
                val sizeState = sizeStateValue as androidx.compose.runtime.d1_2
                // Only a change of manager rebuilds center. sizeState comes from the slot above
                // and is not part of this check.
                val managerChanged: Boolean = composer.k(manager)
                var centerValue: Any? = composer.f()
                if (managerChanged || centerValue === empty) {
                    centerValue = androidx.compose.foundation.text.selection.v0_2(manager, sizeState)
                    composer.C(centerValue)
                }
                val center = centerValue as Function0<*>
                // sizeUpdater depends on density alone, apart from the sizeState it shares with
                // center, so both closures see the same size state.
                val densityChanged: Boolean = composer.H(density)
                var sizeUpdaterValue: Any? = composer.f()
                if (densityChanged || sizeUpdaterValue === empty) {
                    sizeUpdaterValue = androidx.compose.foundation.n_2(density, 7, sizeState)
                    composer.C(sizeUpdaterValue)
                }
                val sizeUpdater = sizeUpdaterValue as Function1<*, *>
                val animationSpec = androidx.compose.foundation.text.selection.h0_2.a
                // The incoming modifier is the first argument, and center and sizeUpdater both go
                // into g0_2.
                val result = ComposedModifierKt.a(
                    modifier,
                    androidx.compose.foundation.text.selection.g0_2(center, sizeUpdater)
                )
                composer.B()
                result
            }

            2 -> {
                // Padded column with the search-by title and the case number option
                val screen: JOVerificationMethodScreen = captured as JOVerificationMethodScreen
                val padding: PaddingValues = p0 as PaddingValues
                val composer: Composer = p1 as Composer
                // p2 carries change flags for the padding argument, and they are completed here
                // before use.
                var changed: Int = p2 as Int
                // When bits 1 and 2 (mask 6) are both zero, the padding state is filled in from
                // the composer: 4 if padding changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.H(padding)) 4 else 2)
                }
                // The second argument is false only when (changed and 0x13) equals 18. For
                // example, changed = 16 with unchanged padding becomes 18 and gives false, while
                // changed padding gives 20, then 16, and true. When composer.A returns false, only
                // composer.s() runs.
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    val defaultArrangement = androidx.compose.foundation.layout.a_2.a
                    val spacingLocal = LocalThemeSpacing
                    val arrangement = androidx.compose.foundation.layout.a_2.g((composer.J(spacingLocal) as ThemeSpacing).spacing4)
                    // Built from the inside out: m_2.b is wrapped by f_2.a with the lightBlue
                    // color and rectangleShape, then by the scaffold padding, then by sidePadding
                    // with spacing4 as its first and third float arguments and 0 as the other two.
                    val columnModifier = Paddings.sidePadding(
                        Paddings.valuesPadding(
                            androidx.compose.foundation.f_2.a(
                                androidx.compose.foundation.layout.m_2.b,
                                (composer.J(LocalThemeColors) as ThemeColors).lightBlue, rectangleShape
                            ), padding
                        ), (composer.J(spacingLocal) as ThemeSpacing).spacing4, 0.0f,
                        (composer.J(spacingLocal) as ThemeSpacing).spacing4, 0.0f, 10
                    )
                    // The column policy combines the spacing4 arrangement from a_2.g with
                    // startAlignment, so every child, title included, is separated by that gap.
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(arrangement, startAlignment, composer, 0)
                    val compositeKeyHash: Int = composer.t().hashCode()
                    val localMap = composer.w()
                    val materialized = ComposedModifierKt.c(composer, columnModifier)
                    val factory = ComposeUiNode.Companion.b
                    // When composer.r() is null, f1_2.b() runs and a NullPointerException is
                    // thrown before any node work starts.
                    if (composer.r() == null) {
                        androidx.compose.runtime.f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    // The outcome of composer.m() decides between handing the node factory to
                    // composer.l and calling composer.y; the k2_2 calls below run in both cases.
                    if (composer.m()) {
                        composer.l(factory)
                    } else {
                        composer.y()
                    }
                    // The four values are applied in a fixed order through ComposeUiNode.Companion
                    // members: measure policy, local map, composite key hash, then the companion h
                    // call, and the materialized modifier last.
                    androidx.compose.runtime.k2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
                    androidx.compose.runtime.k2_2.d(composer, localMap, ComposeUiNode.Companion.e)
                    androidx.compose.runtime.k2_2.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                    androidx.compose.runtime.k2_2.c(composer, ComposeUiNode.Companion.h)
                    androidx.compose.runtime.k2_2.d(composer, materialized, ComposeUiNode.Companion.d)
                    // Text is looked up through LocalizedStrings with the composer, so the title
                    // follows the session's strings rather than the raw resource.
                    val title: String = LocalizedStrings.text(R.string.search_by_with_colon, composer)
                    val titleStyle = (composer.J(LocalThemeTextStyles) as ThemeTextStyles).label
                    val titleTop = (composer.J(spacingLocal) as ThemeSpacing).labelTopPadding
                    val titleBottom = (composer.J(spacingLocal) as ThemeSpacing).spacing1
                    h3_2.b(
                        title, Paddings.sidePadding(Modifier, 0.0f, titleTop, 0.0f, titleBottom, 5), 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068
                    )
                    val caseNumberLabel: String = LocalizedStrings.text(R.string.case_number, composer)
                    // The callback is rebuilt only when the screen object changes, so unchanged
                    // recompositions hand MethodOption the same callback.
                    val screenChanged: Boolean = composer.k(screen)
                    var onCaseNumber: Any? = composer.f()
                    if (screenChanged || onCaseNumber === empty) {
                        // Body 3 builds the same callback class with 4 instead of 0 for its
                        // personal id option.
                        onCaseNumber = MethodSelectedCallback(0, screen)
                        composer.C(onCaseNumber)
                    }
                    MethodOption.render(
                        null, R.drawable.document_blue_icon, caseNumberLabel,
                        onCaseNumber as () -> Unit, composer, 0
                    )
                    // composer.G() closes the column on the emitting path, while composer.s() in
                    // the else branch is the only call on the skipping path.
                    composer.G()
                } else {
                    composer.s()
                }
                Unit
            }

            3 -> {
                // Padded column with the search-by title and the personal id option
                val screen: COVerificationMethodScreen = captured as COVerificationMethodScreen
                val padding: PaddingValues = p0 as PaddingValues
                val composer: Composer = p1 as Composer
                var changed: Int = p2 as Int
                // The flag handling matches body 2: mask 6 fills in the padding state, and mask
                // 0x13 compared with 18 feeds composer.A.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.H(padding)) 4 else 2)
                }
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    val defaultArrangement = androidx.compose.foundation.layout.a_2.a
                    val spacingLocal = LocalThemeSpacing
                    val arrangement = androidx.compose.foundation.layout.a_2.g((composer.J(spacingLocal) as ThemeSpacing).spacing4)
                    val columnModifier = Paddings.sidePadding(
                        Paddings.valuesPadding(
                            androidx.compose.foundation.f_2.a(
                                androidx.compose.foundation.layout.m_2.b,
                                (composer.J(LocalThemeColors) as ThemeColors).lightBlue, rectangleShape
                            ), padding
                        ), (composer.J(spacingLocal) as ThemeSpacing).spacing4, 0.0f,
                        (composer.J(spacingLocal) as ThemeSpacing).spacing4, 0.0f, 10
                    )
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(arrangement, startAlignment, composer, 0)
                    val compositeKeyHash: Int = composer.t().hashCode()
                    val localMap = composer.w()
                    val materialized = ComposedModifierKt.c(composer, columnModifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.r() == null) {
                        androidx.compose.runtime.f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(factory)
                    } else {
                        composer.y()
                    }
                    androidx.compose.runtime.k2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
                    androidx.compose.runtime.k2_2.d(composer, localMap, ComposeUiNode.Companion.e)
                    androidx.compose.runtime.k2_2.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                    androidx.compose.runtime.k2_2.c(composer, ComposeUiNode.Companion.h)
                    androidx.compose.runtime.k2_2.d(composer, materialized, ComposeUiNode.Companion.d)
                    val title: String = LocalizedStrings.text(R.string.search_by_with_colon, composer)
                    val titleStyle = (composer.J(LocalThemeTextStyles) as ThemeTextStyles).label
                    val titleTop = (composer.J(spacingLocal) as ThemeSpacing).labelTopPadding
                    val titleBottom = (composer.J(spacingLocal) as ThemeSpacing).spacing1
                    h3_2.b(
                        title, Paddings.sidePadding(Modifier, 0.0f, titleTop, 0.0f, titleBottom, 5), 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068
                    )
                    val personalIdLabel: String = LocalizedStrings.text(R.string.personal_id, composer)
                    val screenChanged: Boolean = composer.k(screen)
                    var onPersonalId: Any? = composer.f()
                    if (screenChanged || onPersonalId === empty) {
                        // The integer argument here is 4, where body 2 passes 0 to the same class.
                        onPersonalId = MethodSelectedCallback(4, screen)
                        composer.C(onPersonalId)
                    }
                    MethodOption.render(
                        null, R.drawable.document_blue_icon, personalIdLabel,
                        onPersonalId as () -> Unit, composer, 0
                    )
                    composer.G()
                } else {
                    composer.s()
                }
                Unit
            }

            4 -> {
                // Cancellation handler
                val task: CancellableTask = captured as CancellableTask
                // p0 must be a non-null Throwable, or the cast throws; p1 and p2 are ignored.
                val cause: Throwable = p0 as Throwable
                task.onCancelled(cause)
                Unit
            }

            5 -> {
                // Cancellation handler that gives the permit back
                val semaphore: SemaphoreAndMutexImpl = captured as SemaphoreAndMutexImpl
                // All three arguments are ignored; only the captured semaphore is used.
                semaphore.d()
                Unit
            }

            6 -> {
                // Padded column with the search-by title and the personal id, name and household options
                val screen: BFPridaTiaVerifyMethodScreen = captured as BFPridaTiaVerifyMethodScreen
                val padding: PaddingValues = p0 as PaddingValues
                val composer: Composer = p1 as Composer
                var changed: Int = p2 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.H(padding)) 4 else 2)
                }
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    val defaultArrangement = androidx.compose.foundation.layout.a_2.a
                    val spacingLocal = LocalThemeSpacing
                    val arrangement = androidx.compose.foundation.layout.a_2.g((composer.J(spacingLocal) as ThemeSpacing).spacing4)
                    val columnModifier = Paddings.sidePadding(
                        Paddings.valuesPadding(
                            androidx.compose.foundation.f_2.a(
                                androidx.compose.foundation.layout.m_2.b,
                                (composer.J(LocalThemeColors) as ThemeColors).lightBlue, rectangleShape
                            ), padding
                        ), (composer.J(spacingLocal) as ThemeSpacing).spacing4, 0.0f,
                        (composer.J(spacingLocal) as ThemeSpacing).spacing4, 0.0f, 10
                    )
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(arrangement, startAlignment, composer, 0)
                    val compositeKeyHash: Int = composer.t().hashCode()
                    val localMap = composer.w()
                    val materialized = ComposedModifierKt.c(composer, columnModifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.r() == null) {
                        androidx.compose.runtime.f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(factory)
                    } else {
                        composer.y()
                    }
                    androidx.compose.runtime.k2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
                    androidx.compose.runtime.k2_2.d(composer, localMap, ComposeUiNode.Companion.e)
                    androidx.compose.runtime.k2_2.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                    androidx.compose.runtime.k2_2.c(composer, ComposeUiNode.Companion.h)
                    androidx.compose.runtime.k2_2.d(composer, materialized, ComposeUiNode.Companion.d)
                    val title: String = LocalizedStrings.text(R.string.search_by_with_colon, composer)
                    val titleStyle = (composer.J(LocalThemeTextStyles) as ThemeTextStyles).label
                    val titleTop = (composer.J(spacingLocal) as ThemeSpacing).labelTopPadding
                    val titleBottom = (composer.J(spacingLocal) as ThemeSpacing).spacing1
                    h3_2.b(
                        title, Paddings.sidePadding(Modifier, 0.0f, titleTop, 0.0f, titleBottom, 5), 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068
                    )
                    val personalIdLabel: String = LocalizedStrings.text(R.string.personal_id, composer)
                    // Each of the three options below runs its own check on screen and reads its
                    // own slot, so the three callbacks are stored in separate positions in a fixed
                    // order.
                    val screenChanged: Boolean = composer.k(screen)
                    var onPersonalId: Any? = composer.f()
                    if (screenChanged || onPersonalId === empty) {
                        // The personal id option here uses DocumentPhotoMatchCallback with 16, not
                        // the MethodSelectedCallback used by bodies 2 and 3.
                        onPersonalId = DocumentPhotoMatchCallback(16, screen)
                        composer.C(onPersonalId)
                    }
                    MethodOption.render(
                        null, R.drawable.document_blue_icon, personalIdLabel,
                        onPersonalId as () -> Unit, composer, 0
                    )
                    val nameLabel: String = LocalizedStrings.text(R.string.name, composer)
                    val screenChangedForName: Boolean = composer.k(screen)
                    var onName: Any? = composer.f()
                    if (screenChangedForName || onName === empty) {
                        // The name option uses a different icon resource from the two options
                        // around it.
                        onName = DuplicateIdSelectionCallback(23, screen)
                        composer.C(onName)
                    }
                    MethodOption.render(
                        null, R.drawable.document_gray_blue_accent_icon, nameLabel,
                        onName as () -> Unit, composer, 0
                    )
                    val householdLabel: String =
                        LocalizedStrings.text(R.string.household_name_or_household_id_search, composer)
                    val screenChangedForHousehold: Boolean = composer.k(screen)
                    var onHousehold: Any? = composer.f()
                    if (screenChangedForHousehold || onHousehold === empty) {
                        // The household option is last and shows the family icon with a label for
                        // searching by household name or id.
                        onHousehold = StartingScreenCallback(12, screen)
                        composer.C(onHousehold)
                    }
                    MethodOption.render(
                        null, R.drawable.family_icon, householdLabel,
                        onHousehold as () -> Unit, composer, 0
                    )
                    composer.G()
                } else {
                    composer.s()
                }
                Unit
            }

            7 -> {
                // Padded column with the search-by title and the personal id and name options
                val screen: ZWVerificationMethodScreen = captured as ZWVerificationMethodScreen
                val padding: PaddingValues = p0 as PaddingValues
                val composer: Composer = p1 as Composer
                var changed: Int = p2 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.H(padding)) 4 else 2)
                }
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    val defaultArrangement = androidx.compose.foundation.layout.a_2.a
                    val spacingLocal = LocalThemeSpacing
                    val arrangement = androidx.compose.foundation.layout.a_2.g((composer.J(spacingLocal) as ThemeSpacing).spacing4)
                    val columnModifier = Paddings.sidePadding(
                        Paddings.valuesPadding(
                            androidx.compose.foundation.f_2.a(
                                androidx.compose.foundation.layout.m_2.b,
                                (composer.J(LocalThemeColors) as ThemeColors).lightBlue, rectangleShape
                            ), padding
                        ), (composer.J(spacingLocal) as ThemeSpacing).spacing4, 0.0f,
                        (composer.J(spacingLocal) as ThemeSpacing).spacing4, 0.0f, 10
                    )
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(arrangement, startAlignment, composer, 0)
                    val compositeKeyHash: Int = composer.t().hashCode()
                    val localMap = composer.w()
                    val materialized = ComposedModifierKt.c(composer, columnModifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.r() == null) {
                        androidx.compose.runtime.f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(factory)
                    } else {
                        composer.y()
                    }
                    androidx.compose.runtime.k2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
                    androidx.compose.runtime.k2_2.d(composer, localMap, ComposeUiNode.Companion.e)
                    androidx.compose.runtime.k2_2.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                    androidx.compose.runtime.k2_2.c(composer, ComposeUiNode.Companion.h)
                    androidx.compose.runtime.k2_2.d(composer, materialized, ComposeUiNode.Companion.d)
                    val title: String = LocalizedStrings.text(R.string.search_by_with_colon, composer)
                    val titleStyle = (composer.J(LocalThemeTextStyles) as ThemeTextStyles).label
                    val titleTop = (composer.J(spacingLocal) as ThemeSpacing).labelTopPadding
                    val titleBottom = (composer.J(spacingLocal) as ThemeSpacing).spacing1
                    h3_2.b(
                        title, Paddings.sidePadding(Modifier, 0.0f, titleTop, 0.0f, titleBottom, 5), 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068
                    )
                    val personalIdLabel: String = LocalizedStrings.text(R.string.personal_id, composer)
                    val screenChanged: Boolean = composer.k(screen)
                    var onPersonalId: Any? = composer.f()
                    if (screenChanged || onPersonalId === empty) {
                        // The integer argument 4 matches the one in body 3, but the callback class
                        // is different.
                        onPersonalId = IdSearchCallback(4, screen)
                        composer.C(onPersonalId)
                    }
                    MethodOption.render(
                        null, R.drawable.document_blue_icon, personalIdLabel,
                        onPersonalId as () -> Unit, composer, 0
                    )
                    val nameLabel: String = LocalizedStrings.text(R.string.name, composer)
                    val screenChangedForName: Boolean = composer.k(screen)
                    var onName: Any? = composer.f()
                    if (screenChangedForName || onName === empty) {
                        // This option's callback is kept in its own slot with its own screen
                        // check, like the personal id option above it.
                        onName = NameSearchCallback(7, screen)
                        composer.C(onName)
                    }
                    MethodOption.render(
                        null, R.drawable.document_gray_blue_accent_icon, nameLabel,
                        onName as () -> Unit, composer, 0
                    )
                    composer.G()
                } else {
                    composer.s()
                }
                Unit
            }

            else -> {
                // Lower-cases a range of the text with the first locale of the list, or the current one when empty
                val localeList: LocaleList = captured as LocaleList
                // substring takes p1 as the inclusive start and p2 as the exclusive end, and
                // throws IndexOutOfBoundsException when they fall outside the string or start
                // exceeds end. For example, ("Hello World", 6, 11) gives "World", which becomes
                // "world".
                val part: String = (p0 as String).substring(p1 as Int, p2 as Int)
                // Only the first locale of the list is used; any further entries have no effect.
                val locale: Locale = if (localeList.c.isEmpty()) {
                    LocaleDefaults.delegate.current().c[0] as Locale
                } else {
                    localeList.c[0] as Locale
                }
                part.lowercase(locale.a)
            }
        }
    }
}
