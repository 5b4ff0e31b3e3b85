package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import database.queries.JsonConfig
import app.distribution.entity.SyncErrorLogEntity
import pl.velvenix.database.dao.ComposeActionFunction
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import app.ui.witnessform.DatabaseTask

class CountryDao_Impl(
  val __db: PITDatabase_Impl,
) : SummaryDao {
  /**
   * createdAt is stored as whole days since the epoch, so the time of day is lost. A value exactly
   * one day after the epoch binds 1.
   */
  val __insertionAdapterOfSyncErrorLogEntity: EntityInsertAdapter<SyncErrorLogEntity> =
      object : EntityInsertAdapter<SyncErrorLogEntity>() {
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `sync_summaries` (`createdAt`,`title`,`status`) VALUES (?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: SyncErrorLogEntity) {
          statement.bindLong(1, entity.createdAt.toEpochDays().toLong())
          statement.bindText(2, entity.title)
          statement.bindText(3, entity.status)
        }
      }

  /**
   * Runs writable inside a transaction, so a failure part way leaves no summaries inserted.
   */
  public override suspend fun insertSummaries(entities: ArrayList<SyncErrorLogEntity>): Unit =
      performSuspending(__db, false, true, ComposeActionFunction(this@CountryDao_Impl, 10,
      entities))

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true,
      DatabaseTask(24))

  /**
   * The flags request a read-only connection without a transaction.
   */
  public override suspend fun getAllSummaries(): List<SyncErrorLogEntity> =
      performSuspending(__db, true, false, JsonConfig(14))
}
