/*
 * Empty class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

class CardsHeldDetailsCompanion
{
    companion object
}
