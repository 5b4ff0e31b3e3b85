/*
 * Observable view model seeded with the default dialog state, adding nothing.
 */
package app.elteto

import pl.velvenix.wfppit.mvvm.ObservableViewModel

class MeshNoDevicesFoundDialogViewModel : ObservableViewModel<MeshNoDevicesFoundDialogData>(
    MeshNoDevicesFoundDialogData()
) {
}
