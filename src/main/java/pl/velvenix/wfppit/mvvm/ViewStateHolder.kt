package pl.velvenix.wfppit.mvvm

/**
 * The state AcceptCardsScannerContent's second constructor takes (declared nowhere; nothing calls that
 * constructor): bare.
 */
class ViewStateHolder
