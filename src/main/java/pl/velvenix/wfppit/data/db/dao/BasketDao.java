/*
 * Reads and writes disbursement_default_basket rows. deleteAll clears the table,
 * insertBeneficiaries writes a list through the insert adapter built in the constructor, and
 * findBeneficiaries reads back the rows of one variant. Each call runs its SQL in a block passed
 * to DBUtil.performSuspending on the shared database, and returns the Object result of that
 * suspending call. The variant enum is stored as the text "FOOD" or "LNS": variantToString
 * produces the text on write and findBeneficiaries parses it on read, so the two mappings must
 * stay in step.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.distribution.entity.DisbursementBasketEntry;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import pl.velvenix.wfppit.data.db.PITDatabase_Impl;
import pl.velvenix.wfppit.domain.model.TransactionVariant;

/**
 * DAO for the disbursement_default_basket table; writes go through the insert adapter built in the
 * constructor.
 */
public final class BasketDao implements DisbursementBasketDao {
    public final PITDatabase_Impl database;
    public final EntityInsertAdapter<DisbursementBasketEntry> adapter;

    public BasketDao(PITDatabase_Impl database) {
        this.database = database;
        // Parameter positions 1 to 5 follow the column list in createQuery. A null id, name or
        // unit is written as SQL NULL, while amount is always bound as a double.
        adapter = new EntityInsertAdapter<DisbursementBasketEntry>() {
            @Override
            protected String createQuery() {
                return "INSERT INTO `disbursement_default_basket` (`id`,`variant`,`name`,`amount`,`unit`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, DisbursementBasketEntry entry) {
                Integer id = entry.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id);
                }
                // A null variant fails here, because variantToString calls ordinal() on it.
                statement.bindText(2, variantToString(BasketDao.this, entry.getVariant()));
                String name = entry.getName();
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, name);
                }
                statement.bindDouble(4, entry.getAmount());
                String unit = entry.getUnit();
                if (unit == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, unit);
                }
            }
        };
    }

    /**
     * Maps by declaration position, not by name: ordinal 0 gives "FOOD" and ordinal 1 gives "LNS",
     * and any other ordinal throws. Reordering TransactionVariant's constants would change which
     * text gets stored, and it would no longer match the by-name parsing in findBeneficiaries.
     */
    public static String variantToString(BasketDao dao, TransactionVariant variant) {
        int ordinal = variant.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + variant);
            }
            return "LNS";
        }
        return "FOOD";
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // Runs as a write (read-only false) inside a transaction. Try-with-resources closes the
        // statement before Unit is returned.
        return DBUtil.performSuspending(database, false, true, connection -> {
            try (SQLiteStatement stmt = connection.prepare("DELETE FROM disbursement_default_basket")) {
                stmt.step();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * The query string is the basket variant ("FOOD" or "LNS").
     */
    @Override
    public final Object findBeneficiaries(String query, Continuation<? super List<DisbursementBasketEntry>> continuation) {
        // Runs as a read-only transaction. Column indices are looked up by name once, before
        // stepping, and reused for every row. No matching rows yields an empty list, never null.
        return DBUtil.performSuspending(database, true, true, connection -> {
            try (SQLiteStatement stmt0 = connection.prepare("SELECT * FROM disbursement_default_basket WHERE variant = ?")) {
                stmt0.bindText(1, query);
                int idx0 = SQLiteStatementUtil.getColumnIndex(stmt0, "id");
                int idx1 = SQLiteStatementUtil.getColumnIndex(stmt0, "variant");
                int idx2 = SQLiteStatementUtil.getColumnIndex(stmt0, "name");
                int idx3 = SQLiteStatementUtil.getColumnIndex(stmt0, "amount");
                int idx4 = SQLiteStatementUtil.getColumnIndex(stmt0, "unit");
                List<DisbursementBasketEntry> mutableList1 = new ArrayList<>();
                while (stmt0.step()) {
                    // An unknown variant string throws IllegalArgumentException and aborts the
                    // whole list. The statement is still closed.
                    String variant = stmt0.getText(idx1);
                    TransactionVariant transactionVariant;
                    if (variant.equals("LNS")) {
                        transactionVariant = TransactionVariant.LNS;
                    } else if (variant.equals("FOOD")) {
                        transactionVariant = TransactionVariant.FOOD;
                    } else {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + variant);
                    }
                    // The id is read as a long and narrowed to int for the Integer field. For id,
                    // name and unit, SQL NULL maps back to null, while amount is read directly as
                    // a double.
                    mutableList1.add(new DisbursementBasketEntry(
                            stmt0.isNull(idx0) ? null : (int) stmt0.getLong(idx0),
                            transactionVariant,
                            stmt0.isNull(idx2) ? null : stmt0.getText(idx2),
                            stmt0.getDouble(idx3),
                            stmt0.isNull(idx4) ? null : stmt0.getText(idx4)));
                }
                return mutableList1;
            }
        }, continuation);
    }

    @Override
    public final Object insertBeneficiaries(ArrayList<DisbursementBasketEntry> list, Continuation<? super Unit> continuation) {
        // All rows go through one adapter.insert call in a write transaction, so an exception from
        // any row propagates out of performSuspending to the caller. An empty list inserts
        // nothing.
        return DBUtil.performSuspending(database, false, true, connection -> {
            adapter.insert(connection, list);
            return Unit.INSTANCE;
        }, continuation);
    }
}
