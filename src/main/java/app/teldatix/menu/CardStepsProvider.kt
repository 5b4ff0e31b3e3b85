package app.teldatix.menu

import androidx.navigation.NavDirections

/**
 * Chooses the navigation directions bound to a card's primary and secondary buttons.
 */
interface CardStepsProvider {
    /**
     * determine NavigationDirection which will be called in primary button
     */
    fun getPrimarySteps() : NavDirections

    /**
     * determine NavigationDirection which will be called in secondary button
     */
    fun getSecondarySteps() : NavDirections
}
