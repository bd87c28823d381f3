package cards.davno.ui.single_postcard.component

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import cards.davno.R
import cards.davno.ui.base.PictureWriter
import cards.davno.ui.single_postcard.model.FacebookSharing

import java.io.File

class FacebookSharingDelegate(
        private val context: Context
) {

    companion object {
        const val FACEBOOK_LITE_PACKAGE = "com.facebook.lite"
        const val FACEBOOK_PACKAGE = "com.facebook.katana"
    }

    private var packageManager: PackageManager = context.getPackageManager()
    private val pictureWriter = PictureWriter()

    /*
     * Prepares intent for sharing postcard to Facebook or Facebook Lite
     */
    fun prepareFacebookSharing(fileName: String, shareFilePath: String, isGif: Boolean): FacebookSharing {
        // Null is returned only on the pre-N path, when copying the file to public storage fails.
        val shareIntent = prepareIntentForShare(fileName, shareFilePath, isGif)
                ?: return FacebookSharing.ShareError(RuntimeException(context.resources.getString(R.string.failed_postcard_file_saving)))
        // The same intent is retried with each package. Each setPackage call replaces the previous
        // one.
        shareIntent.setPackage(FACEBOOK_PACKAGE)
        // resolveActivity returns null when no activity in that package accepts this intent, which
        // covers the app not being installed.
        if (shareIntent.resolveActivity(packageManager) != null) {
            return FacebookSharing.ShareIntent(shareIntent)
        }

        shareIntent.setPackage(FACEBOOK_LITE_PACKAGE)
        if (shareIntent.resolveActivity(packageManager) != null) {
            return FacebookSharing.ShareIntent(shareIntent)
        }

        // We can't find any apps to share postcard
        return FacebookSharing.ShareError(ActivityNotFoundException(context.resources.getString(R.string.please_install_facebook)))
    }

    private fun prepareIntentForShare(fileName: String, shareFilePath: String, isGif: Boolean): Intent? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Using FileProvider directly to create file Uri from file (share to Facebook)
                sharePostcardByFileProvider(shareFilePath, isGif)
            } else {
                // Saving file to Public storage (SD card) cos we need to create Uri from path (share to Facebook)
                sharePostcardWithSDCard(fileName, shareFilePath, isGif)
            }

    // sharing postcard to Facebook or Messenger by FileProvider (Android 7 and higher).
    private fun sharePostcardByFileProvider(shareFilePath: String, isGif: Boolean): Intent {
        val file = File(shareFilePath)
        // The authority must match a FileProvider declared in the manifest. The path must lie
        // under one of its configured roots, or getUriForFile throws IllegalArgumentException.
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
        return Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_STREAM, uri)
            type = if (isGif) "image/gif" else "image/jpeg"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
}
