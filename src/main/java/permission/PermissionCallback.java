package permission;

import java.util.HashSet;
import java.util.Set;

/**
 * Waits for the answers to its permissions: once each is answered, onGranted runs if all were
 * granted, else onDenied.
 */
public abstract class PermissionCallback {
    /** The permissions still unanswered. */
    public final Set<String> permissions = new HashSet<>();
    private boolean denied;

    public abstract void onGranted();

    public abstract void onDenied();

    /**
     * Takes one answer, result 1 granted and 2 denied. Returns true when it was the last answer
     * this callback waited for.
     */
    public boolean onResult(String permission, int result) {
        if (!permissions.remove(permission)) {
            return false;
        }
        if (result != 1) {
            denied = true;
        }
        if (!permissions.isEmpty()) {
            return false;
        }
        if (denied) {
            onDenied();
        } else {
            onGranted();
        }
        return true;
    }
}
