package com.pritezo.gifencoder.utils

import java.io.File

object FileUtils {

    /**
     * Deletes the directory with everything in it; false when something could not be deleted.
     */
    fun deleteDirectory(dir: File): Boolean = dir.deleteRecursively()
}
