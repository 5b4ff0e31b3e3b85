/*
 * Maps a Beneficiary into MZPeldaDorData flow data, resolving the role label and the document
 * display name through string resources.
 */
package peldador

import app.model.Beneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPeldaDorData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZHouseholdMembershipFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class DefaultPeldaDorMapper(
    private val documentHelper: DocumentHelper,
    private val stringResourcesProvider: StringResources
) : PeldaDorMapper {
    /**
     * The role label is principal or alternate depending on isPrincipal. Households are mapped one
     * to one into membership entries, and a null list becomes an empty list.
     */
    override fun toFlowData(beneficiary: Beneficiary): MZPeldaDorData {
        // Arguments are passed by position. A null firstName leaves a leading space before
        // lastName. A blank resolved document name falls back to the raw documentNumber, which may
        // itself be null.
        return MZPeldaDorData(
            beneficiary.id,
            "${beneficiary.firstName.orEmpty()} ${beneficiary.lastName}",
            beneficiary.birthDate,
            beneficiary.phoneNumber,
            stringResourcesProvider.getString(if (beneficiary.isPrincipal) R.string.principal else R.string.alternate),
            beneficiary.cardBoxNumber,
            // Falls back to the raw document value when no readable document name is available
            beneficiary.documentNumber?.let { documentHelper.findDocument(it) }
                ?.let { stringResourcesProvider.getString(it.nameResId()) }
                .takeUnless { it != null && it.isBlank() }
                ?: beneficiary.documentNumber,
            beneficiary.householdInfo,
            beneficiary.households?.map { MZHouseholdMembershipFlowData(it.householdId, it.realHouseholdId) }.orEmpty(),
            null,
            null
        )
    }
}
