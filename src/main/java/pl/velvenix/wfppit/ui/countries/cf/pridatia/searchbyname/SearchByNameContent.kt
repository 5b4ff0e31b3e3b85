/*
 * Renders the body of a search-by-name screen for five screen types, with the integer kind
 * choosing which concrete screen and view model the base-typed references are cast to. Every
 * branch builds the same layout: a padded search field, a divider and a lazy list of results.
 * Typed text goes into the shared query state and then to the screen's search method. Results are
 * read back from the view model's searchResult, and a row click passes the item's third component
 * to the screen's openCardIssuingStep.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.searchbyname

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.SearchField
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameViewModel
import pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.CMSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.CMSearchByNameViewModel
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameViewModel
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname.TEZINLISearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname.TEZINLISearchByNameViewModel
import theme.ColorsLocal
import theme.SpacingLocal

/**
 * Scaffold content shared by the search-by-name screens; [kind] selects the screen and view model types.
 */
class SearchByNameContent(
    val focusRequester: FocusRequester,
    val screen: BaseFragment,
    val viewModel: BaseViewModel,
    val focusRequested: MutableState<Boolean>,
    val query: MutableState<TextFieldValue>,
    val kind: Int
) {
    /**
     * Being an operator invoke, an instance can be called like a function with the padding from
     * the enclosing layout. That padding is applied to the root column, and the five branches
     * differ only in their casts and in which screen object receives the search and click calls.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The mapping is 0 to the CF types, 1 to the CG pin types, 2 to the CM types and 3 to the
        // template simcards types. Any other value, such as 4, 7 or -1, falls through to the
        // TEZINLI types.
        when (kind) {
            0 -> {
                // The constructor must pair this kind with a screen of exactly this class. A
                // mismatch makes the Kotlin cast throw ClassCastException during composition.
                val cfScreen = screen as CFSearchByNameScreen
                // The view model is cast the same way and is only used to read searchResult. That
                // means the view model and the screen must agree for the list to reflect the
                // searches that the screen starts.
                val cfViewModel = viewModel as SearchByNameViewModel
                // fillMaxSize comes before padding, so the column takes the whole space and then
                // insets its content by the caller's padding. The background is applied after the
                // padding, so it covers only the inner area.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .background(ColorsLocal.current.background)
                ) {
                    // The field gets a modifier, the current query value, the search icon
                    // resource, the focus requester and a value-change lambda. It has a small
                    // bottom gap so the divider sits close beneath it.
                    SearchField(
                        Modifier
                            .padding(
                                start = SpacingLocal.current.m,
                                top = SpacingLocal.current.m,
                                end = SpacingLocal.current.m,
                                bottom = SpacingLocal.current.s
                            )
                            .onGloballyPositioned {
                                // focus the search field only once
                                if (!focusRequested.value) {
                                    // Focus is requested from the global-position callback rather
                                    // than directly in composition. By the time this callback
                                    // runs, the field has been laid out and the requester is
                                    // attached to it, and Compose rejects requestFocus on a
                                    // requester that has no attached node.
                                    focusRequester.requestFocus()
                                    // The callback fires again on every later layout pass. Setting
                                    // the flag makes every later pass skip the request, so focus
                                    // is not pulled back after the user moves it elsewhere.
                                    focusRequested.value = true
                                }
                            },
                        query.value,
                        R.drawable.search_icon,
                        focusRequester
                    ) { newQuery ->
                        query.value = newQuery
                        // The state is written before search runs. The field therefore shows the
                        // new text, and the next composition passes that text to the rows whatever
                        // search does. Only the plain string is sent, without the selection or
                        // composition parts of TextFieldValue.
                        cfScreen.search(newQuery.text)
                    }
                    // The divider spans the full width because it has no horizontal padding,
                    // unlike the field above and the rows below.
                    HorizontalDivider(color = ColorsLocal.current.divider)
                    // The top padding is only the small step, matching the field's small bottom
                    // padding. Rows are separated by the same small step, while the outer edges
                    // use the medium step.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = SpacingLocal.current.m,
                            top = SpacingLocal.current.s,
                            end = SpacingLocal.current.m,
                            bottom = SpacingLocal.current.m
                        ),
                        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.s)
                    ) {
                        // The list is whatever searchResult.value holds at composition time, and
                        // an empty list draws no rows. Each row uses the item's first part for the
                        // name (null becomes an empty string), its second part for partnerId and
                        // its third part for the delivery configuration.
                        items(cfViewModel.searchResult.value) { item ->
                            BeneficiaryListItem(
                                name = item.first.displayBeneficiaryName ?: "",
                                id = item.second.partnerId,
                                query = query.value.text,
                                deliveryConfiguration = item.third.deliveryConfiguration
                            ) {
                                // The whole third component goes to the screen, not just its
                                // delivery configuration, so the next step gets the same object
                                // the row was built from.
                                cfScreen.openCardIssuingStep(item.third)
                            }
                        }
                    }
                }
            }
            // Same layout as kind 0, but search and selection go through the CG pin screen.
            1 -> {
                // Passing a CF screen with kind 1 fails at this cast before anything is drawn.
                val cgScreen = screen as CGPinSearchByNameScreen
                val cgViewModel = viewModel as CGPinSearchByNameViewModel
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .background(ColorsLocal.current.background)
                ) {
                    SearchField(
                        Modifier
                            .padding(
                                start = SpacingLocal.current.m,
                                top = SpacingLocal.current.m,
                                end = SpacingLocal.current.m,
                                bottom = SpacingLocal.current.s
                            )
                            .onGloballyPositioned {
                                // focus the search field only once
                                if (!focusRequested.value) {
                                    focusRequester.requestFocus()
                                    focusRequested.value = true
                                }
                            },
                        query.value,
                        R.drawable.search_icon,
                        focusRequester
                    ) { newQuery ->
                        query.value = newQuery
                        // Each text change triggers a search on the CG screen, including edits
                        // that leave the text unchanged, such as moving the cursor.
                        cgScreen.search(newQuery.text)
                    }
                    HorizontalDivider(color = ColorsLocal.current.divider)
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = SpacingLocal.current.m,
                            top = SpacingLocal.current.s,
                            end = SpacingLocal.current.m,
                            bottom = SpacingLocal.current.m
                        ),
                        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.s)
                    ) {
                        // The rows come from the CG pin view model, which must expose a
                        // searchResult whose items have first, second and third parts.
                        items(cgViewModel.searchResult.value) { item ->
                            BeneficiaryListItem(
                                name = item.first.displayBeneficiaryName ?: "",
                                id = item.second.partnerId,
                                query = query.value.text,
                                deliveryConfiguration = item.third.deliveryConfiguration
                            ) {
                                // The item's third part is handed to the CG screen's
                                // openCardIssuingStep.
                                cgScreen.openCardIssuingStep(item.third)
                            }
                        }
                    }
                }
            }
            // Kind 2 reuses the same layout for the CM screen and view model.
            2 -> {
                // The CM pair is cast from the same base references. Only the class names differ
                // from the branches above, so a new kind needs a matching pair in both places.
                val cmScreen = screen as CMSearchByNameScreen
                val cmViewModel = viewModel as CMSearchByNameViewModel
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .background(ColorsLocal.current.background)
                ) {
                    SearchField(
                        Modifier
                            .padding(
                                start = SpacingLocal.current.m,
                                top = SpacingLocal.current.m,
                                end = SpacingLocal.current.m,
                                bottom = SpacingLocal.current.s
                            )
                            .onGloballyPositioned {
                                // focus the search field only once
                                if (!focusRequested.value) {
                                    focusRequester.requestFocus()
                                    focusRequested.value = true
                                }
                            },
                        query.value,
                        R.drawable.search_icon,
                        focusRequester
                    ) { newQuery ->
                        query.value = newQuery
                        // Search requests on the CM screen receive the raw text, with no trimming
                        // or minimum length checked here.
                        cmScreen.search(newQuery.text)
                    }
                    HorizontalDivider(color = ColorsLocal.current.divider)
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = SpacingLocal.current.m,
                            top = SpacingLocal.current.s,
                            end = SpacingLocal.current.m,
                            bottom = SpacingLocal.current.m
                        ),
                        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.s)
                    ) {
                        // The CM result items must carry a display name, a partnerId and a
                        // deliveryConfiguration in the same three positions as the other variants.
                        items(cmViewModel.searchResult.value) { item ->
                            BeneficiaryListItem(
                                name = item.first.displayBeneficiaryName ?: "",
                                id = item.second.partnerId,
                                query = query.value.text,
                                deliveryConfiguration = item.third.deliveryConfiguration
                            ) {
                                // Selection on the CM screen opens the card-issuing step with the
                                // row's third part.
                                cmScreen.openCardIssuingStep(item.third)
                            }
                        }
                    }
                }
            }
            // Kind 3 drives the template simcards screen, still with the same search field,
            // divider and list.
            3 -> {
                // The simcards screen and view model must both be the template simcards classes
                // for this kind.
                val simcardsScreen = screen as TESimcardsSearchByNameScreen
                val simcardsViewModel = viewModel as TESimcardsSearchByNameViewModel
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .background(ColorsLocal.current.background)
                ) {
                    SearchField(
                        Modifier
                            .padding(
                                start = SpacingLocal.current.m,
                                top = SpacingLocal.current.m,
                                end = SpacingLocal.current.m,
                                bottom = SpacingLocal.current.s
                            )
                            .onGloballyPositioned {
                                // focus the search field only once
                                if (!focusRequested.value) {
                                    focusRequester.requestFocus()
                                    focusRequested.value = true
                                }
                            },
                        query.value,
                        R.drawable.search_icon,
                        focusRequester
                    ) { newQuery ->
                        query.value = newQuery
                        // The simcards screen receives each edited text through its search method.
                        simcardsScreen.search(newQuery.text)
                    }
                    HorizontalDivider(color = ColorsLocal.current.divider)
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = SpacingLocal.current.m,
                            top = SpacingLocal.current.s,
                            end = SpacingLocal.current.m,
                            bottom = SpacingLocal.current.m
                        ),
                        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.s)
                    ) {
                        // The simcards results come from the simcards view model's searchResult,
                        // with the same null-to-empty rule for names.
                        items(simcardsViewModel.searchResult.value) { item ->
                            BeneficiaryListItem(
                                name = item.first.displayBeneficiaryName ?: "",
                                id = item.second.partnerId,
                                query = query.value.text,
                                deliveryConfiguration = item.third.deliveryConfiguration
                            ) {
                                // A click on a simcards row forwards the third part to the
                                // simcards screen.
                                simcardsScreen.openCardIssuingStep(item.third)
                            }
                        }
                    }
                }
            }
            else -> {
                // This is the default branch. Any kind other than 0 to 3 expects the TEZINLI
                // screen, so an unexpected number surfaces as a cast failure here.
                val prirotroScreen = screen as TEZINLISearchByNameScreen
                val prirotroViewModel = viewModel as TEZINLISearchByNameViewModel
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .background(ColorsLocal.current.background)
                ) {
                    SearchField(
                        Modifier
                            .padding(
                                start = SpacingLocal.current.m,
                                top = SpacingLocal.current.m,
                                end = SpacingLocal.current.m,
                                bottom = SpacingLocal.current.s
                            )
                            .onGloballyPositioned {
                                // focus the search field only once
                                if (!focusRequested.value) {
                                    focusRequester.requestFocus()
                                    focusRequested.value = true
                                }
                            },
                        query.value,
                        R.drawable.search_icon,
                        focusRequester
                    ) { newQuery ->
                        query.value = newQuery
                        // The TEZINLI screen gets every text change as a search request.
                        prirotroScreen.search(newQuery.text)
                    }
                    HorizontalDivider(color = ColorsLocal.current.divider)
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = SpacingLocal.current.m,
                            top = SpacingLocal.current.s,
                            end = SpacingLocal.current.m,
                            bottom = SpacingLocal.current.m
                        ),
                        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.s)
                    ) {
                        // The TEZINLI rows are built from that view model's searchResult, in the
                        // order it holds them.
                        items(prirotroViewModel.searchResult.value) { item ->
                            BeneficiaryListItem(
                                name = item.first.displayBeneficiaryName ?: "",
                                id = item.second.partnerId,
                                query = query.value.text,
                                deliveryConfiguration = item.third.deliveryConfiguration
                            ) {
                                // The TEZINLI screen's openCardIssuingStep receives the selected
                                // row's third part.
                                prirotroScreen.openCardIssuingStep(item.third)
                            }
                        }
                    }
                }
            }
        }
    }
}
