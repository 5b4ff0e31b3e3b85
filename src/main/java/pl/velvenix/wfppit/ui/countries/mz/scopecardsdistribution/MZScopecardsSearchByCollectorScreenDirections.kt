/*
 * Navigation directions out of the collector search. Two actions carry one serialized argument in
 * a Bundle, and two carry none through ActionOnlyNavDirections.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * Where the collector search goes: the ID form, the witnesses, the ID verification and its type.
 */
object MZScopecardsSearchByCollectorScreenDirections {
    /**
     * A plain NavDirections holder for the actions that need arguments; the bundle is built once,
     * when the direction is created.
     */
    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /**
     * Stored under the idAction key, which ModifyIdArgs.fromBundle reads back on the ID form.
     */
    fun actionMZScopecardsSearchCollectorScreenToMZScopecardsModifyIdScreen(idAction: IdAction): NavDirections =
        Directions(R.id.actionMZScopecardsSearchCollectorScreenToMZScopecardsModifyIdScreen, Bundle().apply { putSerializable("idAction", idAction) })

    fun actionMZScopecardsSearchByCollectorScreenToMZScopecardsWitnessesListScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.actionMZScopecardsSearchByCollectorScreenToMZScopecardsWitnessesListScreen)

    /**
     * Stored under the idType key as a serializable value.
     */
    fun actionMZScopecardsSearchByCollectorScreenToOVRVerifyIdNavGraph(idType: IdType): NavDirections =
        Directions(R.id.actionMZScopecardsSearchByCollectorScreenToOVRVerifyIdNavGraph, Bundle().apply { putSerializable("idType", idType) })

    fun actionMZScopecardsSearchCollectorScreenToSelectVerifyIdTypeScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.actionMZScopecardsSearchCollectorScreenToSelectVerifyIdTypeScreen)
}
