/*
 * Loads a native library through System.loadLibrary; a failure throws rather than returning false.
 */
package nativelib;

public class SystemLibraryLoader implements LibraryLoader {
    @Override
    public boolean loadLibrary(String libraryName) {
        System.loadLibrary(libraryName);
        return true;
    }
}
