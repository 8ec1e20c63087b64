/*
 * Adds nothing to FileProvider; it is a separate provider class under its own name.
 */
package com.obbedex.component.update.component;

import androidx.core.content.FileProvider;

public class ApkFileProvider extends FileProvider {
}
