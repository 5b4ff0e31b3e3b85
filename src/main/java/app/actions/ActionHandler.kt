package app.actions

/**
 * Written from its one caller, declared nowhere in the first commit: ScreenActionRunnable's case 19
 * hands its target a click through this. Nothing in the build implements it yet.
 */
interface ActionHandler {
    fun handleClick()
}
