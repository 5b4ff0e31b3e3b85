/*
 * Room delete adapter for the payment_instrument table: it deletes one row by id, binding the id
 * of a PaymentInstrumentId key to the single placeholder.
 */
package pl.velvenix.wfppit.data.db.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.distribution.entity.PaymentInstrumentEntity;

public final class PaymentInstrumentDeleter extends EntityDeleteOrUpdateAdapter<Object> {
	@Override
	public String createQuery() {
		return "DELETE FROM `payment_instrument` WHERE `id` = ?";
	}

	@Override
	public void bind(SQLiteStatement statement, Object entity) {
		PaymentInstrumentEntity.PaymentInstrumentId value = (PaymentInstrumentEntity.PaymentInstrumentId) entity;
		String str0 = value.id;
		// A null id is bound as NULL, and because id = NULL is never true in SQL, no row is
		// deleted.
		if (str0 == null) {
			statement.bindNull(1);
		} else {
			statement.bindText(1, str0);
		}
	}

	public PaymentInstrumentDeleter(int kind) {
		super();
	}
}
