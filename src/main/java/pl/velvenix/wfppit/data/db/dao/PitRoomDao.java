package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;

import entity.ConfigEntity;
import pl.velvenix.database.dao.ComposeActionFunction;
import pl.velvenix.database.dao.ConfigInsertionAdapter;
import pl.velvenix.wfppit.data.db.PITDatabase_Impl;
import queries.ConfigKeyQuery;
import app.ui.witnessform.DatabaseTask;

/**
 * Config DAO over PITDatabase_Impl. Every method hands its work and the caller's continuation to
 * the same runner and returns whatever that runner returns.
 */
public final class PitRoomDao implements ConfigDao {
    public final PITDatabase_Impl database;
    public final ConfigInsertionAdapter insertionAdapter;

    public PitRoomDao(PITDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new ConfigInsertionAdapter(7);
    }

    @Override
    public final Object deleteAll(qb.a_2<? super kotlin.Unit> continuation) {
        DatabaseTask task = new DatabaseTask(20);
        return androidx.room.util.a_2.f(this.database, continuation, task, false, true);
    }

    @Override
    public final Object getByKey(String string, qb.a_2<? super ConfigEntity> continuation) {
        ConfigKeyQuery query = new ConfigKeyQuery(string, 10);
        // The read passes true, false, while the writes pass false, true. Keep the matching pair
        // when adding methods.
        return androidx.room.util.a_2.f(this.database, continuation, query, true, false);
    }

    @Override
    public final Object insertAll(ArrayList list, qb.a_2 continuation) {
        ComposeActionFunction callback = new ComposeActionFunction(this, 6, list);
        return androidx.room.util.a_2.f(this.database, continuation, callback, false, true);
    }
}
