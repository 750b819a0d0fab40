package io.legado.app.ui.config

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.misc.Dispatcher
import io.legado.app.ui.document.HandleFileContract

/** Backup settings: picking the backup folder, whose path the dispatcher saves as the local book folder. */
class BackupConfigFragment : Fragment() {

    @Suppress("UNCHECKED_CAST")
    val selectBackupFolder = registerForActivityResult(
        HandleFileContract(), Dispatcher(0) as ActivityResultCallback<HandleFileContract.Result>
    )

    companion object {
        /** Read by the dispatcher before it saves a picked folder. */
        @JvmField
        var initFlag = 0
    }
}
