package pl.velvenix.wfppit.data.db.dao;

import androidx.compose.runtime.s2_2;

import app.distribution.entity.DisbursementBasketEntry;

/**
 * Binds a basket entry for the UPDATE in g0(): positions 1 to 5 set every column and position 6
 * selects the row by id.
 */
public final class BasketUpdateAdapter extends s2_2 {
    public final BasketDao dao;

    public BasketUpdateAdapter(BasketDao dao) {
        super(2);
        this.dao = dao;
    }

    @Override
    public final void d0(t5.c_2 statement, Object item) {
        DisbursementBasketEntry entry = (DisbursementBasketEntry) item;
        Integer id = entry.id;
        if (id == null) {
            statement.w(1);
        } else {
            statement.s(id.intValue(), 1);
        }
        statement.g0(2, BasketDao.variantToString(dao, entry.variant));
        String name = entry.name;
        if (name == null) {
            statement.w(3);
        } else {
            statement.g0(3, name);
        }
        statement.r(4, entry.amount);
        String unit = entry.unit;
        if (unit == null) {
            statement.w(5);
        } else {
            statement.g0(5, unit);
        }
        // WHERE clause binds the id again
        Integer whereId = entry.id;
        if (whereId == null) {
            // With a null id the WHERE compares against NULL, which SQL never treats as equal, so
            // no row is updated.
            statement.w(6);
            return;
        }
        statement.s(whereId.intValue(), 6);
    }

    @Override
    public final String g0() {
        return "UPDATE `disbursement_default_basket` SET `id` = ?,`variant` = ?,`name` = ?,`amount` = ?,`unit` = ? WHERE `id` = ?";
    }
}
