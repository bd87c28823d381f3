/*
 * Keeps the application context so toasts can be shown from anywhere without passing a context.
 * init must run before any show call, or reading the lateinit context throws.
 */
package cards.davno.app

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.annotation.IntDef
import androidx.annotation.StringRes

object AppToast {

    /**
     * Limits duration arguments to the two Toast constants, checked by lint at compile time.
     */
    @IntDef(Toast.LENGTH_SHORT, Toast.LENGTH_LONG)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Duration

    private lateinit var context: Context

    fun init(application: Application) {
        context = application.applicationContext
    }

    fun show(msg: String) {
        // A 41-character message gets LENGTH_LONG, and one of exactly 40 characters gets
        // LENGTH_SHORT.
        show(msg, if(msg.length > 40) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
    }

    fun show(msg: String, @Duration duration: Int) {
        Toast.makeText(context, msg, duration).show()
    }

    fun show(@StringRes msg: Int) {
        show(context.getString(msg))
    }

    fun show(@StringRes msg: Int, @Duration duration: Int) {
        Toast.makeText(context, msg, duration).show()
    }

}
