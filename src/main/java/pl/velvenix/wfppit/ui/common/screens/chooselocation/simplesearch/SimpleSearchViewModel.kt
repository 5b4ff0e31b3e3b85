package pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.velvenix.domain.common.distribution.usecases.GetLocationsUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * The location chooser's search: the sites of the user's country, loaded once, and the one picked.
 */
class SimpleSearchViewModel(private val getLocationsUseCase: GetLocationsUseCase) : BaseViewModel() {

    private val mutableState = MutableStateFlow(SearchViewState())

    val state: StateFlow<SearchViewState> = mutableState

    init {
        viewModelScope.launch {
            setState(currentState().copy(sites = getLocationsUseCase(), isSearching = false))
        }
    }

    fun currentState(): SearchViewState = mutableState.value

    fun setState(state: SearchViewState) {
        mutableState.value = state
    }

    /**
     * The id of the site the user confirmed; confirm is enabled only once one is picked.
     */
    fun confirmSelection(state: SearchViewState): String = state.selectedLocation!!.distributionSiteId
}
