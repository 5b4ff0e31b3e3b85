/*
 * Keeps the verification_data rows for VerificationResultDao, which VerificationDao aliases, with
 * a full read, a batch insert and a full delete. The suspending insert opens a write transaction
 * and passes its connection to the public overload that takes a connection. That overload writes
 * the rows one statement at a time, so a caller already holding a connection can use it too.
 */
package pl.velvenix.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.distribution.model2.VerificationDataEntity
import pl.velvenix.database.PIT2Database_Impl

/**
 * The VerificationResultDao of PIT2Database_Impl over the verification_data table.
 */
class VerificationResultDaoImpl(@JvmField val database: PIT2Database_Impl) : VerificationResultDao {

    /**
     * verificationId, currentCycle and status are required, and a NULL in any of them throws
     * NullPointerException. The remaining columns map to null.
     */
    override suspend fun getVerificationData(): List<VerificationDataEntity> = performSuspending(database, true, false) { _connection ->
        _connection.prepare("SELECT * FROM verification_data").use { _stmt ->
            fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
            val _result = mutableListOf<VerificationDataEntity>()
            while (_stmt.step()) {
                _result.add(VerificationDataEntity(text("verificationId")!!, text("idNumber"), text("cardNumber"), text("phoneNumber"),
                    text("currentCycle")!!, text("status")!!, text("itemType"), text("householdId"), text("cardType"),
                    text("verificationSiteId")))
            }
            _result
        }
    }

    /**
     * All rows are written in one transaction, so a failure part way rolls back the rows written
     * before it.
     */
    override suspend fun insertVerificationData(data: List<VerificationDataEntity>): Unit =
        performSuspending(database, false, true) { insertVerificationData(it, data) }

    fun insertVerificationData(_connection: SQLiteConnection, data: List<VerificationDataEntity>) {
        // With INSERT OR REPLACE, a row clashing with a stored one on a unique or primary key
        // constraint replaces it. An empty list writes nothing.
        data.forEach { entity ->
            _connection.prepare("INSERT OR REPLACE INTO `verification_data` (`verificationId`,`idNumber`,`cardNumber`,`phoneNumber`,`currentCycle`,`status`,`itemType`,`householdId`,`cardType`,`verificationSiteId`) VALUES (?,?,?,?,?,?,?,?,?,?)").use { _stmt ->
                with(entity) {
                    listOf(verificationId, idNumber, cardNumber, phoneNumber, currentCycle, status, itemType, householdId, cardType,
                        verificationSiteId).forEachIndexed { i, value -> if (value == null) _stmt.bindNull(i + 1) else _stmt.bindText(i + 1, value) }
                }
                _stmt.step()
            }
        }
    }

    /**
     * Clears the whole table in one write transaction.
     */
    override suspend fun deleteVerificationData(): Unit = performSuspending(database, false, true) { _connection ->
        _connection.prepare("DELETE FROM verification_data").use { it.step() }
        Unit
    }
}
