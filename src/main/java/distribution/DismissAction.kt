package distribution

/**
 * What utils.DialogDismissListener tells when its dialog is dismissed.
 */
fun interface DismissAction {
    fun onDismissed()
}
