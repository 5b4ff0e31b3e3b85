package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import java.util.Date
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.main.location.DistributionLocation
import pl.velvenix.wfppit.session.AuthSessionSource

/*
 * Names the food distribution's screens read: who collects as shown, the distribution's times in the
 * device's zone ("3 Mar 24 09:00", "10:30") and the session's region (the distribution's place).
 */

val DisbursementBeneficiary.displayName: String get() = name.orEmpty()

fun Date.toZonedTime(): DateTime = DateTime(this)

fun DateTime.formatToDayMonthShortYearTime(): String = toString(DateTimeFormat.forPattern("d MMM yy HH:mm"))

fun DateTime.formatToTime(): String = toString(DateTimeFormat.forPattern("HH:mm"))

class ETFoodSessionData(val adminRegion: DistributionLocation?)

val DistributionLocation.displayName: String? get() = name

fun AuthSessionSource.getSessionData() = ETFoodSessionData(getDistributionLocation())
