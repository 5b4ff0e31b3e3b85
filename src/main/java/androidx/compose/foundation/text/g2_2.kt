@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package androidx.compose.foundation.text

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background

import androidx.compose.material3.Text

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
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
import composeutils.Lowered
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

/**
 * Several lambdas merged into one class: [c] selects the body, [k] holds the captured value.
 */
class g2_2(
    @JvmField val c: Int,
    @JvmField val k: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Every branch casts k to the type it expects without checking. A k that does not match
        // its variant throws ClassCastException, and a null k throws NullPointerException.
        val variant: Int = c
        val startAlignment = Alignment.Start
        val rectangleShape = RectangleShape
        val empty = Composer.Empty
        val captured: Any? = k
        // The result type depends on the variant. Variant 0 and 1 return a Modifier, 2 to 7 return
        // Unit, and the else branch returns a String. Any c outside 0..7, negatives included,
        // falls into the else branch and treats k as a LocaleList.
        return when (variant) {
            0 -> {
                // Layout modifier sized from the resolved text style and its typeface
                val style: TextStyle = captured as TextStyle
                val composer: Composer = p1 as Composer
                composer.startReplaceGroup(1582736677)
                val density: Density = composer.consume(CompositionLocalsKt.h) as Density
                val fontFamilyResolver: FontFamily.Resolver = composer.consume(CompositionLocalsKt.k) as FontFamily.Resolver
                val layoutDirection: LayoutDirection = composer.consume(CompositionLocalsKt.n) as LayoutDirection
                // `or` evaluates both sides, so composer.changed(style) and composer.changed(ordinal) both run
                // on every pass. With `||`, the second call would be skipped whenever the first is
                // true.
                val styleChanged: Boolean = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                var resolvedValue: Any? = composer.rememberedValue()
                if (styleChanged || resolvedValue === empty) {
                    resolvedValue = TextStyleDefaults.resolve(style, layoutDirection)
                    composer.updateRememberedValue(resolvedValue)
                }
                val resolvedStyle: TextStyle = resolvedValue as TextStyle
                // Both change checks must run each time, which is why this is `or` rather than
                // `||`.
                val typefaceInputsChanged: Boolean = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var typefaceValue: Any? = composer.rememberedValue()
                if (typefaceInputsChanged || typefaceValue === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // Missing span fields fall back to fixed defaults, so the resolver never
                    // receives a null weight, style or synthesis.
                    val fontWeight = spanStyle.c ?: FontWeight.p
                    val fontStyle: Int = spanStyle.d?.a ?: 0
                    val fontSynthesis: Int = spanStyle.e?.a ?: 65535
                    typefaceValue = fontFamilyResolver.a(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer.updateRememberedValue(typefaceValue)
                }
                val typeface: State<*> = typefaceValue as State<*>
                var sizeValue: Any? = composer.rememberedValue()
                // The d2_2 object is created only when the stored value is Composer.Empty. Later
                // passes reuse the same object and update its fields in place further down.
                if (sizeValue === empty) {
                    val initialTypeface: Any? = typeface.value
                    val initialSize = d2_2()
                    sizeValue = initialSize
                    initialSize.a = layoutDirection
                    initialSize.b = density
                    initialSize.c = fontFamilyResolver
                    initialSize.d = style
                    initialSize.e = initialTypeface
                    // Field f is always computed by s1_2.b from the same style, density and
                    // resolver that were stored alongside it.
                    initialSize.f = s1_2.b(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(sizeValue)
                }
                val textFieldSize: d2_2 = sizeValue as d2_2
                val currentTypeface: Any? = typeface.value
                // Recompute the size only when one of its inputs changed
                if (layoutDirection != textFieldSize.a || density != textFieldSize.b
                    || fontFamilyResolver != textFieldSize.c || resolvedStyle != textFieldSize.d
                    || currentTypeface != textFieldSize.e
                ) {
                    textFieldSize.a = layoutDirection
                    textFieldSize.b = density
                    textFieldSize.c = fontFamilyResolver
                    textFieldSize.d = resolvedStyle
                    textFieldSize.e = currentTypeface
                    textFieldSize.f = s1_2.b(resolvedStyle, density, fontFamilyResolver)
                }
                // The measure function is built around this d2_2 object and is replaced only when
                // composer.changedInstance(textFieldSize) is true or nothing has been stored yet.
                val sizeChanged: Boolean = composer.changedInstance(textFieldSize)
                var measureValue: Any? = composer.rememberedValue()
                if (sizeChanged || measureValue === empty) {
                    measureValue = e2_2(0, textFieldSize)
                    composer.updateRememberedValue(measureValue)
                }
                val measure = measureValue as Function3<*, *, *, *>
                val result = androidx.compose.ui.layout.y_2.a(Modifier, measure)
                composer.endReplaceGroup()
                result
            }

            1 -> {
                // Modifier for the selection manager backed by a remembered size state
                val manager: TextFieldSelectionManager = captured as TextFieldSelectionManager
                val modifier: Modifier = p0 as Modifier
                val composer: Composer = p1 as Composer
                composer.startReplaceGroup(1980580247)
                val density: Density = composer.consume(CompositionLocalsKt.h) as Density
                var sizeStateValue: Any? = composer.rememberedValue()
                if (sizeStateValue === empty) {
                    // IntSize packs width and height into one Long, so IntSize(0L) means a
                    // starting size of 0 x 0.
                    sizeStateValue = androidx.compose.runtime.i_2.e(IntSize(0L))
                    composer.updateRememberedValue(sizeStateValue)
                }
                // The center function and the size updater both receive this one sizeState
                // instance, so writes made through one are seen by the other.
                val sizeState = sizeStateValue as MutableState
                val managerChanged: Boolean = composer.changedInstance(manager)
                var centerValue: Any? = composer.rememberedValue()
                // The center function is rebuilt only when the manager changes. The size updater
                // below is rebuilt only when density changes; neither depends on the other's
                // input.
                if (managerChanged || centerValue === empty) {
                    centerValue = androidx.compose.foundation.text.selection.v0_2(manager, sizeState)
                    composer.updateRememberedValue(centerValue)
                }
                val center = centerValue as Function0<*>
                val densityChanged: Boolean = composer.changed(density)
                var sizeUpdaterValue: Any? = composer.rememberedValue()
                if (densityChanged || sizeUpdaterValue === empty) {
                    sizeUpdaterValue = androidx.compose.foundation.n_2(density, 7, sizeState)
                    composer.updateRememberedValue(sizeUpdaterValue)
                }
                val sizeUpdater = sizeUpdaterValue as Function1<*, *>
                val animationSpec = androidx.compose.foundation.text.selection.h0_2.a
                val result = ComposedModifierKt.a(
                    modifier,
                    androidx.compose.foundation.text.selection.g0_2(center, sizeUpdater)
                )
                composer.endReplaceGroup()
                result
            }

            2 -> {
                // Padded column with the search-by title and the case number option
                val screen: JOVerificationMethodScreen = captured as JOVerificationMethodScreen
                val padding: PaddingValues = p0 as PaddingValues
                val composer: Composer = p1 as Composer
                // p2 carries change bits for padding in the mask 6. When both bits are clear,
                // composer.changed(padding) decides whether 4 or 2 is added.
                var changed: Int = p2 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // The second argument is false only when changed and 0x13 equals exactly 18. For
                // example, changed = 16 with H(padding) false becomes 18 and takes the s() branch.
                // Changed = 0 becomes 2, which masks to 2, so the column is emitted.
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val defaultArrangement = Arrangement.Start
                    val spacingLocal = LocalThemeSpacing
                    val arrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as ThemeSpacing).spacing4)
                    val columnModifier = Modifier.fillMaxHeight().background((composer.consume(LocalThemeColors) as ThemeColors).lightBlue, rectangleShape).padding(padding).padding(start = (composer.consume(spacingLocal) as ThemeSpacing).spacing4, end = (composer.consume(spacingLocal) as ThemeSpacing).spacing4)
                    val measurePolicy = Lowered.columnMeasurePolicy(arrangement, startAlignment, composer, 0)
                    val compositeKeyHash: Int = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // When r() is null, Lowered.invalidApplier() runs and the explicit throw ends the branch even
                    // if that call returns, so the node calls below never run with a null r().
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These five k2_2 calls appear in the same order in every column branch. Keep
                    // them in step when one branch is edited.
                    Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materialized, ComposeUiNode.SetModifier)
                    val title: String = Lowered.call(composer) { stringResource(R.string.search_by_with_colon) }
                    val titleStyle = (composer.consume(LocalThemeTextStyles) as ThemeTextStyles).label
                    val titleTop = (composer.consume(spacingLocal) as ThemeSpacing).labelTopPadding
                    val titleBottom = (composer.consume(spacingLocal) as ThemeSpacing).spacing1
                    Lowered.call(composer) { Text(title, modifier = Modifier.padding(top = titleTop, bottom = titleBottom), style = titleStyle) }
                    val caseNumberLabel: String = Lowered.call(composer) { stringResource(R.string.case_number) }
                    // The callback captures screen. It is rebuilt whenever composer.changedInstance(screen) is
                    // true, otherwise the stored instance is reused.
                    val screenChanged: Boolean = composer.changedInstance(screen)
                    var onCaseNumber: Any? = composer.rememberedValue()
                    if (screenChanged || onCaseNumber === empty) {
                        onCaseNumber = MethodSelectedCallback(0, screen)
                        composer.updateRememberedValue(onCaseNumber)
                    }
                    MethodOption.render(
                        null, R.drawable.document_blue_icon, caseNumberLabel,
                        onCaseNumber as () -> Unit, composer, 0
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                // Padded column with the search-by title and the personal id option
                val screen: COVerificationMethodScreen = captured as COVerificationMethodScreen
                val padding: PaddingValues = p0 as PaddingValues
                val composer: Composer = p1 as Composer
                var changed: Int = p2 as Int
                // This follows the same change-bit rule as the other column branches: an unknown
                // padding state is resolved with composer.changed(padding), and the body is skipped only
                // when the mask yields 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val defaultArrangement = Arrangement.Start
                    val spacingLocal = LocalThemeSpacing
                    val arrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as ThemeSpacing).spacing4)
                    val columnModifier = Modifier.fillMaxHeight().background((composer.consume(LocalThemeColors) as ThemeColors).lightBlue, rectangleShape).padding(padding).padding(start = (composer.consume(spacingLocal) as ThemeSpacing).spacing4, end = (composer.consume(spacingLocal) as ThemeSpacing).spacing4)
                    val measurePolicy = Lowered.columnMeasurePolicy(arrangement, startAlignment, composer, 0)
                    val compositeKeyHash: Int = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materialized, ComposeUiNode.SetModifier)
                    val title: String = Lowered.call(composer) { stringResource(R.string.search_by_with_colon) }
                    val titleStyle = (composer.consume(LocalThemeTextStyles) as ThemeTextStyles).label
                    val titleTop = (composer.consume(spacingLocal) as ThemeSpacing).labelTopPadding
                    val titleBottom = (composer.consume(spacingLocal) as ThemeSpacing).spacing1
                    Lowered.call(composer) { Text(title, modifier = Modifier.padding(top = titleTop, bottom = titleBottom), style = titleStyle) }
                    val personalIdLabel: String = Lowered.call(composer) { stringResource(R.string.personal_id) }
                    // The stored callback captures screen and is replaced when composer.changedInstance(screen)
                    // is true.
                    val screenChanged: Boolean = composer.changedInstance(screen)
                    var onPersonalId: Any? = composer.rememberedValue()
                    if (screenChanged || onPersonalId === empty) {
                        onPersonalId = MethodSelectedCallback(4, screen)
                        composer.updateRememberedValue(onPersonalId)
                    }
                    MethodOption.render(
                        null, R.drawable.document_blue_icon, personalIdLabel,
                        onPersonalId as () -> Unit, composer, 0
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                // Cancellation handler
                val task: CancellableTask = captured as CancellableTask
                // p0 must be a Throwable; a null p0 throws NullPointerException at this cast. p1
                // and p2 are ignored.
                val cause: Throwable = p0 as Throwable
                task.onCancelled(cause)
                Unit
            }

            5 -> {
                // Cancellation handler that gives the permit back
                val semaphore: SemaphoreAndMutexImpl = captured as SemaphoreAndMutexImpl
                // All three arguments are ignored, and each invocation calls d() exactly once.
                semaphore.d()
                Unit
            }

            6 -> {
                // Padded column with the search-by title and the personal id, name and household options
                val screen: BFPridaTiaVerifyMethodScreen = captured as BFPridaTiaVerifyMethodScreen
                val padding: PaddingValues = p0 as PaddingValues
                val composer: Composer = p1 as Composer
                var changed: Int = p2 as Int
                // The padding change bits are resolved exactly as in the other column branches.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val defaultArrangement = Arrangement.Start
                    val spacingLocal = LocalThemeSpacing
                    val arrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as ThemeSpacing).spacing4)
                    val columnModifier = Modifier.fillMaxHeight().background((composer.consume(LocalThemeColors) as ThemeColors).lightBlue, rectangleShape).padding(padding).padding(start = (composer.consume(spacingLocal) as ThemeSpacing).spacing4, end = (composer.consume(spacingLocal) as ThemeSpacing).spacing4)
                    val measurePolicy = Lowered.columnMeasurePolicy(arrangement, startAlignment, composer, 0)
                    val compositeKeyHash: Int = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materialized, ComposeUiNode.SetModifier)
                    val title: String = Lowered.call(composer) { stringResource(R.string.search_by_with_colon) }
                    val titleStyle = (composer.consume(LocalThemeTextStyles) as ThemeTextStyles).label
                    val titleTop = (composer.consume(spacingLocal) as ThemeSpacing).labelTopPadding
                    val titleBottom = (composer.consume(spacingLocal) as ThemeSpacing).spacing1
                    Lowered.call(composer) { Text(title, modifier = Modifier.padding(top = titleTop, bottom = titleBottom), style = titleStyle) }
                    val personalIdLabel: String = Lowered.call(composer) { stringResource(R.string.personal_id) }
                    // Each option runs its own check on screen rather than reusing an earlier
                    // result, so every stored callback gets its own decision.
                    val screenChanged: Boolean = composer.changedInstance(screen)
                    var onPersonalId: Any? = composer.rememberedValue()
                    if (screenChanged || onPersonalId === empty) {
                        onPersonalId = DocumentPhotoMatchCallback(16, screen)
                        composer.updateRememberedValue(onPersonalId)
                    }
                    MethodOption.render(
                        null, R.drawable.document_blue_icon, personalIdLabel,
                        onPersonalId as () -> Unit, composer, 0
                    )
                    val nameLabel: String = Lowered.call(composer) { stringResource(R.string.name) }
                    // This is a separate check for the name callback, in the same position as the
                    // personal id check above.
                    val screenChangedForName: Boolean = composer.changedInstance(screen)
                    var onName: Any? = composer.rememberedValue()
                    if (screenChangedForName || onName === empty) {
                        onName = DuplicateIdSelectionCallback(23, screen)
                        composer.updateRememberedValue(onName)
                    }
                    MethodOption.render(
                        null, R.drawable.document_gray_blue_accent_icon, nameLabel,
                        onName as () -> Unit, composer, 0
                    )
                    val householdLabel: String =
                        Lowered.call(composer) { stringResource(R.string.household_name_or_household_id_search) }
                    // This is a separate check for the household callback. The three options are
                    // emitted in a fixed order: personal id, name, then household.
                    val screenChangedForHousehold: Boolean = composer.changedInstance(screen)
                    var onHousehold: Any? = composer.rememberedValue()
                    if (screenChangedForHousehold || onHousehold === empty) {
                        onHousehold = StartingScreenCallback(12, screen)
                        composer.updateRememberedValue(onHousehold)
                    }
                    MethodOption.render(
                        null, R.drawable.family_icon, householdLabel,
                        onHousehold as () -> Unit, composer, 0
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                // Padded column with the search-by title and the personal id and name options
                val screen: ZWVerificationMethodScreen = captured as ZWVerificationMethodScreen
                val padding: PaddingValues = p0 as PaddingValues
                val composer: Composer = p1 as Composer
                var changed: Int = p2 as Int
                // The padding change bits are resolved exactly as in the other column branches.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val defaultArrangement = Arrangement.Start
                    val spacingLocal = LocalThemeSpacing
                    val arrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as ThemeSpacing).spacing4)
                    val columnModifier = Modifier.fillMaxHeight().background((composer.consume(LocalThemeColors) as ThemeColors).lightBlue, rectangleShape).padding(padding).padding(start = (composer.consume(spacingLocal) as ThemeSpacing).spacing4, end = (composer.consume(spacingLocal) as ThemeSpacing).spacing4)
                    val measurePolicy = Lowered.columnMeasurePolicy(arrangement, startAlignment, composer, 0)
                    val compositeKeyHash: Int = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materialized, ComposeUiNode.SetModifier)
                    val title: String = Lowered.call(composer) { stringResource(R.string.search_by_with_colon) }
                    val titleStyle = (composer.consume(LocalThemeTextStyles) as ThemeTextStyles).label
                    val titleTop = (composer.consume(spacingLocal) as ThemeSpacing).labelTopPadding
                    val titleBottom = (composer.consume(spacingLocal) as ThemeSpacing).spacing1
                    Lowered.call(composer) { Text(title, modifier = Modifier.padding(top = titleTop, bottom = titleBottom), style = titleStyle) }
                    val personalIdLabel: String = Lowered.call(composer) { stringResource(R.string.personal_id) }
                    // This stored callback captures screen and is rebuilt only when
                    // composer.changedInstance(screen) is true or nothing has been stored yet.
                    val screenChanged: Boolean = composer.changedInstance(screen)
                    var onPersonalId: Any? = composer.rememberedValue()
                    if (screenChanged || onPersonalId === empty) {
                        onPersonalId = IdSearchCallback(4, screen)
                        composer.updateRememberedValue(onPersonalId)
                    }
                    MethodOption.render(
                        null, R.drawable.document_blue_icon, personalIdLabel,
                        onPersonalId as () -> Unit, composer, 0
                    )
                    val nameLabel: String = Lowered.call(composer) { stringResource(R.string.name) }
                    // The name option runs its own check rather than reusing screenChanged.
                    val screenChangedForName: Boolean = composer.changedInstance(screen)
                    var onName: Any? = composer.rememberedValue()
                    if (screenChangedForName || onName === empty) {
                        onName = NameSearchCallback(7, screen)
                        composer.updateRememberedValue(onName)
                    }
                    MethodOption.render(
                        null, R.drawable.document_gray_blue_accent_icon, nameLabel,
                        onName as () -> Unit, composer, 0
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Lower-cases a range of the text with the first locale of the list, or the current one when empty
                val localeList: LocaleList = captured as LocaleList
                // p1 is the inclusive start and p2 the exclusive end. For example, "Hello" with 1
                // and 3 gives "el". A start greater than the end, or an index outside the string,
                // throws StringIndexOutOfBoundsException.
                val part: String = (p0 as String).substring(p1 as Int, p2 as Int)
                // An empty list falls back to the current list and takes its first entry. If that
                // list is also empty, the index throws.
                val locale: Locale = if (localeList.c.isEmpty()) {
                    LocaleDefaults.delegate.current().c[0] as Locale
                } else {
                    localeList.c[0] as Locale
                }
                // The lowercase result depends on the locale. With a Turkish locale, "I" becomes
                // the dotless "ı" instead of "i".
                part.lowercase(locale.a)
            }
        }
    }
}
