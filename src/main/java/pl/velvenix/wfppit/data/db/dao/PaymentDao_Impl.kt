/*
 * Implements PaymentDao over the disbursement_final_check table. An insert adapter binds each
 * entity to five positional parameters, and the insert methods run it in a write transaction.
 * getAll reads every row back into a DisbursementFinalCheckEntity by column name.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.distribution.entity.DisbursementFinalCheckEntity
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

class PaymentDao_Impl(
  val __db: PITDatabase_Impl,
) : PaymentDao {
  val __insertionAdapterOfDisbursementFinalCheckEntity: EntityInsertAdapter<DisbursementFinalCheckEntity> = object : EntityInsertAdapter<DisbursementFinalCheckEntity>() {
    // A null id lets SQLite assign a new row id; an id already stored replaces that row.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `disbursement_final_check` (`date`,`beneficiaryId`,`transactionId`,`userId`,`id`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DisbursementFinalCheckEntity) {
      // Stored as epoch milliseconds.
      statement.bindLong(1, entity.date.time)
      // beneficiaryId, transactionId and userId are bound without null checks; only id may be
      // NULL.
      statement.bindText(2, entity.beneficiaryId)
      statement.bindText(3, entity.transactionId)
      statement.bindText(4, entity.userId)
      val id = entity.id
      if (id == null) statement.bindNull(5) else statement.bindLong(5, id.toLong())
    }
  }

  /**
   * insertAndReturnId yields the row id SQLite used, so an entity with a null id stored as row 7
   * returns 7.
   */
  public override suspend fun insert(document: DisbursementFinalCheckEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfDisbursementFinalCheckEntity.insertAndReturnId(_connection, document)
  }

  /**
   * The whole list goes through one write transaction, so a failure stores none of it.
   */
  public override suspend fun insertAll(document: ArrayList<DisbursementFinalCheckEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
        __insertionAdapterOfDisbursementFinalCheckEntity.insert(_connection, document)
      }

  /**
   * Read-only and outside a transaction.
   */
  public override suspend fun getAll(): List<DisbursementFinalCheckEntity> =
      performSuspending(__db, true, false) { _connection ->
        _connection.prepare("SELECT * FROM disbursement_final_check").use { _stmt ->
          val _cursorIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
          // Positions are found by name, so the read does not depend on the table's column order,
          // and a missing column throws.
          val _cursorIndexOfBeneficiaryId = getColumnIndexOrThrow(_stmt, "beneficiaryId")
          val _cursorIndexOfTransactionId = getColumnIndexOrThrow(_stmt, "transactionId")
          val _cursorIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
          val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
          val _result = mutableListOf<DisbursementFinalCheckEntity>()
          // Each row's stored milliseconds are turned back into a Date, so 0 gives the start of
          // the epoch.
          while (_stmt.step()) {
            // The constructor order differs from the column order: id comes first and date last.
            _result.add(DisbursementFinalCheckEntity(
                if (_stmt.isNull(_cursorIndexOfId)) null else _stmt.getLong(_cursorIndexOfId).toInt(),
                _stmt.getText(_cursorIndexOfBeneficiaryId), _stmt.getText(_cursorIndexOfTransactionId),
                _stmt.getText(_cursorIndexOfUserId), java.util.Date(_stmt.getLong(_cursorIndexOfDate))))
          }
          _result
        }
      }
}
