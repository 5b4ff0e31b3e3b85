/*
 * Stores and reads verification results in the verification_result table through Room's
 * performSuspending, which runs each block on a database connection from a coroutine. Writes ask
 * for a writable connection inside a transaction, while getAll uses a read-only one without a
 * transaction. The insert adapter binds fields by position in the order of its column list, and
 * getAll maps columns back by name, so both must agree on which columns may hold NULL.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.distribution.entity.VerificationResultEntity
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

class ReturnItemDaoImpl(val __db: PITDatabase_Impl) : FormDao {
  /**
   * REPLACE overwrites a stored result with the same id; date is stored as epoch milliseconds and a
   * null id lets SQLite assign one.
   */
  val __insertAdapterOfReturnItemEntity: EntityInsertAdapter<VerificationResultEntity> = object : EntityInsertAdapter<VerificationResultEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `verification_result` (`idNumber`,`cardNumber`,`phoneNumber`,`result`,`reason`,`verificationId`,`verificationSiteId`,`currentCycle`,`date`,`userId`,`comment`,`verifiedPerson`,`piType`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Positions 1 to 14 follow the column list in createQuery; nullable fields go through bindText
    // below, so a null comment, for example, binds NULL at 11.
    override fun bind(statement: SQLiteStatement, entity: VerificationResultEntity) {
      statement.bindText(1, entity.idNumber)
      bindText(statement, 2, entity.cardNumber)
      bindText(statement, 3, entity.phoneNumber)
      statement.bindText(4, entity.result)
      bindText(statement, 5, entity.reason)
      bindText(statement, 6, entity.verificationId)
      statement.bindText(7, entity.verificationSiteId)
      statement.bindText(8, entity.currentCycle)
      statement.bindLong(9, entity.date.time)
      statement.bindText(10, entity.userId)
      bindText(statement, 11, entity.comment)
      bindText(statement, 12, entity.verifiedPerson)
      bindText(statement, 13, entity.piType)
      val id = entity.id
      if (id == null) statement.bindNull(14) else statement.bindLong(14, id.toLong())
    }

    private fun bindText(statement: SQLiteStatement, index: Int, value: String?) {
      if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }
  }

  /**
   * Runs as a write inside a transaction, so the whole table delete commits or rolls back as one
   * step.
   */
  override suspend fun deleteAll() {
    performSuspending(__db, false, true) { p0 ->
      val _stmt: SQLiteStatement = p0.prepare("DELETE FROM verification_result")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Column positions are looked up by name on every row, including inside text(), so a missing
   * column throws when the first row is read, while an empty table returns an empty list without
   * any lookup.
   */
  override suspend fun getAll(): List<VerificationResultEntity> = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM  verification_result").use { _stmt ->
      fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
      val _result = mutableListOf<VerificationResultEntity>()
      while (_stmt.step()) {
        val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
        _result.add(VerificationResultEntity(
            idNumber = _stmt.getText(getColumnIndexOrThrow(_stmt, "idNumber")),
            cardNumber = text("cardNumber"),
            phoneNumber = text("phoneNumber"),
            result = _stmt.getText(getColumnIndexOrThrow(_stmt, "result")),
            reason = text("reason"),
            verificationId = text("verificationId"),
            verificationSiteId = _stmt.getText(getColumnIndexOrThrow(_stmt, "verificationSiteId")),
            currentCycle = _stmt.getText(getColumnIndexOrThrow(_stmt, "currentCycle")),
            date = java.util.Date(_stmt.getLong(getColumnIndexOrThrow(_stmt, "date"))),
            userId = _stmt.getText(getColumnIndexOrThrow(_stmt, "userId")),
            comment = text("comment"),
            verifiedPerson = text("verifiedPerson"),
            piType = text("piType"),
            id = if (_stmt.isNull(_cursorIndexOfId)) null else _stmt.getLong(_cursorIndexOfId).toInt(),
        ))
      }
      _result
    }
  }

  /**
   * All entities share one transaction, so a failure on any row rolls back those already written
   * in this call; an id already stored is replaced, and an empty list writes nothing.
   */
  override suspend fun insertAll(entities: ArrayList<VerificationResultEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfReturnItemEntity.insert(_connection, entities)
    }
  }

  /**
   * Same transactional write as insertAll, for a single entity.
   */
  override suspend fun insert(entity: VerificationResultEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfReturnItemEntity.insert(_connection, entity)
    }
  }
}
