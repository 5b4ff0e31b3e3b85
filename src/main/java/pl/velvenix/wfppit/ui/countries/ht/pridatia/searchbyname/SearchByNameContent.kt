/*
 * Draws the body of one search-by-name screen as a Compose content function that is called with
 * the scaffold padding, a Composer and change flags, and the variant picks the screen and
 * view-model types. Every branch runs the same steps. It decides from the flags whether the body
 * may be skipped, then opens a column node padded by the scaffold and tinted lightBlue. Inside the
 * column it emits a search field, a divider and a lazy result list, in that order, then closes the
 * node. Three values survive recomposition through the composer's remembered slots: a focus-change
 * callback, a text-change callback and the list content. The search text and the focus flag live
 * in the shared MutableState fields, which the field callbacks write and the list content reads;
 * branches differ only in types, handlers and the beneficiary list shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import dividers.Dividers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import composeutils.LoweredSearch
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.TextFieldValue

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues

import pl.velvenix.database.dao.CallbackDispatcher
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameAction
import pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname.GTSearchByNameAction
import pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname.LBSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname.LBSearchByNameViewState
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameViewState
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname.SearchByNameActionHandler
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen as TEGalroViaSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameViewState as TEGalroViaSearchByNameViewState

import androidx.compose.foundation.lazy.LazyListScope
import composeutils.LoweredSearch.SearchField

import theme.ColorsLocal
import theme.SpacingLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.divider
import theme.spacing3
import theme.spacing5

import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.BeneficiaryItemContent
import androidx.compose.ui.materialize
import functional.ValueCallback
import composeutils.Lowered
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape

/**
 * Scaffold content of the search-by-name screens; [variant] selects the country screen
 * (0 = HT, 1 = LB, 2 = TE, otherwise TE not personalized cards).
 */
