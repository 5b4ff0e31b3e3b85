/*
 * Single suspend hook that handles an action given as a string.
 */
package app.stub

interface ActionHandler {
    public abstract suspend fun process(action: String): Unit
}
