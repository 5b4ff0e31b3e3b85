/*
 * Supplies SQL text (g0) and the code that binds one entity's fields to that SQL's ? placeholders
 * (d0), both chosen by the same variant. Variants 0, 2, 3, 4, 5, 7 and the default each delete one
 * row by key from beneficiary, return, verification_result, household_membership,
 * disbursement_beneficiary, return_item and verification_result. Variants 1 and 6 rewrite every
 * column of a beneficiary or disbursement_beneficiary row found by id. The two methods share only
 * the variant field, so the bind order in each d0 case must stay aligned with the placeholder
 * order of the g0 string for the same variant.
 */
package pl.velvenix.database.dao;

import androidx.compose.runtime.s2_2;

import app.distribution.entity.DisbursementBeneficiaryEntity;
import app.distribution.entity.HouseholdMembershipEntity;
import app.distribution.entity.ReturnItemEntity;
import app.distribution.entity.VerificationResultEntity;
import app.distribution.model2.Beneficiary2;
import app.distribution.model2.ReturnEntity;
import app.distribution.model2.VerificationResult2;
import sqlite.Statement;

public final class DeleteEntityBinder extends s2_2 {
    /**
     * Values 0 to 7 have their own case in both methods; any other value reaches the default in
     * both, which pairs the verification_result delete with a VerificationResultEntity.
     */
    public final int variant;

    public DeleteEntityBinder(int variant) {
        super(2);
        this.variant = variant;
    }

    /**
     * The entity is cast to the class fixed by variant, so passing an object of another class
     * throws ClassCastException. Every Java null field is bound as SQL NULL rather than skipped,
     * so each placeholder is always filled.
     */
    @Override
    public final void d0(Statement statement, Object entity) {
        switch (this.variant) {
            case 0: {
                String id = ((Beneficiary2) entity).id;
                // A null id binds NULL, and `id` = NULL is never true in SQL, so the delete then
                // removes no row.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, id);
                }
                return;
            }
            case 1: {
                // Thirteen parameters are bound: the twelve SET columns in the order they appear
                // in the UPDATE text, then the id again for the WHERE clause.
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
                // The same id fills both SET `id` and WHERE `id`, so the matched row keeps its key
                // while every other column is overwritten, with NULL wherever the field is null.
                String whereId = beneficiary.id;
                if (whereId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, whereId);
                }
                return;
            }
            case 2: {
                // The id is boxed; intValue is reached only after the null check, so a missing id
                // binds NULL instead of throwing on unboxing.
                Integer id = ((ReturnEntity) entity).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(id.intValue(), 1);
                }
                return;
            }
            case 3: {
                Integer id = ((VerificationResult2) entity).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(id.intValue(), 1);
                }
                return;
            }
            case 4: {
                // Both key parts must match for a row to be deleted; a null in either binds NULL
                // and matches nothing.
                HouseholdMembershipEntity membership = (HouseholdMembershipEntity) entity;
                String householdId = membership.householdId;
                if (householdId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, householdId);
                }
                String householdVariant = membership.householdVariant;
                if (householdVariant == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, householdVariant);
                }
                return;
            }
            case 5: {
                String id = ((DisbursementBeneficiaryEntity) entity).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, id);
                }
                return;
            }
            case 6: {
                // Five parameters: id, name, isMainBeneficiary as 1 or 0, documentType, then id
                // again for the WHERE clause, following the variant 6 UPDATE text.
                DisbursementBeneficiaryEntity beneficiary = (DisbursementBeneficiaryEntity) entity;
                String id = beneficiary.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, id);
                }
                String name = beneficiary.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, name);
                }
                statement.bindLong(beneficiary.isMainBeneficiary ? 1 : 0, 3);
                String documentType = beneficiary.documentType;
                if (documentType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, documentType);
                }
                String whereId = beneficiary.id;
                if (whereId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, whereId);
                }
                return;
            }
            case 7: {
                Integer id = ((ReturnItemEntity) entity).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(id.intValue(), 1);
                }
                return;
            }
            // Covers variant 8 and above and any negative value, matching the default SQL in g0.
            default: {
                Integer id = ((VerificationResultEntity) entity).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(id.intValue(), 1);
                }
                return;
            }
        }
    }

    /**
     * Cases are listed in descending order but are matched by value, so the order has no effect.
     * The default text equals case 3, so only the entity class bound in d0 differs between them.
     */
    @Override
    public final String g0() {
        switch (this.variant) {
            case 7: {
                return "DELETE FROM `return_item` WHERE `id` = ?";
            }
            case 6: {
                return "UPDATE `disbursement_beneficiary` SET `id` = ?,`name` = ?,`isMainBeneficiary` = ?,`documentType` = ? WHERE `id` = ?";
            }
            case 5: {
                return "DELETE FROM `disbursement_beneficiary` WHERE `id` = ?";
            }
            case 4: {
                return "DELETE FROM `household_membership` WHERE `householdId` = ? AND `householdVariant` = ?";
            }
            case 3: {
                return "DELETE FROM `verification_result` WHERE `id` = ?";
            }
            case 2: {
                return "DELETE FROM `return` WHERE `id` = ?";
            }
            // Plain UPDATE in SQLite uses ABORT conflict handling by default, so a constraint
            // violation fails the statement without changing the row.
            case 1: {
                return "UPDATE `beneficiary` SET `id` = ?,`firstName` = ?,`lastName` = ?,`isMainBeneficiary` = ?,`householdId` = ?,`householdName` = ?,`realHouseholdId` = ?,`idNumber` = ?,`idType` = ?,`distributedItemId` = ?,`birthDate` = ?,`phoneNumber` = ? WHERE `id` = ?";
            }
            case 0: {
                return "DELETE FROM `beneficiary` WHERE `id` = ?";
            }
            default: {
                return "DELETE FROM `verification_result` WHERE `id` = ?";
            }
        }
    }
}
