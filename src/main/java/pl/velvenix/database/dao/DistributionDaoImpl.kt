package pl.velvenix.database.dao

import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.distribution.model2.BeneficiaryDocument2
import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import pl.velvenix.database.types.BeneficiaryDocumentOperationTypeEntity
import pl.velvenix.database.PIT2Database_Impl

/**
 * The DistributionDao of PIT2Database_Impl over the distribution table.
 */
class DistributionDaoImpl(@JvmField val database: PIT2Database_Impl) : DistributionDao {

    override suspend fun getAll(): List<DistributionEntity> = performSuspending(database, true, false) { _connection ->
        _connection.prepare("SELECT * FROM distribution").use { _stmt ->
            fun text(name: String): String = _stmt.getText(getColumnIndexOrThrow(_stmt, name))
            val _result = mutableListOf<DistributionEntity>()
            while (_stmt.step()) {
                _result.add(DistributionEntity(_stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(), text("barcode"),
                    text("beneficiaryId"), text("householdId"), text("date"), text("userId"), text("distributionSiteId")))
            }
            _result
        }
    }

    override suspend fun insertDistribution(distribution: DistributionEntity): Unit = performSuspending(database, false, true) { _connection ->
        _connection.prepare("INSERT INTO `distribution` (`id`,`barcode`,`beneficiaryId`,`householdId`,`date`,`userId`,`distributionSiteId`) VALUES (?,?,?,?,?,?,?)").use { _stmt ->
            if (distribution.id == null) _stmt.bindNull(1) else _stmt.bindLong(1, distribution.id.toLong())
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.date,
                distribution.userId, distribution.distributionSiteId).forEachIndexed { i, arg -> _stmt.bindText(i + 2, arg) }
            _stmt.step()
        }
        Unit
    }

    /**
     * The witnesses and documents of those distributions go with them.
     */
    override suspend fun deleteDistributions(ids: List<Int>): Unit = performSuspending(database, false, true) { _connection ->
        for (sql in listOf("DELETE FROM distribution WHERE id IN (", "DELETE FROM witness WHERE witnessDistributionId IN (",
                "DELETE FROM beneficiary_document WHERE documentDistributionId IN (")) {
            val _stringBuilder = StringBuilder(sql)
            appendPlaceholders(_stringBuilder, ids.size)
            _stringBuilder.append(")")
            _connection.prepare(_stringBuilder.toString()).use { _stmt ->
                ids.forEachIndexed { i, id -> _stmt.bindLong(i + 1, id.toLong()) }
                _stmt.step()
            }
        }
        Unit
    }

    override suspend fun insertWholeDistribution(whole: WholeDistributionEntity): Int = performSuspending(database, false, true) { _connection ->
        val distribution = whole.distribution
        _connection.prepare("INSERT INTO `distribution` (`barcode`,`beneficiaryId`,`householdId`,`date`,`userId`,`distributionSiteId`) VALUES (?,?,?,?,?,?)").use { _stmt ->
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.date,
                distribution.userId, distribution.distributionSiteId).forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
            _stmt.step()
        }
        val id = _connection.prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }
        whole.witnesses.orEmpty().forEach { witness ->
            _connection.prepare("INSERT INTO `witness` (`idNumber`,`idType`,`firstName`,`lastName`,`witnessDistributionId`) VALUES (?,?,?,?,?)").use { _stmt ->
                listOf(witness.idNumber, witness.idType, witness.firstName, witness.lastName).forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
                _stmt.bindLong(5, id)
                _stmt.step()
            }
        }
        whole.beneficiaryDocument?.let { document ->
            _connection.prepare("INSERT INTO `beneficiary_document` (`idNumber`,`idType`,`operationType`,`documentDistributionId`) VALUES (?,?,?,?)").use { _stmt ->
                _stmt.bindText(1, document.idNumber)
                _stmt.bindText(2, document.idType)
                _stmt.bindText(3, document.operationType.name)
                _stmt.bindLong(4, id)
                _stmt.step()
            }
        }
        id.toInt()
    }

    override suspend fun getAllWhole(): List<WholeDistributionEntity> {
        val distributions = getAll()
        return performSuspending(database, true, false) { _connection ->
            distributions.map { distribution ->
                WholeDistributionEntity(distribution, witnesses(_connection, distribution.id!!), document(_connection, distribution.id))
            }
        }
    }

    private fun witnesses(_connection: SQLiteConnection, distributionId: Int): List<WitnessEntity> =
        _connection.prepare("SELECT * FROM witness WHERE witnessDistributionId = ?").use { _stmt ->
            _stmt.bindLong(1, distributionId.toLong())
            fun text(name: String): String = _stmt.getText(getColumnIndexOrThrow(_stmt, name))
            val _result = mutableListOf<WitnessEntity>()
            while (_stmt.step()) {
                _result.add(WitnessEntity(_stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(), distributionId,
                    text("idNumber"), text("idType"), text("firstName"), text("lastName")))
            }
            _result
        }

    /** Fills each key (a distribution id) of [_map] with that distribution's document, or null. */
    fun loadBeneficiaryDocuments(_connection: SQLiteConnection, _map: LongSparseArray<BeneficiaryDocument2?>) {
        for (i in 0 until _map.size()) _map.setValueAt(i, document(_connection, _map.keyAt(i).toInt()))
    }

    private fun document(_connection: SQLiteConnection, distributionId: Int): BeneficiaryDocument2? =
        _connection.prepare("SELECT * FROM beneficiary_document WHERE documentDistributionId = ?").use { _stmt ->
            _stmt.bindLong(1, distributionId.toLong())
            fun text(name: String): String = _stmt.getText(getColumnIndexOrThrow(_stmt, name))
            if (!_stmt.step()) null else BeneficiaryDocument2(_stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(),
                text("idNumber"), text("idType"), BeneficiaryDocumentOperationTypeEntity.valueOf(text("operationType")), distributionId)
        }
}
