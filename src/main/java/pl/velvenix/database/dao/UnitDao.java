package pl.velvenix.database.dao;

import java.util.ArrayList;
import java.util.List;

import coroutines.Continuation;
import kotlin.Unit;
import app.distribution.model2.UnitEntity;
import pl.velvenix.database.PIT2Database_Impl;
import pl.velvenix.database.types.UnitTypeEntity;
import database.queries.JsonConfig;
import database.query.DatabaseQuery;
import app.ui.witnessform.DatabaseTask;

/**
 * DAO for unit rows; writes go through an upsert adapter built from the kind 0 insert and update
 * statements, both given this dao for type conversion.
 */
public final class UnitDao implements BeneficiaryDocumentDao {

    public final PIT2Database_Impl database;
    public final androidx.compose.ui.node.m0_2 upsertAdapter;

    public UnitDao(PIT2Database_Impl database_Impl) {
        this.database = database_Impl;
        this.upsertAdapter = new androidx.compose.ui.node.m0_2(new InsertStatement(0, this), 4, new UpdateStatement(0, this));
    }

    /**
     * The string is chosen by enum ordinal, so reordering or inserting UnitTypeEntity constants
     * changes what is stored for existing values. It must stay the exact inverse of toUnitType.
     */
    public static String toDbString(UnitDao unitDao, UnitTypeEntity unitTypeEntity) {
        switch (unitTypeEntity.ordinal()) {
            case 0:
                return "MAIN";
            case 1:
                return "IT";
            case 2:
                return "PROGRAMME";
            case 3:
                return "FINANCE";
            case 4:
                return "CP";
            case 5:
                return "SUPPLY_CHAIN";
            case 6:
                return "PROCUREMENT";
            // Reached only when the enum holds more than seven constants.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + unitTypeEntity);
        }
    }

    /**
     * Exact, case-sensitive match. A null string throws NullPointerException at getClass, and an
     * unknown one throws IllegalArgumentException naming the value.
     */
    public static UnitTypeEntity toUnitType(String str) {
        str.getClass();
        switch (str) {
            case "MAIN":
                return UnitTypeEntity.MAIN;
            case "IT":
                return UnitTypeEntity.IT;
            case "PROGRAMME":
                return UnitTypeEntity.PROGRAMME;
            case "FINANCE":
                return UnitTypeEntity.FINANCE;
            case "CP":
                return UnitTypeEntity.CP;
            case "SUPPLY_CHAIN":
                return UnitTypeEntity.SUPPLY_CHAIN;
            case "PROCUREMENT":
                return UnitTypeEntity.PROCUREMENT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        JsonConfig jsonConfig = new JsonConfig(11);
        return androidx.room.util.a_2.f(this.database, continuation, jsonConfig, false, true);
    }

    @Override
    public final Object getAll(Continuation<? super List<UnitEntity>> continuation) {
        // getAll and getOne use different query blocks built with this dao; both pass the read
        // flag pair.
        DatabaseTask databaseTask = new DatabaseTask(19, this);
        return androidx.room.util.a_2.f(this.database, continuation, databaseTask, true, false);
    }

    @Override
    public final Object getOne(Continuation<? super UnitEntity> continuation) {
        DatabaseQuery databaseQuery = new DatabaseQuery(19, this);
        return androidx.room.util.a_2.f(this.database, continuation, databaseQuery, true, false);
    }

    @Override
    public final Object insertAll(ArrayList arrayList, Continuation continuation) {
        androidx.compose.foundation.a_2 insertBlock = new androidx.compose.foundation.a_2(this, 24, arrayList);
        return androidx.room.util.a_2.f(this.database, continuation, insertBlock, false, true);
    }
}
