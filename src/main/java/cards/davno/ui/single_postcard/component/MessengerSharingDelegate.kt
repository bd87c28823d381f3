package cards.davno.ui.single_postcard.component

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import cards.davno.R
import cards.davno.ui.base.PictureWriter
import cards.davno.ui.single_postcard.model.MessengerSharing

import java.io.File

class MessengerSharingDelegate(
        private val context: Context
) {

    companion object {
        const val MESSENGER_LITE_PACKAGE = "com.facebook.mlite"
        const val MESSENGER_PACKAGE = "com.facebook.orca"
    }

    private var packageManager: PackageManager = context.packageManager
    private val pictureWriter = PictureWriter()

    /*
     * Prepares intent for sharing postcard to Messenger or Messenger Lite
     */
    fun prepareMessengerSharing(fileName: String, shareFilePath: String, isGif: Boolean): MessengerSharing {
        // Null is returned only on the pre-N path, when copying the file to public storage fails.
        val shareIntent = prepareShareIntent(fileName, shareFilePath, isGif) ?:
                return MessengerSharing.ShareError(
                        RuntimeException(context.resources.getString(R.string.failed_postcard_file_saving)))
        shareIntent.setPackage(MESSENGER_PACKAGE)

        if (shareIntent.resolveActivity(packageManager) != null) {
            return MessengerSharing.ShareIntent(shareIntent)
        }

        shareIntent.setPackage(MESSENGER_LITE_PACKAGE)
        if (shareIntent.resolveActivity(packageManager) != null) {
            return MessengerSharing.ShareIntent(shareIntent)
        }

        // The package is cleared so that only the explicit component below selects the target.
        shareIntent.setPackage(null)
        shareIntent.setComponent(ComponentName(
                MESSENGER_PACKAGE, "com.facebook.messenger.intents.ShareIntentHandler"))

        // This is returned without resolving, so a missing Messenger app only shows up when the
        // caller starts the intent.
        return MessengerSharing.ShareDirect(shareIntent) // Let system to decide, do we have the Messenger App
    }

    private fun prepareShareIntent(fileName: String, shareFilePath: String, isGif: Boolean): Intent? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Using FileProvider directly to create file Uri from file (share to Messenger)
                sharePostcardByFileProvider(shareFilePath, isGif)
            } else {
                // Saving file to Public storage (SD card) cos we need to create Uri from path (share to Messenger)
                sharePostcardWithSDCard(fileName, shareFilePath, isGif)
            }

    // sharing postcard to Facebook or Messenger by FileProvider (Android 7 and higher).
    private fun sharePostcardByFileProvider(shareFilePath: String, isGif: Boolean): Intent {
        val file = File(shareFilePath)
        val uri = FileProvider.getUriForFile(context, "cards.davno.bday", file)

        return Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = if (isGif) "image/gif" else "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
    }

    // Saving file to Public storage, cos we need create Uri from path for sharing postcard to Facebook or Messenger (Android 6 and lower)
    private fun sharePostcardWithSDCard(fileName: String, shareFilePath: String, isGif: Boolean): Intent? {
        // Open temp image file and save it to SD
        val shareFileBuffer = File(shareFilePath)
        val tempShareFile: File? = pictureWriter.writeFileOnSD(shareFileBuffer, fileName)
        val tempPath: String = tempShareFile?.path ?: return null
        val uri = Uri.parse("file://" + tempPath)
        return Intent(Intent.ACTION_SEND).run {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_STREAM, uri)
            type = if (isGif) "image/gif" else "image/jpeg"
            this
        }
    }
}
