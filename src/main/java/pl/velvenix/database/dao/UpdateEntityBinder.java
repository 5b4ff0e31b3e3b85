/*
 * Pairs SQL text (g0) with the routine that binds one entity's fields to its placeholders (d0),
 * both chosen by the same variant. Variants 1, 2 and 3 delete one row by id from
 * canceled_distribution, phone_number_update and disbursement_distribution. The default, which
 * also serves variant 5, deletes from distribution using DistributionEntity.recordId. Variant 0
 * rewrites every column of a beneficiary row found by id, and variant 4 rewrites a
 * disbursement_beneficiary_transaction_cross_ref row found by its two-column key. Each d0 case
 * binds in the placeholder order of the matching g0 string.
 */
package pl.velvenix.database.dao;

import androidx.compose.runtime.s2_2;

import app.distribution.entity.BeneficiaryTransactionCrossRef;
import app.distribution.entity.DisbursementDistributionEntity;
import app.distribution.entity.DistributionEntity;
import app.distribution.model2.Beneficiary2;
import app.distribution.model2.CanceledDistributionEntity;
import app.distribution.model2.PhoneNumberUpdateEntity;
import sqlite.Statement;

public final class UpdateEntityBinder extends s2_2 {
    /**
     * Variant 5 has its own case only in g0. In d0 it falls to the default, whose
     * DistributionEntity binding matches the distribution delete text in both the case 5 and
     * default branches.
     */
    public final int variant;

    public UpdateEntityBinder(int variant) {
        super(2);
        this.variant = variant;
    }

    /**
     * The entity is cast to the class fixed by variant, so a mismatched object throws
     * ClassCastException. Null fields are bound as SQL NULL.
     */
    @Override
    public final void d0(Statement statement, Object entity) {
        switch (this.variant) {
            case 4: {
                // Four parameters: beneficiaryId and transactionId for SET, then the same two for
                // the WHERE key. Since SET and WHERE carry identical values, the matched row is
                // rewritten with the key it already has.
                BeneficiaryTransactionCrossRef crossRef = (BeneficiaryTransactionCrossRef) entity;
                String beneficiaryId = crossRef.beneficiaryId;
                String transactionId = crossRef.transactionId;
                if (beneficiaryId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, beneficiaryId);
                }
                if (transactionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, transactionId);
                }
                // beneficiaryId is read from the entity again while transactionId reuses the
                // local, but both yield the same values bound to parameters 1 and 2. A null in
                // either part of the key matches no row.
                String whereBeneficiaryId = crossRef.beneficiaryId;
                if (whereBeneficiaryId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, whereBeneficiaryId);
                }
                if (transactionId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, transactionId);
                }
                return;
            }
            case 3: {
                // The boxed id is unboxed only after the null check, so a missing id binds NULL
                // and deletes nothing instead of throwing.
                Integer id = ((DisbursementDistributionEntity) entity).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(id.intValue(), 1);
                }
                return;
            }
            case 2: {
                Integer id = ((PhoneNumberUpdateEntity) entity).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(id.intValue(), 1);
                }
                return;
            }
            case 1: {
                Integer id = ((CanceledDistributionEntity) entity).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(id.intValue(), 1);
                }
                return;
            }
            case 0: {
                // Binds thirteen parameters: the twelve SET columns in UPDATE order, then id again
                // for WHERE `id`.
                Beneficiary2 beneficiary = (Beneficiary2) entity;
                String id = beneficiary.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, id);
                }
                String firstName = beneficiary.firstName;
                if (firstName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, firstName);
                }
                String lastName = beneficiary.lastName;
                if (lastName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, lastName);
                }
                // The boolean is stored as 1 for true and 0 for false.
                statement.bindLong(beneficiary.isMainBeneficiary ? 1 : 0, 4);
                String householdId = beneficiary.householdId;
                if (householdId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, householdId);
                }
                String householdName = beneficiary.householdName;
                if (householdName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, householdName);
                }
                String realHouseholdId = beneficiary.realHouseholdId;
                if (realHouseholdId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, realHouseholdId);
                }
                String idNumber = beneficiary.idNumber;
                if (idNumber == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, idNumber);
                }
                String idType = beneficiary.idType;
                if (idType == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, idType);
                }
                String distributedItemId = beneficiary.distributedItemId;
                if (distributedItemId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, distributedItemId);
                }
                String birthDate = beneficiary.birthDate;
                if (birthDate == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, birthDate);
                }
                String phoneNumber = beneficiary.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, phoneNumber);
                }
                // Filling WHERE `id` with the same value as SET `id` keeps the row's key, while
                // all other columns take the entity's values, including NULLs.
                String whereId = beneficiary.id;
                if (whereId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, whereId);
                }
                return;
            }
            default: {
                // The value comes from recordId, not a field named id, and is bound to the `id`
                // placeholder of the distribution delete.
                Integer recordId = ((DistributionEntity) entity).recordId;
                if (recordId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(recordId.intValue(), 1);
                }
                return;
            }
        }
    }

    @Override
    public final String g0() {
        switch (this.variant) {
            case 5: {
                return "DELETE FROM `distribution` WHERE `id` = ?";
            }
            case 4: {
                return "UPDATE `disbursement_beneficiary_transaction_cross_ref` SET `beneficiaryId` = ?,`transactionId` = ? WHERE `beneficiaryId` = ? AND `transactionId` = ?";
            }
            case 3: {
                return "DELETE FROM `disbursement_distribution` WHERE `id` = ?";
            }
            case 2: {
                return "DELETE FROM `phone_number_update` WHERE `id` = ?";
            }
            case 1: {
                return "DELETE FROM `canceled_distribution` WHERE `id` = ?";
            }
            // OR ABORT names SQLite's default conflict rule, so on a constraint violation this
            // statement fails and its changes are undone.
            case 0: {
                return "UPDATE OR ABORT `beneficiary` SET `id` = ?,`firstName` = ?,`lastName` = ?,`isMainBeneficiary` = ?,`householdId` = ?,`householdName` = ?,`realHouseholdId` = ?,`idNumber` = ?,`idType` = ?,`distributedItemId` = ?,`birthDate` = ?,`phoneNumber` = ? WHERE `id` = ?";
            }
            // Same text as case 5, so any value without its own case deletes from distribution,
            // matching d0's default binding.
            default: {
                return "DELETE FROM `distribution` WHERE `id` = ?";
            }
        }
    }
}
