package pl.velvenix.wfppit.utils

/**
 * The backend environment a build talks to; EnvironmentConfig holds the one of this build.
 */
enum class AppEnvironment {
    STAGE,
    STAGE3,
    QA,
    DEMO,
}
