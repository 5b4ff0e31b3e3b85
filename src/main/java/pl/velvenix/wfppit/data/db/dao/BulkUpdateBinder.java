/*
 * Binds a statement in four runs: the first list from placeholder 1, the key at offset + 1, the id
 * list from offset + 2, and the single value at two positions further on. Every position after the
 * first list is worked out from offset and shift, not from the lists' sizes.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;

import functional.ValueCallback;
import sqlite.Statement;

public final class BulkUpdateBinder implements ValueCallback {
	public final ArrayList values;
	public final int offset;
	public final String key;
	public final ArrayList ids;
	public final int shift;
	public final String value;

	public BulkUpdateBinder(ArrayList values, int offset, String key, ArrayList ids, int shift, String value) {
		this.values = values;
		this.offset = offset;
		this.key = key;
		this.ids = ids;
		this.shift = shift;
		this.value = value;
	}

	@Override
	public Object invoke(Object receiver) {
		Statement stmt = (Statement) receiver;
		int idx = 1;
		for (String v : (ArrayList<String>) values) {
			if (v == null) {
				stmt.bindNull(idx);
			} else {
				stmt.bindText(idx, v);
			}
			idx++;
		}
		int param = offset + 1;
		String v2 = key;
		// Key and value are bound as text with no null branch, unlike the list elements.
		stmt.bindText(param, v2);
		// The value is bound twice, after the ids' placeholders
		int start = offset + 2;
		int idx2 = start;
		for (String v3 : (ArrayList<String>) ids) {
			if (v3 == null) {
				stmt.bindNull(idx2);
			} else {
				stmt.bindText(idx2, v3);
			}
			idx2++;
		}
		String v4 = value;
		// Example: offset 2 and shift 3 put values at 1 and 2, the key at 3, ids at 4 to 6, and
		// the value at 7 and 8.
		stmt.bindText(start + shift, v4);
		int p2 = offset + 3;
		stmt.bindText(p2 + shift, v4);
		return kotlin.r_2.a;
	}
}
