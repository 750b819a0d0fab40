package app.user

import android.content.Context
import androidx.preference.PreferenceManager
import io.legado.app.bean.UserDetailsBean

/** Reads the stored user. */
object UserInfoHelper {

    /** The user stored as JSON under "userInfo" in the default preferences, or null. */
    @JvmStatic
    fun getUserInfo(context: Context): UserDetailsBean? {
        val json = PreferenceManager.getDefaultSharedPreferences(context).getString("userInfo", null) ?: return null
        return com.bumptech.glide.manager.g_2.c(json, UserDetailsBean::class.java)
    }
}
