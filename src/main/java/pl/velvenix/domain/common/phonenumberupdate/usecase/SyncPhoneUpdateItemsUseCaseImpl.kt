/*
 * Syncs phone updates for a country through the repository in a fixed order: first the ids, then a
 * fetch with the country and those ids, then a fetch of all updates.
 */
package pl.velvenix.domain.common.phonenumberupdate.usecase

import pl.velvenix.domain.common.types.Country
import repository.PhoneNumberUpdateRepository

class SyncPhoneUpdateItemsUseCaseImpl(
    private val phoneNumberUpdateRepository: PhoneNumberUpdateRepository,
) {
    suspend operator fun invoke(country: Country) {
        val ids = phoneNumberUpdateRepository.fetchPhoneUpdateIds()
        // An empty id list ends the call here, so neither later fetch runs.
        if (ids.isEmpty()) {
            return
        }
        phoneNumberUpdateRepository.fetchPhoneUpdates(country, ids)
        phoneNumberUpdateRepository.fetchAllPhoneUpdates()
    }
}
