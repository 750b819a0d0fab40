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
     * Both buttons finish the caller when varFinish is true, so varContext must then be a
     * VMBaseActivity or the cast fails.
     */
    public static void showAllFilesPermissionDialog(final Context varContext, final boolean varFinish) {
        final Dialog create = AlertDialogHelper.createDialog(varContext, null, "需要允许访问所有文件权限,以保证一些功能正常使用。点击确认后请选择打开授予管理权限开关", varContext.getString(R.string.ok), varContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (varFinish) {
                    ((VMBaseActivity) varContext).finish();
                }
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // The package URI opens the all-files access page for this app's own entry.
                intent.setData(Uri.fromParts("package", varContext.getPackageName(), null));
                varContext.startActivity(intent);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (varFinish) {
                    ((VMBaseActivity) varContext).finish();
                }
            }
        });
        // Outside taps cannot dismiss the dialog, so the user has to pick a button.
        create.setCanceledOnTouchOutside(false);
        create.show();
    }

    public static void startPermissionActivity(Context varContext, String[] varPermission) {
        Intent intent = new Intent(varContext, PermissionActivity.class);
        intent.putExtra("permissions", varPermission);
        // NEW_TASK allows starting from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        varContext.startActivity(intent);
    }

    /**
     * The path is recorded even if mkdirs fails, and any exception is only logged.
     */
    public static void createLocalBookDirectory() {
        try {
            String strPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/示例应用/示例追书/本地读书";
            File pathDir = new File(strPath);
            if (!pathDir.exists()) pathDir.mkdirs();
            LocalBookStore.setLocalBookPath(strPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
