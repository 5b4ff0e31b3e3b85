package pl.velvenix.wfppit.ui.common.customviews

// Content type of each list item; every item has the null content type
class SuggestionKeyProvider(
    val items: List<Suggestion>,
) : (Int) -> Any? {
    /**
     * Indexing still throws for an index outside items.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
