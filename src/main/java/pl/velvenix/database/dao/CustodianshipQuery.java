/*
 * Runs one SQL statement with positional text arguments on a connection passed in as a plain
 * Object, in one of two modes chosen by kind. Both modes prepare the statement, bind every
 * argument in list order, and close the statement in a finally block, so it is released whether
 * the work succeeds or throws. Mode 0 steps once and returns Unit; it never reads any rows the
 * statement yields. Any other mode reads every result row into a PaymentInstrumentEntity, which
 * nests an optional Custodianship built from seven of the columns, and returns the list. The
 * argument passed to invoke must be an SqlDatabase in both modes.
 */
package pl.velvenix.database.dao;

import java.util.ArrayList;
import java.util.List;

import cursor.CursorUtil;
import app.distribution.entity.PaymentInstrumentEntity;
import functional.ValueCallback;
import kotlin.Unit;
import pl.velvenix.wfppit.domain.model.Custodianship;
import sqlite.SqlDatabase;
import sqlite.Statement;

/**
 * The query and its arguments sit in final fields, so one instance can be invoked more than once;
 * each call prepares a fresh statement from the same text.
 */
public final class CustodianshipQuery implements ValueCallback {

    /**
     * SQL text prepared on every invoke; its ? placeholders are filled from args in list order.
     */
    public final String sql;
    /**
     * Each element is cast to String when bound, so an element of any other type throws
     * ClassCastException before the statement is stepped. A null element binds SQL NULL.
     */
    public final List args;
    // 0 only executes the statement, anything else reads the resulting rows
    public final int kind;

