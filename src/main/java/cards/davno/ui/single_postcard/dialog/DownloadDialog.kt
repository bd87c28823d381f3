/*
 * Shows a dialog that copies an existing postcard file into a public storage folder, lets the user
 * pick the target folder through a file picker, and then offers to open the saved copy. setFile
 * must be called before the dialog is shown: it puts the name and source path both in fields and
 * in the arguments bundle, and onCreate reads them back from the bundle after recreation. The copy
 * runs on a plain background thread through DownloadUtils. Its result is posted back to the UI
 * thread, which swaps the progress bar for either the open group or the save buttons. The listener
 * fires on dismiss only after a save succeeded.
 */
package cards.davno.ui.single_postcard.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import cards.davno.R
import cards.davno.databinding.ViewDialogDownloadBinding
import cards.davno.ui.notice.NoticeFactory
import cards.davno.ui.notice.NoticeManager
import cards.davno.utils.PermissionsUtils
import com.nononsenseapps.filepicker.FilePickerActivity
import com.nononsenseapps.filepicker.Utils
import java.io.File

class DownloadDialog : DialogFragment() {
    companion object {
        /**
         * Codes handed to the storage-permission request and to the folder picker's
         * startActivityForResult.
         */
        const val REQUEST_PERMISSIONS = 1647
        const val REQUEST_DIRECTORY = 1648
    }

    /**
     * Called from onDismiss, and only after a copy finished; it is a plain field, so a recreated
     * fragment has it null until it is set again.
     */
    var onDownloadFinishedListener: (() -> Unit)? = null
    
    private var fileName: String? = null
    private var postcardFilePath: String? = null
    /**
     * Set by savingFinish on the worker thread and read in onDismiss; setFile resets it, so a
     * reused instance starts unsaved.
     */
    private var isSaved = false
    
    private lateinit var layout: ViewDialogDownloadBinding

    fun setFile(fileName: String, postcardFilePath: String) {
        if (arguments == null) {
            arguments = Bundle()
        }
        requireArguments().putString("fileName", fileName)
        requireArguments().putString("postcardFilePath", postcardFilePath)

        this.fileName = fileName
        this.postcardFilePath = postcardFilePath
        this.isSaved = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are null the fields keep whatever setFile stored; save() later returns
        // early if either value is still null.
        arguments?.run {
            fileName = getString("fileName")
            postcardFilePath = getString("postcardFilePath")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        // Inflated without a parent because AlertDialog takes the root through setView; layout
        // must exist before setupView, setClickListeners and the early save below, since all of
        // them use it.
        layout = DataBindingUtil.inflate(inflater, R.layout.view_dialog_download, null, false)

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(layout.root)
        val dialog = builder.create()
        setupView()
        setClickListeners()
        // No storage permission is needed on Android 11+, so saving starts right away
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            save()
        }
        return dialog
    }

    private fun setupView() {
        // This label is also the value save() passes as the target directory, so whatever it shows
        // is where files go below Android 11.
        layout.tvBitmapPath.text = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
    }

    private fun setClickListeners() {
        layout.tvSavePath.setOnClickListener { selectPath() }
        layout.tvBitmapPath.setOnClickListener { selectPath() }
        layout.ivDirIcon.setOnClickListener { selectPath() }
        layout.btnCancel.setOnClickListener { dismiss() }
        layout.btnSave.setOnClickListener { checkPermissionsAndSave() }
    }

