package interactor

import interactors.IGetNameWithBeneficiaryStatusInteractor
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.StringResources

class GetNameWithBeneficiaryStatusInteractor(override val stringResources: StringResources) : IGetNameWithBeneficiaryStatusInteractor {
    /** A member of the household whose food it is, labelled main or alternate as the food's choices of collector list them. */
    fun beneficiaryLabel(beneficiary: DisbursementBeneficiary): String = stringResources.getFormattedString(
        if (beneficiary.isMainBeneficiary) R.string.main_beneficiary else R.string.alternate_beneficiary, beneficiary.name.orEmpty())
}

/** The name Ethiopia's food final check gives it. */
typealias InteractorBeneficiaryHelper = GetNameWithBeneficiaryStatusInteractor
