/*
 * Validates a card code and routes the flow on. validateCard looks the card up, takes its
 * household's members from the repository and picks who collects. It then builds the flow data
 * from that beneficiary and the card, and navigates according to the card's box tab. When no card
 * or no member is found, it shows a message and turns scanning back on so another code can be
 * read.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner

import android.os.Bundle
import org.slf4j.LoggerFactory
import pl.velvenix.data.countries.ss.SsRepository
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSCardFlowData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSHouseholdMembershipFlowData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPeldaDorData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData
import android.content.res.Resources
import app.renrodex.nav.SSCardVerificationNavigation
import usecase.GetDistributionItemByUseCase

/**
 * The card read or typed (its printed number or its scope card number) is looked up among the site's cards the sync kept: one waiting for
 * distribution goes on with its household's main beneficiary to the distribution, one handed out
 * shows as received; an unknown card, or one whose household is not the site's, is refused.
 */
open class SSDocumentScannerViewModel(
    private val getDistributionItemBy: GetDistributionItemByUseCase,
    private val repository: SsRepository,
    val resourceProvider: Resources,
) : ObservableViewModel<SSDocumentScannerViewState>(SSDocumentScannerViewState()) {

    /**
     * Null until a card validates; it is set just before navigating and is not cleared here.
     */
    var flowData: SSPridaTiaFlowData? = null
    val errorHandler get() = messageDisplayer
    val logger = LoggerFactory.getLogger(SSDocumentScannerViewModel::class.java)

    suspend fun validateCard(code: String) {
        // The code is tried as the use case's first argument, and only when that finds nothing is
        // it tried as its second.
        val item = getDistributionItemBy(code, null) ?: getDistributionItemBy(null, code)
        // Every beneficiary is filtered by the card's householdId. When item is null the list is
        // simply empty, so the check below covers both misses.
        val members = item?.let { repository.getAllBeneficiaries().filter { it.householdId == item.householdId } }.orEmpty()
        // A household with no member marked main falls back to its first member in repository
        // order.
        val beneficiary = members.firstOrNull { it.isMainBeneficiary } ?: members.firstOrNull()
        if (item == null || beneficiary == null) {
            // No card gives invalid_qr_card. A card whose household has no members on the device
            // gives ss_beneficiary_not_found.
            messageDisplayer.showStringRes(if (item == null) R.string.invalid_qr_card else R.string.ss_beneficiary_not_found)
            // copy keeps any caption already in the state and only re-enables reading.
            value = value.copy(isScanning = true)
            return
        }
        val data = SSPridaTiaFlowData(
            SSPeldaDorData(beneficiary.id, listOfNotNull(beneficiary.firstName, beneficiary.lastName).joinToString(" "),
                beneficiary.householdId, beneficiary.householdName.orEmpty(), beneficiary.realHouseholdId.orEmpty(),
                resourceProvider.getString(if (beneficiary.isMainBeneficiary) R.string.ss_main_beneficiary else R.string.alternate),
                beneficiary.idNumber, beneficiary.idType,
                listOf(SSHouseholdMembershipFlowData(beneficiary.householdId, beneficiary.householdName.orEmpty(), beneficiary.realHouseholdId.orEmpty())),
                null),
            SSCardFlowData(item.id, item.barcode, item.scopecardNumber, item.boxNumber, item.householdId, item.lastActionDate),
        )
        flowData = data
        // A card in the DISTRIBUTED tab goes to the card verification screen. Any other tab goes
        // to the success screen, with the same flow data under "ssPridaTiaFlowData".
        if (item.boxTab == BoxTab.DISTRIBUTED) {
            navigator.navigate(SSCardVerificationNavigation.ShowCardVerificationScreenAction(data))
        } else {
            navigator.navigate(R.id.showVerificationSuccessScreen, Bundle().apply { putParcelable("ssPridaTiaFlowData", data) })
        }
    }
}
