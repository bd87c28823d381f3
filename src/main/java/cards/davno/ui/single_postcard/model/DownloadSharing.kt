package cards.davno.ui.single_postcard.model

/**
 * File to save from the download dialog and the name it gets there.
 */
data class DownloadSharing(val fileName: String, val postcardFilePath: String)
