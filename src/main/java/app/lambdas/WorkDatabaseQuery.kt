/*
 * Implements one ValueCallback whose behaviour is chosen by switching_field. Modes 0 and the
 * default branch compare receiver with a value taken from the argument. Modes 1 to 9 treat the
 * argument as an SqlDatabase and run one prepared statement with receiver bound as its only
 * parameter. Each database mode prepares, binds, steps, then closes the statement in a finally
 * block, so it is released even when binding, casting or mapping throws. Read modes return a list,
 * a WorkInfo.State, or one mapped entity or null; write modes return Unit or a changed-row count.
 */
package app.lambdas

import androidx.work.WorkInfo
import app.distribution.model.DistributionSite
import app.distribution.model2.DistributionSiteEntity
import app.distribution.model2.ItemEntity
import app.distribution.model2.PhoneNumberUpdateEntity
import database.queries.WorkStateConverter
import dbutil.CursorUtil
import functional.ValueCallback
import launch.CoroutineLauncher
import pl.velvenix.database.dao.ItemDaoImpl
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import sqlite.SqlDatabase

/**
 * Several database queries and lookups behind one callback; switching_field selects
 * which one runs and receiver is the bound argument or compared value.
 */
class WorkDatabaseQuery(@JvmField val receiver: String?, @JvmField val switching_field: Int) : ValueCallback {

    /**
     * Fixes the mode to 5, so receiver becomes the barcode to look up.
     */
    constructor(itemDao: ItemDaoImpl, receiver: String?) : this(receiver, 5)

