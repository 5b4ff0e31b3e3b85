/*
 * Stores pending phone number updates in the phone_number_update table through Room. Writes
 * (insert, delete one, delete all) run in a writable transaction via DBUtil.performSuspending,
 * while reads (all rows, or the first match for a phone number) run read-only without a
 * transaction; each completes through the given continuation. The two entity adapters are built
 * once in the constructor and reused by insertAndReturnId and delete, and both reads share
 * readUpdates to turn rows into entities.
 */
package pl.velvenix.database.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.distribution.model2.PhoneNumberUpdateEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import pl.velvenix.database.PIT2Database_Impl;

/**
 * Phone number updates (phone_number_update) waiting to be sent.
 */
public final class ItemDao implements DocumentDao {
    /**
     * Every operation is scheduled on this database, which supplies the connection given to each
     * block passed to performSuspending.
     */
    public final PIT2Database_Impl database;
    public final EntityInsertAdapter<PhoneNumberUpdateEntity> insertAdapter;
    public final EntityDeleteOrUpdateAdapter<PhoneNumberUpdateEntity> deleteAdapter;

    public ItemDao(PIT2Database_Impl database_Impl) {
        this.database = database_Impl;
        // A null id lets SQLite assign one.
        this.insertAdapter = new EntityInsertAdapter<PhoneNumberUpdateEntity>() {
            @Override
            protected String createQuery() {
                // With INSERT OR REPLACE, inserting an entity whose id already exists overwrites
                // that row instead of failing.
                return "INSERT OR REPLACE INTO `phone_number_update` (`id`,`timestamp`,`userId`,`serialNumber`,`phoneNumber`,`distributionSiteId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, PhoneNumberUpdateEntity entity) {
                Integer id = entity.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id);
                }
                // These four columns are bound with bindText and no null check, unlike id and
                // distributionSiteId.
                statement.bindText(2, entity.getTimestamp());
                statement.bindText(3, entity.getUserId());
                statement.bindText(4, entity.getSerialNumber());
                statement.bindText(5, entity.getPhoneNumber());
                String siteId = entity.getDistributionSiteId();
                if (siteId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, siteId);
                }
            }
        };
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter<PhoneNumberUpdateEntity>() {
            @Override
            protected String createQuery() {
                return "DELETE FROM `phone_number_update` WHERE `id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, PhoneNumberUpdateEntity entity) {
                // Only the id is bound, so the entity's other fields play no part in the delete. A
                // null id binds NULL, which matches no row.
                Integer id = entity.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id);
                }
            }
        };
    }

    /**
     * Column positions are resolved by name once per call and throw if a column is missing. The
     * statement must already have its arguments bound, because the first step runs it.
     */
    private static List<PhoneNumberUpdateEntity> readUpdates(SQLiteStatement stmt) {
        int id = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
        int timestamp = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp");
        int userId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userId");
        int serialNumber = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "serialNumber");
        int phoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "phoneNumber");
        int siteId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "distributionSiteId");
        List<PhoneNumberUpdateEntity> result = new ArrayList<>();
        while (stmt.step()) {
            // id is read as a long and narrowed to int. Only id and distributionSiteId are checked
            // for NULL before they are read.
            result.add(new PhoneNumberUpdateEntity(stmt.isNull(id) ? null : (int) stmt.getLong(id), stmt.getText(timestamp),
                    stmt.getText(userId), stmt.getText(serialNumber), stmt.getText(phoneNumber),
                    stmt.isNull(siteId) ? null : stmt.getText(siteId)));
        }
        return result;
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // The statement has no WHERE clause, so every update row is removed; try-with-resources
        // closes the statement even if step throws.
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            try (SQLiteStatement stmt = connection.prepare("DELETE FROM phone_number_update")) {
                stmt.step();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<PhoneNumberUpdateEntity>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, connection -> {
            // The query has no ORDER BY, so the order of the returned list is not fixed by it.
            try (SQLiteStatement stmt = connection.prepare("SELECT * FROM phone_number_update")) {
                return readUpdates(stmt);
            }
        }, continuation);
    }

    /**
     * Removes the update with the entity's id (the block the tree gives for it runs the delete
     * adapter).
     */
    @Override
    public final Object delete(PhoneNumberUpdateEntity phoneNumberUpdateEntity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            // handle binds this one entity into the delete adapter's statement and runs it inside
            // the transaction opened by performSuspending.
            this.deleteAdapter.handle(connection, phoneNumberUpdateEntity);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object insertAndReturnId(PhoneNumberUpdateEntity phoneNumberUpdateEntity, Continuation<? super Long> continuation) {
        // Completes with the row id that Room's insertAndReturnId reports for the written row,
        // which gives the caller a way to learn the key when the entity's id was null.
        return DBUtil.performSuspending(this.database, false, true, connection -> this.insertAdapter.insertAndReturnId(connection, phoneNumberUpdateEntity), continuation);
    }

    /**
     * The first update for this phone number, or null.
     */
    @Override
    public final Object findByCode(String str, Continuation<? super PhoneNumberUpdateEntity> continuation) {
        return DBUtil.performSuspending(this.database, true, false, connection -> {
            // LIMIT 1 caps the read at one row, so readUpdates returns zero or one entity. When
            // several rows share the number, the query does not fix which one comes back.
            try (SQLiteStatement stmt = connection.prepare("SELECT * FROM phone_number_update WHERE phoneNumber = ? LIMIT 1")) {
                stmt.bindText(1, str);
                List<PhoneNumberUpdateEntity> updates = readUpdates(stmt);
                return updates.isEmpty() ? null : updates.get(0);
            }
        }, continuation);
    }
}
