package pl.velvenix.domain.common.distribution.usecases

import app.distribution.model.DistributionItem

/**
 * What a code scanned for return finds among the items of the site kept on the device.
 */
class CardReturnResult private constructor() {
    sealed class Outcome {
        /** Waiting for distribution and of the kind returned: it joins the items to return. */
        data class Returned(val item: DistributionItem) : Outcome()

        /** Waiting for distribution but of another kind: joins only if the user confirms. */
        data class Conflict(val item: DistributionItem) : Outcome()

        /** Already distributed or returned. */
        object AlreadyInDbOrNotAvailable : Outcome()

        /** No item of the site has this code. */
        object NotFound : Outcome()
    }
}
