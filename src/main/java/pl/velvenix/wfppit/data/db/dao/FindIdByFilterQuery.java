/*
 * Runs a single-value lookup: prepares the SQL on the given database, binds the id list from
 * placeholder 1, the two dates at offset + 1 and offset + 2, the second list from offset + 3, and
 * the tag at offset + 3 + shift, then reads one row. It yields the first column of that row as an
 * Integer, or null when no row comes back or that column is NULL. The statement is closed in every
 * case.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;

import functional.ValueCallback;
import sqlite.SqlDatabase;
import sqlite.Statement;

public final class FindIdByFilterQuery implements ValueCallback {
	public final String sql;
	public final ArrayList ids;
	public final int offset;
	public final String dateFrom;
	public final String dateTo;
	public final ArrayList extraIds;
	public final int shift;
	public final String tag;

	public FindIdByFilterQuery(String sql, ArrayList ids, int offset, String dateFrom, String dateTo, ArrayList extraIds, int shift, String tag) {
		this.sql = sql;
		this.ids = ids;
		this.offset = offset;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.extraIds = extraIds;
		this.shift = shift;
		this.tag = tag;
	}

	@Override
	public Object invoke(Object receiver) {
		SqlDatabase db = (SqlDatabase) receiver;
		ArrayList ids = this.ids;
		ArrayList extraIds = this.extraIds;
		int shift = this.shift;
		String tag = this.tag;
		Statement stmt = db.prepare(this.sql);
		try {
			int idx = 1;
			for (String v : (ArrayList<String>) ids) {
				if (v == null) {
					stmt.bindNull(idx);
				} else {
					stmt.bindText(idx, v);
				}
				idx++;
			}
			int param = offset + 1;
			String v2 = dateFrom;
			if (v2 == null) {
				stmt.bindNull(param);
			} else {
				stmt.bindText(param, v2);
			}
			int p2 = offset + 2;
			String v3 = dateTo;
			if (v3 == null) {
				stmt.bindNull(p2);
			} else {
				stmt.bindText(p2, v3);
			}
			int p3 = offset + 3;
			int ii = p3;
			for (String v4 : (ArrayList<String>) extraIds) {
				if (v4 == null) {
					stmt.bindNull(ii);
				} else {
					stmt.bindText(ii, v4);
				}
				ii++;
			}
			// Example: offset 2 and shift 1 give ids at 1 and 2, dates at 3 and 4, extraIds at 5
			// and the tag at 6.
			int p4 = p3 + shift;
			String v5 = tag;
			stmt.bindText(p4, v5);
			// The long is narrowed to int, so a value beyond int range keeps only its low 32 bits.
			return stmt.step() && !stmt.isNull(0) ? (int) stmt.getLong(0) : null;
		} finally {
			stmt.close();
		}
	}
}
