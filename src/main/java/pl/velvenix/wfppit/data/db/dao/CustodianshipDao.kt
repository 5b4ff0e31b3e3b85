package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.AllowanceItemResult
import app.distribution.entity.DeviceDailyAllowanceCounterEntity
import app.distribution.entity.DeviceDailyBeneficiaryCounterEntity
import app.distribution.entity.DeviceDailyCounter

/**
 * Device daily counters: rows of device_daily_counter matched by barcode, site, sub type, sub flow,
 * user, status and date, plus the allowance and beneficiary counters summed against them.
 */
interface CustodianshipDao {
    suspend fun insert(counter: DeviceDailyCounter): Long

    suspend fun deleteByKey(key: String)

    /**
     * Takes a site id and a status.
     */
    suspend fun updateKey(key: String, value: String)

    suspend fun findByStatusAndIds(siteId: String, barcodes: List<String>, status: String): List<DeviceDailyCounter>

    suspend fun deleteByIds(siteId: String, barcodes: List<String>)

    /**
     * Sums the allowance counters per item and unit.
     */
    suspend fun updateAll(
        subTypes: ArrayList<String>,
        subFlow: String,
        status: String,
        date: String,
        siteId: String,
        user: String,
    ): List<AllowanceItemResult>

    suspend fun upsertAll(counters: List<DeviceDailyBeneficiaryCounterEntity>)

    suspend fun insertAll(counters: List<DeviceDailyAllowanceCounterEntity>)

    suspend fun findByFilters(date: String, siteId: String?, subFlow: String?, status: String?): List<DeviceDailyCounter>

    suspend fun getById(id: String)

    suspend fun deleteById(id: String)

    /**
     * Takes the same filters as updateAll plus a list of beneficiary categories.
     */
    suspend fun updateFrom(
        subTypes: ArrayList<String>,
        subFlow: String,
        status: String,
        date: String,
        siteId: String,
        user: String,
        categories: List<String>,
    ): Int

    suspend fun updateByFilters(
        date: String,
        subTypes: ArrayList<String>,
        subFlow: String,
        siteId: String,
        statuses: ArrayList<String>,
    ): Int

    suspend fun clearFor(siteId: String)
}
