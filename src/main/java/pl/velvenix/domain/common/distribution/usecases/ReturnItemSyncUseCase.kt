/*
 * Replays the stored returns to the server, one request per row, and clears the table only after
 * every request has gone out.
 */
package pl.velvenix.domain.common.distribution.usecases

import app.network.api.DistributionApi
import pl.velvenix.database.dao.WitnessDao
import pl.velvenix.domain.common.types.Country
import pl.velvenix.network.common.sendandreceive.models.requests.ReturnFromDistributionRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.ReturnItemRequestModel
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getUserCountry

/**
 * Sends the cards returned on the device while it could not reach the server (the return table),
 * then forgets them.
 */
class ReturnItemSyncUseCase(
    private val returnDao: WitnessDao,
    private val api: DistributionApi,
    private val sessionReader: AuthSessionSource,
) {
    /**
     * The default country is read from the session on each call; a caller can pass one instead.
     */
    suspend operator fun invoke(country: Country? = getUserCountry(sessionReader)) {
        val returns = returnDao.getAll()
        // Returns before any network call when nothing is stored or no country is known.
        if (returns.isEmpty() || country == null) return
        // Each request carries that row's barcodes and office, under that row's item type name.
        for (returned in returns) {
            api.returnFromDistribution(country.code, returned.itemType.name, ReturnFromDistributionRequestModel(
                listOf(ReturnItemRequestModel(returned.items.map { it.barcode }, returned.toOfficeId))))
        }
        // An exception from any send skips this line, so every row stays, and rows already sent
        // are sent again on the next run.
        returnDao.deleteAll()
    }
}