class SearchByNameContent(
        val focusRequester: FocusRequester,
        val screen: BaseFragment,
        val viewModel: Loadable,
        val focusedState: MutableState<Boolean>,
        val searchTextState: MutableState<TextFieldValue>,
        val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Arrives with untyped arguments and always returns Unit. Each branch casts padding,
     * composerArg and changedArg, and casts screen and viewModel to its own types, so a variant
     * that does not match the screen's real type throws ClassCastException before anything is
     * emitted.
     */
    override fun invoke(padding: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Only 0, 1 and 2 select fixed types; every other value, negatives included, lands in the
        // last branch.
        when (variant) {
            0 -> {
                val typedScreen = screen as HTSearchByNameScreen
                val state = viewModel as HTSearchByNameViewState
                val paddingValues = padding as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // The bits under mask 6 describe the padding argument. When they are zero the
                // caller gave no answer, so the composer compares the padding itself and 4
                // (different) or 2 (same) is merged in. For example, changed = 0 with equal
                // padding becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Skipping needs both (changed and 0x13) == 18 and a skipping composer. Trace one:
                // starting at 16 with equal padding gives 18, and 18 and 0x13 is 18, so the body
                // may skip. Trace two: starting at 0 gives 2, and 2 and 0x13 is 2, so the body
                // runs.
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val fillModifier = Modifier.fillMaxSize()
                    val paddedModifier = fillModifier.padding(paddingValues)
                    val colorsLocal = ColorsLocal
                    // The background is chained after the padding, so only the area inside the
                    // scaffold insets is painted lightBlue.
                    val backgroundModifier = paddedModifier.background((composer.consume(colorsLocal) as WFPColors).lightBlue, RectangleShape)
                    // Column node: measure policy, composition locals, key hash and modifier
                    val measurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // Materializing resolves the whole background chain against this composer
                    // before the node exists, so the node receives a ready modifier.
                    val materializedModifier = composer.materialize(backgroundModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // This check happens before any node is started; with no applier nothing can
                    // be inserted, so control goes to Lowered.invalidApplier first.
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    // Opens a node group that the endNode at the end of this branch must close.
                    // Everything emitted in between becomes a child of the column.
                    composer.startReusableNode()
                    // On first composition the composer is inserting and builds a new node from
                    // the ComposeUiNode constructor; on recomposition the existing node is reused
                    // instead.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // All four setters run right after the node is created or reused and before
                    // any child is emitted. On reuse they only touch what changed.
                    Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    val spacingLocal = SpacingLocal
                    // Spacing comes from SpacingLocal. The field gets spacing5 on start, top and
                    // end but only spacing3 below, so the gap above the divider is smaller than
                    // the outer margins.
                    val fieldStart = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val fieldTop = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val fieldEnd = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val fieldBottom = (composer.consume(spacingLocal) as WFPSpacing).spacing3
                    val fieldModifier = Modifier.padding(fieldStart, fieldTop, fieldEnd, fieldBottom)
                    // The first of three remembered slots read in a fixed order; adding, removing
                    // or reordering a remember call here would hand each later call another slot's
                    // value. The focus callback has no key, so it is built once and keeps the
                    // first focusRequester and focusedState it saw.
                    var focusCallback = composer.rememberedValue()
                    if (focusCallback === Composer.Empty) {
                        focusCallback = CGPinSearchByNameAction(focusRequester, focusedState, 2)
                        composer.updateRememberedValue(focusCallback)
                    }
                    // The remembered focus callback is attached to the padded field modifier.
                    val searchFieldModifier = LoweredSearch.focusChanged(fieldModifier, focusCallback as ValueCallback<*, *>)
                    // Reading the MutableState during composition means any later write to
                    // searchTextState schedules this body to run again.
                    val searchText = searchTextState.value
                    val searchIcon: Int? = R.drawable.search_icon
                    // changedInstance compares by identity, so the text callback is rebuilt
                    // whenever a different screen object arrives and never keeps an old one.
                    val screenChanged = composer.changedInstance(typedScreen)
                    var textCallback = composer.rememberedValue()
                    if (screenChanged || textCallback === Composer.Empty) {
                        // The dispatcher receives the screen, the shared text state and an int
                        // that differs by branch (16 here, 17 in the LB branch).
                        textCallback = CallbackDispatcher(typedScreen, 16, searchTextState)
                        composer.updateRememberedValue(textCallback)
                    }
                    // The field is the column's first child and shows the current text with the
                    // search icon.
                    SearchField(searchFieldModifier, searchText, searchIcon, focusRequester,
                            textCallback as ValueCallback<*, *>, composer, 3072)
                    // A divider in the theme's divider colour separates the field from the list.
                    Dividers.divider(null, 0.0f, (composer.consume(colorsLocal) as WFPColors).divider, composer, 0, 3)
                    val listStart = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val listTop = (composer.consume(spacingLocal) as WFPSpacing).spacing3
                    val listEnd = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val listBottom = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    // The list gets spacing3 on top and spacing5 elsewhere. Together with the
                    // field's spacing3 bottom, the divider has spacing3 on each side.
                    val contentPadding = PaddingValues(listStart, listTop, listEnd, listBottom)
                    // spacedBy puts spacing3 only between neighbouring items, not before the first
                    // or after the last.
                    val verticalArrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).spacing3)
                    // Uses a plain or rather than || so that both changedInstance calls run every
                    // time. Each call reads and updates its own slot, and short-circuiting would
                    // skip one and shift every slot after it.
                    val contentChanged = composer.changedInstance(state) or composer.changedInstance(typedScreen)
                    var listContent = composer.rememberedValue()
                    if (contentChanged || listContent === Composer.Empty) {
                        // Rebuilt only when the state or screen instance changes. It is given
                        // state.beneficiaries, the search text state, and a lambda that forwards
                        // an item to the screen view model's performPendingBeneficiaryValidation.
                        listContent = searchResults(state.beneficiaries, searchTextState) { typedScreen.viewModel.performPendingBeneficiaryValidation(it) }
                        composer.updateRememberedValue(listContent)
                    }
                    // The list gets the bare fillMaxSize modifier rather than the padded
                    // background one, so the scaffold insets and background are applied once, on
                    // the column.
                    LoweredSearch.lazyColumn(6, 490, null, null, verticalArrangement, null, composer, null,
                            fillModifier, contentPadding, listContent as ValueCallback<*, *>, false)
                    // Closes the column opened by startReusableNode; the list must be emitted
                    // before this call to stay inside it.
                    composer.endNode()
                } else {
                    // When skipping, the column, field and list emitted last time stay as they are
                    // and the composer moves past their group.
                    composer.skipToGroupEnd()
                }
                // Each branch returns on its own, so control never falls through into another
                // variant.
                return Unit
            }
            1 -> {
                // Same steps as variant 0 with the LB screen and state. Only the focus handler,
                // the text dispatcher and the result list differ.
                val typedScreen = screen as LBSearchByNameScreen
                val state = viewModel as LBSearchByNameViewState
                val paddingValues = padding as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Same skip rule as variant 0: 18 after masking with 0x13 plus a skipping composer
                // is the only case that skips.
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val fillModifier = Modifier.fillMaxSize()
                    val paddedModifier = fillModifier.padding(paddingValues)
                    val colorsLocal = ColorsLocal
                    val backgroundModifier = paddedModifier.background((composer.consume(colorsLocal) as WFPColors).lightBlue, RectangleShape)
                    // Column node: measure policy, composition locals, key hash and modifier
                    val measurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(backgroundModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    val spacingLocal = SpacingLocal
                    val fieldStart = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val fieldTop = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val fieldEnd = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val fieldBottom = (composer.consume(spacingLocal) as WFPSpacing).spacing3
                    val fieldModifier = Modifier.padding(fieldStart, fieldTop, fieldEnd, fieldBottom)
                    var focusCallback = composer.rememberedValue()
                    if (focusCallback === Composer.Empty) {
                        // The focus handler gets 3 here where variant 0 passed 2; it is still
                        // built once per composition position.
                        focusCallback = CGPinSearchByNameAction(focusRequester, focusedState, 3)
                        composer.updateRememberedValue(focusCallback)
                    }
                    val searchFieldModifier = LoweredSearch.focusChanged(fieldModifier, focusCallback as ValueCallback<*, *>)
                    val searchText = searchTextState.value
                    val searchIcon: Int? = R.drawable.search_icon
                    val screenChanged = composer.changedInstance(typedScreen)
                    var textCallback = composer.rememberedValue()
                    if (screenChanged || textCallback === Composer.Empty) {
                        // Same dispatcher type as variant 0, but with 17 as its int argument.
                        textCallback = CallbackDispatcher(typedScreen, 17, searchTextState)
                        composer.updateRememberedValue(textCallback)
                    }
                    SearchField(searchFieldModifier, searchText, searchIcon, focusRequester,
                            textCallback as ValueCallback<*, *>, composer, 3072)
                    Dividers.divider(null, 0.0f, (composer.consume(colorsLocal) as WFPColors).divider, composer, 0, 3)
                    val listStart = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val listTop = (composer.consume(spacingLocal) as WFPSpacing).spacing3
                    val listEnd = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val listBottom = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val contentPadding = PaddingValues(listStart, listTop, listEnd, listBottom)
                    val verticalArrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).spacing3)
                    val contentChanged = composer.changedInstance(state) or composer.changedInstance(typedScreen)
                    var listContent = composer.rememberedValue()
                    if (contentChanged || listContent === Composer.Empty) {
                        // Reads filteredBeneficiaries instead of beneficiaries; validation still
                        // goes through the screen's view model.
                        listContent = searchResults(state.filteredBeneficiaries, searchTextState) { typedScreen.viewModel.performPendingBeneficiaryValidation(it) }
                        composer.updateRememberedValue(listContent)
                    }
                    LoweredSearch.lazyColumn(6, 490, null, null, verticalArrangement, null, composer, null,
                            fillModifier, contentPadding, listContent as ValueCallback<*, *>, false)
                    // Closes the LB column; it must pair with the startReusableNode above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Variant 2 uses the TE screen and state, a GTSearchByNameAction for focus, an
                // inline text callback, and a list built from state.items.
                val typedScreen = screen as TESearchByNameScreen
                val state = viewModel as TESearchByNameViewState
                val paddingValues = padding as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val fillModifier = Modifier.fillMaxSize()
                    val paddedModifier = fillModifier.padding(paddingValues)
                    val colorsLocal = ColorsLocal
                    val backgroundModifier = paddedModifier.background((composer.consume(colorsLocal) as WFPColors).lightBlue, RectangleShape)
                    // Column node: measure policy, composition locals, key hash and modifier
                    val measurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(backgroundModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    val spacingLocal = SpacingLocal
                    val fieldStart = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val fieldTop = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val fieldEnd = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val fieldBottom = (composer.consume(spacingLocal) as WFPSpacing).spacing3
                    val fieldModifier = Modifier.padding(fieldStart, fieldTop, fieldEnd, fieldBottom)
                    var focusCallback = composer.rememberedValue()
                    if (focusCallback === Composer.Empty) {
                        // GTSearchByNameAction takes the same requester and focus state as the CG
                        // handler in the first two branches, here with 2.
                        focusCallback = GTSearchByNameAction(focusRequester, focusedState, 2)
                        composer.updateRememberedValue(focusCallback)
                    }
                    val searchFieldModifier = LoweredSearch.focusChanged(fieldModifier, focusCallback as ValueCallback<*, *>)
                    val searchText = searchTextState.value
                    val searchIcon: Int? = R.drawable.search_icon
                    val screenChanged = composer.changedInstance(typedScreen)
                    var textCallback = composer.rememberedValue()
                    if (screenChanged || textCallback === Composer.Empty) {
                        // Writes the new TextFieldValue into searchTextState first, so the
                        // following read of searchTextState.value.text already sees the new text,
                        // which is then passed to the view model's onQueryChanged.
                        textCallback = ValueCallback<Any?, Any?> { searchTextState.value = it as TextFieldValue; typedScreen.viewModel.onQueryChanged(searchTextState.value.text) }
                        composer.updateRememberedValue(textCallback)
                    }
                    SearchField(searchFieldModifier, searchText, searchIcon, focusRequester,
                            textCallback as ValueCallback<*, *>, composer, 3072)
                    Dividers.divider(null, 0.0f, (composer.consume(colorsLocal) as WFPColors).divider, composer, 0, 3)
                    val listStart = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val listTop = (composer.consume(spacingLocal) as WFPSpacing).spacing3
                    val listEnd = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val listBottom = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val contentPadding = PaddingValues(listStart, listTop, listEnd, listBottom)
                    val verticalArrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).spacing3)
                    val contentChanged = composer.changedInstance(state) or composer.changedInstance(typedScreen)
                    var listContent = composer.rememberedValue()
                    if (contentChanged || listContent === Composer.Empty) {
                        // Casts its argument to LazyListScope and adds state.items.size items,
                        // each drawn by BeneficiaryItemContent for its index. The size is read
                        // when the builder runs, so an empty list adds no items, and a new state
                        // instance rebuilds the builder.
                        listContent = ValueCallback<Any?, Any?> { (it as LazyListScope).items(state.items.size) { index -> BeneficiaryItemContent(state.items, typedScreen, searchTextState)(index) } }
                        composer.updateRememberedValue(listContent)
                    }
                    LoweredSearch.lazyColumn(6, 490, null, null, verticalArrangement, null, composer, null,
                            fillModifier, contentPadding, listContent as ValueCallback<*, *>, false)
                    // Closes the TE column after the list.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The last branch uses the aliased simcards screen and state types, a
                // GTSearchByNameAction with 3 for focus, a SearchByNameActionHandler for text, and
                // filteredBeneficiaries for the list.
                val typedScreen = screen as TEGalroViaSearchByNameScreen
                val state = viewModel as TEGalroViaSearchByNameViewState
                val paddingValues = padding as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Same skip test as the other branches, on the flags adjusted just above.
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val fillModifier = Modifier.fillMaxSize()
                    val paddedModifier = fillModifier.padding(paddingValues)
                    val colorsLocal = ColorsLocal
                    val backgroundModifier = paddedModifier.background((composer.consume(colorsLocal) as WFPColors).lightBlue, RectangleShape)
                    // Column node: measure policy, composition locals, key hash and modifier
                    val measurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(backgroundModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    val spacingLocal = SpacingLocal
                    val fieldStart = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val fieldTop = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val fieldEnd = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val fieldBottom = (composer.consume(spacingLocal) as WFPSpacing).spacing3
                    val fieldModifier = Modifier.padding(fieldStart, fieldTop, fieldEnd, fieldBottom)
                    var focusCallback = composer.rememberedValue()
                    if (focusCallback === Composer.Empty) {
                        // Like variant 2 but with 3, built once and never refreshed, because no
                        // key guards it.
                        focusCallback = GTSearchByNameAction(focusRequester, focusedState, 3)
                        composer.updateRememberedValue(focusCallback)
                    }
                    val searchFieldModifier = LoweredSearch.focusChanged(fieldModifier, focusCallback as ValueCallback<*, *>)
                    val searchText = searchTextState.value
                    val searchIcon: Int? = R.drawable.search_icon
                    val screenChanged = composer.changedInstance(typedScreen)
                    var textCallback = composer.rememberedValue()
                    if (screenChanged || textCallback === Composer.Empty) {
                        // Rebuilt on a new screen instance like the other text callbacks; the
                        // handler receives the screen, 0 and the shared text state.
                        textCallback = SearchByNameActionHandler(typedScreen, 0, searchTextState)
                        composer.updateRememberedValue(textCallback)
                    }
                    SearchField(searchFieldModifier, searchText, searchIcon, focusRequester,
                            textCallback as ValueCallback<*, *>, composer, 3072)
                    Dividers.divider(null, 0.0f, (composer.consume(colorsLocal) as WFPColors).divider, composer, 0, 3)
                    val listStart = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val listTop = (composer.consume(spacingLocal) as WFPSpacing).spacing3
                    val listEnd = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val listBottom = (composer.consume(spacingLocal) as WFPSpacing).spacing5
                    val contentPadding = PaddingValues(listStart, listTop, listEnd, listBottom)
                    val verticalArrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).spacing3)
                    val contentChanged = composer.changedInstance(state) or composer.changedInstance(typedScreen)
                    var listContent = composer.rememberedValue()
                    if (contentChanged || listContent === Composer.Empty) {
                        // Like the LB branch, results come from filteredBeneficiaries and
                        // validation goes to the screen's view model.
                        listContent = searchResults(state.filteredBeneficiaries, searchTextState) { typedScreen.viewModel.performPendingBeneficiaryValidation(it) }
                        composer.updateRememberedValue(listContent)
                    }
                    LoweredSearch.lazyColumn(6, 490, null, null, verticalArrangement, null, composer, null,
                            fillModifier, contentPadding, listContent as ValueCallback<*, *>, false)
                    // Ends the column node; skipping this call would leave the node group open for
                    // whatever is emitted next.
                    composer.endNode()
                } else {
                    // Keeps the previous output of this branch when the skip test passed.
                    composer.skipToGroupEnd()
                }
                // Unit is returned in every case, including after a skip.
                return Unit
            }
        }
    }
}
