/*
 * Empty class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner

class HandedOverScannerCompanion
{
    companion object
}
