/*
 * Declares suspending calls to fetch status, all records, records by id number, ids or barcode,
 * and to submit a DistributionRequest.
 */
package api

import distribution.DistributionRequest
import java.io.Serializable
import pl.velvenix.domain.common.types.Country

interface HtApi {
    suspend fun fetchStatus(): Serializable
    suspend fun fetchAll()

    suspend fun fetchByIdNumber(country: Country, idNumber: String)
    /**
     * Returns Any?, so callers must check type and null.
     */
    suspend fun fetchByIds(country: Country, ids: List<String>): Any?
    suspend fun fetchByBarcode(barcode: String): Any?

    suspend fun submitDistribution(request: DistributionRequest): Any?
    suspend fun submitDistributionAsync(request: DistributionRequest)
}
