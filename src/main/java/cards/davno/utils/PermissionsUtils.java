package cards.davno.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission helpers: which of the given permissions are still denied, asking for them,
 * and reading the answer that comes back in onRequestPermissionsResult.
 */
public class PermissionsUtils {

    /**
     * @return the permissions of the list that are not granted; empty when all are.
     */
    public static List<String> checkPermissions(Context context, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * The answer arrives in the activity's onRequestPermissionsResult with this request code.
     */
    public static void requestPermissions(Activity activity, List<String> permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
    }

    /**
     * An empty result means the request was interrupted, so every permission counts as not granted.
     */
    public static void checkRequest(String[] permissions, int[] grantResults, CheckRequestListener listener) {
        if (grantResults.length == 0) {
            listener.permissionsNotGranted(Arrays.asList(permissions));
            return;
        }
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        if (deniedPermissions.isEmpty()) {
            listener.permissionsGranted();
        } else {
            listener.permissionsNotGranted(deniedPermissions);
        }
    }

    /**
     * @return true when the app may write to shared storage.
     */
    public static boolean checkSavePermissions(Context context) {
        return checkPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE).isEmpty();
    }

    public static void requestSavePermissions(Activity activity, List<String> permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }

    public interface CheckRequestListener {

        void permissionsGranted();

        void permissionsNotGranted(List<String> permissions);
    }
}
