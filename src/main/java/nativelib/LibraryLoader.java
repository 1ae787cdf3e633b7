package nativelib;

/**
 * Loads native libraries by name; the return value reports whether loading succeeded.
 */
public interface LibraryLoader {
    /**
     * Loads the native library with the given name.
     *
     * @param libraryName name of the native library
     * @return whether the library was loaded
     */
    boolean loadLibrary(String libraryName);
}
