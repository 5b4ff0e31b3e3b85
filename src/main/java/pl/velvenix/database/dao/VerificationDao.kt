package pl.velvenix.database.dao

/**
 * The name Burkina Faso's verification repository gives the DAO of the site's records to verify.
 */
typealias VerificationDao = VerificationResultDao
