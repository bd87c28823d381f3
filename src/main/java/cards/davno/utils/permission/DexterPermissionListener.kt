/*
 * Adapts Dexter's single-permission listener to three optional Kotlin lambdas, so a caller sets
 * only the handlers it needs and each Dexter callback is forwarded to the matching one.
 */
package cards.davno.utils.permission

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class DexterPermissionListener : PermissionListener {

    /**
     * A handler left null is skipped through the safe call, which makes that Dexter event a no-op.
     */
    var permissionGrantedListener: ((response: PermissionGrantedResponse) -> Unit)? = null
    var permissionDeniedListener: ((response: PermissionDeniedResponse) -> Unit)? = null
    var permissionRationaleShouldBeShown: ((request: PermissionRequest, token: PermissionToken) -> Unit)? = null

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        permissionGrantedListener?.invoke(response)
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        permissionDeniedListener?.invoke(response)
    }

    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest, token: PermissionToken) {
        permissionRationaleShouldBeShown?.invoke(request, token)
    }
}
