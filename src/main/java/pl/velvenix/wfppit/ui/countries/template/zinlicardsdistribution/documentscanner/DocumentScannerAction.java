/*
 * One action class serves two document-scanner callbacks, picked by actionId. Id 0 asks the view
 * model's navigator to go up. Any other id rebuilds the UI state, keeping the loading flag,
 * setting the second value to true and clearing the third to null.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner;

import functional.Action;

import kotlin.Unit;

import pl.velvenix.wfppit.mvvm.ObservableViewModel;

public final class DocumentScannerAction implements Action<Object> {
    // Selects which of the screen actions this instance runs.
    public final int actionId;
    public final TEZINLIDocumentScannerScreen screen;

    public DocumentScannerAction(TEZINLIDocumentScannerScreen screen, int actionId) {
        this.actionId = actionId;
        this.screen = screen;
    }

    @Override // functional.Action
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.screen.getViewModel().getNavigator().navigateUp();
                return Unit.INSTANCE;
            // Every id other than 0 lands here, so 1, 7 or -1 all take this branch.
            default:
                {
                    TEZINLIDocumentScannerViewModel viewModel = this.screen.getViewModel();
                    // Loading is copied from the current state, while the other two fields are
                    // replaced outright rather than read.
                    viewModel.setValue(new DocumentScannerUiState(viewModel.getValue().isLoading(), true, null));
                    return Unit.INSTANCE;
                }
        }
    }
}
