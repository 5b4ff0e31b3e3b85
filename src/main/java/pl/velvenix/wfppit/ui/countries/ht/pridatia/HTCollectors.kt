package pl.velvenix.wfppit.ui.countries.ht.pridatia

import app.distribution.model2.Beneficiary2
import app.distribution.model2.HouseholdMembershipEntity
import app.distribution.model2.ItemEntity
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.productiontest.R

/*
 * How Haiti's household scanner and search by name hand a collector on: with the card kept for their
 * household, unless it is missing or already handed out.
 */

internal fun Beneficiary2.toPeldaDorData(role: String, memberships: List<HouseholdMembershipEntity>) = HTPeldaDorData(
    id, listOfNotNull(firstName, lastName).joinToString(" "), householdId, householdName.orEmpty(), realHouseholdId.orEmpty(),
    role, idNumber, idType, memberships.map { HTHouseholdMembershipFlowData(it.householdId, it.householdName.orEmpty(), it.realHouseholdId.orEmpty()) },
    null)

/**
 * The message refusing this household card, or null when it waits for distribution.
 */
internal fun ItemEntity?.refusal(): Int? = when {
    this == null -> R.string.no_payment_instrument_in_db
    boxTab == BoxTabEntity.DISTRIBUTED -> R.string.card_already_distributed
    else -> null
}

internal fun ItemEntity.toCardFlowData() =
    HTCardFlowData(id, barcode, scopecardNumber.orEmpty(), boxNumber, householdId.orEmpty(), lastActionDate)

/**
 * The card kept for a household, as the document scanner hands it on.
 */
class HTItemMapper {
    fun map(item: ItemEntity) = item.toCardFlowData()
}
