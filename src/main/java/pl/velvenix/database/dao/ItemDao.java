package pl.velvenix.database.dao;

import java.util.List;

import app.ui.adapters.DatabaseFunction;
import coroutines.Continuation;
import kotlin.Unit;
import app.lambdas.WorkDatabaseQuery;
import app.distribution.model2.PhoneNumberUpdateEntity;
import pl.velvenix.database.PIT2Database_Impl;
import database.query.DatabaseQuery;

/**
 * DAO for PhoneNumberUpdateEntity rows; every method hands one block to the same helper together
 * with this dao's database and the caller's continuation.
 */
public final class ItemDao implements DocumentDao {

    public final PIT2Database_Impl database;
    public final WitnessViewState insertAdapter;
    public final NECardsScreenInjector deleteAdapter;

    public ItemDao(PIT2Database_Impl database_Impl) {
        this.database = database_Impl;
        this.insertAdapter = new WitnessViewState(4);
        this.deleteAdapter = new NECardsScreenInjector(2);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // In these DAOs writes pass false, true and reads pass true, false to the helper; a new
        // method should use the pair that matches its kind.
        DatabaseFunction databaseFunction = new DatabaseFunction(9);
        return androidx.room.util.a_2.f(this.database, continuation, databaseFunction, false, true);
    }

    @Override
    public final Object getAll(Continuation<? super List<PhoneNumberUpdateEntity>> continuation) {
        DatabaseQuery databaseQuery = new DatabaseQuery(17);
        return androidx.room.util.a_2.f(this.database, continuation, databaseQuery, true, false);
    }

    @Override
    public final Object insert(PhoneNumberUpdateEntity phoneNumberUpdateEntity, Continuation<? super Unit> continuation) {
        // insert completes with Unit, while insertAndReturnId below completes with a Long.
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 0, phoneNumberUpdateEntity);
        return androidx.room.util.a_2.f(this.database, continuation, callbackDispatcher, false, true);
    }

    @Override
    public final Object insertAndReturnId(PhoneNumberUpdateEntity phoneNumberUpdateEntity, Continuation<? super Long> continuation) {
        androidx.compose.foundation.gestures.b_2 insertBlock = new androidx.compose.foundation.gestures.b_2(this, 24, phoneNumberUpdateEntity);
        return androidx.room.util.a_2.f(this.database, continuation, insertBlock, false, true);
    }

    @Override
    public final Object findByCode(String str, Continuation<? super PhoneNumberUpdateEntity> continuation) {
        WorkDatabaseQuery workDatabaseQuery = new WorkDatabaseQuery(str, 7);
        return androidx.room.util.a_2.f(this.database, continuation, workDatabaseQuery, true, false);
    }
}
