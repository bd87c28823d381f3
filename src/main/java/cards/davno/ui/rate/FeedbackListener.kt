package cards.davno.ui.rate

interface FeedbackListener {

    /**
     * The rate given before the feedback dialog, and the message typed in it.
     */
    fun onFeedbackMessage(rate: Int, text: String)

    fun onFeedbackCanceled()
}
