package pl.velvenix.database.types

/**
 * The order is the one the insert adapter relies on: ordinal 0 is stored as "EDIT", 1 as "ADD".
 */
enum class BeneficiaryDocumentOperationTypeEntity {
    EDIT,
    ADD,
}
