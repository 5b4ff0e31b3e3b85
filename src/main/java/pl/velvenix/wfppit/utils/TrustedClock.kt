package pl.velvenix.wfppit.utils

/**
 * Stand-in for the trusted time service (Google Play services' TrustedTime), which cannot be had
 * here. It gives the device's clock shifted by offsetMillis, 0 unless set, so the clock check
 * MainActivity runs against it has a time to compare with.
 */
class TrustedClock {
    var offsetMillis: Long = 0

    fun currentTimeMs(): Long = System.currentTimeMillis() + offsetMillis
}
