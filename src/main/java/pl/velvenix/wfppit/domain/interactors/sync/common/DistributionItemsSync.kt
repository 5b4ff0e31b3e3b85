package pl.velvenix.wfppit.domain.interactors.sync.common

/**
 * Downloads the items of the user's site into the local store.
 */
interface DistributionItemsSync<T> {
    suspend operator fun invoke()
}
