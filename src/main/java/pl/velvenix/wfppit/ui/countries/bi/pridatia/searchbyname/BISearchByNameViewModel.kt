/*
 * Searches the beneficiaries held on the device by name and opens the next step for the one
 * validated. Each search first stores the typed text, then filters every beneficiary in a loading
 * coroutine. Its result is applied only if the text has not changed since, so a slow search for an
 * older text cannot replace newer results. Validation finds a beneficiary by exact id and builds
 * BIPridaTiaFlowData from them. It then navigates according to whether they have an ID number.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.searchbyname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import beneficiary.BeneficiaryItem
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoading
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPeldaDorData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData

data class BISearchByNameState(
    override val isLoading: Boolean = false,
    val text: String = "",
    val beneficiaries: List<BeneficiaryItem> = emptyList(),
) : Loadable {
    /**
     * Lets the Loadable helpers set the loading flag without touching the text or the results.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * BI's search by name over the beneficiaries on the device; the one validated goes on to the review
 * of their document when they hold one, else to the collector without an ID.
 */
class BISearchByNameViewModel(private val beneficiaryDao: BeneficiaryDao) :
    ObservableViewModel<BISearchByNameState>(BISearchByNameState()) {

    /**
     * observeAsState starts from the current value, so the first composition never sees null from
     * this call.
     */
    @Composable
    fun observeStateAsComposable(): State<BISearchByNameState?> = data.observeAsState(value)

    /**
     * The text is stored before the coroutine starts, and that stored text is what the
     * stale-result check later compares against.
     */
    fun search(text: String) {
        value = value.copy(text = text)
        launchLoading {
            // Blank text gives an empty list without a database read. Otherwise "firstName
            // lastName" must contain the trimmed text, ignoring case. For example, with no first
            // name and last name "Ndayi", the text searched is " Ndayi", and "nda" matches it. The
            // household label uses realHouseholdId when it is set, and householdId otherwise.
            val found = if (text.isBlank()) emptyList() else beneficiaryDao.getAllBeneficiaries().map { it.beneficiary }
                .filter { "${it.firstName.orEmpty()} ${it.lastName}".contains(text.trim(), ignoreCase = true) }
                .map { BeneficiaryItem(it.id, "${it.firstName.orEmpty()} ${it.lastName}".trim(), "${it.realHouseholdId ?: it.householdId} - ${it.householdName.orEmpty()}", it.birthDate.orEmpty()) }
            // Only the search for the text now typed sets the list.
            if (value.text == text) value = value.copy(beneficiaries = found)
        }
    }

    fun performPendingBeneficiaryValidation(code: String) {
        launchLoadingSingular {
            // A code that matches no beneficiary id ends the coroutine quietly, with no navigation
            // and no message.
            val beneficiary = beneficiaryDao.getAllBeneficiaries().map { it.beneficiary }.firstOrNull { it.id == code }
                ?: return@launchLoadingSingular
            val household = beneficiary.realHouseholdId ?: beneficiary.householdId
            // The same household value and household name are passed twice, once each for the
            // fields of BIPeldaDorData.
            val flowData = BIPridaTiaFlowData(BIPeldaDorData(beneficiary.id, "${beneficiary.firstName.orEmpty()} ${beneficiary.lastName}".trim(),
                household, beneficiary.householdName.orEmpty(), "", household, beneficiary.householdName.orEmpty()))
            // A null or blank idNumber leads to showWelbeViaScreen. Any other value leads to
            // showDocumentVerificationScreen.
            navigator.navigate(if (beneficiary.idNumber.isNullOrBlank()) R.id.showWelbeViaScreen else R.id.showDocumentVerificationScreen,
                bundleOf("biPridaTiaFlowData" to flowData))
        }
    }
}
