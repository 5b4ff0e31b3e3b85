/*
 * A suspend contract for listing, adding and clearing witness entries; WitnessLogDaoImpl
 * implements it over the witness table.
 */
package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.WitnessEntity

interface WitnessLogDao {

    suspend fun getAll(): List<WitnessEntity>

    suspend fun insertAll(log: ArrayList<WitnessEntity>)

    suspend fun insert(entry: WitnessEntity)

    suspend fun clearAll()
}
