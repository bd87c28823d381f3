/*
 * Writes a postcard into public storage and opens a saved copy in a viewer app. One family of
 * writers compresses a Bitmap to JPEG in the Pictures folder; the other copies an existing file
 * byte for byte into a given folder or, when none is given, into Pictures. Both delete an older
 * file of the same name first and return null if that delete fails, then try the write up to three
 * times. The throwsException flag decides whether the last failure is rethrown or turned into
 * null.
 */
package cards.davno.ui.single_postcard.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object DownloadUtils {

    /**
     * Any exception, including the last retry failure, becomes null here.
     */
    fun writeBitmapOnSD(bitmap: Bitmap, dir: File?, fileName: String?): File? {
        return try {
            writeBitmapOnSD(bitmap, dir, fileName, false)
        } catch (e: Exception) {
            null
        }
    }

    @Throws(Exception::class)
    fun writeBitmapOnSD(bitmap: Bitmap, dir: File?, fileName: String?, throwsException: Boolean): File? {
        // The target is the public Pictures folder joined with fileName.
        val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + fileName
        val bitmapFile = File(dirPath)
        if (bitmapFile.exists() && !bitmapFile.delete()) {
            return null
        }
        // Up to three attempts; the last failure is rethrown or ends in null
        var counter = 0
        while (true) {
            var out: OutputStream? = null
            try {
                out = FileOutputStream(bitmapFile)
                // JPEG at quality 90; only an exception counts as a failed attempt and leads to
                // another try.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
                return bitmapFile
            } catch (e: Exception) {
                e.printStackTrace()
                // counter becomes 1, 2, 3 on successive failures, so the third one leaves the
                // loop; earlier ones pass through finally and retry with a fresh stream.
                if (++counter >= 3) {
                    if (throwsException) {
                        throw e
                    } else {
                        return null
                    }
                }
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    @Throws(Exception::class)
    fun writeFileOnSD(context: Context, gifFile: File?, fileName: String?, throwsException: Boolean): File? {
        // A null dir makes prepareFileToSave choose the public Pictures folder.
        return writeFileOnSD(context, gifFile, null, fileName, throwsException)
    }

    @Throws(Exception::class)
    fun writeFileOnSD(context: Context, gifFile: File?, dir: File?, fileName: String?, throwsException: Boolean): File? {
        val fileToSave = prepareFileToSave(dir, fileName)
        val fileExists = fileToSave.exists()
        // Thanks to &&, delete() runs only for an existing file, so fileDeleted is false both when
        // nothing was there and when the delete failed; the check below separates the two.
        val fileDeleted = fileExists && fileToSave.delete()

        if (fileExists && !fileDeleted) {
            return null
        }

        // Up to three attempts; the last failure is rethrown or ends in null
        var counter = 0
        while (true) {
            var out: OutputStream? = null
            try {
                out = FileOutputStream(fileToSave)
                // use closes the input stream on every attempt, and finally closes the output. A
                // null gifFile makes the FileInputStream constructor throw, which counts as a
                // failed attempt.
                FileInputStream(gifFile).use { `in` ->
                    val buffer = ByteArray(8 * 1024)
                    var c: Int
                    // Copies in 8192-byte chunks: a 20000-byte file reads as 8192, 8192 and 3616,
                    // then -1 ends the loop.
                    while (`in`.read(buffer).also { c = it } != -1) {
                        out.write(buffer, 0, c)
                    }
                }
                out.flush()
                return fileToSave
            } catch (e: Exception) {
                e.printStackTrace()
                if (++counter >= 3) {
                    if (throwsException) {
                        throw e
                    } else {
                        return null
                    }
                }
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * With a dir the result is dir/fileName; without one it is the public Pictures folder joined
     * with fileName.
     */
    private fun prepareFileToSave(dir: File?, fileName: String?): File {
        val fileToSave: File
        if (dir != null) {
            fileToSave = File(dir, fileName)
        } else {
            val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + fileName
            fileToSave = File(dirPath)
        }
        return fileToSave
    }

    fun openSavedPostcard(imageFile: File, context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // A content URI from the app's FileProvider, not a file:// path.
        intent.setDataAndType(FileProvider.getUriForFile(context, "cards.davno.bday", imageFile), "image/*")
        // Lets the receiving viewer read the content URI without holding a storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
