package com.dratetor.router.tool

import com.dratetor.router.component.ServiceComponent
import sdk.proxy.protocol.FileToolProtocol
import java.io.File

/** File helpers. */
class FileToolComponent : ServiceComponent(), FileToolProtocol {

    /** Deletes everything inside the folder, and the folder itself. */
    override fun deleteAllFilesOfDir(dir: File) {
        dir.deleteRecursively()
    }
}
