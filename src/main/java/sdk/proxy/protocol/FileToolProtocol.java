/*
 * A one-method tool contract that takes the directory whose files are to be deleted.
 */
package sdk.proxy.protocol;

import java.io.File;

/** File helpers. */
public interface FileToolProtocol {
    void deleteAllFilesOfDir(File dir);
}
