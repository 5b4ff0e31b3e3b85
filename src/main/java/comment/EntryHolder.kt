package comment

/**
 * One comment a verifier may choose; one that hasOwnView asks for the comment's text too.
 */
data class EntryHolder(val id: String, val text: String, val hasOwnView: Boolean)
