/*
 * Hands a batch of items to one of two adapter fields on a HouseholdDaoImpl, passing the invoke
 * argument cast to SqlDatabase, and returns Unit.
 */
package pl.velvenix.database.dao;

import java.util.ArrayList;

import functional.ValueCallback;
import kotlin.Unit;
import sqlite.SqlDatabase;

public final class DaoBatchAction implements ValueCallback {

    /**
     * The caller's list is kept by reference, not copied, so changes made to it before invoke runs
     * are what gets passed on.
     */
    public final ArrayList items;
    public final HouseholdDaoImpl dao;
    // Picks which of the dao's two adapters handles the batch
    public final int kind;

    public DaoBatchAction(HouseholdDaoImpl dao, ArrayList items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object _connection) {
        // Kind 0 uses the delete adapter field; every other value uses the update adapter field.
        switch (kind) {
            case 0:
                this.dao.__deleteAdapterOfWarehouseEntity.v0((SqlDatabase) _connection, this.items);
                return Unit.INSTANCE;
            default:
                this.dao.__updateAdapterOfWarehouseEntity.v0((SqlDatabase) _connection, this.items);
                return Unit.INSTANCE;
        }
    }
}
