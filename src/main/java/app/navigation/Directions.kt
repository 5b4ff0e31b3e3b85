package app.navigation

/**
 * Directions that name the destination (or action) they lead to and build their arguments in
 * toBundle.
 */
interface Directions : NavDirections {
    val destinationId: Int

    override val actionId: Int get() = destinationId
}
