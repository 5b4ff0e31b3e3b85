package pl.velvenix.wfppit.data.db.dao;

import androidx.room.paging.LimitOffsetPagingSource;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.distribution.model4.PIWithCounterData;
import pl.velvenix.database.dao.PagedItemsQuery;
import pl.velvenix.wfppit.data.db.PITDatabase_Impl;

/**
 * Room paging source over basket items; the tables passed to the constructor are the ones whose
 * changes invalidate it, so a missing table leaves pages stale.
 */
public final class BasketPagingSource extends LimitOffsetPagingSource<PIWithCounterData> {
    public final PaymentInstrumentDaoImpl dao;

    public BasketPagingSource(PaymentInstrumentDaoImpl dao, androidx.room.u_2 query, PITDatabase_Impl database, String... tables) {
        super(query, database, tables);
        this.dao = dao;
    }

    @Override
    public final Object e(androidx.room.u_2 query, int itemCount, Continuation<? super List<? extends PIWithCounterData>> continuation) {
        return androidx.room.util.a_2.f(dao.database, continuation, new PagedItemsQuery(query), true, false);
    }
}
