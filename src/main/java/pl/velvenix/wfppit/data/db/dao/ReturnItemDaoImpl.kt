package pl.velvenix.wfppit.data.db.dao

import androidx.room.util.performSuspending
import app.distribution.entity.VerificationResultEntity
import pl.velvenix.database.dao.DeleteEntityBinder
import pl.velvenix.database.dao.InsertEntityBinder
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import database.queries.JsonConfig

class ReturnItemDaoImpl(val __db: PITDatabase_Impl) : FormDao {
  val __insertAdapterOfReturnItemEntity: InsertEntityBinder = InsertEntityBinder(10, this)

  val __deleteAdapterOfReturnItemEntity: DeleteEntityBinder = DeleteEntityBinder(8)

  /**
   * Runs kind 3 as a write inside a transaction, so the whole table delete commits or rolls back
   * as one step.
   */
  override suspend fun deleteAll() {
    performSuspending(__db, false, true, DaoStatementFunction(3))
  }

  /**
   * Reads with read-only set and no transaction.
   */
  override suspend fun getAll(): List<VerificationResultEntity> = performSuspending(__db, true, false, JsonConfig(this@ReturnItemDaoImpl))

  override suspend fun insertAll(entities: ArrayList<VerificationResultEntity>) {
    // A failure partway through rolls back the whole batch, since it runs in one transaction.
    performSuspending(__db, false, true, ScreenCallbackLambda(this@ReturnItemDaoImpl, 12, entities))
  }

  override suspend fun insert(entity: VerificationResultEntity) {
    performSuspending(__db, false, true, DistributionLambda(this@ReturnItemDaoImpl, 15, entity))
  }
}
