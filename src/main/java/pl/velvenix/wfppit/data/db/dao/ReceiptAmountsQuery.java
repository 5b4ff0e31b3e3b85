/*
 * Runs an amounts query: prepares the SQL, binds the id list from placeholder 1 and five single
 * values from offset + 1 to offset + 5, then turns each row into an AllowanceItemResult. Result
 * columns are read by fixed position, not by name, so the select list must keep the item number at
 * index 1, the date at 2 and the total amount at 3; index 0 is never read. The statement is closed
 * even when a step throws.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;
import java.util.List;

import app.distribution.entity.AllowanceItemResult;
import functional.ValueCallback;
import sqlite.SqlDatabase;
import sqlite.Statement;

public final class ReceiptAmountsQuery implements ValueCallback {
	public final String sql;
	public final ArrayList ids;
	public final int offset;
	public final String dateFrom;
	public final String dateTo;
	public final String subType;
	public final String subFlow;
	public final String user;

	public ReceiptAmountsQuery(String sql, ArrayList ids, int offset, String dateFrom, String dateTo, String subType, String subFlow, String user) {
		this.sql = sql;
		this.ids = ids;
		this.offset = offset;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.subType = subType;
		this.subFlow = subFlow;
		this.user = user;
	}

	@Override
	public Object invoke(Object receiver) {
		SqlDatabase db = (SqlDatabase) receiver;
		ArrayList ids = this.ids;
		String user = this.user;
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
			// Example: offset 2 binds ids at 1 and 2, dateFrom at 3, dateTo at 4, subType at 5,
			// subFlow at 6 and user at 7.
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
			String v4 = subType;
			if (v4 == null) {
				stmt.bindNull(p3);
			} else {
				stmt.bindText(p3, v4);
			}
			int p4 = offset + 4;
			String v5 = subFlow;
			if (v5 == null) {
				stmt.bindNull(p4);
			} else {
				stmt.bindText(p4, v5);
			}
			int p5 = offset + 5;
			// user is bound as text with no null branch, unlike the four values before it.
			stmt.bindText(p5, user);
			List result = new ArrayList();
			while (stmt.step()) {
				// The amount is read without an isNull check, unlike the two text columns.
				double _tmpTotalAmount = stmt.getDouble(3);
				String _tmpItemNumber;
				if (stmt.isNull(1)) {
					_tmpItemNumber = null;
				} else {
					_tmpItemNumber = stmt.getText(1);
				}
				String _tmpDate;
				if (stmt.isNull(2)) {
					_tmpDate = null;
				} else {
					_tmpDate = stmt.getText(2);
				}
				AllowanceItemResult obj = new AllowanceItemResult(_tmpTotalAmount, _tmpItemNumber, _tmpDate);
				result.add(obj);
			}
			return result;
		} finally {
			stmt.close();
		}
	}
}
