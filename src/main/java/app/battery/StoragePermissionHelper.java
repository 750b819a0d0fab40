/*
 * Helpers for storage access. A dialog sends the user to the system all-files-access settings for
 * this app, and a launcher starts PermissionActivity with a list of permissions. A third helper
 * creates the local book folder under external storage and registers its path with LocalBookStore.
 */
package app.battery;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import app.localbook.LocalBookStore;
import io.legado.app.R;
import io.legado.app.base.VMBaseActivity;
import io.legado.app.ui.PermissionActivity;
import ui.AlertDialogHelper;

import java.io.File;

public final class StoragePermissionHelper {

    /**
     * Both buttons finish the caller when finish is true, so context must then be a
     * VMBaseActivity or the cast fails.
     */
    public static void showAllFilesPermissionDialog(final Context context, final boolean finish) {
        final Dialog dialog = AlertDialogHelper.createDialog(context, null, "需要允许访问所有文件权限,以保证一些功能正常使用。点击确认后请选择打开授予管理权限开关", context.getString(R.string.ok), context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (finish) {
                    ((VMBaseActivity) context).finish();
                }
                // The caller is finished before the settings screen starts, and the intent targets
                // this app's own entry through a package URI built from its package name.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (finish) {
                    ((VMBaseActivity) context).finish();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void startPermissionActivity(Context context, String[] permissions) {
        Intent intent = new Intent(context, PermissionActivity.class);
        // The permission names travel under the "permissions" extra key.
        intent.putExtra("permissions", permissions);
        // NEW_TASK allows starting from a non-Activity context such as the application context,
        // and NO_ANIMATION suppresses the transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void createLocalBookDirectory() {
        try {
            String strPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/示例应用/示例追书/本地读书";
            File pathDir = new File(strPath);
            // mkdirs also creates missing parent folders; its result is not checked, so the path
            // is registered even if creation failed.
            if (!pathDir.exists()) pathDir.mkdirs();
            LocalBookStore.setLocalBookPath(strPath);
        } catch (Exception e) {
            // Any exception is only logged, and if it occurs before setLocalBookPath the path is
            // not registered.
            e.printStackTrace();
        }
    }
}
