package pl.velvenix.wfppit.mvvm

/**
 * Reports a failure a view model caught (the name its callers give ErrorLogger.log).
 */
fun ErrorLogger.logToSentry(error: Throwable) = log(error)

fun ErrorLogger.handleException(error: Throwable) = log(error)
