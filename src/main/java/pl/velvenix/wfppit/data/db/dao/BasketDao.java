package pl.velvenix.wfppit.data.db.dao;

import java.util.ArrayList;
import java.util.List;

import captures.CapturingBlock;
import app.distribution.entity.DisbursementBasketEntry;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import pl.velvenix.wfppit.data.db.PITDatabase_Impl;
import pl.velvenix.wfppit.domain.model.TransactionVariant;
import roomblocks.IndexedBlock;

/**
 * DAO for the disbursement_default_basket table; writes go through the insert and update adapters
 * built in the constructor.
 */
public final class BasketDao implements BeneficiaryDao2 {
    public final PITDatabase_Impl database;
    public final androidx.compose.ui.node.m0_2 adapter;

    public BasketDao(PITDatabase_Impl database) {
        this.database = database;
        // kind 0 makes the insert adapter bind basket entries and cast its owner to BasketDao.
        adapter = new androidx.compose.ui.node.m0_2(new BasketDistributionInsertAdapter(0, this), 4, new BasketUpdateAdapter(this));
    }

    /**
     * The stored text depends on TransactionVariant declaration order: ordinal 0 stores "FOOD", 1
     * stores "LNS", and anything else throws. Reordering the enum changes what gets written.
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
        IndexedBlock block = new IndexedBlock(14);
        return androidx.room.util.a_2.f(database, continuation, block, false, true);
    }

    @Override
    public final Object findBeneficiaries(String query, Continuation<? super List<DisbursementBasketEntry>> continuation) {
        CapturingBlock block = new CapturingBlock(9, this, query);
        return androidx.room.util.a_2.f(database, continuation, block, true, true);
    }

    @Override
    public final Object insertAll(ArrayList list, Continuation continuation) {
        DaoBlock block = new DaoBlock(this, 6, list);
        return androidx.room.util.a_2.f(database, continuation, block, false, true);
    }
}
