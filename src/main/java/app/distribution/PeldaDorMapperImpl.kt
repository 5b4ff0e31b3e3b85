/*
 * Maps a beneficiary record to flow data. It copies the ids and household fields, joins the first
 * and last name, turns the principal flag into a localized role label, and replaces the id type
 * with its localized document name when one is found.
 */
package app.distribution

import ht.model.HtBeneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPeldaDorData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTHouseholdMembershipFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import strings.isBlankText
import strings.StringConcat.concatTrimmed

class PeldaDorMapperImpl(
    private val documentHelper: DocumentHelper,
    private val stringResourcesProvider: StringResources
) : PeldaDorMapper {

    /**
     * A null first name is passed as empty before joining, a null membership list becomes an empty
     * list, and the final positional argument is always null.
     */
    override fun toFlowData(beneficiary: HtBeneficiary): HTPeldaDorData {
        return with(beneficiary) {
            HTPeldaDorData(
                id = id,
                name = concatTrimmed(firstName.orEmpty(), " ", lastName),
                householdId = householdId,
                householdName = householdName,
                realHouseholdId = realHouseholdId,
                beneficiaryRole = stringResourcesProvider.getString(
                    if (isMainBeneficiary) R.string.principal else R.string.alternate
                ),
                idNumber = idNumber,
                // Shows the document's display name when it is known and not blank, else the raw id type
                idType = idType?.let(documentHelper::findDocument)
                    ?.let { stringResourcesProvider.getString(it.nameRes) }
                    ?.takeIf { !it.isBlankText() } ?: idType,
                householdMembership = householdMembership?.map {
                    // Each membership entry is copied field by field into flow form, keeping the
                    // list order.
                    HTHouseholdMembershipFlowData(
                        householdId = it.householdId,
                        householdName = it.householdName,
                        realHouseholdId = it.realHouseholdId
                    )
                }.orEmpty(),
                null
            )
        }
    }
}
