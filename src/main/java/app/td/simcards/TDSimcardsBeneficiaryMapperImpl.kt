/*
 * Converts a TDBeneficiary into simcards flow data. It copies ids, household and distributed item
 * fields, and resolves labels through the injected DocumentHelper and StringResources. Unlike the
 * MG mapper, it carries no household names, only ids.
 */
package app.td.simcards

import distribution.TDBeneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsPeldaDorData
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsHouseholdMembershipFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class TDSimcardsBeneficiaryMapperImpl(
    private val documentHelper: DocumentHelper,
    private val stringResourcesProvider: StringResources,
) : TDSimcardsBeneficiaryMapper {

  override fun toFlowData(beneficiary: TDBeneficiary): TDSimcardsPeldaDorData {
    return TDSimcardsPeldaDorData(
        beneficiaryId = beneficiary.id,
        fullName = "${beneficiary.firstName.orEmpty()} ${beneficiary.lastName}",
        householdId = beneficiary.householdId,
        realHouseholdId = beneficiary.realHouseholdId,
        roleName = stringResourcesProvider.getString(
            if (beneficiary.isMainBeneficiary) {
              R.string.principal
            } else {
              R.string.alternate
            },
        ),
        documentNumber = beneficiary.idNumber,
        // Falls back to the raw id type when no localized document name is found
        documentType = beneficiary.idType
            ?.let { documentHelper.findDocument(it) }
            ?.let { stringResourcesProvider.getString(it.nameRes) }
            ?.takeUnless { it.isBlank() }
            ?: beneficiary.idType,
        distributedItemId = beneficiary.distributedItemId,
        householdMembership = beneficiary.householdMembership?.map {
          TDSimcardsHouseholdMembershipFlowData(
              householdId = it.householdId,
              realHouseholdId = it.realHouseholdId,
          )
        } ?: emptyList(),
    )
  }
}
