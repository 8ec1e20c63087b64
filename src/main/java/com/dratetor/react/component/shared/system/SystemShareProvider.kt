/*
 * Subclasses FileProvider so the system share helper can build content URIs; getUriForFile
 * forwards to FileProvider and requires a non-null context.
 */
package com.dratetor.react.component.shared.system

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class SystemShareProvider : FileProvider() {
    companion object {
        fun getUriForFile(context: Context?, authority: String, file: File): Uri {
            return FileProvider.getUriForFile(context!!, authority, file)
        }
    }
}
