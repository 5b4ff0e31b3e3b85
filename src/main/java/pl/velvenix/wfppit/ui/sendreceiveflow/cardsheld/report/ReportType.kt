package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

/**
 * What a box or card is reported as.
 */
enum class ReportType {
    LOST,
    DAMAGED,
    DESTROYED,
}
