/*
 * Stores ReturnEntity rows in the `return` table, which is quoted with backticks in every
 * statement here because return is an SQL keyword. On write, the items list becomes JSON text
 * through a kotlinx.serialization list serializer, and on read the same serializer parses it back;
 * itemType is written as the enum name and read back through toItemType. Writes run in a writable
 * transaction and getAll runs read-only without one, all through DBUtil.performSuspending with the
 * caller's continuation.
 */
package pl.velvenix.database.dao;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import app.distribution.model2.ReturnEntity;
import pl.velvenix.database.PIT2Database_Impl;
import pl.velvenix.database.model.RecordEntity;
import pl.velvenix.database.types.ItemTypeEntity;

public final class WitnessDaoImpl implements WitnessDao {

    public final PIT2Database_Impl database;
    public final EntityInsertAdapter<ReturnEntity> insertAdapter;

    public WitnessDaoImpl(PIT2Database_Impl database_Impl) {
        this.database = database_Impl;
        // items are stored as JSON text and itemType by name; a null id lets SQLite assign one.
        this.insertAdapter = new EntityInsertAdapter<ReturnEntity>() {
            @Override
            protected String createQuery() {
                // OR ABORT is SQLite's default conflict handling: a constraint violation aborts
                // the statement and raises an error instead of replacing a row.
                return "INSERT OR ABORT INTO `return` (`items`,`itemType`,`toOfficeId`,`toUnitId`,`id`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, ReturnEntity entity) {
                statement.bindText(1, Json.Default.encodeToString(BuiltinSerializersKt.ListSerializer(RecordEntity.Companion.serializer()), entity.getItems()));
                // name() gives the constant's name, which toItemType maps back on read. A constant
                // absent from that switch would be written without error but would throw
                // IllegalArgumentException when read.
                statement.bindText(2, entity.getItemType().name());
                statement.bindText(3, entity.getToOfficeId());
                statement.bindText(4, entity.getToUnitId());
                Integer id = entity.getId();
                if (id == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, id);
                }
            }
        };
    }

    /**
     * Accepts exactly the eleven case-sensitive names in the switch. getClass throws
     * NullPointerException on a null string before any matching happens.
     */
    public static ItemTypeEntity toItemType(String str) {
        str.getClass();
        switch (str) {
            case "BANK_CARD":
                return ItemTypeEntity.BANK_CARD;
            case "BANK_CARDS_AND_PINS":
                return ItemTypeEntity.BANK_CARDS_AND_PINS;
            case "ECUADOR_BANK_CARD":
                return ItemTypeEntity.ECUADOR_BANK_CARD;
            case "PIN":
                return ItemTypeEntity.PIN;
            case "PLUXEE":
                return ItemTypeEntity.PLUXEE;
            case "SCOPECARD":
                return ItemTypeEntity.SCOPECARD;
            case "SCOPECARD_LIGHT":
                return ItemTypeEntity.SCOPECARD_LIGHT;
            case "SIMCARD":
                return ItemTypeEntity.SIMCARD;
            case "VIBES_CARDS":
                return ItemTypeEntity.VIBES_CARDS;
            case "VOUCHER":
                return ItemTypeEntity.VOUCHER;
            case "PRIROTRO":
                return ItemTypeEntity.PRIROTRO;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            // There is no WHERE clause, so every return row is removed.
            try (SQLiteStatement stmt = connection.prepare("DELETE FROM `return`")) {
                stmt.step();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<ReturnEntity>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, connection -> {
            try (SQLiteStatement stmt = connection.prepare("SELECT * FROM `return`")) {
                // Each column is found by name, and getColumnIndexOrThrow fails if one is missing,
                // so a renamed column breaks the read here.
                int items = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "items");
                int itemType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "itemType");
                int toOfficeId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "toOfficeId");
                int toUnitId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "toUnitId");
                int id = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                List<ReturnEntity> result = new ArrayList<>();
                while (stmt.step()) {
                    // items, itemType and the two target ids are read without NULL checks; only id
                    // may be NULL. Malformed JSON makes decodeFromString throw, which fails the
                    // whole read.
                    result.add(new ReturnEntity(
                            Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(RecordEntity.Companion.serializer()), stmt.getText(items)),
                            toItemType(stmt.getText(itemType)), stmt.getText(toOfficeId), stmt.getText(toUnitId),
                            stmt.isNull(id) ? null : (int) stmt.getLong(id)));
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object insert(ReturnEntity returnEntity, Continuation<? super Long> continuation) {
        // insert completes with the new row id; insertAll writes the whole list in one transaction.
        return DBUtil.performSuspending(this.database, false, true, connection -> this.insertAdapter.insertAndReturnId(connection, returnEntity), continuation);
    }

    @Override
    public final Object insertAll(ArrayList<ReturnEntity> arrayList, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            // Room's insert reuses the adapter's statement for each element in turn. An empty list
            // writes nothing and still completes with Unit.
            this.insertAdapter.insert(connection, arrayList);
            return Unit.INSTANCE;
        }, continuation);
    }
}
