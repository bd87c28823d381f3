/*
 * Saves images into the shared public Pictures directory, either by compressing a Bitmap to JPEG
 * at quality 90 or by copying another file's bytes. Both methods replace any file with the same
 * name and close the stream after each attempt. They retry a failing write for up to three
 * attempts in total, then return the written File or null.
 */
package cards.davno.ui.base

import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import timber.log.Timber

class PictureWriter {

    /** @returns null if there is problems and file if all right */
    fun writeBitmapOnSD(bitmap: Bitmap, fileName: String): File? {
        Timber.d("fileName: $fileName")

        var out: OutputStream? = null
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() +
                    "/" +
                    fileName
        val file = File(path)

        // An existing file that cannot be deleted ends the call with null before any write.
        if (file.exists() && !file.delete()) {
            return null
        }

        var success = false
        var attemptCounter = 0

        // Each pass is one attempt; a new FileOutputStream truncates whatever an earlier failed
        // attempt left behind.
        while (!success) {

            try {
                out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()

                success = true
            } catch (e: Exception) {
                e.printStackTrace()
                ++attemptCounter
                // The third exception returns null; the finally block still closes the stream
                // before the return takes effect.
                if (attemptCounter >= 3) {
                    return null
                }
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }

        return file
    }

    /** @returns null if there is problems and file if all right */
    fun writeFileOnSD(fileToSave: File, fileName: String): File? {
        var out: OutputStream? = null
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() +
                    "/" +
                    fileName
        val file = File(path)

        if (file.exists() && !file.delete()) {
            return null
        }

        var success = false
        var attemptCounter = 0

        while (!success) {

            try {
                out = FileOutputStream(file)

                // Copies in 8 KB chunks until read returns -1 at end of stream; use closes the
                // input stream even when a write throws.
                FileInputStream(fileToSave).use { inputStream ->
                    val buf = ByteArray(8192)
                    while (true) {
                        val len = inputStream.read(buf)
                        if (len == -1) {
                            break
                        }
                        out.write(buf, 0, len)
                    }
                }
                out.flush()

                success = true
            } catch (e: Exception) {
                e.printStackTrace()
                ++attemptCounter
                if (attemptCounter >= 3) {
                    return null
                }
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }

        return file
    }

}
