package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

/**
 * Whether the beneficiary's ID is added or edited on the ID form; logAction is how the operation is
 * recorded with the document.
 */
enum class TDScopecardsModifyIdOperationType(val logAction: String) {
    ADD("CREATE"), EDIT("EDIT")
}
