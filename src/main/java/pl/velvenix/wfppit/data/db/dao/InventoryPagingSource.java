package pl.velvenix.wfppit.data.db.dao;

import androidx.room.paging.LimitOffsetPagingSource;

import java.util.List;

import app.distribution.entity.PaymentInstrumentEntity;
import pl.velvenix.database.dao.CursorRowMapper;
import pl.velvenix.wfppit.data.db.PITDatabase_Impl;

public final class InventoryPagingSource extends LimitOffsetPagingSource<PaymentInstrumentEntity> {
	public final PaymentInstrumentDaoImpl dao;

	public InventoryPagingSource(PaymentInstrumentDaoImpl dao, androidx.room.u_2 query, PITDatabase_Impl database, String... tableNames) {
		super(query, database, tableNames);
		this.dao = dao;
	}

	@Override
	public Object e(androidx.room.u_2 sqLiteQuery, int limit, qb.a_2<? super List<? extends PaymentInstrumentEntity>> completion) {
		PITDatabase_Impl pITDatabase_Impl = dao.database;
		CursorRowMapper cursorRowMapper = new CursorRowMapper(sqLiteQuery);
		return androidx.room.util.a_2.f(pITDatabase_Impl, completion, cursorRowMapper, true, false);
	}
}
