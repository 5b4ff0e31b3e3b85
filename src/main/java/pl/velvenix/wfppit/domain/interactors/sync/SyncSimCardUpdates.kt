/*
 * Uploads the phone number changes of SIM cards recorded on the device in one request for the
 * user's country, then deletes each record that was sent.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import app.phoneapi.PhoneNumberApi
import pl.velvenix.database.dao.DocumentDao
import pl.velvenix.network.common.phonenumberupdate.models.PhoneNumberUpdateModel
import pl.velvenix.network.common.phonenumberupdate.models.PhoneNumberUpdatesRequestModel
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getUserCountry

/**
 * Sends the SIM cards' phone numbers changed on the device (phone_number_update), then forgets the ones sent.
 */
class SyncSimCardUpdates(
    private val updates: DocumentDao,
    private val api: PhoneNumberApi,
    private val sessionReader: AuthSessionSource,
) {
    suspend operator fun invoke() {
        val pending = updates.getAll()
        // With no country in the session nothing is sent, and the records stay for a later sync.
        val country = getUserCountry(sessionReader) ?: return
        if (pending.isEmpty()) return
        api.updatePhoneNumber(country.code, ItemTypeModel.SIMCARD, PhoneNumberUpdatesRequestModel(pending.map {
            PhoneNumberUpdateModel(it.userId, it.serialNumber, it.phoneNumber, it.timestamp, it.distributionSiteId)
        }))
        // Deletion runs only after the request returns, so if it throws, every record stays and is
        // sent again. Only the records read at the start are deleted, so any added meanwhile
        // survive.
        pending.forEach { updates.delete(it) }
    }
}
