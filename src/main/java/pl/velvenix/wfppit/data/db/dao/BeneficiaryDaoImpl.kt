/*
 * Reads and writes beneficiaries, household memberships and the cross ref rows that link them, on
 * the Room connection that performSuspending hands out. Writes turn domain models into entities
 * and pass them to the adapter fields, which hold the SQL text and bind each entity's values by
 * position. Reads walk one statement twice: the first pass gathers keys into an ArrayMap, a
 * populate method fills each key's list from the cross ref join, and the second pass pairs each
 * row with its list. The bind order in bindBeneficiary and the fixed column indexes in the
 * populate methods must stay in step with their SQL.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.database.schema.DateConverter
import app.distribution.entity.BeneficiaryEntity
import app.distribution.entity.BeneficiaryHouseholdMembershipCrossRef
import app.distribution.entity.BeneficiaryWithHouseholds
import app.distribution.entity.HouseholdMembershipEntity
import app.distribution.entity.HouseholdWithBeneficiaries
import java.util.ArrayList
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.Beneficiary as BeneficiaryModel

/**
 * Beneficiaries, their household memberships and the cross ref linking them. Each suspend method
 * runs on a connection from performSuspending; the relation queries load the related rows in a
 * second query keyed by id. The adapters below are created once per DAO and shared by every call.
 */
