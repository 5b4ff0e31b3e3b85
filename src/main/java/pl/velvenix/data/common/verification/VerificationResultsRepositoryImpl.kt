/*
 * Loads every stored verification result and rebuilds each one as a VerificationResult by passing
 * the stored row's fifteen components as positional constructor arguments.
 */
package pl.velvenix.data.common.verification

import models.VerificationResult
import pl.velvenix.database.dao.ReturnDao

class VerificationResultsRepositoryImpl (
    private val verificationResultDao: ReturnDao
) {

    // Copies every stored column, in declaration order, into the domain model
    suspend fun getAllVerificationResults() = verificationResultDao.getAll().map {
        // Arguments are positional, so reordering properties in either class can silently swap
        // values of matching types without a compile error.
        VerificationResult(
            it.component1(),
            it.component2(),
            it.component3(),
            it.component4(),
            it.component5(),
            it.component6(),
            it.component7(),
            it.component8(),
            it.component9(),
            it.component10(),
            it.component11(),
            it.component12(),
            it.component13(),
            it.component14(),
            it.component15()
        )
    }
}
