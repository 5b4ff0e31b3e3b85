package pl.velvenix.wfppit.data.db.dao

import clearing.ClearAction
import converters.StringListConverter
import app.distribution.entity.BeneficiaryEntity
import app.distribution.entity.BeneficiaryWithHouseholds
import app.distribution.entity.HouseholdMembershipEntity
import entities.HouseholdRecord
import app.distribution.entity.HouseholdWithBeneficiaries
import java.util.ArrayList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import database.query.DatabaseQuery
import relations.RelationFetcher
import sql.QueryBuilders
import sqlite.DbConnection
import sqlite.DbStatement

import pl.velvenix.database.dao.DaoEntityAdapter
import pl.velvenix.database.dao.DaoEntityBlock
import pl.velvenix.database.dao.DaoListBlock
import pl.velvenix.database.dao.EntityBindingAdapter
import pl.velvenix.database.dao.InsertStatementAdapter
import pl.velvenix.database.dao.RelationLookup
import pl.velvenix.database.dao.SharedStatementAdapter
import pl.velvenix.database.dao.UpdateStatementAdapter
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import pl.velvenix.wfppit.data.network.model.BeneficiaryModel

/**
 * Each suspend method builds a block object for its query or write and hands it, with the caller's
 * continuation, to a helper on `database`. Through suspendCoroutineUninterceptedOrReturn, the
 * method either returns the helper's result at once or suspends until that continuation is
 * resumed. The adapters below are created once per DAO and shared by every call.
 */
