/*
 * Builds the flow data object for one MGBeneficiary. Identifiers and household fields are copied
 * directly, while the role label and the document name are resolved through string resources.
 * DocumentHelper supplies the document entry whose name resource is looked up, and both helpers
 * are passed in through the constructor.
 */
package app.mg.beneficiary

import mgdistribution.MGBeneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPeldaDorData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGHouseholdMembershipFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class PeldaDorMapperImpl(
    private val documentHelper: DocumentHelper,
    private val stringResourcesProvider: StringResources,
) : PeldaDorMapper {

  override fun toFlowData(beneficiary: MGBeneficiary): MGPeldaDorData {
    // A null firstName leaves a leading space: null and "Rakoto" give " Rakoto". mainBeneficiary
    // picks the principal label and anything else gets alternate. A null idType keeps documentType
    // null.
    return MGPeldaDorData(
      beneficiaryId = beneficiary.beneficiaryId,
      fullName = "${beneficiary.firstName.orEmpty()} ${beneficiary.lastName}",
      householdId = beneficiary.householdId,
      householdName = beneficiary.householdName,
      realHouseholdId = beneficiary.realHouseholdId,
      roleName = stringResourcesProvider.getString(
        if (beneficiary.mainBeneficiary) {
          R.string.principal
        } else {
          R.string.alternate
        },
      ),
      documentNumber = beneficiary.idNumber,
      // Falls back to the raw id type when no localized document name is found
      documentType = beneficiary.idType
        ?.let { documentHelper.findDocument(it) }
        ?.let { stringResourcesProvider.getString(it.nameResId) }
        ?.takeUnless { it.isBlank() }
        ?: beneficiary.idType,
      householdMembership = beneficiary.householdMembership?.map {
        // A null membership list becomes an empty list, so consumers never receive null here.
        MGHouseholdMembershipFlowData(
          householdId = it.householdId,
          householdName = it.householdName,
          realHouseholdId = it.realHouseholdId,
        )
      } ?: emptyList(),
    )
  }
}
