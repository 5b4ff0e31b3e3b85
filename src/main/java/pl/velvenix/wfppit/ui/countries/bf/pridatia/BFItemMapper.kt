package pl.velvenix.wfppit.ui.countries.bf.pridatia

import app.bf.Item

/**
 * Burkina Faso's scope card as the distribution flow carries it (the document scanner's item mapper).
 */
class BFItemMapper {
    fun mapCard(item: Item): BFCardFlowData =
        BFCardFlowData(item.id, item.barcode, item.scopecardNumber, item.boxNumber, item.householdId, item.lastActionDate)
}
