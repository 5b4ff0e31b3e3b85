package app.build

import app.platform.PlatformBase

/**
 * Utility that tries to determine the currently running Android SDK level at runtime.
 */
class BuildCompat : PlatformBase() {
    /**
     * SDK level read reflectively from `Build.VERSION.SDK_INT`; null if it could not be read or is not positive.
     */
    object SdkIntHolder {
        /**
         * Computed once, on first access to SdkIntHolder, and then reused for the life of the
         * process.
         */
        val sdkInt: Int? = run {
            val sdkInt: Int? = try {
                // Looked up by reflection, so the code also runs where the Android Build class is
                // absent; SDK_INT is static, hence get(null).
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }

            // A value of 0 or below is reported as null, the same as an unreadable one.
            if (sdkInt != null && sdkInt > 0) {
                sdkInt
            } else {
                null
            }
        }
    }
}
