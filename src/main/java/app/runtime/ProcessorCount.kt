package app.runtime

/**
 * Number of available processors, read once when this file's class is loaded.
 */
val AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors()
