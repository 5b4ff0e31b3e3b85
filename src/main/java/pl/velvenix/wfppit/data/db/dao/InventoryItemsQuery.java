/*
 * Loads payment instrument rows: prepares the SQL, binds the key to placeholder 1, the id list
 * from 2 and the filter twice after it, then maps every result row to a PaymentInstrumentEntity.
 * Column positions are looked up by name once before the loop, and each text column turns SQL NULL
 * into Java null. Seven custodianship columns are folded into one nested Custodianship value,
 * which is null when all seven are NULL. The statement is closed whether mapping finishes or
 * throws.
 */
package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;
import java.util.List;

import dbutil.CursorUtil;
import app.distribution.entity.PaymentInstrumentEntity;
import functional.ValueCallback;
import pl.velvenix.wfppit.domain.model.Custodianship;
import sqlite.SqlDatabase;
import sqlite.Statement;

public final class InventoryItemsQuery implements ValueCallback {
	public final String sql;
	/**
	 * Bound to placeholder 1, or as NULL when null.
	 */
	public final String key;
	public final ArrayList ids;
	/**
	 * Count that the placeholders after the id list are measured from. Since ids start at 2, an
	 * offset equal to the id count puts the filter right after them.
	 */
	public final int offset;
	/**
	 * Bound at both offset + 2 and offset + 3.
	 */
	public final String filter;

	public InventoryItemsQuery(String sql, String key, ArrayList ids, int offset, String filter) {
		this.sql = sql;
		this.key = key;
		this.ids = ids;
		this.offset = offset;
		this.filter = filter;
	}

