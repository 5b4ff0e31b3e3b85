package pl.velvenix.wfppit.ui.teldatix.distribute.scanner;

import android.view.View;

import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType;

public final class DistributeScannerNfcClickListener implements View.OnClickListener {

    public final int classId;
    public final DistributeScannerScreen screen;

    public DistributeScannerNfcClickListener(DistributeScannerScreen screen, int classId) {
        this.classId = classId;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // 0: navigator action; otherwise switch to the NFC scanner view
        switch (classId) {
            case 0:
                // Here the view type is unchanged. The click only starts an NFC scan.
                this.screen.startNfcScan();
                break;
            default:
                // Same store-then-apply order as the camera listener, but with NFC.
                this.screen.scannerViewType = ScannerViewType.NFC;
                this.screen.applyScannerViewType(ScannerViewType.NFC);
                break;
        }
    }
}
