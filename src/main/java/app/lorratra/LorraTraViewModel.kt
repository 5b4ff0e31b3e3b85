package app.lorratra

/**
 * ScreenActionDispatcher's case 7 confirms an ID form through this. Nothing in the build implements it yet.
 */
interface LorraTraViewModel {
    fun onConfirm()
}
