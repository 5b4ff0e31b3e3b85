package pl.velvenix.wfppit.main

/**
 * The screen AcceptCardsScannerContent's second constructor takes (declared nowhere; nothing calls that
 * constructor): bare.
 */
class MainContent
