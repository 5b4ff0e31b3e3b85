/*
 * Binds a prepared statement's parameters: the two single strings go to placeholders 1 and 2, then
 * each list element goes to the next positions in list order. A null in any slot is bound as SQL
 * NULL instead of text.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;

import functional.ValueCallback;
import sqlite.Statement;

public final class BatchDeleteBinder implements ValueCallback {
	public final String first;
	public final String second;
	public final ArrayList values;

	public BatchDeleteBinder(String first, String second, ArrayList values) {
		this.first = first;
		this.second = second;
		this.values = values;
	}

	@Override
	public Object invoke(Object receiver) {
		Statement stmt = (Statement) receiver;
		String v = first;
		if (v == null) {
			stmt.bindNull(1);
		} else {
			stmt.bindText(1, v);
		}
		String v2 = second;
		if (v2 == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindText(2, v2);
		}
		// List binding starts after the two fixed slots, so three list values land on 3, 4 and 5.
		int idx = 3;
		for (String v3 : (ArrayList<String>) values) {
			if (v3 == null) {
				stmt.bindNull(idx);
			} else {
				stmt.bindText(idx, v3);
			}
			idx++;
		}
		return kotlin.r_2.a;
	}
}
