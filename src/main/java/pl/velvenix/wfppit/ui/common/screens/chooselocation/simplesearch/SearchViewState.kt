package pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch

import app.distribution.model.Location

/**
 * The sites of the user's country to choose from (searching while they load) and the one picked.
 */
data class SearchViewState(
    val sites: List<Location> = emptyList(),
    val isSearching: Boolean = true,
    val selectedLocation: Location? = null,
)
