/*
 * Keeps one process-wide manager that creates GifMaker instances and prunes the shared temp folder
 * under the app cache. Each new maker is tracked by a weak reference. On every creation, temp
 * entries whose names do not match the id of a still-reachable maker are deleted.
 */
package com.pritezo.gifencoder

import android.content.Context
import com.pritezo.gifencoder.utils.FileUtils
import java.io.File
import java.lang.ref.WeakReference

class GifMakerManager private constructor(context: Context) {

    companion object {
        private const val TEMP_DIR = "/ffmpeg_temp"
        private var instance: GifMakerManager? = null

        /**
         * Only the first call's context is used; later calls return the same instance and ignore
         * their argument.
         */
        fun getInstance(context: Context): GifMakerManager {
            if (instance == null) {
                instance = GifMakerManager(context)
            }
            return instance!!
        }

        fun getTempDirPath(context: Context) = context.cacheDir.toString() + TEMP_DIR
    }

    /**
     * Keeping the application context rather than the one passed in ties the manager to the app's
     * lifetime.
     */
    private val context: Context = context.applicationContext
    private val gifMakers = mutableListOf<WeakReference<GifMaker>>()

    fun newGifMaker(): GifMaker {
        val gifMaker = GifMaker(context)
        gifMakers.add(WeakReference(gifMaker))
        // Cleanup runs after the new maker is registered. Its folder does not exist yet at this
        // point, because that folder is created lazily.
        clearTempFiles()
        return gifMaker
    }

    // Removes temp entries that do not belong to a live GifMaker
    private fun clearTempFiles() {
        val tempDirPath = getTempDirPath(context)
        val tempDir = File(tempDirPath)
        if (!tempDir.exists()) return
        val workDirs: Array<String> = tempDir.list() ?: return
        for (workDirName in workDirs) {
            if (isInWorkList(workDirName)) continue
            val workDir = File(tempDir, workDirName)
            if (workDir.isDirectory) {
                FileUtils.deleteDirectory(workDir)
            } else {
                workDir.delete()
            }
        }
    }

    // Work directories are named after the id of their GifMaker
    private fun isInWorkList(dirName: String): Boolean {
        // A non-numeric name maps to -1, which matches no timestamp id, so that entry is deleted.
        val id: Long = try {
            dirName.toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            -1
        }

        gifMakers.forEach {
            // Makers that have already been garbage-collected are skipped, so their folders count
            // as stale.
            val gifMaker = it.get() ?: return@forEach
            if (id == gifMaker.id) {
                return true
            }
        }
        return false
    }
}
