package pl.velvenix.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.distribution.model2.VerificationResultEntity
import pl.velvenix.database.PIT2Database_Impl

class ReturnDaoImpl(@JvmField val database: PIT2Database_Impl) : ReturnDao {
    override suspend fun getAll(): List<VerificationResultEntity> = performSuspending(database, true, false) { _connection ->
        _connection.prepare("SELECT * FROM verification_result").use { _stmt ->
            fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
            val _result = mutableListOf<VerificationResultEntity>()
            while (_stmt.step()) {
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
}
