/*
 * A loading flag and Guatemala's witness sections, empty until GTDravoDorViewModel.start fills
 * them; withLoading changes only the flag.
 */
package gtaddwitness

import app.witness.WitnessFormSectionData
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Guatemala's witness form: one section per witness.
 */
data class GtWitnessFormState(
    override val isLoading: Boolean = false,
    val witnesses: List<WitnessFormSectionData> = emptyList(),
) : Loadable {
    override fun withLoading(isLoading: Boolean): GtWitnessFormState = copy(isLoading = isLoading)
}
