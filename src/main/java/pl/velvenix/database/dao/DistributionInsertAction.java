/*
 * Runs one of two actions on a list for a DistributionDaoImpl. What invoke's argument must be
 * depends on kind: a Continuation for kind 0, and an SqlDatabase for any other value.
 */
package pl.velvenix.database.dao;

import java.util.ArrayList;

import coroutines.Continuation;
import functional.ValueCallback;
import kotlin.Unit;
import sqlite.SqlDatabase;

public final class DistributionInsertAction implements ValueCallback {

    public final ArrayList items;
    public final DistributionDaoImpl dao;
    // 0 runs with a continuation, anything else with a database connection
    public final int kind;

    public DistributionInsertAction(DistributionDaoImpl dao, ArrayList items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object _connection) {
        switch (kind) {
            case 0:
                ArrayList arrayList = this.items;
                Continuation continuation = (Continuation) _connection;
                // Whatever insertInTransaction returns is passed back unchanged as the result of
                // invoke.
                return DistributionDao.insertInTransaction(this.dao, arrayList, continuation);
            default:
                // Passes the connection and the list to v0 on the dao's deleteAdapter field, then
                // returns Unit.
                this.dao.deleteAdapter.v0((SqlDatabase) _connection, this.items);
                return Unit.INSTANCE;
        }
    }
}
