package app.mapping

import df.Logger

/**
 * Gives a class its logger, tagged with the class's simple name.
 */
object LoggerFactory {
    fun getLogger(clazz: Class<*>): Logger = Logger(clazz.simpleName)
}
