package pl.velvenix.wfppit.main

/**
 * The screen AcceptCardsScannerContent's second constructor takes (nothing calls that
 * constructor): bare.
 */
class MainContent
