/*
 * Looks up one id: prepares the SQL, binds the key list from placeholder 1 and the name list from
 * count + 1, then binds five single values at count + 1 + shift through count + 5 + shift. Only
 * the first result row is read, and its first column comes back as an Integer, or null when there
 * is no row or that column is NULL. The statement is closed afterwards even on failure.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;
import java.util.List;

import functional.ValueCallback;
import sqlite.SqlDatabase;
import sqlite.Statement;

public final class FindIdByKeyQuery implements ValueCallback {
	public final String sql;
	public final List keys;
	public final int count;
	public final ArrayList names;
	public final int shift;
	public final String barcode;
	public final String date;
	public final String user;
	public final String siteId;
	public final String status;

	public FindIdByKeyQuery(String sql, List keys, int count, ArrayList names, int shift, String barcode, String date, String user, String siteId, String status) {
		this.sql = sql;
		this.keys = keys;
		this.count = count;
		this.names = names;
		this.shift = shift;
		this.barcode = barcode;
		this.date = date;
		this.user = user;
		this.siteId = siteId;
		this.status = status;
	}

	@Override
	public Object invoke(Object receiver) {
		SqlDatabase db = (SqlDatabase) receiver;
		List keys = this.keys;
		int count = this.count;
		ArrayList names = this.names;
		String status = this.status;
		Statement stmt = db.prepare(this.sql);
		try {
			int idx = 1;
			for (String v : (List<String>) keys) {
				if (v == null) {
					stmt.bindNull(idx);
				} else {
					stmt.bindText(idx, v);
				}
				idx++;
			}
			// The single values follow both lists' placeholders
			int start = count + 1;
			int ii = start;
			for (String v : (ArrayList<String>) names) {
				if (v == null) {
					stmt.bindNull(ii);
				} else {
					stmt.bindText(ii, v);
				}
				ii++;
			}
			// Example: count 2 and shift 2 bind keys at 1 and 2, names at 3 and 4, barcode at 5,
			// date at 6, user at 7, siteId at 8 and status at 9.
			int param = start + shift;
			String v = barcode;
			if (v == null) {
				stmt.bindNull(param);
			} else {
				stmt.bindText(param, v);
			}
			int p2 = start + 1 + shift;
			String v2 = date;
			if (v2 == null) {
				stmt.bindNull(p2);
			} else {
				stmt.bindText(p2, v2);
			}
			int p3 = start + 2 + shift;
			String v3 = user;
			if (v3 == null) {
				stmt.bindNull(p3);
			} else {
				stmt.bindText(p3, v3);
			}
			int p4 = start + 3 + shift;
			String v4 = siteId;
			if (v4 == null) {
				stmt.bindNull(p4);
			} else {
				stmt.bindText(p4, v4);
			}
			int p5 = start + 4;
			// Status is bound as text with no null branch, unlike the four values before it.
			stmt.bindText(p5 + shift, status);
			return stmt.step() && !stmt.isNull(0) ? (int) stmt.getLong(0) : null;
		} finally {
			stmt.close();
		}
	}
}
