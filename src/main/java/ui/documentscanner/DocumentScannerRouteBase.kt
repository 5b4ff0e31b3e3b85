/*
 * A view model with no members of its own; all of its behaviour comes from BaseViewModel.
 */
package ui.documentscanner

import pl.velvenix.wfppit.mvvm.BaseViewModel

public class DocumentScannerRouteBase : BaseViewModel()
