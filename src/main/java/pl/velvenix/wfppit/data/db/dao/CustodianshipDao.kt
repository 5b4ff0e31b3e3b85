package pl.velvenix.wfppit.data.db.dao

import entity.CustodianshipEntity
import app.distribution.entity.DeviceDailyBeneficiaryCounterEntity
import app.distribution.entity.DeviceDailyCounter

/**
 * Custodianship rows are matched by key hashes, ids, types, statuses and actions. The same DAO
 * also writes device daily counters.
 */
interface CustodianshipDao {
    suspend fun insert(custodianship: CustodianshipEntity)

    suspend fun deleteByKey(hash: String)

    /**
     * Takes an old hash and the new hash to replace it.
     */
    suspend fun updateKey(oldHash: String, newHash: String)

    suspend fun updateByKeys(
        objectIds: ArrayList<String>,
        type: String,
        oldHash: String,
        newHash: String,
        status: String,
        action: String,
    )

    /**
     * Takes the same filters as updateByKeys plus a list of subtypes.
     */
    suspend fun updateAll(
        objectIds: ArrayList<String>,
        type: String,
        oldHash: String,
        newHash: String,
        status: String,
        action: String,
        subTypes: List<String>,
    )

    /**
     * insertAll takes DeviceDailyCounter values, while upsertAll takes
     * DeviceDailyBeneficiaryCounterEntity values.
     */
    suspend fun insertAll(counters: List<DeviceDailyCounter>)

    suspend fun upsertAll(all: List<DeviceDailyBeneficiaryCounterEntity>)

    suspend fun deleteByType(type: String)

    suspend fun clearFor(keyHash: String)

    suspend fun deleteById(id: String)

    suspend fun deleteByIds(type: String, ids: List<String>)

    suspend fun findByStatusAndIds(
        type: String,
        ids: List<String>,
        keyHash: String,
    ): List<CustodianshipEntity>

    suspend fun findByFilters(type: String, keyHash: String, status: String, action: String): List<CustodianshipEntity>

    suspend fun updateByFilters(
        type: String,
        statuses: ArrayList<String>,
        keyHash: String,
        oldKeyHash: String,
        actions: ArrayList<String>,
    )
}
