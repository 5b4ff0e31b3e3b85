package pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection

import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPeldaDorData

/**
 * The ID read and the beneficiaries who hold it, as the lowered CardVerificationSuccessContent's case
 * for the choice reads them.
 */
data class GTDuplicateIdSelectionViewState(val personalId: String, val beneficiaries: List<GTPeldaDorData>)
