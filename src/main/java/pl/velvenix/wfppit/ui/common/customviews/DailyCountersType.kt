package pl.velvenix.wfppit.ui.common.customviews

/**
 * Which of the device's daily counters to read.
 */
enum class DailyCountersType {
    DISTRIBUTION,
}
