/*
 * Turns a Facebook share result into one callback, run alike on success or cancel.
 */
package cards.davno.ui.single_postcard.component

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer

class SimpleFacebookDialogCallback(
    private val onSuccessOrCancel: () -> Unit
) : FacebookCallback<Sharer.Result> {

    override fun onSuccess(result: Sharer.Result) {
        onSuccessOrCancel()
    }

    override fun onCancel() {
        onSuccessOrCancel()
    }

    /**
     * On error the callback is not run.
     */
    override fun onError(error: FacebookException) {}

}
