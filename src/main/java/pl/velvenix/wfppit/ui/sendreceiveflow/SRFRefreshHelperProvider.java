/*
 * Supplies a new SRFRefreshHelper on every get call, while the holder class keeps one shared
 * provider instance.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow;

import providers.Provider2;

public final class SRFRefreshHelperProvider implements Provider2 {

    public static final class SRFRefreshHelperProviderHolder {
        public static final SRFRefreshHelperProvider INSTANCE = new SRFRefreshHelperProvider();
    }

    @Override
    public final Object get() {
        return new SRFRefreshHelper();
    }
}
