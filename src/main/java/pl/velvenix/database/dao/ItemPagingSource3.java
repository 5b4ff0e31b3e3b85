/*
 * Supplies ItemEntity rows for paging. The Room LimitOffsetPagingSource base receives the query,
 * the database and the table names, and e loads rows with a mode-0 CursorRowMapper against the
 * ItemDaoImpl's database.
 */
package pl.velvenix.database.dao;

import androidx.room.paging.LimitOffsetPagingSource;

import java.util.List;

import app.distribution.model2.ItemEntity;
import pl.velvenix.database.PIT2Database_Impl;

public final class ItemPagingSource3 extends LimitOffsetPagingSource<ItemEntity> {
    /**
     * Provides the database that e passes to androidx.room.util.a_2.f.
     */
    public final ItemDaoImpl converters;

    public ItemPagingSource3(ItemDaoImpl converters, androidx.room.u_2 sourceQuery, PIT2Database_Impl db, String... tables) {
        super(sourceQuery, db, tables);
        this.converters = converters;
    }

    @Override
    public final Object e(androidx.room.u_2 query, int state, qb.a_2<? super List<? extends ItemEntity>> $completion) {
        // Each call builds a new mapper from the query passed in, not from the query given to the
        // constructor.
        return androidx.room.util.a_2.f(converters.database, $completion, new CursorRowMapper(this, query), true, false);
    }

}
