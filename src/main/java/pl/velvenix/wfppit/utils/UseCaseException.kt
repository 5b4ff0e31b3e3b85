package pl.velvenix.wfppit.utils

/**
 * stringResId is kept for display, separately from message; message is also passed to Exception so
 * getMessage returns it.
 */
class UseCaseException(val stringResId: Int, override val message: String) : Exception(message)

/** stringResId, as the distribute flow's view model reads it. */
val UseCaseException.messageResId: Int get() = stringResId
