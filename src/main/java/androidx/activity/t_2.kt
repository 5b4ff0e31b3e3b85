package androidx.activity

/**
 * Gives access to an [OnBackPressedDispatcher].
 */
interface t_2 : androidx.lifecycle.p_2 {
    /**
     * Implementers of androidx.lifecycle.p_2 must also supply this dispatcher.
     */
    fun e(): OnBackPressedDispatcher
}
