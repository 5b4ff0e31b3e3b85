/*
 * Draws the pins distribution scan card and start screens from a ScreenState. The variant decides
 * which screen type the held screen is cast to, so a mismatched pair throws ClassCastException.
 * Both paths expect a non-null binding and take document labels from the screen's documentHelper.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution

import androidx.core.view.isVisible
import pl.velvenix.wfppit.productiontest.R
import state.ScreenState

class ScreenStateRenderer(
    private val screen: SYPinsDistributionBaseScreen,
    private val variant: Int,
) : (ScreenState) -> Unit {

    override fun invoke(state: ScreenState) {
        // 0 renders the scan card screen, any other value the start screen
        when (variant) {
            0 -> renderScanCardScreen(state, screen as SYPinsDistributionScanCardScreen)
            else -> renderStartScreen(state, screen as SYPinsDistributionStartScreen)
        }

    }

    private fun renderScanCardScreen(
        state: ScreenState,
        screen: SYPinsDistributionScanCardScreen,
    ) {
        val document = state.beneficiary
        val binding = screen.binding!!
        val isLoading = state.isLoading
        binding.progressBar.isVisible = isLoading
        binding.beneficiaryInfo.setBeneficiaryName(document?.name)

        // The household document entry is filled with the state's household id, or an empty string
        // when there is none, and then listed beside the scanned document.
        val householdDocument = screen.documentHelper.findDocument("HOUSEHOLD_ID")
        householdDocument.value = state.householdId ?: ""

        // Without a beneficiary or id type, the label falls back to the PERSONAL_ID entry.
        binding.beneficiaryInfo.addDocuments(
            screen.documentHelper.getDocumentByKey(document?.idType ?: "PERSONAL_ID").label,
            listOf(householdDocument, state.scanDocument)
        )

        binding.idMessage.text = state.idMessage
        // The whole scan card view is shown only once a matched household exists.
        val isRootVisible = state.matchedHousehold != null
        binding.root.isVisible = isRootVisible
        binding.dravoDorBtn.isVisible = true
    }

    private fun renderStartScreen(
        state: ScreenState,
        screen: SYPinsDistributionStartScreen,
    ) {
        val binding = screen.binding
        val householdId = state.householdId
        val document = state.beneficiary
        binding!!.progressBar.isVisible = state.isLoading
        binding.proceedButton.isVisible = householdId != null
        // A matched beneficiary disables the document area. It also swaps the scan prompt for the
        // matched id number and type, and the dashed border for a solid one.
        val beneficiaryMatched = document !== null
        binding.documentLayout.isEnabled = !beneficiaryMatched
        binding.scanDocumentGroup.isVisible = !beneficiaryMatched

        binding.matchedDocumentGroup.isVisible = beneficiaryMatched
        val matchedIdNumber = state.idNumber
        binding.matchedIdNumber.text = matchedIdNumber
        val idType = state.beneficiary?.idType
        binding.matchedIdType.text = screen.documentHelper.getDocumentByKey(idType ?: "PERSONAL_ID").label

        binding.documentLayout.background = if (beneficiaryMatched) {
            screen.requireContext().getDrawable(R.drawable.background_round_lightgray_border)
        } else
            screen.requireContext().getDrawable(R.drawable.background_scan_dashed)

        // The household id known from the beneficiary's first membership
        val membershipHouseholdMissing =
            document?.householdMemberships?.firstOrNull()?.householdId.isNullOrBlank()
        val needScanHousehold = householdId.isNullOrBlank()
        // The area is dimmed to 0.3 while the first membership lacks a household id. It accepts
        // taps only when that id exists and no household id is set yet. For example, a present
        // membership id with a set state id gives full alpha but a disabled area.
        binding.householdLayout.alpha = if (!membershipHouseholdMissing) 1.0f else 0.3f
        binding.householdLayout.isEnabled = !membershipHouseholdMissing && needScanHousehold

        binding.scanHouseholdGroup.isVisible = needScanHousehold
        binding.householdMatchedGroup.isVisible = !needScanHousehold

        binding.matchedHouseholdId.text = householdId
        binding.householdLayout.background = if (!needScanHousehold)
            screen.requireContext().getDrawable(R.drawable.background_round_lightgray_border)
        else
            screen.requireContext().getDrawable(R.drawable.background_scan_dashed)

    }

}
