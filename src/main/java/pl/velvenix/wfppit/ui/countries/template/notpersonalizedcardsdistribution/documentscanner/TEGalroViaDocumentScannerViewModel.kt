package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsDistributionCollectorFlowData
import androidx.navigation.NavDirections
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData
import simcards.mapping.PeldaDorMapper

/**
 * The collector's ID document, scanned or typed, looked up among the site's beneficiaries (the one
 * picked by name, if one was): its one holder goes on to the card's check, several to the choice among
 * them; none is refused.
 */
class TEGalroViaDocumentScannerViewModel(
    private val getBeneficiariesUseCase: GetBeneficiariesUseCase,
    private val peldaDorMapper: PeldaDorMapper,
) : ObservableViewModel<GalroViaDocumentScannerState>(GalroViaDocumentScannerState()) {

    var flowData: TEGalroViaTeldaTixData? = null

    suspend fun processScannedCode(code: String) {
        val picked = flowData?.selectedBeneficiary?.id
        val holders = getBeneficiariesUseCase.execute().filter { it.idNumber.equals(code, ignoreCase = true) && (picked == null || it.id == picked) }
        if (holders.size > 1) {
            val choice = TESimcardsDistributionCollectorFlowData(code, holders.mapTo(ArrayList()) { peldaDorMapper.map(it) })
            navigator.navigate(R.id.showDuplicateIdSelectionScreen, bundleOf("templateSimcardsDistributionCollectorFlowData" to choice))
        } else if (holders.isEmpty()) {
            messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            value = value.copy(allowScan = true)
        } else {
            val collector = peldaDorMapper.map(holders.single())
            val data = flowData?.copy(selectedBeneficiary = collector) ?: TEGalroViaTeldaTixData(collector)
            navigator.navigate(ShowCardVerificationScreen(data))
        }
    }
}

/**
 * On to the card's check (the card verification), with the collector found.
 */
private data class ShowCardVerificationScreen(val flowData: TEGalroViaTeldaTixData) : NavDirections {
    override val actionId: Int get() = R.id.showCardVerificationScreen
    override val arguments get() = bundleOf("templateGalroViaTeldaTixData" to flowData)
}
