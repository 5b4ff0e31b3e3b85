package pl.velvenix.wfppit.session

/**
 * The variant chosen within a flow that offers more than one, such as food or LNS distribution.
 */
enum class SubFlowType {
    NOT_SELECTED,
    FOOD,
    LNS,
}
