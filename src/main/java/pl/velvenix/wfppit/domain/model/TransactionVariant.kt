package pl.velvenix.wfppit.domain.model

import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.utils.Permission

/**
 * FOOD must stay first and LNS second: some DAOs store the variant by its ordinal.
 */
enum class TransactionVariant(val value: String, val variantName: String) {
    FOOD("FOOD", "FOOD"),
    LNS("LNS", "LNS");

    companion object {
        /**
         * The names of the variants the user's food distribution permissions cover, each once.
         */
        fun variantsOf(permissions: List<CodifiedEnum<Permission, String>>): List<String> =
            permissions.mapNotNull {
                when (it.valueOrNull()) {
                    Permission.FOOD_DISTRIBUTION_DISTRIBUTION -> FOOD.variantName
                    Permission.FOOD_LNS_DISTRIBUTION -> LNS.variantName
                    else -> null
                }
            }.distinct()
    }
}
