/*
 * Room DAO for distributions and their witnesses. add stores a distribution and its witnesses in
 * one transaction, and delete removes a batch of distributions in two passes.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.distribution.entity.DistributionEntity
import app.distribution.entity.DistributionWithWitnessesEntity
import app.distribution.entity.WitnessEntity

@Dao
abstract class DistributionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDistribution(item: DistributionEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertItems(items: List<WitnessEntity>)

    @Delete
    abstract suspend fun deleteItems(items: List<DistributionEntity>)


    /**
     * Deletes the distribution rows whose recordId is in the given list.
     */
    @Query("DELETE from distribution  WHERE recordId in (:ids) ")
    abstract suspend fun deleteByIds(ids: ArrayList<Int>)

    @Transaction
    @Query("SELECT * from distribution")
    abstract suspend fun getItems(): List<DistributionEntity>

    @Transaction
    @Query("SELECT * from distribution")
    abstract suspend fun getItemsWithWitnesses(): List<DistributionWithWitnessesEntity>





    @Transaction
    open suspend fun add(item: DistributionWithWitnessesEntity): Long {
        // The returned row id becomes each witness's witnessDistributionId. A distribution stored
        // with id 42 gives every witness 42.
        val id = insertDistribution(item.distribution)
        item.witnesses?.forEach { it.witnessDistributionId = id.toInt() }
        // Null witnesses insert an empty list, so only the distribution is written.
        insertItems(item.witnesses ?: emptyList())
        return id
    }

    /**
     * Rows are removed by primary key first, then their witnesses by distribution id. Entities with
     * a null id are left out of the second pass, and if none have one, IN () matches nothing.
     */
    @Transaction
    open suspend fun delete(item: ArrayList<DistributionEntity>) {
        deleteItems(item)
        val queries = arrayListOf<Int>()
        // Only non-null ids are collected: entities with ids 3, null and 5 give the list [3, 5].
        item.forEach { it.id?.let {
            q-> queries.add(q)
        } }
        deleteByIds(queries)
    }
}
