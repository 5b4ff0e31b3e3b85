/*
 * Click listener shared by two distribute-scanner buttons, with classId picking what a click does:
 * classId 0 switches the torch off, and any other value switches the screen to the camera view.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.scanner;

import android.view.View;

import app.injection.ScannerCamera;

import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType;

public final class DistributeScannerCameraClickListener implements View.OnClickListener {

    public final int classId;
    public final DistributeScannerScreen screen;

    public DistributeScannerCameraClickListener(DistributeScannerScreen screen, int classId) {
        this.classId = classId;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // 0: turn the torch off; otherwise switch to the camera scanner view
        switch (classId) {
            case 0:
                // With no camera there is nothing to switch off, so the click does nothing.
                ScannerCamera cameraScanner = this.screen.scanner;
                if (cameraScanner != null) {
                    cameraScanner.enableTorch(false);
                    break;
                }
                break;
            default:
                // Both the stored field and the applied view are changed, so the screen's recorded
                // type stays equal to the one it shows.
                this.screen.scannerViewType = ScannerViewType.CAMERA;
                this.screen.applyScannerViewType(ScannerViewType.CAMERA);
                break;
        }
    }
}
