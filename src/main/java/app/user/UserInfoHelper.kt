package app.user

import android.content.Context
import androidx.preference.PreferenceManager
import io.legado.app.bean.UserDetailsBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The stored user, the app's build settings, and the LAN port scan's scope. */
object UserInfoHelper {

    /** The user stored as JSON under "userInfo" in the default preferences, or null. */
    @JvmStatic
    fun getUserInfo(context: Context): UserDetailsBean? {
        val json = PreferenceManager.getDefaultSharedPreferences(context).getString("userInfo", null) ?: return null
        return com.bumptech.glide.manager.g_2.c(json, UserDetailsBean::class.java)
    }

    /** A setting of the app's build, kept in the string resource [resId] (the vivo app id and key). */
    fun getConfig(context: Context, resId: Int): String = context.getString(resId)

    /** Runs [scan] in a child scope and returns when every probe it started has ended. */
    @JvmStatic
    suspend fun scanPorts(scan: suspend CoroutineScope.() -> Unit) = coroutineScope(scan)
}
