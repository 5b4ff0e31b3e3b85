/*
 * Suspending contract to store ReturnItemEntity rows singly or in bulk, read all, and clear.
 */
package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.ReturnItemEntity

interface ItemDao {
    suspend fun insertItem(item: ReturnItemEntity)

    suspend fun insertItems(items: ArrayList<ReturnItemEntity>)

    suspend fun getAllItems(): List<ReturnItemEntity?>

    suspend fun deleteAll()
}
