/*
 * Acts as a Room update adapter for either the unit table or the disbursement_transaction table,
 * chosen by kind. It binds the same values as InsertStatement and adds a final WHERE placeholder
 * holding the row's key: position 5 for unit and 11 for the transaction row. The key is read from
 * the same entity as the new values, so the SET of the key column writes back the value it already
 * has, and only the other columns can change.
 */
package pl.velvenix.database.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.distribution.entity.DisbursementTransactionEntity;
import app.distribution.model2.UnitEntity;
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDaoImpl;
import pl.velvenix.wfppit.domain.model.Status;
import app.database.schema.DateConverter;

public final class UpdateStatement extends EntityDeleteOrUpdateAdapter<Object> {

    /**
     * For kind 0 this is cast to UnitDao only to pass it to toDbString. For any other kind it is
     * cast to DisbursementTransactionDaoImpl, which supplies the variant, state and status
     * converters.
     */
    public final Object dao;
    // 0 binds a unit row, anything else a disbursement transaction row
    public final int kind;

    public UpdateStatement(int kind, Object dao) {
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
                statement.bindText(3, UnitDao.toDbString((UnitDao) this.dao, unitEntity.type));
                statement.bindLong(4, (long) ((unitEntity.isInternal ? 1 : 0)));
                // The WHERE key repeats the id bound at position 1. A null id binds NULL, which
                // matches no row, so such a unit is left unchanged.
                if (unitEntity.id == null) {
                    statement.bindNull(5);
                    break;
                } else {
                    statement.bindText(5, unitEntity.id);
                    break;
                }
            default:
                // Positions 1 to 10 are bound exactly as in InsertStatement's default branch, so a
                // column change must be made in both classes and in both query strings.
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
                // state and variant are bound without a null check, while lnsStatus and the two
                // cycle dates bind NULL when absent.
                String _tmpState = DisbursementTransactionDaoImpl.transactionStateToString(disbursementTransactionDaoImpl, disbursementTransactionEntity.state);
                statement.bindText(7, _tmpState);
                Status _tmpLnsStatus = disbursementTransactionEntity.lnsStatus;
                if (_tmpLnsStatus == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, DisbursementTransactionDaoImpl.statusToString(disbursementTransactionDaoImpl, _tmpLnsStatus));
                }
                Long _tmpCyclePeriodFrom = DateConverter.dateToTimestamp(disbursementTransactionEntity.cyclePeriodFrom);
                if (_tmpCyclePeriodFrom == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmpCyclePeriodFrom);
                }
                Long _tmpCyclePeriodTo = DateConverter.dateToTimestamp(disbursementTransactionEntity.cyclePeriodTo);
                if (_tmpCyclePeriodTo == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmpCyclePeriodTo);
                }
                // This reads transactionId again, so the key equals the value bound at position 1.
                // For example, an entity with transactionId T updates only the row whose key is T.
                String _tmpKeyTransactionId = disbursementTransactionEntity.transactionId;
                if (_tmpKeyTransactionId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, _tmpKeyTransactionId);
                }
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE `unit` SET `id` = ?,`name` = ?,`type` = ?,`isInternal` = ? WHERE `id` = ?";
            default:
                return "UPDATE `disbursement_transaction` SET `transactionId` = ?,`tokenId` = ?,`variant` = ?,`allowances` = ?,`householdSize` = ?,`householdChildren` = ?,`state` = ?,`lnsStatus` = ?,`cyclePeriodFrom` = ?,`cyclePeriodTo` = ? WHERE `transactionId` = ?";
        }
    }
}
