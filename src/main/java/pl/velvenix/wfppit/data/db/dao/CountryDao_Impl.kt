/*
 * Implements SummaryDao over the sync_error_logs table. It offers a batch insert through a
 * replace-on-conflict adapter, a delete of every row and a read of every row, each wrapped in
 * performSuspending on the database passed in.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.distribution.entity.SyncErrorLogEntity
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

class CountryDao_Impl(
  val __db: PITDatabase_Impl,
) : SummaryDao {
  /**
   * A null id lets SQLite assign one.
   */
  val __insertionAdapterOfSyncErrorLogEntity: EntityInsertAdapter<SyncErrorLogEntity> =
      object : EntityInsertAdapter<SyncErrorLogEntity>() {
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `sync_error_logs` (`syncAction`,`error`,`id`) VALUES (?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: SyncErrorLogEntity) {
          // syncAction and error are bound without a null check, unlike id.
          statement.bindText(1, entity.syncAction)
          statement.bindText(2, entity.error)
          val id = entity.id
          if (id == null) statement.bindNull(3) else statement.bindLong(3, id.toLong())
        }
      }

  /**
   * The batch goes through one write transaction, so either all entries are stored or none.
   */
  public override suspend fun insertSummaries(entities: ArrayList<SyncErrorLogEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
        __insertionAdapterOfSyncErrorLogEntity.insert(_connection, entities)
      }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM sync_error_logs").use { _stmt -> _stmt.step() }
    Unit
  }

  /**
   * Runs read-only without a transaction. Column positions are looked up by name once before the
   * loop, and a missing column makes getColumnIndexOrThrow throw.
   */
  public override suspend fun getAll(): List<SyncErrorLogEntity> =
      performSuspending(__db, true, false) { _connection ->
        _connection.prepare("SELECT * FROM sync_error_logs").use { _stmt ->
          val _cursorIndexOfSyncAction = getColumnIndexOrThrow(_stmt, "syncAction")
          val _cursorIndexOfError = getColumnIndexOrThrow(_stmt, "error")
          val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
          val _result = mutableListOf<SyncErrorLogEntity>()
          while (_stmt.step()) {
            // A NULL id comes back as null; otherwise the stored Long is narrowed to Int.
            _result.add(SyncErrorLogEntity(_stmt.getText(_cursorIndexOfSyncAction), _stmt.getText(_cursorIndexOfError),
                if (_stmt.isNull(_cursorIndexOfId)) null else _stmt.getLong(_cursorIndexOfId).toInt()))
          }
          _result
        }
      }
}
