/*
 * Composes the body placed inside a scaffold's padding for the BF, CG, GT, SS and ZW
 * search-by-name screens, with functionIndex choosing one variant per instance. Each invoke call
 * casts the padding, the Composer and the change flags, decides whether the group can be skipped,
 * and otherwise opens one column node holding a search field, a divider and a lazy list of rows.
 * Each edit is written to the shared queryState and then forwarded as plain text to the country
 * screen's view model. The same queryState is handed to the result rows. Callbacks and list
 * content live in the composer's remembered slots and are rebuilt when the screen, the state
 * object or, for SS, the results change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import dividers.Dividers
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.materialize
import composeutils.LoweredSearch
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.TextFieldValue
import pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname.searchResults
import composeutils.LoweredSearch as SearchFieldKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.onBackPressed
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.SearchParams as CGSearchByNameViewState
import pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname.GTSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname.SearchByNameViewState as GTSearchByNameViewState
import pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname.SharedSearchFieldLayoutLambda
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.BackPressCallback as SSSearchByNameViewState
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname.QueryChangeLambda
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameViewState
import theme.ColorsLocal
import theme.SpacingLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.background
import theme.divider
import theme.itemSpacing
import theme.screenPadding
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxSize

// Scaffold content of the search-by-name screens: search field, divider and result list.
// functionIndex selects the country variant (0 BF, 1 CG, 2 GT, 3 SS, otherwise ZW).
class SearchByNameContentLambda(
    val focusRequester: FocusRequester,
    val screen: BaseFragment,
    val viewModel: Any,
    val searchFieldState: MutableState<*>,
    val queryState: MutableState<TextFieldValue>,
    val functionIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Compose calls this with the scaffold's inner padding as p1, the Composer as p2 and the
     * change bitmask as p3, and every branch reads them in that order. Each branch returns Unit on
     * both the composed path and the skipped path. The casts are unchecked, so an argument of the
     * wrong type fails with ClassCastException before any node is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The branch is fixed by a constructor value, so one instance always renders the same
        // country on every pass. Any functionIndex outside 0 to 3, including a negative one, falls
        // through to the ZW branch.
        when (functionIndex) {
            0 -> {
                // If screen is not a BFSearchByNameScreen, this cast throws ClassCastException,
                // and so does the viewModel cast on the next line. The caller must therefore pass
                // a screen and a state object that match functionIndex.
                val countryScreen = screen as BFSearchByNameScreen
                val countryViewModel = viewModel as BFSearchByNameViewState
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                // changed is a local copy of the caller's flags. The bits added below are used
                // only for the skip test that follows and are not passed to any child call.
                var changed = p3 as Int
                // Bits 1 and 2 (mask 6) say whether anything is known about padding yet. Only when
                // both are clear is composer.changed(padding) consulted, which adds 4 when it returns
                // true and 2 otherwise. A caller that already set either bit keeps its own value.
                if ((changed and 6) == 0) {
                    // composer.changed(padding) compares padding by equality with the value stored
                    // in this slot on the previous pass and stores the new value. The result only
                    // picks which of the two padding bits is added.
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // With mask 0x13 (bits 1, 2 and 16), the second argument is false only for the
                // exact pattern 18: bit 1 clear, bit 2 set and bit 16 set. For example, changed =
                // 16 with H false gives 18, and 18 and 0x13 = 18, so the argument is false. With H
                // true it gives 20, and 20 and 0x13 = 16, so the argument is true. When composer.A
                // returns false, the else branch calls composer.skipToGroupEnd() and nothing below runs.
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    // fillMaxSize is kept as a separate value because the list at the bottom
                    // reuses it without the padding and background. The column gets the padded and
                    // coloured chain built from it on the next lines.
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    // Padding is applied before background, so the colour covers only the area
                    // inside the scaffold's padding. For example, with a 56dp top inset in
                    // padding, the coloured area starts 56dp down. Putting background first would
                    // paint under the inset as well.
                    val paddedModifier = fillMaxSize.padding(padding)
                    val colorsLocal = ColorsLocal
                    // The colour is the background of the WFPColors that ColorsLocal provides at
                    // this point in the tree. The cast fails if that local holds any other type.
                    val backgroundModifier = paddedModifier.background((composer.consume(colorsLocal) as WFPColors).background, RectangleShape)
                    // The column policy stacks children from the top and aligns them to the start
                    // edge. As a result the field, the divider and the list appear in the order
                    // they are emitted below, and moving one of those calls reorders the screen.
                    val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // compositeKeyHash, localMap and materializedModifier are all read before the
                    // node is started at composer.startReusableNode(), and they feed the k2_2 calls that follow
                    // it.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // composer.materialize resolves any composed parts of the background modifier
                    // against this composer, so the node receives a modifier chain it can apply
                    // directly.
                    val materializedModifier = composer.materialize(backgroundModifier)
                    // ComposeUiNode.Constructor is used only on a pass where composer.inserting is
                    // true and a new node has to be built.
                    val nodeFactory = ComposeUiNode.Constructor
                    // If composer.applier is null, Lowered.invalidApplier() runs and a NullPointerException is always
                    // thrown afterwards, so none of the layout steps below are reached.
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    // Everything emitted between startReusableNode and the matching endNode
                    // becomes a child of this column node, in emission order.
                    composer.startReusableNode()
                    // composer.inserting is true the first time this node is composed, so a fresh
                    // node is created from the factory. On later passes the existing node is
                    // reused through useNode, and its state stays in place.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Each of the four Lowered.set calls passes the composer, a value and one
                    // ComposeUiNode setter, covering the measure policy, the composition locals,
                    // the key hash and the modifier. They run after the node is created or reused,
                    // so there is a node for the setters to act on.
                    Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    val spacingLocal = SpacingLocal
                    val fieldStart = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldTop = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldEnd = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldBottom = (composer.consume(spacingLocal) as WFPSpacing).itemSpacing
                    // The field's padding uses screenPadding on the start, top and end and
                    // itemSpacing at the bottom. With screenPadding 16dp and itemSpacing 8dp, the
                    // padding is 16, 16, 16 and 8dp.
                    val fieldPadding = Modifier.padding(fieldStart, fieldTop, fieldEnd, fieldBottom)
                    // The layout callback is built only when composer.rememberedValue() returns the empty marker
                    // Composer.Empty. Nothing is compared here, so the focusRequester and
                    // searchFieldState captured on the first pass are kept on later passes.
                    var layoutCallback = composer.rememberedValue()
                    // The same focusRequester instance is given both to the layout callback built
                    // below and to SearchField.
                    val focusRequester = this.focusRequester
                    // empty is the marker that rememberedValue returns for a slot where nothing is
                    // stored yet. It is reused for all three remember checks in this branch.
                    val empty = Composer.Empty
                    if (layoutCallback === empty) {
                        layoutCallback = SearchFieldLayoutLambda(focusRequester, searchFieldState, 0)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    // LoweredSearch.focusChanged takes the padded modifier and the remembered
                    // layout callback, and its result is the modifier the search field is laid out
                    // with.
                    val fieldModifier = LoweredSearch.focusChanged(fieldPadding, layoutCallback as Function1<Any?, Unit>)
                    val queryState = this.queryState
                    // queryState.value is read during composition on every pass that is not
                    // skipped. A later write to queryState therefore schedules this content to
                    // compose again with the new text.
                    val query: TextFieldValue = queryState.value
                    // icon is a nullable Int holding the search_icon drawable id, and all five
                    // branches pass the same resource.
                    val icon: Int? = R.drawable.search_icon
                    // composer.changedInstance compares countryScreen by identity with the
                    // instance stored in this slot. A different screen object forces a new
                    // onQueryChange, so edits reach the new screen's view model.
                    val screenChanged = composer.changedInstance(countryScreen)
                    // The three rememberedValue calls in each branch read consecutive slots, so
                    // they must run in the same order on every pass. A call added inside a
                    // condition would shift which stored value each later call gets back.
                    var onQueryChange = composer.rememberedValue()
                    if (screenChanged || onQueryChange === empty) {
                        // The edit is stored in queryState first and then read back, so the text
                        // sent to searchQuery.submit is exactly the new value. For example, if an
                        // edit leaves the field holding "ab", submit receives "ab", taken from
                        // annotatedString.text.
                        onQueryChange = { e: Any? -> queryState.value = e as TextFieldValue; countryScreen.viewModel.searchQuery.submit(queryState.value.annotatedString.text) }
                        composer.updateRememberedValue(onQueryChange)
                    }
                    // SearchField receives the current query, the icon, the focusRequester and the
                    // remembered callback. Each edit comes back through onQueryChange, which
                    // updates queryState.
                    SearchFieldKt.SearchField(fieldModifier, query, icon, focusRequester, onQueryChange as Function1<Any?, Unit>, composer, 3072)
                    // The divider uses WFPColors.divider as its colour and sits between the field
                    // and the list as the column's second child.
                    Dividers.divider(null, 0.0f, (composer.consume(colorsLocal) as WFPColors).divider, composer, 0, 3)
                    val listStart = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val listTop = (composer.consume(spacingLocal) as WFPSpacing).itemSpacing
                    val listEnd = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val listBottom = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    // The list's content padding mirrors the field's: itemSpacing at the top and
                    // screenPadding on the other three sides. With screenPadding 16dp and
                    // itemSpacing 8dp, the field adds 8dp below itself and the list adds 8dp above
                    // its first row, with the divider in between.
                    val contentPadding = PaddingValues(listStart, listTop, listEnd, listBottom)
                    // Consecutive rows are separated by itemSpacing, so with 8dp there are 8dp
                    // between any two rows. Nothing is added before the first row beyond the
                    // content padding.
                    val itemArrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).itemSpacing)
                    // Kotlin's or on Booleans does not short-circuit, so both changedInstance
                    // calls run and both slots are updated on every pass. The content is rebuilt
                    // when either the state object or the screen is a different instance.
                    val listInputsChanged = composer.changedInstance(countryViewModel) or composer.changedInstance(countryScreen)
                    var listContent = composer.rememberedValue()
                    if (listInputsChanged || listContent === empty) {
                        // filteredBeneficiaries is read when the content is built, and the content
                        // is rebuilt only under the condition above. The selection lambda passes
                        // whatever searchResults hands it to the screen's view model through
                        // onBeneficiarySelected.
                        listContent = searchResults(countryViewModel.filteredBeneficiaries, queryState) { countryScreen.viewModel.onBeneficiarySelected(it) }
                        composer.updateRememberedValue(listContent)
                    }
                    // The list gets the unpadded fillMaxSize modifier, the content padding, the
                    // row arrangement and the remembered content. The remaining numeric, null and
                    // false arguments are identical in all five branches.
                    LoweredSearch.lazyColumn(
                        6, 490, null, null, itemArrangement, null, composer, null, fillMaxSize, contentPadding,
                        listContent as Function1<Any?, Unit>, false
                    )
                    // composer.endNode() closes the node opened at composer.startReusableNode(). Returning between the
                    // two would leave that node unclosed.
                    composer.endNode()
                } else {
                    // On the skip path no node is opened, so there is no endNode to match, and the
                    // output of the previous pass is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This is the same layout as BF. Only the layout-callback index (1), the
            // query callback (CG's updateQuery) and the list's rows (CG's BeneficiaryListItem) differ.
            1 -> {
                // The cg state type is imported under the alias CGSearchByNameViewState and is
                // really SearchParams from that package. This cast therefore requires a
                // SearchParams instance.
                val countryScreen = screen as CGSearchByNameScreen
                val countryViewModel = viewModel as CGSearchByNameViewState
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // The padding check and skip test here are identical to BF's, so the same skip
                // rules apply to all five branches.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val paddedModifier = fillMaxSize.padding(padding)
                    val colorsLocal = ColorsLocal
                    val backgroundModifier = paddedModifier.background((composer.consume(colorsLocal) as WFPColors).background, RectangleShape)
                    val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(backgroundModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    val spacingLocal = SpacingLocal
                    val fieldStart = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldTop = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldEnd = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldBottom = (composer.consume(spacingLocal) as WFPSpacing).itemSpacing
                    val fieldPadding = Modifier.padding(fieldStart, fieldTop, fieldEnd, fieldBottom)
                    var layoutCallback = composer.rememberedValue()
                    val focusRequester = this.focusRequester
                    val empty = Composer.Empty
                    if (layoutCallback === empty) {
                        // CG's layout callback is a SearchFieldLayoutLambda built with index 1,
                        // where BF builds the same class with index 0.
                        layoutCallback = SearchFieldLayoutLambda(focusRequester, searchFieldState, 1)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    val fieldModifier = LoweredSearch.focusChanged(fieldPadding, layoutCallback as Function1<Any?, Unit>)
                    val queryState = this.queryState
                    val query: TextFieldValue = queryState.value
                    val icon: Int? = R.drawable.search_icon
                    // As in BF, the query callback is keyed on the screen alone, because the
                    // lambda reads only queryState and countryScreen and nothing from
                    // countryViewModel.
                    val screenChanged = composer.changedInstance(countryScreen)
                    var onQueryChange = composer.rememberedValue()
                    if (screenChanged || onQueryChange === empty) {
                        // CG hands the text to updateQuery where BF submits it.
                        onQueryChange = { e: Any? -> queryState.value = e as TextFieldValue; countryScreen.viewModel.updateQuery(queryState.value.annotatedString.text) }
                        composer.updateRememberedValue(onQueryChange)
                    }
                    SearchFieldKt.SearchField(fieldModifier, query, icon, focusRequester, onQueryChange as Function1<Any?, Unit>, composer, 3072)
                    Dividers.divider(null, 0.0f, (composer.consume(colorsLocal) as WFPColors).divider, composer, 0, 3)
                    val listStart = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val listTop = (composer.consume(spacingLocal) as WFPSpacing).itemSpacing
                    val listEnd = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val listBottom = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val contentPadding = PaddingValues(listStart, listTop, listEnd, listBottom)
                    val itemArrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).itemSpacing)
                    val listInputsChanged = composer.changedInstance(countryViewModel) or composer.changedInstance(countryScreen)
                    var listContent = composer.rememberedValue()
                    if (listInputsChanged || listContent === empty) {
                        // CG's rows are its screen's BeneficiaryListItem, while BF's are the
                        // shared searchResults.
                        listContent = { scope: Any? -> (scope as LazyListScope).items(countryViewModel.items.size) { index -> CGSearchByNameScreen.BeneficiaryListItem(countryViewModel.items, countryScreen, queryState)(this, index) } }
                        composer.updateRememberedValue(listContent)
                    }
                    // lazyColumn runs CG's content with a LazyListScope, and that content asks for
                    // items.size rows, so an empty items list shows none. Each row receives the
                    // whole list, the screen, queryState and its own index.
                    LoweredSearch.lazyColumn(
                        6, 490, null, null, itemArrangement, null, composer, null, fillMaxSize, contentPadding,
                        listContent as Function1<Any?, Unit>, false
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // GT switches to the shared layout callback, SharedSearchFieldLayoutLambda. SS and
            // ZW use the same class.
            2 -> {
                // GT's state object supplies the row list. GT's screen view model receives both
                // the text through updateSearch and row selections through
                // performPendingBeneficiaryValidation.
                val countryScreen = screen as GTSearchByNameScreen
                val countryViewModel = viewModel as GTSearchByNameViewState
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val paddedModifier = fillMaxSize.padding(padding)
                    val colorsLocal = ColorsLocal
                    val backgroundModifier = paddedModifier.background((composer.consume(colorsLocal) as WFPColors).background, RectangleShape)
                    val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(backgroundModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    val spacingLocal = SpacingLocal
                    val fieldStart = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldTop = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldEnd = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldBottom = (composer.consume(spacingLocal) as WFPSpacing).itemSpacing
                    val fieldPadding = Modifier.padding(fieldStart, fieldTop, fieldEnd, fieldBottom)
                    var layoutCallback = composer.rememberedValue()
                    val focusRequester = this.focusRequester
                    val empty = Composer.Empty
                    if (layoutCallback === empty) {
                        // The shared callback class is built with index 0 here, 1 for SS and 4 for
                        // ZW. These values are passed to it unchanged.
                        layoutCallback = SharedSearchFieldLayoutLambda(focusRequester, searchFieldState, 0)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    val fieldModifier = LoweredSearch.focusChanged(fieldPadding, layoutCallback as Function1<Any?, Unit>)
                    val queryState = this.queryState
                    val query: TextFieldValue = queryState.value
                    val icon: Int? = R.drawable.search_icon
                    val screenChanged = composer.changedInstance(countryScreen)
                    var onQueryChange = composer.rememberedValue()
                    if (screenChanged || onQueryChange === empty) {
                        // GT follows BF's write-then-read order: queryState is updated first, and
                        // updateSearch then receives the text of that new value.
                        onQueryChange = { e: Any? -> queryState.value = e as TextFieldValue; countryScreen.viewModel.updateSearch(queryState.value.annotatedString.text) }
                        composer.updateRememberedValue(onQueryChange)
                    }
                    SearchFieldKt.SearchField(fieldModifier, query, icon, focusRequester, onQueryChange as Function1<Any?, Unit>, composer, 3072)
                    Dividers.divider(null, 0.0f, (composer.consume(colorsLocal) as WFPColors).divider, composer, 0, 3)
                    val listStart = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val listTop = (composer.consume(spacingLocal) as WFPSpacing).itemSpacing
                    val listEnd = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val listBottom = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val contentPadding = PaddingValues(listStart, listTop, listEnd, listBottom)
                    val itemArrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).itemSpacing)
                    val listInputsChanged = composer.changedInstance(countryViewModel) or composer.changedInstance(countryScreen)
                    var listContent = composer.rememberedValue()
                    if (listInputsChanged || listContent === empty) {
                        // GT's rows are its state's list.
                        listContent = searchResults(countryViewModel.list, queryState) { countryScreen.viewModel.performPendingBeneficiaryValidation(it) }
                        composer.updateRememberedValue(listContent)
                    }
                    LoweredSearch.lazyColumn(
                        6, 490, null, null, itemArrangement, null, composer, null, fillMaxSize, contentPadding,
                        listContent as Function1<Any?, Unit>, false
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val countryScreen = screen as SSSearchByNameScreen
                // The ss state type is imported under the alias SSSearchByNameViewState and is
                // really BackPressCallback from that package. Its isLiveMaterial value is read by
                // the query callback below.
                val countryViewModel = viewModel as SSSearchByNameViewState
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val paddedModifier = fillMaxSize.padding(padding)
                    val colorsLocal = ColorsLocal
                    val backgroundModifier = paddedModifier.background((composer.consume(colorsLocal) as WFPColors).background, RectangleShape)
                    val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(backgroundModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    val spacingLocal = SpacingLocal
                    val fieldStart = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldTop = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldEnd = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldBottom = (composer.consume(spacingLocal) as WFPSpacing).itemSpacing
                    val fieldPadding = Modifier.padding(fieldStart, fieldTop, fieldEnd, fieldBottom)
                    var layoutCallback = composer.rememberedValue()
                    val focusRequester = this.focusRequester
                    val empty = Composer.Empty
                    if (layoutCallback === empty) {
                        layoutCallback = SharedSearchFieldLayoutLambda(focusRequester, searchFieldState, 1)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    val fieldModifier = LoweredSearch.focusChanged(fieldPadding, layoutCallback as Function1<Any?, Unit>)
                    val queryState = this.queryState
                    val query: TextFieldValue = queryState.value
                    val icon: Int? = R.drawable.search_icon
                    // SS also keys onQueryChange on countryViewModel, because the callback reads
                    // countryViewModel.isLiveMaterial. Without that key, a new state object would
                    // leave the callback passing the old object's flag.
                    val screenChanged = composer.changedInstance(countryScreen) or composer.changedInstance(countryViewModel)
                    var onQueryChange = composer.rememberedValue()
                    if (screenChanged || onQueryChange === empty) {
                        // SS hands the text to iterate where GT hands it to updateSearch.
                        onQueryChange = { e: Any? -> queryState.value = e as TextFieldValue; countryScreen.viewModel.iterate(countryViewModel.isLiveMaterial, queryState.value.annotatedString.text) }
                        composer.updateRememberedValue(onQueryChange)
                    }
                    SearchFieldKt.SearchField(fieldModifier, query, icon, focusRequester, onQueryChange as Function1<Any?, Unit>, composer, 3072)
                    Dividers.divider(null, 0.0f, (composer.consume(colorsLocal) as WFPColors).divider, composer, 0, 3)
                    val listStart = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val listTop = (composer.consume(spacingLocal) as WFPSpacing).itemSpacing
                    val listEnd = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val listBottom = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val contentPadding = PaddingValues(listStart, listTop, listEnd, listBottom)
                    val itemArrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).itemSpacing)
                    // SS takes its rows from the screen's view model, not from countryViewModel.
                    // The value read here is the one captured into the row content when it is
                    // built.
                    val searchedResults = countryScreen.viewModel.searchedListResult.value
                    // composer.changed compares searchedResults by equality with the stored value,
                    // so a new result value rebuilds the list content even when the screen and
                    // state instances are unchanged. SS is the only branch with this third key.
                    val listInputsChanged = composer.changedInstance(countryViewModel) or composer.changedInstance(countryScreen) or composer.changed(searchedResults)
                    var listContent = composer.rememberedValue()
                    if (listInputsChanged || listContent === empty) {
                        // SS's rows are its view model's results.
                        listContent = searchResults(searchedResults, queryState) { countryScreen.viewModel.performPendingBeneficiaryValidation(it) }
                        composer.updateRememberedValue(listContent)
                    }
                    LoweredSearch.lazyColumn(
                        6, 490, null, null, itemArrangement, null, composer, null, fillMaxSize, contentPadding,
                        listContent as Function1<Any?, Unit>, false
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val countryScreen = screen as ZWSearchByNameScreen
                // ZW's state supplies filteredBeneficiaries, as BF's does. A selected row reaches
                // the ZW screen's view model through onBeneficiaryClicked.
                val countryViewModel = viewModel as ZWSearchByNameViewState
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if ((changed and 0x13) != 18 || !composer.skipping) {
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val paddedModifier = fillMaxSize.padding(padding)
                    val colorsLocal = ColorsLocal
                    val backgroundModifier = paddedModifier.background((composer.consume(colorsLocal) as WFPColors).background, RectangleShape)
                    val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(backgroundModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    val spacingLocal = SpacingLocal
                    val fieldStart = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldTop = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldEnd = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val fieldBottom = (composer.consume(spacingLocal) as WFPSpacing).itemSpacing
                    val fieldPadding = Modifier.padding(fieldStart, fieldTop, fieldEnd, fieldBottom)
                    var layoutCallback = composer.rememberedValue()
                    val focusRequester = this.focusRequester
                    val empty = Composer.Empty
                    if (layoutCallback === empty) {
                        layoutCallback = SharedSearchFieldLayoutLambda(focusRequester, searchFieldState, 4)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    val fieldModifier = LoweredSearch.focusChanged(fieldPadding, layoutCallback as Function1<Any?, Unit>)
                    val queryState = this.queryState
                    val query: TextFieldValue = queryState.value
                    val icon: Int? = R.drawable.search_icon
                    val screenChanged = composer.changedInstance(countryScreen)
                    var onQueryChange = composer.rememberedValue()
                    if (screenChanged || onQueryChange === empty) {
                        // ZW's query callback is a QueryChangeLambda built from the screen, the
                        // value 1 and queryState, not an inline lambda. As in BF, CG and GT, it is
                        // rebuilt only when the screen instance changes.
                        onQueryChange = QueryChangeLambda(countryScreen, 1, queryState)
                        composer.updateRememberedValue(onQueryChange)
                    }
                    SearchFieldKt.SearchField(fieldModifier, query, icon, focusRequester, onQueryChange as Function1<Any?, Unit>, composer, 3072)
                    Dividers.divider(null, 0.0f, (composer.consume(colorsLocal) as WFPColors).divider, composer, 0, 3)
                    val listStart = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val listTop = (composer.consume(spacingLocal) as WFPSpacing).itemSpacing
                    val listEnd = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val listBottom = (composer.consume(spacingLocal) as WFPSpacing).screenPadding
                    val contentPadding = PaddingValues(listStart, listTop, listEnd, listBottom)
                    val itemArrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).itemSpacing)
                    val listInputsChanged = composer.changedInstance(countryViewModel) or composer.changedInstance(countryScreen)
                    var listContent = composer.rememberedValue()
                    if (listInputsChanged || listContent === empty) {
                        // ZW's rows are its state's filtered beneficiaries.
                        listContent = searchResults(countryViewModel.filteredBeneficiaries, queryState) { countryScreen.viewModel.onBeneficiaryClicked(it) }
                        composer.updateRememberedValue(listContent)
                    }
                    LoweredSearch.lazyColumn(
                        6, 490, null, null, itemArrangement, null, composer, null, fillMaxSize, contentPadding,
                        listContent as Function1<Any?, Unit>, false
                    )
                    // As in every branch, endNode is the last step on the composed path and runs
                    // after the list has been emitted as the column's third child.
                    composer.endNode()
                } else {
                    // ZW's skip path is the same as in the other branches: the group is skipped
                    // and its previous output stays as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
