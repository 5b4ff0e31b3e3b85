package pl.velvenix.wfppit.ui.countries.bf.verification.startingscreen

class DorleTraStartingScreen {
    /**
     * An empty companion object lets companion extension functions be declared for this class.
     */
    companion object
}
