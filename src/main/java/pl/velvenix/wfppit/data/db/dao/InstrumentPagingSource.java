/*
 * Pages through boxes with their payment instruments for Room's limit-offset paging, and leaves
 * the row mapping to BoxDaoImpl.readBoxesWithPaymentInstruments.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import app.distribution.entity.BoxWithPaymentInstruments;
import kotlin.coroutines.Continuation;
import pl.velvenix.wfppit.data.db.PITDatabase_Impl;

public final class InstrumentPagingSource extends LimitOffsetPagingSource<BoxWithPaymentInstruments> {
    public final BoxDaoImpl dao;

    /**
     * The tables given here are the ones LimitOffsetPagingSource watches; a change to any of them
     * invalidates this source so that a new one is loaded.
     */
    public InstrumentPagingSource(BoxDaoImpl boxDaoImpl, RoomRawQuery query, PITDatabase_Impl database, String ... tables) {
        super(query, database, tables);
        this.dao = boxDaoImpl;
    }

    /**
     * Reads one page of boxes with their payment instruments, read-only inside a transaction so
     * the instrument lookup sees the same rows.
     */
    @Override
    protected Object convertRows(RoomRawQuery query, int count, Continuation<? super List<? extends BoxWithPaymentInstruments>> continuation) {
        return DBUtil.performSuspending(this.dao.get__db(), true, true, connection -> {
            try (SQLiteStatement stmt = connection.prepare(query.getSql())) {
                // The query's binding function fills the prepared statement's placeholders before
                // any row is read, and try-with-resources closes the statement even if reading
                // throws.
                query.getBindingFunction().invoke(stmt);
                return this.dao.readBoxesWithPaymentInstruments(connection, stmt);
            }
        }, continuation);
    }
}
