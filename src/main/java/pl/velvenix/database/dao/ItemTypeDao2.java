package pl.velvenix.database.dao;

import java.util.ArrayList;
import java.util.List;

import coroutines.Continuation;
import kotlin.Unit;
import app.distribution.model2.ReturnEntity;
import pl.velvenix.database.PIT2Database_Impl;
import pl.velvenix.database.types.ItemTypeEntity;
import database.queries.JsonConfig;
import database.query.DatabaseQuery;

public final class ItemTypeDao2 implements WitnessDao {

    public final PIT2Database_Impl database;
    public final DocumentScannerNavigation insertAdapter;
    public final DeleteEntityBinder deleteAdapter;

    public ItemTypeDao2(PIT2Database_Impl database_Impl) {
        this.database = database_Impl;
        this.insertAdapter = new DocumentScannerNavigation(3, this);
        this.deleteAdapter = new DeleteEntityBinder(2);
    }

    /**
     * Maps a stored string back to ItemTypeEntity. Matching is exact and case-sensitive, so "pin"
     * or " PIN" throws, and every spelling here must stay the same as the one already stored in
     * rows.
     */
    public static ItemTypeEntity toItemType(String str) {
        // getClass on a null reference throws NullPointerException, so a null value fails here
        // instead of reaching the switch.
        str.getClass();
        switch (str) {
            case "BANK_CARD":
                return ItemTypeEntity.BANK_CARD;
            case "BANK_CARDS_AND_PINS":
                return ItemTypeEntity.BANK_CARDS_AND_PINS;
            case "ECUADOR_BANK_CARD":
                return ItemTypeEntity.ECUADOR_BANK_CARD;
            case "PIN":
                return ItemTypeEntity.PIN;
            case "PLUXEE":
                return ItemTypeEntity.PLUXEE;
            case "SCOPECARD":
                return ItemTypeEntity.SCOPECARD;
            case "SCOPECARD_LIGHT":
                return ItemTypeEntity.SCOPECARD_LIGHT;
            case "SIMCARD":
                return ItemTypeEntity.SIMCARD;
            case "VIBES_CARDS":
                return ItemTypeEntity.VIBES_CARDS;
            case "VOUCHER":
                return ItemTypeEntity.VOUCHER;
            case "PRIROTRO":
                return ItemTypeEntity.PRIROTRO;
            // The message ends with the unknown value itself, which shows which stored string
            // failed to convert.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        JsonConfig jsonConfig = new JsonConfig(10);
        return androidx.room.util.a_2.f(this.database, continuation, jsonConfig, false, true);
    }

    @Override
    public final Object getAll(Continuation<? super List<ReturnEntity>> continuation) {
        DatabaseQuery databaseQuery = new DatabaseQuery(18, this);
        return androidx.room.util.a_2.f(this.database, continuation, databaseQuery, true, false);
    }

    @Override
    public final Object insert(ReturnEntity returnEntity, Continuation<? super Long> continuation) {
        // insert completes with a Long from the single-row block; insertAll runs the whole list
        // through one block.
        androidx.compose.foundation.a_2 insertBlock = new androidx.compose.foundation.a_2(this, 23, returnEntity);
        return androidx.room.util.a_2.f(this.database, continuation, insertBlock, false, true);
    }

    @Override
    public final Object insertAll(ArrayList arrayList, Continuation continuation) {
        androidx.compose.foundation.gestures.b_2 insertBlock = new androidx.compose.foundation.gestures.b_2(this, 25, arrayList);
        return androidx.room.util.a_2.f(this.database, continuation, insertBlock, false, true);
    }
}
