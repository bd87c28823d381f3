package cards.davno.ui.single_postcard.model

/**
 * Sharing through the message screen: the postcard's index among all postcards and its file.
 */
data class OtherSharing(val position: Int, val filePath: String)
