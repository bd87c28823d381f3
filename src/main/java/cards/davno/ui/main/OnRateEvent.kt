/*
 * Events from the rate flow; MainActivity turns each one into a dialog, a store page or an email.
 */
package cards.davno.ui.main

sealed class OnRateEvent {
    object ShowRateAppDialog : OnRateEvent()

    object OpenGooglePlayRate : OnRateEvent()

    data class ShowFeedbackDialog(val rate: Int) : OnRateEvent()

    data class SendFeedback(val title: String, val message: String, val email: String) : OnRateEvent()
}
