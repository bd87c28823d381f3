package cards.davno.ui.message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import cards.davno.R
import cards.davno.domain.model.Postcard
import cards.davno.ui.base.PictureWriter
import com.pritezo.gifencoder.text.TextUtils
import java.io.File
import timber.log.Timber

class ShareIntentDelegate(private val context: Context) {

    private val pictureWriter = PictureWriter()

    /**
     * Returns null only when the pre-N copy could not be written. The N and later path yields an
     * intent or throws.
     */
    fun prepareShareIntent(
        postcard: Postcard,
        postcardFilePath: String,
        subject: String,
        text: String
    ): Intent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharePostcardByFileProvider(postcard, postcardFilePath, subject, text)
        } else {
            sharePostcardWithSDCard(postcard, postcardFilePath, subject, text)
        }
    }

    private fun sharePostcardByFileProvider(
        postcard: Postcard,
        postcardFilePath: String,
        subject: String,
        text: String
    ): Intent {
        val file = File(postcardFilePath)

        Timber.tag("TestTag").d("file: " + file.absolutePath)

        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority, so the postcard file must sit in one of those
        // directories.
        val photoURI = FileProvider.getUriForFile(context, "cards.davno.bday", file)

        copyToClipboard(text)

        val type = if (postcard.isGif) "image/gif" else "image/jpeg"
        return Intent(Intent.ACTION_SEND).apply {
            // Assigning flags replaces any flags set before it. It must therefore come before
            // addFlags below, or the read grant would be lost.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra("sms_body", text)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            this.type = type
            putExtra(Intent.EXTRA_STREAM, photoURI)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                grantUriPermission(this, photoURI)
            }
        }
    }

    private fun sharePostcardWithSDCard(
        postcard: Postcard,
        postcardFilePath: String,
        subject: String,
        text: String
    ): Intent? {
        // GIFs are copied from the existing file, while other postcards are written out from the
        // cached bitmap. If either write returns null, the whole call returns null.
        val tempFile = (if (postcard.isGif) {
            val cacheFilePath = File(postcardFilePath)
            pictureWriter.writeFileOnSD(cacheFilePath, TextUtils.generateFileName() + '.' + postcard.imageExtension)
        } else {
            // This path requires the full card to be in the cache; a null here throws
            // NullPointerException.
            val bitmap = postcard.getCacheFullCard(context)!!
            pictureWriter.writeBitmapOnSD(bitmap, TextUtils.generateFileName() + '.' + postcard.imageExtension)
        }) ?: return null

        val uri = Uri.parse("file://" + tempFile.path)

        copyToClipboard(text)

        return Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra("sms_body", text)
            type = if (postcard.isGif) "image/gif" else "image/jpeg"
        }
    }

    private fun grantUriPermission(intent: Intent, uri: Uri) {
        val pckgManager = context.packageManager
        val resolveInfoList = pckgManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resolveInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * Null or empty text skips both the clipboard and the toast. The clip is stored with an empty
     * label.
     */
    private fun copyToClipboard(text: String?) {
        if (!text.isNullOrEmpty()) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, R.string.message_copied, Toast.LENGTH_SHORT).show()
        }
    }
}
