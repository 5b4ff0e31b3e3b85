package app.witness2

import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFCardFlowData

/**
 * The card found for a household as the Central African Republic's flow carries it on (the same
 * mapping as app.util.AppHelpers.toCfCardFlowData, an R8-merged helper hub that
 * stays out).
 */
class CFItemMapper {
    fun toCfCardFlowData(item: CFItem): CFCardFlowData {
        val scopecardNumber = item.scopecardNumber ?: throw Exception("CF scopecardnumber can not be null for scopecard")
        val householdId = item.householdId ?: throw Exception("CF householdId can not be null for scopecards")
        return CFCardFlowData(item.id, item.barcode, scopecardNumber, item.boxNumber, householdId, item.lastActionDate)
    }
}
