package app.dispatch;

import camera2.CameraStateValue;

/** Holds a camera state value. */
public final class StateHolder {
    /**
     * Null until assigned; no default value is set.
     */
    public CameraStateValue state;
}
