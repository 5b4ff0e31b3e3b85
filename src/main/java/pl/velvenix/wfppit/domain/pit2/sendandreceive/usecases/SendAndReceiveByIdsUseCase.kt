/*
 * Declares an operation on box entries and IDs taking l_org and u_org.
 */
package pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases

import boxes.BoxEntry

interface SendAndReceiveByIdsUseCase {
    suspend fun sendAndReceiveByIds(
        list: List<BoxEntry>,
        listOfIds: List<String>,
        l_org: String,
        u_org: String,
    )
}
