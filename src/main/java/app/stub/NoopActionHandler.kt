/*
 * ActionHandler that ignores every action string and returns Unit at once.
 */
package app.stub

class NoopActionHandler : ActionHandler {
    override suspend fun process(action: String) = Unit
}