    /**
     * Opens the folder picker at the currently shown path; its answer comes back in
     * onActivityResult.
     */
    private fun selectPath() {
        val i = Intent(context, FilePickerActivity::class.java)
        i.putExtra("android.intent.extra.ALLOW_MULTIPLE", false)
        i.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false)
        i.putExtra("nononsense.intent.MODE", 1)
        i.putExtra("nononsense.intent.START_PATH", layout.tvBitmapPath.text.toString())
        startActivityForResult(i, REQUEST_DIRECTORY)
    }

    /**
     * Below Android 11, WRITE_EXTERNAL_STORAGE must be granted first; if it is missing, the
     * request is made and saving resumes only when permissionsGranted is called back.
     */
    private fun checkPermissionsAndSave() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            save()
        } else if (PermissionsUtils.checkSavePermissions(requireContext())) {
            save()
        } else {
            PermissionsUtils.requestSavePermissions(requireActivity(),
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSIONS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Every result is passed to PermissionsUtils whatever its requestCode; a granted result
        // starts save(), a refused one only shows a toast.
        PermissionsUtils.checkRequest(permissions, grantResults, object : PermissionsUtils.CheckRequestListener {
                override fun permissionsGranted() {
                    save()
                }

                override fun permissionsNotGranted(permissions: MutableList<String>) {
                    Toast.makeText(context, R.string.need_permissions_for_save, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * Takes the target folder from the label; with a null path or name it returns before any
     * progress is shown, and any exception here is only logged.
     */
    private fun save() {
        try {
            val bitmapPath = layout.tvBitmapPath.text.toString()
            val postcardFilePath = postcardFilePath ?: return
            val fileName = fileName ?: return
            saveImage(postcardFilePath, bitmapPath, fileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Progress is shown on the calling UI thread before the worker starts, so the save group is
     * already hidden while the copy runs.
     */
    private fun saveImage(postcardFilePath: String, dirPath: String, fileName: String) {
        showProgress()
        Thread {
            processImageSavingInNewThread(postcardFilePath, dirPath, fileName)
        }.start()
    }

    private fun showProgress() {
        // The fragment's flag, so it holds for a dialog that onCreateDialog has not returned yet.
        isCancelable = false
        layout.groupSave.visibility = View.GONE
        layout.progressBar.visibility = View.VISIBLE
    }

    /**
     * Runs on the worker thread. On Android 11+ the shorter writeFileOnSD overload is used, which
     * writes into the public Pictures folder and does not take dirPath; below that the copy goes
     * into dirPath. A null result and any exception both end in savingError, and OutOfMemoryError
     * gets its own size message.
     */
    private fun processImageSavingInNewThread(postcardFilePath: String, dirPath: String, fileName: String) {
        try {
            val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DownloadUtils.writeFileOnSD(requireContext(), File(postcardFilePath), fileName,true)
            } else {
                DownloadUtils.writeFileOnSD(requireContext(), File(postcardFilePath), File(dirPath), fileName,true)
            }

            if (file != null) {
                savingFinish(file)
            } else {
                savingError(getString(R.string.postcard_saving_error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            savingError(e.localizedMessage)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            savingError(getString(R.string.too_large_image_size))
        }
    }

    /**
     * isSaved is set before the UI work is posted, so a dismiss after this point still reports the
     * save even if the popup is never shown.
     */
    private fun savingFinish(file: File) {
        isSaved = true
        // The dialog may be gone by now (e.g. the screen turned); then it shows nothing.
        activity?.runOnUiThread {
            if (!isAdded) return@runOnUiThread
            showOpenImageNotify(file)
            showOpenImagePopup(file)
        }
    }

    /**
     * Fires the listener on any dismissal that follows a successful copy, whether it comes from
     * openImage or from the user closing the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isSaved) {
            onDownloadFinishedListener?.invoke()
        }
    }

    private fun showOpenImageNotify(file: File) {
        val context = requireContext()
        // Posts a notice with the saved file's absolute path in addition to the in-dialog popup.
        val postcardSavedNotice = NoticeFactory.createPostcardSavedNotice(context, file.absolutePath)
        NoticeManager.notify(postcardSavedNotice)
    }

    private fun showOpenImagePopup(file: File) {
        // Makes the dialog closable again and shows the open group; groupSave stays hidden, so
        // this dialog cannot start a second save.
        isCancelable = true
        layout.progressBar.visibility = View.GONE
        val text = getString(R.string.postcard_saved, file.absolutePath)
        layout.tvImagePath.text = text
        layout.tvOpen.setOnClickListener { openImage(file) }
        layout.groupOpen.visibility = View.VISIBLE
    }

    /**
     * The dismiss after starting the viewer reaches onDismiss, which calls the listener because
     * isSaved is already true.
     */
    private fun openImage(file: File) {
        val context = requireContext()
        DownloadUtils.openSavedPostcard(file, context)
        dismiss()
    }

    /**
     * Posts back to the UI thread and drops the error if the fragment is no longer added;
     * restoring the save group lets the user try again.
     */
    private fun savingError(error: String) {
        activity?.runOnUiThread {
            if (!isAdded) return@runOnUiThread
            hideProgress()
            val text = getString(R.string.error_pattern, error)
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun hideProgress() {
        isCancelable = true
        layout.progressBar.visibility = View.GONE
        layout.groupSave.visibility = View.VISIBLE
    }

    /**
     * Any OK result is read as the picker's answer; a cancelled pick leaves the label, and so the
     * target folder, unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val list = Utils.getSelectedFilesFromResult(data!!)
        // Only the first entry is used; multiple selection is switched off when the picker is
        // started.
        val file = Utils.getFileForUri(list[0])

        layout.tvBitmapPath.text = file.absolutePath
    }
}
