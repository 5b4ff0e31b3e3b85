package app.actions

/**
 * ScreenActionRunnable's case 19 hands its target a click through this. Nothing in the build implements it yet.
 */
interface ActionHandler {
    fun handleClick()
}
