package pl.velvenix.wfppit.domain.interactors.sync.common

/**
 * Downloads the beneficiaries of the user's site into the local store.
 */
interface BeneficiariesSync<T> {
    suspend operator fun invoke()
}
