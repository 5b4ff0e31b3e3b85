/*
 * Lets the user filter distribution sites by name and pick one inside a bottom-sheet chooser, then
 * returns the pick to the screen that opened the chooser. The fragment builds its view model,
 * reads two plural resource ids from the session configuration and hands the view model's state to
 * a Compose tree. The text query lives only in composition, while the selected site lives in the
 * view model state. Filtering changes that state only to clear a selection the filter has hidden.
 * Confirm sends the id from confirmSelection together with the flowType navigation argument as a
 * fragment result, then dismisses the chooser.
 */
package pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.CancelButton
import buttons.ProceedButton
import buttons.SearchAppBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.design.components.input.LoadingTextField
import pl.velvenix.design.components.listitem.RadioListItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModelNestedNavigationAware
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import theme.SpacingLocal

/**
 * Both injected fields are lateinit and read in onCreateView, so injection must finish before the
 * view is created.
 */
class SimpleSearchScreen : BaseFragment() {

    @Inject lateinit var configuration: SessionConfig
    @Inject lateinit var vmFactory: ViewModelFactory<SimpleSearchViewModel>
    /**
     * Assigned in onCreateView; the composables and click handlers all read it, so nothing may use
     * it earlier.
     */
    private lateinit var viewModel: SimpleSearchViewModel
    /**
     * Supplies flowType, which Confirm copies unchanged into the result bundle.
     */
    private val args by navArgs<SimpleSearchScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view model comes from createViewModelNestedNavigationAware, using a provider scoped
        // to this fragment with the injected factory, plus the nav controller and view.
        viewModel = createViewModelNestedNavigationAware(
            ViewModelProvider(this, vmFactory),
            SimpleSearchViewModel::class.java,
            findNavController(),
            view
        )
        // plural resources used for the counts shown on each search result
        val distrPluralRes = configuration.configuration.searchPlurals.distr
        val sitesPluralRes = configuration.configuration.searchPlurals.sites

        // The whole screen is a ComposeView, so no layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                // Each new SearchViewState emitted by viewModel.state recomposes the content
                // below.
                val viewState by viewModel.state.collectAsState()
                SimpleSearchContent(distrPluralRes, sitesPluralRes, viewState)
            }
        }
    }

    /**
     * Renders from datum plus the local query; query is held with remember, not rememberSaveable,
     * so it starts empty again whenever this composition is recreated.
     */
    @Composable
    private fun SimpleSearchContent(distrPluralRes: Int, sitesPluralRes: Int, datum: SearchViewState) {
        var query by remember { mutableStateOf("") }
        val listState = rememberLazyListState()
        val exitViewFocusManager = LocalFocusManager.current
        val nestedScrollConnection = rememberNestedScrollInteropConnection()

        val sites = datum.sites
        val isLoading = datum.isSearching
        // Recomputed only when sites or query change; the match is a case-insensitive substring
        // test on the name, so an empty query keeps every site. For example, query "nor" keeps
        // "North Depot" and "Gornor" but drops "South Yard".
        val filteredSites = remember(sites, query) {
            sites.filter { it.distributionSiteName.contains(query, true) }
        }

        // drop the selection once it is no longer among the filtered results
        LaunchedEffect(filteredSites) {
            // Ids are compared, not site objects, so a site that stays in the list with updated
            // data keeps its selection.
            if (datum.selectedLocation?.distributionSiteId !in filteredSites.map { it.distributionSiteId }) {
                viewModel.setState(viewModel.currentState().copy(selectedLocation = null))
            }
        }

        Column {
            // Search is enabled only after loading ends and more than one site exists; the text
            // field below uses the same condition.
            SearchAppBar(
                modifier = Modifier
                    .padding(
                        horizontal = SpacingLocal.current.x2,
                        vertical = SpacingLocal.current.x4
                    )
                    .align(Alignment.End),
                title = stringResource(R.string.advanced_search),
                icon = Icons.Filled.Search,
                enabled = !isLoading && sites.size > 1,
                onCloseClick = { requireActivity().onBackPressed() }
            )

            // The alpha of 0.5 dims the field exactly when it is disabled, matching the enabled
            // flag.
            LoadingTextField(
                modifier = Modifier
                    .padding(horizontal = SpacingLocal.current.x4)
                    .alpha(if (!isLoading && sites.size > 1) 1f else 0.5f)
                    .testTag("searchTextField"),
                query = query,
                enabled = !isLoading && sites.size > 1,
                // listener triggered every time user changes query
                onQueryChange = { newQuery -> query = newQuery }
            )

            HorizontalDivider(
                modifier = Modifier.padding(top = SpacingLocal.current.x6),
                color = colorResource(R.color.borderLightGray)
            )
            // search results list
            if (!isLoading) {
                // weight(1f) gives the list the space between the two dividers so the buttons stay
                // on screen; the nested scroll connection passes list scrolling to the enclosing
                // View-based scrolling parent.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .nestedScroll(nestedScrollConnection),
                    state = listState,
                    contentPadding = PaddingValues(
                        vertical = SpacingLocal.current.x4
                    )
                ) {
                    // A row shows as checked when its id equals the selected id. Each count label
                    // picks its plural form from the list size, and the names are joined with the
                    // default ", " separator.
                    items(filteredSites) { site ->
                        RadioListItem(
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = SpacingLocal.current.x8,
                                    vertical = SpacingLocal.current.x2
                                ),
                            datum.selectedLocation?.distributionSiteId == site.distributionSiteId,
                            site.distributionSiteName,
                            pluralStringResource(distrPluralRes, site.distributionPointsNames.size),
                            site.distributionPointsNames.joinToString { it },
                            pluralStringResource(sitesPluralRes, site.governoratesNames.size),
                            site.governoratesNames.joinToString { it },
                            {
                                // The whole site object becomes the selection, and focus leaves
                                // the query field.
                                viewModel.setState(viewModel.currentState().copy(selectedLocation = site))
                                exitViewFocusManager.clearFocus()
                            }
                        )
                    }
                }
            } else {
                // The spinner takes the same weighted space as the list and is centred in it.
                CircularProgressIndicator(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .wrapContentSize(),
                    color = colorResource(id = R.color.colorAccent)
                )
            }
            HorizontalDivider(
                color = colorResource(id = R.color.borderLightGray)
            )
            // Both buttons have weight 1, so they split the row's width equally.
            Row {
                // The chooser is expected two fragment parents above this one; if the nesting
                // changes, the cast in both buttons throws.
                CancelButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(SpacingLocal.current.x4),
                    text = stringResource(R.string.cancel_text),
                    // Only the chooser closes; the screen that opened it stays as it was.
                    onClick = { (requireParentFragment().requireParentFragment() as BottomSheetDialogFragment).dismiss() }
                )
                // Confirm is enabled only when loading has ended and a site is selected. The
                // result goes through the chooser's parent fragment manager under
                // "choose_location_request_key", so the opener must listen for that key and read
                // "site_id_key" and "flowType".
                ProceedButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(SpacingLocal.current.x4),
                    text = stringResource(R.string.confirm),
                    enabled = !isLoading && datum.selectedLocation != null,
                    onClick = {
                        // The pick goes back to the screen that opened the chooser, with the flow it
                        // was opened for, and the chooser closes.
                        val chooser = requireParentFragment().requireParentFragment() as BottomSheetDialogFragment
                        chooser.setFragmentResult("choose_location_request_key",
                            bundleOf("site_id_key" to viewModel.confirmSelection(datum), "flowType" to args.flowType))
                        chooser.dismiss()
                    },
                )
            }
        }
    }
}
