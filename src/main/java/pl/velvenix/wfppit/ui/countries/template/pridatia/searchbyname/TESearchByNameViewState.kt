package pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname

import app.ui.SimpleListItemData

/**
 * The text searched for and the beneficiaries of the site whose name holds it.
 */
data class TESearchByNameViewState(
    val query: String = "",
    val items: List<SimpleListItemData> = emptyList(),
)
