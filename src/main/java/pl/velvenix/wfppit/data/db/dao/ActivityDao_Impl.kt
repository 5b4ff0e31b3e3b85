package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import entity.SyncActivityEntity
import pl.velvenix.database.dao.CallbackDispatcher
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import database.query.DatabaseQuery

class ActivityDao_Impl(
  val __db: PITDatabase_Impl,
) : SyncDao {
  /**
   * INSERT OR REPLACE overwrites an existing row with the same id. id and size are widened to Long
   * because SQLite binds only 64-bit integers.
   */
  val __insertionAdapterOfSyncActivityEntity: EntityInsertAdapter<SyncActivityEntity> =
      object : EntityInsertAdapter<SyncActivityEntity>() {
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `sync_activities` (`id`,`size`,`status`) VALUES (?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: SyncActivityEntity) {
          statement.bindLong(1, entity.id.toLong())
          statement.bindLong(2, entity.size.toLong())
          statement.bindText(3, entity.status)
        }
      }

  /**
   * id is bound twice: position 1 sets the new value and position 4 selects the row. OR ABORT
   * rolls back just this statement on a constraint clash.
   */
  val __updateAdapterOfSyncActivityEntity: EntityDeleteOrUpdateAdapter<SyncActivityEntity>
      = object : EntityDeleteOrUpdateAdapter<SyncActivityEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `sync_activities` SET `id` = ?,`size` = ?,`status` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SyncActivityEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.size.toLong())
      statement.bindText(3, entity.status)
      statement.bindLong(4, entity.id.toLong())
    }
  }

  /**
   * The flags are isReadOnly=false and inTransaction=true, so the insert takes a writable
   * connection inside a transaction.
   */
  public override suspend fun insertRecord(entity: SyncActivityEntity): Unit = performSuspending(__db, false, true, DistributionLambda(this@ActivityDao_Impl, 7, entity))

  public override suspend fun insertRecords(entities: ArrayList<SyncActivityEntity>): Unit =
      performSuspending(__db, false, true, CallbackDispatcher(this@ActivityDao_Impl, 6,
      entities))

  public override suspend fun clearRecords(): Unit = performSuspending(__db, true, false,
      DatabaseQuery(27, this@ActivityDao_Impl))
}