    /**
     * The required type of argument depends on the mode; a mismatch makes the cast throw before
     * any statement is prepared.
     */
    override fun invoke(argument: Any?): Any? {
        when (this.switching_field) {
            0 -> {
                val arguments = argument as Pair<*, *>
                // Kotlin == is null-safe, so a null first element matches a null receiver, and any
                // first element that is not an equal String gives false.
                return arguments.first == this.receiver
            }

            1 -> {
                val arguments = argument as SqlDatabase
                // Collects the id of every work spec that lists receiver as a prerequisite; the
                // list is empty when none match.
                val statement = arguments.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
                try {
                    // The non-null cast throws on a null receiver, unlike modes 4 to 8 which bind
                    // NULL; it happens inside try, so the statement is still closed.
                    statement.bindText(1, this.receiver as String)
                    val results = java.util.ArrayList<String>()
                    while (statement.step()) {
                        results.add(statement.getText(0))
                    }
                    return results
                } finally {
                    statement.close()
                }
            }

            2 -> {
                val arguments = argument as SqlDatabase
                val statement = arguments.prepare("SELECT state FROM workspec WHERE id=?")
                try {
                    statement.bindText(1, this.receiver as String)
                    var state: WorkInfo.State? = null
                    // state stays null both when no row has this id and when its state column is
                    // NULL; otherwise WorkStateConverter maps the stored integer.
                    if (statement.step()) {
                        val nullableTemporary: Int? = if (statement.isNull(0)) null else statement.getLong(0).toInt()
                        if (nullableTemporary != null) {
                            state = WorkStateConverter.intToState(nullableTemporary)
                        }
                    }
                    return state
                } finally {
                    statement.close()
                }
            }

            3 -> {
                val argument2 = argument as SqlDatabase
                val statement = argument2.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?")
                try {
                    statement.bindText(1, this.receiver as String)
                    // The single step runs the UPDATE. The row count is read from the same
                    // database afterwards, so that it can include this update.
                    statement.step()
                    return CoroutineLauncher.getTotalChangedRows(argument2)
                } finally {
                    statement.close()
                }
            }

            4 -> {
                val argument2 = argument as SqlDatabase
                val statement = argument2.prepare("UPDATE beneficiary SET distributedItemId = NULL WHERE distributedItemId = ?")
                val receiver = this.receiver
                try {
                    // In SQL, "= NULL" is never true, so a null receiver binds NULL and updates no
                    // beneficiary rows.
                    if (receiver == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, receiver)
                    }
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }

            5 -> {
                val argument2 = argument as SqlDatabase
                val statement = argument2.prepare("SELECT * FROM item WHERE barcode = ? LIMIT 1")
                val receiver = this.receiver
                try {
                    if (receiver == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, receiver)
                    }
                    // Indexes are looked up by column name before stepping, so the column order of
                    // SELECT * does not matter, and a missing column fails before any row is read.
                    val idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id")
                    val boxTabIndex = CursorUtil.getColumnIndexOrThrow(statement, "boxTab")
                    val barcodeIndex = CursorUtil.getColumnIndexOrThrow(statement, "barcode")
                    val scopecardNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "scopecardNumber")
                    val phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "phoneNumber")
                    val caseNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "caseNumber")
                    val boxNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "boxNumber")
                    val subTypeIndex = CursorUtil.getColumnIndexOrThrow(statement, "subType")
                    val householdIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "householdId")
                    val toOfficeIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "toOfficeId")
                    val toUnitIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "toUnitId")
                    val lastActionDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "lastActionDate")
                    val lastDistributionDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "lastDistributionDate")
                    val phaseIndex = CursorUtil.getColumnIndexOrThrow(statement, "phase")
                    // With LIMIT 1 and a single step, only the first matching row is mapped; when
                    // nothing matches, the result is null.
                    if (statement.step()) {
                        val id = if (statement.isNull(idIndex)) null else statement.getText(idIndex)
                        // boxTab, subType and phase go straight to the ItemDaoImpl converters
                        // without an isNull check, while every other column becomes null when its
                        // value is NULL.
                        val boxTab: BoxTabEntity = ItemDaoImpl.convertBoxTab(statement.getText(boxTabIndex))
                        val barcode = if (statement.isNull(barcodeIndex)) null else statement.getText(barcodeIndex)
                        val scopecardNumber = if (statement.isNull(scopecardNumberIndex)) null else statement.getText(scopecardNumberIndex)
                        val phoneNumber = if (statement.isNull(phoneNumberIndex)) null else statement.getText(phoneNumberIndex)
                        val caseNumber = if (statement.isNull(caseNumberIndex)) null else statement.getText(caseNumberIndex)
                        val boxNumber = if (statement.isNull(boxNumberIndex)) null else statement.getText(boxNumberIndex)
                        val subType: ItemSubTypeEntity = ItemDaoImpl.convertItemSubType(statement.getText(subTypeIndex))
                        val householdId = if (statement.isNull(householdIdIndex)) null else statement.getText(householdIdIndex)
                        val toOfficeId = if (statement.isNull(toOfficeIdIndex)) null else statement.getText(toOfficeIdIndex)
                        val toUnitId = if (statement.isNull(toUnitIdIndex)) null else statement.getText(toUnitIdIndex)
                        val lastActionDate = if (statement.isNull(lastActionDateIndex)) null else statement.getText(lastActionDateIndex)
                        val lastDistributionDate = if (statement.isNull(lastDistributionDateIndex)) null else statement.getText(lastDistributionDateIndex)
                        val phase: ItemPhaseEntity = ItemDaoImpl.convertItemPhase(statement.getText(phaseIndex))
                        // The arguments follow the entity's constructor order, not the order in
                        // which the columns were read.
                        return ItemEntity(id, boxTab, barcode, scopecardNumber, phoneNumber, caseNumber, boxNumber, subType, householdId, toOfficeId, toUnitId, lastActionDate, lastDistributionDate, phase)
                    } else {
                        return null
                    }
                } finally {
                    statement.close()
                }
            }

            6 -> {
                val argument2 = argument as SqlDatabase
                val statement = argument2.prepare("SELECT * FROM distribution_site WHERE id = ? LIMIT 1")
                val receiver = this.receiver
                try {
                    if (receiver == null) {
                        // As in the other lookups, a null receiver binds NULL, which matches no
                        // row, so the result is null.
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, receiver)
                    }
                    val idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id")
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name")
                    if (statement.step()) {
                        // Both id and name may be null, because each one is checked for NULL
                        // separately.
                        return DistributionSiteEntity(
                            if (statement.isNull(idIndex)) null else statement.getText(idIndex),
                            if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        )
                    } else {
                        return null
                    }
                } finally {
                    statement.close()
                }
            }

            7 -> {
                val argument2 = argument as SqlDatabase
                val statement = argument2.prepare("SELECT * FROM phone_number_update WHERE phoneNumber = ? LIMIT 1")
                val receiver = this.receiver
                try {
                    if (receiver == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, receiver)
                    }
                    val idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id")
                    val timestampIndex = CursorUtil.getColumnIndexOrThrow(statement, "timestamp")
                    val userIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "userId")
                    val serialNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "serialNumber")
                    val phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "phoneNumber")
                    val distributionSiteIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "distributionSiteId")
                    if (statement.step()) {
                        // id is read as a Long and narrowed with toInt, which keeps only the low
                        // 32 bits; the other five columns are read as text.
                        return PhoneNumberUpdateEntity(
                            if (statement.isNull(idIndex)) null else statement.getLong(idIndex).toInt(),
                            if (statement.isNull(timestampIndex)) null else statement.getText(timestampIndex),
                            if (statement.isNull(userIdIndex)) null else statement.getText(userIdIndex),
                            if (statement.isNull(serialNumberIndex)) null else statement.getText(serialNumberIndex),
                            if (statement.isNull(phoneNumberIndex)) null else statement.getText(phoneNumberIndex),
                            if (statement.isNull(distributionSiteIdIndex)) null else statement.getText(distributionSiteIdIndex)
                        )
                    } else {
                        return null
                    }
                } finally {
                    statement.close()
                }
            }

            8 -> {
                val argument2 = argument as SqlDatabase
                val statement = argument2.prepare("DELETE FROM device_daily_counter WHERE status = ?")
                val receiver = this.receiver
                try {
                    // A null receiver binds NULL, and "status = NULL" matches no row, so nothing
                    // is deleted.
                    if (receiver == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, receiver)
                    }
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }

            9 -> {
                val argument2 = argument as SqlDatabase
                // Deletes each counter row whose date does not contain receiver as a substring.
                // With receiver "abc", a date of "xabcx" is kept and "xyz" is deleted. Any % or _
                // in receiver acts as a LIKE wildcard, and rows with a NULL date are kept because
                // NOT LIKE on NULL is not true.
                val statement = argument2.prepare("DELETE FROM device_daily_allowance_counter WHERE date NOT LIKE '%' || ? || '%'")
                try {
                    // As in modes 1 to 3, a null receiver makes this cast throw instead of binding
                    // NULL.
                    statement.bindText(1, this.receiver as String)
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }

            else -> {
                val argument3 = argument as DistributionSite
                // The default branch handles every mode outside 0 to 9 and matches a site by
                // comparing its id with receiver through null-safe ==.
                return argument3.id == this.receiver
            }
        }
    }
}
