/*
 * Adapts Dexter's multi-permission callback by forwarding each of its two callbacks to its own
 * optional listener. The listeners come from the two-argument constructor or the setters. Either
 * may be null, in which case that callback is silently dropped.
 */
package cards.davno.utils.permission;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class DexterMultiplePermissionListener implements MultiplePermissionsListener {

    private PermissionsCheckedListener permissionsCheckedListener;

    private PermissionRationaleShouldBeShownListener permissionRationaleShouldBeShownListener;


    public void setPermissionsCheckedListener(PermissionsCheckedListener permissionsCheckedListener) {
        this.permissionsCheckedListener = permissionsCheckedListener;
    }

    public void setPermissionRationaleShouldBeShownListener(PermissionRationaleShouldBeShownListener permissionRationaleShouldBeShownListener) {
        this.permissionRationaleShouldBeShownListener = permissionRationaleShouldBeShownListener;
    }
    /**
     * Leaves both listeners null, so callbacks are ignored until a setter is called.
     */
    public DexterMultiplePermissionListener() {
    }

    public DexterMultiplePermissionListener(PermissionsCheckedListener permissionsCheckedListener, PermissionRationaleShouldBeShownListener permissionRationaleShouldBeShownListener) {
        this.permissionsCheckedListener = permissionsCheckedListener;
        this.permissionRationaleShouldBeShownListener = permissionRationaleShouldBeShownListener;
    }


    /**
     * Forwards the report unchanged. With no listener set, the result of the permission check is
     * discarded.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

        if (permissionsCheckedListener != null) permissionsCheckedListener.onPermissionsChecked(report);

    }

    /**
     * The token is passed through as received. This class never continues or cancels the request
     * itself, so that falls to the listener.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

        if (permissionRationaleShouldBeShownListener!=null)permissionRationaleShouldBeShownListener.onPermissionRationaleShouldBeShown(permissions,token);

    }


    /**
     * Split into two single-method interfaces so callers can supply only the callback they need,
     * for example as a lambda.
     */
    public interface PermissionsCheckedListener{

        void onPermissionsChecked(MultiplePermissionsReport report);
    }

    public interface PermissionRationaleShouldBeShownListener{

        void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token);

    }
}
