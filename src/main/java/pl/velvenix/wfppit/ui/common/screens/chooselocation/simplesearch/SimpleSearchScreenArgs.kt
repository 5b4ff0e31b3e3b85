package pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch

import location.chooser.ChooseLocationDialogArgs

/**
 * The start screen of the chooser's graph takes the graph's arguments, which the dialog passes on
 * as it got them (showCurrentLocation, flowType).
 */
typealias SimpleSearchScreenArgs = ChooseLocationDialogArgs
