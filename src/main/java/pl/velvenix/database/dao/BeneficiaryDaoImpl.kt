/*
 * Implements BeneficiaryDao on PIT2Database_Impl, wrapping every call in performSuspending. Writes
 * go through four adapters. Three insert with OR REPLACE: beneficiary rows, household_membership
 * rows, and the cross-ref pairs that join the two. The fourth deletes by id. Reads decode rows
 * with the companion's column-name readers. getAllBeneficiaries first loads every beneficiary,
 * then attaches households through one join over the whole cross-ref table, grouped by beneficiary
 * id.
 */
package pl.velvenix.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdMembershipEntity
import app.distribution.model2.HouseholdWithBeneficiaries
import pl.velvenix.database.PIT2Database_Impl

/**
 * BeneficiaryDao over PIT2Database_Impl. The relation reads run read-only inside a transaction, so
 * the second query for the related rows sees the same data.
 */
class BeneficiaryDaoImpl(@JvmField val database: PIT2Database_Impl) : BeneficiaryDao {
    /**
     * Binds twelve parameters. Positions 1 to 3 are left to ItemDaoImpl.bindAll, position 4 holds
     * the boolean as 1 or 0, and positions 5 to 12 take the remaining nullable strings. With
     * INSERT OR REPLACE, a row that clashes on a unique key replaces the stored row instead of
     * failing.
     */
    @JvmField
    val insertionAdapter: EntityInsertAdapter<Beneficiary2> = object : EntityInsertAdapter<Beneficiary2>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `beneficiary` (`id`,`firstName`,`lastName`,`isMainBeneficiary`,`householdId`,`householdName`,`realHouseholdId`,`idNumber`,`idType`,`distributedItemId`,`birthDate`,`phoneNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Beneficiary2) {
            ItemDaoImpl.bindAll(statement, listOf(entity.id, entity.firstName, entity.lastName))
            statement.bindLong(4, if (entity.isMainBeneficiary) 1L else 0L)
            // List index i maps to parameter i + 5. For example, phoneNumber at index 7 binds to
            // parameter 12, the last placeholder. A null value binds SQL NULL instead of text.
            listOf(entity.householdId, entity.householdName, entity.realHouseholdId, entity.idNumber, entity.idType,
                entity.distributedItemId, entity.birthDate, entity.phoneNumber).forEachIndexed { i, value ->
                if (value == null) statement.bindNull(i + 5) else statement.bindText(i + 5, value)
            }
        }
    }

    /**
     * The same household can be written once for each beneficiary linked to it.
     * Replace-on-conflict overwrites the earlier row instead of failing the transaction.
     */
    @JvmField
    val householdInsertAdapter: EntityInsertAdapter<HouseholdMembershipEntity> = object : EntityInsertAdapter<HouseholdMembershipEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `household_membership` (`householdId`,`householdName`,`realHouseholdId`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: HouseholdMembershipEntity) =
            ItemDaoImpl.bindAll(statement, listOf(entity.householdId, entity.householdName, entity.realHouseholdId))
    }

    /**
     * Each pair is (beneficiary id, household id), in that order, matching the beneficiaryId and
     * householdId columns.
     */
    @JvmField
    val crossRefInsertAdapter: EntityInsertAdapter<Pair<String, String>> = object : EntityInsertAdapter<Pair<String, String>>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `beneficiary_household_membership_cross_ref` (`beneficiaryId`,`householdId`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: Pair<String, String>) =
            ItemDaoImpl.bindAll(statement, listOf(entity.first, entity.second))
    }

    /**
     * Deletes by id alone, so only the key's id is bound.
     */
    @JvmField
    val deleteAdapter: EntityDeleteOrUpdateAdapter<Beneficiary2.BeneficiaryKey> = object : EntityDeleteOrUpdateAdapter<Beneficiary2.BeneficiaryKey>() {
        override fun createQuery(): String = "DELETE FROM `beneficiary` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: Beneficiary2.BeneficiaryKey) = statement.bindText(1, entity.id)
    }

    /**
     * Builds the result in two passes: first all beneficiary rows, then their households from
     * householdsOf, using the same connection.
     */
    override suspend fun getAllBeneficiaries(): List<BeneficiaryWithCards> = performSuspending(database, true, true) { _connection ->
        _connection.prepare("SELECT * FROM beneficiary").use { _stmt ->
            val _beneficiaries = mutableListOf<Beneficiary2>()
            while (_stmt.step()) {
                _beneficiaries.add(readBeneficiary(_stmt))
            }
            // Keyed by beneficiary id. A beneficiary with no link rows is absent from the map and
            // gets an empty list on the next line.
            val _cards = householdsOf(_connection, _beneficiaries.map { it.id })
            _beneficiaries.map { BeneficiaryWithCards(it, _cards[it.id] ?: emptyList()) }
        }
    }

    /**
     * The household with this real household id (ignoring ASCII case) and the beneficiaries whose
     * householdId is its id; null when there is none.
     */
    override suspend fun getHouseholdWithBeneficiaries(realHouseholdId: String): HouseholdWithBeneficiaries? =
        performSuspending(database, true, true) { _connection ->
            val household = _connection.prepare("SELECT * FROM household_membership WHERE realHouseholdId = ? COLLATE NOCASE LIMIT 1").use { _stmt ->
                _stmt.bindText(1, realHouseholdId)
                // LIMIT 1 keeps only the first match. With no household, the block yields null and
                // the beneficiary query below is skipped.
                if (_stmt.step()) readHousehold(_stmt) else null
            }
            household?.let {
                // Beneficiaries are matched on the found household's householdId, not on the
                // realHouseholdId used to find it. For example, a search for "ab1" may find a row
                // whose realHouseholdId is "AB1", then list the beneficiaries of that row's
                // householdId.
                val beneficiaries = _connection.prepare("SELECT * FROM beneficiary WHERE householdId = ?").use { _stmt ->
                    _stmt.bindText(1, it.householdId)
                    val _result = mutableListOf<Beneficiary2>()
                    while (_stmt.step()) {
                        _result.add(readBeneficiary(_stmt))
                    }
                    _result
                }
                HouseholdWithBeneficiaries(it, beneficiaries)
            }
        }

    /**
     * Runs as a write transaction and executes a single DELETE over the beneficiary table.
     */
    override suspend fun deleteAll(): Unit = performSuspending(database, false, true) { _connection ->
        _connection.prepare("DELETE FROM beneficiary").use { it.step() }
        Unit
    }

    /**
     * Stores each beneficiary with its households and the links to them, in one transaction.
     */
    override suspend fun insertBeneficiaries(beneficiaries: List<BeneficiaryWithCards>): Unit =
        performSuspending(database, false, true) { _connection ->
            beneficiaries.forEach { item ->
                insertionAdapter.insert(_connection, item.beneficiary)
                // Each membership writes its household row first, then the (beneficiary id,
                // household id) link. An empty list leaves the beneficiary with no links. Because
                // the whole batch runs in one transaction, a failure rolls all of it back.
                item.beneficiaryCards.forEach { card ->
                    householdInsertAdapter.insert(_connection, card)
                    crossRefInsertAdapter.insert(_connection, item.beneficiary.id to card.householdId)
                }
            }
        }

    /**
     * handleMultiple runs the id delete once for each key inside one transaction. An id that is
     * not stored deletes nothing.
     */
    override suspend fun deleteBeneficiaries(keys: List<Beneficiary2.BeneficiaryKey>): Unit =
        performSuspending(database, false, true) { deleteAdapter.handleMultiple(it, keys) }

    /**
     * Writes only the beneficiary row, with no household rows or links.
     */
    override suspend fun insertBeneficiary(beneficiary: Beneficiary2): Unit =
        performSuspending(database, false, true) { insertionAdapter.insert(it, beneficiary) }

    /**
     * The households linked to each of the beneficiary ids, through the cross ref.
     */
    private fun householdsOf(_connection: SQLiteConnection, ids: List<String>): Map<String, List<HouseholdMembershipEntity>> {
        // Lists are created only when a beneficiary's first link is read, so only ids with at
        // least one link appear as keys.
        val _result = mutableMapOf<String, MutableList<HouseholdMembershipEntity>>()
        // Reads every link row in the table and filters afterwards. The beneficiaryId column is
        // appended after the household columns, so each row carries its owner's key.
        _connection.prepare("SELECT `household_membership`.*, _junction.`beneficiaryId` FROM `beneficiary_household_membership_cross_ref` AS _junction INNER JOIN `household_membership` ON (_junction.`householdId` = `household_membership`.`householdId`)").use { _stmt ->
            val _itemKeyIndex = getColumnIndexOrThrow(_stmt, "beneficiaryId")
            while (_stmt.step()) {
                val key = _stmt.getText(_itemKeyIndex)
                // Link rows for beneficiaries outside ids are skipped. The `in` check scans the
                // list, one comparison per id until a match is found.
                if (key in ids) {
                    _result.getOrPut(key) { mutableListOf() }.add(readHousehold(_stmt))
                }
            }
        }
        return _result
    }

    private companion object {
        @JvmStatic
        fun readHousehold(_stmt: SQLiteStatement): HouseholdMembershipEntity {
            // Finds the column index by name on each call, so reading does not depend on column
            // order. A missing column throws, and a NULL value reads as null.
            fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
            // householdId is required, and a NULL there throws NullPointerException through !!.
            // The name and the real id stay nullable.
            return HouseholdMembershipEntity(text("householdId")!!, text("householdName"), text("realHouseholdId"))
        }

        @JvmStatic
        fun readBeneficiary(_stmt: SQLiteStatement): Beneficiary2 {
            fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
            // id, lastName and householdId are required, and a NULL in any of them throws through
            // !!. isMainBeneficiary is stored as an integer, and any non-zero value reads as true.
            return Beneficiary2(
                id = text("id")!!,
                firstName = text("firstName"),
                lastName = text("lastName")!!,
                isMainBeneficiary = _stmt.getLong(getColumnIndexOrThrow(_stmt, "isMainBeneficiary")) != 0L,
                householdId = text("householdId")!!,
                householdName = text("householdName"),
                realHouseholdId = text("realHouseholdId"),
                idNumber = text("idNumber"),
                idType = text("idType"),
                distributedItemId = text("distributedItemId"),
                birthDate = text("birthDate"),
                phoneNumber = text("phoneNumber"),
            )
        }
    }
}
