package app.nativepath

/**
 * Loads the native path library when this class is first initialized. */
abstract class NativePathLoader {
    companion object {
        init {
            // If the library cannot be found, this throws UnsatisfiedLinkError, class
            // initialization fails, and later uses of the class get NoClassDefFoundError.
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
