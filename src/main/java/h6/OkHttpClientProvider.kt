package h6

import okhttp3.OkHttpClient

/** The app's one OkHttpClient, made on first use. */
object OkHttpClientProvider {

    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun client(): OkHttpClient = client
}
