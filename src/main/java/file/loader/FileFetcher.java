/*
 * Wraps a File in a ValueResource by passing it straight to the superclass.
 */
package file.loader;

import java.io.File;

public class FileFetcher extends resource.ValueResource<File> {
    public FileFetcher(File model) {
        super(model);
    }
}
