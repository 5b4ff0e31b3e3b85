/*
 * Limit/offset paging over items grouped by box. The superclass gets the query, the database and
 * the watched table names. The e override decodes rows with a PagedItemsQuery in mode 0, which
 * yields ItemGroupedByBoxEntity values.
 */
package pl.velvenix.database.dao;

import androidx.room.paging.LimitOffsetPagingSource;

import java.util.List;

import app.distribution.model2.ItemGroupedByBoxEntity;
import coroutines.Continuation;
import pl.velvenix.database.PIT2Database_Impl;

/**
 * Paging source that loads items grouped by box.
 */
public final class ItemPagingSource extends LimitOffsetPagingSource<ItemGroupedByBoxEntity> {

	public final ItemDaoImpl itemDao;


	public ItemPagingSource(ItemDaoImpl itemDao, androidx.room.u_2 sqLiteQuery, PIT2Database_Impl database, String... tables) {
		// The table names let the paging source react when those tables change.
		super(sqLiteQuery, database, tables);
		this.itemDao = itemDao;
	}

	@Override
	public final Object e(androidx.room.u_2 sqLiteQuery, int limitOffset, Continuation<? super List<? extends ItemGroupedByBoxEntity>> continuation) {
		return androidx.room.util.a_2.f(itemDao.__db, continuation, new PagedItemsQuery(0, sqLiteQuery, this), true, false);
	}
}
