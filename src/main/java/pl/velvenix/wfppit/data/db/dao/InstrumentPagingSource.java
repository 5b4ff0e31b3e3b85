package pl.velvenix.wfppit.data.db.dao;

import androidx.room.paging.LimitOffsetPagingSource;

import java.util.List;

import app.distribution.entity.BoxWithPaymentInstruments;
import pl.velvenix.database.dao.CallbackDispatcher;
import pl.velvenix.wfppit.data.db.PITDatabase_Impl;

/**
 * Room paging source over the listed tables. Room invalidates it when any of them changes, so the
 * list must include every table the query reads.
 */
public final class InstrumentPagingSource extends LimitOffsetPagingSource<BoxWithPaymentInstruments> {
    public final BoxDaoImpl dao;

    public InstrumentPagingSource(BoxDaoImpl boxDaoImpl, androidx.room.u_2 query, PITDatabase_Impl database, String ... tables) {
        super(query, database, tables);
        this.dao = boxDaoImpl;
    }

    @Override
    public final Object e(androidx.room.u_2 query, int count, qb.a_2<? super List<? extends BoxWithPaymentInstruments>> continuation) {
        return androidx.room.util.a_2.f(this.dao.database, continuation, new CallbackDispatcher(this, 3, query), true, true);
    }
}
