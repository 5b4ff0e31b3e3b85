package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution

import java.io.Serializable

/**
 * The SIM card scanned for the household: the item, its barcode and box.
 */
data class CDSimcardsCardFlowData(
    val id: String,
    val barcode: String,
    val boxNumber: String,
    val lastActionDate: String,
) : Serializable
