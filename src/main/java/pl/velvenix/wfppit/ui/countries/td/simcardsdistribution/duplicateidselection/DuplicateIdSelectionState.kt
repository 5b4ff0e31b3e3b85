package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection

import app.ui.SimpleListItemData

/**
 * The rows of a duplicate-ID choice: its one caller, ComposeActionFunction's
 * list cases (CG, CO, GT, SS, TD and the Template), reads only its items; the lowered
 * CardVerificationSuccessContent's case for the Republic of Congo's choice also heads the list with the ID.
 */
data class DuplicateIdSelectionState(val items: List<SimpleListItemData> = emptyList(), val personalId: String = "")
