package app.documents

/**
 * ScreenActionRunnable's case 8 hands its target a click through this. Nothing in the build implements it yet.
 */
interface DocumentStringsPresenter {
    fun handleClick()
}
