package pl.velvenix.wfppit.session

/**
 * The flow the user works in. The country flow providers route by ordinal, so the order of the
 * constants is fixed: 2 and 3 are the card and PIN distributions, 6 to 9 the phone number,
 * verification and disbursement flows, 10 the state before a flow is chosen.
 */
enum class FlowType {
    SEND_AND_RECEIVE,
    ELIGIBILITY_CHECK,
    CARDS_DISTRIBUTION,
    PINS_DISTRIBUTION,
    FINAL_CHECK,
    REPORT_AS_LOST,
    PHONE_MODIFICATION,
    VERIFICATION,
    DISBURSEMENT_DISTRIBUTION,
    DISBURSEMENT_FINAL_CHECK,
    NOT_SELECTED,
}
