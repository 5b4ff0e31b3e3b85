package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The check of who, of the household's beneficiaries, stands here: the last digits typed of their
 * document and of the compound field, and whether the date of birth typed matches (null: not
 * typed yet) and whom.
 */
data class CheckBeneficiaryState(
    override val isLoading: Boolean = false,
    val beneficiaries: List<Beneficiary> = emptyList(),
    val dateOfBirthMatched: Boolean? = null,
    val matchingBeneficiaries: List<Beneficiary> = emptyList(),
    val idSuffix: String = "",
    val compoundFieldSuffix: String = "",
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun withDateOfBirthMatched(matched: Boolean?) = copy(dateOfBirthMatched = matched)
    fun withMatchingBeneficiaries(beneficiaries: List<Beneficiary>) = copy(matchingBeneficiaries = beneficiaries)
}
