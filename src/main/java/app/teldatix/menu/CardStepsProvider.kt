package app.teldatix.menu

import app.navigation.d0_2

/**
 * Chooses the navigation directions bound to a card's primary and secondary buttons.
 */
interface CardStepsProvider {
    /**
     * determine NavigationDirection which will be called in primary button
     */
    fun getPrimarySteps() : d0_2

    /**
     * determine NavigationDirection which will be called in secondary button
     */
    fun getSecondarySteps() : d0_2
}