    public CustodianshipQuery(int kind, String sql, List args) {
        this.kind = kind;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final Object invoke(Object _connection) {
        // These seven locals are declared outside the loop but are only assigned and read in the
        // branch that builds a Custodianship. Each row therefore overwrites them before use, and
        // no value carries over from an earlier row.
        String _tmpCustodianshipFromUserName;
        String _tmpCustodianshipFromOfficeId;
        String _tmpCustodianshipFromUserId;
        String _tmpCreatedAt;
        String _tmpStatus;
        String _tmpAction;
        String _tmpDescription;
        // Any kind other than 0, including negative values, takes the row-reading default branch.
        switch (kind) {
            case 0: {
                SqlDatabase connection = (SqlDatabase) _connection;
                Statement _stmt = connection.prepare(this.sql);
                try {
                    // Bind positions start at 1. For example, args ["a", null] bind text "a" at
                    // position 1 and NULL at position 2.
                    int _argIndex = 1;
                    for (Object argument : this.args) {
                        String _item = (String) argument;
                        if (_item == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, _item);
                        }
                        _argIndex++;
                    }
                    // Only one step is taken and its result is ignored, so any rows the statement
                    // returns are never read.
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    // Closing in finally releases the statement even when a bind or the step
                    // throws.
                    _stmt.close();
                }
            }
            default: {
                SqlDatabase connection = (SqlDatabase) _connection;
                Statement _stmt = connection.prepare(this.sql);
                try {
                    // Binding is identical to mode 0, so both modes accept the same argument
                    // lists.
                    int _argIndex = 1;
                    for (Object argument : this.args) {
                        String _item = (String) argument;
                        if (_item == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, _item);
                        }
                        _argIndex++;
                    }
                    // Column positions are looked up by name once, before the loop, and reused for
                    // every row. What the lookup gives for a name the query does not return is up
                    // to CursorUtil.
                    int _columnIndexOfId = CursorUtil.getColumnIndex(_stmt, "id");
                    int _columnIndexOfBarcode = CursorUtil.getColumnIndex(_stmt, "barcode");
                    int _columnIndexOfSiteId = CursorUtil.getColumnIndex(_stmt, "siteId");
                    int _columnIndexOfScopecardNumber = CursorUtil.getColumnIndex(_stmt, "scopecardNumber");
                    int _columnIndexOfBoxKey = CursorUtil.getColumnIndex(_stmt, "boxKey");
                    int _columnIndexOfBoxTab = CursorUtil.getColumnIndex(_stmt, "boxTab");
                    int _columnIndexOfBoxNumber = CursorUtil.getColumnIndex(_stmt, "boxNumber");
                    int _columnIndexOfBoxOldNumber = CursorUtil.getColumnIndex(_stmt, "boxOldNumber");
                    int _columnIndexOfCurrentStatus = CursorUtil.getColumnIndex(_stmt, "currentStatus");
                    int _columnIndexOfType = CursorUtil.getColumnIndex(_stmt, "type");
                    int _columnIndexOfSubType = CursorUtil.getColumnIndex(_stmt, "subType");
                    int _columnIndexOfSequence = CursorUtil.getColumnIndex(_stmt, "sequence");
                    int _columnIndexOfLastNumberDigits = CursorUtil.getColumnIndex(_stmt, "lastNumberDigits");
                    int _columnIndexOfHouseholdId = CursorUtil.getColumnIndex(_stmt, "householdId");
                    int _columnIndexOfHouseholdName = CursorUtil.getColumnIndex(_stmt, "householdName");
                    int _columnIndexOfCardPhoneNumber = CursorUtil.getColumnIndex(_stmt, "cardPhoneNumber");
                    int _columnIndexOfCustodianshipFromUserName = CursorUtil.getColumnIndex(_stmt, "custodianshipFromUserName");
                    int _columnIndexOfCustodianshipFromOfficeId = CursorUtil.getColumnIndex(_stmt, "custodianshipFromOfficeId");
                    int _columnIndexOfCustodianshipFromUserId = CursorUtil.getColumnIndex(_stmt, "custodianshipFromUserId");
                    int _columnIndexOfCreatedAt = CursorUtil.getColumnIndex(_stmt, "createdAt");
                    int _columnIndexOfStatus = CursorUtil.getColumnIndex(_stmt, "status");
                    int _columnIndexOfAction = CursorUtil.getColumnIndex(_stmt, "action");
                    int _columnIndexOfDescription = CursorUtil.getColumnIndex(_stmt, "description");
                    // The list starts empty and stays empty when no row matches, so callers get an
                    // empty list, never null.
                    List<PaymentInstrumentEntity> _result = new ArrayList<PaymentInstrumentEntity>();
                    // Each step moves to the next row, and the loop ends when step reports that no
                    // row is left.
                    while (_stmt.step()) {
                        String _tmpId;
                        // Every plain column is read as text, with SQL NULL mapped to a Java null,
                        // so any of the sixteen entity fields may be null.
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId);
                        }
                        String _tmpBarcode;
                        if (_stmt.isNull(_columnIndexOfBarcode)) {
                            _tmpBarcode = null;
                        } else {
                            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
                        }
                        String _tmpSiteId;
                        if (_stmt.isNull(_columnIndexOfSiteId)) {
                            _tmpSiteId = null;
                        } else {
                            _tmpSiteId = _stmt.getText(_columnIndexOfSiteId);
                        }
                        String _tmpScopecardNumber;
                        if (_stmt.isNull(_columnIndexOfScopecardNumber)) {
                            _tmpScopecardNumber = null;
                        } else {
                            _tmpScopecardNumber = _stmt.getText(_columnIndexOfScopecardNumber);
                        }
                        String _tmpBoxKey;
                        if (_stmt.isNull(_columnIndexOfBoxKey)) {
                            _tmpBoxKey = null;
                        } else {
                            _tmpBoxKey = _stmt.getText(_columnIndexOfBoxKey);
                        }
                        String _tmpBoxTab;
                        if (_stmt.isNull(_columnIndexOfBoxTab)) {
                            _tmpBoxTab = null;
                        } else {
                            _tmpBoxTab = _stmt.getText(_columnIndexOfBoxTab);
                        }
                        String _tmpBoxNumber;
                        if (_stmt.isNull(_columnIndexOfBoxNumber)) {
                            _tmpBoxNumber = null;
                        } else {
                            _tmpBoxNumber = _stmt.getText(_columnIndexOfBoxNumber);
                        }
                        String _tmpBoxOldNumber;
                        if (_stmt.isNull(_columnIndexOfBoxOldNumber)) {
                            _tmpBoxOldNumber = null;
                        } else {
                            _tmpBoxOldNumber = _stmt.getText(_columnIndexOfBoxOldNumber);
                        }
                        String _tmpCurrentStatus;
                        if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
                            _tmpCurrentStatus = null;
                        } else {
                            _tmpCurrentStatus = _stmt.getText(_columnIndexOfCurrentStatus);
                        }
                        String _tmpType;
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOfType);
                        }
                        String _tmpSubType;
                        if (_stmt.isNull(_columnIndexOfSubType)) {
                            _tmpSubType = null;
                        } else {
                            _tmpSubType = _stmt.getText(_columnIndexOfSubType);
                        }
                        String _tmpSequence;
                        if (_stmt.isNull(_columnIndexOfSequence)) {
                            _tmpSequence = null;
                        } else {
                            _tmpSequence = _stmt.getText(_columnIndexOfSequence);
                        }
                        String _tmpLastNumberDigits;
                        if (_stmt.isNull(_columnIndexOfLastNumberDigits)) {
                            _tmpLastNumberDigits = null;
                        } else {
                            _tmpLastNumberDigits = _stmt.getText(_columnIndexOfLastNumberDigits);
                        }
                        String _tmpHouseholdId;
                        if (_stmt.isNull(_columnIndexOfHouseholdId)) {
                            _tmpHouseholdId = null;
                        } else {
                            _tmpHouseholdId = _stmt.getText(_columnIndexOfHouseholdId);
                        }
                        String _tmpHouseholdName;
                        if (_stmt.isNull(_columnIndexOfHouseholdName)) {
                            _tmpHouseholdName = null;
                        } else {
                            _tmpHouseholdName = _stmt.getText(_columnIndexOfHouseholdName);
                        }
                        String _tmpCardPhoneNumber;
                        if (_stmt.isNull(_columnIndexOfCardPhoneNumber)) {
                            _tmpCardPhoneNumber = null;
                        } else {
                            _tmpCardPhoneNumber = _stmt.getText(_columnIndexOfCardPhoneNumber);
                        }
                        Custodianship _tmpCustodianship;
                        // The nested Custodianship is null only when all seven of its columns are
                        // NULL. For example, a row where only status is non-NULL still yields a
                        // Custodianship whose other six fields are null.
                        if (_stmt.isNull(_columnIndexOfCustodianshipFromUserName) && _stmt.isNull(_columnIndexOfCustodianshipFromOfficeId) && _stmt.isNull(_columnIndexOfCustodianshipFromUserId) && _stmt.isNull(_columnIndexOfCreatedAt) && _stmt.isNull(_columnIndexOfStatus) && _stmt.isNull(_columnIndexOfAction) && _stmt.isNull(_columnIndexOfDescription)) {
                            _tmpCustodianship = null;
                        } else {
                            if (_stmt.isNull(_columnIndexOfCustodianshipFromUserName)) {
                                _tmpCustodianshipFromUserName = null;
                            } else {
                                _tmpCustodianshipFromUserName = _stmt.getText(_columnIndexOfCustodianshipFromUserName);
                            }
                            if (_stmt.isNull(_columnIndexOfCustodianshipFromOfficeId)) {
                                _tmpCustodianshipFromOfficeId = null;
                            } else {
                                _tmpCustodianshipFromOfficeId = _stmt.getText(_columnIndexOfCustodianshipFromOfficeId);
                            }
                            if (_stmt.isNull(_columnIndexOfCustodianshipFromUserId)) {
                                _tmpCustodianshipFromUserId = null;
                            } else {
                                _tmpCustodianshipFromUserId = _stmt.getText(_columnIndexOfCustodianshipFromUserId);
                            }
                            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                                _tmpCreatedAt = null;
                            } else {
                                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
                            }
                            if (_stmt.isNull(_columnIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                            }
                            if (_stmt.isNull(_columnIndexOfAction)) {
                                _tmpAction = null;
                            } else {
                                _tmpAction = _stmt.getText(_columnIndexOfAction);
                            }
                            if (_stmt.isNull(_columnIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                            }
                            // Values are passed in the order the columns were read. All are
                            // Strings, so swapping two arguments would still compile but would put
                            // values into the wrong fields.
                            _tmpCustodianship = new Custodianship(_tmpCustodianshipFromUserName, _tmpCustodianshipFromOfficeId, _tmpCustodianshipFromUserId, _tmpCreatedAt, _tmpStatus, _tmpAction, _tmpDescription);
                        }
                        PaymentInstrumentEntity _row;
                        // Sixteen String values plus the nested Custodianship are passed
                        // positionally, so the argument order here must stay in step with the
                        // constructor, or values land in the wrong fields.
                        _row = new PaymentInstrumentEntity(_tmpId, _tmpBarcode, _tmpSiteId, _tmpScopecardNumber, _tmpBoxKey, _tmpBoxTab, _tmpBoxNumber, _tmpBoxOldNumber, _tmpCurrentStatus, _tmpType, _tmpSubType, _tmpSequence, _tmpLastNumberDigits, _tmpHouseholdId, _tmpHouseholdName, _tmpCardPhoneNumber, _tmpCustodianship);
                        _result.add(_row);
                    }
                    // Rows appear in the order the statement produced them.
                    return _result;
                } finally {
                    // This finally also covers the row loop, so an exception thrown while reading
                    // a column or building an entity still closes the statement.
                    _stmt.close();
                }
            }
        }
    }
}
