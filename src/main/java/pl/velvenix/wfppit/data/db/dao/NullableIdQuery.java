/*
 * Fetches one nullable id: prepares the SQL, binds the first list from placeholder 1 and the
 * second list from firstCount + 1, then binds tailArg at firstCount + 1 + secondShift and lastArg
 * right after it. It returns the first column of the first row as an Integer, or null when there
 * is no row or the column is NULL. The statement is closed in all cases.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;

import functional.ValueCallback;
import sqlite.SqlDatabase;
import sqlite.Statement;

public final class NullableIdQuery implements ValueCallback {
	public final String sql;
	public final ArrayList firstArgs;
	public final int firstCount;
	public final ArrayList secondArgs;
	public final int secondShift;
	public final String tailArg;
	public final String lastArg;

	public NullableIdQuery(String sql, ArrayList firstArgs, int firstCount, ArrayList secondArgs, int secondShift, String tailArg, String lastArg) {
		this.sql = sql;
		this.firstArgs = firstArgs;
		this.firstCount = firstCount;
		this.secondArgs = secondArgs;
		this.secondShift = secondShift;
		this.tailArg = tailArg;
		this.lastArg = lastArg;
	}

	@Override
	public Object invoke(Object receiver) {
		SqlDatabase db = (SqlDatabase) receiver;
		ArrayList firstArgs = this.firstArgs;
		int firstCount = this.firstCount;
		ArrayList secondArgs = this.secondArgs;
		String lastArg = this.lastArg;
		Statement stmt = db.prepare(this.sql);
		try {
			int idx = 1;
			for (String v : (ArrayList<String>) firstArgs) {
				if (v == null) {
					stmt.bindNull(idx);
				} else {
					stmt.bindText(idx, v);
				}
				idx++;
			}
			// The second list's placeholders follow those of the first list
			int start = firstCount + 1;
			int ii = start;
			for (String v : (ArrayList<String>) secondArgs) {
				if (v == null) {
					stmt.bindNull(ii);
				} else {
					stmt.bindText(ii, v);
				}
				ii++;
			}
			// Example: firstCount 2 and secondShift 3 bind the first list at 1 and 2, the second
			// at 3 to 5, tailArg at 6 and lastArg at 7.
			int param = start + secondShift;
			String v = tailArg;
			if (v == null) {
				stmt.bindNull(param);
			} else {
				stmt.bindText(param, v);
			}
			int p2 = firstCount + 2;
			// lastArg has no null branch, unlike tailArg.
			stmt.bindText(p2 + secondShift, lastArg);
			return stmt.step() && !stmt.isNull(0) ? (int) stmt.getLong(0) : null;
		} finally {
			stmt.close();
		}
	}
}