public class BeneficiaryDaoImpl(
    @JvmField
    public val database: PITDatabase_Impl,
) : BeneficiaryDao() {
    /**
     * INSERT OR REPLACE makes SQLite delete any stored row that clashes on a unique key and insert
     * the new one, so writing a known id overwrites that beneficiary instead of failing.
     * bindBeneficiary fills the twelve placeholders in column order.
     */
    @JvmField
    public val beneficiaryInsertionAdapter: EntityInsertAdapter<BeneficiaryEntity> = object : EntityInsertAdapter<BeneficiaryEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `beneficiary` (`id`,`name`,`firstName`,`lastName`,`birthDate`,`phoneNumber`,`gender`,`idType`,`idNumber`,`personalDocuments`,`lastDistributionDate`,`isMainBeneficiary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: BeneficiaryEntity) = bindBeneficiary(statement, entity)
    }

    /**
     * Replaces on conflict like the beneficiary insert. All three values are bound directly as
     * text, with no NULL branch.
     */
    @JvmField
    public val householdInsertAdapter: EntityInsertAdapter<HouseholdMembershipEntity> = object : EntityInsertAdapter<HouseholdMembershipEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `household_membership` (`householdId`,`householdName`,`householdVariant`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: HouseholdMembershipEntity) {
            statement.bindText(1, entity.householdId)
            statement.bindText(2, entity.householdName)
            statement.bindText(3, entity.householdVariant)
        }
    }

    /**
     * Each link row ties one beneficiary id to one household id and variant. A clash on a unique
     * key replaces the old link instead of failing.
     */
    @JvmField
    public val multiEntityInsertAdapter: EntityInsertAdapter<BeneficiaryHouseholdMembershipCrossRef> = object : EntityInsertAdapter<BeneficiaryHouseholdMembershipCrossRef>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `beneficiary_household_membership_cross_ref` (`beneficiaryId`,`householdId`,`householdVariant`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: BeneficiaryHouseholdMembershipCrossRef) {
            statement.bindText(1, entity.beneficiaryId)
            statement.bindText(2, entity.householdId)
            statement.bindText(3, entity.householdVariant)
        }
    }

    // Twelve SET columns, then the id again for the WHERE clause.
    @JvmField
    public val beneficiaryUpdateAdapter: EntityDeleteOrUpdateAdapter<BeneficiaryEntity> = object : EntityDeleteOrUpdateAdapter<BeneficiaryEntity>() {
        // OR ABORT makes a constraint clash fail this statement with an error instead of replacing
        // the row.
        override fun createQuery(): String =
            "UPDATE OR ABORT `beneficiary` SET `id` = ?,`name` = ?,`firstName` = ?,`lastName` = ?,`birthDate` = ?,`phoneNumber` = ?,`gender` = ?,`idType` = ?,`idNumber` = ?,`personalDocuments` = ?,`lastDistributionDate` = ?,`isMainBeneficiary` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: BeneficiaryEntity) {
            bindBeneficiary(statement, entity)
            // The entity's own id fills both SET id and the WHERE, so an update never moves a row
            // to a new id. A beneficiary whose id is not stored matches no row and writes nothing.
            statement.bindText(13, entity.id)
        }
    }

    /**
     * Matches on id alone, and every other field of the passed entity is ignored.
     */
    @JvmField
    public val deleteStatement: EntityDeleteOrUpdateAdapter<BeneficiaryEntity> = object : EntityDeleteOrUpdateAdapter<BeneficiaryEntity>() {
        override fun createQuery(): String = "DELETE FROM `beneficiary` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: BeneficiaryEntity) = statement.bindText(1, entity.id)
    }

    /**
     * The household key here is the pair of householdId and householdVariant. Deleting (H1, FOOD)
     * leaves a stored (H1, LNS) row untouched.
     */
    @JvmField
    public val deleteEntityBinder: EntityDeleteOrUpdateAdapter<HouseholdMembershipEntity> = object : EntityDeleteOrUpdateAdapter<HouseholdMembershipEntity>() {
        override fun createQuery(): String = "DELETE FROM `household_membership` WHERE `householdId` = ? AND `householdVariant` = ?"

        override fun bind(statement: SQLiteStatement, entity: HouseholdMembershipEntity) {
            statement.bindText(1, entity.householdId)
            statement.bindText(2, entity.householdVariant)
        }
    }

    @JvmField
    public val householdUpdateAdapter: EntityDeleteOrUpdateAdapter<HouseholdMembershipEntity> = object : EntityDeleteOrUpdateAdapter<HouseholdMembershipEntity>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `household_membership` SET `householdId` = ?,`householdName` = ?,`householdVariant` = ? WHERE `householdId` = ? AND `householdVariant` = ?"

        override fun bind(statement: SQLiteStatement, entity: HouseholdMembershipEntity) {
            statement.bindText(1, entity.householdId)
            statement.bindText(2, entity.householdName)
            statement.bindText(3, entity.householdVariant)
            // Positions 4 and 5 repeat the id and variant from positions 1 and 3. The WHERE finds
            // the row by its current key and SET writes the same key back, so only householdName
            // can change. Moving a membership to another id or variant needs a delete and an
            // insert.
            statement.bindText(4, entity.householdId)
            statement.bindText(5, entity.householdVariant)
        }
    }

    /**
     * Stores each beneficiary with its household memberships and their links, in one transaction.
     */
    public override suspend fun insertBeneficiaries(beneficiaries: ArrayList<BeneficiaryModel>): Unit =
        performInTransactionSuspending(database) { super.insertBeneficiaries(beneficiaries) }

    /**
     * All writes run in one write transaction on one connection. For each beneficiary the
     * beneficiary row goes first, then a household row and a link row for each membership. Two
     * beneficiaries with three memberships each make 2 + 6 + 6 = 14 inserts. A household shared by
     * several beneficiaries is written again each time it appears, and the last write wins.
     */
    public override suspend fun upsertBeneficiaryModels(beneficiaries: Iterable<Beneficiary>): Unit =
        performSuspending(database, false, true) { _connection ->
            beneficiaries.forEach { beneficiary ->
                beneficiaryInsertionAdapter.insert(_connection, BeneficiaryEntity(beneficiary))
                beneficiary.householdMemberships.forEach { membership ->
                    householdInsertAdapter.insert(_connection, HouseholdMembershipEntity(membership.householdId,
                        membership.householdName, membership.householdVariant))
                    multiEntityInsertAdapter.insert(_connection, BeneficiaryHouseholdMembershipCrossRef(beneficiary.id,
                        membership.householdId, membership.householdVariant))
                }
            }
        }

    /**
     * Each model becomes an entity and goes through the update adapter in turn. Memberships and
     * links are not touched, and a model whose id is not stored changes nothing.
     */
    public override suspend fun updateBeneficiaries(beneficiaries: ArrayList<BeneficiaryModel>): Unit =
        performSuspending(database, false, true) { _connection ->
            beneficiaryUpdateAdapter.handleMultiple(_connection, beneficiaries.map { BeneficiaryEntity(it) })
        }

    /**
     * Writes only the beneficiary row. No household or link rows are created for it.
     */
    public override suspend fun insertBeneficiary(beneficiary: BeneficiaryEntity): Unit =
        performSuspending(database, false, true) { beneficiaryInsertionAdapter.insert(it, beneficiary) }

    /**
     * Deletes beneficiary rows by id only. This method issues no delete on the household or cross
     * ref tables.
     */
    public override suspend fun deleteBeneficiaries(beneficiaries: ArrayList<BeneficiaryModel>): Unit =
        performSuspending(database, false, true) { _connection ->
            deleteStatement.handleMultiple(_connection, beneficiaries.map { BeneficiaryEntity(it) })
        }

    /**
     * Single-entity form of deleteBeneficiaries, with the same id-only match.
     */
    public override suspend fun deleteBeneficiary(beneficiary: BeneficiaryEntity): Unit =
        performSuspending(database, false, true) { deleteStatement.handle(it, beneficiary) }

    /**
     * Query methods pass true as the first flag to the helper, and write methods pass false. A new
     * method should keep that pairing. The beneficiaries of the households with this name.
     */
    public override suspend fun getBeneficiaries(household: String): List<BeneficiaryWithHouseholds> =
        queryBeneficiaries("SELECT * FROM beneficiary WHERE id IN (SELECT _junction.beneficiaryId FROM beneficiary_household_membership_cross_ref AS _junction INNER JOIN household_membership ON _junction.householdId = household_membership.householdId WHERE household_membership.householdName = ?)",
            listOf(household))

    /**
     * Uses the same query as getBeneficiariesByNames; this one yields the first match or null.
     */
    public override suspend fun getBeneficiaryByNames(firstName: String, lastName: String): BeneficiaryWithHouseholds? =
        getBeneficiariesByNames(firstName, lastName).firstOrNull()

    /**
     * Returns every household row, each with the beneficiaries linked to its householdId. An empty
     * table gives an empty list.
     */
    public override suspend fun getAllHouseholds(): List<HouseholdWithBeneficiaries> =
        queryHouseholds("SELECT * FROM household_membership", emptyList())

    /**
     * firstOrNull turns an empty result into null. If several rows share the id, the first one in
     * query order is returned.
     */
    public override suspend fun getBeneficiaryById(id: String): BeneficiaryWithHouseholds? =
        queryBeneficiaries("SELECT * FROM beneficiary WHERE id = ?", listOf(id)).firstOrNull()

    /**
     * The subquery matches on householdId alone, so a link to (H1, FOOD) also returns a stored
     * (H1, LNS) household row.
     */
    public override suspend fun getHouseholdsByBeneficiary(beneficiaryId: String): List<HouseholdWithBeneficiaries> =
        queryHouseholds("SELECT * FROM household_membership WHERE householdId IN (SELECT householdId FROM beneficiary_household_membership_cross_ref WHERE beneficiaryId = ?)",
            listOf(beneficiaryId))

    /**
     * Removes the membership row by its id and variant pair. This call leaves in place the links
     * and beneficiaries that refer to it.
     */
    public override suspend fun deleteHouseholdMembership(membership: HouseholdMembershipEntity): Unit =
        performSuspending(database, false, true) { deleteEntityBinder.handle(it, membership) }

    /**
     * Selects by householdId through the cross ref, whereas getBeneficiaries selects by
     * householdName through a join.
     */
    public override suspend fun getBeneficiariesByHousehold(householdId: String): List<BeneficiaryWithHouseholds> =
        queryBeneficiaries("SELECT * FROM beneficiary WHERE id IN (SELECT beneficiaryId FROM beneficiary_household_membership_cross_ref WHERE householdId = ?)",
            listOf(householdId))

    /**
     * Updates by the id and variant pair, so in effect only householdName changes, as set out at
     * householdUpdateAdapter.
     */
    public override suspend fun updateHousehold(household: HouseholdMembershipEntity): Unit =
        performSuspending(database, false, true) { householdUpdateAdapter.handle(it, household) }

    /**
     * Each delete-all method runs in its own write transaction, so calling several of them in a
     * row is not one atomic step.
     */
    public override suspend fun deleteAllHouseholds(): Unit = execute("DELETE FROM household_membership")

    public override suspend fun deleteAllBeneficiaries(): Unit = execute("DELETE FROM beneficiary")

    /**
     * COLLATE NOCASE makes both comparisons ignore case for ASCII letters, so ann matches a stored
     * Ann. Letters outside ASCII still compare by exact case.
     */
    public override suspend fun getBeneficiariesByNames(firstName: String, lastName: String): List<BeneficiaryWithHouseholds> =
        queryBeneficiaries("SELECT * FROM beneficiary WHERE firstName = ? COLLATE NOCASE AND lastName = ? COLLATE NOCASE",
            listOf(firstName, lastName))

    public override suspend fun deleteAllMemberships(): Unit = execute("DELETE FROM beneficiary_household_membership_cross_ref")

    /**
     * Runs one statement that takes no arguments and returns no rows, inside a write transaction.
     * use closes the statement even when step throws.
     */
    private suspend fun execute(sql: String): Unit = performSuspending(database, false, true) { _connection ->
        _connection.prepare(sql).use { it.step() }
        // The block ends with Unit because step returns a Boolean, which the Unit return type
        // would not accept.
        Unit
    }

    /**
     * Beneficiary rows with their household memberships, loaded through the cross ref in a second
     * query; read-only inside a transaction so both queries see the same data.
     */
    private suspend fun queryBeneficiaries(sql: String, args: List<String>): List<BeneficiaryWithHouseholds> =
        performSuspending(database, true, true) { _connection ->
            _connection.prepare(sql).use { _stmt ->
                args.forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
                // Looked up by name once and reused in both passes over the rows.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _collection = ArrayMap<String, ArrayList<HouseholdMembershipEntity>>()
                // First pass: each beneficiary id becomes a key with an empty list, and getOrPut
                // makes a repeated id share one list.
                while (_stmt.step()) {
                    _collection.getOrPut(_stmt.getText(_cursorIndexOfId)) { ArrayList() }
                }
                // reset rewinds the statement to before its first row and keeps the bound
                // arguments, so the second pass reads the same rows again.
                _stmt.reset()
                // Must run before the second pass, because it fills the lists in place and the
                // results hold those same list objects.
                populateHouseholdMemberships(_connection, _collection)
                val _result = ArrayList<BeneficiaryWithHouseholds>()
                // Second pass: one result per row, in the order the query returns them.
                // readBeneficiary reads each column by name.
                while (_stmt.step()) {
                    _result.add(BeneficiaryWithHouseholds(readBeneficiary(_stmt),
                        _collection[_stmt.getText(_cursorIndexOfId)] ?: ArrayList()))
                }
                _result
            }
        }

    /**
     * Household rows with their beneficiaries, loaded through the cross ref in a second query.
     */
    private suspend fun queryHouseholds(sql: String, args: List<String>): List<HouseholdWithBeneficiaries> =
        performSuspending(database, true, true) { _connection ->
            _connection.prepare(sql).use { _stmt ->
                args.forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
                // The three household columns are located by name once, and the second pass uses
                // them to rebuild each household entity.
                val _cursorIndexOfHouseholdId: Int = getColumnIndexOrThrow(_stmt, "householdId")
                val _cursorIndexOfHouseholdName: Int = getColumnIndexOrThrow(_stmt, "householdName")
                val _cursorIndexOfHouseholdVariant: Int = getColumnIndexOrThrow(_stmt, "householdVariant")
                val _collection = ArrayMap<String, ArrayList<BeneficiaryEntity>>()
                // First pass collects household ids. A householdId seen twice, say once per
                // variant, keeps one list that both rows share.
                while (_stmt.step()) {
                    _collection.getOrPut(_stmt.getText(_cursorIndexOfHouseholdId)) { ArrayList() }
                }
                // Rewinds with the bindings kept, so the second pass sees the same rows once the
                // beneficiaries are loaded.
                _stmt.reset()
                populateHouseholdMembers(_connection, _collection)
                val _result = ArrayList<HouseholdWithBeneficiaries>()
                while (_stmt.step()) {
                    // The id read here is both the entity's id and the key of its beneficiary
                    // list.
                    val _householdId = _stmt.getText(_cursorIndexOfHouseholdId)
                    _result.add(HouseholdWithBeneficiaries(HouseholdMembershipEntity(_householdId,
                        _stmt.getText(_cursorIndexOfHouseholdName), _stmt.getText(_cursorIndexOfHouseholdVariant)),
                        _collection[_householdId] ?: ArrayList()))
                }
                _result
            }
        }

    private fun readBeneficiary(_stmt: SQLiteStatement): BeneficiaryEntity {
        // Resolves the column by name on every call and returns null for SQL NULL, so it works for
        // any SELECT * that includes these columns.
        fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
        // id is the one required text column, and a NULL id throws at the !!. personalDocuments is
        // stored as one text value and turned back into a list by DateConverter.stringToList, the
        // reverse of listToString in bindBeneficiary.
        return BeneficiaryEntity(
            id = text("id")!!,
            name = text("name"),
            firstName = text("firstName"),
            lastName = text("lastName"),
            birthDate = text("birthDate"),
            phoneNumber = text("phoneNumber"),
            gender = text("gender"),
            idType = text("idType"),
            idNumber = text("idNumber"),
            personalDocuments = DateConverter.stringToList(text("personalDocuments")),
            lastDistributionDate = text("lastDistributionDate"),
            isMainBeneficiary = _stmt.getLong(getColumnIndexOrThrow(_stmt, "isMainBeneficiary")) != 0L,
        )
    }

    /**
     * Positions 1 to 12 follow the column order of both the insert query and the update query.
     * Adding or moving a column means changing both SQL strings and this list together, and the
     * update's WHERE position moves from 13 to match.
     */
    private fun bindBeneficiary(statement: SQLiteStatement, entity: BeneficiaryEntity) {
        // Nullable fields are bound as SQL NULL rather than as text.
        fun text(index: Int, value: String?) {
            if (value == null) statement.bindNull(index) else statement.bindText(index, value)
        }
        text(1, entity.id)
        text(2, entity.name)
        text(3, entity.firstName)
        text(4, entity.lastName)
        text(5, entity.birthDate)
        text(6, entity.phoneNumber)
        text(7, entity.gender)
        text(8, entity.idType)
        text(9, entity.idNumber)
        text(10, DateConverter.listToString(entity.personalDocuments))
        text(11, entity.lastDistributionDate)
        // Stored as 1 or 0, and readers treat any nonzero value as true.
        statement.bindLong(12, if (entity.isMainBeneficiary) 1L else 0L)
    }

    /**
     * Fills each list in the map, keyed by household id, with the beneficiaries linked to that id
     * through the cross ref. The lists are changed in place and nothing is returned. A key with no
     * links keeps its empty list.
     */
    public fun populateHouseholdMembers(_connection: SQLiteConnection, _map: ArrayMap<String,
            ArrayList<BeneficiaryEntity>>) {
        // An empty map needs no query, so the method returns without touching the database.
        if (_map.keys.isEmpty()) {
            return
        }
        // Larger key sets are fetched in chunks to stay under SQLite's bind-variable limit.
        if (_map.size > 999) {
            // The helper calls this method again on smaller maps of at most 999 keys, and each of
            // those calls takes the normal path below. For example, 2500 keys run as three queries
            // of 999, 999 and 502 keys.
            recursiveFetchArrayMap(_map, true) { populateHouseholdMembers(_connection, it) }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder("SELECT `beneficiary`.`id` AS `id`,`beneficiary`.`name` AS `name`,`beneficiary`.`firstName` AS `firstName`,`beneficiary`.`lastName` AS `lastName`,`beneficiary`.`birthDate` AS `birthDate`,`beneficiary`.`phoneNumber` AS `phoneNumber`,`beneficiary`.`gender` AS `gender`,`beneficiary`.`idType` AS `idType`,`beneficiary`.`idNumber` AS `idNumber`,`beneficiary`.`personalDocuments` AS `personalDocuments`,`beneficiary`.`lastDistributionDate` AS `lastDistributionDate`,`beneficiary`.`isMainBeneficiary` AS `isMainBeneficiary`,_junction.`householdId` FROM `beneficiary_household_membership_cross_ref` AS _junction INNER JOIN `beneficiary` ON (_junction.`beneficiaryId` = `beneficiary`.`id`) WHERE _junction.`householdId` IN (")
        val _inputSize: Int = _map.size
        // Appends one comma-separated placeholder per key, so three keys give IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Arguments are bound from index 1 in the map's key order. The order does not matter,
        // because each result row is matched back to its list by key.
        for (_item: String? in _map.keys) {
            // A null key is bound as NULL, which equals nothing in SQL, so it fetches no rows.
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _item)
            }
            _argIndex++
        }
        // The finally block closes the statement whether the read finishes or throws.
        try {
            // The junction's householdId follows the twelve beneficiary columns.
            val _itemKeyIndex: Int = 12
            // These indexes are fixed positions in the SELECT list above, not looked up by name.
            // Reordering or adding columns there means renumbering these and the key index.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfName: Int = 1
            val _columnIndexOfFirstName: Int = 2
            val _columnIndexOfLastName: Int = 3
            val _columnIndexOfBirthDate: Int = 4
            val _columnIndexOfPhoneNumber: Int = 5
            val _columnIndexOfGender: Int = 6
            val _columnIndexOfIdType: Int = 7
            val _columnIndexOfIdNumber: Int = 8
            val _columnIndexOfPersonalDocuments: Int = 9
            val _columnIndexOfLastDistributionDate: Int = 10
            val _columnIndexOfIsMainBeneficiary: Int = 11
            // Each row is one link. A beneficiary linked to two requested households appears in
            // both lists as two separate entity objects.
            while (_stmt.step()) {
                val _key: String?
                _key = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
                // Rows with a NULL key or a key outside the map are skipped.
                if (_key != null) {
                    val _tmpRelation: ArrayList<BeneficiaryEntity>? = _map[_key]
                    if (_tmpRelation != null) {
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpFirstName: String?
                        if (_stmt.isNull(_columnIndexOfFirstName)) {
                            _tmpFirstName = null
                        } else {
                            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                        }
                        val _tmpLastName: String?
                        if (_stmt.isNull(_columnIndexOfLastName)) {
                            _tmpLastName = null
                        } else {
                            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                        }
                        val _tmpBirthDate: String?
                        if (_stmt.isNull(_columnIndexOfBirthDate)) {
                            _tmpBirthDate = null
                        } else {
                            _tmpBirthDate = _stmt.getText(_columnIndexOfBirthDate)
                        }
                        val _tmpPhoneNumber: String?
                        if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null
                        } else {
                            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
                        }
                        val _tmpGender: String?
                        if (_stmt.isNull(_columnIndexOfGender)) {
                            _tmpGender = null
                        } else {
                            _tmpGender = _stmt.getText(_columnIndexOfGender)
                        }
                        val _tmpIdType: String?
                        if (_stmt.isNull(_columnIndexOfIdType)) {
                            _tmpIdType = null
                        } else {
                            _tmpIdType = _stmt.getText(_columnIndexOfIdType)
                        }
                        val _tmpIdNumber: String?
                        if (_stmt.isNull(_columnIndexOfIdNumber)) {
                            _tmpIdNumber = null
                        } else {
                            _tmpIdNumber = _stmt.getText(_columnIndexOfIdNumber)
                        }
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfPersonalDocuments)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfPersonalDocuments)
                        }
                        val _tmpPersonalDocuments = DateConverter.stringToList(_tmp)
                        val _tmpLastDistributionDate: String?
                        if (_stmt.isNull(_columnIndexOfLastDistributionDate)) {
                            _tmpLastDistributionDate = null
                        } else {
                            _tmpLastDistributionDate = _stmt.getText(_columnIndexOfLastDistributionDate)
                        }
                        val _tmpIsMainBeneficiary: Boolean
                        val _tmp_1: Int
                        // The stored integer is cut to Int, and any nonzero value then counts as
                        // true.
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsMainBeneficiary).toInt()
                        _tmpIsMainBeneficiary = _tmp_1 != 0
                        val _item_1: BeneficiaryEntity
                        // The id must not be NULL, or the !! throws.
                        _item_1 = BeneficiaryEntity(_tmpId!!, _tmpName, _tmpFirstName, _tmpLastName,
                                _tmpBirthDate, _tmpPhoneNumber, _tmpGender, _tmpIdType, _tmpIdNumber,
                                _tmpPersonalDocuments, _tmpLastDistributionDate,
                                _tmpIsMainBeneficiary)
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same pattern as populateHouseholdMembers in the other direction: the keys are beneficiary
     * ids, and each list receives the household rows linked to that beneficiary.
     */
    public fun populateHouseholdMemberships(_connection: SQLiteConnection, _map: ArrayMap<String,
            ArrayList<HouseholdMembershipEntity>>) {
        if (_map.keys.isEmpty()) {
            return
        }
        // Larger key sets are fetched in chunks to stay under SQLite's bind-variable limit.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { populateHouseholdMemberships(_connection, it) }
            return
        }
        // The join matches on householdId only, not on the variant. A link (B1, H1, FOOD) with
        // stored households (H1, FOOD) and (H1, LNS) puts both rows in B1's list.
        val _stringBuilder: StringBuilder = StringBuilder("SELECT `household_membership`.`householdId` AS `householdId`,`household_membership`.`householdName` AS `householdName`,`household_membership`.`householdVariant` AS `householdVariant`,_junction.`beneficiaryId` FROM `beneficiary_household_membership_cross_ref` AS _junction INNER JOIN `household_membership` ON (_junction.`householdId` = `household_membership`.`householdId`) WHERE _junction.`beneficiaryId` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String? in _map.keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _item)
            }
            _argIndex++
        }
        try {
            // The junction's beneficiaryId follows the three household columns.
            val _itemKeyIndex: Int = 3
            val _columnIndexOfHouseholdId: Int = 0
            val _columnIndexOfHouseholdName: Int = 1
            val _columnIndexOfHouseholdVariant: Int = 2
            while (_stmt.step()) {
                val _key: String?
                _key = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
                if (_key != null) {
                    val _tmpRelation: ArrayList<HouseholdMembershipEntity>? = _map[_key]
                    if (_tmpRelation != null) {
                        val _tmpHouseholdId: String?
                        if (_stmt.isNull(_columnIndexOfHouseholdId)) {
                            _tmpHouseholdId = null
                        } else {
                            _tmpHouseholdId = _stmt.getText(_columnIndexOfHouseholdId)
                        }
                        val _tmpHouseholdName: String?
                        if (_stmt.isNull(_columnIndexOfHouseholdName)) {
                            _tmpHouseholdName = null
                        } else {
                            _tmpHouseholdName = _stmt.getText(_columnIndexOfHouseholdName)
                        }
                        val _tmpHouseholdVariant: String?
                        if (_stmt.isNull(_columnIndexOfHouseholdVariant)) {
                            _tmpHouseholdVariant = null
                        } else {
                            _tmpHouseholdVariant = _stmt.getText(_columnIndexOfHouseholdVariant)
                        }
                        val _item_1: HouseholdMembershipEntity
                        // All three household fields are required, and a NULL in any of them
                        // throws at the !!.
                        _item_1 = HouseholdMembershipEntity(_tmpHouseholdId!!, _tmpHouseholdName!!,
                                _tmpHouseholdVariant!!)
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _stmt.close()
        }
    }

}
