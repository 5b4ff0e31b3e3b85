/*
 * Stores and reads analytics rows, each holding an integer id and an event text, through the
 * owning database. Every method runs its SQL as a suspending Room operation and finishes with Unit
 * or the row list. Inserts share one insert adapter built in the constructor.
 */
package pl.velvenix.database.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.distribution.model2.AnalyticsRow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import pl.velvenix.database.PIT2Database_Impl;

/**
 * Analytics DAO backed by the Room database.
 */
public final class AnalyticsDaoImpl implements AnalyticsDao {

	public final PIT2Database_Impl database;

	/**
	 * Holds the insert SQL and the per-row binding, so every insert reuses them.
	 */
	public final EntityInsertAdapter<AnalyticsRow> executor;

	public AnalyticsDaoImpl(PIT2Database_Impl database) {
		this.database = database;
		// A null id lets SQLite assign one.
		this.executor = new EntityInsertAdapter<AnalyticsRow>() {
			@Override
			protected String createQuery() {
				// OR REPLACE overwrites a row whose id already exists, instead of making the
				// insert fail.
				return "INSERT OR REPLACE INTO `analytics` (`id`,`eventData`) VALUES (?,?)";
			}

			@Override
			protected void bind(SQLiteStatement statement, AnalyticsRow entity) {
				Integer id = entity.getId();
				if (id == null) {
					statement.bindNull(1);
				} else {
					statement.bindLong(1, id);
				}
				String eventData = entity.getEventData();
				if (eventData == null) {
					statement.bindNull(2);
				} else {
					statement.bindText(2, eventData);
				}
			}
		};
	}

	/**
	 * Both writes pass the flag pair (false, true), and getAll passes (true, false). New methods
	 * should follow the same pairing.
	 */
	@Override
	public final Object insertAll(ArrayList<AnalyticsRow> listAnalytics, Continuation<? super Unit> continuation) {
		// In Room's performSuspending, the two flags are read-only and in-transaction. Writes
		// therefore use a writable connection inside a transaction, and reads use a read-only
		// connection outside one. The whole list goes in that one transaction, so an exception
		// rolls all of it back, and an empty list writes nothing.
		return DBUtil.performSuspending(this.database, false, true, connection -> {
			this.executor.insert(connection, listAnalytics);
			return Unit.INSTANCE;
		}, continuation);
	}

	@Override
	public final Object deleteAll(Continuation<? super Unit> continuation) {
		return DBUtil.performSuspending(this.database, false, true, connection -> {
			// try-with-resources closes the statement even when step throws.
			try (SQLiteStatement stmt = connection.prepare("DELETE FROM analytics")) {
				stmt.step();
			}
			return Unit.INSTANCE;
		}, continuation);
	}

	@Override
	public final Object getAll(Continuation<? super List<AnalyticsRow>> continuation) {
		return DBUtil.performSuspending(this.database, true, false, connection -> {
			try (SQLiteStatement stmt = connection.prepare("SELECT * FROM analytics")) {
				// Both lookups throw if the query result lacks the column.
				int id = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
				int eventData = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "eventData");
				List<AnalyticsRow> result = new ArrayList<>();
				while (stmt.step()) {
					// NULL columns become null fields, and an empty table gives an empty list.
					result.add(new AnalyticsRow(stmt.isNull(id) ? null : (int) stmt.getLong(id), stmt.isNull(eventData) ? null : stmt.getText(eventData)));
				}
				return result;
			}
		}, continuation);
	}
}
