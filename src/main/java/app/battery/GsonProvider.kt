package app.battery

import com.google.gson.Gson

/** The app's Gson. */
object GsonProvider {

    @JvmStatic
    fun create(): Gson = Gson()
}
