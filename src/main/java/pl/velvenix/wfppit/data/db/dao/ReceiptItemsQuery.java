/*
 * Loads daily counter rows: prepares the SQL, binds nameArg to placeholder 1, the item list from 2
 * and the tag at offset + 2, then maps each result row to a DeviceDailyCounter. Column positions
 * come from their names, looked up once before the loop, so the mapping depends on barcode, date,
 * subType, subFlow, user, siteId, status and quantity being in the select list. Seven text columns
 * keep SQL NULL as Java null, an empty result gives an empty list, and the statement is closed in
 * every case.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;
import java.util.List;

import dbutil.CursorUtil;
import app.distribution.entity.DeviceDailyCounter;
import functional.ValueCallback;
import sqlite.SqlDatabase;
import sqlite.Statement;

public final class ReceiptItemsQuery implements ValueCallback {
	public final String sql;
	public final String nameArg;
	public final List items;
	public final int offset;
	public final String tag;

	public ReceiptItemsQuery(String sql, String nameArg, List items, int offset, String tag) {
		this.sql = sql;
		this.nameArg = nameArg;
		this.items = items;
		this.offset = offset;
		this.tag = tag;
	}

	@Override
	public Object invoke(Object receiver) {
		SqlDatabase db = (SqlDatabase) receiver;
		List items = this.items;
		Statement stmt = db.prepare(this.sql);
		try {
			String v = nameArg;
			if (v == null) {
				stmt.bindNull(1);
			} else {
				stmt.bindText(1, v);
			}
			int idx = 2;
			for (String val : (List<String>) items) {
				if (val == null) {
					stmt.bindNull(idx);
				} else {
					stmt.bindText(idx, val);
				}
				idx++;
			}
			// Example: with three items at 2 to 4 and offset 3, the tag lands on 5.
			int param = offset + 2;
			String v2 = tag;
			if (v2 == null) {
				stmt.bindNull(param);
			} else {
				stmt.bindText(param, v2);
			}
			int idx2 = CursorUtil.columnIndex(stmt, "barcode");
			int idx3 = CursorUtil.columnIndex(stmt, "date");
			int idx4 = CursorUtil.columnIndex(stmt, "subType");
			int idx5 = CursorUtil.columnIndex(stmt, "subFlow");
			int idx6 = CursorUtil.columnIndex(stmt, "user");
			int idx7 = CursorUtil.columnIndex(stmt, "siteId");
			int idx8 = CursorUtil.columnIndex(stmt, "status");
			int idx9 = CursorUtil.columnIndex(stmt, "quantity");
			List result = new ArrayList();
			while (stmt.step()) {
				String _tmpBarcode;
				if (stmt.isNull(idx2)) {
					_tmpBarcode = null;
				} else {
					_tmpBarcode = stmt.getText(idx2);
				}
				String _tmpDate;
				if (stmt.isNull(idx3)) {
					_tmpDate = null;
				} else {
					_tmpDate = stmt.getText(idx3);
				}
				String _tmpSubType;
				if (stmt.isNull(idx4)) {
					_tmpSubType = null;
				} else {
					_tmpSubType = stmt.getText(idx4);
				}
				String _tmpSubFlow;
				if (stmt.isNull(idx5)) {
					_tmpSubFlow = null;
				} else {
					_tmpSubFlow = stmt.getText(idx5);
				}
				String _tmpUser;
				if (stmt.isNull(idx6)) {
					_tmpUser = null;
				} else {
					_tmpUser = stmt.getText(idx6);
				}
				String _tmpSiteId;
				if (stmt.isNull(idx7)) {
					_tmpSiteId = null;
				} else {
					_tmpSiteId = stmt.getText(idx7);
				}
				String _tmpStatus;
				if (stmt.isNull(idx8)) {
					_tmpStatus = null;
				} else {
					_tmpStatus = stmt.getText(idx8);
				}
				// Quantity is read as a double with no isNull check, unlike the text columns
				// above.
				double _tmpQuantity = stmt.getDouble(idx9);
				// Arguments are positional and the first seven are all Strings, so their order
				// must follow the DeviceDailyCounter constructor.
				DeviceDailyCounter obj = new DeviceDailyCounter(_tmpBarcode, _tmpDate, _tmpSubType, _tmpSubFlow, _tmpUser, _tmpSiteId, _tmpStatus, _tmpQuantity);
				result.add(obj);
			}
			return result;
		} finally {
			stmt.close();
		}
	}
}
