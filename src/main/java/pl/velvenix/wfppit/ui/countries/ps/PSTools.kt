/*
 * Declares nothing; its companion object gives extensions a receiver named PSTools.
 */
package pl.velvenix.wfppit.ui.countries.ps

class PSTools {
    companion object
}
