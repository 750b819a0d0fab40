package io.legado.app.ui.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.misc.Dispatcher
import com.wellelor.book.R
import io.legado.app.ui.document.HandleFileContract

/** Backup settings: picking the backup folder, whose path the dispatcher saves as the local book folder. */
class BackupConfigFragment : Fragment() {

    @Suppress("UNCHECKED_CAST")
    val selectBackupFolder = registerForActivityResult(
        HandleFileContract(), Dispatcher(0) as ActivityResultCallback<HandleFileContract.Result>
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.select_backup_folder)
            setOnClickListener { selectBackupFolder.launch(null) }
        }

    companion object {
        /** Read by the dispatcher before it saves a picked folder. */
        @JvmField
        var initFlag = 0
    }
}
