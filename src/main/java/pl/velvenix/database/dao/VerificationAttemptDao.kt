package pl.velvenix.database.dao

/**
 * The name Burkina Faso's verification repository gives the DAO of the results kept on the device.
 */
typealias VerificationAttemptDao = ReturnDao
