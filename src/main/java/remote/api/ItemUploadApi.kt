/*
 * Declares uploading ReturnAction records one at a time or as a list, uploading country items,
 * reading the upload queue and retrying uploads.
 */
package remote.api

import app.distribution.model.ReturnAction
import pl.velvenix.domain.common.types.Country

interface ItemUploadApi {

  suspend fun uploadItem(item: ReturnAction): Any

  suspend fun uploadItems(items: List<ReturnAction>)

    suspend fun uploadCountryItems(country: Country, items: List<*>): Any

    suspend fun fetchUploadQueue(): Any

  suspend fun retryUploads()
}
