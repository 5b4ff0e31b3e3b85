package app.lorratra

/**
 * Written from its one caller, declared nowhere in the first commit: ScreenActionDispatcher's case 7
 * confirms an ID form through this. Nothing in the build implements it yet.
 */
interface LorraTraViewModel {
    fun onConfirm()
}
