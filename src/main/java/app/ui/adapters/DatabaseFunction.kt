/*
 * Packs many small one-argument functions into a single ValueCallback whose body is picked by id,
 * so one class can act as a key extractor, a string test or a database action. Ids 0, 1, 19 and 20
 * return an identifying field: a barcode, an instrument id or a box number.
 * PaymentInstrumentAdapter uses id 1 as its list diff key. The database branches cast the argument
 * to t5.a_2 and pass SQL to u1, then close the returned object in a finally block, so it is closed
 * even when the work throws. The remaining branches test strings for emptiness, print a line, set
 * a field or return Unit.
 */
package app.ui.adapters

import app.database.schema.DateConverter
import app.distribution.entity.CancelledDistributionEntity
import app.distribution.entity.FinalCheckEntity
import functional.ValueCallback
import kotlinx.coroutines.v_2
import app.distribution.model4.LostPaymentInstrument
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractor
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import vc.d_2

// Shared single-argument function; [id] selects which body runs.
class DatabaseFunction(val id: Int) : ValueCallback<Any, Any?> {

    // The extra argument is ignored.
    constructor(id: Int, extra: Any?) : this(id)

    /**
     * The argument's type must match the branch for id, or the cast fails with ClassCastException.
     * The exception is id 2, whose as? gives null instead.
     */
    override operator fun invoke(value: Any): Any? {
        when (id) {
            0 -> return (value as LostPaymentInstrument).barcode
            1 -> return (value as PaymentInstrument).id
            // Returns the argument itself when it is a v_2, and null for anything else.
            2 -> return value as? v_2
            // Ids 3, 5, 22, 23 and 26 to 28, plus every unlisted id including negative ones,
            // return true only for a zero-length string. A non-string argument throws at the cast.
            3 -> return (value as String).isEmpty()
            // Writes the selected id to standard output and returns Unit, so a caller reading the
            // result gets Unit, not null.
            4 -> { println("Selected document ID: " + (value as String)); return Unit }
            5 -> return (value as String).isEmpty()
            // Ids 6 to 9, 11, 12, 14, 16 and 17 each run a DELETE with no WHERE clause, removing
            // every row of one table. The value returned by m1() is ignored, and Unit is returned.
            6 -> {
                val stmt = (value as t5.a_2).u1("DELETE FROM analytics")
                try {
                    stmt.m1()
                    return Unit
                } finally {
                    stmt.close()
                }
            }
            7 -> {
                val stmt = (value as t5.a_2).u1("DELETE FROM canceled_distribution")
                try {
                    stmt.m1()
                    return Unit
                } finally {
                    stmt.close()
                }
            }
            8 -> {
                val stmt = (value as t5.a_2).u1("DELETE FROM item")
                try {
                    stmt.m1()
                    return Unit
                } finally {
                    stmt.close()
                }
            }
            9 -> {
                val stmt = (value as t5.a_2).u1("DELETE FROM phone_number_update")
                try {
                    stmt.m1()
                    return Unit
                } finally {
                    stmt.close()
                }
            }
            // Ids 10 and 18 run the same query. The result stays null unless m1() returns true and
            // column 0 is not null. So an empty verification_data table and a null currentCycle
            // both give null.
            10 -> {
                val stmt = (value as t5.a_2).u1("SELECT currentCycle from verification_data LIMIT 1")
                try {
                    var result: String? = null
                    if (stmt.m1() && !stmt.isNull(0)) {
                        result = stmt.H0(0)
                    }
                    return result
                } finally {
                    stmt.close()
                }
            }
            11 -> {
                val stmt = (value as t5.a_2).u1("DELETE FROM household_membership")
                try {
                    stmt.m1()
                    return Unit
                } finally {
                    stmt.close()
                }
            }
            12 -> {
                val stmt = (value as t5.a_2).u1("DELETE FROM box")
                try {
                    stmt.m1()
                    return Unit
                } finally {
                    stmt.close()
                }
            }
            // Column positions are looked up by name once, before the loop, and reused for each
            // row. A null column becomes null in the entity, not a default value.
            13 -> {
                val db = value as t5.a_2
                val sql = "SELECT * FROM cancelled_distribution"
                val statement = db.u1(sql)
                try {
                    val idxPaymentInstrumentId = n7.a_2.q(statement, "paymentInstrumentId")
                    val idxUserId = n7.a_2.q(statement, "userId")
                    val idxDate = n7.a_2.q(statement, "date")
                    val idxId = n7.a_2.q(statement, "id")
                    val result = ArrayList<CancelledDistributionEntity>()
                    while (statement.m1()) {
                        val _tmpPaymentInstrumentId = if (statement.isNull(idxPaymentInstrumentId)) null else statement.H0(idxPaymentInstrumentId)
                        val _tmpUserId = if (statement.isNull(idxUserId)) null else statement.H0(idxUserId)
                        // The date column goes to DateConverter.fromTimestamp as a Long, or as
                        // null when the column is null.
                        val _tmpDate = DateConverter.fromTimestamp(if (statement.isNull(idxDate)) null else statement.getLong(idxDate))
                        // toInt() keeps only the low 32 bits, so a stored id of 4294967297 becomes
                        // 1. Ids within Int range pass through unchanged.
                        val _tmpId = if (statement.isNull(idxId)) null else statement.getLong(idxId).toInt()
                        result.add(CancelledDistributionEntity(_tmpPaymentInstrumentId, _tmpUserId, _tmpDate, _tmpId))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            14 -> {
                val stmt = (value as t5.a_2).u1("DELETE FROM disbursement_default_basket")
                try {
                    stmt.m1()
                    return Unit
                } finally {
                    stmt.close()
                }
            }
            // Reads the whole final_check table the same way as id 13. Each row passes seven
            // columns to FinalCheckEntity in this order: pin number, card number, beneficiary,
            // user, date, distribution site and id.
            15 -> {
                val db = value as t5.a_2
                val sql = "SELECT * FROM final_check"
                val statement = db.u1(sql)
                try {
                    val idxPinNumber = n7.a_2.q(statement, "pinNumber")
                    val idxCardNumber = n7.a_2.q(statement, "cardNumber")
                    val idxBeneficiaryId = n7.a_2.q(statement, "beneficiaryId")
                    val idxUserID = n7.a_2.q(statement, "userId")
                    val idxOperatedDate = n7.a_2.q(statement, "date")
                    val idxDistributionSiteId = n7.a_2.q(statement, "distributionSiteId")
                    val idxId = n7.a_2.q(statement, "id")
                    val result = ArrayList<FinalCheckEntity>()
                    while (statement.m1()) {
                        val _tmpPinNumber = if (statement.isNull(idxPinNumber)) null else statement.H0(idxPinNumber)
                        val _tmpCardNumber = if (statement.isNull(idxCardNumber)) null else statement.H0(idxCardNumber)
                        val _tmpBeneficiaryId = if (statement.isNull(idxBeneficiaryId)) null else statement.H0(idxBeneficiaryId)
                        val _tmpUserID = if (statement.isNull(idxUserID)) null else statement.H0(idxUserID)
                        val _tmpOperatedDate = DateConverter.fromTimestamp(if (statement.isNull(idxOperatedDate)) null else statement.getLong(idxOperatedDate))
                        val _tmpDistributionSiteId = if (statement.isNull(idxDistributionSiteId)) null else statement.H0(idxDistributionSiteId)
                        val _tmpId = if (statement.isNull(idxId)) null else statement.getLong(idxId).toInt()
                        result.add(FinalCheckEntity(_tmpPinNumber, _tmpCardNumber, _tmpBeneficiaryId, _tmpUserID, _tmpOperatedDate, _tmpDistributionSiteId, _tmpId))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            16 -> {
                val stmt = (value as t5.a_2).u1("DELETE FROM payment_instrument")
                try {
                    stmt.m1()
                    return Unit
                } finally {
                    stmt.close()
                }
            }
            17 -> {
                val stmt = (value as t5.a_2).u1("DELETE FROM sim_card_update")
                try {
                    stmt.m1()
                    return Unit
                } finally {
                    stmt.close()
                }
            }
            18 -> {
                val stmt = (value as t5.a_2).u1("SELECT currentCycle from verification_data LIMIT 1")
                try {
                    var result: String? = null
                    if (stmt.m1() && !stmt.isNull(0)) {
                        result = stmt.H0(0)
                    }
                    return result
                } finally {
                    stmt.close()
                }
            }
            // Ids 19 and 20 both yield a box number; id 20 reads it from the interactor's box.
            19 -> return (value as Box).boxNumber()
            20 -> return (value as BoxInteractor).box.boxNumber()
            // Ids 21 and 24 set b on the argument to true. Id 25 ignores its argument and only
            // returns Unit.
            21 -> { (value as d_2).b = true; return Unit }
            22 -> return (value as String).isEmpty()
            23 -> return (value as String).isEmpty()
            24 -> { (value as d_2).b = true; return Unit }
            25 -> return Unit
            26 -> return (value as String).isEmpty()
            27 -> return (value as String).isEmpty()
            28 -> return (value as String).isEmpty()
            else -> return (value as String).isEmpty()
        }
    }
}
