package pl.velvenix.database.dao;

import java.util.ArrayList;
import java.util.List;

import app.distribution.model2.AnalyticsRow;
import app.ui.adapters.DatabaseFunction;
import app.ui.witnessform.DatabaseTask;
import coroutines.Continuation;
import kotlin.Unit;
import pl.velvenix.database.PIT2Database_Impl;

/**
 * Analytics DAO backed by the Room database.
 */
public final class AnalyticsDaoImpl implements AnalyticsDao {

	/**
	 * Every call in this DAO runs against this database instance.
	 */
	public final PIT2Database_Impl database;

	public final androidx.compose.ui.node.m0_2 executor;

	public AnalyticsDaoImpl(PIT2Database_Impl database) {
		this.database = database;
		this.executor = new androidx.compose.ui.node.m0_2(new BaseFragment(0),4,new BackPressCallback(0));
	}

	/**
	 * Both writes pass the flag pair (false, true), and getAll passes (true, false), like the read
	 * in ItemPagingSource. New methods should follow the same pairing.
	 */
	@Override
	public final Object insertAll(ArrayList listAnalytics, Continuation continuation) {
		return androidx.room.util.a_2.f(this.database, continuation, new androidx.compose.foundation.m_2( this, 21,  listAnalytics), false, true);
	}

	@Override
	public final Object deleteAll(Continuation<? super Unit> continuation) {
		return androidx.room.util.a_2.f(this.database, continuation, new DatabaseFunction(6), false, true);
	}

	@Override
	public final Object getAll(Continuation<? super List<AnalyticsRow>> continuation) {
		return androidx.room.util.a_2.f(this.database, continuation, new DatabaseTask(15), true, false);
	}
}