	@Override
	public Object invoke(Object receiver) {
		SqlDatabase db = (SqlDatabase) receiver;
		ArrayList ids = this.ids;
		// Everything after prepare runs inside try, so the finally block closes the statement even
		// when a bind or a read throws.
		Statement stmt = db.prepare(this.sql);
		try {
			String v = key;
			if (v == null) {
				stmt.bindNull(1);
			} else {
				stmt.bindText(1, v);
			}
			// Placeholder 1 holds the key, so ids start at 2; three ids take 2, 3 and 4.
			int idx = 2;
			for (String val : (ArrayList<String>) ids) {
				if (val == null) {
					stmt.bindNull(idx);
				} else {
					stmt.bindText(idx, val);
				}
				idx++;
			}
			// The filter is bound to two consecutive placeholders
			int param = offset + 2;
			// Example: offset 3 puts the filter on 5 and 6, directly after ids 2 to 4.
			String v2 = filter;
			if (v2 == null) {
				stmt.bindNull(param);
			} else {
				stmt.bindText(param, v2);
			}
			int p3 = offset + 3;
			String v3 = filter;
			if (v3 == null) {
				stmt.bindNull(p3);
			} else {
				stmt.bindText(p3, v3);
			}
			// Indexes are resolved by column name, so the mapping depends on the names in the SQL
			// select list rather than their order. The lookups run once instead of once per row.
			int colId = CursorUtil.columnIndex(stmt, "id");
			int colBarcode = CursorUtil.columnIndex(stmt, "barcode");
			int colSiteId = CursorUtil.columnIndex(stmt, "siteId");
			int colScopecardNumber = CursorUtil.columnIndex(stmt, "scopecardNumber");
			int colBoxKey = CursorUtil.columnIndex(stmt, "boxKey");
			int colBoxTab = CursorUtil.columnIndex(stmt, "boxTab");
			int colBoxNumber = CursorUtil.columnIndex(stmt, "boxNumber");
			int colBoxOldNumber = CursorUtil.columnIndex(stmt, "boxOldNumber");
			int colCurrentStatus = CursorUtil.columnIndex(stmt, "currentStatus");
			int colType = CursorUtil.columnIndex(stmt, "type");
			int colSubType = CursorUtil.columnIndex(stmt, "subType");
			int colSequence = CursorUtil.columnIndex(stmt, "sequence");
			int colLastNumberDigits = CursorUtil.columnIndex(stmt, "lastNumberDigits");
			int colHouseholdId = CursorUtil.columnIndex(stmt, "householdId");
			int colHouseholdName = CursorUtil.columnIndex(stmt, "householdName");
			int colCardPhoneNumber = CursorUtil.columnIndex(stmt, "cardPhoneNumber");
			int colCustodianshipFromUserName = CursorUtil.columnIndex(stmt, "custodianshipFromUserName");
			int colCustodianshipFromOfficeId = CursorUtil.columnIndex(stmt, "custodianshipFromOfficeId");
			int colCustodianshipFromUserId = CursorUtil.columnIndex(stmt, "custodianshipFromUserId");
			int colCreatedAt = CursorUtil.columnIndex(stmt, "createdAt");
			int colStatus = CursorUtil.columnIndex(stmt, "status");
			int colAction = CursorUtil.columnIndex(stmt, "action");
			int colDescription = CursorUtil.columnIndex(stmt, "description");
			// With no matching rows the loop never runs, and an empty list is returned, never
			// null.
			List result = new ArrayList();
			// Each step advances to the next row; false means the result set is exhausted.
			while (stmt.step()) {
				String _tmpId;
				// Checking isNull first keeps SQL NULL as Java null in the entity; the same
				// pattern repeats for every text column below.
				if (stmt.isNull(colId)) {
					_tmpId = null;
				} else {
					_tmpId = stmt.getText(colId);
				}
				String _tmpBarcode;
				if (stmt.isNull(colBarcode)) {
					_tmpBarcode = null;
				} else {
					_tmpBarcode = stmt.getText(colBarcode);
				}
				String _tmpSiteId;
				if (stmt.isNull(colSiteId)) {
					_tmpSiteId = null;
				} else {
					_tmpSiteId = stmt.getText(colSiteId);
				}
				String _tmpScopecardNumber;
				if (stmt.isNull(colScopecardNumber)) {
					_tmpScopecardNumber = null;
				} else {
					_tmpScopecardNumber = stmt.getText(colScopecardNumber);
				}
				String _tmpBoxKey;
				if (stmt.isNull(colBoxKey)) {
					_tmpBoxKey = null;
				} else {
					_tmpBoxKey = stmt.getText(colBoxKey);
				}
				String _tmpBoxTab;
				if (stmt.isNull(colBoxTab)) {
					_tmpBoxTab = null;
				} else {
					_tmpBoxTab = stmt.getText(colBoxTab);
				}
				String _tmpBoxNumber;
				if (stmt.isNull(colBoxNumber)) {
					_tmpBoxNumber = null;
				} else {
					_tmpBoxNumber = stmt.getText(colBoxNumber);
				}
				String _tmpBoxOldNumber;
				if (stmt.isNull(colBoxOldNumber)) {
					_tmpBoxOldNumber = null;
				} else {
					_tmpBoxOldNumber = stmt.getText(colBoxOldNumber);
				}
				String _tmpCurrentStatus;
				if (stmt.isNull(colCurrentStatus)) {
					_tmpCurrentStatus = null;
				} else {
					_tmpCurrentStatus = stmt.getText(colCurrentStatus);
				}
				String _tmpType;
				if (stmt.isNull(colType)) {
					_tmpType = null;
				} else {
					_tmpType = stmt.getText(colType);
				}
				String _tmpSubType;
				if (stmt.isNull(colSubType)) {
					_tmpSubType = null;
				} else {
					_tmpSubType = stmt.getText(colSubType);
				}
				String _tmpSequence;
				if (stmt.isNull(colSequence)) {
					_tmpSequence = null;
				} else {
					_tmpSequence = stmt.getText(colSequence);
				}
				String _tmpLastNumberDigits;
				if (stmt.isNull(colLastNumberDigits)) {
					_tmpLastNumberDigits = null;
				} else {
					_tmpLastNumberDigits = stmt.getText(colLastNumberDigits);
				}
				String _tmpHouseholdId;
				if (stmt.isNull(colHouseholdId)) {
					_tmpHouseholdId = null;
				} else {
					_tmpHouseholdId = stmt.getText(colHouseholdId);
				}
				String _tmpHouseholdName;
				if (stmt.isNull(colHouseholdName)) {
					_tmpHouseholdName = null;
				} else {
					_tmpHouseholdName = stmt.getText(colHouseholdName);
				}
				String _tmpCardPhoneNumber;
				if (stmt.isNull(colCardPhoneNumber)) {
					_tmpCardPhoneNumber = null;
				} else {
					_tmpCardPhoneNumber = stmt.getText(colCardPhoneNumber);
				}
				// The custodianship is only built when at least one of its columns is set
				Custodianship _tmpCustodianship;
				// Example: a row where only status is non-NULL still gets a Custodianship, with
				// its six other fields null.
				if (stmt.isNull(colCustodianshipFromUserName) && stmt.isNull(colCustodianshipFromOfficeId) && stmt.isNull(colCustodianshipFromUserId) && stmt.isNull(colCreatedAt) && stmt.isNull(colStatus) && stmt.isNull(colAction) && stmt.isNull(colDescription)) {
					_tmpCustodianship = null;
				} else {
					String _tmpFromUserName;
					if (stmt.isNull(colCustodianshipFromUserName)) {
						_tmpFromUserName = null;
					} else {
						_tmpFromUserName = stmt.getText(colCustodianshipFromUserName);
					}
					String _tmpFromOfficeId;
					if (stmt.isNull(colCustodianshipFromOfficeId)) {
						_tmpFromOfficeId = null;
					} else {
						_tmpFromOfficeId = stmt.getText(colCustodianshipFromOfficeId);
					}
					String _tmpFromUserId;
					if (stmt.isNull(colCustodianshipFromUserId)) {
						_tmpFromUserId = null;
					} else {
						_tmpFromUserId = stmt.getText(colCustodianshipFromUserId);
					}
					String _tmpCreatedAt;
					if (stmt.isNull(colCreatedAt)) {
						_tmpCreatedAt = null;
					} else {
						_tmpCreatedAt = stmt.getText(colCreatedAt);
					}
					String _tmpStatus;
					if (stmt.isNull(colStatus)) {
						_tmpStatus = null;
					} else {
						_tmpStatus = stmt.getText(colStatus);
					}
					String _tmpAction;
					if (stmt.isNull(colAction)) {
						_tmpAction = null;
					} else {
						_tmpAction = stmt.getText(colAction);
					}
					String _tmpDescription;
					if (stmt.isNull(colDescription)) {
						_tmpDescription = null;
					} else {
						_tmpDescription = stmt.getText(colDescription);
					}
					// The seven values are passed by position, so their order here has to follow
					// the Custodianship constructor's parameter order.
					_tmpCustodianship = new Custodianship(_tmpFromUserName, _tmpFromOfficeId, _tmpFromUserId, _tmpCreatedAt, _tmpStatus, _tmpAction, _tmpDescription);
				}
				// All seventeen arguments are positional and sixteen are Strings, so swapping two
				// of them would still compile but store values in the wrong fields.
				PaymentInstrumentEntity obj = new PaymentInstrumentEntity(_tmpId, _tmpBarcode, _tmpSiteId, _tmpScopecardNumber, _tmpBoxKey, _tmpBoxTab, _tmpBoxNumber, _tmpBoxOldNumber, _tmpCurrentStatus, _tmpType, _tmpSubType, _tmpSequence, _tmpLastNumberDigits, _tmpHouseholdId, _tmpHouseholdName, _tmpCardPhoneNumber, _tmpCustodianship);
				result.add(obj);
			}
			// The list holds rows in the order the statement returned them.
			return result;
		} finally {
			stmt.close();
		}
	}
}
