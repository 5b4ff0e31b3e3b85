/*
 * Supplies the SQL and the key binding for deleting a single row from one of four tables chosen by
 * kind: distribution, beneficiary, disbursement_final_check or disbursement_transaction. g0
 * returns the DELETE text for the kind, and d0 binds the entity's key into its single placeholder,
 * so the two must agree on the table and key column for each kind. The superclass s2_2 is
 * constructed with the constant 2.
 */
package pl.velvenix.database.dao;

import androidx.compose.runtime.s2_2;

import app.distribution.entity.BeneficiaryEntity;
import app.distribution.entity.DisbursementFinalCheckEntity;
import app.distribution.entity.DisbursementTransactionEntity;
import app.distribution.model2.DistributionEntity;
import sqlite.Statement;

public final class DeleteStatement extends s2_2 {

    // Selects the table whose row is deleted by key
    public final int kind;

    public DeleteStatement(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final void d0(Statement statement, Object entity) {
        switch (kind) {
            case 0:
                DistributionEntity distributionEntity = (DistributionEntity) entity;
                Integer distributionId = distributionEntity.id;
                if (distributionId == null) {
                    statement.bindNull(1);
                    break;
                } else {
                    statement.bindLong(distributionId, 1);
                    break;
                }
            case 1:
                BeneficiaryEntity beneficiaryEntity = (BeneficiaryEntity) entity;
                String beneficiaryId = beneficiaryEntity.id;
                if (beneficiaryId == null) {
                    statement.bindNull(1);
                    break;
                } else {
                    statement.bindText(1, beneficiaryId);
                    break;
                }
            case 2:
                DisbursementFinalCheckEntity disbursementFinalCheckEntity = (DisbursementFinalCheckEntity) entity;
                Integer finalCheckId = disbursementFinalCheckEntity.id;
                if (finalCheckId == null) {
                    statement.bindNull(1);
                    break;
                } else {
                    statement.bindLong(finalCheckId, 1);
                    break;
                }
            // Every kind above 2, and any negative kind, is treated as a disbursement transaction
            // keyed by transactionId rather than id.
            default:
                DisbursementTransactionEntity disbursementTransactionEntity = (DisbursementTransactionEntity) entity;
                String transactionId = disbursementTransactionEntity.transactionId;
                if (transactionId == null) {
                    statement.bindNull(1);
                    break;
                } else {
                    statement.bindText(1, transactionId);
                    break;
                }
        }
    }

    @Override
    public final String g0() {
        switch (kind) {
            case 0:
                return "DELETE FROM `distribution` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `beneficiary` WHERE `id` = ?";
            case 2:
                return "DELETE FROM `disbursement_final_check` WHERE `id` = ?";
            default:
                return "DELETE FROM `disbursement_transaction` WHERE `transactionId` = ?";
        }
    }
}
