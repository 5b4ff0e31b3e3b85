/*
 * Updates one disbursement_default_basket row in place. It matches the row by the entry's id and
 * rewrites all five columns, including id, which gets its current value again.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.distribution.entity.DisbursementBasketEntry;

public final class BasketUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    public final BasketDao dao;

    public BasketUpdateAdapter(BasketDao dao) {
        super();
        this.dao = dao;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object item) {
        DisbursementBasketEntry entry = (DisbursementBasketEntry) item;
        Integer id = entry.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.intValue());
        }
        // The stored variant text comes from variantToString, the same mapping used on insert.
        statement.bindText(2, BasketDao.variantToString(dao, entry.variant));
        String name = entry.name;
        if (name == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, name);
        }
        statement.bindDouble(4, entry.amount);
        String unit = entry.unit;
        if (unit == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, unit);
        }
        // WHERE clause binds the id again
        Integer whereId = entry.id;
        // A null id binds NULL in the WHERE clause, and `id = NULL` is never true in SQL, so no
        // row is updated for such an entry.
        if (whereId == null) {
            statement.bindNull(6);
            return;
        }
        statement.bindLong(6, whereId.intValue());
    }

    @Override
    public final String createQuery() {
        return "UPDATE `disbursement_default_basket` SET `id` = ?,`variant` = ?,`name` = ?,`amount` = ?,`unit` = ? WHERE `id` = ?";
    }
}
