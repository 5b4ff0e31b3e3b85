package app.platform

/**
 * Base of the runtime platform helpers, such as BuildCompat.
 */
abstract class PlatformBase
