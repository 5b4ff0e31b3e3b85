package pl.velvenix.domain.common.types

/**
 * Why the home screen asks before logging out or changing the flow type.
 */
enum class SynchronizationRequiredType {
    LOGOUT_WITHOUT_SYNC,
    LOGOUT_SYNCHRONIZATION_COMPLETED,
    LOGOUT_SYNCHRONIZATION_REQUIRED,
    REQUIRED_BEFORE_CHANGE_TYPE,
}
