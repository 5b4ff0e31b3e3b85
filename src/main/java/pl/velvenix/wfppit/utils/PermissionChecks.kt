package pl.velvenix.wfppit.utils

import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * True when one of the user's permissions falls into one of categories for subType; with no
 * subType chosen, a permission of any sub type counts. Codes no permission carries count for
 * nothing.
 */
fun hasPermission(
    permissions: List<CodifiedEnum<Permission, String>>,
    categories: Array<PermissionCategory>,
    subType: PaymentInstrumentSubType?,
): Boolean = permissions.any {
    it is CodifiedEnum.Known &&
        it.value.getCategory() in categories &&
        (subType == null || it.value.getSupportedSubTypes() == subType)
}

/**
 * True when the user holds a permission for scope cards (SCOPECARD or SCOPECARD_LIGHT), whose
 * users choose the sub type they work with.
 */
fun hasScopecardPermission(permissions: List<CodifiedEnum<Permission, String>>): Boolean = permissions.any {
    it is CodifiedEnum.Known &&
        it.value.getSupportedSubTypes() in listOf(PaymentInstrumentSubType.SCOPECARD, PaymentInstrumentSubType.SCOPECARD_LIGHT)
}

/**
 * The sub types the user's permissions are for, each once, in the order of the permissions.
 */
fun supportedSubTypes(permissions: List<CodifiedEnum<Permission, String>>): List<PaymentInstrumentSubType> =
    permissions.mapNotNull { it.valueOrNull()?.getSupportedSubTypes() }.distinct()

/**
 * True when one of the user's permissions is for a payment instrument sub type.
 */
fun hasSupportedSubType(permissions: List<CodifiedEnum<Permission, String>>): Boolean =
    supportedSubTypes(permissions).isNotEmpty()

/**
 * True when the user manages offline food distributions (the mesh hub).
 */
fun isFoodOfflineDistributionManager(permissions: List<CodifiedEnum<Permission, String>>): Boolean =
    permissions.any { it.valueOrNull() == Permission.FOOD_DISTRIBUTION_MANAGER }

/**
 * True when the user manages offline SIM card distributions (the mesh hub).
 */
fun isSimCardsOfflineDistributionManager(permissions: List<CodifiedEnum<Permission, String>>): Boolean =
    permissions.any { it.valueOrNull() == Permission.SIM_CARDS_DISTRIBUTION_MANAGER }
