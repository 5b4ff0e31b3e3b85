package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * Where the witnesses list goes: the witness's document type, or back to the collector search.
 */
object MZScopecardsWitnessesListScreenDirections {
    fun actionMZScopecardsWitnessesListScreenToMZScopecardsSelectWitnessDocumentTypeScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.actionMZScopecardsWitnessesListScreenToMZScopecardsSelectWitnessDocumentTypeScreen)

    fun actionMZScopecardsWitnessesListScreenToMZScopecardsSearchCollectorScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.actionMZScopecardsWitnessesListScreenToMZScopecardsSearchCollectorScreen)
}

/**
 * The choice of project the flow restarts with when ID documents are given for the distribution: the
 * graph points it at the flow's start, there being no screen of the choice itself.
 */
class SelectProjectDestination : NavDirections by ActionOnlyNavDirections(R.id.selectProjectDestination)
