/*
 * Declares the advanced search screen's pieces as bare holders: a fragment exposing its view model
 * and nav args, a loadable view state with the picked governorate and distribution point, and a
 * builder for the navigation to the search result.
 */
package pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.distribution.model.DistributionSitePath
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType

/**
 * The location chooser's advanced search, opened by nothing: bare, with only what ScreenAction's
 * case 18 reads (its search, with the governorate and distribution point picked);
 * AdvancedSearchDismissAction closes the chooser that holds it.
 */
class AdvancedSearchScreen : BaseFragment() {
    lateinit var viewModel: AdvancedSearchViewModel
    lateinit var navArgs: Lazy<AdvancedSearchNavArgs>
}

class AdvancedSearchNavArgs(val flowType: FlowType)

data class AdvancedSearchViewState(
    override val isLoading: Boolean = false,
    val governorate: DistributionSitePath? = null,
    val distributionPoint: DistributionSitePath? = null,
) : Loadable {
    /**
     * Copies the state with only the loading flag changed, keeping both picks.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}

class AdvancedSearchViewModel : ObservableViewModel<AdvancedSearchViewState>(AdvancedSearchViewState()) {
    val locationState = LocationState()

    /**
     * A plain mutable holder kept apart from the view state, so setting hasSearched does not go
     * through the state value.
     */
    class LocationState(var hasSearched: Boolean = false)
}

object AdvancedSearchDirections {
    /**
     * The receiving destination must read these four exact bundle keys; flowType, an enum, goes in
     * as a Serializable.
     */
    fun showAdvancedSearchResultAction(hasSearched: Boolean, flowType: FlowType, governorateId: String, distributionPointId: String): NavDirections =
        object : NavDirections {
            override val actionId = R.id.showAdvancedSearchResult
            override val arguments = bundleOf("hasSearched" to hasSearched, "flowType" to flowType,
                "governorateId" to governorateId, "distributionPointId" to distributionPointId)
        }
}
