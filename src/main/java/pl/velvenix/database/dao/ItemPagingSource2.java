/*
 * Supplies pages of ItemGroupedByBoxEntity through Room's limit-offset paging source, watching the
 * tables given at construction. Each page load builds a PagedItemsQuery of type 1 from the query
 * and this source, and passes it with the DAO's database to androidx.room.util.a_2.f.
 */
package pl.velvenix.database.dao;

import androidx.room.paging.LimitOffsetPagingSource;

import java.util.List;

import app.distribution.model2.ItemGroupedByBoxEntity;
import pl.velvenix.database.PIT2Database_Impl;

public final class ItemPagingSource2 extends LimitOffsetPagingSource<ItemGroupedByBoxEntity> {
    public final ItemDaoImpl dao;

    /**
     * Query, database and tables go straight to the superclass; the DAO is kept for its database
     * field.
     */
    public ItemPagingSource2(ItemDaoImpl itemDaoImpl, androidx.room.u_2 query, PIT2Database_Impl database, String... tables) {
        super(query, database, tables);
        this.dao = itemDaoImpl;
    }

    @Override // androidx.room.paging.LimitOffsetPagingSource
    public final Object e(androidx.room.u_2 query, int i, qb.a_2<? super List<? extends ItemGroupedByBoxEntity>> continuation) {
        return androidx.room.util.a_2.f(this.dao.database, continuation, new PagedItemsQuery(1, query, this), true, false);
    }
}
