/*
 * View model whose observable state starts as a DorleTraDocumentViewState that is not loading.
 */
package dorletra.state

import pl.velvenix.wfppit.mvvm.ObservableViewModel

class DorleTraDocumentViewModel :
    ObservableViewModel<DorleTraDocumentViewState>(DorleTraDocumentViewState(isLoading = false))
