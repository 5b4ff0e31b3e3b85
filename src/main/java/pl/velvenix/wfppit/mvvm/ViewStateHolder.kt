package pl.velvenix.wfppit.mvvm

/**
 * The state AcceptCardsScannerContent's second constructor takes (nothing calls that
 * constructor): bare.
 */
class ViewStateHolder
