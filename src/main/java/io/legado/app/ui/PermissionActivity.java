/*
 * An activity started with a "permissions" string-array extra that asks the system for whichever
 * of those permissions the shared PermissionRequester says are still needed, then finishes.
 * onCreate registers a callback with the requester and either removes it again when nothing needs
 * asking, or records the asked permissions as pending and starts the system request.
 * onRequestPermissionsResult hands each result to the registered callbacks, removes those that
 * report completion, and clears the pending entries. All reads and writes of the requester's lists
 * happen while holding the requester's lock. If the callback's onDenied runs, a go-to-settings
 * dialog keeps the activity open until it closes.
 */
package io.legado.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.umeng.umzid.R;

import permission.PermissionRequester;
import permission.PermissionCallback;
import ui.AlertDialogHelper;
import settings.GoToSettingsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * PermissionActivity供外界启动，完成权限申请后finish
 */
public class PermissionActivity extends Activity {
    /**
     * Set only in onDenied, together with settingsDialog. While true, a permission result no
     * longer finishes the activity, and onResume finishes it once the dialog is gone.
     */
    public boolean settingsRequested;
    /** The go-to-settings dialog: onResume does not finish while it shows. */
    private Dialog settingsDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent != null) {
            String[] permissions = intent.getStringArrayExtra("permissions");
            if (permissions != null) {
                // The singleton is created lazily here and again in onRequestPermissionsResult,
                // whichever runs first.
                if (PermissionRequester.instance == null) {
                    PermissionRequester.instance = new PermissionRequester();
                }
                PermissionRequester requester = PermissionRequester.instance;
                PermissionCallback callback = new PermissionCallback() {
                    @Override
                    public final void onDenied() {
                        PermissionActivity.this.settingsRequested = true;
                        Activity activity = PermissionActivity.this;
                        String title = null;
                        // TextUtils.isEmpty(null) is true, so the message is always the formatted
                        // settings prompt.
                        String message = TextUtils.isEmpty(null) ? activity.getString(R.string.permission_go_settings, activity.getString(R.string.app_name)) : null;
                        String positive = "去设置";
                        String negative = "取消";
                        // 取消, or back, closes the dialog and this activity with it.
                        settingsDialog = AlertDialogHelper.createDialog(activity, title, message, positive, negative, new GoToSettingsListener(activity), (dialog, which) -> activity.finish());
                        settingsDialog.setOnCancelListener(dialog -> activity.finish());
                        settingsDialog.show();
                    }

                    @Override
                    public final void onGranted() {
                    }
                };
                // The requester is locked before the callback, the same order
                // onRequestPermissionsResult uses, so the two paths cannot deadlock on each other.
                synchronized (requester) {
                    synchronized (callback) {
                        // Records which permissions this callback waits on; onResult later
                        // receives each result for them.
                        Collections.addAll(callback.permissions, permissions);
                    }

                    requester.callbacks.add(callback);

                    ArrayList<String> needRequestPermissions = requester.getPermissionsToRequest(this, permissions, callback);
                    // When nothing needs asking, this loop removes this callback and any null
                    // entries from the list, then finishes and returns.
                    if (needRequestPermissions.isEmpty()) {
                        Iterator<PermissionCallback> iterator = requester.callbacks.iterator(); //不需申请，从回调列表抹去

                        while (true) {
                            PermissionCallback current;
                            do {
                                if (!iterator.hasNext()) {
                                    this.finish();
                                    return;
                                }

                                current = iterator.next();
                            } while (current != callback && current != null);

                            iterator.remove();
                        }
                    } else {
                        String[] requestPermissions = new String[needRequestPermissions.size()];
                        requestPermissions = needRequestPermissions.toArray(requestPermissions);
                        // Marked pending until onRequestPermissionsResult removes them.
                        requester.pendingPermissions.addAll(needRequestPermissions);
                        // Request code 1 is not checked when the result arrives; every result is
                        // handled the same way.
                        ActivityCompat.requestPermissions(this, requestPermissions, 1);
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionRequester.instance == null) {
            PermissionRequester.instance = new PermissionRequester();
        }

        PermissionRequester requester = PermissionRequester.instance;
        synchronized (requester) {
            // Uses the shorter of the two arrays, so mismatched arrays are never overrun. An empty
            // result gives length 0, which dispatches nothing and removes no callback.
            int length = permissions.length;
            if (grantResults.length < length) {
                length = grantResults.length;
            }

            Iterator<PermissionCallback> iterator = requester.callbacks.iterator();

            // Each callback receives results one permission at a time until onResult returns true;
            // it is then removed and the loop moves to the next callback. A null entry is removed
            // as soon as length is above zero.
            while (iterator.hasNext()) { //权限申请结果逐个对照
                PermissionCallback current = iterator.next();
                for (int i = 0; i < length; ++i) {
                    if (current != null) {
                        String permission = permissions[i];
                        int grantResult = grantResults[i];
                        boolean success;
                        synchronized (current) {
                            // A grant result of 0 is PackageManager.PERMISSION_GRANTED; granted is
                            // passed on as 1 and anything else as 2.
                            if (grantResult == 0) { //grant
                                success = current.onResult(permission, 1);
                            } else { //denied
                                success = current.onResult(permission, 2);
                            }
                        }

                        if (!success) {
                            continue;
                        }
                    }

                    iterator.remove(); //回调已处理完毕，移除
                    break;
                }
            }

            // Only the permissions that came back with a result are cleared from the pending set.
            for (int i = 0; i < length; ++i) {
                requester.pendingPermissions.remove(permissions[i]);
            }
        }

        // Finishes after any result, whether granted, denied or empty, unless the go-to-settings
        // dialog is up.
        if (!this.settingsRequested) {
            this.finish(); //结束当前Activity
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // settingsDialog is non-null here because it is assigned in the same onDenied call that
        // sets settingsRequested. This covers a return from the settings screen after the dialog
        // has closed.
        if (this.settingsRequested && !this.settingsDialog.isShowing()) {
            this.finish();
        }

    }

    @Override
    public final DragAndDropPermissions requestDragAndDropPermissions(DragEvent event) {
        // Passes straight through to the platform implementation.
        return super.requestDragAndDropPermissions(event);
    }
}