public class BeneficiaryDaoImpl(
    @JvmField
    public val database: PITDatabase_Impl,
) : BeneficiaryDao {
    @JvmField
    public val beneficiaryInsertionAdapter: DaoEntityAdapter = DaoEntityAdapter(4, this)

    @JvmField
    public val multiEntityInsertAdapter: InsertStatementAdapter = InsertStatementAdapter(5)

    @JvmField
    public val beneficiaryUpdateAdapter: EntityBindingAdapter = EntityBindingAdapter(3)

    @JvmField
    public val deleteStatement: SharedStatementAdapter = SharedStatementAdapter(1)

    @JvmField
    public val deleteEntityBinder: UpdateStatementAdapter = UpdateStatementAdapter(4)

    @JvmField
    public val householdMembershipLookup: RelationLookup = RelationLookup(this)

    public override suspend fun insertBeneficiaries(beneficiaries: ArrayList<BeneficiaryModel>): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.e(database, continuation, DaoListBlock(this, 4, beneficiaries))
        }

    public override suspend fun upsertBeneficiaryModels(beneficiaries: Iterable<BeneficiaryModel>):
            Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        androidx.room.util.a_2.e(database, continuation, EntityBlock(this, 0, beneficiaries))
    }

    public override suspend fun updateBeneficiaries(beneficiaries: ArrayList<BeneficiaryModel>): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation,
                androidx.compose.foundation.a_2(this, 29, beneficiaries), false, true)
        }

    public override suspend fun insertBeneficiary(beneficiary: BeneficiaryEntity): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, DaoEntityBlock(this, 2, beneficiary), false, true)
        }

    public override suspend fun deleteBeneficiaries(beneficiaries: ArrayList<BeneficiaryModel>): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, ArgumentBlock(this, 1, beneficiaries), false, true)
        }

    public override suspend fun deleteBeneficiary(beneficiary: BeneficiaryEntity): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation,
                androidx.compose.foundation.gestures.b_2(this, 28, beneficiary), false, true)
        }

    /**
     * Query methods pass true as the first flag to the helper, and write methods pass false. A new
     * method should keep that pairing.
     */
    public override suspend fun getBeneficiaries(household: String): List<BeneficiaryWithHouseholds> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation,
                androidx.compose.foundation.a_2(this, 28, household), true, true)
        }

    /**
     * This uses the same query class as getBeneficiariesByNames, and only the trailing 0 tells
     * them apart. This one yields a single match or null; the other yields a list.
     */
    public override suspend fun getBeneficiaryByNames(firstName: String, lastName: String): BeneficiaryWithHouseholds? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, NamePairQuery(this, firstName, lastName, 0), true, true)
        }

    public override suspend fun getAllHouseholds(): List<HouseholdWithBeneficiaries> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, TableQuery(this, 1), true, true)
        }

    /**
     * IdQuery is also used by getHouseholdsByBeneficiary, and only the trailing integer tells them
     * apart. Swapping 1 and 0 would send the id through the other lookup.
     */
    public override suspend fun getBeneficiaryById(id: String): BeneficiaryWithHouseholds? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, IdQuery(this, id, 1), true, true)
        }

    public override suspend fun getHouseholdsByBeneficiary(beneficiaryId: String): List<HouseholdWithBeneficiaries> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, IdQuery(this, beneficiaryId, 0), true, true)
        }

    public override suspend fun deleteHouseholdMembership(membership: HouseholdMembershipEntity): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, ArgumentBlock(this, 0, membership), false, true)
        }

    public override suspend fun getBeneficiariesByHousehold(householdId: String): List<BeneficiaryWithHouseholds> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation,
                androidx.compose.foundation.gestures.b_2(this, 29, householdId), true, true)
        }

    public override suspend fun updateHousehold(household: HouseholdRecord): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation,
                androidx.compose.foundation.gestures.b_2(this, 27, household), false, true)
        }

    public override suspend fun deleteAllHouseholds(): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, ClearAction(11), false, true)
        }

    /**
     * Unlike the other deletes, this one goes through the helper's `e` entry point with no flags,
     * like the two list writes above.
     */
    public override suspend fun deleteAllBeneficiaries(): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.e(database, continuation, TableQuery(this, 0))
        }

    public override suspend fun getBeneficiariesByNames(firstName: String, lastName: String): List<BeneficiaryWithHouseholds> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, NamePairQuery(this, firstName, lastName, 1), true, true)
        }

    /**
     * Fills the lists in `_map`, which is keyed by household id, with the beneficiaries linked to
     * each household through the membership cross-ref. The caller supplies one list per key. Lists
     * are only appended to, never replaced or cleared, so a key with no members keeps what it
     * already held. A beneficiary in two requested households is built twice, as separate objects,
     * one in each list.
     */
    public fun populateHouseholdMembers(_connection: DbConnection, _map: androidx.collection.a_2<String,
            ArrayList<BeneficiaryEntity>>) {
        // An empty key set returns without preparing any statement.
        if (_map.keys.isEmpty()) {
            return
        }
        // Larger key sets are fetched in chunks to stay under SQLite's bind-variable limit.
        if (_map.size > 999) {
            // The cut-off is strict: exactly 999 keys still take the single-query path below,
            // while 1000 keys go to the chunked fetch and this call runs no query of its own.
            RelationFetcher.fetchInChunks(_map, DaoListBlock(this, 3, _connection))
            return
        }
        val _stringBuilder: StringBuilder = QueryBuilders.newBuilder("SELECT `beneficiary`.`id` AS `id`,`beneficiary`.`name` AS `name`,`beneficiary`.`firstName` AS `firstName`,`beneficiary`.`lastName` AS `lastName`,`beneficiary`.`birthDate` AS `birthDate`,`beneficiary`.`phoneNumber` AS `phoneNumber`,`beneficiary`.`gender` AS `gender`,`beneficiary`.`idType` AS `idType`,`beneficiary`.`idNumber` AS `idNumber`,`beneficiary`.`personalDocuments` AS `personalDocuments`,`beneficiary`.`lastDistributionDate` AS `lastDistributionDate`,`beneficiary`.`isMainBeneficiary` AS `isMainBeneficiary`,_junction.`householdId` FROM `beneficiary_household_membership_cross_ref` AS _junction INNER JOIN `beneficiary` ON (_junction.`beneficiaryId` = `beneficiary`.`id`) WHERE _junction.`householdId` IN (")
        // One argument is bound per key below, so the IN list must hold exactly `_inputSize`
        // placeholders. For example, 3 keys bind indexes 1, 2 and 3.
        val _inputSize: Int = _map.size
        androidx.room.util.a_2.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: DbStatement = _connection.prepare(_sql)
        // SQLite bind indexes start at 1, not 0.
        var _argIndex: Int = 1
        // Keys are bound in the map's iteration order. A null key binds NULL, which an `IN`
        // comparison never matches, so it adds no rows.
        for (_item: String? in _map.keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _item)
            }
            _argIndex++
        }
        try {
            // The junction's householdId follows the twelve beneficiary columns.
            val _itemKeyIndex: Int = 12
            // Indexes 0 to 11 follow the order of the SELECT list above. Reordering or adding a
            // selected column means renumbering these and `_itemKeyIndex`.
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
            while (_stmt.step()) {
                val _key: String?
                _key = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
                // Rows whose householdId is NULL, or whose id is not a key of the map, are
                // skipped.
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
                        // personalDocuments is stored as one text column and turned into a list by
                        // the converter. The converter is given null when the column is NULL.
                        val _tmpPersonalDocuments = StringListConverter.toList(_tmp)
                        val _tmpLastDistributionDate: String?
                        if (_stmt.isNull(_columnIndexOfLastDistributionDate)) {
                            _tmpLastDistributionDate = null
                        } else {
                            _tmpLastDistributionDate = _stmt.getText(_columnIndexOfLastDistributionDate)
                        }
                        val _tmpIsMainBeneficiary: Boolean
                        val _tmp_1: Int
                        // isMainBeneficiary is stored as an integer. 0 reads as false, and any
                        // other value, such as 1 or -1, reads as true.
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsMainBeneficiary).toInt()
                        _tmpIsMainBeneficiary = _tmp_1 != 0
                        val _item_1: BeneficiaryEntity
                        // The constructor order differs from the column order:
                        // lastDistributionDate is passed before personalDocuments.
                        _item_1 = BeneficiaryEntity(_tmpId, _tmpName, _tmpFirstName, _tmpLastName,
                                _tmpBirthDate, _tmpPhoneNumber, _tmpGender, _tmpIdType, _tmpIdNumber,
                                _tmpLastDistributionDate, _tmpPersonalDocuments,
                                _tmpIsMainBeneficiary)
                        // Rows are appended in the order the statement returns them. The query has
                        // no ORDER BY, so member order within a list is not fixed. A duplicate
                        // junction row adds a duplicate entry.
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * This works like populateHouseholdMembers in the other direction. Keys are beneficiary ids,
     * and each list receives the household_membership rows joined to that beneficiary. Lists are
     * only appended to, and each household is built once per list it lands in.
     */
    public fun populateHouseholdMemberships(_connection: DbConnection, _map: androidx.collection.a_2<String,
            ArrayList<HouseholdMembershipEntity>>) {
        // An empty key set returns without preparing any statement.
        if (_map.keys.isEmpty()) {
            return
        }
        // Larger key sets are fetched in chunks to stay under SQLite's bind-variable limit.
        if (_map.size > 999) {
            // This uses the same 999-key cut-off as populateHouseholdMembers but a different block
            // for the chunks. 1000 keys take this branch.
            RelationFetcher.fetchInChunks(_map, androidx.compose.foundation.a_2(this, 27, _connection))
            return
        }
        val _stringBuilder: StringBuilder = QueryBuilders.newBuilder("SELECT `household_membership`.`householdId` AS `householdId`,`household_membership`.`householdName` AS `householdName`,`household_membership`.`householdVariant` AS `householdVariant`,_junction.`beneficiaryId` FROM `beneficiary_household_membership_cross_ref` AS _junction INNER JOIN `household_membership` ON (_junction.`householdId` = `household_membership`.`householdId`) WHERE _junction.`beneficiaryId` IN (")
        // The bind loop below fills indexes 1 through `_inputSize`, so the IN list must hold one
        // placeholder per key.
        val _inputSize: Int = _map.size
        androidx.room.util.a_2.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: DbStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // A null key binds NULL, which never matches inside `IN`, so it contributes no rows.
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
            // Indexes 0 to 2 follow the SELECT list order. Renumber them and `_itemKeyIndex` if
            // that list changes.
            val _columnIndexOfHouseholdId: Int = 0
            val _columnIndexOfHouseholdName: Int = 1
            val _columnIndexOfHouseholdVariant: Int = 2
            while (_stmt.step()) {
                val _key: String?
                _key = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
                // Rows with a NULL beneficiaryId, or one not present in the map, are dropped.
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
                        // The arguments follow the column order: id, name, then variant.
                        _item_1 = HouseholdMembershipEntity(_tmpHouseholdId, _tmpHouseholdName,
                                _tmpHouseholdVariant)
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun deleteAllMemberships(): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, DatabaseQuery(23), false, true)
        }
}
