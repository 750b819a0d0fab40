package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The callbacks waiting for permission answers and the permissions asked and not yet answered. */
public final class PermissionRequester {
    public static PermissionRequester instance;

    public final List<PermissionCallback> callbacks = new ArrayList<>();
    public final Set<String> pendingPermissions = new HashSet<>();

    /**
     * The permissions that still need asking: not granted and not already asked. Granted ones are
     * answered to the callback at once.
     */
    public synchronized ArrayList<String> getPermissionsToRequest(Activity activity, String[] permissions, PermissionCallback callback) {
        ArrayList<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                synchronized (callback) {
                    callback.onResult(permission, 1);
                }
            } else if (!pendingPermissions.contains(permission)) {
                result.add(permission);
            }
        }
        return result;
    }
}
