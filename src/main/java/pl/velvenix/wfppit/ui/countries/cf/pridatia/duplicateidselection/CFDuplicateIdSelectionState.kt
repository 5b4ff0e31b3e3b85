package pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection

import app.ui.SimpleListItemData

/**
 * What the duplicate-ID choice shows: the ID read and those who hold it.
 */
data class CFDuplicateIdSelectionState(val personalId: String, val duplicateCards: List<SimpleListItemData>)
