/*
 * Acts as a Room insert adapter for either the unit table or the disbursement_transaction table,
 * chosen by kind; dao supplies the object each branch passes to its converters. createQuery gives
 * the INSERT text and bind fills its placeholders from one entity, so the positions used in bind
 * must match the column lists in createQuery. The unit branch fills four placeholders and the
 * transaction branch fills ten.
 */
package pl.velvenix.database.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.distribution.entity.DisbursementTransactionEntity;
import app.distribution.model2.UnitEntity;
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDaoImpl;
import pl.velvenix.wfppit.domain.model.Status;
import app.database.schema.DateConverter;

public final class InsertStatement extends EntityInsertAdapter<Object> {

    /**
     * For kind 0 this is cast to UnitDao only so it can be handed to toDbString, which does not
     * use it; for any other kind it must be a DisbursementTransactionDaoImpl, or bind throws
     * ClassCastException.
     */
    public final Object dao;
    // 0 binds a unit row, anything else a disbursement transaction row
    public final int kind;

    public InsertStatement(int kind, Object dao) {
        super();
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                UnitEntity unitEntity = (UnitEntity) entity;
                if (unitEntity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, unitEntity.id);
                }
                if (unitEntity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, unitEntity.name);
                }
                // The type goes in as text through UnitDao.toDbString. That method calls
                // ordinal(), so a null type fails there, and it throws IllegalArgumentException
                // for any ordinal outside its seven cases.
                statement.bindText(3, UnitDao.toDbString((UnitDao) this.dao, unitEntity.type));
                // isInternal is stored as 1 or 0, which is what the isInternal = 1 filter in
                // UnitDao.getCachedInternalUnits matches.
                statement.bindLong(4, (long) ((unitEntity.isInternal ? 1 : 0)));
                break;
            default:
                DisbursementTransactionEntity disbursementTransactionEntity = (DisbursementTransactionEntity) entity;
                DisbursementTransactionDaoImpl disbursementTransactionDaoImpl = (DisbursementTransactionDaoImpl) this.dao;
                String _tmpTransactionId = disbursementTransactionEntity.transactionId;
                if (_tmpTransactionId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, _tmpTransactionId);
                }
                String _tmpTokenId = disbursementTransactionEntity.tokenId;
                if (_tmpTokenId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, _tmpTokenId);
                }
                // variant, allowances and state are bound with bindText and no null check, unlike
                // lnsStatus, which binds NULL when absent.
                statement.bindText(3, DisbursementTransactionDaoImpl.transactionVariantToString(disbursementTransactionDaoImpl, disbursementTransactionEntity.variant));
                String _tmp = DateConverter.allowancesToString(disbursementTransactionEntity.allowances);
                statement.bindText(4, _tmp);
                Integer _tmpHouseholdSize = disbursementTransactionEntity.householdSize;
                if (_tmpHouseholdSize == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmpHouseholdSize);
                }
                Integer _tmpHouseholdChildren = disbursementTransactionEntity.householdChildren;
                if (_tmpHouseholdChildren == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmpHouseholdChildren);
                }
                String _tmpState = DisbursementTransactionDaoImpl.transactionStateToString(disbursementTransactionDaoImpl, disbursementTransactionEntity.state);
                statement.bindText(7, _tmpState);
                Status _tmpLnsStatus = disbursementTransactionEntity.lnsStatus;
                if (_tmpLnsStatus == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, DisbursementTransactionDaoImpl.statusToString(disbursementTransactionDaoImpl, _tmpLnsStatus));
                }
                // Each date goes through DateConverter.dateToTimestamp. A null result binds NULL;
                // otherwise the timestamp is stored as an integer.
                Long _tmpCyclePeriodFrom = DateConverter.dateToTimestamp(disbursementTransactionEntity.cyclePeriodFrom);
                if (_tmpCyclePeriodFrom == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmpCyclePeriodFrom);
                }
                Long _tmpCyclePeriodTo = DateConverter.dateToTimestamp(disbursementTransactionEntity.cyclePeriodTo);
                if (_tmpCyclePeriodTo == null) {
                    statement.bindNull(10);
                    break;
                } else {
                    statement.bindLong(10, _tmpCyclePeriodTo);
                    break;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT INTO `unit` (`id`,`name`,`type`,`isInternal`) VALUES (?,?,?,?)";
            default:
                return "INSERT INTO `disbursement_transaction` (`transactionId`,`tokenId`,`variant`,`allowances`,`householdSize`,`householdChildren`,`state`,`lnsStatus`,`cyclePeriodFrom`,`cyclePeriodTo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
