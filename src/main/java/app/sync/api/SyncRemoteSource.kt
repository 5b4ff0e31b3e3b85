/*
 * Extends a beneficiary ReadRepository with suspend calls to push one beneficiary and to fetch by
 * id, either singly or as a list.
 */
package app.sync.api

import distribution.model.CDBeneficiary as Beneficiary

import repository.ReadRepository

interface SyncRemoteSource : ReadRepository<Beneficiary> {
    suspend fun pushItem(beneficiary: Beneficiary)

    suspend fun fetchItem(id: String): Beneficiary?

    suspend fun fetchItemStream(id: String): List<Beneficiary>
}
