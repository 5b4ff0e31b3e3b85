/*
 * Empty class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner

class AddCardsScannerCompanion {
    companion object
}
