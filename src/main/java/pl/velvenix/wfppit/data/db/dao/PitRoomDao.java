/*
 * Stores and reads pairs of tokenId and distributionSiteId in one table through Room's suspending
 * DBUtil.performSuspending helper. insertAll and deleteAll run as write transactions, and getByKey
 * runs as a read-only call outside a transaction. Each method returns its suspending result
 * through the given continuation.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import entity.ConfigEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import pl.velvenix.wfppit.data.db.PITDatabase_Impl;

/**
 * Token-to-distribution-site map DAO over PITDatabase_Impl
 * (disbursement_token_to_distribution_site_map, keyed by tokenId).
 */
public final class PitRoomDao implements ConfigDao {
    public final PITDatabase_Impl database;
    /**
     * Built once in the constructor and reused by insertAll for each entity in a batch.
     */
    public final EntityInsertAdapter<ConfigEntity> insertionAdapter;

    public PitRoomDao(PITDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter<ConfigEntity>() {
            @Override
            protected String createQuery() {
                // OR REPLACE deletes any row that conflicts on a unique key before inserting, so
                // inserting an existing key overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `disbursement_token_to_distribution_site_map` (`tokenId`,`distributionSiteId`) VALUES (?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, ConfigEntity entity) {
                // Positions 1 and 2 follow the column order of the INSERT above.
                statement.bindText(1, entity.getTokenId());
                statement.bindText(2, entity.getDistributionSiteId());
            }
        };
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // Not read-only and inside a transaction, so the whole table is cleared in one write
        // transaction.
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            try (SQLiteStatement stmt = connection.prepare("DELETE FROM disbursement_token_to_distribution_site_map")) {
                stmt.step();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object getByKey(String string, Continuation<? super ConfigEntity> continuation) {
        // Opened read-only and outside a transaction for this single SELECT.
        return DBUtil.performSuspending(this.database, true, false, connection -> {
            try (SQLiteStatement stmt = connection.prepare("SELECT * FROM disbursement_token_to_distribution_site_map WHERE tokenId = ?")) {
                stmt.bindText(1, string);
                int tokenId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "tokenId");
                int siteId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "distributionSiteId");
                // Only the first matching row is read; with no matching row the result is null.
                return stmt.step() ? new ConfigEntity(stmt.getText(tokenId), stmt.getText(siteId)) : null;
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(ArrayList<ConfigEntity> list, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            // The whole list is inserted inside one transaction, so a failure on any entity leaves
            // none of the batch written.
            insertionAdapter.insert(connection, list);
            return Unit.INSTANCE;
        }, continuation);
    }
}
