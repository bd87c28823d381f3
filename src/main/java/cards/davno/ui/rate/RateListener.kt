package cards.davno.ui.rate

interface RateListener {

    /**
     * The stars chosen in the rate dialog, 1 to 5.
     */
    fun onRate(rate: Int)

    fun onRateDeferred()
}
