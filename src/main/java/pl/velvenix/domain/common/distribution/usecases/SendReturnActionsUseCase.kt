package pl.velvenix.domain.common.distribution.usecases

import app.distribution.model.ReturnAction
import app.network.api.DistributionApi
import pl.velvenix.domain.common.types.Country
import pl.velvenix.network.common.sendandreceive.models.requests.ReturnFromDistributionRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.ReturnItemRequestModel

/**
 * Sends a return to the server: the items' barcodes and the office they go back to.
 */
class SendReturnActionsUseCase(private val api: DistributionApi) {
    suspend operator fun invoke(country: Country, action: ReturnAction) {
        api.returnFromDistribution(country.code, action.itemType.name,
            ReturnFromDistributionRequestModel(listOf(ReturnItemRequestModel(action.items.map { it.barcode }, action.toOfficeId))))
    }
}
