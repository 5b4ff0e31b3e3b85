/*
 * Caches unit rows in the unit table and converts the UnitTypeEntity enum to and from the strings
 * stored in its type column. insertAll upserts through an EntityUpsertAdapter built in the
 * constructor, whose insert and update halves share bindUnit so their first four placeholders
 * agree. Reads decode rows through readUnits in read-only mode without a transaction, and writes
 * run in a writable transaction; both go through DBUtil.performSuspending with the caller's
 * continuation. toDbString and toUnitType are public and static, and InsertStatement and
 * UpdateStatement also call toDbString.
 */
package pl.velvenix.database.dao;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.distribution.model2.UnitEntity;
import pl.velvenix.database.PIT2Database_Impl;
import pl.velvenix.database.types.UnitTypeEntity;

public final class UnitDao implements BeneficiaryDocumentDao {

    public final PIT2Database_Impl database;
    /**
     * Room's upsert tries the insert first and, if that fails on a unique constraint, runs the
     * update for the same entity. insertAll therefore both adds new units and refreshes existing
     * ones.
     */
    public final EntityUpsertAdapter<UnitEntity> upsertAdapter;

    public UnitDao(PIT2Database_Impl database_Impl) {
        this.database = database_Impl;
        this.upsertAdapter = new EntityUpsertAdapter<>(new EntityInsertAdapter<UnitEntity>() {
            @Override
            protected String createQuery() {
                return "INSERT INTO `unit` (`id`,`name`,`type`,`isInternal`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, UnitEntity entity) {
                bindUnit(statement, entity);
            }
        }, new EntityDeleteOrUpdateAdapter<UnitEntity>() {
            @Override
            protected String createQuery() {
                return "UPDATE `unit` SET `id` = ?,`name` = ?,`type` = ?,`isInternal` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, UnitEntity entity) {
                bindUnit(statement, entity);
                // Position 5 is the WHERE key. It repeats the id, so the update targets the row
                // whose id equals the entity's own.
                statement.bindText(5, entity.getId());
            }
        });
    }

    /**
     * Used by both halves of the upsert. It passes null as the UnitDao argument, which toDbString
     * does not use, and stores the internal flag as 1 or 0.
     */
    private static void bindUnit(SQLiteStatement statement, UnitEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getName());
        statement.bindText(3, toDbString(null, entity.getType()));
        statement.bindLong(4, entity.isInternal() ? 1L : 0L);
    }

    private static java.util.List<UnitEntity> readUnits(SQLiteStatement stmt) {
        int id = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
        int name = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "name");
        int type = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type");
        int isInternal = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isInternal");
        List<UnitEntity> result = new ArrayList<>();
        while (stmt.step()) {
            // Every column is read with getText or getLong and no NULL check, and toUnitType
            // rejects any type string outside its seven names.
            result.add(new UnitEntity(stmt.getText(id), stmt.getText(name), toUnitType(stmt.getText(type)), stmt.getLong(isInternal) != 0L));
        }
        return result;
    }

    /**
     * Maps by ordinal. For a value to survive a write and a read, its ordinal must line up with
     * the name returned here; for example, CP must be ordinal 4 so that toUnitType("CP") gives it
     * back. The unitDao parameter is never read.
     */
    public static String toDbString(UnitDao unitDao, UnitTypeEntity unitTypeEntity) {
        switch (unitTypeEntity.ordinal()) {
            case 0:
                return "MAIN";
            case 1:
                return "IT";
            case 2:
                return "PROGRAMME";
            case 3:
                return "FINANCE";
            case 4:
                return "CP";
            case 5:
                return "SUPPLY_CHAIN";
            case 6:
                return "PROCUREMENT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + unitTypeEntity);
        }
    }

    public static UnitTypeEntity toUnitType(String str) {
        // getClass throws NullPointerException for a null string before the switch is reached.
        str.getClass();
        switch (str) {
            case "MAIN":
                return UnitTypeEntity.MAIN;
            case "IT":
                return UnitTypeEntity.IT;
            case "PROGRAMME":
                return UnitTypeEntity.PROGRAMME;
            case "FINANCE":
                return UnitTypeEntity.FINANCE;
            case "CP":
                return UnitTypeEntity.CP;
            case "SUPPLY_CHAIN":
                return UnitTypeEntity.SUPPLY_CHAIN;
            case "PROCUREMENT":
                return UnitTypeEntity.PROCUREMENT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            try (SQLiteStatement stmt = connection.prepare("DELETE FROM unit")) {
                stmt.step();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object getCachedInternalUnits(Continuation<? super List<UnitEntity>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, connection -> {
            // bindUnit writes isInternal as 1 or 0, so this query returns exactly the units stored
            // with the flag set.
            try (SQLiteStatement stmt = connection.prepare("SELECT * FROM unit WHERE isInternal = 1")) {
                return readUnits(stmt);
            }
        }, continuation);
    }

    /**
     * Throws IllegalStateException when no CP unit is stored, as the result is not nullable.
     */
    @Override
    public final Object getCachedCPUnit(Continuation<? super UnitEntity> continuation) {
        return DBUtil.performSuspending(this.database, true, false, connection -> {
            // Matches the text 'CP' that toDbString writes for ordinal 4.
            try (SQLiteStatement stmt = connection.prepare("SELECT * FROM unit WHERE type = 'CP' LIMIT 1")) {
                List<UnitEntity> units = readUnits(stmt);
                if (units.isEmpty()) {
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <app.distribution.model2.UnitEntity>.");
                }
                return units.get(0);
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(ArrayList<UnitEntity> arrayList, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            // The whole list is upserted inside one transaction, so an exception partway through
            // rolls back every unit in the call.
            this.upsertAdapter.upsert(connection, arrayList);
            return Unit.INSTANCE;
        }, continuation);
    }
}
