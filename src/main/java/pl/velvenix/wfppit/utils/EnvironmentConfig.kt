/*
 * Holds the app environment; the init block always leaves it QA, and the private setter blocks
 * outside changes.
 */
package pl.velvenix.wfppit.utils

class EnvironmentConfig {
    var environment = AppEnvironment.STAGE
        private set

    init {
        environment = AppEnvironment.QA
    }
}
