package cards.davno.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /**
     * True when the active network is connected; false without one.
     */
    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
