package userinfo

import android.content.Context

object UserInfoHelper {

    /** A setting of the app's build, kept in the string resource [resId] (the vivo app id and key). */
    fun getConfig(context: Context, resId: Int): String = context.getString(resId)
}
