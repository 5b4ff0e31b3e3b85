/*
 * Declares a location-based operation on box entries and IDs with l_org and u_org.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry

interface SendAndReceiveByLocationUseCase {
    suspend fun sendAndReceiveByLocation(
        list: List<BoxEntry>,
        listOfIds: List<String>,
        l_org: String,
        u_org: String,
    )
}
