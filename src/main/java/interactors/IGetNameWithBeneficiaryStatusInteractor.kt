package interactors

import pl.velvenix.wfppit.utils.StringResources

/**
 * Labels a household member by their status (main or alternate beneficiary), as Ethiopia's choice of
 * collector shows them.
 */
interface IGetNameWithBeneficiaryStatusInteractor {
    val stringResources: StringResources
}
