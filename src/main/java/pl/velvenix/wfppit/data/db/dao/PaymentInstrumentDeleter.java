package pl.velvenix.wfppit.data.db.dao;

import androidx.compose.runtime.s2_2;

import app.distribution.entity.PaymentInstrumentEntity;
import sqlite.Statement;

public final class PaymentInstrumentDeleter extends s2_2 {
	@Override
	public String g0() {
		return "DELETE FROM `payment_instrument` WHERE `id` = ?";
	}

	@Override
	public void d0(Statement statement, Object entity) {
		PaymentInstrumentEntity.PaymentInstrumentId value = (PaymentInstrumentEntity.PaymentInstrumentId) entity;
		String str0 = value.id;
		if (str0 == null) {
			statement.bindNull(1);
		} else {
			statement.bindText(1, str0);
		}
	}

	public PaymentInstrumentDeleter(int kind) {
		super(kind);
	}
}
