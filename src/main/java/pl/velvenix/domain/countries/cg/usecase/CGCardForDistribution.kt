package pl.velvenix.domain.countries.cg.usecase

import app.distribution.model3.CGItem

/**
 * The household's scope card: ready for distribution, already handed out, or not on the device.
 */
class CGCardForDistribution {
    sealed class Result {
        data class Success(val card: CGItem) : Result()

        data object AlreadyDistributed : Result()

        data object NotFound : Result()
    }
}

