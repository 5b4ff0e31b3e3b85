package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.productiontest.R

/**
 * The plurals that label a site's distribution points and governorates in the location search.
 */
@Serializable
data class SearchPlurals(
    val distr: Int = R.plurals.distribution_points,
    val sites: Int = R.plurals.governorates,
)
