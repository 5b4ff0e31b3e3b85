package pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname

import app.ui.SimpleListItemData

/**
 * The search text and the beneficiaries it matches (household, name, ID number).
 */
data class SearchByNameViewState(
    val text: String = "",
    val list: List<SimpleListItemData> = emptyList(),
)
