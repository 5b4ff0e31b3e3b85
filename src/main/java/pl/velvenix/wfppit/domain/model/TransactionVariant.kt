package pl.velvenix.wfppit.domain.model

/**
 * FOOD must stay first and LNS second: some DAOs store the variant by its ordinal.
 */
enum class TransactionVariant(val value: String, val variantName: String) {
    FOOD("FOOD", "FOOD"),
    LNS("LNS", "LNS")
}
