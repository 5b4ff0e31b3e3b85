package pl.velvenix.domain.common.types

/**
 * Whether a beneficiary document edits an existing one or adds a new one. Built with valueOf from
 * the flows' "EDIT" and "ADD" values.
 */
enum class BeneficiaryDocumentOperationType {
    EDIT,
    ADD
}
