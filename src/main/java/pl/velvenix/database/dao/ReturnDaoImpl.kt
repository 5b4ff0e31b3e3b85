/*
 * Reads, adds and deletes the rows of verification_result for ReturnDao, which
 * VerificationAttemptDao aliases. getAll maps every row, insert writes one row without an id and
 * reads back the id SQLite assigned, and delete removes the rows whose ids it is given. Reads run
 * read-only, and each write runs in its own transaction.
 */
package pl.velvenix.database.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.distribution.model2.VerificationResultEntity
import pl.velvenix.database.PIT2Database_Impl

class ReturnDaoImpl(@JvmField val database: PIT2Database_Impl) : ReturnDao {
    /**
     * A NULL in currentCycle, verificationSiteId, status, date or userId throws
     * NullPointerException at its !!. The other text columns may be null.
     */
    override suspend fun getAll(): List<VerificationResultEntity> = performSuspending(database, true, false) { _connection ->
        _connection.prepare("SELECT * FROM verification_result").use { _stmt ->
            fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
            val _result = mutableListOf<VerificationResultEntity>()
            while (_stmt.step()) {
                // The id column is checked for NULL before getLong, so a row without an id maps to
                // a null id.
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                _result.add(VerificationResultEntity(
                    if (_stmt.isNull(_cursorIndexOfId)) null else _stmt.getLong(_cursorIndexOfId).toInt(),
                    text("verificationId"), text("currentCycle")!!, text("verificationSiteId")!!, text("idNumber"),
                    text("cardNumber"), text("phoneNumber"), text("householdId"), text("itemType"), text("status")!!,
                    text("unsuccessfulReason"), text("date")!!, text("userId")!!, text("updatedPhoneNumber"), text("comment"),
                    text("last4DigitsOfCardNumber"), text("collectorRole"), text("cardType"),
                ))
            }
            _result
        }
    }

    override suspend fun insert(result: VerificationResultEntity): Int = performSuspending(database, false, true) { _connection ->
        _connection.prepare("INSERT INTO `verification_result` (`verificationId`,`currentCycle`,`verificationSiteId`,`idNumber`,`cardNumber`,`phoneNumber`,`householdId`,`itemType`,`status`,`unsuccessfulReason`,`date`,`userId`,`updatedPhoneNumber`,`comment`,`last4DigitsOfCardNumber`,`collectorRole`,`cardType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)").use { _stmt ->
            with(result) {
                // These seventeen values must keep the order of the INSERT's column list, and null
                // ones bind SQL NULL.
                listOf(verificationId, currentCycle, verificationSiteId, idNumber, cardNumber, phoneNumber, householdId, itemType, status,
                    unsuccessfulReason, date, userId, updatedPhoneNumber, comment, last4DigitsOfCardNumber, collectorRole, cardType)
                    .forEachIndexed { i, value -> if (value == null) _stmt.bindNull(i + 1) else _stmt.bindText(i + 1, value) }
            }
            _stmt.step()
        }
        // Read on the same connection right after the INSERT, last_insert_rowid() gives that row's
        // id, which is returned as an Int.
        _connection.prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0).toInt() }
    }

    override suspend fun delete(ids: List<Int>): Unit = performSuspending(database, false, true) { _connection ->
        val _stringBuilder = StringBuilder("DELETE FROM verification_result WHERE id IN (")
        // One placeholder per id; for example, ids [3, 9] give "IN (?,?)" with 3 and 9 at
        // positions 1 and 2.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        _connection.prepare(_stringBuilder.toString()).use { _stmt ->
            ids.forEachIndexed { i, id -> _stmt.bindLong(i + 1, id.toLong()) }
            _stmt.step()
        }
        Unit
    }
}
