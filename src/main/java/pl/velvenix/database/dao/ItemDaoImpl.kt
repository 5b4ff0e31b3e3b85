/*
 * Stores ItemEntity rows in the item table for BoxTabDao and answers its lookups by box, tab,
 * office, barcode and other keys. Writes go through execute, which runs one statement in its own
 * write transaction, or through insertAdapter. Reads go through query, which runs read-only and
 * maps every row with readItem. All arguments reach bindAll as nullable strings, which it binds as
 * NULL or text at 1-based positions, so enums are turned into names with boxTabToString before
 * binding. The companion's converters pair each enum with its stored name: values are written by
 * name and read back with valueOf.
 */
package pl.velvenix.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.distribution.model2.ItemEntity
import pl.velvenix.database.PIT2Database_Impl
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity

/**
 * BoxTabDao over the item table. The tab, sub type and phase are stored by their names.
 */
class ItemDaoImpl(@JvmField val database: PIT2Database_Impl) : BoxTabDao {
    /**
     * INSERT OR REPLACE means a new row that clashes with a stored one on a unique or primary key
     * constraint replaces it instead of failing.
     */
    @JvmField
    val insertAdapter: EntityInsertAdapter<ItemEntity> = object : EntityInsertAdapter<ItemEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `item` (`id`,`boxTab`,`barcode`,`scopecardNumber`,`phoneNumber`,`caseNumber`,`boxNumber`,`subType`,`householdId`,`toOfficeId`,`toUnitId`,`lastActionDate`,`lastDistributionDate`,`phase`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ItemEntity) {
            // The fourteen values must follow the column order of createQuery, since bindAll binds
            // them at positions 1 to 14 by list index.
            bindAll(statement, listOf(entity.id, boxTabToString(entity.boxTab), entity.barcode, entity.scopecardNumber,
                entity.phoneNumber, entity.caseNumber, entity.boxNumber, subTypeToString(this@ItemDaoImpl, entity.subType),
                entity.householdId, entity.toOfficeId, entity.toUnitId, entity.lastActionDate, entity.lastDistributionDate,
                itemPhaseToString(this@ItemDaoImpl, entity.phase)))
        }
    }

    /**
     * Writes every item in the list inside one write transaction.
     */
    override suspend fun insertItems(items: List<ItemEntity>): Unit =
        performSuspending(database, false, true) { insertAdapter.insert(it, items) }

    /**
     * Removes every row with a single statement.
     */
    override suspend fun deleteAll(): Unit = execute("DELETE FROM item", emptyList())

    override suspend fun deleteItems(ids: List<String>) {
        // The placeholder count follows ids; for example, two ids give "id IN (?,?)".
        val _stringBuilder = StringBuilder("DELETE FROM item WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        execute(_stringBuilder.toString(), ids)
    }

    /**
     * The argument list follows the SQL rather than the parameter order: boxTab at 1, boxNumber at
     * 2 and toOfficeId at 3.
     */
    override suspend fun updateItemBoxTab(boxNumber: String, boxTab: String, toOfficeId: String): Unit =
        execute("UPDATE item SET boxTab = ? WHERE boxNumber = ? AND toOfficeId = ?", listOf(boxTab, boxNumber, toOfficeId))

    /**
     * LIMIT 1 keeps the list to at most one row, and firstOrNull gives null when nothing matches.
     * The other single-item lookups below work the same way.
     */
    override suspend fun getItemByPhoneNumber(phoneNumber: String): ItemEntity? =
        query("SELECT * FROM item WHERE phoneNumber = ? LIMIT 1", listOf(phoneNumber)).firstOrNull()

    override suspend fun getItemsNotIn(boxNumber: String, boxTabs: List<BoxTabEntity>): List<ItemEntity> {
        // boxNumber is bound first, then one name per excluded tab. For example, two tabs give
        // "NOT IN (?,?)" with boxNumber at 1 and the names at 2 and 3.
        val _stringBuilder = StringBuilder("SELECT * FROM item WHERE boxNumber = ? AND boxTab NOT IN (")
        appendPlaceholders(_stringBuilder, boxTabs.size)
        _stringBuilder.append(")")
        return query(_stringBuilder.toString(), listOf(boxNumber) + boxTabs.map { boxTabToString(it) })
    }

    override suspend fun getItemByCaseNumber(caseNumber: String): ItemEntity? =
        query("SELECT * FROM item WHERE caseNumber = ? LIMIT 1", listOf(caseNumber)).firstOrNull()

    override suspend fun getItemByHouseholdId(householdId: String): ItemEntity? =
        query("SELECT * FROM item WHERE householdId = ? LIMIT 1", listOf(householdId)).firstOrNull()

    /**
     * A null argument drops its condition; with both null the first item matches.
     */
    override suspend fun getItemBy(barcode: String?, scopecardNumber: String?): ItemEntity? =
        query("SELECT * FROM item WHERE (? IS NULL OR barcode = ?) AND (? IS NULL OR scopecardNumber = ?) LIMIT 1",
            listOf(barcode, barcode, scopecardNumber, scopecardNumber)).firstOrNull()

    override suspend fun getItemByBarcode(barcode: String): ItemEntity? =
        query("SELECT * FROM item WHERE barcode = ? LIMIT 1", listOf(barcode)).firstOrNull()

    /**
     * lastActionDate, toOfficeId and toUnitId take positions 1 to 3, and the barcodes start at
     * position 4. A null toUnitId writes NULL into that column for every matched item.
     */
    override suspend fun updateItems(barcodes: List<String>, lastActionDate: String, toOfficeId: String, toUnitId: String?) {
        val _stringBuilder = StringBuilder("UPDATE item SET lastActionDate = ?, toOfficeId = ?, toUnitId = ? WHERE barcode IN (")
        appendPlaceholders(_stringBuilder, barcodes.size)
        _stringBuilder.append(")")
        execute(_stringBuilder.toString(), listOf(lastActionDate, toOfficeId, toUnitId) + barcodes)
    }

    /**
     * Counts the items of the tab distributed on a date (lastDistributionDate contains it).
     */
    override suspend fun loadDistribution(boxTab: BoxTabEntity, date: String): Int = performSuspending(database, true, false) { _connection ->
        _connection.prepare("SELECT COUNT(*) FROM item WHERE boxTab = ? AND lastDistributionDate LIKE '%' || ? || '%'").use { _stmt ->
            bindAll(_stmt, listOf(boxTabToString(boxTab), date))
            // COUNT(*) without GROUP BY yields one row, so the 0 branch only covers a step that
            // finds none. LIKE with '%' on both sides makes date a substring match, and a % or _
            // inside date also acts as a wildcard.
            if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        }
    }

    override suspend fun getItemByScopecardNumber(scopecardNumber: String): ItemEntity? =
        query("SELECT * FROM item WHERE scopecardNumber = ? LIMIT 1", listOf(scopecardNumber)).firstOrNull()

    /**
     * A null date returns the whole tab; otherwise lastActionDate must contain it.
     */
    override suspend fun getItemsByBoxTab(boxTab: BoxTabEntity, date: String?): List<ItemEntity> =
        query("SELECT * FROM item WHERE boxTab = ? AND (? IS NULL OR lastActionDate LIKE '%' || ? || '%')",
            listOf(boxTabToString(boxTab), date, date))

    /**
     * All three conditions must match, and the tab is compared by its stored name.
     */
    override suspend fun getItemsBy(boxNumber: String, toOfficeId: String, boxTab: BoxTabEntity): List<ItemEntity> =
        query("SELECT * FROM item WHERE boxNumber = ? AND toOfficeId = ? AND boxTab = ?", listOf(boxNumber, toOfficeId, boxTabToString(boxTab)))

    override suspend fun getItems(boxTab: BoxTabEntity, boxNumber: String): List<ItemEntity> =
        query("SELECT * FROM item WHERE boxTab = ? AND boxNumber = ?", listOf(boxTabToString(boxTab), boxNumber))

    /**
     * Each call runs one statement in its own write transaction, binding args in list order.
     */
    private suspend fun execute(sql: String, args: List<String?>): Unit = performSuspending(database, false, true) { _connection ->
        _connection.prepare(sql).use { _stmt ->
            bindAll(_stmt, args)
            _stmt.step()
        }
        Unit
    }

    /**
     * Runs read-only. Every row goes through readItem, and no match gives an empty list.
     */
    private suspend fun query(sql: String, args: List<String?>): List<ItemEntity> = performSuspending(database, true, false) { _connection ->
        _connection.prepare(sql).use { _stmt ->
            bindAll(_stmt, args)
            val _result = mutableListOf<ItemEntity>()
            while (_stmt.step()) {
                _result.add(readItem(_stmt))
            }
            _result
        }
    }

    companion object {
        @JvmStatic
        fun bindAll(statement: SQLiteStatement, args: List<String?>) {
            // SQLite placeholders are numbered from 1, hence i + 1. A null entry binds SQL NULL
            // instead of text.
            args.forEachIndexed { i, arg -> if (arg == null) statement.bindNull(i + 1) else statement.bindText(i + 1, arg) }
        }

        /**
         * Maps the current row of an item query; columns are found by name.
         */
        @JvmStatic
        fun readItem(_stmt: SQLiteStatement): ItemEntity {
            // Column indexes are looked up by name on every call, and a SQL NULL becomes a Kotlin
            // null.
            fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
            // The !! fields are the required ones: a NULL stored in id, boxTab, barcode,
            // boxNumber, subType, lastActionDate or phase throws NullPointerException here.
            return ItemEntity(
                id = text("id")!!,
                boxTab = stringToBoxTab(text("boxTab")!!),
                barcode = text("barcode")!!,
                scopecardNumber = text("scopecardNumber"),
                phoneNumber = text("phoneNumber"),
                caseNumber = text("caseNumber"),
                boxNumber = text("boxNumber")!!,
                subType = stringToItemSubType(text("subType")!!),
                householdId = text("householdId"),
                toOfficeId = text("toOfficeId"),
                toUnitId = text("toUnitId"),
                lastActionDate = text("lastActionDate")!!,
                lastDistributionDate = text("lastDistributionDate"),
                phase = stringToItemPhase(text("phase")!!),
            )
        }

        /**
         * Writes the enum's name, which stringToBoxTab reads back. Renaming a BoxTabEntity
         * constant therefore leaves stored rows unreadable.
         */
        @JvmStatic
        fun boxTabToString(boxTab: BoxTabEntity): String = boxTab.name

        @JvmStatic
        fun subTypeToString(dao: ItemDaoImpl, subType: ItemSubTypeEntity): String = subType.name

        @JvmStatic
        fun itemPhaseToString(dao: ItemDaoImpl, phase: ItemPhaseEntity): String = phase.name

        // An unknown stored name throws IllegalArgumentException.
        @JvmStatic
        fun stringToBoxTab(value: String): BoxTabEntity = BoxTabEntity.valueOf(value)

        /**
         * Reverses subTypeToString, and throws IllegalArgumentException for a name with no
         * ItemSubTypeEntity constant.
         */
        @JvmStatic
        fun stringToItemSubType(value: String): ItemSubTypeEntity = ItemSubTypeEntity.valueOf(value)

        /**
         * Reverses itemPhaseToString, following the same valueOf rule.
         */
        @JvmStatic
        fun stringToItemPhase(value: String): ItemPhaseEntity = ItemPhaseEntity.valueOf(value)
    }
}
