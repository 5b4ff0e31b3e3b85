/*
 * Wraps a string callback in an object that passes each value straight on.
 */
package pl.velvenix.design.components.input

internal class ValueChangeForwarder(
    private val forwardTo: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(updatedValue: String) {
        forwardTo(updatedValue)
    }
}
