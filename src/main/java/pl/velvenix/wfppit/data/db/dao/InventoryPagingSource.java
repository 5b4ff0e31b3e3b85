package pl.velvenix.wfppit.data.db.dao;

import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import app.distribution.entity.PaymentInstrumentEntity;
import kotlin.coroutines.Continuation;
import pl.velvenix.wfppit.data.db.PITDatabase_Impl;

/**
 * Room paging source over payment instruments; the tables passed to the constructor are the ones
 * whose changes invalidate it, so a missing table leaves pages stale.
 */
public final class InventoryPagingSource extends LimitOffsetPagingSource<PaymentInstrumentEntity> {
	public final PaymentInstrumentDaoImpl dao;

	public InventoryPagingSource(PaymentInstrumentDaoImpl queryDao, RoomRawQuery sourceQuery, PITDatabase_Impl db, String... tables) {
		super(sourceQuery, db, tables);
		this.dao = queryDao;
	}

	@Override
	protected Object convertRows(RoomRawQuery query, int itemCount, Continuation<? super List<? extends PaymentInstrumentEntity>> completion) {
		return DBUtil.performSuspending(dao.database, true, false, connection -> {
			try (SQLiteStatement stmt = connection.prepare(query.getSql())) {
				query.getBindingFunction().invoke(stmt);
				return PaymentInstrumentDaoImpl.readPaymentInstruments(stmt);
			}
		}, completion);
	}
}
