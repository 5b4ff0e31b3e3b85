package pl.velvenix.wfppit.domain.interactors.finalcheck

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvenix.wfppit.data.db.PITDatabase
import pl.velvenix.wfppit.domain.model.FinalCheck

/**
 * Keeps a final check (the card and PIN seen with the beneficiary) in the final_check table.
 */
class AddFinalCheck(private val database: PITDatabase) {
    suspend fun execute(finalCheck: FinalCheck) = withContext(Dispatchers.IO) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO final_check (pinNumber, cardNumber, beneficiaryId, userId, date, distributionSiteId) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf(finalCheck.pinNumber, finalCheck.cardNumber, finalCheck.beneficiaryId, finalCheck.userId, finalCheck.date.time,
                finalCheck.distributionSiteId))
    }
}
