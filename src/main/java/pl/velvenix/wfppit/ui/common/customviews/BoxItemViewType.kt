package pl.velvenix.wfppit.ui.common.customviews

/**
 * Which list a box row stands in, and so which of its views it shows.
 */
enum class BoxItemViewType {
    FOR_DISTRIBUTION,
    CARDS_HELD,
    HAND_OVER,
    RECEIVE,
}
