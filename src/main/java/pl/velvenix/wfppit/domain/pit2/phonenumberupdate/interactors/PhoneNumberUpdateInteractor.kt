/*
 * Declares a suspending operation that sets a new phone number for one client id.
 */
package pl.velvenix.wfppit.domain.pit2.phonenumberupdate.interactors

interface PhoneNumberUpdateInteractor {
    suspend fun updatePhoneNumber(clientId: String, phoneNumber: String)
}
